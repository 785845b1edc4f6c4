/*
 * Drives a home-screen widget that shows one row of tblBirthdays at a time, in NextNotification
 * order, with up and down arrows to step through the rows. Widget broadcasts reach the nested
 * receiver, which restarts the service with the broadcast wrapped inside. handleStart unwraps it
 * and raises service_start, and HandleWidgetEvents routes it to the update, disabled or click subs
 * below. The row index lives in the static _rspos and is saved under the "Widge Position" setting,
 * so each sub re-reads it from settings before changing it. _loadrecord clamps the index to the
 * row count, sets the arrows and content, then pushes the views.
 */
package com.at.birthday.alarm;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class widgetservice extends  Service {
	/**
	 * Set in onCreate and cleared in onDestroy; the static subs reach the other modules through
	 * it, so they need a live service instance.
	 */
	static widgetservice mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;

	public static Class<?> getObject() {
		return widgetservice.class;
	}

@Override
	public void onCreate() {
		mostCurrent = this;
		// processBA is built only once per process; later service starts reuse it together with
		// the subs it has already loaded.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.widgetservice");
			try {
                // The process globals are set up through reflection on the main class; any failure
                // is rethrown and aborts creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			
            // Fills htSubs, which handleStart searches for "service_start".
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
		processBA.service = this;
		processBA.setActivityPaused(false);
		
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.birthday.alarm.widgetservice", processBA, _service);
		}
        BA.LogInfo("** Service (widgetservice) Create **");
		// Raised last, after processBA.service is set, so _service_create can build the
		// RemoteViews against a registered service.
		processBA.raiseEvent(null, "service_create");
    }
    
		@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	handleStart(intent);
        // The service is not restarted after the system kills it; the next widget broadcast starts
        // it again.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (widgetservice) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = new IntentWrapper();
    			// With a null intent the wrapper is passed on without an object set.
    			if (intent != null) {
    				// The receiver stores the original widget broadcast under this extra, and
    				// HandleWidgetEvents needs that original rather than the service intent.
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else 
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		BA.LogInfo("** Service (widgetservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		// Clearing these marks the process as having no running service, while processBA itself is
		// kept.
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
public Common __c = null;
public static RemoteViewsWrapper _rv = null;
/**
 * Zero-based row index into the NextNotification-ordered query; it is persisted by
 * _updaterecordpos.
 */
public static long _rspos = 0L;
public dateutils _dateutils = null;
public com.at.birthday.alarm.main _main = null;
public com.at.birthday.alarm.utils _utils = null;
public com.at.birthday.alarm.global _global = null;
public com.at.birthday.alarm.aabout _aabout = null;
public com.at.birthday.alarm.birthdayreminder _birthdayreminder = null;
public com.at.birthday.alarm.viewsettings _viewsettings = null;
public com.at.birthday.alarm.todayseventrefresher _todayseventrefresher = null;
public com.at.birthday.alarm.dbutils _dbutils = null;
public com.at.birthday.alarm.vieweventedit _vieweventedit = null;
public com.at.birthday.alarm.todaysevent _todaysevent = null;
public com.at.birthday.alarm.mainrefresher _mainrefresher = null;
public com.at.birthday.alarm.moddrawables _moddrawables = null;
public com.at.birthday.alarm.vieweventinfo _vieweventinfo = null;
/**
 * The index is incremented without an upper bound, and _loadrecord clamps it afterwards. Example:
 * with 5 rows and a stored 4, this saves 5, and then _loadrecord clamps it to 4 and saves 4 again.
 */
public static String  _imgbtndown_click() throws Exception{
mostCurrent._global._loadsettings(processBA,false);
// The stored string is parsed as a double and then cast, so both "3" and "3.0" give 3; a missing
// key yields 0.
_rspos = (long)(Double.parseDouble(mostCurrent._global._appsettings._getkeyvalue2("Widge Position",(int) (0))));
_rspos = _rspos+1;
_updaterecordpos();
anywheresoftware.b4a.keywords.Common.Log("imgBtnDown_Click > "+BA.NumberToString(_rspos));
_rv_requestupdate();
return "";
}
public static String  _imgbtnup_click() throws Exception{
mostCurrent._global._loadsettings(processBA,false);
_rspos = (long)(Double.parseDouble(mostCurrent._global._appsettings._getkeyvalue2("Widge Position",(int) (0))));
// already at the first record
if (_rspos==0) {
 }else {
_rspos = _rspos-1;
_updaterecordpos();
anywheresoftware.b4a.keywords.Common.Log("imgBtnUp_Click > "+BA.NumberToString(_rspos));
_rv_requestupdate();
 };
return "";
}
public static String  _loadrecord() throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
SQL _sql1 = null;
SQL.CursorWrapper _cur = null;
int _bmonth = 0;
int _bday = 0;
int _byr = 0;
long _bticks = 0L;
try {
_sql1 = mostCurrent._global._loadsql(processBA,false);
_cur = new SQL.CursorWrapper();
// Every row is fetched and only the row at the clamped index is displayed.
_cur = mostCurrent._dbutils._execquery(processBA,_sql1,"SELECT * FROM tblBirthdays ORDER BY NextNotification");
if (_cur.getRowCount()!=0) { 
anywheresoftware.b4a.keywords.Common.Log("Record position > "+BA.NumberToString(_rspos));
// clamp the position to the available rows and enable/disable the arrows
if (_rspos<=0) {
_rv.SetImage(processBA,"imgBtnUp",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_wd_up_dis.png").getObject());
if (_cur.getRowCount()>1) {
_rv.SetImage(processBA,"imgBtnDown",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_wd_down.png").getObject());
 }else {
_rv.SetImage(processBA,"imgBtnDown",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_wd_down_dis.png").getObject());
 };
_rspos = (long)(0);
_cur.setPosition((int) (_rspos));
 }else if(_rspos<_cur.getRowCount()-1) { 
_rv.SetImage(processBA,"imgBtnUp",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_wd_up.png").getObject());
_rv.SetImage(processBA,"imgBtnDown",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_wd_down.png").getObject());
_cur.setPosition((int) (_rspos));
 }else if(_rspos>=_cur.getRowCount()-1) { 
_rv.SetImage(processBA,"imgBtnUp",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_wd_up.png").getObject());
_rv.SetImage(processBA,"imgBtnDown",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_wd_down_dis.png").getObject());
_rspos = (long)(_cur.getRowCount()-1);
_cur.setPosition((int) (_rspos));
 };
// Persists the clamped index so the next click starts from a valid row.
_updaterecordpos();
try {
_bmp = new CanvasWrapper.BitmapWrapper();
// The photo file is named after the row ID, so ID 12 loads "12.PNG" from the photo directory,
// sampled to about 60dip square.
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._global._getphotodir(processBA),BA.NumberToString(_cur.GetLong("ID"))+".PNG",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 } 
       catch (Exception e53) {
			processBA.setLastException(e53);
anywheresoftware.b4a.keywords.Common.Log("Load image > "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
// no photo stored: fall back to a default thumbnail for the event type
if (_cur.GetInt("EventType")==0) { 
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_user.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 }else {
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_calendar.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 };
anywheresoftware.b4a.keywords.Common.Log("Default image loaded");
 };
// Failures while filling the name or date are logged only, so the widget is still pushed with
// whatever was already set.
try {
_rv.SetImage(processBA,"imgIcon",_bmp.getObject());
_rv.SetText(processBA,"lblName",_cur.GetString("FriendsName"));
_bmonth = _cur.GetInt("BirthMonth");
anywheresoftware.b4a.keywords.Common.Log("Month: "+BA.NumberToString(_bmonth));
_bday = _cur.GetInt("BirthDay");
anywheresoftware.b4a.keywords.Common.Log("Day: "+BA.NumberToString(_bday));
_byr = _cur.GetInt("BirthYear");
anywheresoftware.b4a.keywords.Common.Log("Year: "+BA.NumberToString(_byr));
// Ticks are built from the stored year, month and day columns and then formatted for the date
// label.
_bticks = mostCurrent._dateutils._setdate(processBA,_byr,_bmonth,_bday);
_rv.SetText(processBA,"lblDate",mostCurrent._global._formatdatetostring(processBA,_bticks));
 } 
       catch (Exception e93) {
			processBA.setLastException(e93);
anywheresoftware.b4a.keywords.Common.Log("Setting widget error > "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
 }else {
// Empty table: shows placeholder text and disables both arrows.
try {
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thumb_calendar.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_rv.SetImage(processBA,"imgIcon",_bmp.getObject());
_rv.SetText(processBA,"lblName","Birthday Reminder");
_rv.SetText(processBA,"lblDate","- None -");
_rv.SetImage(processBA,"imgBtnUp",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_wd_up_dis.png").getObject());
_rv.SetImage(processBA,"imgBtnDown",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_wd_down_dis.png").getObject());
 } 
       catch (Exception e95) {
			processBA.setLastException(e95);
anywheresoftware.b4a.keywords.Common.Log("No record found > "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
 };
_cur.Close();
_sql1.Close();
// The SetImage and SetText changes above reach the home screen only through this call.
_rv.UpdateWidget(processBA);
 } 
       catch (Exception e109) {
			processBA.setLastException(e109);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
public static String  _panel1_click() throws Exception{
// Tapping the panel opens the main activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// This wrapper is only a starting value; _service_create replaces it with the widget's views.
_rv = new RemoteViewsWrapper();
_rspos = (long)(0);
return "";
}
public static String  _rv_disabled() throws Exception{
// When the widget reports that it is disabled, this service is stopped.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _rv_requestupdate() throws Exception{
// Next-notification data is refreshed first so that the ORDER BY in _loadrecord reflects current
// dates.
mostCurrent._global._updatenextnotificationbirthday(processBA);
_loadrecord();
return "";
}
public static String  _service_create() throws Exception{
// "rv" is the event prefix that ties the widget events to the rv_ subs.
_rv = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widgetservice_layout,"Widget2","rv");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
boolean _handled = false;
// Routes the unwrapped broadcast to the click, update or disabled subs.
_handled = _rv.HandleWidgetEvents(processBA,_startingintent.getObject());
return "";
}
public static String  _updaterecordpos() throws Exception{
// Settings are reloaded before the write so that the save goes out with the current values of the
// other keys; the index is stored as a string.
mostCurrent._global._loadsettings(processBA,false);
mostCurrent._global._appsettings._setkeyvalue("Widge Position",BA.NumberToString(_rspos));
mostCurrent._global._appsettings._savesettings();
return "";
}

	/**
	 * Relays each broadcast into the service. A null intent starts the service without the extra,
	 * and handleStart then passes the service intent itself.
	 */
	public static class widgetservice_BR extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, widgetservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}
	}
}
