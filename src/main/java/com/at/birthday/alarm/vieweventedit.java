/*
 * Edits, creates or deletes one birthday or anniversary record in the SQLite table tblBirthdays,
 * chosen by the static _recid, where 0 means a new entry. The lifecycle methods build a
 * process-wide BA once, poll until the root layout has a size, then raise the globals,
 * activity_create and activity_resume events, which run the static underscore handlers below. Key,
 * menu, pause and result callbacks are forwarded to those handlers by event name in the same way.
 * _activity_create builds the action bar, a scroll view holding the EventDetails layout and the
 * avatar image, then _loadrecord fills the fields. The chosen date, picked image path and rotation
 * angle are kept in static fields until _saverecord validates them, inserts or updates the row and
 * writes the shown avatar as <recid>.PNG.
 */
package com.at.birthday.alarm;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.ref.WeakReference;

public class vieweventedit extends Activity implements B4AActivity{
	/**
	 * Points to the instance in front: set in onCreate and onResume, cleared in onPause. Every
	 * static handler reaches its views through it, so they only work while it is non-null.
	 */
	public static vieweventedit mostCurrent;
	/**
	 * Stops WaitForLayout from running the post-layout setup a second time for the same onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process. It decides whether processBA is built
	 * and is passed to the handler as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    anywheresoftware.b4a.objects.ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that a newer onCreate
     * can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the subExists lookup for activity_keypress. It stays null until the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.birthday.alarm.clsactionbar _ab = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optanniv = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optbirthday = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnotes = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlavatar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgavatar = null;
/**
 * Static, so it outlives the activity. The value 0 sends the load, save, delete and key-press
 * handlers down their new-entry paths, and _saverecord replaces it with the inserted ID.
 */
public static long _recid = 0L;
/**
 * Written by _txtname_focuschanged and read by _ime_heightchanged.
 */
public static boolean _txtname_gotfocus = false;
public static long _svheight = 0L;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrotateleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrotateright = null;
/**
 * The unrotated bitmap that every rotation starts from. It is replaced each time a different image
 * is shown.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nselectedimage = null;
/**
 * Ticks of the chosen event date, or 0 while no date is chosen.
 */
public static long _neventdate = 0L;
public static String _avdir = "";
public static String _avpredir = "";
public static String _avfile = "";
public static String _avprefile = "";
/**
 * Running total of the rotation in degrees, built from steps of plus or minus 90. Only _globals
 * resets it.
 */
public static int _img_angle = 0;
public b4a.example.dateutils _dateutils = null;
public com.at.birthday.alarm.main _main = null;
public com.at.birthday.alarm.utils _utils = null;
public com.at.birthday.alarm.global _global = null;
public com.at.birthday.alarm.aabout _aabout = null;
public com.at.birthday.alarm.widgetservice _widgetservice = null;
public com.at.birthday.alarm.birthdayreminder _birthdayreminder = null;
public com.at.birthday.alarm.viewsettings _viewsettings = null;
public com.at.birthday.alarm.todayseventrefresher _todayseventrefresher = null;
public com.at.birthday.alarm.dbutils _dbutils = null;
public com.at.birthday.alarm.todaysevent _todaysevent = null;
public com.at.birthday.alarm.mainrefresher _mainrefresher = null;
public com.at.birthday.alarm.moddrawables _moddrawables = null;
public com.at.birthday.alarm.vieweventinfo _vieweventinfo = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// The process-wide BA is created only by the first instance. Later instances reuse it,
			// so the else branch only has to deal with a leftover instance.
			processBA = new BA(this.getApplicationContext(), null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.vieweventedit");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// A previous instance that was paused but not finished is closed here, so only one
			// copy of this screen stays alive.
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (vieweventedit).");
				previous.finish();
			}
		}
        // 1 = Window.FEATURE_NO_TITLE
        getWindow().requestFeature(1);
		mostCurrent = this;
        // Drops the link to the old activity BA until afterFirstLayout builds a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views have no size before layout, so the rest of the setup polls every 5 ms until the
        // root has a width.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means layout has not happened yet, so the runnable posts itself again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the root layout params at the measured pixel size. The create handler then
			// reads these sizes from the activity wrapper.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.birthday.alarm", "com.at.birthday.alarm.vieweventedit");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.birthday.alarm.vieweventedit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main and must exist before globals and activity_create run,
        // because the handlers read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (vieweventedit) Create, isFirst = " + isFirst + " **");
        // _globals has already created fresh wrappers at this point, and activity_create
        // initializes them. Reversing the two calls would leave the handlers with null views.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler let another instance become current, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vieweventedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu only exists from API 11 onward, so it is called through
        // reflection. It rebuilds the menu from menuItems.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use. A null list means there is no menu at all.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
	            // Reflection is used so this also runs where no ActionBar class exists. Any
	            // failure is only printed.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
		        e.printStackTrace();
			}
            // Returning false here shows no options menu.
            if (menuItems == null)
				return false;
			for (B4AMenuItem bmi : menuItems) {
				android.view.MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
							android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
				// The event name is lower-cased with BA.cul so it matches the handler names, which
				// are lower case.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       // The event is raised only when a matching handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return vieweventedit.class;
	}
	@Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// subExists is looked up once per instance and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, the back key is posted to the handler and reported as consumed straight
			// away. The keypress handler, which may show a modal Msgbox2, then runs on a later
			// message.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the handler consumed the key. A false result on the back
			// key finishes the activity here. For example, with an empty name _activity_keypress
			// returns False and the screen closes; after "Yes, Save it" it returns True and the
			// screen stays open.
			if (res == null || res == true) {
			    return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: a null or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means the pause came before the first layout finished, so there is no
        // handler state to notify.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (vieweventedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage do nothing for
        // this instance.
        mostCurrent = null;
        // The instance is remembered only when paused without finishing, so a later onCreate can
        // close it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
            // Skips the resume if this instance was paused again, or replaced, before the message
            // ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (vieweventedit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Forwards results to the BA, so library objects that started an activity for a result,
        // such as the content chooser opened by _pnlavatar_click, receive them.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
    try {
        // Looks up main by name through reflection. Any failure becomes a RuntimeException and
        // stops creation.
        Class<?> pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
        pc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
				throw new RuntimeException(e);
    }
}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
// Action bar panel at the top: full width and 50dip tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_createactionbar();
// The inner panel starts at 1000dip high. It is cut down to _svheight once the layout is loaded.
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
// The scroll view fills everything below the 50dip bar. For example, an activity 800 px tall at
// density 2 gives a scroll view 700 px tall at y = 100.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._sv.getPanel().LoadLayout("EventDetails",mostCurrent.activityBA);
// the scroll panel ends at the bottom of the notes field
_svheight = (long) (mostCurrent._txtnotes.getTop()+mostCurrent._txtnotes.getHeight());
mostCurrent._sv.getPanel().setHeight((int) (_svheight));
mostCurrent._imgavatar.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgavatar.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blank_image.jpg").getObject()));
// Insets the image 3dip on each side. At density 2, a 200 px panel holds a 188 px image at (6,6).
mostCurrent._pnlavatar.AddView((android.view.View)(mostCurrent._imgavatar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (mostCurrent._pnlavatar.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(int) (mostCurrent._pnlavatar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._pnlavatar.setBackground(mostCurrent._moddrawables._createbuttonstate3(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlavatar.getObject()))),mostCurrent._global._getactionbarbackground(mostCurrent.activityBA)).getObject());
// The blank picture becomes the first rotation source.
mostCurrent._nselectedimage.setObject(mostCurrent._imgavatar.getBitmap());
mostCurrent._btndate.setText("Select Date");
mostCurrent._btndate.setTag((Object)(0));
_neventdate = (long) (0);
mostCurrent._imgavatar.setTag((Object)(0));
// Width is the activity width minus the left margin twice, so the field is centered. For example,
// 720 minus 2 × 16 gives 688 px.
mostCurrent._txtname.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._txtname.getLeft()*2));
mostCurrent._txtnotes.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._txtnotes.getLeft()*2));
mostCurrent._btndate.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._btndate.getLeft()*2));
// Each rotate button is half the width minus 10dip, and the right one starts where the left one
// ends. At 720 px and density 2 each is 340 px wide.
mostCurrent._btnrotateleft.setWidth((int) ((mostCurrent._activity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._btnrotateright.setLeft((int) (mostCurrent._btnrotateleft.getLeft()+mostCurrent._btnrotateleft.getWidth()));
mostCurrent._btnrotateright.setWidth((int) ((mostCurrent._activity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The IME object raises IME_HeightChanged, handled by _ime_heightchanged, whenever the keyboard
// changes the visible height.
anywheresoftware.b4a.objects.IME _ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("IME");
_ime.AddHeightChangedEvent(mostCurrent.activityBA);
// Runs last, after the views are sized, because it samples the avatar bitmaps at the image view's
// width and height.
_loadrecord();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _result = 0;
// ask to save a new, unsaved entry before leaving with the back key
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _recid==0 && mostCurrent._txtname.getText().trim().length()!=0) { 
// Dialog with a positive "Yes, Save it" and a negative "No" button. Only the positive answer
// saves. Even if _saverecord then rejects the input, True is returned and the screen stays open.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("This data is not saved, do you want to save it first?","Warning!","Yes, Save it","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_saverecord();
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * No action on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * No action on resume.
 */
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btndate_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
int _result = 0;
int _day = 0;
int _month = 0;
int _year = 0;
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dd.setShowCalendar(anywheresoftware.b4a.keywords.Common.False);
// The dialog opens on today's date when none is chosen, and on the stored date otherwise.
if (_neventdate==0) { 
_dd.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
anywheresoftware.b4a.keywords.Common.Log("Day: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_neventdate)));
anywheresoftware.b4a.keywords.Common.Log("Month: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_neventdate)));
anywheresoftware.b4a.keywords.Common.Log("Year: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_neventdate)));
_dd.setDateTicks(_neventdate);
 };
// The dialog title follows the selected event type.
if (mostCurrent._optbirthday.getChecked()) { 
_result = _dd.Show("","Date of Birth","Accept","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_result = _dd.Show("","Anniversary","Accept","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_dd.getDateTicks());
anywheresoftware.b4a.keywords.Common.Log("Day: "+BA.NumberToString(_day));
_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dd.getDateTicks());
anywheresoftware.b4a.keywords.Common.Log("Month: "+BA.NumberToString(_month));
_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_dd.getDateTicks());
anywheresoftware.b4a.keywords.Common.Log("Year: "+BA.NumberToString(_year));
// The ticks are rebuilt from the chosen day, month and year. For example, 14 March 1990 calls
// _setdate(1990, 3, 14). The result is kept both in _neventdate and in the button tag.
_neventdate = mostCurrent._dateutils._setdate(mostCurrent.activityBA,_year,_month,_day);
mostCurrent._btndate.setText(mostCurrent._global._formatdatetostring(mostCurrent.activityBA,_neventdate));
mostCurrent._btndate.setTag((Object)(_neventdate));
};
return "";
}
public static String  _btnrotateleft_click() throws Exception{
// Left rotation is a step of −90 degrees, added to the running angle by _rotate.
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(_rotate((float) (-90)).getObject()));
return "";
}
public static String  _btnrotateright_click() throws Exception{
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(_rotate((float) (90)).getObject()));
return "";
}
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
// On cancel nothing changes. _loadrecord runs before the path is stored because for a new entry it
// clears _avdir and _avfile, so the reverse order would lose the chosen file.
if (_success) { 
_loadrecord();
mostCurrent._avdir = _dir;
mostCurrent._avfile = _filename;
// The picked file is sampled to the image view's size and becomes the new rotation source.
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._avdir,mostCurrent._avfile,mostCurrent._imgavatar.getWidth(),mostCurrent._imgavatar.getHeight()).getObject()));
mostCurrent._nselectedimage.setObject(mostCurrent._imgavatar.getBitmap());
 };
return "";
}
public static String  _createactionbar() throws Exception{
// The bar is built inside pnlactionbar and uses that panel's height.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),getObject());
mostCurrent._ab._setbackground(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject());
// Title and subtitle are shifted right by the bar's height plus 5dip.
mostCurrent._ab._title.setLeft(mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._ab._title.setText(mostCurrent._global._app_name);
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft(mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._ab._subtitle.setText("Event Details");
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (18));
mostCurrent._ab._subtitle.setTextSize((float) (14));
// The three buttons raise Home_Click, Save_Click and Delete_Click, which are handled by
// _home_click, _save_click and _delete_click.
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_back.png").getObject()),"",(byte) (5),(short) (1),"Home_Click","");
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_save.png").getObject()),"",(byte) (5),(short) (-1),"Save_Click","");
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_delete.png").getObject()),"",(byte) (5),(short) (-1),"Delete_Click","");
return "";
}
public static String  _delete_click(com.at.birthday.alarm.clsactionbar _actionbar,anywheresoftware.b4a.objects.ConcreteViewWrapper _buttonview) throws Exception{
int _result = 0;
anywheresoftware.b4a.sql.SQL _sql = null;
String _s = "";
// A new entry has no row yet. The user is asked to confirm only when a name has been typed, and
// then the screen closes.
if (_recid==0) { 
if (mostCurrent._txtname.getText().trim().length()!=0) { 
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Any unsaved changes will be lost. Do you want to continue?","Delete","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only an explicit No aborts. Any other answer goes on to close the screen.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
return "";
 };
 };
mostCurrent._activity.Finish();
 }else {
// For an existing record, Yes deletes the row and its photo, then closes the screen. For example,
// _recid 42 runs "DELETE FROM tblBirthdays WHERE ID = 42" and removes 42.PNG.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want to delete this event?","Delete?","Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_s = "DELETE FROM tblBirthdays WHERE ID = "+BA.NumberToString(_recid);
mostCurrent._dbutils._execnonquery(mostCurrent.activityBA,_sql,_s);
_sql.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._global._getphotodir(mostCurrent.activityBA),BA.NumberToString(_recid)+".PNG");
mostCurrent._activity.Finish();
 };
 };
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getscaledimage(String _dir,String _filename,long _newwidth,long _newheight) throws Exception{
flm.b4a.accelerview.ImageUtils _imageutils = null;
_imageutils = new flm.b4a.accelerview.ImageUtils();
// Loads the file and scales it to the given width and height with filtering on.
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _imageutils.CreateScaledBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename),(int) (_newwidth),(int) (_newheight),anywheresoftware.b4a.keywords.Common.True)));
}
/**
 * Raised from afterFirstLayout before activity_create, so each new instance gets fresh wrappers.
 * _recid is not reset here and so survives re-creation.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.birthday.alarm.clsactionbar();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btndate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._optanniv = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optbirthday = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
_txtname_gotfocus = false;
mostCurrent._txtnotes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlavatar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgavatar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_svheight = 0L;
_neventdate = 0L;
mostCurrent._avdir = "";
mostCurrent._avpredir = "";
mostCurrent._avfile = "";
mostCurrent._avprefile = "";
_img_angle = (int) (0);
mostCurrent._btnrotateleft = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnrotateright = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nselectedimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _home_click(com.at.birthday.alarm.clsactionbar _actionbar,anywheresoftware.b4a.objects.ConcreteViewWrapper _buttonview) throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
// keep the focused field visible above the keyboard, except for the name field
if (_txtname_gotfocus==anywheresoftware.b4a.keywords.Common.False) { 
// Moves the activity's top so its bottom meets the keyboard. For example, with an activity 1200 px
// tall and 700 px left visible, top becomes −500 and the content shifts up.
mostCurrent._activity.setTop((int) (_newheight-mostCurrent._activity.getHeight()));
 };
return "";
}
public static String  _loadrecord() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _eventtype = 0;
int _month = 0;
int _day = 0;
int _year = 0;
// The database is opened even for a new entry and closed at the end of the method.
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
if (_recid!=0) { 
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblBirthdays WHERE ID = "+BA.NumberToString(_recid));
// If no row matches the ID, the fields are left as they are.
if (_map1.IsInitialized() && _map1.getSize()!=0) { 
mostCurrent._txtname.setText((String)(_map1.GetDefault((Object)("FriendsName"),(Object)(""))));
_month = (int) (BA.ObjectToNumber(_map1.Get((Object)("BirthMonth"))));
anywheresoftware.b4a.keywords.Common.Log("Month: "+BA.NumberToString(_month));
_day = (int) (BA.ObjectToNumber(_map1.Get((Object)("BirthDay"))));
anywheresoftware.b4a.keywords.Common.Log("Day: "+BA.NumberToString(_day));
_year = (int) (BA.ObjectToNumber(_map1.Get((Object)("BirthYear"))));
anywheresoftware.b4a.keywords.Common.Log("Year: "+BA.NumberToString(_year));
_neventdate = mostCurrent._dateutils._setdate(mostCurrent.activityBA,_year,_month,_day);
mostCurrent._btndate.setTag((Object)(_neventdate));
// A date of 0 leaves the button showing "Select Date".
if (_neventdate!=0) { 
mostCurrent._btndate.setText(mostCurrent._global._formatdatetostring(mostCurrent.activityBA,_neventdate));
 }else {
mostCurrent._btndate.setText("Select Date");
 };
// EventType 0 means a birthday and any other value an anniversary. A missing column counts as 0.
_eventtype = (int) (BA.ObjectToNumber(_map1.GetDefault((Object)("EventType"),(Object)(0))));
if (_eventtype==0) { 
mostCurrent._optbirthday.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._optanniv.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._optanniv.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._optbirthday.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._txtnotes.setText((String)(_map1.GetDefault((Object)("Notes"),(Object)(""))));
try {
// The stored photo is <recid>.PNG in the photo directory. If loading it throws, the catch shows a
// default picture instead.
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._global._getphotodir(mostCurrent.activityBA),BA.NumberToString(_recid)+".PNG",mostCurrent._imgavatar.getWidth(),mostCurrent._imgavatar.getHeight()).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
// no stored photo: fall back to the default picture for the event type
if (_eventtype==0) { 
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_user.png",mostCurrent._imgavatar.getWidth(),mostCurrent._imgavatar.getHeight()).getObject()));
 }else {
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_calendar.png",mostCurrent._imgavatar.getWidth(),mostCurrent._imgavatar.getHeight()).getObject()));
 };
 };
// Whatever picture is now shown becomes the rotation source.
mostCurrent._nselectedimage.setObject(mostCurrent._imgavatar.getBitmap());
 };
 }else {
mostCurrent._txtname.setText("");
// The tag "0" is the value _saverecord treats as "no date chosen".
mostCurrent._btndate.setTag((Object)("0"));
mostCurrent._btndate.setText("Select Date");
_neventdate = (long) (0);
mostCurrent._optbirthday.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._optanniv.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnotes.setText("");
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_user.png",mostCurrent._imgavatar.getWidth(),mostCurrent._imgavatar.getHeight()).getObject()));
mostCurrent._nselectedimage.setObject(mostCurrent._imgavatar.getBitmap());
mostCurrent._avdir = "";
mostCurrent._avfile = "";
mostCurrent._avpredir = "";
mostCurrent._avprefile = "";
 };
_sql.Close();
return "";
}
public static String  _optanniv_checkedchange(boolean _checked) throws Exception{
// The placeholder is swapped only while no user image is picked. _checked is not examined, so this
// runs on both check and uncheck.
if ((mostCurrent._avfile).equals("")) { 
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_calendar.png",mostCurrent._imgavatar.getWidth(),mostCurrent._imgavatar.getHeight()).getObject()));
mostCurrent._nselectedimage.setObject(mostCurrent._imgavatar.getBitmap());
 };
return "";
}
public static String  _optbirthday_checkedchange(boolean _checked) throws Exception{
if ((mostCurrent._avfile).equals("")) { 
mostCurrent._imgavatar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_user.png",mostCurrent._imgavatar.getWidth(),mostCurrent._imgavatar.getHeight()).getObject()));
mostCurrent._nselectedimage.setObject(mostCurrent._imgavatar.getBitmap());
 };
return "";
}
public static String  _pnlavatar_click() throws Exception{
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_cc.Initialize("cc");
// The result arrives through the "cc" event prefix in _cc_result.
_cc.Show(processBA,"image/*","Choose image");
return "";
}
public static String  _process_globals() throws Exception{
_recid = 0L;
return "";
}
/**
 * Draws into a new transparent bitmap the size of the image view, with the source scaled into the
 * full rectangle and rotated by the total angle. For example, right, right, left gives 90 + 90 −
 * 90 = 90 degrees. Because the source is always _nselectedimage, repeated turns do not blur the
 * image.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _rotate(float _angle) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _src = null;
int _w = 0;
int _h = 0;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_src = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_src = mostCurrent._nselectedimage;
// the angle accumulates, the source is always the originally selected image
_img_angle = (int) (_img_angle+_angle);
_w = mostCurrent._imgavatar.getWidth();
_h = mostCurrent._imgavatar.getHeight();
_b.InitializeMutable(_w,_h);
_cvs.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_r.Initialize((int) (0),(int) (0),_w,_h);
_cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvs.DrawBitmapRotated((android.graphics.Bitmap)(_src.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()),_img_angle);
return _cvs.getBitmap();
}
public static String  _save_click(com.at.birthday.alarm.clsactionbar _actionbar,anywheresoftware.b4a.objects.ConcreteViewWrapper _buttonview) throws Exception{
_saverecord();
return "";
}
public static String  _savebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
// The quality argument has no effect for PNG, which is lossless.
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (80),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
return "";
}
public static String  _saverecord() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
long _recextest = 0L;
int _month = 0;
int _day = 0;
int _year = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _selectedbitmap = null;
// The keyboard is hidden before any message or save runs.
mostCurrent._global._hidekeyboard(mostCurrent.activityBA,mostCurrent._activity);
// Checks run in order: name first, then the date tag. The first failure shows a message, moves
// focus to that field and saves nothing.
if (mostCurrent._txtname.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please enter a name!","Incomplete",mostCurrent.activityBA);
mostCurrent._txtname.RequestFocus();
 }else if((mostCurrent._btndate.getTag()).equals((Object)("0"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please enter a date!","Incomplete",mostCurrent.activityBA);
mostCurrent._btndate.RequestFocus();
 }else {
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
// the free version only allows a limited number of new entries
if (_recid==0) { 
if (mostCurrent._global._free_version) { 
if (mostCurrent._global._limit_entries_to!=0) { 
_recextest = mostCurrent._dbutils._gettotalrecord(mostCurrent.activityBA,_sql,"SELECT id FROM tblBirthdays");
// Only new entries are counted, and a limit of 0 turns the check off. With a limit of 10 and 10
// rows present, the save is refused and the database is closed before the early return.
if (_recextest>=mostCurrent._global._limit_entries_to) { 
_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Free version is limited to "+BA.NumberToString(mostCurrent._global._limit_entries_to)+" entries only!",anywheresoftware.b4a.keywords.Common.False);
return "";
 };
 };
 };
 };
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("FriendsName"),(Object)(mostCurrent._txtname.getText()));
// The date is stored split into parts, together with the full ticks and the next notification date
// from global.
_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_neventdate);
anywheresoftware.b4a.keywords.Common.Log("Month: "+BA.NumberToString(_month));
_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_neventdate);
anywheresoftware.b4a.keywords.Common.Log("Day: "+BA.NumberToString(_day));
_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_neventdate);
anywheresoftware.b4a.keywords.Common.Log("Year: "+BA.NumberToString(_year));
_map1.Put((Object)("BirthMonth"),(Object)(_month));
_map1.Put((Object)("BirthDay"),(Object)(_day));
_map1.Put((Object)("BirthYear"),(Object)(_year));
_map1.Put((Object)("BirthdayFull"),(Object)(_neventdate));
_map1.Put((Object)("NextNotification"),(Object)(mostCurrent._global._getnexteventdate(mostCurrent.activityBA,_neventdate)));
if (mostCurrent._optbirthday.getChecked()) { 
_map1.Put((Object)("EventType"),(Object)(0));
 }else {
_map1.Put((Object)("EventType"),(Object)(1));
 };
_map1.Put((Object)("Notes"),(Object)(mostCurrent._txtnotes.getText()));
if (_recid==0) { 
// The new ID goes into _recid, so later saves update this row and the photo is named after it.
_recid = mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblBirthdays",_map1);
 }else {
mostCurrent._dbutils._updaterecord3(mostCurrent.activityBA,_sql,"tblBirthdays",_map1,"WHERE ID = "+BA.NumberToString(_recid));
 };
// only store a photo when the user picked one
if (!(mostCurrent._avfile).equals("")) { 
// The bitmap saved is the one shown, including any rotation, not the original file.
_selectedbitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._imgavatar.getBitmap())));
_savebitmap(_selectedbitmap,mostCurrent._global._getphotodir(mostCurrent.activityBA),BA.NumberToString(_recid)+".PNG");
};
if (mostCurrent._optbirthday.getChecked()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Birthday was saved successfully!",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Anniversary was saved successfully!",anywheresoftware.b4a.keywords.Common.False);
 };
// The database is closed only here. On a validation failure it was never opened.
_sql.Close();
 };
return "";
}
public static String  _txtname_focuschanged(boolean _hasfocus) throws Exception{
// Remembered so that _ime_heightchanged leaves the layout in place while the name field has focus.
_txtname_gotfocus = _hasfocus;
return "";
}
}
