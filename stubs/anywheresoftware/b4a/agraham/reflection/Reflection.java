// Stand-in for Andrew Graham's Reflection library: reads static fields and calls methods of
// Target by name through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** The visible activity of the module. */
	public Object GetActivity(BA ba) {
		return ba.getActivityBA().activity;
	}
	public Object GetContext(BA ba) {
		return ba.context;
	}
	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className, true, Reflection.class.getClassLoader()).getField(field).get(null);
	}
	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}
	/** type names a class; "java.lang.int" is the primitive int (the arg is then parsed). */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = type(type);
		return Target.getClass().getMethod(method, t).invoke(Target, t == int.class ? (Object) Integer.parseInt(arg) : arg);
	}
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			t[i] = type(types[i]);
		return Target.getClass().getMethod(method, t).invoke(Target, args);
	}
	private static Class<?> type(String name) throws ClassNotFoundException {
		// Only int becomes a primitive here; the Reflection library also accepts other primitive
		// names, such as java.lang.boolean.
		return name.equals("java.lang.int") ? int.class : Class.forName(name);
	}
}
