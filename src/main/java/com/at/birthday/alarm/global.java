package com.at.birthday.alarm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class global {
    private static global mostCurrent = new global();
	
    public Common __c = null;
public static List _notificationlist = null;
public static SQL _sql = null;
public static appsettingsutils _appsettings = null;
public static boolean _debug_mode = false;
public static boolean _free_version = false;
public static String _app_name = "";
public static String _app_package_id = "";
public static String _app_link = "";
public static String _app_version = "";
public static String _app_db_name = "";
public static String _app_settings_name = "";
public static int _limit_entries_to = 0;
public b4a.example.dateutils _dateutils = null;
public com.at.birthday.alarm.main _main = null;
public com.at.birthday.alarm.utils _utils = null;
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
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Asks once whether to load sample data. Cancel or any other response inserts nothing. Yes inserts
 * three events, each with its NextNotification precomputed by getNextEventDate.
 */
public static String  _addsampledates(anywheresoftware.b4a.BA _ba) throws Exception{
int _userchoice = 0;
anywheresoftware.b4a.objects.collections.Map _datemap = null;
long _eventticks = 0L;
 //BA.debugLine="Public Sub AddSampleDates";
 //BA.debugLine="Dim UserChoice As Int";
_userchoice = 0;
 //BA.debugLine="UserChoice = Msgbox2(\"Do you want to load Sample";
_userchoice = anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want to load Sample Data?","First Run","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_ba);
 //BA.debugLine="If UserChoice = DialogResponse.CANCEL Then";
if (_userchoice==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
 } else if (_userchoice==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
 //BA.debugLine="sql = loadsql(False)";
_sql = _loadsql(_ba,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim DateMap As Map";
_datemap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="DateMap.Initialize";
_datemap.Initialize();
 //BA.debugLine="DateMap.Put(\"FriendsName\",\"Birthday #1\")";
_datemap.Put((Object)("FriendsName"),(Object)("Birthday #1"));
 //BA.debugLine="DateMap.Put(\"BirthMonth\",6)";
_datemap.Put((Object)("BirthMonth"),(Object)(6));
 //BA.debugLine="DateMap.Put(\"BirthDay\",1)";
_datemap.Put((Object)("BirthDay"),(Object)(1));
 //BA.debugLine="DateMap.Put(\"BirthYear\",1990)";
_datemap.Put((Object)("BirthYear"),(Object)(1990));
 //BA.debugLine="Dim eventTicks As Long";
_eventticks = 0L;
 //BA.debugLine="eventTicks = dateutils.setDate(1990,6,1)";
_eventticks = mostCurrent._dateutils._setdate(_ba,(int) (1990),(int) (6),(int) (1));
 //BA.debugLine="DateMap.Put(\"BirthdayFull\",eventTicks)";
_datemap.Put((Object)("BirthdayFull"),(Object)(_eventticks));
 //BA.debugLine="DateMap.Put(\"EventType\",0)";
_datemap.Put((Object)("EventType"),(Object)(0));
 //BA.debugLine="DateMap.Put(\"Notes\",\"Sample Birthday\")";
_datemap.Put((Object)("Notes"),(Object)("Sample Birthday"));
 //BA.debugLine="eventTicks = getNextEventDate(eventTicks)";
_eventticks = _getnexteventdate(_ba,_eventticks);
 //BA.debugLine="DateMap.Put(\"NextNotification\", eventTicks)";
_datemap.Put((Object)("NextNotification"),(Object)(_eventticks));
 //BA.debugLine="dbutils.insertMap2(sql, \"tblBirthdays\",DateMap)";
mostCurrent._dbutils._insertmap2(_ba,_sql,"tblBirthdays",(anywheresoftware.b4a.objects.collections.Map)(_datemap));
 //BA.debugLine="DateMap.Initialize";
_datemap.Initialize();
 //BA.debugLine="DateMap.Put(\"FriendsName\",\"Anniversary #1\")";
_datemap.Put((Object)("FriendsName"),(Object)("Anniversary #1"));
 //BA.debugLine="DateMap.Put(\"BirthMonth\",4)";
_datemap.Put((Object)("BirthMonth"),(Object)(4));
 //BA.debugLine="DateMap.Put(\"BirthDay\",1)";
_datemap.Put((Object)("BirthDay"),(Object)(1));
 //BA.debugLine="DateMap.Put(\"BirthYear\",2002)";
_datemap.Put((Object)("BirthYear"),(Object)(2002));
 //BA.debugLine="eventTicks = dateutils.setDate(2002,4,1)";
_eventticks = mostCurrent._dateutils._setdate(_ba,(int) (2002),(int) (4),(int) (1));
 //BA.debugLine="DateMap.Put(\"BirthdayFull\",eventTicks)";
_datemap.Put((Object)("BirthdayFull"),(Object)(_eventticks));
 //BA.debugLine="DateMap.Put(\"EventType\",1)";
_datemap.Put((Object)("EventType"),(Object)(1));
 //BA.debugLine="DateMap.Put(\"Notes\",\"Sample Anniversary\")";
_datemap.Put((Object)("Notes"),(Object)("Sample Anniversary"));
 //BA.debugLine="eventTicks = getNextEventDate(eventTicks)";
_eventticks = _getnexteventdate(_ba,_eventticks);
 //BA.debugLine="DateMap.Put(\"NextNotification\", eventTicks)";
_datemap.Put((Object)("NextNotification"),(Object)(_eventticks));
 //BA.debugLine="dbutils.insertMap2(sql, \"tblBirthdays\",DateMap)";
mostCurrent._dbutils._insertmap2(_ba,_sql,"tblBirthdays",(anywheresoftware.b4a.objects.collections.Map)(_datemap));
 //BA.debugLine="DateMap.Initialize";
_datemap.Initialize();
 //BA.debugLine="DateMap.Put(\"FriendsName\",\"Birthday #2\")";
_datemap.Put((Object)("FriendsName"),(Object)("Birthday #2"));
 //BA.debugLine="DateMap.Put(\"BirthMonth\",3)";
_datemap.Put((Object)("BirthMonth"),(Object)(3));
 //BA.debugLine="DateMap.Put(\"BirthDay\",25)";
_datemap.Put((Object)("BirthDay"),(Object)(25));
 //BA.debugLine="DateMap.Put(\"BirthYear\",1994)";
_datemap.Put((Object)("BirthYear"),(Object)(1994));
 //BA.debugLine="eventTicks = dateutils.setDate(1994,3,25)";
_eventticks = mostCurrent._dateutils._setdate(_ba,(int) (1994),(int) (3),(int) (25));
 //BA.debugLine="DateMap.Put(\"BirthdayFull\",eventTicks)";
_datemap.Put((Object)("BirthdayFull"),(Object)(_eventticks));
 //BA.debugLine="DateMap.Put(\"EventType\",0)";
_datemap.Put((Object)("EventType"),(Object)(0));
 //BA.debugLine="DateMap.Put(\"Notes\",\"Sample Birthday\")";
_datemap.Put((Object)("Notes"),(Object)("Sample Birthday"));
 //BA.debugLine="eventTicks = getNextEventDate(eventTicks)";
_eventticks = _getnexteventdate(_ba,_eventticks);
 //BA.debugLine="DateMap.Put(\"NextNotification\", eventTicks)";
_datemap.Put((Object)("NextNotification"),(Object)(_eventticks));
 //BA.debugLine="dbutils.insertMap2(sql, \"tblBirthdays\",DateMap)";
mostCurrent._dbutils._insertmap2(_ba,_sql,"tblBirthdays",(anywheresoftware.b4a.objects.collections.Map)(_datemap));
_sql.Close();
 //BA.debugLine="End If";
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Deletes every file listed in the photo directory. A failure on one file is logged and the loop
 * moves on, so a single undeletable file does not stop the rest.
 */
public static String  _deletephotodir(anywheresoftware.b4a.BA _ba) throws Exception{
String _photodir = "";
anywheresoftware.b4a.objects.collections.List _filelist = null;
long _filecount = 0L;
long _i = 0L;
 //BA.debugLine="Sub DeletePhotoDir";
 //BA.debugLine="Dim photoDir As String = getPhotoDir";
_photodir = _getphotodir(_ba);
 //BA.debugLine="Dim FileList As List";
_filelist = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="FileList = File.ListFiles(photoDir)";
_filelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_photodir);
 //BA.debugLine="If FileList.IsInitialized Then";
if (_filelist.IsInitialized()) { 
 //BA.debugLine="Dim FileCount As Long";
_filecount = 0L;
 //BA.debugLine="FileCount = FileList.Size";
_filecount = _filelist.getSize();
 //BA.debugLine="FileCount = FileCount - 1";
_filecount = (long) (_filecount-1);
 //BA.debugLine="For i = 0 To FileCount";
{
// The upper bound is inclusive, so it is Size minus 1. An empty directory gives a bound of -1 and
// the loop does not execute.
final int step17 = 1;
final int limit17 = (int) (_filecount);
for (_i = (long) (0); (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((long)(0 + _i + step17))  ) {
 //BA.debugLine="Try";
try { //BA.debugLine="File.Delete(photoDir,FileList.Get(i))";
// File.Delete here removes plain entries only. Subdirectories inside the photo directory are not
// descended into.
anywheresoftware.b4a.keywords.Common.File.Delete(_photodir,BA.ObjectToString(_filelist.Get((int) (_i))));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 //BA.debugLine="Log(LastException.Message)";
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
 }
};
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reads the "First Time" setting, which defaults to 1 when absent, so a fresh install reports
 * true. The stored value comes back as a string and is compared to "1", which means any other
 * stored value reads as false.
 */
public static boolean  _firsttimecheck(anywheresoftware.b4a.BA _ba) throws Exception{
boolean _FirstTime = false;
 //BA.debugLine="Sub FirstTimeCheck As Boolean";
 //BA.debugLine="Private FirstTime As Boolean";
_FirstTime = false;
 //BA.debugLine="FirstTime = True";
_FirstTime = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Me,app_settings_name)";
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="If (appsettings.GetKeyValue2(\"First Time\",1) = 1";
if ((_appsettings._getkeyvalue2(("First Time"),(Object)(1))).equals(BA.NumberToString(1))) { 
 //BA.debugLine="FirstTime = True";
_FirstTime = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLine="FirstTime = False";
_FirstTime = anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLine="Return FirstTime";
return _FirstTime;
 //BA.debugLine="End Sub";
}
/**
 * Formats ticks as "MMM dd, yyyy", for example "Jun 01, 1990". DateTime.DateFormat is
 * process-wide, so it is put back to its previous value before returning to avoid changing
 * formatting elsewhere.
 */
public static String  _formatdatetostring(anywheresoftware.b4a.BA _ba,long _eventticks) throws Exception{
String _oldformat = "";
String _truedate = "";
 //BA.debugLine="Sub formatDateToString(eventTicks As Long) As Strin";
 //BA.debugLine="Dim oldformat As String";
_oldformat = "";
 //BA.debugLine="oldformat = DateTime.DateFormat";
_oldformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
 //BA.debugLine="DateTime.DateFormat = \"MMM dd, yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MMM dd, yyyy");
 //BA.debugLine="Dim TrueDate As String";
_truedate = "";
 //BA.debugLine="TrueDate = DateTime.Date(eventTicks)";
_truedate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_eventticks);
 //BA.debugLine="DateTime.DateFormat = oldformat";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_oldformat);
 //BA.debugLine="Return TrueDate";
return _truedate;
 //BA.debugLine="End Sub";
}
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _getactionbarbackground(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Public Sub getActionBarBackground As GradientDrawab";
 //BA.debugLine="Return moddrawables.GradientTopBottom(Colors.RGB(2";
return mostCurrent._moddrawables._gradienttopbottom(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (205),(int) (38),(int) (38)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (205),(int) (38),(int) (38)),(int) (0));
 //BA.debugLine="End Sub";
}
/**
 * Parses the saved alarm time, default "12:00 AM", using the 12-hour "hh:mm a" pattern. The
 * pattern is swapped in and restored because DateTime.TimeFormat is process-wide. The result from
 * TimeParse falls on today's date, so the caller can compare it directly with the current time.
 */
public static long  _getalarmtimeinsettings(anywheresoftware.b4a.BA _ba) throws Exception{
String _savetimeformat = "";
String _savedtimefromsettings = "";
long _alarmtimeinmillis = 0L;
 //BA.debugLine="Sub getAlarmTimeInSettings As Long";
 //BA.debugLine="loadsettings(False)";
_loadsettings(_ba,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim savedtimefromsettings As String";
_savedtimefromsettings = "";
 //BA.debugLine="savedtimefromsettings = appsettings.GetKeyValue2(";
_savedtimefromsettings = _appsettings._getkeyvalue2(("Alarm Time"),(Object)("12:00 AM"));
 //BA.debugLine="Dim savetimeformat As String";
_savetimeformat = "";
 //BA.debugLine="savetimeformat = DateTime.TimeFormat";
_savetimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
 //BA.debugLine="DateTime.TimeFormat = \"hh:mm a\"";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
 //BA.debugLine="Dim alarmTimeInMillis As Long";
_alarmtimeinmillis = 0L;
 //BA.debugLine="alarmTimeInMillis = DateTime.TimeParse(savedtimef";
_alarmtimeinmillis = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_savedtimefromsettings);
 //BA.debugLine="DateTime.TimeFormat = savetimeformat";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_savetimeformat);
 //BA.debugLine="Return alarmTimeInMillis";
return _alarmtimeinmillis;
 //BA.debugLine="End Sub";
}
/**
 * Returns now truncated to the minute, with seconds set to 0. This keeps the comparison with the
 * alarm time in setAlarmServiceAt at minute granularity.
 */
public static long  _getcurrenttime(anywheresoftware.b4a.BA _ba) throws Exception{
long _myticks = 0L;
int _m = 0;
int _d = 0;
int _y = 0;
int _h = 0;
int _min = 0;
int _s = 0;
 //BA.debugLine="Sub GetCurrentTime As Long";
 //BA.debugLine="Dim myticks As Long = DateTime.Now";
_myticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="Dim m As Int = DateTime.GetMonth(myticks)";
_m = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_myticks));
 //BA.debugLine="Dim d As Int = DateTime.GetDayOfMonth(myticks)";
_d = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_myticks));
 //BA.debugLine="Dim y As Int = DateTime.GetYear(myticks)";
_y = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_myticks));
 //BA.debugLine="Dim h As Int = DateTime.GetHour(myticks)";
_h = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_myticks));
 //BA.debugLine="Dim min As Int = DateTime.GetMinute(myticks)";
_min = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_myticks));
 //BA.debugLine="Dim s As Int = DateTime.GetSecond(myticks)";
_s = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(_myticks));
 //BA.debugLine="myticks = dateutils.setDateAndTime(y,m,d,h,min,0)";
_myticks = mostCurrent._dateutils._setdateandtime(_ba,_y,_m,_d,_h,_min,(int) (0));
 //BA.debugLine="Log(\"GetCurrentTime:\" & DateTime.Time(myticks))";
anywheresoftware.b4a.keywords.Common.Log("GetCurrentTime:"+anywheresoftware.b4a.keywords.Common.DateTime.Time(_myticks));
 //BA.debugLine="Return myticks";
return _myticks;
 //BA.debugLine="End Sub";
}
/**
 * Snapshot of the notification settings with their defaults: notification, sound and vibrate 1,
 * alarm "12:00 AM", notify before 0, days before 1. The defaults here must match the ones in
 * saveMapSettings so that a round trip does not change any value.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getmapsettings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _returnmap = null;
 //BA.debugLine="Sub getMapSettings As Map";
 //BA.debugLine="Dim returnMap As Map";
_returnmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Me,app_settings_name)";
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="returnMap.Initialize";
_returnmap.Initialize();
 //BA.debugLine="returnMap.Put(\"Enable Notification\", appsettings.G";
_returnmap.Put((Object)("Enable Notification"),_appsettings._getkeyvalue2(("Enable Notification"),(Object)(1)));
 //BA.debugLine="returnMap.Put(\"Enable Sound\", appsettings.GetKeyVa";
_returnmap.Put((Object)("Enable Sound"),_appsettings._getkeyvalue2(("Enable Sound"),(Object)(1)));
 //BA.debugLine="returnMap.Put(\"Enable Vibrate\", appsettings.GetKey";
_returnmap.Put((Object)("Enable Vibrate"),_appsettings._getkeyvalue2(("Enable Vibrate"),(Object)(1)));
 //BA.debugLine="returnMap.Put(\"Alarm Time\", appsettings.GetKeyValu";
_returnmap.Put((Object)("Alarm Time"),_appsettings._getkeyvalue2(("Alarm Time"),(Object)("12:00 AM")));
 //BA.debugLine="returnMap.Put(\"Notify Before\", appsettings.GetKeyV";
_returnmap.Put((Object)("Notify Before"),_appsettings._getkeyvalue2(("Notify Before"),(Object)(0)));
 //BA.debugLine="returnMap.Put(\"Days Before\", appsettings.GetKeyVal";
_returnmap.Put((Object)("Days Before"),_appsettings._getkeyvalue2(("Days Before"),(Object)(1)));
 //BA.debugLine="Return returnMap";
return _returnmap;
 //BA.debugLine="End Sub";
}
public static String  _getmasterkey(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub getMasterKey As String";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Me,app_settings_name)";
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="Return appsettings.GetKeyValue(\"Master Key\")";
return _appsettings._getkeyvalue(("Master Key"));
 //BA.debugLine="End Sub";
}
/**
 * Returns the FriendsName of the row with this ID, or "" when no row matches or the query throws.
 * The open connection is stored in the shared global sql field and closed before returning.
 */
public static String  _getnamefromid(anywheresoftware.b4a.BA _ba,long _id) throws Exception{
String _returnname = "";
anywheresoftware.b4a.objects.collections.Map _returnmap = null;
 //BA.debugLine="Sub getNameFromID(id As Long) As String";
 //BA.debugLine="Dim returnName As String";
_returnname = "";
 //BA.debugLine="Try";
try { //BA.debugLine="sql = loadsql(False)";
_sql = _loadsql(_ba,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim returnMap As Map";
_returnmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="returnMap = dbutils.executeMap2(sql, \"SELECT *";
_returnmap = mostCurrent._dbutils._executemap2(_ba,_sql,"SELECT * FROM tblBirthdays WHERE ID = "+BA.NumberToString(_id));
 //BA.debugLine="If returnMap.IsInitialized And returnMap.Size <>";
if (_returnmap.IsInitialized() && _returnmap.getSize()!=0) { 
 //BA.debugLine="returnName = returnMap.GetDefault(\"FriendsName\",\"\")";
_returnname = BA.ObjectToString(_returnmap.GetDefault((Object)("FriendsName"),(Object)("")));
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 //BA.debugLine="Log(LastException.Message)";
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 //BA.debugLine="returnName = \"\"";
_returnname = "";
 };
 //BA.debugLine="returnMap.Clear";
if (_returnmap != null && _returnmap.IsInitialized()) { _returnmap.Clear();};
 //BA.debugLine="sql.Close";
_sql.Close();
 //BA.debugLine="Return returnName";
return _returnname;
 //BA.debugLine="End Sub";
}
/**
 * Returns the first occurrence of the event's month and day on or after today, at the time of day
 * that dateutils.setDate produces. Today's hour and minute are dropped before comparing, so an
 * event falling today counts as upcoming rather than next year. Example: today Jun 1 and event Jun
 * 1 1990 gives Jun 1 this year. Today Jun 2 and the same event gives Jun 1 next year.
 */
public static long  _getnexteventdate(anywheresoftware.b4a.BA _ba,long _eventticks) throws Exception{
long _nodticks = 0L;
int _m = 0;
int _d = 0;
int _y = 0;
long _returnticks = 0L;
 //BA.debugLine="Sub getNextEventDate(eventTicks As Long) As Long";
 //BA.debugLine="Dim NodTicks As Long = DateTime.Now";
_nodticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="Dim m As Int = DateTime.GetMonth(NodTicks)";
_m = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_nodticks));
 //BA.debugLine="Dim d As Int = DateTime.GetDayOfMonth(NodTicks)";
_d = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_nodticks));
 //BA.debugLine="Dim y As Int = DateTime.GetYear(NodTicks)";
_y = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_nodticks));
 //BA.debugLine="NodTicks = dateutils.setDate(y,m,d)";
_nodticks = mostCurrent._dateutils._setdate(_ba,_y,_m,_d);
 //BA.debugLine="Dim ReturnTicks As Long = 0L";
_returnticks = (long) (0L);
 //BA.debugLine="Dim y As Int";
_y = 0;
 //BA.debugLine="If dateutils.setDate(DateTime.GetYear(NodTicks),D";
if (mostCurrent._dateutils._setdate(_ba,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_nodticks),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_eventticks),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_eventticks))>=_nodticks) { 
 //BA.debugLine="y = DateTime.GetYear(NodTicks)";
_y = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_nodticks));
 //BA.debugLine="Log(\"Year: \" & y)";
anywheresoftware.b4a.keywords.Common.Log("Year: "+BA.NumberToString(_y));
 }else {
 //BA.debugLine="y = DateTime.GetYear(NodTicks) + 1";
_y = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_nodticks)+1);
 //BA.debugLine="Log(\"Year: \" & y)";
anywheresoftware.b4a.keywords.Common.Log("Year: "+BA.NumberToString(_y));
 };
 //BA.debugLine="Dim m As Int = DateTime.GetMonth(eventTicks)";
_m = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_eventticks));
 //BA.debugLine="Log(\"Month: \" & m)";
anywheresoftware.b4a.keywords.Common.Log("Month: "+BA.NumberToString(_m));
 //BA.debugLine="Dim d As Int = DateTime.GetDayOfMonth(eventTicks)";
_d = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_eventticks));
 //BA.debugLine="Log(\"Day: \" & d)";
anywheresoftware.b4a.keywords.Common.Log("Day: "+BA.NumberToString(_d));
 //BA.debugLine="ReturnTicks = dateutils.setDate(y,m,d)";
_returnticks = mostCurrent._dateutils._setdate(_ba,_y,_m,_d);
 //BA.debugLine="Log(\"Next Event: \" & DateTime.Date(ReturnTicks))";
anywheresoftware.b4a.keywords.Common.Log("Next Event: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_returnticks));
 //BA.debugLine="Log(\"next event for \" & DateTime.Date(eventTicks)";
anywheresoftware.b4a.keywords.Common.Log("next event for "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_eventticks)+" is "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_returnticks));
 //BA.debugLine="Return ReturnTicks";
return _returnticks;
 //BA.debugLine="End Sub";
}
/**
 * Returns DirInternal/Photo Album, creating it on first use. If creation fails, the path is still
 * returned, so callers must cope with a directory that may not exist.
 */
public static String  _getphotodir(anywheresoftware.b4a.BA _ba) throws Exception{
String _photodir = "";
 //BA.debugLine="Sub getPhotoDir";
 //BA.debugLine="Dim photoDir As String = File.DirInternal & \"/Phot";
_photodir = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Photo Album";
 //BA.debugLine="If File.Exists(photoDir,\"\") = False Then";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_photodir,"")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Try";
try { //BA.debugLine="File.MakeDir(File.DirInternal, \"Photo Album\")";
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Photo Album");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 //BA.debugLine="Log(LastException.Message)";
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
 };
 //BA.debugLine="Return photoDir";
return _photodir;
 //BA.debugLine="End Sub";
}
public static String  _hidekeyboard(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
 //BA.debugLine="Sub HideKeyboard(act As Activity)";
 //BA.debugLine="Dim p As Phone";
_p = new anywheresoftware.b4a.phone.Phone();
 //BA.debugLine="p.HideKeyboard(act)";
_p.HideKeyboard(_act);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Always re-initializes appsettings from the settings file. When delete is true, the file is
 * removed first and the settings are then reloaded from an empty state.
 */
public static String  _loadsettings(anywheresoftware.b4a.BA _ba,boolean _delete) throws Exception{
 //BA.debugLine="Sub loadsettings(delete As Boolean)";
 //BA.debugLine="appsettings.Initialize(Me,app_settings_name)";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="If delete = True Then";
if (_delete==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="appsettings.DeleteSettings";
_appsettings._deletesettings();
 //BA.debugLine="appsettings.Initialize(Me,app_settings_name)";
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
 };
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens the database, or recreates it when resetdb is true, runs any pending schema migration, and
 * returns the connection. The connection is also stored in the global sql field. Callers are
 * expected to close it.
 */
public static anywheresoftware.b4a.sql.SQL  _loadsql(anywheresoftware.b4a.BA _ba,boolean _resetdb) throws Exception{
int _dbversion = 0;
long _myticks = 0L;
int _m = 0;
int _d = 0;
int _y = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _bdayscurrentresult = null;
int _cntr = 0;
long _id = 0L;
int _bmonth = 0;
int _bday = 0;
int _byr = 0;
long _bticks = 0L;
String _nextnoti = "";
 //BA.debugLine="Sub loadsql(resetdb As Boolean) As SQL";
 //BA.debugLine="sql = dbutils.initDB(app_db_name,resetdb)";
_sql = mostCurrent._dbutils._initdb(_ba,_app_db_name,_resetdb);
 //BA.debugLine="Dim dbversion As Int = dbutils.getDBVersion(sql)";
_dbversion = mostCurrent._dbutils._getdbversion(_ba,_sql);
 //BA.debugLine="Select Case dbversion";
switch (_dbversion) {
// Versions 1 to 3 are migrated in one pass: add tblAlarms, rebuild tblBirthdays by copying rows
// into a fresh table, recompute NextNotification for every row, then stamp version 4. Any other
// version, including 4, skips straight to returning the connection, so this block runs once per
// database.
case 1: case 2: case 3: {
_sql.BeginTransaction();
 //BA.debugLine="Try";
try { //BA.debugLine="dbutils.execNonQuery(sql, $\"CREATE TABLE IF NOT";
// CREATE TABLE IF NOT EXISTS lets this statement succeed even if tblAlarms is already there. The
// remaining statements in this block are plain DDL and throw if their precondition does not hold.
mostCurrent._dbutils._execnonquery(_ba,_sql,("CREATE TABLE IF NOT EXISTS tblAlarms (\n  id         integer PRIMARY KEY AUTOINCREMENT NOT NULL,\n  parent     integer,\n  alarmdate  integer,\n  /* Foreign keys */\n  FOREIGN KEY (parent)\n    REFERENCES tblBirthdays(ID)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n);"));
 //BA.debugLine="sql.ExecNonQuery ($\"ALTER TABLE tblBirthdays RENA";
_sql.ExecNonQuery(("ALTER TABLE tblBirthdays RENAME TO tmptblBirthdays"));
 //BA.debugLine="sql.ExecNonQuery ($\"CREATE TABLE tblBirthdays (";
_sql.ExecNonQuery(("CREATE TABLE tblBirthdays (\n  ID                integer PRIMARY KEY AUTOINCREMENT NOT NULL,\n  FriendsName       varchar(50),\n  BirthMonth        integer,\n  BirthDay          integer,\n  BirthYear         integer,\n  BirthdayFull      integer,\n  EventType         integer,\n  AvatarDir         text,\n  AvatarFile        text,\n  Notes             text,\n  NextNotification  text);"));
 //BA.debugLine="sql.ExecNonQuery ($\"INSERT INTO tblBirthdays (Fri";
_sql.ExecNonQuery(("INSERT INTO tblBirthdays (FriendsName,BirthMonth, BirthDay, BirthYear , BirthdayFull, EventType, AvatarDir, AvatarFile, Notes, NextNotification)\nSelect FriendsName,BirthMonth, BirthDay, BirthYear , BirthdayFull, EventType, AvatarDir, AvatarFile, Notes, NextNotification FROM tmptblBirthdays;"));
 //BA.debugLine="sql.ExecNonQuery ($\"DROP TABLE tmptblBirthdays;\"";
_sql.ExecNonQuery(("DROP TABLE tmptblBirthdays;"));
 //BA.debugLine="Dim myticks As Long = DateTime.Now";
_myticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="Dim m As Int = DateTime.GetMonth(myticks)";
_m = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_myticks));
 //BA.debugLine="Dim d As Int = DateTime.GetDayOfMonth(myticks)";
_d = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_myticks));
 //BA.debugLine="Dim y As Int = DateTime.GetYear(myticks)";
_y = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_myticks));
 //BA.debugLine="myticks = dateutils.setDate(y,m,d)";
_myticks = mostCurrent._dateutils._setdate(_ba,_y,_m,_d);
 //BA.debugLine="Dim bdaysCurrentResult As Cursor";
_bdayscurrentresult = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="bdaysCurrentResult = dbutils.execQuery(sql,\"SELE";
_bdayscurrentresult = mostCurrent._dbutils._execquery(_ba,_sql,"SELECT * FROM tblBirthdays");
 //BA.debugLine="For cntr = 0 To bdaysCurrentResult.RowCount -1";
{
// The rename, create, copy and drop sequence rebuilds tblBirthdays. The copy lists every column
// except ID, so AUTOINCREMENT assigns new IDs. Any ID stored elsewhere may no longer match a row
// after this step.
final int step375 = 1;
// RowCount minus 1 gives -1 for an empty table, so the loop body never runs. With 3 rows, the loop
// visits positions 0, 1 and 2.
final int limit375 = (int) (_bdayscurrentresult.getRowCount()-1);
_cntr = (int) (0) ;
for (;_cntr <= limit375 ;_cntr = _cntr + step375 ) {
 //BA.debugLine="bdaysCurrentResult.Position = cntr";
_bdayscurrentresult.setPosition(_cntr);
 //BA.debugLine="Dim id As Long = bdaysCurrentResult.GetLong(\"ID\")";
_id = _bdayscurrentresult.GetLong("ID");
 //BA.debugLine="Dim bMonth As Int,bDay As Int, byr As Int";
_bmonth = 0;
_bday = 0;
_byr = 0;
 //BA.debugLine="bMonth = bdaysCurrentResult.GetInt(\"BirthMonth\")";
_bmonth = _bdayscurrentresult.GetInt("BirthMonth");
 //BA.debugLine="bDay = bdaysCurrentResult.GetInt(\"BirthDay\")";
_bday = _bdayscurrentresult.GetInt("BirthDay");
 //BA.debugLine="byr = bdaysCurrentResult.GetInt(\"BirthYear\")";
_byr = _bdayscurrentresult.GetInt("BirthYear");
 //BA.debugLine="Dim bticks As Long = dateutils.setDate(byr,bMo";
_bticks = mostCurrent._dateutils._setdate(_ba,_byr,_bmonth,_bday);
 //BA.debugLine="Dim nextnoti As String = getNextEventDate(bt";
_nextnoti = BA.NumberToString(_getnexteventdate(_ba,_bticks));
 //BA.debugLine="sql.ExecNonQuery($\"UPDATE tblBirthdays SET NextNotification";
_sql.ExecNonQuery(("UPDATE tblBirthdays SET NextNotification = '"+_nextnoti+"' WHERE ID = "+BA.NumberToString(_id)));
 }
};
 //BA.debugLine="bdaysCurrentResult.Close";
_bdayscurrentresult.Close();
 //BA.debugLine="dbutils.setDBVersion(sql,4)";
mostCurrent._dbutils._setdbversion(_ba,_sql,(int) (4));
_sql.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 //BA.debugLine="Log(LastException.Message)";
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 //BA.debugLine="ToastMessageShow(LastException.Message,False)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),anywheresoftware.b4a.keywords.Common.False);
 };
_sql.EndTransaction();
 // Any failure inside the try block is logged and shown as a toast, and the transaction is rolled
 // back, so the tables and the version stay as they were and the migration runs again on the next
 // call to loadsql.
 break; }
default: {
 break; }
}
;
 //BA.debugLine="Return sql";
return _sql;
 //BA.debugLine="End Sub";
}
public static String  _openfbapp(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
 //BA.debugLine="Sub openFBApp()";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim intent As Intent";
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="intent.Initialize(intent.ACTION_VIEW,\"fb://page/1";
_intent.Initialize(_intent.ACTION_VIEW,"fb://page/123456789012345");
 //BA.debugLine="StartActivity(intent)";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,_intent.getObject());
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 // The page can't be opened in the app, so fall back to the browser
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// Runs only when the app-scheme intent fails to start.
_intent.Initialize(_intent.ACTION_VIEW,"http://facebook.com/samplepage");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,_intent.getObject());
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Process-wide state. appsettings is created here but left uninitialized, which is why each
 * accessor checks IsInitialized before use.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Public notificationlist As List";
_notificationlist = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Public sql As SQL";
_sql = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLine="Private appsettings As appsettingsutils";
_appsettings = new com.at.birthday.alarm.appsettingsutils();
 //BA.debugLine="debug_mode = False";
_debug_mode = false;
 //BA.debugLine="free_version = True";
_free_version = true;
 //BA.debugLine="app_name = \"Birthday Reminder\"";
_app_name = "Birthday Reminder";
 //BA.debugLine="app_package_id = \"com.at.birthday.alarm\"";
_app_package_id = "com.at.birthday.alarm";
 //BA.debugLine="app_link = \"https://play.google.com/store/apps/det";
_app_link = "https://play.google.com/store/apps/details?id="+_app_package_id;
 //BA.debugLine="app_version = \"Version 1.1.0\"";
_app_version = "Version 1.1.0";
 //BA.debugLine="app_db_name = \"bday_remind.db\"";
_app_db_name = "bday_remind.db";
 //BA.debugLine="app_settings_name = \"bday_remind.cfg\"";
_app_settings_name = "bday_remind.cfg";
 //BA.debugLine="limit_entries_to = 0";
_limit_entries_to = (int) (0);
// Repeats the assignment just above.
_limit_entries_to = (int) (0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Writes every key, falling back to the same defaults as getMapSettings when a key is missing from
 * the map. The file is saved once, after all keys are set.
 */
public static String  _savemapsettings(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _settingsmap) throws Exception{
 //BA.debugLine="Sub saveMapSettings(settingsmap As Map)";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Me,app_settings_name)";
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Enable Notification\", se";
_appsettings._setkeyvalue(("Enable Notification"),BA.ObjectToString(_settingsmap.GetDefault((Object)("Enable Notification"),(Object)(1))));
 //BA.debugLine="appsettings.SetKeyValue(\"Enable Sound\", settingsma";
_appsettings._setkeyvalue(("Enable Sound"),BA.ObjectToString(_settingsmap.GetDefault((Object)("Enable Sound"),(Object)(1))));
 //BA.debugLine="appsettings.SetKeyValue(\"Enable Vibrate\", settings";
_appsettings._setkeyvalue(("Enable Vibrate"),BA.ObjectToString(_settingsmap.GetDefault((Object)("Enable Vibrate"),(Object)(1))));
 //BA.debugLine="appsettings.SetKeyValue(\"Alarm Time\", settingsmap";
_appsettings._setkeyvalue(("Alarm Time"),BA.ObjectToString(_settingsmap.GetDefault((Object)("Alarm Time"),(Object)("12:00 AM"))));
 //BA.debugLine="appsettings.SetKeyValue(\"Notify Before\", settingsm";
_appsettings._setkeyvalue(("Notify Before"),BA.ObjectToString(_settingsmap.GetDefault((Object)("Notify Before"),(Object)(0))));
 //BA.debugLine="appsettings.SetKeyValue(\"Days Before\", settingsmap";
_appsettings._setkeyvalue(("Days Before"),BA.ObjectToString(_settingsmap.GetDefault((Object)("Days Before"),(Object)(1))));
 //BA.debugLine="appsettings.SaveSettings";
_appsettings._savesettings();
 //BA.debugLine="End Sub";
return "";
}
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub savesettings";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Me,app_settings_name)";
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SaveSettings";
_appsettings._savesettings();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Schedules the reminder service at the saved alarm time. When that time has already passed today,
 * the service is scheduled for tomorrow instead. Example: now 14:30 with the alarm at 09:00
 * schedules tomorrow 09:00. Now 08:00 with the same alarm schedules today 09:00.
 */
public static String  _setalarmserviceat(anywheresoftware.b4a.BA _ba) throws Exception{
long _myticks = 0L;
long _alarmtime = 0L;
long _t = 0L;
 //BA.debugLine="Sub setAlarmServiceAt";
 //BA.debugLine="Dim myticks As Long = getCurrentTime";
_myticks = _getcurrenttime(_ba);
 //BA.debugLine="Dim alarmTime As Long = getAlarmTimeInSettings";
_alarmtime = _getalarmtimeinsettings(_ba);
 //BA.debugLine="Dim t As Long";
_t = 0L;
 //BA.debugLine="If myticks > alarmTime Then";
if (_myticks>_alarmtime) { 
 //BA.debugLine="myticks = myticks + ((1*DateTime.TicksPerDay))";
_myticks = (long) (_myticks+((1*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay)));
 //BA.debugLine="Log(\"Current Ticks +1: \" & DateTime.Date(myticks)";
anywheresoftware.b4a.keywords.Common.Log("Current Ticks +1: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_myticks)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_myticks));
 //BA.debugLine="Dim y As Int = DateTime.GetYear(myticks)";
 //BA.debugLine="Dim m As Int = DateTime.GetMonth(myticks)";
 //BA.debugLine="Dim d As Int = DateTime.GetDayOfMonth(myticks)";
 //BA.debugLine="Dim h As Int = DateTime.GetHour(alarmTime)";
 //BA.debugLine="Dim minute As Int = DateTime.GetMinute(alarmTime";
 //BA.debugLine="t = dateutils.setDateAndTime(y,m,d,h,minute,0)";
_t = mostCurrent._dateutils._setdateandtime(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_myticks)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_myticks)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_myticks)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_alarmtime)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_alarmtime)),(int) (0));
 //BA.debugLine="CancelScheduledService (birthdayreminder)";
anywheresoftware.b4a.keywords.Common.CancelScheduledService((anywheresoftware.b4a.BA)(_ba),mostCurrent._birthdayreminder.getObject());
 //BA.debugLine="DoEvents";
anywheresoftware.b4a.keywords.Common.DoEvents();
 //BA.debugLine="StartServiceAt(birthdayreminder, t, True)";
anywheresoftware.b4a.keywords.Common.StartServiceAt((anywheresoftware.b4a.BA)(_ba),mostCurrent._birthdayreminder.getObject(),_t,anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="Dim y As Int = DateTime.GetYear(myticks)";
 //BA.debugLine="Dim m As Int = DateTime.GetMonth(myticks)";
 //BA.debugLine="Dim d As Int = DateTime.GetDayOfMonth(myticks)";
 //BA.debugLine="Dim h As Int = DateTime.GetHour(alarmTime)";
 //BA.debugLine="Dim minute As Int = DateTime.GetMinute(alarmTim";
 //BA.debugLine="t = dateutils.setDateAndTime(y,m,d,h,minute,0)";
_t = mostCurrent._dateutils._setdateandtime(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_myticks)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_myticks)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_myticks)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_alarmtime)),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_alarmtime)),(int) (0));
 //BA.debugLine="CancelScheduledService (birthdayreminder)";
anywheresoftware.b4a.keywords.Common.CancelScheduledService((anywheresoftware.b4a.BA)(_ba),mostCurrent._birthdayreminder.getObject());
 //BA.debugLine="DoEvents";
anywheresoftware.b4a.keywords.Common.DoEvents();
 //BA.debugLine="StartServiceAt(birthdayreminder, t, True)";
anywheresoftware.b4a.keywords.Common.StartServiceAt((anywheresoftware.b4a.BA)(_ba),mostCurrent._birthdayreminder.getObject(),_t,anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="If debug_mode = True Then";
if (_debug_mode==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="ToastMessageShow(\"Service Start At: \" & DateTime";
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Service Start At: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_t)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_t),anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only updates the in-memory value; it is not written to the settings file here. A later
 * SaveSettings call is needed for the change to persist.
 */
public static String  _setfirsttimetofalse(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub setFirstTimeToFalse";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Me,app_settings_name)";
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"First Time\",0)";
_appsettings._setkeyvalue(("First Time"),BA.NumberToString(0));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Like setFirstTimeToFalse, this changes the in-memory value only and does not save the settings
 * file.
 */
public static String  _setmasterkey(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
 //BA.debugLine="Sub setMasterKey(key As String)";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Me,app_settings_name)";
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Master Key\", key)";
_appsettings._setkeyvalue(("Master Key"),_key);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Recomputes NextNotification for every row from its stored year, month and day, using the same
 * logic as the version 4 migration. The value is written as a string of ticks.
 */
public static String  _updatenextnotificationbirthday(anywheresoftware.b4a.BA _ba) throws Exception{
long _myticks = 0L;
int _m = 0;
int _d = 0;
int _y = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _bdayscurrentresult = null;
int _cntr = 0;
long _id = 0L;
int _bmonth = 0;
int _bday = 0;
int _byr = 0;
long _bticks = 0L;
String _nextnoti = "";
 //BA.debugLine="Sub updateNextNotificationBirthday";
 //BA.debugLine="Dim sql As SQL = loadsql(False)";
_sql = _loadsql(_ba,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim myticks As Long = DateTime.Now";
_myticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="Dim m As Int = DateTime.GetMonth(myticks)";
_m = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_myticks));
 //BA.debugLine="Dim d As Int = DateTime.GetDayOfMonth(myticks)";
_d = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_myticks));
 //BA.debugLine="Dim y As Int = DateTime.GetYear(myticks)";
_y = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_myticks));
 //BA.debugLine="myticks = dateutils.setDate(y,m,d)";
_myticks = mostCurrent._dateutils._setdate(_ba,_y,_m,_d);
 //BA.debugLine="Dim bdaysCurrentResult As Cursor";
_bdayscurrentresult = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="bdaysCurrentResult = dbutils.execQuery(sql,\"SELEC";
_bdayscurrentresult = mostCurrent._dbutils._execquery(_ba,_sql,"SELECT * FROM tblBirthdays");
 //BA.debugLine="For cntr = 0 To bdaysCurrentResult.RowCount -1";
{
final int step623 = 1;
final int limit623 = (int) (_bdayscurrentresult.getRowCount()-1);
_cntr = (int) (0) ;
for (;_cntr <= limit623 ;_cntr = _cntr + step623 ) {
 //BA.debugLine="bdaysCurrentResult.Position = cntr";
_bdayscurrentresult.setPosition(_cntr);
 //BA.debugLine="Dim id As Long = bdaysCurrentResult.GetLong(\"ID\")";
_id = _bdayscurrentresult.GetLong("ID");
 //BA.debugLine="Dim bMonth As Int,bDay As Int, byr As Int";
_bmonth = 0;
_bday = 0;
_byr = 0;
 //BA.debugLine="bMonth = bdaysCurrentResult.GetInt(\"BirthMonth\")";
_bmonth = _bdayscurrentresult.GetInt("BirthMonth");
 //BA.debugLine="bDay = bdaysCurrentResult.GetInt(\"BirthDay\")";
_bday = _bdayscurrentresult.GetInt("BirthDay");
 //BA.debugLine="byr = bdaysCurrentResult.GetInt(\"BirthYear\")";
_byr = _bdayscurrentresult.GetInt("BirthYear");
 //BA.debugLine="Dim bticks As Long = dateutils.setDate(byr,bMonth";
_bticks = mostCurrent._dateutils._setdate(_ba,_byr,_bmonth,_bday);
 //BA.debugLine="Dim nextnoti As String = getNextEventDate(bticks)";
_nextnoti = BA.NumberToString(_getnexteventdate(_ba,_bticks));
 //BA.debugLine="sql.ExecNonQuery($\"UPDATE tblBirthdays SET NextNotification";
_sql.ExecNonQuery(("UPDATE tblBirthdays SET NextNotification = '"+_nextnoti+"' WHERE ID = "+BA.NumberToString(_id)));
 }
};
 //BA.debugLine="bdaysCurrentResult.Close";
_bdayscurrentresult.Close();
 //BA.debugLine="sql.Close";
_sql.Close();
 //BA.debugLine="End Sub";
return "";
}
public static String  _upgradeapppage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
 //BA.debugLine="Sub UpgradeAppPage";
 //BA.debugLine="Dim pi As PhoneIntents";
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
 //BA.debugLine="StartActivity(pi.OpenBrowser(\"http://www.vendor.example\"))";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_pi.OpenBrowser("http://www.vendor.example")));
 //BA.debugLine="End Sub";
return "";
}
public static String  _visitauthorpage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
 //BA.debugLine="Sub visitAuthorPage";
 //BA.debugLine="Dim pi As PhoneIntents";
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
 //BA.debugLine="StartActivity(pi.OpenBrowser(\"http://www.vendor.example\"))";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_pi.OpenBrowser("http://www.vendor.example")));
 //BA.debugLine="End Sub";
return "";
}
}
