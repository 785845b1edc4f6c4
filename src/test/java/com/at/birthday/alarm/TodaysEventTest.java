/*
 * Checks the today's-events screen and the reminder's notification. Events are written straight
 * into tblBirthdays. They must appear only when their date is today, or within Days Before days
 * ahead once Notify Before is on. The reminder service, run in the minute of its alarm time, must
 * post one notification whose tap intent opens this screen with today's event. open starts the
 * screen from the menu or from a given intent and returns the texts it shows.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TodaysEventTest {
	/** Adds an event on the date that is days from today, 30 years back. */
	static void add(String name, int days, int type) throws Exception {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, days);
		anywheresoftware.b4a.sql.SQL sql = global._loadsql(main.processBA, false);
		// Calendar months count from 0, so 1 is added for BirthMonth. On the 29th of March,
		// add(name, 3, 1) stores month 4, day 1, with the year 30 back.
		sql.ExecNonQuery("INSERT INTO tblBirthdays (FriendsName, BirthMonth, BirthDay, BirthYear, EventType, Notes) VALUES ('" + name + "', "
				+ (c.get(Calendar.MONTH) + 1) + ", " + c.get(Calendar.DATE) + ", " + (c.get(Calendar.YEAR) - 30) + ", " + type + ", '')");
		sql.Close();
	}
	static List<String> open(main m, Intent i) {
		// A null intent opens the screen through the menu; any other intent, such as a
		// notification's tap, is used as it is.
		todaysevent t = AppRun.start(todaysevent.class, i == null ? Screens.menu(m, "Today's / Upcoming Events", todaysevent.class) : i);
		return AppRun.texts(t.getWindow().getDecorView());
	}
	@Test
	public void listsTodaysEventsAndThoseDaysBeforeAheadAndOpensFromTheNotification() throws Exception {
		main m = AppRun.start(main.class, null, "Cancel");
		assertTrue(open(m, null).containsAll(java.util.Arrays.asList("Today's Events", "No events for today")));
		add("Ann Today", 0, 0);
		add("Bob Soon", 3, 1);
		List<String> t = open(m, null);
		// With default settings Bob, three days ahead, must not be listed.
		assertTrue(t.toString(), t.contains("Ann Today") && !t.contains("Bob Soon") && !t.contains("No events for today"));
		global._appsettings._setkeyvalue("Notify Before", "1");
		global._appsettings._setkeyvalue("Days Before", "3");
		// With Notify Before 1 and Days Before 3, the next open must also list Bob, exactly three
		// days ahead.
		global._savesettings(main.processBA);
		t = open(m, null);
		assertTrue(t.toString(), t.contains("Ann Today") && t.contains("Bob Soon"));

		// the reminder runs at its alarm minute and notifies today's event; a tap opens this screen
		if (Calendar.getInstance().get(Calendar.SECOND) > 55)
			Thread.sleep(6000);
		// The wait above skips the last five seconds of a minute, so the alarm time taken here and
		// the service run fall in the same minute; "hh:mm a" gives the same form as the saved
		// "08:30 AM".
		Common.DateTime.setTimeFormat("hh:mm a");
		global._appsettings._setkeyvalue("Alarm Time", Common.DateTime.Time(Common.DateTime.getNow()));
		// Notify Before goes back to 0, so the one expected notification can come from today's
		// event alone.
		global._appsettings._setkeyvalue("Notify Before", "0");
		global._savesettings(main.processBA);
		Robolectric.buildService(birthdayreminder.class).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		// The notification's PendingIntent is read through its shadow to get the intent that a tap
		// would send.
		Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(todaysevent.class.getName(), tap.getComponent().getClassName());
		assertTrue(open(m, tap).contains("Ann Today"));
	}
}
