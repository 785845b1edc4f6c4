/*
 * Uses the same lifecycle bridge as the other screens: the BALayout width is polled, then
 * afterFirstLayout raises activity_create and activity_resume through the static mostCurrent.
 * _activity_create reads the stored settings map and builds the controls at fixed dip positions
 * below the 50dip action bar. The controls are four checkboxes, a time button and a spinner of 1
 * to 7 days, each filled from its key in the map. _btntime_click edits the time text through a
 * 12-hour dialog. _activity_pause turns the controls back into strings under the same keys, saves
 * them, and then updates the birthdayreminder schedule.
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
 * Settings screen: the six settings of global.getMapSettings, written with global.saveMapSettings when the screen is left; the reminder is then rescheduled, or cancelled when notifications are off.
 */
public class viewsettings extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on; it is null while the screen is paused.
	 */
	public static viewsettings mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process; it is also the first-time flag passed
	 * to that sub.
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
     * An unfinished paused instance, which the next onCreate finishes so that only one settings
     * screen exists.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Whether an activity_keypress sub exists; it stays null until the first key press checks.
     */
    private Boolean onKeySubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared processBA and the density scale are set up only once per process.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.viewsettings");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// The weak reference may have been cleared; only a live instance other than this one
			// is finished.
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (viewsettings).");
				previous.finish();
			}
		}
        // Must come before setContentView, or Android rejects the feature request.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout posted next runs the setup for this instance.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// The layout is not measured yet, so the check is posted again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is fixed into the layout params before any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while the layout was being measured; this one then
        // does no setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.birthday.alarm", "com.at.birthday.alarm.viewsettings");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The process globals and this screen's globals must exist before activity_create builds
        // the controls.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (viewsettings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create left this screen, the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (viewsettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return viewsettings.class;
	}
	@Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The key is handled when the sub returns true or null; only false lets the default
			// handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        // No events are raised for a pause that happens before afterFirstLayout has created
        // _activity.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (viewsettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The activity_pause sub runs here and saves the settings, so any pause stores the values
        // on screen, not only a final close.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A pause that is not a finish keeps this instance so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // A resume before the first layout is handled by afterFirstLayout instead of by a posted
        // message.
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
            // Skipped when the screen was paused or replaced after this message was posted.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (viewsettings) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Passes activity results to the BA runtime so that it can deliver them to the waiting
        // sub.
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
public com.at.birthday.alarm.utils _utils = null;
public com.at.birthday.alarm.birthdayreminder _birthdayreminder = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.birthday.alarm.clsactionbar _ab = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chknotification = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksound = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkvibrate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntime = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chknotifybefore = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spndays = null;
/**
 * Creates fresh wrappers for the controls; activity_create initializes them and adds them to the
 * screen.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.birthday.alarm.clsactionbar();
mostCurrent._chknotification = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chksound = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkvibrate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btntime = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chknotifybefore = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._spndays = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _i = 0;
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._activity.setBackground(mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),(int) (0)).getObject());
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_createactionbar();
// Each control's starting value is looked up in this map by its label text.
_m = mostCurrent._global._getmapsettings(mostCurrent.activityBA);
// The checkboxes are 50dip tall and placed at tops 60, 110 and 160 dip, stacked directly under the
// 50dip action bar.
_addcheckbox(mostCurrent._chknotification,"Enable Notification",(int) (60),BA.ObjectToString(_m.Get((Object)("Enable Notification"))));
_addcheckbox(mostCurrent._chksound,"Enable Sound",(int) (110),BA.ObjectToString(_m.Get((Object)("Enable Sound"))));
_addcheckbox(mostCurrent._chkvibrate,"Enable Vibrate",(int) (160),BA.ObjectToString(_m.Get((Object)("Enable Vibrate"))));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText((Object)("Alarm Time"));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_lbl.setTextSize((float) (18));
// The label spans 10 to 160 dip; the time button starts at 160 dip, next to it, and 10dip higher
// because it is 50dip tall against the label's 40.
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btntime.Initialize(mostCurrent.activityBA,"btnTime");
// The button text is the stored time string, which _btntime_click later parses with the "hh:mm a"
// format.
mostCurrent._btntime.setText((Object)(BA.ObjectToString(_m.Get((Object)("Alarm Time")))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btntime.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_addcheckbox(mostCurrent._chknotifybefore,"Notify Before",(int) (270),BA.ObjectToString(_m.Get((Object)("Notify Before"))));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText((Object)("Days Before"));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_lbl.setTextSize((float) (18));
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._spndays.Initialize(mostCurrent.activityBA,"spnDays");
// The spinner items are the strings "1" to "7", so the saved Days Before value is one of these
// texts.
for (_i = 1; _i <= 7; _i++) {
mostCurrent._spndays.Add(BA.NumberToString(_i));
}
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spndays.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The stored day count is matched against the spinner's item texts to preselect it.
mostCurrent._utils._selectspinnertext(mostCurrent.activityBA,mostCurrent._spndays,BA.ObjectToString(_m.Get((Object)("Days Before"))));
return "";
}
/**
 * Initializes and places one checkbox, ticking it from a stored string value.
 */
public static String  _addcheckbox(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk,String _text,int _top,String _value) throws Exception{
_chk.Initialize(mostCurrent.activityBA,"");
_chk.setText((Object)(_text));
_chk.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_chk.setTextSize((float) (18));
// The stored text is parsed as a number and ticks the box only when it equals 1. "1" or "1.0"
// ticks it, "0" leaves it clear, and non-numeric text throws NumberFormatException.
_chk.setChecked((int)(Double.parseDouble(_value))==1);
// The checkbox width is the activity width minus 20dip, starting at 10dip, which leaves a 10dip
// margin on each side.
mostCurrent._activity.AddView((android.view.View)(_chk.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent(_top),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
public static String  _btntime_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _td = null;
String _oldformat = "";
long _t = 0L;
// The process-wide time format is changed, so the old one is kept and put back at the end of this
// sub.
_oldformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
// The button text, for example "07:30 PM", is parsed with the 12-hour format set on the line
// above.
_t = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._btntime.getText());
_td = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_td.setIs24Hours(anywheresoftware.b4a.keywords.Common.False);
_td.setHour(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_t));
_td.setMinute(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_t));
// The time changes only when Accept is pressed; Cancel leaves the button text as it was.
if (_td.Show("","Alarm Time","Accept","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Keeps the parsed date, replaces the hour and minute with the dialog's values and sets the
// seconds to 0.
_t = mostCurrent._dateutils._setdateandtime(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_t),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_t),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_t),_td.getHour(),_td.getMinute(),(int) (0));
// The new text is formatted with "hh:mm a" while that format is still active, so a later click or
// load can parse it again.
mostCurrent._btntime.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(_t)));
 };
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldformat);
return "";
}
/**
 * Turns a checkbox into "1" or "0", the same strings _addcheckbox reads back.
 */
public static String  _checkedtostring(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk) throws Exception{
if (_chk.getChecked()) { 
return "1";};
return "0";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
// A new map is filled with the same keys that _activity_create reads, so the screen shows the
// saved values when it opens again.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("Enable Notification"),(Object)(_checkedtostring(mostCurrent._chknotification)));
_m.Put((Object)("Enable Sound"),(Object)(_checkedtostring(mostCurrent._chksound)));
_m.Put((Object)("Enable Vibrate"),(Object)(_checkedtostring(mostCurrent._chkvibrate)));
_m.Put((Object)("Alarm Time"),(Object)(mostCurrent._btntime.getText()));
_m.Put((Object)("Notify Before"),(Object)(_checkedtostring(mostCurrent._chknotifybefore)));
// The spinner's selected text, for example "3", is stored as it is.
_m.Put((Object)("Days Before"),(Object)(mostCurrent._spndays.getSelectedItem()));
// The settings are written before the schedule changes below.
mostCurrent._global._savemapsettings(mostCurrent.activityBA,_m);
// With notifications on, the reminder is scheduled again; with them off, any pending scheduled
// start of birthdayreminder is cancelled.
if (mostCurrent._chknotification.getChecked()) { 
mostCurrent._global._setalarmserviceat(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.CancelScheduledService(mostCurrent.activityBA,(Object)(mostCurrent._birthdayreminder.getObject()));
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _createactionbar() throws Exception{
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),getObject());
mostCurrent._ab._setbackground(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject());
// The title and subtitle start past a space as wide as the bar is tall, plus 5dip, so they clear
// the back button.
mostCurrent._ab._title.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._title.setText((Object)(mostCurrent._global._app_name));
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._subtitle.setText((Object)("Settings"));
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (18));
mostCurrent._ab._subtitle.setTextSize((float) (14));
// The back icon raises Home_Click, which finishes the screen and so triggers the save in
// activity_pause.
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_back.png").getObject()),"",(byte) (5),(short) (1),"Home_Click","");
return "";
}
public static String  _home_click(com.at.birthday.alarm.clsactionbar _actionbar,anywheresoftware.b4a.objects.ConcreteViewWrapper _buttonview) throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
