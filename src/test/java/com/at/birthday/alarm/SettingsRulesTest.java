/*
 * Checks the settings rules of the global module. Saving an empty map and reading it back is
 * expected to give the six default settings. A changed map saved with _savemapsettings must then
 * read back through a fresh appsettingsutils loaded from bday_remind.cfg, and that includes a key
 * left at its default.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
	@Test
	public void settingsFallBackToTheirDefaultsAndSurviveASaveAndLoad() throws Exception {
		main m = AppRun.start(main.class, null, "Cancel");
		Map empty = new Map();
		empty.Initialize();
		global._savemapsettings(m.activityBA, empty);
		Map d = global._getmapsettings(m.activityBA);
		assertEquals("{Enable Notification=1, Enable Sound=1, Enable Vibrate=1, Alarm Time=12:00 AM, Notify Before=0, Days Before=1}", d.getObject().toString());
		d.Put("Enable Sound", "0");
		d.Put("Alarm Time", "08:30 AM");
		d.Put("Days Before", "3");
		global._savemapsettings(m.activityBA, d);
		appsettingsutils fromFile = new appsettingsutils();
		fromFile._initialize(m.activityBA, "bday_remind.cfg");
		fromFile._loadsettings();
		// Each second argument differs from the value expected, so no check can pass on that
		// argument alone.
		assertEquals("0", fromFile._getkeyvalue2("Enable Sound", 1));
		assertEquals("08:30 AM", fromFile._getkeyvalue2("Alarm Time", ""));
		assertEquals("3", fromFile._getkeyvalue2("Days Before", 1));
		assertEquals("1", fromFile._getkeyvalue2("Enable Vibrate", 0));
	}
}
