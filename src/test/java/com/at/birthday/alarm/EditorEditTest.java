/*
 * Opens the seeded anniversary with id 2 from its list row and checks that the editor loads its
 * name, date, notes, type and stored photo. It then renames the event and checks that the row
 * updates in place.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditorEditTest {
	@Test
	public void rowClickOpensEventAndSaveUpdatesRow() throws Exception {
		EditorRun.storePhoto(2, Color.BLUE);
		ActivityController<main> mc = EditorRun.main("Yes");
		ActivityController<vieweventedit> ec = EditorRun.open(mc, EditorRun.row(2L), vieweventedit.class, null);
		vieweventedit e = ec.get();
		assertEquals(List.of("Anniversary #1", "Apr 01, 2002", "Sample Anniversary"), List.of(e._txtname.getText(), e._btndate.getText(), e._txtnotes.getText()));
		assertTrue(e._optanniv.getChecked());
		assertEquals(Color.BLUE, e._imgavatar.getBitmap().getPixel(5, 5));
		e._txtname.setText("Our day");
		EditorRun.bar(e._ab, 3).performClick();
		EditorRun.bar(e._ab, 2).performClick();
		EditorRun.close(ec, mc);
		List<String> t = EditorRun.texts(mc.get());
		assertTrue(t.toString(), t.contains("Our day"));
		assertFalse(t.toString(), t.contains("Anniversary #1"));
		// Still three rows, because saving an opened event updates it rather than adding another.
		assertEquals(3, main.mostCurrent._mainsv._getsize());
		// The row's picture must keep the blue photo stored for id 2 before the main screen
		// started.
		assertEquals(Color.BLUE, EditorRun.rowPicture(2L).getPixel(5, 5));
	}
}
