/*
 * Runs a one-shot refresh in the BA runtime. The nested receiver turns a broadcast into a start of
 * this service, and onCreate prepares the shared process BA and main's process globals once per
 * process. Each start then raises service_start, whose sub does the work and stops the service.
 */
package com.at.birthday.alarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service that main schedules for the next midnight: it recomputes NextNotification of every event, reloads main's list if main is showing, and stops itself.
 */
public class mainrefresher extends Service {
	public static class mainrefresher_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, mainrefresher.class);
			// The broadcast intent travels inside the start intent under the extra
			// b4a_internal_intent.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static mainrefresher mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
	public static Class<?> getObject() {
		return mainrefresher.class;
	}
    @Override
	public void onCreate() {
        mostCurrent = this;
        // processBA outlives individual service instances, so this setup runs only on the first
        // creation in the process.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.at.birthday.alarm", "com.at.birthday.alarm.mainrefresher");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
		    ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (mainrefresher) Create **");
        processBA.raiseEvent(null, "service_create");
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	BA.LogInfo("** Service (mainrefresher) Start **");
    	processBA.raiseEvent(null, "service_start");
        // Not sticky: if the system kills the service, it is not restarted without a new start.
        return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override 
	public void onDestroy() {
        BA.LogInfo("** Service (mainrefresher) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.at.birthday.alarm.main _main = null;
public com.at.birthday.alarm.global _global = null;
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
// NextNotification is updated first so that main's reload below reads the new values; main is
// reloaded only when it has a current instance.
mostCurrent._global._updatenextnotificationbirthday(processBA);
if (mostCurrent._main.mostCurrent!=null) { 
mostCurrent._main._loadrecord();};
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
}
