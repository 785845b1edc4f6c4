// Stand-in for the B4A Phone library: keyboard, system settings, browser intent, phone ids and
// the content chooser, on android's own classes.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
	public void HideKeyboard(ActivityWrapper activity) {
		InputMethodManager imm = (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
	}
	/** A Settings.Secure value (such as android_id), else a Settings.System one. */
	public String GetSettings(String name) {
		ContentResolver cr = BA.applicationContext.getContentResolver();
		String value = Settings.Secure.getString(cr, name);
		return value != null ? value : Settings.System.getString(cr, name);
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	/** The ids need READ_PHONE_STATE; without it, or when there is none, they are "". */
	public static class PhoneId {
		private String id(boolean sim) {
			try {
				TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
				String id = sim ? tm.getSimSerialNumber() : tm.getDeviceId();
				return id == null ? "" : id;
			} catch (SecurityException e) {
				return "";
			}
		}
		public String GetDeviceId() {
			return id(false);
		}
		public String GetSimSerialNumber() {
			return id(true);
		}
	}

	/**
	 * Lets the user pick content of a mime type; raises "<event>_result"(success, dir, fileName)
	 * with dir "ContentDir" and fileName the content URI, which File.OpenInput opens.
	 */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}
		public void Show(final BA ba, String mime, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mime);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
					ba.raiseEvent(ContentChooser.this, eventName + "_result", ok, ok ? "ContentDir" : "",
							ok ? data.getData().toString() : "");
				}
			}, Intent.createChooser(i, title));
		}
	}
}
