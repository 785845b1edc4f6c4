package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Covers a first start answered Yes. Three sample events appear with days-left counts in ascending
 * order, and every row has a thumbnail. The config file records that the first start is done along
 * with the default notification settings, and the layout stacks action bar, list and ad strip. A
 * second start must show no new dialog yet still list the same three events.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@Test
	public void firstStartLoadsSampleDataSavesDefaultsAndAsksOnce() throws Exception {
		main m = AppRun.start(main.class, null, "Yes");
		List<String> t = AppRun.texts(m.getWindow().getDecorView());
		assertTrue(t.toString(), t.containsAll(Arrays.asList("Birthday #1", "Jun 01, 1990", "Anniversary #1", "Apr 01, 2002", "Birthday #2", "Mar 25, 1994")));
		assertEquals(t.toString(), 3, AppRun.daysLeft(t).size());
		// Comparing with a sorted copy checks that rows come in ascending order of days left.
		assertEquals(t.toString(), AppRun.daysLeft(t).stream().sorted().toList(), AppRun.daysLeft(t));
		// each row shows its default thumbnail
		android.view.ViewGroup rows = m._mainsv._sv.getPanel().getObject();
		for (int i = 0; i < rows.getChildCount(); i++)
			assertNotNull(((ImageView) ((android.view.ViewGroup) rows.getChildAt(i)).getChildAt(0)).getDrawable());
		Properties cfg = new Properties();
		try (java.io.FileInputStream in = new java.io.FileInputStream(new java.io.File(m.getFilesDir(), "bday_remind.cfg"))) {
			cfg.load(in);
		}
		assertEquals("0", cfg.getProperty("First Time"));
		for (String k : new String[] {"Enable Notification", "Enable Sound", "Enable Vibrate"})
			assertEquals("1", cfg.getProperty(k));
		assertEquals("12:00 AM", cfg.getProperty("Alarm Time"));
		assertEquals("0", cfg.getProperty("Notify Before"));
		assertEquals("1", cfg.getProperty("Days Before"));
		// free version: the ad strip at the bottom, the list between the action bar and the strip
		View ad = m._adview1.getObject(), list = m._mainsv._asview().getObject();
		assertEquals("Ad", ((TextView) ad).getText().toString());
		// The strip's bottom equals the layout height, so it sits at the screen's end; the list
		// starts right under the action bar and must end at or above the strip.
		assertEquals(m.layout.getHeight(), ad.getBottom());
		assertEquals(m._pnlactionbar.getHeight(), list.getTop());
		assertTrue(list.getBottom() <= ad.getTop());
		// a second start asks nothing
		m.finish();
		// The first start's dialog is kept, so an unchanged latest dialog after the second start
		// proves no new one was shown.
		android.app.Dialog question = ShadowDialog.getLatestDialog();
		main again = AppRun.start(main.class, null);
		assertEquals(question, ShadowDialog.getLatestDialog());
		assertEquals(3, AppRun.daysLeft(AppRun.texts(again.getWindow().getDecorView())).size());
	}
}
