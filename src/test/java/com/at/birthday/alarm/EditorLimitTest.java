/*
 * Checks that the entry limit refuses a fourth entry with a toast, and that a limit of zero lets
 * the same save through.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorLimitTest {
	@Test
	public void freeVersionLimitRefusesNewEntryAndZeroMeansNone() throws Exception {
		ActivityController<main> mc = EditorRun.main("Yes");
		// Set after main starts, with its three seeded rows already counting toward the limit.
		global._limit_entries_to = 3;
		ActivityController<vieweventedit> ec = EditorRun.open(mc, EditorRun.bar(main.mostCurrent._ab, 3), vieweventedit.class, null);
		vieweventedit e = ec.get();
		e._txtname.setText("Cy");
		EditorRun.pickDate(EditorRun.day(5, 30), "Accept");
		EditorRun.bar(e._ab, 3).performClick();
		assertEquals("Free version is limited to 3 entries only!", ShadowToast.getTextOfLatestToast());
		// A record id of zero shows that the refused entry was never stored.
		assertEquals(0L, vieweventedit._recid);
		global._limit_entries_to = 0;
		EditorRun.bar(e._ab, 3).performClick();
		EditorRun.bar(e._ab, 2).performClick();
		EditorRun.close(ec, mc);
		// Four rows: the three seeded ones plus the entry saved once the limit was lifted.
		assertEquals(4, main.mostCurrent._mainsv._getsize());
	}
}
