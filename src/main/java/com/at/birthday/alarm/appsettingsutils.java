package com.at.birthday.alarm;

import anywheresoftware.b4a.BA;

/**
 * Class module keeping the app's settings as string key=value pairs (java.util.Properties) in a
 * file of the internal folder. SetKeyValue changes memory only; SaveSettings writes the file.
 */
public class appsettingsutils {
private BA ba;
public String _filename = "";
public java.util.Properties _settings = null;
/**
 * Initialized once a BA has been given; _initialize does that before any file work.
 */
public boolean IsInitialized() {
return ba != null;
}
public void innerInitialize(BA _ba) throws Exception{
ba = _ba;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _file) throws Exception{
innerInitialize(_ba);
_filename = _file;
_settings = new java.util.Properties();
return "";
}
public String  _loadsettings() throws Exception{
java.io.InputStream _in = null;
// Memory is cleared before loading, so keys missing from the file do not survive. With no file,
// the settings end up empty.
_settings.clear();
if (anywheresoftware.b4a.objects.streams.File.Exists(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_filename)) { 
_in = anywheresoftware.b4a.objects.streams.File.OpenInput(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_filename);
_settings.load(_in);
_in.close();
 };
return "";
}
public String  _savesettings() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// The false argument overwrites the file rather than appending, and store writes every key held in
// memory.
_out = anywheresoftware.b4a.objects.streams.File.OpenOutput(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_filename,false);
_settings.store(_out.getObject(),null);
_out.Close();
return "";
}
public String  _deletesettings() throws Exception{
// Removes both the file and the in-memory keys.
anywheresoftware.b4a.objects.streams.File.Delete(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_filename);
_settings.clear();
return "";
}
/** The key's value, or "" when it is absent. */
public String  _getkeyvalue(String _key) throws Exception{
return _settings.getProperty(_key,"");
}
/** The key's value, or the default as a String (Integer 1 gives "1") when it is absent. */
public String  _getkeyvalue2(String _key,Object _default) throws Exception{
return _settings.getProperty(_key,BA.ObjectToString(_default));
}
public String  _setkeyvalue(String _key,String _value) throws Exception{
_settings.setProperty(_key,_value);
return "";
}
}
