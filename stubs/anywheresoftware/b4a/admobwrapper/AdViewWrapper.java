// Stand-in for the AdMob banner (AdViewWrapper): an ad service, so this is a PLAIN view, a grey
// strip reading "Ad", with no ad SDK behind it; loading, pausing and resuming do nothing.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public final Object SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		TextView tv = new TextView(ba.context);
		tv.setText("Ad");
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundColor(Color.LTGRAY);
		setObject(tv);
	}
	/**
	 * Requests no ad here, unlike AdMob.
	 */
	public void LoadAd() {
	}
	public void Pause() {
	}
	public void Resume() {
	}
}
