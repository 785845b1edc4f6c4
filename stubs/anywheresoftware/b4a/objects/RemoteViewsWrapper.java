// Stand-in for the B4A runtime's RemoteViewsWrapper: the home-screen widget of a service. Views
// are named by their layout ids; clicks and widget broadcasts reach the service's nested _BR
// receiver, which starts the service, whose HandleWidgetEvents raises the subs.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class RemoteViewsWrapper {
	private static final String CLICK = "b4a_widget_click";
	private RemoteViews original, views;
	private String eventName;

	/** Each view of the app's R.id that has a "<name>_click" sub sends a click to the receiver. */
	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) throws Exception {
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		Context c = ba.context;
		rv.original = new RemoteViews(c.getPackageName(), layoutId);
		rv.eventName = eventName.toLowerCase(BA.cul);
		for (Field f : Class.forName(c.getPackageName() + ".R$id").getFields()) {
			String view = f.getName().toLowerCase(BA.cul);
			if (ba.subExists(view + "_click")) {
				Intent i = new Intent().setComponent(receiver(ba)).putExtra(CLICK, view);
				rv.original.setOnClickPendingIntent(f.getInt(null), PendingIntent.getBroadcast(c, f.getInt(null), i,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			}
		}
		rv.views = rv.original.clone();
		return rv;
	}
	/** The service's nested receiver, e.g. com.x.widgetservice$widgetservice_BR. */
	private static ComponentName receiver(BA ba) {
		String cls = ba.className;
		return new ComponentName(ba.context, cls + "$" + cls.substring(cls.lastIndexOf('.') + 1) + "_BR");
	}
	private static int id(BA ba, String viewName) {
		return ba.context.getResources().getIdentifier(viewName, "id", ba.context.getPackageName());
	}
	public void SetImage(BA ba, String viewName, Bitmap bitmap) {
		views.setImageViewBitmap(id(ba, viewName), bitmap);
	}
	public void SetText(BA ba, String viewName, String text) {
		views.setTextViewText(id(ba, viewName), text);
	}
	/** Sends the views set since the last update (the click intents included), then starts anew. */
	public void UpdateWidget(BA ba) {
		AppWidgetManager m = AppWidgetManager.getInstance(ba.context);
		m.updateAppWidget(m.getAppWidgetIds(receiver(ba)), views);
		views = original.clone();
	}
	/** Raises "<view>_click", "<event>_requestupdate" or "<event>_disabled"; false for other intents. */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		String view = intent.getStringExtra(CLICK), action = intent.getAction();
		if (view != null)
			ba.raiseEvent(this, view + "_click");
		else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action))
			ba.raiseEvent(this, eventName + "_requestupdate");
		else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action))
			ba.raiseEvent(this, eventName + "_disabled");
		else
			return false;
		return true;
	}
}
