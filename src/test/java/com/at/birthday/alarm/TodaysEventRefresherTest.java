/*
 * Checks that the today's-events screen is refreshed at midnight. Opening it from the menu must
 * schedule exactly one todayseventrefresher alarm at the next local midnight. The test then adds
 * an event for today and fires that alarm. It runs the service the alarm started and expects the
 * open screen to list the new event and that service to be stopped.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class TodaysEventRefresherTest {
	@Test
	public void atMidnightTheShowingListIsReloaded() throws Exception {
		main m = AppRun.start(main.class, null, "Cancel");
		todaysevent t = AppRun.start(todaysevent.class, Screens.menu(m, "Today's / Upcoming Events", todaysevent.class));
		assertTrue(AppRun.texts(t.getWindow().getDecorView()).contains("No events for today"));
		java.util.List<ScheduledAlarm> alarms = Screens.alarms(todayseventrefresher.class);
		assertEquals(1, alarms.size());
		Calendar midnight = Calendar.getInstance();
		midnight.add(Calendar.DATE, 1);
		// Builds tomorrow's date at 00:00:00: a check run at 21:40 expects the alarm 2 h 20 min
		// later. The six-argument set leaves the milliseconds untouched, so they are cleared on
		// their own next.
		midnight.set(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH), midnight.get(Calendar.DATE), 0, 0, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		assertEquals(midnight.getTimeInMillis(), alarms.get(0).triggerAtTime);

		// The event is added after the screen was drawn, so only the refresh can bring it onto the
		// screen.
		TodaysEventTest.add("Ann Today", 0, 0);
		shadowOf((AlarmManager) Bg.app().getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarms.get(0));
		AppRun.idle();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(todayseventrefresher.class.getName(), service.getComponent().getClassName());
		// The service is created and started by hand from the captured intent, with flags 0 and
		// start id 1.
		Robolectric.buildService(todayseventrefresher.class, service).create().startCommand(0, 1);
		assertTrue(AppRun.texts(t.getWindow().getDecorView()).contains("Ann Today"));
		assertEquals(todayseventrefresher.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
