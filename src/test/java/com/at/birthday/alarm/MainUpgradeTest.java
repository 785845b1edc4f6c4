package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Builds an events table in the old layout at the database path before main starts, so main's
 * startup must migrate it. With avatar columns present, the first test expects version 4 in
 * DBVersion and an empty tblAlarms. It also expects the rows kept with their notes and
 * NextNotification recomputed from each event's date. The second test leaves the avatar columns
 * out, so a migration step fails. It expects the original table and its one row to remain, with no
 * tmptblBirthdays left behind.
 */
@RunWith(RobolectricTestRunner.class)
public class MainUpgradeTest {
	@Test
	public void aVersion1DatabaseIsMigratedToVersion4KeepingItsRows() throws Exception {
		// The avatar column text ends with a comma and a space because version1 splices it between
		// EventType and Notes in the CREATE statement.
		File db = version1("AvatarDir text, AvatarFile text, ", "(FriendsName, BirthMonth, BirthDay, BirthYear, EventType, Notes, NextNotification) VALUES ('Old Friend', 7, 4, 1980, 0, 'kept', '0'), ('Old Wedding', 2, 14, 2000, 1, '', '0')");
		main m = AppRun.start(main.class, null, "Cancel");
		List<String> t = AppRun.texts(m.getWindow().getDecorView());
		assertTrue(t.toString(), t.contains("Old Friend") && t.contains("Jul 04, 1980") && t.contains("Old Wedding"));
		try (SQLiteDatabase current = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
			assertEquals(4L, android.database.DatabaseUtils.longForQuery(current, "SELECT version FROM DBVersion", null));
			assertEquals(0L, android.database.DatabaseUtils.longForQuery(current, "SELECT count(*) FROM tblAlarms", null));
			try (Cursor c = current.rawQuery("SELECT NextNotification, Notes FROM tblBirthdays WHERE FriendsName = 'Old Friend'", null)) {
				c.moveToFirst();
				assertNotEquals("0", c.getString(0));
				// The stored text must equal the next-event ticks global computes for Jul 4, 1980,
				// the old row's date.
				assertEquals(global._getnexteventdate(m.activityBA, b4a.example.dateutils._setdate(m.activityBA, 1980, 7, 4)), Long.parseLong(c.getString(0)));
				assertEquals("kept", c.getString(1));
			}
		}
	}
	/** A failed migration step (here the copy, as the old table has no avatar columns) leaves the table as it was. */
	@Test
	public void aFailedMigrationKeepsTheEventsTable() throws Exception {
		File db = version1("", "(FriendsName, BirthMonth, BirthDay, BirthYear, EventType, NextNotification) VALUES ('Old Friend', 7, 4, 1980, 0, '0')");
		main m = AppRun.start(main.class, null, "Cancel");
		assertTrue(AppRun.texts(m.getWindow().getDecorView()).contains("Old Friend"));
		// Calling _loadsql again repeats the migration on the same file, so the counts below cover
		// two failed attempts.
		global._loadsql(m.activityBA, false).Close(); // a second try fails the same way, and rolls back again
		try (SQLiteDatabase current = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
			assertEquals(1L, android.database.DatabaseUtils.longForQuery(current, "SELECT count(*) FROM tblBirthdays", null));
			assertEquals(0L, android.database.DatabaseUtils.longForQuery(current, "SELECT count(*) FROM sqlite_master WHERE name = 'tmptblBirthdays'", null));
		}
	}
	/** An old-style events table (with the given avatar columns) holding the given rows, at version 1. */
	static File version1(String avatarColumns, String rows) {
		File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bday_remind.db");
		try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(db, null)) {
			// Only tblBirthdays is created here, with no DBVersion or tblAlarms table, both of
			// which the migrated database is checked for.
			old.execSQL("CREATE TABLE tblBirthdays (ID integer PRIMARY KEY AUTOINCREMENT, FriendsName varchar(50), BirthMonth integer, BirthDay integer, BirthYear integer, BirthdayFull integer, EventType integer, " + avatarColumns + "Notes text, NextNotification text)");
			old.execSQL("INSERT INTO tblBirthdays " + rows);
		}
		return db;
	}
}
