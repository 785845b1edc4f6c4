package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper for the editor's jobs: main and the screens it opens (main paused meanwhile). */
final class EditorRun {
	/** "title: message" of each dialog answered through answer(). */
	static final List<String> seen = new ArrayList<String>();

	private EditorRun() {
	}
	static void answer(String button) {
		// Records the dialog's title and message, then presses button.
		AppRun.answer(button, ad -> seen.add(shadowOf(ad).getTitle() + ": " + shadowOf(ad).getMessage()));
	}
	/**
	 * answer is queued before setup because the first-start question appears during it; "Yes"
	 * loads the sample events, "Cancel" loads none.
	 */
	static ActivityController<main> main(String answer) {
		AppRun.answer(answer, null);
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		AppRun.idle();
		return c;
	}
	/** Clicks v (long-clicks it, answering the menu, when menu is given) and opens the screen main starts. */
	static <T extends Activity> ActivityController<T> open(ActivityController<main> mc, View v, Class<T> cls, String menu) {
		if (menu == null)
			v.performClick();
		else {
			// Queued before the long click, which is what shows the menu.
			answer(menu);
			v.performLongClick();
		}
		Intent i = shadowOf(mc.get()).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// main is paused while the other screen is on top; close() resumes it.
		mc.pause();
		ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
		AppRun.idle();
		return c;
	}
	/** The screen has finished: it goes away and main resumes. */
	static void close(ActivityController<?> c, ActivityController<main> mc) {
		// close() expects the screen to have finished itself already.
		assertEquals(true, c.get().isFinishing());
		c.pause().stop().destroy();
		mc.resume();
		AppRun.idle();
	}
	/** The i-th view of an action bar: title, subtitle, then the buttons (main: home, +, menu; editor: back, save, delete). */
	static View bar(clsactionbar ab, int i) {
		return ab._pnl.getObject().getChildAt(i);
	}
	/** main's row of the event id (the placeholder's value is 0). */
	static View row(Object id) {
		// id must be boxed the way _values holds it: events as Long (2L), the placeholder as
		// Integer 0. An unmatched id gives index -1, and get(-1) throws.
		return main.mostCurrent._mainsv._panels.get(main.mostCurrent._mainsv._values.indexOf(id)).getObject();
	}
	static Bitmap rowPicture(Object id) {
		// Child 0 of a row is its picture.
		return ((BitmapDrawable) ((ImageView) ((ViewGroup) row(id)).getChildAt(0)).getDrawable()).getBitmap();
	}
	static List<String> texts(Activity a) {
		return AppRun.texts(a.getWindow().getDecorView());
	}
	static File photo(long id) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Photo Album/" + id + ".PNG");
	}
	/** Writes a picture of one colour as the stored photo of the event id. */
	static void storePhoto(long id, int color) throws Exception {
		Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		// The album directory may not exist before the first photo is written.
		photo(id).getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(photo(id))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
	/** Ticks of local midnight, days from today and years back. */
	static long day(int days, int years) {
		Calendar c = Calendar.getInstance();
		// This resets the hour, minute and second but not the milliseconds, hence the next line.
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, days);
		c.add(Calendar.YEAR, -years);
		return c.getTimeInMillis();
	}
	/** Opens the editor's date dialog, sets the date of ticks and presses button. */
	static void pickDate(long ticks, String button) {
		// The date is set in the answer callback while the dialog is showing, so it is queued
		// before the click that opens it.
		AppRun.answer(button, (AlertDialog ad) -> {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			// Calendar.MONTH is 0-based, as updateDate expects, so it passes unchanged.
			find(ad.getWindow().getDecorView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		});
		vieweventedit.mostCurrent._btndate.getObject().performClick();
	}
	private static DatePicker find(View v) {
		if (v instanceof DatePicker)
			return (DatePicker) v;
		// Depth-first; the first DatePicker in child order wins, and null means there is none.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (find(((ViewGroup) v).getChildAt(i)) != null)
				return find(((ViewGroup) v).getChildAt(i));
		return null;
	}
}
