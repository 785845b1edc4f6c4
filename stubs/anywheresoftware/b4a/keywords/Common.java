// Stand-in for the B4A runtime's Common keywords: the built-in subs and constants that generated
// code calls (dialogs, toasts, units, bitmaps, starting activities and scheduled services, dates).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Density is fixed at 1 in this stub, unlike B4A, where it gives the device's scale (its dpi /
	 * 160).
	 */
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}
	/** Shows a modal message box and returns the DialogResponse of the pressed button. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		// The icon argument is never set on the dialog in this stub, unlike B4A's Msgbox2, which
		// shows it in the dialog.
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().activity).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		anywheresoftware.b4a.Msgbox.waitForDialog(b.create());
		return result[0];
	}
	public static void DoEvents() {
		anywheresoftware.b4a.Msgbox.runDueMessages();
	}
	public static int DipToCurrent(int length) {
		return Math.round(length * BALayout.getDeviceScale());
	}
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}
	public static class LayoutValues {
		private final DisplayMetrics metrics;

		LayoutValues(DisplayMetrics metrics) {
			this.metrics = metrics;
		}
		/** The screen's diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
		}
	}
	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}
	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper bw = new BitmapWrapper();
		bw.Initialize(dir, fileName);
		return bw;
	}
	/** Loads a bitmap, subsampled by a power of two while it stays at least maxWidth x maxHeight. */
	public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		decode(dir, fileName, o);
		o.inJustDecodeBounds = false;
		o.inSampleSize = 1;
		while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
			o.inSampleSize *= 2;
		BitmapWrapper bw = new BitmapWrapper();
		bw.setObject(decode(dir, fileName, o));
		return bw;
	}
	private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws java.io.IOException {
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
			return BitmapFactory.decodeStream(in, null, o);
		}
	}
	/** Starts an activity given as an Intent or as its class. */
	public static void StartActivity(BA ba, Object activity) {
		BA a = ba.getActivityBA();
		Context c = a != null ? a.activity : ba.context;
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}
	/** Schedules the service, through its nested _BR receiver, to start at the given time. */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		alarmManager(ba).set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, serviceAlarm(ba, service));
	}
	public static void CancelScheduledService(BA ba, Object service) throws ClassNotFoundException {
		alarmManager(ba).cancel(serviceAlarm(ba, service));
	}
	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.stopService(new Intent(ba.context, serviceClass(ba, service)));
	}
	private static AlarmManager alarmManager(BA ba) {
		return (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
	}
	private static Class<?> serviceClass(BA ba, Object service) throws ClassNotFoundException {
		return "".equals(service) ? Class.forName(ba.className) : (Class<?>) service;
	}
	private static PendingIntent serviceAlarm(BA ba, Object service) throws ClassNotFoundException {
		Class<?> cls = serviceClass(ba, service);
		Intent i = new Intent(ba.context, Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR"));
		return PendingIntent.getBroadcast(ba.context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}
	public static class Colors {
		public static final int White = android.graphics.Color.WHITE;
		public static final int Transparent = android.graphics.Color.TRANSPARENT;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}
	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int FILL = android.view.Gravity.FILL;
		public static final int TOP = android.view.Gravity.TOP;
		public static final int BOTTOM = android.view.Gravity.BOTTOM;
	}
	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
		public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}
	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}
	/** Dates are ticks: milliseconds since 1970, read in the device's time zone. */
	public static class DateTime {
		public static final long TicksPerDay = 86400000L;
		private static String dateFormat = "MM/dd/yyyy";
		private static String timeFormat = "HH:mm:ss";

		public static long getNow() {
			return System.currentTimeMillis();
		}
		private static int get(long ticks, int field) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(field);
		}
		public static int GetYear(long ticks) {
			return get(ticks, Calendar.YEAR);
		}
		public static int GetMonth(long ticks) {
			return get(ticks, Calendar.MONTH) + 1;
		}
		public static int GetDayOfMonth(long ticks) {
			return get(ticks, Calendar.DAY_OF_MONTH);
		}
		public static int GetHour(long ticks) {
			return get(ticks, Calendar.HOUR_OF_DAY);
		}
		public static int GetMinute(long ticks) {
			return get(ticks, Calendar.MINUTE);
		}
		public static int GetSecond(long ticks) {
			return get(ticks, Calendar.SECOND);
		}
		public static String getDateFormat() {
			return dateFormat;
		}
		public static void setDateFormat(String format) {
			dateFormat = format;
		}
		public static String getTimeFormat() {
			return timeFormat;
		}
		public static void setTimeFormat(String format) {
			timeFormat = format;
		}
		public static String Date(long ticks) {
			return new SimpleDateFormat(dateFormat, BA.cul).format(new java.util.Date(ticks));
		}
		public static String Time(long ticks) {
			return new SimpleDateFormat(timeFormat, BA.cul).format(new java.util.Date(ticks));
		}
		/** Parses a time of day in TimeFormat and returns it on today's date. */
		public static long TimeParse(String time) throws java.text.ParseException {
			Calendar t = Calendar.getInstance();
			t.setTime(new SimpleDateFormat(timeFormat, BA.cul).parse(time));
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(getNow());
			c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
			c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
			c.set(Calendar.SECOND, t.get(Calendar.SECOND));
			c.set(Calendar.MILLISECOND, 0);
			return c.getTimeInMillis();
		}
	}
}
