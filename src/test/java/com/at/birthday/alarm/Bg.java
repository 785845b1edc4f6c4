package com.at.birthday.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Locale;

/** Test helper for the background jobs: alarms, services, settings and events as the app keeps them. */
public final class Bg {
	private Bg() {
	}
	static Context app() {
		return RuntimeEnvironment.getApplication();
	}
	/** The alarm scheduled for the service's _BR receiver. */
	static ScheduledAlarm alarm(Class<?> service) {
		if (Screens.alarms(service).isEmpty())
			throw new AssertionError("no alarm for " + service);
		// Only the first alarm scheduled for the service is used.
		return Screens.alarms(service).get(0);
	}
	/** Fires the service's alarm as the system would; returns the service intent that its receiver started. */
	static Intent fire(Class<?> service) throws Exception {
		// This sends the alarm's PendingIntent now, without waiting for its trigger time.
		alarm(service).operation.send();
		AppRun.idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}
	/** Runs a started service as the system would. */
	static <T extends Service> T run(Class<T> cls, Intent started) {
		// The receiver must have started the expected service, not just any service.
		if (!cls.getName().equals(started.getComponent().getClassName()))
			throw new AssertionError("started " + started.getComponent());
		return Robolectric.buildService(cls, started).create().startCommand(0, 1).get();
	}
	/** Waits out the last seconds of a minute; returns the current minute as the settings keep it. */
	static String minuteNow() throws Exception {
		// Past 45 s into a minute it waits for the next one, so the minute returned doesn't roll
		// over before the test uses it. For example, at 12:34:50 it waits until 12:35.
		while (System.currentTimeMillis() % 60000 > 45000)
			Thread.sleep(500);
		// The format gives, for example, "09:05 PM".
		return new SimpleDateFormat("hh:mm a", Locale.US).format(new java.util.Date());
	}
	static long ticks(LocalDate d) {
		// Local midnight of the date, in epoch milliseconds.
		return d.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
	/** Saves the settings as the settings screen does on leaving (which then reschedules the reminder). */
	static void settings(String alarmTime, int sound, int vibrate, int before, int days) throws Exception {
		Map m = new Map();
		m.Initialize();
		m.Put("Alarm Time", alarmTime);
		m.Put("Enable Sound", sound);
		m.Put("Enable Vibrate", vibrate);
		m.Put("Notify Before", before);
		m.Put("Days Before", days);
		global._savemapsettings(main.processBA, m);
	}
	/** Adds an event as the editor saves it, with a NextNotification still to compute. */
	static void addEvent(String name, LocalDate d, int type) throws Exception {
		Map m = new Map();
		m.Initialize();
		m.Put("FriendsName", name);
		m.Put("BirthMonth", d.getMonthValue());
		m.Put("BirthDay", d.getDayOfMonth());
		m.Put("BirthYear", d.getYear());
		m.Put("EventType", type);
		m.Put("NextNotification", 0L);
		SQL sql = global._loadsql(main.processBA, false);
		dbutils._insertmap2(main.processBA, sql, "tblBirthdays", m);
		sql.Close();
	}
	static long nextNotification(String name) throws Exception {
		SQL sql = global._loadsql(main.processBA, false);
		SQL.CursorWrapper c = sql.ExecQuery2("SELECT NextNotification FROM tblBirthdays WHERE FriendsName = ?", new String[] {name});
		// The name must match a row; only the first matching row is read.
		c.setPosition(0);
		long t = c.GetLong("NextNotification");
		c.Close();
		sql.Close();
		return t;
	}
}
