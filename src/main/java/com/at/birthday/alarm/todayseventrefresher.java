/*
 * Relays Android service callbacks into the BA runtime as events: onCreate raises service_create,
 * onStartCommand raises service_start and onDestroy raises service_destroy. The static processBA
 * is built once per process, and the static mostCurrent points at the live instance; onDestroy
 * clears mostCurrent. On each start, _service_start refreshes the todaysevent screen if it has a
 * live instance, then stops the service.
 */
package com.at.birthday.alarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service that todaysevent schedules for the next midnight: it reloads todaysevent's list if that screen is showing, and stops itself.
 */
public class todayseventrefresher extends Service {
	/**
	 * Turns any broadcast it receives into a start request for this service, attaching the
	 * received intent under the b4a_internal_intent extra when there is one.
	 */
	public static class todayseventrefresher_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, todayseventrefresher.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static todayseventrefresher mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
	public static Class<?> getObject() {
		return todayseventrefresher.class;
	}
    @Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in the process builds processBA, runs the main class's
        // process-global setup by reflection and loads the subs; later instances reuse all of it.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.todayseventrefresher");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				// Any reflection failure is rethrown unchecked, so service creation fails outright
				// instead of running without globals.
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
		    ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (todayseventrefresher) Create **");
        processBA.raiseEvent(null, "service_create");
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	BA.LogInfo("** Service (todayseventrefresher) Start **");
    	processBA.raiseEvent(null, "service_start");
        // If the process is killed, the system does not recreate the service unless a new start
        // request arrives.
        return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override 
	public void onDestroy() {
        BA.LogInfo("** Service (todayseventrefresher) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.at.birthday.alarm.todaysevent _todaysevent = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
// The list is refreshed only while todaysevent has a current instance; either way the service then
// stops itself.
if (mostCurrent._todaysevent.mostCurrent!=null) { 
mostCurrent._todaysevent._loadrecord();};
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
}
