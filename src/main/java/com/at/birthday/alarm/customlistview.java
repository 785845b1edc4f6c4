package com.at.birthday.alarm;

import anywheresoftware.b4a.BA;

/**
 * Class module of a scrolling list of panels. Each item keeps the value it was added with, and a
 * click or long click raises <event>_ItemClick(index, value) or <event>_LongClick(index, value) in
 * the calling module, the one of the given BA.
 */
public class customlistview {
private BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * _panels and _values are parallel lists: index i of one belongs with index i of the other.
 */
public java.util.ArrayList<anywheresoftware.b4a.objects.PanelWrapper> _panels = null;
public java.util.ArrayList<Object> _values = null;
public String _eventname = "";
public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_panels = new java.util.ArrayList<anywheresoftware.b4a.objects.PanelWrapper>();
_values = new java.util.ArrayList<Object>();
_eventname = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
ba = _ba;
_class_globals();
_eventname = _veventname;
// The inner panel starts 0 high and grows with each item.
_sv.Initialize(ba,(int) (0));
return "";
}
public anywheresoftware.b4a.objects.ScrollViewWrapper  _asview() throws Exception{
return _sv;
}
public int  _getsize() throws Exception{
return _panels.size();
}
public String  _clear() throws Exception{
_sv.getPanel().RemoveAllViews();
_panels.clear();
_values.clear();
_sv.getPanel().setHeight((int) (0));
return "";
}
public String  _add2(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value,boolean _pressedeffect) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
if (_pressedeffect) { 
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(android.R.attr.state_pressed,new android.graphics.drawable.ColorDrawable(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (220),(int) (255))));
_sld.AddCatchAllState(new android.graphics.drawable.ColorDrawable(anywheresoftware.b4a.keywords.Common.Colors.Transparent));
_pnl.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
 };
// Each new item goes at the current bottom of the inner panel, across the scroll view's full
// width.
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_sv.getPanel().getHeight(),_sv.getWidth(),_itemheight);
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_itemheight));
_panels.add(_pnl);
// The value is kept as the very object given, so an Integer 0 and a Long ID stay apart.
_values.add(_value);
_hookitem(_pnl);
return "";
}
public String  _removeat(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _i = 0;
_pnl = _panels.get(_index);
_pnl.RemoveView();
_panels.remove(_index);
_values.remove(_index);
// The items below the removed one move up by its height.
for (_i = _index; _i < _panels.size(); _i++) {
_panels.get(_i).setTop((int) (_panels.get(_i).getTop()-_pnl.getHeight()));
}
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()-_pnl.getHeight()));
return "";
}
private void _hookitem(final anywheresoftware.b4a.objects.PanelWrapper _pnl) {
final android.view.View _v = (android.view.View)(_pnl.getObject());
_v.setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View v) {
// The index is looked up at click time, so it stays right after _removeat shifts the items.
int _index = _panels.indexOf(_pnl);
ba.raiseEvent(v,_eventname+"_ItemClick",_index,_values.get(_index));
}});
_v.setOnLongClickListener(new android.view.View.OnLongClickListener() {
public boolean onLongClick(android.view.View v) {
int _index = _panels.indexOf(_pnl);
ba.raiseEvent(v,_eventname+"_LongClick",_index,_values.get(_index));
return true;
}});
}
}
