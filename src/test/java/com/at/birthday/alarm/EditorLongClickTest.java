/*
 * Drives main's list through long-click menus on the sample data. Edit and View each open their
 * screen for event 2, and three Delete-then-Yes rounds remove events 3, 1 and 2. The test then
 * checks the recorded dialog texts and that event 3's photo file is gone. It also checks that the
 * list falls back to one placeholder row (value 0) that reacts to neither click.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorLongClickTest {
	@Test
	public void viewEditDeleteMenu() throws Exception {
		EditorRun.storePhoto(3, Color.BLUE);
		ActivityController<main> mc = EditorRun.main("Yes");
		ActivityController<?> c = EditorRun.open(mc, EditorRun.row(2L), vieweventedit.class, "Edit");
		assertEquals("Anniversary #1", ((vieweventedit) c.get())._txtname.getText());
		c.get().finish();
		EditorRun.close(c, mc);
		c = EditorRun.open(mc, EditorRun.row(2L), vieweventinfo.class, "View");
		assertEquals(2L, vieweventinfo._recid);
		c.get().finish();
		EditorRun.close(c, mc);
		for (long id : new long[] {3, 1, 2}) {
			EditorRun.answer("Delete");
			EditorRun.answer("Yes");
			EditorRun.row(id).performLongClick();
		}
		// Entries 0 and 1 are the menus from the Edit and View opens of row 2 (Anniversary #1).
		// The first delete round, on row 3, adds its menu as entry 2 and its confirmation as entry
		// 3.
		assertEquals("Delete Birthday #2: Do you want to delete this event?", EditorRun.seen.get(3));
		assertEquals(List.of("Anniversary #1: ", "Anniversary #1: ", "Birthday #2: "), EditorRun.seen.subList(0, 3));
		assertFalse(EditorRun.photo(3).exists());
		assertEquals(List.of(0), main.mostCurrent._mainsv._values);
		ShadowDialog.reset();
		EditorRun.row(0).performLongClick();
		EditorRun.row(0).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(mc.get()).getNextStartedActivity());
	}
}
