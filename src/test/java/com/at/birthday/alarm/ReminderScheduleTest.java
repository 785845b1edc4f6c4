package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks that starting main schedules birthdayreminder with an RTC_WAKEUP alarm and mainrefresher
 * with a plain RTC alarm, both at the next local midnight, then fires each service once.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderScheduleTest {
	@Test
	public void startingMainSchedulesReminderAndRefresherAtNextMidnight() throws Exception {
		// At 00:00 the default 12:00 AM alarm time is the current minute rather than the next
		// midnight, so the loop sleeps until that minute has passed.
		while (java.time.LocalTime.now().getHour() == 0 && java.time.LocalTime.now().getMinute() == 0)
			Thread.sleep(1000); // at 00:00 the alarm time is this minute
		AppRun.start(main.class, null, "Cancel");
		long midnight = Bg.ticks(LocalDate.now().plusDays(1));
		assertEquals(AlarmManager.RTC_WAKEUP, Bg.alarm(birthdayreminder.class).type);
		assertEquals(midnight, Bg.alarm(birthdayreminder.class).triggerAtTime);
		assertEquals(AlarmManager.RTC, Bg.alarm(mainrefresher.class).type);
		assertEquals(midnight, Bg.alarm(mainrefresher.class).triggerAtTime);
		Bg.run(birthdayreminder.class, Bg.fire(birthdayreminder.class));
		Bg.run(mainrefresher.class, Bg.fire(mainrefresher.class));
	}
}
