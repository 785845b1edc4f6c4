/*
 * Runs a daily reminder service: when started at the configured alarm minute, it reads events
 * whose month and day match today or a date shifted forward by a configured number of days, and
 * posts one notification per matching row. It then schedules its own next start for tomorrow at
 * the alarm time. When started at any other time, it only hands rescheduling to the global module.
 * The nested broadcast receiver forwards broadcasts into the service. `onCreate` sets up the
 * process-wide `processBA`, and `handleStart` turns each start into a `service_start` event that
 * reaches `_service_start`.
 */
package com.at.birthday.alarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class birthdayreminder extends Service {
	/**
	 * Any broadcast starts the service. The original intent is stored under the
	 * `b4a_internal_intent` extra so that `handleStart` can unwrap it. A null intent starts the
	 * service with no extra.
	 */
	public static class birthdayreminder_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, birthdayreminder.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Static methods below reach the other modules through this instance, so they need `onCreate`
     * to have run first. It is cleared again in `onDestroy`.
     */
    static birthdayreminder mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
	public static Class<?> getObject() {
		return birthdayreminder.class;
	}
    @Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in a process builds the shared `BA`, runs
        // `main.initializeProcessGlobals` by reflection and loads the sub table. Later creations
        // reuse all of it. A reflection failure is rethrown unchecked, so creation fails.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.birthdayreminder");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// `htSubs`, filled here, is the table `handleStart` searches for `service_start`.
			processBA.loadHtSubs(this.getClass());
		    ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.birthday.alarm.birthdayreminder", processBA, _service);
		}
        BA.LogInfo("** Service (birthdayreminder) Create **");
        processBA.raiseEvent(null, "service_create");
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
        @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // `START_STICKY` lets the system restart the service after it is killed. Such a restart
        // can deliver a null intent, which `handleStart` leaves out of the wrapper.
        return android.app.Service.START_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (birthdayreminder) Start **");
    	// If no `service_start` sub is loaded, nothing is raised. The sub's parameter count
    	// decides whether an intent wrapper is passed. `_service_start` takes one parameter, so
    	// the wrapper path is used.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                    // A start coming through the receiver carries the real broadcast nested in
                    // this extra. A direct start passes its own intent.
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
    			processBA.raiseEvent(null, "service_start", iw);
			}
			else {
   		        processBA.raiseEvent(null, "service_start");
			}
        }
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service only works as a started service.
		return null;
	}

	@Override 
	public void onDestroy() {
        BA.LogInfo("** Service (birthdayreminder) Destroy **");
		// The destroy event is raised before `service` and `mostCurrent` are cleared, so handlers
		// can still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.at.birthday.alarm.main _main = null;
public com.at.birthday.alarm.utils _utils = null;
public com.at.birthday.alarm.global _global = null;
public com.at.birthday.alarm.aabout _aabout = null;
public com.at.birthday.alarm.widgetservice _widgetservice = null;
public com.at.birthday.alarm.viewsettings _viewsettings = null;
public com.at.birthday.alarm.todayseventrefresher _todayseventrefresher = null;
public com.at.birthday.alarm.dbutils _dbutils = null;
public com.at.birthday.alarm.vieweventedit _vieweventedit = null;
public com.at.birthday.alarm.todaysevent _todaysevent = null;
public com.at.birthday.alarm.mainrefresher _mainrefresher = null;
public com.at.birthday.alarm.moddrawables _moddrawables = null;
public com.at.birthday.alarm.vieweventinfo _vieweventinfo = null;
/**
 * Rebuilds the current date, hour and minute with seconds passed as 0, then compares that tick
 * value for exact equality with the stored alarm time. For example, with an alarm at 08:30, a
 * start at 08:30:45 builds 08:30:00 and can match. A start at 08:31 cannot match.
 */
public static boolean _istimegood() throws Exception{
long _currentticks = 0L;
int _dtmonth = 0;
int _dtday = 0;
int _dtyear = 0;
int _dthour = 0;
int _dtminute = 0;
int _dtsecond = 0;
long _alarmticks = 0L;
_currentticks = 0L;
_currentticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_dtmonth = 0;
_dtday = 0;
_dtyear = 0;
_dtmonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentticks);
_dtday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_currentticks);
_dtyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_currentticks);
_dthour = 0;
_dtminute = 0;
_dtsecond = 0;
_dthour = anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_currentticks);
_dtminute = anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_currentticks);
_dtsecond = anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_currentticks);
_alarmticks = 0L;
// current time truncated to the minute, compared with the configured alarm time
_alarmticks = mostCurrent._dateutils._setdateandtime(processBA,_dtyear,_dtmonth,_dtday,_dthour,_dtminute,(int) (0));
if (_alarmticks==mostCurrent._global._getalarmtimeinsettings(processBA)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
long _currentticks = 0L;
long _targetticks = 0L;
long _ticksto = 0L;
int _odays = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsc = null;
int _i = 0;
long _id = 0L;
barxdroid.advancednotification.AdvancedNotification _notif = null;
anywheresoftware.b4a.sql.SQL _sql2 = null;
// When the start is not at the alarm minute, nothing is notified. Instead, the else branch asks
// the global module to set the alarm again.
if (_istimegood()) { 
mostCurrent._global._loadsettings(processBA,anywheresoftware.b4a.keywords.Common.False);
_currentticks = 0L;
_currentticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_targetticks = 0L;
// `_targetticks` holds today's date built from year, month and day only. `_ticksto` keeps the full
// current time and is used only in the log lines.
_targetticks = mostCurrent._dateutils._setdate(processBA,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_currentticks),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentticks),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_currentticks));
_ticksto = _currentticks;
// optionally shift the target date forward by the configured number of days
if ((int) (Double.parseDouble(mostCurrent._global._appsettings._getkeyvalue2("Notify Before",(Object)(0))))==1) { 
_odays = 0;
_odays = (int) (Double.parseDouble(mostCurrent._global._appsettings._getkeyvalue2("Days Before",(Object)(1))));
// The shift adds whole multiples of `TicksPerDay` to the tick value rather than changing calendar
// fields.
_targetticks = _targetticks+(anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay*_odays);
_ticksto = _currentticks+(anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay*_odays);
 };
anywheresoftware.b4a.keywords.Common.Log("Date From: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_targetticks)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_targetticks));
anywheresoftware.b4a.keywords.Common.Log("Date To: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_ticksto)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_ticksto));
// Both the cursor and this connection are closed only after the loop. An exception inside the loop
// skips the closing.
_sql2 = mostCurrent._global._loadsql(processBA,anywheresoftware.b4a.keywords.Common.False);
_rsc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// events falling on the target date or on today's date
_rsc = mostCurrent._dbutils._execquery(processBA,_sql2,"SELECT * FROM tblBirthdays WHERE (BirthMonth = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_targetticks))+" AND BirthDay = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_targetticks))+") OR (BirthMonth = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentticks))+" AND BirthDay = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_currentticks))+")");
{
final int step53 = 1;
// With zero rows the limit is -1 and the loop body never runs. Closing, updating and rescheduling
// still happen.
final int limit53 = (int) (_rsc.getRowCount()-1);
for (_i = (int) (0) ; (step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53); _i = ((int)(0 + _i + step53))  ) {
_rsc.setPosition(_i);
_id = 0L;
_id = _rsc.GetLong("ID");
anywheresoftware.b4a.keywords.Common.Log(_rsc.GetString("FriendsName"));
// The list is initialized the first time it is needed. Each run appends every matched ID, with no
// check for duplicates.
if (mostCurrent._global._notificationlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._notificationlist.Initialize();};
mostCurrent._global._notificationlist.Add((Object)(_id));
_notif = new barxdroid.advancednotification.AdvancedNotification();
_notif.Initialize();
_notif.setAlertOnce(anywheresoftware.b4a.keywords.Common.True);
_notif.setIcon("ic_notification");
// EventType 0 is a birthday, anything else an anniversary
if (_rsc.GetInt("EventType")==0) { 
// The row's ID is passed as text along with the `todaysevent` module object. The title and ticker
// differ only by event kind.
_notif.SetInfo2(processBA,"Birthday",_rsc.GetString("FriendsName")+"...",_rsc.GetString("ID"),(Object)(mostCurrent._todaysevent.getObject()));
_notif.setTickerText("Birthday "+_rsc.GetString("FriendsName"));
 }else {
_notif.SetInfo2(processBA,"Anniversary",_rsc.GetString("FriendsName")+"...",_rsc.GetString("ID"),(Object)(mostCurrent._todaysevent.getObject()));
_notif.setTickerText("Anniversary "+_rsc.GetString("FriendsName"));
 };
// Sound and vibration are re-read for every row, so all notifications in one run use the same
// settings.
if ((int) (Double.parseDouble(mostCurrent._global._appsettings._getkeyvalue2("Enable Sound",(Object)(0))))==1) { 
_notif.setSound(anywheresoftware.b4a.keywords.Common.True);
 }else {
_notif.setSound(anywheresoftware.b4a.keywords.Common.False);
 };
if ((int) (Double.parseDouble(mostCurrent._global._appsettings._getkeyvalue2("Enable Vibrate",(Object)(0))))==1) { 
_notif.setVibrate(anywheresoftware.b4a.keywords.Common.True);
// This custom pattern is applied only when vibration is enabled.
final long[] _pattern = new long[]{(long) (0),(long) (500),(long) (800),(long) (1000)};
_notif.SetCustomVibrate(_pattern);
 }else {
_notif.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
_notif.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notif.setNoClear(anywheresoftware.b4a.keywords.Common.False);
// The notification ID is the row's integer ID, so each event gets its own notification slot.
_notif.Notify(_rsc.GetInt("ID"));
 }
};
_rsc.Close();
_sql2.Close();
// The next-birthday data is updated before tomorrow's alarm is set, which is the order shown here.
mostCurrent._global._updatenextnotificationbirthday(processBA);
_setnextalarm();
 }else {
mostCurrent._global._setalarmserviceat(processBA);
 };
return "";
}
/**
 * Always schedules the next calendar day, even if today's alarm time has not yet come. It adds one
 * day to the current time, keeps that date and takes the hour and minute from the stored alarm
 * time, with seconds at 0. Example: at 10 March 21:00 with the alarm at 08:30, the result is 11
 * March 08:30.
 */
public static String  _setnextalarm() throws Exception{
long _currentticks = 0L;
long _alarmticks = 0L;
long _nextalarm = 0L;
_currentticks = 0L;
_currentticks = mostCurrent._global._getcurrenttime(processBA);
_alarmticks = 0L;
_alarmticks = mostCurrent._global._getalarmtimeinsettings(processBA);
_currentticks = _currentticks+(anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay*1);
anywheresoftware.b4a.keywords.Common.Log("Current Ticks +1: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentticks)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_currentticks));
_nextalarm = 0L;
// tomorrow's date at the configured alarm hour and minute
_nextalarm = mostCurrent._dateutils._setdateandtime(processBA,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_currentticks),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentticks),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_currentticks),anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_alarmticks),anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_alarmticks),(int) (0));
// The final `True` asks for the start to happen even while the device sleeps.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_nextalarm,anywheresoftware.b4a.keywords.Common.True);
// The scheduled time is shown as a toast only when the global debug flag is set.
if (mostCurrent._global._debug_mode) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Service Next Alarm At: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_nextalarm)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_nextalarm),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
