package com.at.birthday.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Checks the Days Before setting of the birthdayreminder service. With 3 days before, only the
 * anniversary exactly three days ahead is posted, not the one two days ahead, on a channel with no
 * sound and a set vibration pattern. The second test sets the clock to 10 AM on Jan 29, 2027, so
 * the three-day window crosses into February. Both today's birthday and the Feb 1 anniversary are
 * then posted.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyBeforeTest {
	@Test
	public void withDaysBefore3AnEventThreeDaysAheadIsNotified() throws Exception {
		AppRun.start(main.class, null, "Cancel");
		Bg.addEvent("Bea", LocalDate.now().plusDays(3).minusYears(8), 1);
		Bg.addEvent("Cy", LocalDate.now().plusDays(2).minusYears(8), 1);
		Bg.settings(Bg.minuteNow(), 0, 1, 1, 3);
		global._setalarmserviceat(main.processBA);
		Bg.run(birthdayreminder.class, Bg.fire(birthdayreminder.class));

		NotificationManager nm = (NotificationManager) Bg.app().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		// A single notification shows that Cy, two days ahead, is not matched; only the day
		// exactly Days Before ahead is.
		assertEquals(1, posted.size());
		Notification n = posted.get(0);
		assertEquals("Anniversary", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Bea...", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		NotificationChannel ch = nm.getNotificationChannel(n.getChannelId());
		assertNull(ch.getSound());
		assertTrue(ch.shouldVibrate());
		assertArrayEquals(new long[] {0, 500, 800, 1000}, ch.getVibrationPattern());
	}
	/** Runs the runtime's clock (DateTime.Now) on the test's clock, here Jan 29: 3 days ahead is Feb 1. */
	@Test
	@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
	public void todaysEventIsNotifiedWhenTheDaysAheadFallInTheNextMonth() throws Exception {
		// Ten hours past midnight matches the 10:00 AM alarm time given to settings below.
		SystemClock.setCurrentTimeMillis(Bg.ticks(LocalDate.of(2027, 1, 29)) + 10 * 3600000L);
		AppRun.start(main.class, null, "Cancel");
		Bg.addEvent("Dee", LocalDate.of(2000, 1, 29), 0);
		Bg.addEvent("Bea", LocalDate.of(2000, 2, 1), 1);
		Bg.settings("10:00 AM", 0, 1, 1, 3);
		global._setalarmserviceat(main.processBA);
		Bg.run(birthdayreminder.class, Bg.fire(birthdayreminder.class));

		NotificationManager nm = (NotificationManager) Bg.app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Two notifications: Dee for today and Bea for Feb 1, three days ahead across the month
		// end.
		assertEquals(2, shadowOf(nm).getAllNotifications().size());
	}
}
