package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Writes four events straight into the database after main starts, then recomputes next
 * notifications and reloads the list. It checks each row's day count, label and age. In the list's
 * text sequence, each row's label is two entries after its name and its age four entries after.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRowsTest {
	@Test
	public void rowsCountDaysToTheNextOccurrence() throws Exception {
		main m = AppRun.start(main.class, null, "Cancel");
		LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(m.getFilesDir(), "bday_remind.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
			// Each date keeps the month and day of today, tomorrow, ten days on or yesterday,
			// moved to a past year; type 0 is labelled Birthday and 1 Anniversary.
			insert(db, "Today Friend", today.withYear(2000), 0);
			insert(db, "Tomorrow Couple", today.plusDays(1).withYear(2010), 1);
			insert(db, "Soon Friend", today.plusDays(10).withYear(1995), 0);
			insert(db, "Yesterday Friend", yesterday.withYear(1990), 0);
		}
		global._updatenextnotificationbirthday(m.activityBA);
		main._loadrecord();
		List<String> t = AppRun.texts(m.getWindow().getDecorView());
		// today's event is this year's, yesterday's is next year's
		long toNextYear = today.until(yesterday.plusYears(1), ChronoUnit.DAYS);
		// For example, if today is Mar 10, 2025, yesterday's event next falls on Mar 9, 2026, 364
		// days ahead; from Mar 10, 2023 it would be 365, as Feb 29, 2024 lies between.
		assertEquals(t.toString(), List.of(0, 1, 10, (int) toNextYear), AppRun.daysLeft(t));
		assertEquals("Birthday - Today", t.get(t.indexOf("Today Friend") + 2));
		assertEquals("Anniversary - Tomorrow", t.get(t.indexOf("Tomorrow Couple") + 2));
		assertEquals("10 days left till Birthday", t.get(t.indexOf("Soon Friend") + 2));
		// The age is counted at the next occurrence, so yesterday's 1990 event shows the age it
		// reaches next year.
		assertEquals(String.valueOf(today.getYear() - 2000), t.get(t.indexOf("Today Friend") + 4));
		assertEquals(String.valueOf(yesterday.plusYears(1).getYear() - 1990), t.get(t.indexOf("Yesterday Friend") + 4));
	}

	private static void insert(SQLiteDatabase db, String name, LocalDate date, int type) {
		db.execSQL("INSERT INTO tblBirthdays (FriendsName, BirthMonth, BirthDay, BirthYear, EventType) VALUES (?, ?, ?, ?, ?)",
				new Object[] {name, date.getMonthValue(), date.getDayOfMonth(), date.getYear(), type});
	}
}
