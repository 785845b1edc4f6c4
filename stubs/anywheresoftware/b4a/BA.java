// Stand-in for the B4A runtime's BA (not served by any registry): the per-module context that
// holds the module's subs and raises events by calling its static "_" + event methods.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public static String packageName;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final String className;
	public final SharedProcessBA sharedProcessBA;
	public Service service;
	public HashMap<String, Method> htSubs;
	private boolean activityPaused = true;
	private Exception lastException;
	private IOnActivityResult onActivityResult;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}
	/** Receives the result of an activity started with startActivityForResult. */
	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		if (context != null)
			applicationContext = context.getApplicationContext();
		BA.packageName = packageName;
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
	}
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}
	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	/**
	 * This stub ignores allowDuringPause, throwErrorIfMissingSub and the paused flag, so a sub
	 * runs even while its activity is paused and a missing sub just gives null. The B4A runtime
	 * skips events while the activity is paused unless allowDuringPause is set, and throws for a
	 * missing sub when throwErrorIfMissingSub is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method m = htSubs.get(event.toLowerCase(cul));
		if (m == null)
			return null;
		try {
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	/** The BA of the module's visible activity: this one, or the one that shares its process BA. */
	public BA getActivityBA() {
		if (activity != null)
			return this;
		WeakReference<BA> w = sharedProcessBA.activityBA;
		return w == null ? null : w.get();
	}
	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		BA p = processBA == null ? this : processBA;
		p.onActivityResult = callback;
		getActivityBA().activity.startActivityForResult(intent, 1);
	}
	/** The result is passed on a later turn of the looper, once the activity has resumed. */
	public void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
		final IOnActivityResult callback = onActivityResult;
		onActivityResult = null;
		if (callback != null)
			handler.post(new Runnable() {
				public void run() {
					callback.ResultArrived(resultCode, intent);
				}
			});
	}
	public void setActivityPaused(boolean value) {
		activityPaused = value;
	}
	public void setLastException(Exception e) {
		lastException = e;
	}
	public Exception getLastException() {
		return (processBA == null ? this : processBA).lastException;
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}
	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
	public static String NumberToString(long value) {
		return String.valueOf(value);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}
	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return (long) Double.parseDouble(String.valueOf(o));
	}
	public static <E extends Enum<E>> E getEnumFromString(Class<E> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
