package com.at.birthday.alarm;

import anywheresoftware.b4a.BA;

/**
 * Class module of the action bar drawn in a given panel: a title and a subtitle, a background, and
 * image buttons added at the left (side 1) or the right (side -1) edge. A button's click and long
 * click raise the named subs of the calling module, the one of the given BA, with (this bar, the
 * button).
 */
public class clsactionbar {
private BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitle = null;
/**
 * Set to the bar height passed to _initialize. Every button is a square of this size.
 */
public int _buttonsize = 0;
/**
 * These count the buttons already placed at each edge and fix where the next one goes.
 */
public int _leftcount = 0;
public int _rightcount = 0;
public String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_subtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_buttonsize = 0;
_leftcount = 0;
_rightcount = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,boolean _withtitle,boolean _withsubtitle,int _height,Object _callbackmodule) throws Exception{
ba = _ba;
// Creates new labels and zeroes both counts, so a second _initialize starts with no buttons.
_class_globals();
_pnl = _parent;
_buttonsize = _height;
_title.Initialize(ba,"");
_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
_subtitle.Initialize(ba,"");
_subtitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
// The title takes the upper half of the bar and the subtitle the lower half.
if (_withtitle) { 
// Uses the panel's width at call time. For example, a height of 50 gives each label 25.
_pnl.AddView((android.view.View)(_title.getObject()),(int) (0),(int) (0),_pnl.getWidth(),(int) (_height/(double)2));};
if (_withsubtitle) { 
_pnl.AddView((android.view.View)(_subtitle.getObject()),(int) (0),(int) (_height/(double)2),_pnl.getWidth(),(int) (_height/(double)2));};
return "";
}
public String  _setbackground(android.graphics.drawable.Drawable _background) throws Exception{
_pnl.setBackground(_background);
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _aspanel() throws Exception{
return _pnl;
}
public String  _addbutton(android.graphics.Bitmap _icon,String _text,byte _padding,short _side,String _clicksub,String _longclicksub) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _btn = null;
int _left = 0;
_btn = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btn.Initialize(ba,"");
_btn.setBitmap(_icon);
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Buttons are squares of the bar's height, stacked inwards from their edge.
if (_side==1) { 
// Left buttons go 0, size, 2×size, and so on, from the left edge.
_left = (int) (_leftcount*_buttonsize);
_leftcount = (int) (_leftcount+1);
 }else {
// The count is incremented before use. With width 480 and size 50, the first right button is at
// 430 and the second at 380. Any side other than 1 goes to the right.
_rightcount = (int) (_rightcount+1);
_left = (int) (_pnl.getWidth()-_rightcount*_buttonsize);
 };
_pnl.AddView((android.view.View)(_btn.getObject()),_left,(int) (0),_buttonsize,_buttonsize);
((android.view.View)(_btn.getObject())).setPadding(anywheresoftware.b4a.keywords.Common.DipToCurrent(_padding),anywheresoftware.b4a.keywords.Common.DipToCurrent(_padding),anywheresoftware.b4a.keywords.Common.DipToCurrent(_padding),anywheresoftware.b4a.keywords.Common.DipToCurrent(_padding));
_hookbutton((android.view.View)(_btn.getObject()),_clicksub,_longclicksub);
return "";
}
private void _hookbutton(final android.view.View _v,final String _clicksub,final String _longclicksub) {
final clsactionbar _me = this;
_v.setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View v) {
ba.raiseEvent(v,_clicksub,_me,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), v));
}});
// A long-click listener is set only for a non-empty sub name. It returns true, so the tap is not
// also handled as a click.
if (_longclicksub.length()>0) { 
_v.setOnLongClickListener(new android.view.View.OnLongClickListener() {
public boolean onLongClick(android.view.View v) {
ba.raiseEvent(v,_longclicksub,_me,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), v));
return true;
}});};
}
}
