// Stand-in for Andrew Graham's Dialogs library: modal date and time dialogs (an AlertDialog around
// a DatePicker or TimePicker) that return the DialogResponse of the pressed button.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.util.Calendar;

public class InputDialog {
	/** Shows view in a modal dialog; "" means no such button; back gives BUTTON_NEUTRAL (CANCEL). */
	static int show(View view, String msg, String title, String pos, String cancel, String neg, Bitmap icon) {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(view.getContext()).setTitle(title).setView(view);
		if (msg.length() > 0)
			b.setMessage(msg);
		if (icon != null)
			b.setIcon(new BitmapDrawable(view.getResources(), icon));
		if (pos.length() > 0)
			b.setPositiveButton(pos, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (neg.length() > 0)
			b.setNegativeButton(neg, l);
		Msgbox.waitForDialog(b.create());
		return result[0];
	}

	public static class DateDialog {
		private boolean showCalendar;
		private long ticks;

		public void setShowCalendar(boolean show) {
			showCalendar = show;
		}
		public void setDateTicks(long ticks) {
			this.ticks = ticks;
		}
		public long getDateTicks() {
			return ticks;
		}
		/** On POSITIVE the picked date, at local midnight, becomes DateTicks. */
		public int Show(String msg, String title, String pos, String cancel, String neg, BA ba, Bitmap icon) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			DatePicker dp = new DatePicker(ba.getActivityBA().activity);
			dp.setCalendarViewShown(showCalendar);
			dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			int result = show(dp, msg, title, pos, cancel, neg, icon);
			if (result == DialogInterface.BUTTON_POSITIVE) {
				c.clear();
				c.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
				ticks = c.getTimeInMillis();
			}
			return result;
		}
	}

	public static class TimeDialog {
		private int hour, minute;
		private boolean is24Hours;

		public int getHour() {
			return hour;
		}
		public void setHour(int hour) {
			this.hour = hour;
		}
		public int getMinute() {
			return minute;
		}
		public void setMinute(int minute) {
			this.minute = minute;
		}
		public void setIs24Hours(boolean is24Hours) {
			this.is24Hours = is24Hours;
		}
		/** On POSITIVE the picked time becomes Hour and Minute. */
		public int Show(String msg, String title, String pos, String cancel, String neg, BA ba, Bitmap icon) {
			TimePicker tp = new TimePicker(ba.getActivityBA().activity);
			tp.setIs24HourView(is24Hours);
			tp.setCurrentHour(hour);
			tp.setCurrentMinute(minute);
			int result = show(tp, msg, title, pos, cancel, neg, icon);
			if (result == DialogInterface.BUTTON_POSITIVE) {
				hour = tp.getCurrentHour();
				minute = tp.getCurrentMinute();
			}
			return result;
		}
	}
}
