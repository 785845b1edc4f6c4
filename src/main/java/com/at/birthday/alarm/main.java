/*
 * Runs the home screen of an event reminder app, listing stored birthdays and anniversaries from a
 * SQLite table in a scrolling list with an action bar, an options menu and, in the free build, a
 * banner ad. The Android lifecycle callbacks forward into the B4A runtime through processBA and
 * activityBA, which raise string-named events handled by the static underscore methods further
 * down. Creation is split: onCreate only sets up the layout, and a polled WaitForLayout runnable
 * calls afterFirstLayout once the layout has a size; that method then raises globals,
 * activity_create and activity_resume in that order. The static mostCurrent and _activity fields
 * are the shared state that every event handler reads, so handlers only work while an instance is
 * current.
 */
package com.at.birthday.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import b4a.example.dateutils;

import com.maximus.id.id;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground; set in onCreate and onResume and cleared in onPause,
	 * so every static handler that dereferences it depends on being called while the activity is
	 * active.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so the deferred creation runs at most once per onCreate; onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; decides whether
	 * processBA is built and is passed to the create event as its firstTime flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run every module's process globals only once per process,
     * even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context created on the first onCreate and reused by later instances;
	 * all events are raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime context, created only after the first layout pass; onResume uses its
     * null value to tell that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries collected during activity_create and turned into real menu items in
     * onCreateOptionsMenu; stays null when no entry was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing, so the next onCreate can
     * finish it and keep a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.birthday.alarm.clsactionbar _ab = null;
public com.at.birthday.alarm.customlistview _mainsv = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Position of the list row last opened with a normal click; static, so it outlives the activity
 * instance, and reset to 0 in _globals.
 */
public static long _nlastviewedindex = 0L;
public b4a.example.dateutils _dateutils = null;
public com.at.birthday.alarm.utils _utils = null;
public com.at.birthday.alarm.global _global = null;
public com.at.birthday.alarm.aabout _aabout = null;
public com.at.birthday.alarm.widgetservice _widgetservice = null;
public com.at.birthday.alarm.birthdayreminder _birthdayreminder = null;
public com.at.birthday.alarm.viewsettings _viewsettings = null;
public com.at.birthday.alarm.todayseventrefresher _todayseventrefresher = null;
public com.at.birthday.alarm.dbutils _dbutils = null;
public com.at.birthday.alarm.vieweventedit _vieweventedit = null;
public com.at.birthday.alarm.todaysevent _todaysevent = null;
public com.at.birthday.alarm.mainrefresher _mainrefresher = null;
public com.at.birthday.alarm.moddrawables _moddrawables = null;
public com.at.birthday.alarm.vieweventinfo _vieweventinfo = null;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Only the first creation in a process builds processBA and loads the handler table; later
	// creations reuse it and instead finish an older paused instance that is still alive.
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.main");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (main).");
			p.finish();
		}
	}
	getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
	mostCurrent = this;
	// Clears the stale activity context link until afterFirstLayout installs the new one.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
	// Creation continues asynchronously: the runtime events need the real layout size, which is
	// only known after Android has measured the view.
	BA.handler.postDelayed(new WaitForLayout(), 5);
}
// Polls until the layout has been measured, then finishes the activity creation.
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means no layout pass yet, so the check is retried every 5 ms.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Freezes the measured size into the layout params so views later added with absolute
		// positions use these dimensions.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // A newer instance may have become current while this one waited for layout; only the current
    // one finishes creation.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.at.birthday.alarm", "com.at.birthday.alarm.main");
    
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode the create event is raised with the contexts first and the activity wrapper is
    // reinitialized before the normal path continues.
    if (BA.isShellModeRuntimeCheck(processBA)) {

		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.at.birthday.alarm.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals must exist before the per-activity globals, and both before activity_create,
    // whose handler uses the wrappers created in _globals.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create can reach onPause, which clears mostCurrent; in that case the resume event
	// is not raised here and onResume's posted message raises it later.
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (main) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Reflection calls invalidateOptionsMenu only on API 11 and later, so the menu is rebuilt from
    // the items added during activity_create.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when a handler for
            // activity_actionbarhomeclick exists; failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
	// Returning false with no collected items tells Android not to show an options menu.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
		// On API 11 and later, items flagged addToBar are shown in the bar by passing the flag
		// value 1 to setShowAsAction through reflection.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Event names are lowercased with the runtime culture so that, for example, mnuSettings
		// raises mnusettings_click, matching the static handler _mnusettings_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed item id is the one handled as the action bar home click; all other ids go to the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * One listener per menu item keeps its event name and raises "<name>_click" with the item title as
 * sender; returning true marks the click as consumed.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName; 
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Returns the class used as the module reference when starting this activity or binding views
     * to its handlers.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Tri-state caches: null means the handler lookup has not been done yet, after which the
	 * stored result is reused for every key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is answered with true at once and the keypress
			// event is raised in a posted runnable; the runnable finishes the activity itself when
			// the handler does not consume the key.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise the event synchronously; an unconsumed key falls through to the
				// default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; false finishes the
		 * activity for the back key, and for any other key returns false so the caller falls back
		 * to Android's default.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
     public boolean onKeyUp(int keyCode, KeyEvent event)  {
    	// Same lazy handler check as onKeyDown; null or true from activity_keyup consumes the key,
    	// false falls back to the default.
    	if (onKeyUpSubExist == null)
    	onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
            }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest intent instead
		// of the one that created the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no runtime state to
        // pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The UserClosed argument is isFinishing(): true when the activity is really ending, false
        // when it is only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks the activity as not visible for isAnyActivityVisible and
        // stops pending ResumeMessage and creation steps.
        mostCurrent = null;
        // Only an instance that stays alive after pausing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume after onResume returns; the weak reference avoids keeping a replaced
     * activity alive and the run check drops the message if another instance became current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started from here go to the runtime, which routes them to the
		// waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	
/**
 * Raises the per-instance globals event, handled by _globals, which creates fresh view wrappers
 * for this instance.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * True when any of the six listed activities has a current instance, which each one keeps between
 * its resume and pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (aabout.mostCurrent != null);
vis = vis | (viewsettings.mostCurrent != null);
vis = vis | (vieweventedit.mostCurrent != null);
vis = vis | (todaysevent.mostCurrent != null);
vis = vis | (vieweventinfo.mostCurrent != null);
return vis;}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _adspaceheight = 0;
// Settings and the database are loaded first because the first-run check and the list below read
// them.
mostCurrent._global._loadsettings(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
// On the very first run the default settings map is saved, sample events are inserted and the
// first-run flag is cleared and saved, so this block runs once per installation.
if (mostCurrent._global._firsttimecheck(mostCurrent.activityBA)) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = mostCurrent._global._getmapsettings(mostCurrent.activityBA);
mostCurrent._global._savemapsettings(mostCurrent.activityBA,_m);
mostCurrent._global._addsampledates(mostCurrent.activityBA);
mostCurrent._global._setfirsttimetofalse(mostCurrent.activityBA);
mostCurrent._global._savesettings(mostCurrent.activityBA);
 };
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
// The background is a gradient whose two end colours are both white, so the screen is plain white.
mostCurrent._activity.setBackground(mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),(int) (0)).getObject());
// Each second argument is the event prefix; a tap raises the lowercased prefix plus _click,
// handled by the matching _mnu..._click method.
mostCurrent._activity.AddMenuItem("Today's / Upcoming Events","mnuTodaysEvent");
mostCurrent._activity.AddMenuItem("Settings","mnuSettings");
mostCurrent._activity.AddMenuItem("Share App with Friends","mnuSend");
mostCurrent._activity.AddMenuItem("Like Us on Facebook","mnuFB");
mostCurrent._activity.AddMenuItem("About","mnuAbout");
mostCurrent._activity.AddMenuItem("Visit Website","mnuWebsite");
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
// The action bar panel is 50dip high across the full width at the top; it must be added before
// _createactionbar, which sizes the bar from the panel height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_createactionbar();
// Handlers for the list's events use the mainSV prefix, as _mainsv_itemclick and _mainsv_longclick
// below.
mostCurrent._mainsv._initialize(mostCurrent.activityBA,main.getObject(),"mainSV");
// The list starts below the bar and loses 50dip for the bar, plus another 50dip in the free
// version for the ad; at density 2 on a 1600px-high screen that is 1500px paid and 1400px free.
if (mostCurrent._global._free_version) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainsv._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._pnlactionbar.getTop()+mostCurrent._pnlactionbar.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainsv._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._pnlactionbar.getTop()+mostCurrent._pnlactionbar.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 };
// Ad height: 90dip on approximate screen sizes of 6 or more, otherwise 32dip in landscape (100%x
// wider than 100%y) or 50dip in portrait.
if (mostCurrent._global._free_version) { 
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_adspaceheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_adspaceheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_adspaceheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000",mostCurrent._adview1.SIZE_SMART_BANNER);
// The banner is anchored to the bottom edge by placing its top at 100%y minus the chosen ad
// height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adspaceheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_adspaceheight);
mostCurrent._adview1.LoadAd();
 };
return "";
}
/**
 * The ad is paused only if activity_create initialized it, which happens only in the free version.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Pause();
 };
return "";
}
/**
 * Runs on every resume, so the list is rebuilt from the database each time the screen returns,
 * picking up edits made elsewhere.
 */
public static String  _activity_resume() throws Exception{
long _n = 0L;
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Resume();
 };
_loadrecord();
// The setting value is read as text, parsed as a double and compared with 1, with 1 as the
// default, so notifications are scheduled unless the stored value differs.
if ((int)(Double.parseDouble(mostCurrent._global._appsettings._getkeyvalue2("Enable Notification",(Object)(1))))==1) { 
mostCurrent._global._setalarmserviceat(mostCurrent.activityBA);
 };
// one day ahead
_n = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+86400000L);
// The time fields are set to midnight, so the refresher is scheduled at the start of the next day;
// adding 86400000 ms first moves the date one day forward.
_n = mostCurrent._dateutils._setdateandtime(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_n),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_n),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_n),(int) (0),(int) (0),(int) (0));
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.DateTime.Date(_n)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_n));
// The last argument passes False to StartServiceAt, so the start is not requested to wake the
// device.
anywheresoftware.b4a.keywords.Common.StartServiceAt(mostCurrent.activityBA,(Object)(mostCurrent._mainrefresher.getObject()),_n,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _add_click(com.at.birthday.alarm.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
// A record id of 0 is set before opening the editor, while the list handlers pass a real stored
// ID.
mostCurrent._vieweventedit._recid = (long) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vieweventedit.getObject()));
return "";
}
public static String  _btnpanel_click() throws Exception{
return "";
}
public static String  _createactionbar() throws Exception{
// The bar is built inside the pnlactionbar panel, using its height, with this module as the target
// for the button handlers named below.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),main.getObject());
mostCurrent._ab._setbackground(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject());
// Title and subtitle are shifted right by the bar height plus 5dip, so with a 50dip bar the text
// starts at 55dip.
mostCurrent._ab._title.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._title.setText((Object)(mostCurrent._global._app_name));
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._subtitle.setText((Object)("Home"));
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (18));
mostCurrent._ab._subtitle.setTextSize((float) (14));
// The handler names given here connect to _home_click, _home_longclick, _add_click and
// _showmenu_click in this module; only the home button has a long-click handler.
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),"",(byte) (5),(short) (1),"Home_Click","Home_LongClick");
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_add.png").getObject()),"",(byte) (5),(short) (-1),"Add_Click","");
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_menu.png").getObject()),"",(byte) (5),(short) (-1),"ShowMenu_Click","");
return "";
}
/**
 * Builds the placeholder shown when the table has no rows: a 128dip image 70dip from the top and a
 * 60dip hint label below it.
 */
public static String  _createbigaddbutton() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pcontent = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _msg = null;
_pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
_pcontent.Initialize(mostCurrent.activityBA,"");
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BigAdd.png").getObject()));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pcontent.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)));
_msg = new anywheresoftware.b4a.objects.LabelWrapper();
_msg.Initialize(mostCurrent.activityBA,"");
_msg.setText((Object)("Press the + Button on Top Right to Add New Event"));
_msg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_msg.setTextSize((float) (22));
_msg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_msg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pcontent.AddView((android.view.View)(_msg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_img.getTop()+_img.getHeight()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Row height is image plus label plus 70dip, 128+60+70 = 258dip; the value 0 is the marker that
// both list click handlers ignore.
mostCurrent._mainsv._add2(_pcontent,(int) (_img.getHeight()+_msg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (0),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Returns a styled button whose events use the btn prefix, with the given tag and a drawable
 * background passed as Object.
 */
public static anywheresoftware.b4a.objects.ButtonWrapper  _createbutton(String _text,String _tag,Object _bd) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"btn");
_btn.setText((Object)(_text));
_btn.setTag((Object)(_tag));
_btn.setTextSize((float) (18));
_btn.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btn.setBackground((android.graphics.drawable.Drawable)(_bd));
return _btn;
}
/**
 * Builds one 80dip list row for an event and appends it with the record ID as its value, which the
 * click handlers later read back.
 */
public static String  _createpanelitem(String _friendsname,long _eventdateandtime,int _eventtype,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _photo,long _recid) throws Exception{
String _eventtitle = "";
anywheresoftware.b4a.objects.PanelWrapper _pcontent = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _msg = null;
anywheresoftware.b4a.objects.LabelWrapper _msg2 = null;
long _nextbirthday = 0L;
b4a.example.dateutils._period _p = null;
String _s = "";
String _age = "";
anywheresoftware.b4a.objects.LabelWrapper _msg5 = null;
anywheresoftware.b4a.objects.LabelWrapper _msg3 = null;
anywheresoftware.b4a.objects.LabelWrapper _msg4 = null;
_eventtitle = "";
// Event type 0 is shown as Birthday; every other value is shown as Anniversary.
if (_eventtype==0) { 
_eventtitle = "Birthday";
 }else {
_eventtitle = "Anniversary";
 };
_pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
_pcontent.Initialize(mostCurrent.activityBA,"");
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
if (_photo.IsInitialized()) { 
_img.setBitmap((android.graphics.Bitmap)(_photo.getObject()));};
// The photo is only set when a thumbnail was loaded, leaving an empty 60dip square otherwise.
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_pcontent.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_msg = new anywheresoftware.b4a.objects.LabelWrapper();
_msg.Initialize(mostCurrent.activityBA,"");
_msg.setText((Object)(_friendsname));
_msg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_msg.setTextSize((float) (22));
_msg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_pcontent.AddView((android.view.View)(_msg.getObject()),(int) (_img.getLeft()+_img.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_msg2 = new anywheresoftware.b4a.objects.LabelWrapper();
_msg2.Initialize(mostCurrent.activityBA,"");
_msg2.setText((Object)(mostCurrent._global._formatdatetostring(mostCurrent.activityBA,_eventdateandtime)));
_msg2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_msg2.setTextSize((float) (16));
_msg2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The date label overlaps the name label by 3dip: name at 5dip top with 30dip height puts the date
// at 32dip.
_pcontent.AddView((android.view.View)(_msg2.getObject()),_msg.getLeft(),(int) (_msg.getTop()+_msg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_nextbirthday = 0L;
// The countdown is measured from now to the next occurrence of the event, not to the stored
// original date.
_nextbirthday = mostCurrent._global._getnexteventdate(mostCurrent.activityBA,_eventdateandtime);
_p = mostCurrent._dateutils._periodbetweenindays(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_nextbirthday);
anywheresoftware.b4a.keywords.Common.Log("Days Left: "+BA.NumberToString(_p.Days));
anywheresoftware.b4a.keywords.Common.Log("Hours Left: "+BA.NumberToString(_p.Hours));
_s = "";
// Days 0 with no hours left gives Today, Days 0 with hours left gives Tomorrow, otherwise Days
// plus 1 is shown; for example Days 2 and Hours 14 gives "3 days left till Birthday".
if (_p.Days==0 && _p.Hours<=0) { 
_s = _eventtitle+" - Today";
 }else if(_p.Days==0 && _p.Hours>0) { 
_s = _eventtitle+" - Tomorrow";
 }else {
_s = BA.NumberToString(_p.Days+1)+" days left till "+_eventtitle;
 };
_age = "";
// Age is current year minus event year when the next occurrence is still in the current year, else
// one more; for an event 30 years back that is 30 this year or 31 when the next one falls next
// year.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_nextbirthday)) { 
_age = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_eventdateandtime));
 }else {
_age = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_eventdateandtime)+1);
 };
_msg5 = new anywheresoftware.b4a.objects.LabelWrapper();
_msg5.Initialize(mostCurrent.activityBA,"");
_msg5.setText((Object)(_s));
_msg5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_msg5.setTextSize((float) (16));
_msg5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_pcontent.AddView((android.view.View)(_msg5.getObject()),_msg.getLeft(),(int) (_msg2.getTop()+_msg2.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_msg3 = new anywheresoftware.b4a.objects.LabelWrapper();
_msg4 = new anywheresoftware.b4a.objects.LabelWrapper();
_msg3.Initialize(mostCurrent.activityBA,"");
if (_eventtype==0) { 
_msg3.setText((Object)("turns"));
 }else {
_msg3.setText((Object)("year(s)"));
 };
_msg3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_msg3.setTextSize((float) (16));
_msg3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_msg3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The caption and the large age number sit in a 60dip column 10dip from the right edge; with the
// name at 5dip top and 30dip height the caption is at 5dip and the number at 5+20-10 = 15dip.
_pcontent.AddView((android.view.View)(_msg3.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_msg.getTop()+_msg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_msg4.Initialize(mostCurrent.activityBA,"");
_msg4.setText((Object)(_age));
_msg4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_msg4.setTextSize((float) (32));
_msg4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_msg4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pcontent.AddView((android.view.View)(_msg4.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_msg3.getTop()+_msg3.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._mainsv._add2(_pcontent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),_recid,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs each module's process-global initializer once per process, in a fixed order; a failure is
 * rethrown unchecked, which aborts the activity creation.
 */
public static void initializeProcessGlobals() {
	if (processGlobalsRun == false) {
		processGlobalsRun = true;
		try {
			dateutils._process_globals();
			main._process_globals();
			utils._process_globals();
			global._process_globals();
			aabout._process_globals();
			widgetservice._process_globals();
			birthdayreminder._process_globals();
			viewsettings._process_globals();
			todayseventrefresher._process_globals();
			dbutils._process_globals();
			vieweventedit._process_globals();
			todaysevent._process_globals();
			mainrefresher._process_globals();
			moddrawables._process_globals();
			vieweventinfo._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
/**
 * Creates fresh wrappers for the views this instance builds later; activity_create relies on these
 * objects existing.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.birthday.alarm.clsactionbar();
mostCurrent._mainsv = new com.at.birthday.alarm.customlistview();
_nlastviewedindex = 0L;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
public static String  _home_click(com.at.birthday.alarm.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._global._app_name+" :-)",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _home_longclick(com.at.birthday.alarm.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._global._app_name+" :-)",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Rebuilds the whole list: clears it, then adds either the placeholder or one row per table row,
 * ordered by NextNotification compared as an integer so the soonest event comes first.
 */
public static String  _loadrecord() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _n = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _thumbnail = null;
int _month = 0;
int _day = 0;
int _year = 0;
long _eventdate = 0L;
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = mostCurrent._dbutils._execquery(mostCurrent.activityBA,_sql,"SELECT * FROM tblBirthdays ORDER BY CAST(NextNotification AS integer) ASC");
mostCurrent._mainsv._clear();
// An empty table shows the add placeholder instead of rows, which also makes the list non-empty
// for later checks.
if (_cursor1.getRowCount()==0) { 
_createbigaddbutton();
 }else {
{
final int step11 = 1;
final int limit11 = (int) (_cursor1.getRowCount()-1);
_n = (int) (0) ;
// The loop visits positions 0 through row count minus 1; with 3 rows it sets positions 0, 1 and 2.
for (;(step11 > 0 && _n <= limit11) || (step11 < 0 && _n >= limit11) ;_n = ((int)(0 + _n + step11))  ) {
_cursor1.setPosition(_n);
_thumbnail = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
try {
// Each event's photo is read as "<ID>.PNG" from the photo folder and sampled down to the activity
// width by 128 pixels to limit memory.
_thumbnail = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._global._getphotodir(mostCurrent.activityBA),BA.NumberToString(_cursor1.GetLong("ID"))+".PNG",mostCurrent._activity.getWidth(),(int) (128));
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
// no stored photo: fall back to the default thumbnail for the event type
if (_cursor1.GetInt("EventType")==0) { 
_thumbnail = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_user.png",mostCurrent._activity.getWidth(),(int) (128));
 }else {
_thumbnail = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_calendar.png",mostCurrent._activity.getWidth(),(int) (128));
 };
 };
_month = 0;
_month = _cursor1.GetInt("BirthMonth");
anywheresoftware.b4a.keywords.Common.Log("Month: "+BA.NumberToString(_month));
_day = 0;
_day = _cursor1.GetInt("BirthDay");
anywheresoftware.b4a.keywords.Common.Log("Day: "+BA.NumberToString(_day));
_year = 0;
_year = _cursor1.GetInt("BirthYear");
anywheresoftware.b4a.keywords.Common.Log("Year: "+BA.NumberToString(_year));
_eventdate = 0L;
// The event date is rebuilt from separate year, month and day columns rather than read as one
// stored value.
_eventdate = mostCurrent._dateutils._setdate(mostCurrent.activityBA,_year,_month,_day);
_createpanelitem(_cursor1.GetString("FriendsName"),_eventdate,_cursor1.GetInt("EventType"),_thumbnail,_cursor1.GetLong("ID"));
// DoEvents between rows lets queued UI messages run while a long list is being built.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
 };
// The cursor and the connection from _loadsql are closed after the loop.
_cursor1.Close();
_sql.Close();
return "";
}
/**
 * The placeholder row has value 0 and is ignored; any other value is a record ID that opens the
 * editor.
 */
public static String  _mainsv_itemclick(int _index,Object _value) throws Exception{
if (!(_value).equals((Object)(0))) { 
_nlastviewedindex = _index;
mostCurrent._vieweventedit._recid = BA.ObjectToLongNumber(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vieweventedit.getObject()));
 };
return "";
}
/**
 * A long click on a real row offers View, Edit and Delete; the placeholder row with value 0 does
 * nothing.
 */
public static String  _mainsv_longclick(int _index,Object _value) throws Exception{
id _id = null;
anywheresoftware.b4a.objects.collections.List _data = null;
String _eventname = "";
int _returnvalue = 0;
int _answer = 0;
anywheresoftware.b4a.sql.SQL _sql = null;
if ((_value).equals((Object)(0))) { 
 }else {
_id = new id();
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
_data.Add((Object)("View"));
_data.Add((Object)("Edit"));
_data.Add((Object)("Delete"));
_eventname = "";
_eventname = mostCurrent._global._getnamefromid(mostCurrent.activityBA,BA.ObjectToLongNumber(_value));
_returnvalue = 0;
// The chosen list index selects the action: 0 opens the info screen, 1 the editor, 2 asks to
// delete; any other value does nothing.
_returnvalue = _id.InputList1(_data,_eventname,mostCurrent.activityBA);
if (_returnvalue==1) { 
mostCurrent._vieweventedit._recid = BA.ObjectToLongNumber(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vieweventedit.getObject()));
 }else if(_returnvalue==0) { 
mostCurrent._vieweventinfo._recid = BA.ObjectToLongNumber(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vieweventinfo.getObject()));
 }else if(_returnvalue==2) { 
_answer = 0;
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want to delete this event?","Delete "+_eventname,"Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// The row is deleted only after a positive answer in the confirmation dialog.
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
// The DELETE statement is built by appending the row value to the SQL text.
mostCurrent._dbutils._execnonquery(mostCurrent.activityBA,_sql,"DELETE FROM tblBirthdays WHERE ID = "+BA.ObjectToString(_value));
_sql.Close();
// The photo "<ID>.PNG" is deleted from the photo folder, where it was saved and where _loadrecord
// reads it, so it does not stay behind.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._global._getphotodir(mostCurrent.activityBA),BA.ObjectToString(_value)+".PNG");
// The row is removed from the list directly instead of reloading, using the index the list
// supplied with the click.
mostCurrent._mainsv._removeat(_index);
// When the last row is deleted, reloading shows the add placeholder.
if (mostCurrent._mainsv._getsize()==0) { 
_loadrecord();
 };
 };
 };
 };
return "";
}
public static String  _mnuabout_click() throws Exception{
// Each menu handler closes the menu and lets DoEvents process pending UI messages before acting,
// so the menu is gone before the next screen or action starts.
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._aabout.getObject()));
return "";
}
public static String  _mnuexit_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._activity.Finish();
return "";
}
public static String  _mnufb_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._global._openfbapp(mostCurrent.activityBA);
return "";
}
public static String  _mnusend_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
// The shared text combines the app name and its link from the global module, with a chooser title.
mostCurrent._utils._sharetext(mostCurrent.activityBA,"Check Out '"+mostCurrent._global._app_name+"' - "+mostCurrent._global._app_link,"Share Link Via");
return "";
}
public static String  _mnusettings_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._viewsettings.getObject()));
return "";
}
public static String  _mnutodaysevent_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._todaysevent.getObject()));
return "";
}
public static String  _mnuwebsite_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._global._visitauthorpage(mostCurrent.activityBA);
return "";
}
/**
 * This module keeps no process-wide variables, so its process initializer has nothing to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _showmenu_click(com.at.birthday.alarm.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
// The menu is opened from the action bar's menu button, showing the items collected during
// activity_create.
mostCurrent._activity.OpenMenu();
return "";
}
}
