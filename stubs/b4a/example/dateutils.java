// Stand-in for the b4a.example.dateutils library module (a B4A code module, so all static):
// dates and periods computed with java.util.Calendar in the default time zone.
package b4a.example;

import java.util.Calendar;

import anywheresoftware.b4a.BA;

public class dateutils {
	/**
	 * Unlike DateUtils' Period, this one has no Minutes or Seconds fields.
	 */
	public static class _period {
		public int Days;
		public int Hours;
	}

	/** Ticks of local midnight of the date (month 1-12). */
	public static long _setdate(BA ba, int year, int month, int day) {
		return _setdateandtime(ba, year, month, day, 0, 0, 0);
	}
	public static long _setdateandtime(BA ba, int year, int month, int day, int hour, int minute, int second) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, minute, second);
		return c.getTimeInMillis();
	}
	/** Whole calendar days from start to end (a DST day counts as one day) and the hours left over. */
	public static _period _periodbetweenindays(BA ba, long start, long end) {
		_period p = new _period();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(start);
		while (true) {
			c.add(Calendar.DATE, 1);
			if (c.getTimeInMillis() > end)
				break;
			p.Days++;
		}
		c.add(Calendar.DATE, -1);
		p.Hours = (int) ((end - c.getTimeInMillis()) / 3600000);
		return p;
	}
	public static String _process_globals() {
		return "";
	}
}
