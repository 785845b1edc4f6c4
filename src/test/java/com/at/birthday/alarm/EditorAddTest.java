/*
 * Adds a birthday and then an anniversary through the editor, which opens from the main screen's
 * action bar. Each save must show its own toast, and each new row must appear on the main list
 * with its countdown.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorAddTest {
	@Test
	public void addBirthdayThenAnniversary() throws Exception {
		ActivityController<main> mc = EditorRun.main("Cancel");
		ActivityController<vieweventedit> ec = EditorRun.open(mc, EditorRun.bar(main.mostCurrent._ab, 3), vieweventedit.class, null);
		vieweventedit e = ec.get();
		assertTrue(e._optbirthday.getChecked());
		assertTrue(e._imgavatar.getBitmap().sameAs(Common.LoadBitmap(Common.File.getDirAssets(), "thumb_user.png").getObject()));
		// Cancelling the date picker must leave the date button at its placeholder text, so no
		// date is set.
		EditorRun.pickDate(EditorRun.day(10, 28), "Cancel");
		assertEquals("Select Date", e._btndate.getText());
		e._txtname.setText("Ann");
		EditorRun.pickDate(EditorRun.day(10, 28), "Accept");
		e._txtnotes.setText("cake");
		EditorRun.bar(e._ab, 3).performClick();
		assertEquals("Birthday was saved successfully!", ShadowToast.getTextOfLatestToast());
		// Index 2 on the editor's bar leaves it after saving, and close returns control to the
		// main screen before its texts are read.
		EditorRun.bar(e._ab, 2).performClick();
		EditorRun.close(ec, mc);
		List<String> t = EditorRun.texts(mc.get());
		// The row must show the name, the formatted date, a countdown matching the 10 passed to
		// EditorRun.day, and 28 next to turns.
		assertTrue(t.toString(), t.containsAll(List.of("Ann", global._formatdatetostring(null, EditorRun.day(10, 28)), "10 days left till Birthday", "turns", "28")));

		ec = EditorRun.open(mc, EditorRun.bar(main.mostCurrent._ab, 3), vieweventedit.class, null);
		e = ec.get();
		// Choosing the anniversary option changes the saved type, which shows in the toast and in
		// the row's year(s) label.
		e._optanniv.getObject().performClick();
		e._txtname.setText("Wedding");
		EditorRun.pickDate(EditorRun.day(20, 4), "Accept");
		EditorRun.bar(e._ab, 3).performClick();
		assertEquals("Anniversary was saved successfully!", ShadowToast.getTextOfLatestToast());
		EditorRun.bar(e._ab, 2).performClick();
		EditorRun.close(ec, mc);
		t = EditorRun.texts(mc.get());
		assertTrue(t.toString(), t.containsAll(List.of("Ann", "Wedding", "20 days left till Anniversary", "year(s)", "4")));
	}
}
