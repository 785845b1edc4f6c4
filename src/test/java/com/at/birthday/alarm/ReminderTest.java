package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;

/**
 * Sets the alarm time to the current minute, fires the birthdayreminder service and checks it
 * posts one notification for today's birthday, on a channel with sound and no vibration. Tapping
 * the notification opens todaysevent, and the event's NextNotification equals today's ticks. The
 * next alarm is set one day after the current minute. With the alarm time then moved one minute
 * on, firing again posts nothing and schedules the alarm for that minute.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReminderTest {
	@Test
	public void atItsMinuteTheReminderNotifiesTodaysEventAndSchedulesTomorrow() throws Exception {
		AppRun.start(main.class, null, "Cancel");
		LocalDate today = LocalDate.now();
		Bg.addEvent("Ann", today.minusYears(28), 0);
		Bg.settings(Bg.minuteNow(), 1, 0, 0, 1);
		global._setalarmserviceat(main.processBA);
		// Truncating to a whole minute, for example 12:34:56.789 to 12:34:00.000, gives the minute
		// the next alarm is counted from.
		long minute = System.currentTimeMillis() / 60000 * 60000;
		Bg.run(birthdayreminder.class, Bg.fire(birthdayreminder.class));

		NotificationManager nm = (NotificationManager) Bg.app().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		assertEquals(1, posted.size());
		Notification n = posted.get(0);
		assertEquals("Birthday", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Ann...", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		NotificationChannel ch = nm.getNotificationChannel(n.getChannelId());
		assertNotNull(ch.getSound());
		assertFalse(ch.shouldVibrate());
		n.contentIntent.send();
		AppRun.idle();
		Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(todaysevent.class.getName(), tap.getComponent().getClassName());
		assertEquals(Bg.ticks(today), Bg.nextNotification("Ann"));
		assertEquals(minute + Common.DateTime.TicksPerDay, Bg.alarm(birthdayreminder.class).triggerAtTime);

		// started at another minute than the alarm time, it posts nothing and only reschedules
		nm.cancelAll();
		// hh:mm a in the US locale gives the 12-hour text the settings hold, such as 12:00 AM.
		String next = new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US).format(new java.util.Date(minute + 60000));
		Bg.settings(next, 1, 0, 0, 1);
		Bg.run(birthdayreminder.class, Bg.fire(birthdayreminder.class));
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
		assertEquals(minute + 60000, Bg.alarm(birthdayreminder.class).triggerAtTime);
	}
}
