/*
 * Drives the settings screen from start to end. It opens the screen from the main menu, checks
 * that the six controls show the defaults, then changes sound, alarm time, notify-before and
 * days-before and leaves. It then checks the saved bday_remind.cfg and expects exactly one
 * birthdayreminder alarm. Reopening must show the saved values, and leaving with notification
 * turned off must leave no birthdayreminder alarm. The helpers open, read and leave the screen, so
 * both passes use the same steps.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TimePicker;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
	static ActivityController<viewsettings> open(main m) {
		ActivityController<viewsettings> c = Robolectric.buildActivity(viewsettings.class, Screens.menu(m, "Settings", viewsettings.class)).setup();
		AppRun.idle();
		return c;
	}
	static List<Object> shown(viewsettings s) {
		return Arrays.asList(s._chknotification.getChecked(), s._chksound.getChecked(), s._chkvibrate.getChecked(),
				s._btntime.getText(), s._chknotifybefore.getChecked(), s._spndays.getSelectedItem());
	}
	static void leave(ActivityController<viewsettings> c) {
		// The back press on the action bar comes first, then the controller's pause, stop and
		// destroy; the file and alarm checks run only after this whole sequence.
		Screens.back(c.get()._pnlactionbar.getObject());
		c.pause().stop().destroy();
	}
	@Test
	public void settingsAreShownSavedAndRescheduleOrCancelTheReminder() throws Exception {
		main m = AppRun.start(main.class, null, "Cancel");
		ActivityController<viewsettings> c = open(m);
		viewsettings s = c.get();
		assertEquals(Arrays.asList(true, true, true, "12:00 AM", false, "1"), shown(s));
		s._chksound.getObject().performClick();
		// The answer is registered before the time button is clicked, since that click is expected
		// to open a modal dialog; the handler sets 8:30 on the dialog's TimePicker before Accept
		// is pressed.
		AppRun.answer("Accept", d -> {
			TimePicker tp = Screens.find(d.getWindow().getDecorView(), TimePicker.class, null);
			tp.setHour(8);
			tp.setMinute(30);
		});
		s._btntime.getObject().performClick();
		s._chknotifybefore.getObject().performClick();
		// Index 2 of the spinner is expected to read "3", as the saved Days Before below confirms.
		s._spndays.getObject().setSelection(2);
		leave(c);

		Properties cfg = new Properties();
		try (FileInputStream in = new FileInputStream(Common.File.getDirInternal() + "/bday_remind.cfg")) {
			cfg.load(in);
		}
		assertEquals(Arrays.asList("1", "0", "1", "08:30 AM", "1", "3"), Arrays.asList(cfg.getProperty("Enable Notification"), cfg.getProperty("Enable Sound"),
				cfg.getProperty("Enable Vibrate"), cfg.getProperty("Alarm Time"), cfg.getProperty("Notify Before"), cfg.getProperty("Days Before")));
		List<ScheduledAlarm> alarms = Screens.alarms(birthdayreminder.class);
		assertEquals(1, alarms.size());
		long at = alarms.get(0).triggerAtTime, now = System.currentTimeMillis();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(at);
		// Compares minutes since midnight: 8 * 60 + 30 = 510, so any trigger at 08:30 local time
		// passes whatever its date.
		assertEquals(8 * 60 + 30, cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE));
		// The trigger may be at most one day ahead. The minute of slack before now covers a run
		// during 08:30 itself: at 08:30:40 a trigger at 08:30:00 is 40 s back and still passes.
		assertTrue(at > now - 60000 && at <= now + Common.DateTime.TicksPerDay);

		c = open(m);
		assertEquals(Arrays.asList(true, false, true, "08:30 AM", true, "3"), shown(c.get()));
		c.get()._chknotification.getObject().performClick();
		leave(c);
		// Leaving with notification turned off must leave no alarm for birthdayreminder.
		assertEquals(0, Screens.alarms(birthdayreminder.class).size());
	}
}
