/*
 * Builds button and panel backgrounds as Android state-list drawables, each pairing pressed,
 * selected, focused or disabled images with a catch-all image for every other state. The colored
 * button helpers make a top-to-bottom gradient and pass it to _createbuttonstate, which adds an
 * orange pressed gradient with the same corner radius. The panel helpers load drawables by name
 * through reflection and install the result as the panel's background. _loaddrawable uses the
 * system resources, _loaddrawable2 uses android.R.drawable and _loaddrawable3 uses the app's own R
 * class. Two bitmap helpers tile an image across a view and draw an icon over a back arrow. Every
 * method is static and keeps no state between calls.
 */
package com.at.birthday.alarm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class moddrawables {
private static moddrawables mostCurrent = new moddrawables();
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public utils _utils = null;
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
public vieweventinfo _vieweventinfo = null;
public static Object getObject() {
    // The module is used only through its static methods, so asking it for an instance object
    // throws.
    throw new RuntimeException("Code module does not support this method.");
}
 public static String  _process_globals() throws Exception{
 return "";
}
public static StateListDrawable  _btnblack(anywheresoftware.b4a.BA _ba) throws Exception{
// Dark grey gradient from RGB 52 down to 23; the radius 3 is passed twice so the pressed gradient
// gets the same rounded corners as the normal one.
return _createbuttonstate(_ba,_gradienttopbottom(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (52),(int) (52)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (23),(int) (23),(int) (23)),(int) (3)),(int) (3));
}
public static StateListDrawable  _btnblue(anywheresoftware.b4a.BA _ba) throws Exception{
return _createbuttonstate(_ba,_gradienttopbottom(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (68),(int) (157),(int) (239)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (47),(int) (102),(int) (153)),(int) (3)),(int) (3));
}
public static StateListDrawable  _btngreen(anywheresoftware.b4a.BA _ba) throws Exception{
return _createbuttonstate(_ba,_gradienttopbottom(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (112),(int) (198),(int) (86)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (83),(int) (147),(int) (63)),(int) (3)),(int) (3));
}
public static StateListDrawable  _btnpurple(anywheresoftware.b4a.BA _ba) throws Exception{
return _createbuttonstate(_ba,_gradienttopbottom(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (162),(int) (118),(int) (235)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (58),(int) (178)),(int) (3)),(int) (3));
}
public static StateListDrawable  _btnred(anywheresoftware.b4a.BA _ba) throws Exception{
return _createbuttonstate(_ba,_gradienttopbottom(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (68),(int) (68)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (153),(int) (47),(int) (47)),(int) (3)),(int) (3));
}
/**
 * The radius r is shared by the pressed gradient so both states have the same shape; the caller's
 * gradient becomes the catch-all normal image.
 */
public static StateListDrawable  _createbuttonstate(anywheresoftware.b4a.BA _ba,GradientDrawable _nrm,int _r) throws Exception{
StateListDrawable _sld = null;
GradientDrawable _prs = null;
// The pressed state always uses the orange gradient
_prs = _gradienttopbottom(_ba,Common.Colors.RGB((int) (243),(int) (174),(int) (27)),Common.Colors.RGB((int) (187),(int) (96),(int) (8)),_r);
_sld = new StateListDrawable();
_sld.Initialize();
// The pressed entry must be added before the catch-all, because a state list shows the first entry
// whose states match and a catch-all matches every state.
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_prs.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_nrm.getObject()));
return _sld;
}
public static StateListDrawable  _createbuttonstate2(anywheresoftware.b4a.BA _ba,GradientDrawable _normal,GradientDrawable _pressed) throws Exception{
StateListDrawable _sld = null;
_sld = new StateListDrawable();
_sld.Initialize();
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_normal.getObject()));
return _sld;
}
public static StateListDrawable  _createbuttonstate3(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _btn,GradientDrawable _pressed) throws Exception{
StateListDrawable _sld = null;
_sld = new StateListDrawable();
_sld.Initialize();
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
// The view's current background becomes the normal image, so this must run before that background
// is replaced.
_sld.AddCatchAllState(_btn.getBackground());
return _sld;
}
/**
 * Null arguments are skipped. Without a normal image there is no catch-all, and a view in no
 * listed state shows nothing. Focused is added before pressed, so a view that is both shows the
 * focused image.
 */
public static StateListDrawable  _createcustombackgroundfromsystem(anywheresoftware.b4a.BA _ba,Object _noraml,Object _focused,Object _backgroundpressed) throws Exception{
StateListDrawable _sld = null;
_sld = new StateListDrawable();
_sld.Initialize();
if (_focused!= null) { 
_sld.AddState(android.R.attr.state_focused,(android.graphics.drawable.Drawable)(_focused));
 };
if (_backgroundpressed!= null) { 
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_backgroundpressed));
 };
if (_noraml!= null) { 
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_noraml));
 };
return _sld;
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createiconwithback(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _back = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The result has the icon's size, so the back arrow is squeezed into that same area.
_bmp.InitializeMutable(_icon.getWidth(),_icon.getHeight());
_cvs.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
// The back arrow is drawn first so the icon ends up on top of it
_back = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_back.Initialize(File.getDirAssets(),"ic_menu_back.png");
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// With a density of 1 and a 96 x 96 icon, the rect is (-4, 12, 68, 84). The arrow is scaled into
// it, starting slightly past the left edge, and ends 28 pixels short of the right edge.
_r.Initialize(-Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (12)),_icon.getWidth()-Common.DipToCurrent((int) (24))-(int) (4),_icon.getHeight()-Common.DipToCurrent((int) (12)));
_cvs.DrawBitmap((android.graphics.Bitmap)(_back.getObject()),(android.graphics.Rect)(Common.Null),(android.graphics.Rect)(_r.getObject()));
// The icon fills the whole bitmap and is painted over the arrow.
_r.Initialize(Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),_icon.getWidth(),_icon.getHeight());
_cvs.DrawBitmap((android.graphics.Bitmap)(_icon.getObject()),(android.graphics.Rect)(Common.Null),(android.graphics.Rect)(_r.getObject()));
return _cvs.getBitmap();
}
/**
 * Only rstheme values 0, 1 and 2 load a drawable set; the three sets come from the system
 * resources by name.
 */
public static String  _createpanelasbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,int _rstheme,int _keepbackground) throws Exception{
StateListDrawable _sld = null;
Object _normal = null;
Object _pressed = null;
Object _focus = null;
Object _disable = null;
_sld = new StateListDrawable();
_normal = new Object();
_pressed = new Object();
_focus = new Object();
_disable = new Object();
switch (_rstheme) {
case 0: {
_normal = _loaddrawable(_ba,"btn_default_normal");
_pressed = _loaddrawable(_ba,"btn_default_pressed");
_focus = _loaddrawable(_ba,"btn_default_selected");
_disable = _loaddrawable(_ba,"btn_default_normal_disable");
 break; }
case 1: {
_normal = _loaddrawable(_ba,"btn_default_normal_holo_light");
_pressed = _loaddrawable(_ba,"btn_default_pressed_holo_light");
_focus = _loaddrawable(_ba,"btn_default_focused_holo_light");
_disable = _loaddrawable(_ba,"btn_default_disabled_holo_light");
 break; }
case 2: {
_normal = _loaddrawable(_ba,"btn_default_normal_holo_dark");
_pressed = _loaddrawable(_ba,"btn_default_pressed_holo_dark");
_focus = _loaddrawable(_ba,"btn_default_focused_holo_dark");
_disable = _loaddrawable(_ba,"btn_default_disabled_holo_dark");
 break; }
}
;
_sld.Initialize();
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed));
// A negative state id matches when the view is not enabled
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_disable));
// With keepbackground 1, the panel's existing background is the image for every other state. Any
// other value adds no catch-all, so an enabled, unpressed panel draws no background.
if (_keepbackground==1) { 
_sld.AddCatchAllState(_p.getBackground());
 };
// The old background is read before this line replaces it with the state list.
_p.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
public static String  _createpanelasbutton2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,String _drawablenormal,String _drawablepressed,String _drawablesselected) throws Exception{
StateListDrawable _sld = null;
Object _pressed = null;
_sld = new StateListDrawable();
_sld.Initialize();
// An empty name skips its state. The names must not be null, because equalsIgnoreCase is called on
// them.
if (_drawablepressed.equalsIgnoreCase("")==Common.False) { 
_pressed = _loaddrawable3(_ba,_drawablepressed);
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed));
 };
if (_drawablesselected.equalsIgnoreCase("")==Common.False) { 
// The selected image uses the same variable as the pressed one; the pressed drawable was already
// added, so reusing it does not change that entry.
_pressed = _loaddrawable3(_ba,_drawablesselected);
_sld.AddState(android.R.attr.state_selected,(android.graphics.drawable.Drawable)(_pressed));
 };
if (_drawablenormal.equalsIgnoreCase("")==Common.False) { 
_p.setBackground((android.graphics.drawable.Drawable)(_loaddrawable3(_ba,_drawablenormal)));
_sld.AddCatchAllState(_p.getBackground());
 };
_p.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
/**
 * Uses the system list selector images: pressed for touch and the focus image for the selected
 * state, with the panel's current background kept for every other state.
 */
public static String  _createpanelpressedstate(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
StateListDrawable _sld = null;
Object _pressed = null;
Object _focus = null;
_sld = new StateListDrawable();
_pressed = new Object();
_focus = new Object();
_pressed = _loaddrawable(_ba,"list_selector_background_pressed");
_focus = _loaddrawable(_ba,"list_selector_background_focus");
_sld.Initialize();
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed));
_sld.AddState(android.R.attr.state_selected,(android.graphics.drawable.Drawable)(_focus));
_sld.AddCatchAllState(_p.getBackground());
_p.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
/**
 * The view must already have its size, because the background bitmap is made from it.
 */
public static String  _drawtiledimage(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,anywheresoftware.b4a.objects.ConcreteViewWrapper _p) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbackground = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rd = null;
int _x = 0;
int _y = 0;
_pbackground = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbackground.InitializeMutable(_p.getWidth(),_p.getHeight());
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2((android.graphics.Bitmap)(_pbackground.getObject()));
_rs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rd = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rs.Initialize((int) (0),(int) (0),_bmp.getWidth(),_bmp.getHeight());
// Source rect is the whole tile; the destination rect is moved to each grid position below.
_rd.Initialize((int) (0),(int) (0),_bmp.getWidth(),_bmp.getHeight());
// Repeat the bitmap over the whole view, column by column
for (_x = (int) (0) ;_x < _p.getWidth() ;_x = _x + _bmp.getWidth()  ) {
_rd.setLeft(_x);
_rd.setRight((int) (_rd.getLeft()+_bmp.getWidth()));
for (_y = (int) (0) ;_y < _p.getHeight() ;_y = _y + _bmp.getHeight()  ) {
_rd.setTop(_y);
_rd.setBottom((int) (_rd.getTop()+_bmp.getHeight()));
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(_rs.getObject()),(android.graphics.Rect)(_rd.getObject()));
 }
 }
_p.SetBackgroundImage((android.graphics.Bitmap)(_pbackground.getObject()));
return "";
}
/**
 * Reads the text color that a newly created label starts with; the label is never added to a
 * layout.
 */
public static int  _getlabelcolor(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
return _lbl.getTextColor();
}
/**
 * c1 is the top color and c2 the bottom one. r is used as given in pixels, with no dip conversion.
 */
public static GradientDrawable  _gradienttopbottom(anywheresoftware.b4a.BA _ba,int _c1,int _c2,int _r) throws Exception{
GradientDrawable _gw = null;
int[] _clrs = null;
_gw = new GradientDrawable();
_clrs = new int[]{_c1,_c2};
_gw.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clrs);
_gw.setCornerRadius(_r);
return _gw;
}
public static Object  _loaddrawable(anywheresoftware.b4a.BA _ba,String _drawname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _res = 0;
// Looks the drawable up by name among the system (android) resources
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Resources.getSystem() only maps the name to an id in the android package. getIdentifier returns
// 0 for an unknown name, and getDrawable then throws a resource-not-found exception.
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getSystem");
_res = 0;
_res = (int)(BA.ObjectToNumber(_r.RunMethod4("getIdentifier",new Object[]{(Object)(_drawname),(Object)("drawable"),(Object)("android")},new String[]{"java.lang.String","java.lang.String","java.lang.String"})));
// The drawable itself is loaded through the app context's resources with the id found above.
_r.Target = _r.GetContext(_ba.processBA!= null?_ba.processBA :_ba);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_res),"java.lang.int");
}
public static Object  _loaddrawable2(anywheresoftware.b4a.BA _ba,String _drawname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _res = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_res = 0;
// The name must be a field of android.R.drawable; an unknown name makes the reflective field
// lookup fail.
_res = (int)(BA.ObjectToNumber(_r.GetStaticField("android.R$drawable",_drawname)));
_r.Target = _r.GetContext(_ba.processBA!= null?_ba.processBA :_ba);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_res),"java.lang.int");
}
public static Object  _loaddrawable3(anywheresoftware.b4a.BA _ba,String _drawname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _res = 0;
// Looks the drawable up in the app's own R class
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_res = 0;
// The class name is built from BA.packageName plus ".R$drawable", so the name must be a drawable
// in the app's own resources.
_res = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_drawname)));
_r.Target = _r.GetContext(_ba.processBA!= null?_ba.processBA :_ba);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_res),"java.lang.int");
}
}
