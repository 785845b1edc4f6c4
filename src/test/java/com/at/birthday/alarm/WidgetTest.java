/*
 * Drives the home-screen widget as a launcher would. add binds an id to the widgetservice receiver
 * and broadcasts APPWIDGET_UPDATE, serve runs the service that started and rebuilds the widget's
 * view, and click presses a view and serves again. An empty widget is checked first, and tapping
 * it must open main in a new task, where the first-run question is answered Yes. A second widget
 * must then show three sample events, soonest first. The down and up arrows step through them, and
 * their images switch between enabled and disabled at each end; the position is saved as Widge
 * Position.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {
	final ComponentName PROVIDER = new ComponentName(RuntimeEnvironment.getApplication(), widgetservice.widgetservice_BR.class);
	ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(Bg.app()));

	/** The home screen adds the widget: binds an id to the provider and sends it APPWIDGET_UPDATE. */
	View add(int id) throws Exception {
		widgets.bindAppWidgetId(id, PROVIDER);
		Bg.app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(PROVIDER).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
		return serve(id);
	}
	/** Runs the service that the widget's receiver started; the view as the host would rebuild it. */
	View serve(int id) throws Exception {
		AppRun.idle();
		Bg.run(widgetservice.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		// Rebuilding from the last update makes getViewFor return what the host would show now,
		// not a view left over from an earlier inflation.
		widgets.reconstructWidgetViewAsIfPhoneWasRotated(id);
		return widgets.getViewFor(id);
	}
	View click(int id, int view) throws Exception {
		// The click goes to the view shown now; its pending intent is expected to start the
		// service, which serve then runs.
		widgets.getViewFor(id).findViewById(view).performClick();
		return serve(id);
	}
	static String text(View w, int id) {
		return ((TextView) w.findViewById(id)).getText().toString();
	}
	static boolean shows(View w, int id, String asset) throws Exception {
		// The drawable must be a BitmapDrawable, or the cast throws; sameAs compares every pixel
		// with the decoded asset, so a scaled bitmap fails.
		Bitmap b = ((BitmapDrawable) ((ImageView) w.findViewById(id)).getDrawable()).getBitmap();
		return b.sameAs(BitmapFactory.decodeStream(Bg.app().getAssets().open(asset)));
	}

	@Test
	public void widgetShowsAndStepsThroughTheEvents() throws Exception {
		View w = add(1);
		assertEquals("Birthday Reminder", text(w, R.id.lblName));
		assertEquals("- None -", text(w, R.id.lblDate));
		assertTrue(shows(w, R.id.imgBtnUp, "ic_wd_up_dis.png") && shows(w, R.id.imgBtnDown, "ic_wd_down_dis.png"));
		click(1, R.id.Panel1);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(main.class.getName(), opened.getComponent().getClassName());
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// main starts from the tap's intent, and its first-run question gets Yes; the widget added
		// next is expected to show the three sample events.
		AppRun.start(main.class, opened, "Yes");

		// the three sample events, soonest first
		String[][] ev = {{"Birthday #1", "1990-06-01", "Jun 01, 1990"}, {"Anniversary #1", "2002-04-01", "Apr 01, 2002"}, {"Birthday #2", "1994-03-25", "Mar 25, 1994"}};
		// Sorting by the next yearly date gives the order the widget must show; a date already
		// past this year counts from next year.
		Arrays.sort(ev, Comparator.comparing(e -> next(LocalDate.parse(e[1]))));
		w = add(2);
		assertEquals(ev[0][0], text(w, R.id.lblName));
		assertEquals(ev[0][2], text(w, R.id.lblDate));
		assertTrue(shows(w, R.id.imgIcon, ev[0][0].startsWith("Birthday") ? "thumb_user.png" : "thumb_calendar.png"));
		// At the first event up is disabled and down is enabled.
		assertTrue(shows(w, R.id.imgBtnUp, "ic_wd_up_dis.png") && shows(w, R.id.imgBtnDown, "ic_wd_down.png"));
		w = click(2, R.id.imgBtnDown);
		assertEquals(Arrays.asList(ev[1][0], ev[1][2]), Arrays.asList(text(w, R.id.lblName), text(w, R.id.lblDate)));
		assertTrue(shows(w, R.id.imgBtnUp, "ic_wd_up.png") && shows(w, R.id.imgBtnDown, "ic_wd_down.png"));
		w = click(2, R.id.imgBtnDown);
		assertEquals(ev[2][0], text(w, R.id.lblName));
		// At the last of three events down is disabled; Widge Position then reads 2, the
		// zero-based index of that third event.
		assertTrue(shows(w, R.id.imgBtnUp, "ic_wd_up.png") && shows(w, R.id.imgBtnDown, "ic_wd_down_dis.png"));
		global._loadsettings(main.processBA, false);
		assertEquals("2", global._appsettings._getkeyvalue("Widge Position"));
		w = click(2, R.id.imgBtnUp);
		// Up steps back one, to the second event.
		assertEquals(ev[1][0], text(w, R.id.lblName));
	}
	/**
	 * Gives the date's month and day in this year, or in next year when that day has passed, with
	 * today counting as this year: checked after 1 June, 1990-06-01 becomes 1 June of next year.
	 */
	static LocalDate next(LocalDate d) {
		LocalDate t = d.withYear(LocalDate.now().getYear());
		return t.isBefore(LocalDate.now()) ? t.plusYears(1) : t;
	}
}
