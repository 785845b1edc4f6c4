/*
 * Shows a fixed About screen through the BA runtime's activity lifecycle. onCreate builds a bare
 * layout and polls until it has a size, and only then does afterFirstLayout create the activity BA
 * and raise globals, activity_create and activity_resume, which reach the static subs below
 * through mostCurrent. _activity_create lays out the action bar panel, the icon and the name and
 * version labels top-down, placing each from the one above it. _createactionbar fills the bar with
 * a Back button whose click finishes the screen. Static fields keep the process BA, the current
 * instance and the first-run flag across instances.
 */
package com.at.birthday.alarm;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.ref.WeakReference;

/**
 * About screen: the app's icon, name and version under the action bar, with a Back button.
 */
public class aabout extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs use. onCreate and onResume set it and onPause
	 * clears it, so posted runnables check it before touching views.
	 */
	public static aabout mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first create event has run in this process. While it is true, onCreate
	 * builds processBA, and the flag reaches _activity_create as its firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    anywheresoftware.b4a.objects.ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set when a pause is not a finish. A later onCreate that is not the first finishes that older
     * instance, and onDestroy clears the field.
     */
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.aabout");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (aabout).");
				previous.finish();
			}
		}
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Event subs place views by the layout's width and height, so they must wait until the
        // layout has been measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been laid out yet, so the check is retried
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the params to the measured size fixes the root layout at that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was awaited; only the current
        // one raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.birthday.alarm", "com.at.birthday.alarm.aabout");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals come first and activity globals second, because _activity_create uses
        // the wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (aabout) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The check is repeated after the create event, so resume is raised only if this instance
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (aabout) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return aabout.class;
	}
	@Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the keypress sub consumes the key. False passes it on to
			// the default handling, such as Back closing the screen.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the first layout never completed. In that case no create event was
        // raised, so no pause is raised either.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (aabout) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises the resume
        // itself. Later resumes post it so that it runs after the current message.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Drops the resume when another instance became current or this one paused before the
            // message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (aabout) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
    try {
        // The process globals live in the main class of the app's package and are reached by
        // reflection; any failure there is rethrown unchecked.
        Class<?> pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
        pc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
				throw new RuntimeException(e);
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.at.birthday.alarm.global _global = null;
public com.at.birthday.alarm.moddrawables _moddrawables = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.birthday.alarm.clsactionbar _ab = null;
public static String  _globals() throws Exception{
// Each new activity instance gets fresh wrappers, set on mostCurrent because the subs are static.
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.birthday.alarm.clsactionbar();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblversion = null;
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._activity.setBackground(mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),(int) (0)).getObject());
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
// The bar panel is added before _createactionbar runs, because that sub reads the panel's height
// as the button size.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_createactionbar();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The icon fills the band from 80 to 176 dip below the top, centred across the full width.
mostCurrent._activity.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)));
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setText((Object)(mostCurrent._global._app_name));
_lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_lblname.setTextSize((float) (24));
_lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Each label's top follows the view above it: the name starts 10 dip under the icon, at 80 + 96 +
// 10 = 186 dip, and the version at 186 + 40 = 226 dip.
mostCurrent._activity.AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_img.getTop()+_img.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblversion = new anywheresoftware.b4a.objects.LabelWrapper();
_lblversion.Initialize(mostCurrent.activityBA,"");
_lblversion.setText((Object)(mostCurrent._global._app_version));
_lblversion.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_lblversion.setTextSize((float) (16));
_lblversion.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(_lblversion.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_lblname.getTop()+_lblname.getHeight()),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _createactionbar() throws Exception{
// The button size comes from the panel height of 50 dip; at a density of 2 that is 100 px.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),getObject());
mostCurrent._ab._setbackground(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject());
// Title and subtitle start one bar height plus 5 dip from the left, clear of the square Back
// button; at density 2 that is 100 + 10 = 110 px.
mostCurrent._ab._title.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._title.setText((Object)(mostCurrent._global._app_name));
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._subtitle.setText((Object)("About"));
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (18));
mostCurrent._ab._subtitle.setTextSize((float) (14));
// Side 1 makes this the first left button, at left 0 with 5 dip padding. Its click raises
// Home_Click, handled by _home_click, and no long-click sub is set.
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_back.png").getObject()),"",(byte) (5),(short) (1),"Home_Click","");
return "";
}
public static String  _home_click(com.at.birthday.alarm.clsactionbar _actionbar,anywheresoftware.b4a.objects.ConcreteViewWrapper _buttonview) throws Exception{
// Finishing makes onPause see isFinishing as true, so this instance is not remembered in
// previousOne.
mostCurrent._activity.Finish();
return "";
}
/**
 * Nothing is saved on pause, because every create rebuilds all views.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
