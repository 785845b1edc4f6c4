// Stand-in for the AdvancedNotification library: a Notification.Builder posted on a "reminders"
// channel (on Android 8+) made for its sound and vibration.
package barxdroid.advancednotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class AdvancedNotification {
	private static final String CHANNEL = "reminders";
	private Notification.Builder builder;
	private int defaults;
	private boolean noClear;
	private long[] pattern;

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	public void Initialize() {
		builder = new Notification.Builder(BA.applicationContext);
	}
	public void setAlertOnce(boolean once) {
		builder.setOnlyAlertOnce(once);
	}
	/** The app drawable of that name. */
	public void setIcon(String name) {
		Context c = BA.applicationContext;
		builder.setSmallIcon(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
	}
	/** A tap opens the activity class with the extra "Notification_Tag" = tag. */
	public void SetInfo2(BA ba, String title, String body, String tag, Object activity) {
		Intent i = new Intent(ba.context, (Class<?>) activity).putExtra("Notification_Tag", tag);
		builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(ba.context,
				tag.hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}
	public void setTickerText(String text) {
		builder.setTicker(text);
	}
	/** The default sound. */
	public void setSound(boolean on) {
		defaults = on ? defaults | Notification.DEFAULT_SOUND : defaults & ~Notification.DEFAULT_SOUND;
	}
	/** The default vibration. */
	public void setVibrate(boolean on) {
		defaults = on ? defaults | Notification.DEFAULT_VIBRATE : defaults & ~Notification.DEFAULT_VIBRATE;
	}
	/** Vibrates with this pattern instead of the default one. */
	public void SetCustomVibrate(long[] pattern) {
		setVibrate(false);
		builder.setVibrate(this.pattern = pattern);
	}
	public void setAutoCancel(boolean on) {
		builder.setAutoCancel(on);
	}
	public void setNoClear(boolean on) {
		noClear = on;
	}
	/** On Android 8+ only the channel sets sound and vibration: one channel per combination. */
	public void Notify(int id) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			boolean sound = (defaults & Notification.DEFAULT_SOUND) != 0, vibrate = pattern != null || (defaults & Notification.DEFAULT_VIBRATE) != 0;
			NotificationChannel c = new NotificationChannel(CHANNEL + (sound ? "_sound" : "") + (vibrate ? "_vibrate" : ""), "Reminders", NotificationManager.IMPORTANCE_DEFAULT);
			if (!sound)
				c.setSound(null, null);
			c.enableVibration(vibrate);
			c.setVibrationPattern(pattern);
			manager().createNotificationChannel(c);
			builder.setChannelId(c.getId());
		}
		Notification n = builder.setDefaults(defaults).build();
		if (noClear)
			n.flags |= Notification.FLAG_NO_CLEAR;
		manager().notify(id, n);
	}
}
