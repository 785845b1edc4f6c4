package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@Test
	public void firstStartWithSampleDataListsThemSoonestFirst() throws Exception {
		main m = AppRun.start(main.class, null, "Yes");
		List<String> t = AppRun.texts(m.getWindow().getDecorView());
		assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("Birthday #1", "Jun 01, 1990", "Anniversary #1", "Apr 01, 2002", "Birthday #2", "Mar 25, 1994")));
		assertTrue(t.toString(), AppRun.daysLeft(t).equals(AppRun.daysLeft(t).stream().sorted().toList()));
		assertEquals("0", global._appsettings._getkeyvalue("First Time"));
	}
}
