/*
 * Checks the editor's save rules. A missing name and then a missing date each bring up an
 * Incomplete dialog and store nothing, and a second save after a rename updates the same row
 * rather than adding one.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.sql.SQL;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorChecksTest {
	/**
	 * Joins every FriendsName in the table, each followed by a semicolon, so one row named Bo
	 * gives Bo; and an empty table gives an empty string.
	 */
	private static String names(vieweventedit e) throws Exception {
		SQL.CursorWrapper c = global._loadsql(e.activityBA, false).ExecQuery("SELECT FriendsName FROM tblBirthdays");
		String s = "";
		for (int i = 0; i < c.getRowCount(); i++) {
			c.setPosition(i);
			s += c.GetString("FriendsName") + ";";
		}
		return s;
	}
	@Test
	public void nameThenDateRequiredAndSecondSaveUpdates() throws Exception {
		vieweventedit e = AppRun.start(vieweventedit.class, null);
		EditorRun.answer("OK");
		EditorRun.bar(e._ab, 3).performClick();
		e._txtname.setText("Bo");
		EditorRun.answer("OK");
		EditorRun.bar(e._ab, 3).performClick();
		assertEquals(List.of("Incomplete: Please enter a name!", "Incomplete: Please enter a date!"), EditorRun.seen);
		assertEquals("", names(e));
		EditorRun.pickDate(EditorRun.day(1, 1), "Accept");
		EditorRun.bar(e._ab, 3).performClick();
		assertEquals("Bo;", names(e));
		e._txtname.setText("Bob");
		EditorRun.bar(e._ab, 3).performClick();
		assertEquals("Bob;", names(e));
	}
}
