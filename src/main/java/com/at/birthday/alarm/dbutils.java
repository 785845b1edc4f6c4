package com.at.birthday.alarm;

import anywheresoftware.b4a.BA;

/**
 * Code module of database helpers. The schema version is kept in the database itself, in the one
 * row of table DBVersion; a database without that row has version 1.
 */
public class dbutils {
/**
 * Opens the database dbName in the internal folder, creating it when missing (reset deletes it
 * first). A new database gets the pre-version-4 tblBirthdays, so that global.loadsql finds version
 * 1 and its migration builds the version 4 tables from it.
 */
public static anywheresoftware.b4a.sql.SQL  _initdb(anywheresoftware.b4a.BA _ba,String _dbname,boolean _reset) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
if (_reset) { 
anywheresoftware.b4a.objects.streams.File.Delete(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_dbname);
 };
_sql = new anywheresoftware.b4a.sql.SQL();
// The true argument creates the database file when it is missing.
_sql.Initialize(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_dbname,true);
// IF NOT EXISTS leaves an existing table and its rows untouched.
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblBirthdays (ID integer PRIMARY KEY AUTOINCREMENT NOT NULL, FriendsName varchar(50), BirthMonth integer, BirthDay integer, BirthYear integer, BirthdayFull integer, EventType integer, AvatarDir text, AvatarFile text, Notes text, NextNotification text)");
return _sql;
}
public static int  _getdbversion(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _version = 0;
// Created on demand, so the SELECT never fails. An empty table reads as version 1.
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS DBVersion (version integer)");
_cur = _sql.ExecQuery("SELECT version FROM DBVersion");
_version = 1;
if (_cur.getRowCount()>0) { 
_cur.setPosition(0);
_version = _cur.GetInt("version");
 };
_cur.Close();
return _version;
}
public static String  _setdbversion(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,int _version) throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
// All rows are deleted first, so the table always keeps a single version row.
_sql.ExecNonQuery("DELETE FROM DBVersion");
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_version));
_sql.ExecNonQuery2("INSERT INTO DBVersion (version) VALUES (?)",_args);
return "";
}
public static String  _execnonquery(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query) throws Exception{
_sql.ExecNonQuery(_query);
return "";
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _execquery(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query) throws Exception{
return _sql.ExecQuery(_query);
}
/**
 * Returns the first row as column name -> value (as a String); with no row the map is empty.
 */
public static anywheresoftware.b4a.objects.collections.Map  _executemap2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query) throws Exception{
anywheresoftware.b4a.objects.collections.Map _row = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.Initialize();
_cur = _sql.ExecQuery(_query);
if (_cur.getRowCount()>0) { 
_cur.setPosition(0);
for (_i = 0; _i < _cur.getColumnCount(); _i++) {
_row.Put((Object)(_cur.GetColumnName(_i)),(Object)(_cur.GetString(_cur.GetColumnName(_i))));
 }
 };
_cur.Close();
return _row;
}
/**
 * Inserts the map's keys as columns and its values as ? parameters; returns the new row id.
 */
public static long  _insertmap2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table,anywheresoftware.b4a.objects.collections.Map _fields) throws Exception{
String _columns = "";
String _marks = "";
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
long _id = 0L;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// Columns, marks and args grow in the same loop, so they stay aligned in map order. For example,
// {FriendsName, Notes} gives "INSERT INTO t (FriendsName, Notes) VALUES (?, ?)". Only the values
// are bound; the table and key names go into the text as given.
for (java.util.Map.Entry<Object, Object> _e : _fields.getObject().entrySet()) {
_columns = _columns+(_args.getSize()==0 ? "" : ", ")+BA.ObjectToString(_e.getKey());
_marks = _marks+(_args.getSize()==0 ? "?" : ", ?");
_args.Add(_e.getValue());
 }
_sql.ExecNonQuery2("INSERT INTO "+_table+" ("+_columns+") VALUES ("+_marks+")",_args);
// last_insert_rowid() on the same connection returns the id of the row just inserted.
_cur = _sql.ExecQuery("SELECT last_insert_rowid() AS id");
_cur.setPosition(0);
_id = _cur.GetLong("id");
_cur.Close();
return _id;
}
public static long  _gettotalrecord(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
long _count = 0L;
_cur = _sql.ExecQuery(_query);
// Counts the rows the query returns. It is not a COUNT(*), so a SELECT COUNT(*) would give 1.
_count = _cur.getRowCount();
_cur.Close();
return _count;
}
/**
 * Runs UPDATE table SET key = ?, ... followed by whereClause (which includes its WHERE).
 */
public static String  _updaterecord3(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table,anywheresoftware.b4a.objects.collections.Map _fields,String _whereclause) throws Exception{
String _sets = "";
anywheresoftware.b4a.objects.collections.List _args = null;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
for (java.util.Map.Entry<Object, Object> _e : _fields.getObject().entrySet()) {
// For example, {Notes: "x"} with "WHERE ID = 3" gives "UPDATE t SET Notes = ? WHERE ID = 3". An
// empty where clause updates every row.
_sets = _sets+(_args.getSize()==0 ? "" : ", ")+BA.ObjectToString(_e.getKey())+" = ?";
_args.Add(_e.getValue());
 }
_sql.ExecNonQuery2("UPDATE "+_table+" SET "+_sets+" "+_whereclause,_args);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
