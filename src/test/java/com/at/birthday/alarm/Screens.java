package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

/** Test helper for the secondary screens: how main opens them, their views, and scheduled alarms. */
final class Screens {
	/** The view under v of class cls, or the text view showing text (text null: any of cls). */
	static <T extends View> T find(View v, Class<T> cls, String text) {
		// The cast to TextView happens only when text is non-null, so cls must then be a TextView
		// type.
		if (cls.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText())))
			return cls.cast(v);
		// Depth-first; the first match in child order is returned.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T f = find(((ViewGroup) v).getChildAt(i), cls, text);
			if (f != null)
				return f;
		}
		return null;
	}
	/** Asserts that main asked for activity cls, and returns its intent. */
	static Intent started(android.app.Activity m, Class<?> cls) {
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return i;
	}
	/** Opens main's menu with its action bar button and taps the item of that title. */
	static Intent menu(main m, String title, Class<?> cls) {
		// Child 4 is the menu button, after the title, subtitle, home and +.
		m._pnlactionbar.getObject().getChildAt(4).performClick();
		Menu options = shadowOf(m).getOptionsMenu();
		// Every item with that title is invoked. If none matches, nothing runs and started()
		// fails.
		for (int i = 0; i < options.size(); i++)
			if (title.contentEquals(options.getItem(i).getTitle()))
				ReflectionHelpers.callInstanceMethod(options.getItem(i), "invoke");
		return started(m, cls);
	}
	/** Taps the Back button of a screen's action bar. */
	static void back(ViewGroup actionBar) {
		// Child 2 is Back, after the title and subtitle.
		actionBar.getChildAt(2).performClick();
	}
	/** The scheduled alarms that start the service cls through its _BR receiver. */
	static List<ScheduledAlarm> alarms(Class<?> cls) {
		Context c = RuntimeEnvironment.getApplication();
		List<ScheduledAlarm> out = new ArrayList<ScheduledAlarm>();
		// An alarm belongs to cls when its PendingIntent targets the nested receiver, e.g.
		// birthdayreminder$birthdayreminder_BR.
		for (ScheduledAlarm a : shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
			if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(cls.getName() + "$" + cls.getSimpleName() + "_BR"))
				out.add(a);
		return out;
	}
}
