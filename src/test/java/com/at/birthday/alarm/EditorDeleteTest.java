/*
 * Deletes a seeded event from inside its editor and checks that its row leaves the main list and
 * its stored photo file is removed.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditorDeleteTest {
	@Test
	public void deleteInEditorRemovesRowAndPhoto() throws Exception {
		EditorRun.storePhoto(1, Color.BLUE);
		// After Yes at start-up the main list holds ids 1 to 3, so deleting id 1 must leave 3 and
		// 2.
		ActivityController<main> mc = EditorRun.main("Yes");
		ActivityController<vieweventedit> ec = EditorRun.open(mc, EditorRun.row(1L), vieweventedit.class, null);
		EditorRun.answer("Yes");
		EditorRun.bar(ec.get()._ab, 4).performClick();
		assertEquals(List.of("Delete?: Do you want to delete this event?"), EditorRun.seen);
		EditorRun.close(ec, mc);
		assertEquals(List.of(3L, 2L), main.mostCurrent._mainsv._values);
		assertFalse(EditorRun.photo(1).exists());
	}
}
