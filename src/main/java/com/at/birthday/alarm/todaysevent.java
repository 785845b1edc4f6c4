/*
 * Lists the events due today, and optionally those due on one later day, in a customlistview under
 * an action bar, using the same BA activity lifecycle as the other screens. onCreate waits for a
 * measured layout; afterFirstLayout then raises globals, activity_create and activity_resume.
 * Create builds the bar and the list. Every resume calls _loadrecord and schedules
 * todayseventrefresher for the start of the next day. _loadrecord reads the settings and the
 * database, clears the list, and adds one panel per matching row through _createpanelitem, or a
 * single message panel when no row matches.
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
 * Today's / upcoming events: the events that the reminder notifies for today (and, with Notify Before on, those Days Before ahead). Opened from main's menu and by tapping a reminder; todayseventrefresher reloads it at midnight.
 */
public class todaysevent extends Activity implements B4AActivity{
	/**
	 * The current instance, used by the static subs and by posted runnables; onPause sets it to
	 * null.
	 */
	public static todaysevent mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Becomes false after the first create event. While it is true, onCreate builds processBA and
	 * sets the device scale.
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
     * The instance last paused without finishing; a repeated onCreate finishes it, and onDestroy
     * clears the field.
     */
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.todaysevent");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (todaysevent).");
				previous.finish();
			}
		}
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views are sized from the layout, so creation is delayed until the layout has a width;
        // WaitForLayout reposts itself every 5 ms until then.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixed layout params hold the root at its measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Returns if another instance took over before the layout was ready.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.birthday.alarm", "com.at.birthday.alarm.todaysevent");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        // Globals must exist before activity_create, which initializes _pnlactionbar, _ab and _lv.
        initializeGlobals();
        BA.LogInfo("** Activity (todaysevent) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after create, so only a still-current instance raises resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (todaysevent) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return todaysevent.class;
	}
	@Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// The keypress sub consumes the key by returning true or nothing; false falls through
			// to the default handling.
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
        // No pause event is raised without a prior create, and _activity stays null until the
        // first layout.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (todaysevent) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // The instance is remembered only when it is left without finishing, so that the next
        // onCreate can finish it.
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
        // Before the first layout, afterFirstLayout raises resume itself, so nothing is posted
        // here.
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
            // The posted resume is dropped if this instance is no longer current when it runs.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (todaysevent) Resume **");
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
        // Calls initializeProcessGlobals of the package's main class by reflection and rethrows
        // any failure as a RuntimeException.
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
public com.at.birthday.alarm.todayseventrefresher _todayseventrefresher = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.birthday.alarm.clsactionbar _ab = null;
public com.at.birthday.alarm.customlistview _lv = null;
public static String  _globals() throws Exception{
// Each instance gets fresh wrappers; _lv is initialized later, in _activity_create.
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.birthday.alarm.clsactionbar();
mostCurrent._lv = new com.at.birthday.alarm.customlistview();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._activity.setBackground(mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),(int) (0)).getObject());
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
// The 50 dip bar is added first, because _createactionbar reads its height for the button size.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_createactionbar();
// Items raise lv_ItemClick and lv_LongClick, with their index and value, through the activity BA.
mostCurrent._lv._initialize(mostCurrent.activityBA,getObject(),"lv");
// The list starts right below the bar. Its height is the activity height minus the bar's 50 dip,
// so it fills the rest of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._pnlactionbar.getTop()+mostCurrent._pnlactionbar.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
return "";
}
public static String  _activity_resume() throws Exception{
long _n = 0L;
// Every resume reloads the list from the settings and the database, so changes made elsewhere show
// on return.
_loadrecord();
// the list is reloaded at the next midnight
_n = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
// From the moment one day after now, only the year, month and day are kept and passed to dateutils
// setdate. For example, 22:30 on day D becomes 22:30 on D + 1, which becomes the date D + 1.
_n = mostCurrent._dateutils._setdate(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_n),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_n),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_n));
// The refresher is started at that computed time, and each resume schedules it again with a newly
// computed time.
anywheresoftware.b4a.keywords.Common.StartServiceAt(mostCurrent.activityBA,(Object)(mostCurrent._todayseventrefresher.getObject()),_n,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _loadrecord() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
long _now = 0L;
long _ahead = 0L;
int _n = 0;
int _eventtype = 0;
anywheresoftware.b4a.objects.PanelWrapper _pcontent = null;
anywheresoftware.b4a.objects.LabelWrapper _msg = null;
// _ahead equals _now unless Notify Before is on, so by default both halves of the query match
// today.
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_ahead = _now;
mostCurrent._global._loadsettings(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
// An absent Notify Before reads as 0 and an absent Days Before as 1. Values pass through
// Double.parseDouble, so 1.0 counts as 1, and a non-numeric value throws.
if ((int)(Double.parseDouble(mostCurrent._global._appsettings._getkeyvalue2("Notify Before",(Object)(0))))==1) { 
// With Days Before 3, _ahead is now plus three days, and the query matches events on today's month
// and day or on that day's. The days in between are not included.
_ahead = (long) (_now+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay*(int)(Double.parseDouble(mostCurrent._global._appsettings._getkeyvalue2("Days Before",(Object)(1)))));};
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
// NextNotification is a text column, so it is cast to integer to sort numerically; as text, 10
// would sort before 9.
_cursor1 = _sql.ExecQuery2("SELECT * FROM tblBirthdays WHERE (BirthMonth = ? AND BirthDay = ?) OR (BirthMonth = ? AND BirthDay = ?) ORDER BY CAST(NextNotification AS integer) ASC",new String[]{BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_now)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_now)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_ahead)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_ahead))});
// The list is cleared before rows are added, so repeated loads do not duplicate items.
mostCurrent._lv._clear();
// With no matching row, a single 120 dip message panel is added with value 0 and no pressed
// effect.
if (_cursor1.getRowCount()==0) { 
_pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
_pcontent.Initialize(mostCurrent.activityBA,"");
_msg = new anywheresoftware.b4a.objects.LabelWrapper();
_msg.Initialize(mostCurrent.activityBA,"");
_msg.setText((Object)("No events for today"));
_msg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_msg.setTextSize((float) (22));
_msg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pcontent.AddView((android.view.View)(_msg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._lv._add2(_pcontent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),(Object)(0),anywheresoftware.b4a.keywords.Common.False);
 };
// One panel is added per row, in query order. The date passed is the stored birth year, month and
// day, not this year's occurrence.
for (_n = 0; _n <= _cursor1.getRowCount()-1; _n++) {
_cursor1.setPosition(_n);
_eventtype = _cursor1.GetInt("EventType");
_createpanelitem(_cursor1.GetString("FriendsName"),mostCurrent._dateutils._setdate(mostCurrent.activityBA,_cursor1.GetInt("BirthYear"),_cursor1.GetInt("BirthMonth"),_cursor1.GetInt("BirthDay")),_eventtype,_cursor1.GetLong("ID"));
}
_cursor1.Close();
// The cursor and the database are both closed here, and the next load opens them again through
// global.
_sql.Close();
return "";
}
public static String  _createpanelitem(String _friendsname,long _eventdate,int _eventtype,long _recid) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pcontent = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _msg = null;
anywheresoftware.b4a.objects.LabelWrapper _msg2 = null;
_pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
_pcontent.Initialize(mostCurrent.activityBA,"");
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
try {
// The photo file is named after the record ID, so record 42 gives 42.PNG. It is loaded sampled
// down to fit within the activity width and 128 px.
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._global._getphotodir(mostCurrent.activityBA),BA.NumberToString(_recid)+".PNG",mostCurrent._activity.getWidth(),(int) (128)).getObject()));
 } 
       catch (Exception e) {
			// Any failure, such as a missing photo, is recorded as the last exception and a stock
			// thumbnail is used instead: thumb_user.png for EventType 0 and thumb_calendar.png for
			// any other type.
			processBA.setLastException(e);
if (_eventtype==0) { 
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_user.png").getObject()));
 }else {
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_calendar.png").getObject()));
 };
 };
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_pcontent.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_msg = new anywheresoftware.b4a.objects.LabelWrapper();
_msg.Initialize(mostCurrent.activityBA,"");
_msg.setText((Object)(_friendsname));
_msg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_msg.setTextSize((float) (22));
_msg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Positions chain from the image: the name starts 5 + 60 + 5 = 70 dip from the left, and the date
// line sits below it at 5 + 30 = 35 dip from the top.
_pcontent.AddView((android.view.View)(_msg.getObject()),(int) (_img.getLeft()+_img.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_msg2 = new anywheresoftware.b4a.objects.LabelWrapper();
_msg2.Initialize(mostCurrent.activityBA,"");
// EventType 0 is labelled Birthday and every other value Anniversary.
if (_eventtype==0) { 
_msg2.setText((Object)(mostCurrent._global._formatdatetostring(mostCurrent.activityBA,_eventdate)+" - Birthday"));
 }else {
_msg2.setText((Object)(mostCurrent._global._formatdatetostring(mostCurrent.activityBA,_eventdate)+" - Anniversary"));
 };
_msg2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_msg2.setTextSize((float) (16));
_pcontent.AddView((android.view.View)(_msg2.getObject()),_msg.getLeft(),(int) (_msg.getTop()+_msg.getHeight()),(int) (mostCurrent._activity.getWidth()-_msg.getLeft()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// Each row panel is 80 dip tall and carries the record ID as a Long, which the list passes back on
// click.
mostCurrent._lv._add2(_pcontent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),(Object)(_recid),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _createactionbar() throws Exception{
// The action bar's button size is the panel's 50 dip height.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),getObject());
mostCurrent._ab._setbackground(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject());
// Title and subtitle start after the square Back button, one bar height plus 5 dip from the left.
mostCurrent._ab._title.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._title.setText((Object)(mostCurrent._global._app_name));
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._subtitle.setText((Object)("Today's Events"));
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (18));
mostCurrent._ab._subtitle.setTextSize((float) (14));
// The Back button is the first button at the left edge (side 1), padded by 5 dip, and its click
// raises Home_Click.
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_back.png").getObject()),"",(byte) (5),(short) (1),"Home_Click","");
return "";
}
public static String  _home_click(com.at.birthday.alarm.clsactionbar _actionbar,anywheresoftware.b4a.objects.ConcreteViewWrapper _buttonview) throws Exception{
// Finishing means onPause sees isFinishing as true and does not store this instance in
// previousOne.
mostCurrent._activity.Finish();
return "";
}
/**
 * No state is kept on pause, because resume reloads the list.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
