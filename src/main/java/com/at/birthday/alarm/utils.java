/*
 * Static helper routines shared by the other modules: string slicing with 1-based or
 * length-clamped positions, splitting and parsing, URL encoding, building an id from device data,
 * selecting spinner items, centering views, sharing text, and activity transition animations.
 * _process_globals fills the animation name constants. _setanimation reads those names as fields
 * of the app's R.anim class, so they must match animation resource names. None of the methods
 * depend on each other, apart from _setanimation relying on those constants.
 */
package com.at.birthday.alarm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class utils {
private static utils mostCurrent = new utils();
/**
 * Set in _process_globals, which must run before these are passed to _setanimation.
 */
public static String _animation_left_right = "";
public static String _animation_left_right1 = "";
public static String _animation_right_left = "";
public static String _animation_right_left1 = "";
public static String _animation_zoom_enter = "";
public static String _animation_zoom_exit = "";
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public global _global = null;
public aabout _aabout = null;
public widgetservice _widgetservice = null;
public birthdayreminder _birthdayreminder = null;
public viewsettings _viewsettings = null;
public todayseventrefresher _todayseventrefresher = null;
public dbutils _dbutils = null;
public vieweventedit _vieweventedit = null;
public todaysevent _todaysevent = null;
public mainrefresher _mainrefresher = null;
public moddrawables _moddrawables = null;
public vieweventinfo _vieweventinfo = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _decodefromurl(anywheresoftware.b4a.BA _ba,String _us) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
// Decoding and encoding both use the UTF-8 charset.
return _su.DecodeUrl(_us,"UTF8");
}
public static String  _encodetourl(anywheresoftware.b4a.BA _ba,String _us) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
return _su.EncodeUrl(_us,"UTF8");
}
public static String  _generaterepid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _pi = null;
anywheresoftware.b4a.phone.Phone _p = null;
String _id = "";
_pi = new anywheresoftware.b4a.phone.Phone.PhoneId();
_p = new anywheresoftware.b4a.phone.Phone();
// Falls back from the device id to the SIM serial and then to the android id
_id = _pi.GetDeviceId();
if (_id.equals("")) { 
_id = _pi.GetSimSerialNumber();
if (_id.equals("")) { 
_id = _p.GetSettings("android_id");};};
// The current time in milliseconds is appended, so two calls within the same millisecond return
// the same id.
return _id+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
}
/**
 * found is the index to start searching from. With text "a[b]c", markers "[" and "]" and found 0:
 * f=1, s=2, l=3, giving "b". Because the tests are f>0 and l>0, a first marker at index 0 gives
 * "". A missing end marker also gives "".
 */
public static String  _getstringbetween(anywheresoftware.b4a.BA _ba,long _found,String _thetext,String _firsttest,String _lasttest) throws Exception{
long _f = 0L;
long _s = 0L;
long _l = 0L;
String _txt = "";
_txt = "";
try { 
_f = (long) (_thetext.indexOf(_firsttest,(int) (_found)));
if (_f>0) { 
_s = (long) (_f+_firsttest.length());
_l = (long) (_thetext.indexOf(_lasttest,(int) (_s)));
if (_l>0) { 
_txt = _thetext.substring((int) (_s),(int) (_l));};
 }else {
_txt = "";
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Null text or markers end up here; the message is logged and "" is returned.
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
return _txt;
}
public static boolean  _isorientationportrait(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ac) throws Exception{
// A square activity counts as portrait because the test is less-or-equal.
if (_ac.getWidth()<=_ac.getHeight()) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _left(anywheresoftware.b4a.BA _ba,String _s,long _lenght) throws Exception{
// Lengths past the end are clamped, so Left("hello", 10) gives "hello"; a negative length makes
// substring throw.
if (_lenght>_s.length()) { 
_lenght = _s.length();};
return _s.substring((int) (0),(int) (_lenght));
}
public static String  _mid(anywheresoftware.b4a.BA _ba,String _s,int _from,int _lenght) throws Exception{
// From is 1-based
return _s.substring((int) (_from-1),(int) (_from+_lenght-1));
}
public static String  _process_globals() throws Exception{
_animation_left_right = "left_right";
_animation_left_right1 = "left_right1";
_animation_right_left = "right_left";
_animation_right_left1 = "right_left1";
_animation_zoom_enter = "zoom_enter";
_animation_zoom_exit = "zoom_exit";
return "";
}
public static String  _right(anywheresoftware.b4a.BA _ba,String _s,long _lenght) throws Exception{
if (_lenght>_s.length()) { 
_lenght = _s.length();};
// Right("hello", 2) takes substring(3), which is "lo"; the length is clamped the same way as in
// _left.
return _s.substring((int) (_s.length()-_lenght));
}
public static anywheresoftware.b4a.objects.collections.List  _split(anywheresoftware.b4a.BA _ba,String _mytxt,String _delim) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
String _subs = "";
int _p = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_subs = "";
_p = _mytxt.indexOf(_delim);
while (_p>-1) {
_subs = _mytxt.substring((int) (0),(int) (_p));
// Only one character after the match is dropped, so "a::b" split on "::" gives "a" and ":b".
// Splitting "a,b,,c" on "," gives "a", "b", "", "c".
_mytxt = _mytxt.substring((int) (_p+1));
_list.Add((Object)(_subs));
_p = _mytxt.indexOf(_delim);
 }
;
// The remainder is always added, so text with no delimiter, including "", yields a single-item
// list.
_list.Add((Object)(_mytxt));
return _list;
}
/**
 * Items and text are compared after trimming, and the first match wins. DoEvents runs after each
 * non-matching item.
 */
public static long  _selectspinnertext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _s,String _text) throws Exception{
long _ind = 0L;
int _i = 0;
_ind = (long) (-1);
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_s.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_text.trim().equals(_s.GetItem(_i).trim())) { 
_ind = _i;
break ;
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// With no match, -1 is passed to the spinner as the selected index.
_s.setSelectedIndex((int) (_ind));
return _ind;
}
public static String  _setanimation(anywheresoftware.b4a.BA _ba,String _in,String _out) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _idin = 0;
int _idout = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_idin = 0;
_idout = 0;
// Both names are looked up as fields of the app's R.anim class. Android expects
// overridePendingTransition to be called right after starting or finishing an activity.
_idin = (int) (BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$anim",_in)));
_idout = (int) (BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$anim",_out)));
_r.Target = _r.GetActivity(_ba.processBA!= null?_ba.processBA :_ba);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_idin),(Object)(_idout)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _sharetext(anywheresoftware.b4a.BA _ba,String _txt,String _title) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// A plain-text send intent, wrapped in a chooser with the given title.
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT",(Object)(_txt));
_in.WrapAsIntentChooser(_title);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_in.getObject()));
return "";
}
public static int  _val(anywheresoftware.b4a.BA _ba,String _x) throws Exception{
// Non-numeric and negative values give 0
return (int) ((anywheresoftware.b4a.keywords.Common.IsNumber(_x) && (double)(Double.parseDouble(_x))>=0 ? (double)(Double.parseDouble(_x)) : 0));
}
public static String  _centerobjecthorizontal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _l,anywheresoftware.b4a.objects.ConcreteViewWrapper _theparent) throws Exception{
// With a parent left of 10 and width 100 and a view width of 40, left becomes 10 + 30 = 40. The
// parent's own left is added, so this lines up when both views share the same container.
_l.setLeft((int) (_theparent.getLeft()+(_theparent.getWidth()-_l.getWidth())/(double)2));
return "";
}
public static String  _centerobjectvertical(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _l,anywheresoftware.b4a.objects.ConcreteViewWrapper _theparent) throws Exception{
// Same as the horizontal case, using the parent's top and height.
_l.setTop((int) (_theparent.getTop()+(_theparent.getHeight()-_l.getHeight())/(double)2));
return "";
}
}
