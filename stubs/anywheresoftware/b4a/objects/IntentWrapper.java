// Stand-in for the B4A runtime's IntentWrapper: an android Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public final String ACTION_VIEW = Intent.ACTION_VIEW;
	public final String ACTION_SEND = Intent.ACTION_SEND;

	/** An empty uri means no data. */
	public void Initialize(String action, String uri) {
		setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}
	public void SetType(String type) {
		getObject().setType(type);
	}
	/** The extras keep the value's own type, so a String is a string extra. */
	public void PutExtra(String name, Object value) {
		getObject().putExtra(name, (Serializable) value);
	}
	/** Replaces the intent by a chooser for it with the given title. */
	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
