/*
 * Hosts the BA event subs for one screen and drives them from the Android activity lifecycle.
 * onCreate installs an empty BALayout and polls every 5 ms until it has a real width.
 * afterFirstLayout then builds activityBA, runs the globals and raises activity_create followed by
 * activity_resume. _activity_create builds the action bar and a scroll view that holds the
 * EventInfoRead layout. Each resume calls _loadrecord, which reads the row whose ID equals the
 * static _recid and fills the labels and the picture. The static subs reach this instance's views
 * through mostCurrent, which stays null from pause until the next resume.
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
 * Read-only screen of one event (_recid): its picture, name, date, type and notes, from the EventInfoRead layout.
 */
public class vieweventinfo extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on; it is set in onCreate and onResume and cleared in
	 * onPause.
	 */
	public static vieweventinfo mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; it is reset on each onCreate, so
	 * only one WaitForLayout chain finishes per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to that sub
	 * as its first-time flag.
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
     * A paused but unfinished instance. A later onCreate finishes it so that two copies of the
     * screen do not stack; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists; null means the lookup has not run yet.
     */
    private Boolean onKeySubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On the first launch in the process, the shared processBA is created and the device
		// density is recorded for dip conversions.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.vieweventinfo");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// The reference is weak, so the old instance may already be collected; it is finished
			// only if it is still alive and is not this instance.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (vieweventinfo).");
				previous.finish();
			}
		}
        // The title bar is removed here, which is before setContentView; Android rejects
        // requestFeature after content has been set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // The shared reference is cleared until afterFirstLayout builds the new activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout sizes are not known during onCreate, so the setup that needs them waits for
        // WaitForLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet; the check is repeated 5 ms
			// later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is fixed into the layout params so that later views are placed
			// against constant dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips the setup if a newer instance has replaced this one while the layout was being
        // measured.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.birthday.alarm", "com.at.birthday.alarm.vieweventinfo");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter restarts for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The process globals run before this screen's globals, because activity_create depends on
        // both.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (vieweventinfo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one; in that case the resume
		// event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vieweventinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return vieweventinfo.class;
	}
	@Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The sub lookup runs only on the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// The key is consumed when the sub returns true or returns nothing (null). Only false
			// passes the key on to the default handling, for example Back finishing the screen.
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
        // _activity is null until afterFirstLayout has run, so a pause before then raises no
        // events.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (vieweventinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that pending ResumeMessage or WaitForLayout runs ignore this paused instance.
        mostCurrent = null;
        // A pause that is not a finish keeps the instance as previousOne, and the next onCreate
        // finishes it.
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
        // When activityBA is still null, afterFirstLayout has not run yet and will raise the first
        // resume itself, so no message is posted.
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
            // Drops the message if the activity was paused or replaced between the post and this
            // run.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (vieweventinfo) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results from launched activities are passed to the BA runtime, which routes them to the
        // waiting sub.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
    try {
        Class<?> pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
        pc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
				throw new RuntimeException(e);
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.at.birthday.alarm.global _global = null;
public com.at.birthday.alarm.moddrawables _moddrawables = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.birthday.alarm.clsactionbar _ab = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgavatar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltype = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnotes = null;
/**
 * Row ID of the event to show; it is static so that it can be set before the screen starts and
 * still hold on each resume.
 */
public static long _recid = 0L;
public static String  _globals() throws Exception{
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.birthday.alarm.clsactionbar();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._imgavatar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltype = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnotes = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._activity.setBackground(mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),(int) (0)).getObject());
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
// Action bar: full width and 50dip tall at the top; the scroll view below starts at 50dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_createactionbar();
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
// The scroll view fills the rest of the screen: its height is the activity height minus the 50dip
// bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._sv.getPanel().LoadLayout("EventInfoRead",mostCurrent.activityBA);
// The inner panel ends at the bottom of the notes label, so scrolling stops there. For example, a
// label with top 400 and height 60 gives a panel 460 px tall.
mostCurrent._sv.getPanel().setHeight((int) (mostCurrent._lblnotes.getTop()+mostCurrent._lblnotes.getHeight()));
return "";
}
public static String  _activity_resume() throws Exception{
_loadrecord();
return "";
}
public static String  _loadrecord() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _eventtype = 0;
long _eventdate = 0L;
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
// The ID is passed as a bound parameter, converted to text, instead of being joined into the SQL.
_cur = _sql.ExecQuery2("SELECT * FROM tblBirthdays WHERE ID = ?",new String[]{BA.NumberToString(_recid)});
// When no row matches, the views keep whatever text and image they already had.
if (_cur.getRowCount()!=0) { 
_cur.setPosition((int) (0));
_eventtype = _cur.GetInt("EventType");
_eventdate = mostCurrent._dateutils._setdate(mostCurrent.activityBA,_cur.GetInt("BirthYear"),_cur.GetInt("BirthMonth"),_cur.GetInt("BirthDay"));
mostCurrent._lblname.setText((Object)(_cur.GetString("FriendsName")));
mostCurrent._lbldate.setText((Object)(mostCurrent._global._formatdatetostring(mostCurrent.activityBA,_eventdate)));
// Type 0 is shown as Birthday; every other value is shown as Anniversary.
if (_eventtype==0) { 
mostCurrent._lbltype.setText((Object)("Birthday"));
 }else {
mostCurrent._lbltype.setText((Object)("Anniversary"));
 };
mostCurrent._lblnotes.setText((Object)(_cur.GetString("Notes")));
try {
// The photo file is named after the row ID: for example, _recid 42 loads 42.PNG from the photo
// directory, sampled down to the size of the image view.
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._global._getphotodir(mostCurrent.activityBA),BA.NumberToString(_recid)+".PNG",mostCurrent._imgavatar.getWidth(),mostCurrent._imgavatar.getHeight()).getObject()));
 } 
       catch (Exception e) {
			// Any load failure, such as a missing file, is recorded, and a default asset chosen by
			// event type is shown instead.
			processBA.setLastException(e);
if (_eventtype==0) { 
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_user.png").getObject()));
 }else {
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_calendar.png").getObject()));
 };
 };
 };
// The cursor is closed before the database, on both the found and the not-found path.
_cur.Close();
_sql.Close();
return "";
}
public static String  _createactionbar() throws Exception{
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),getObject());
mostCurrent._ab._setbackground(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject());
// The title starts past a space as wide as the bar is tall, plus 5dip; the subtitle uses the same
// offset so the two texts line up.
mostCurrent._ab._title.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._title.setText((Object)(mostCurrent._global._app_name));
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._subtitle.setText((Object)("Event Info"));
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (18));
mostCurrent._ab._subtitle.setTextSize((float) (14));
// Adds the back icon, which raises Home_Click when tapped.
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_back.png").getObject()),"",(byte) (5),(short) (1),"Home_Click","");
return "";
}
public static String  _home_click(com.at.birthday.alarm.clsactionbar _actionbar,anywheresoftware.b4a.objects.ConcreteViewWrapper _buttonview) throws Exception{
// Finishing the screen returns the user to the screen that opened it.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
