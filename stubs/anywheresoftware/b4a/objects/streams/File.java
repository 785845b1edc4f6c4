// Stand-in for the B4A runtime's File: static helpers over java.io; the assets folder is the marker
// "AssetsDir", whose files are read through the application's AssetManager.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	public static String getDirAssets() {
		return "AssetsDir";
	}
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}
	/** Opens an asset when dir is getDirAssets(), else the file dir/file. */
	public static InputStream OpenInput(String dir, String file) throws IOException {
		if (dir.equals(getDirAssets()))
			return BA.applicationContext.getAssets().open(file);
		if (dir.equals("ContentDir"))
			return BA.applicationContext.getContentResolver().openInputStream(android.net.Uri.parse(file));
		return new FileInputStream(new java.io.File(dir, file));
	}
	public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, file), append));
		return out;
	}
	public static boolean Exists(String dir, String file) {
		return new java.io.File(dir, file).exists();
	}
	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}
	/** The names in dir; an uninitialized list when dir is not a readable folder. */
	public static List ListFiles(String dir) {
		List list = new List();
		String[] names = new java.io.File(dir).list();
		if (names != null) {
			list.Initialize();
			for (String name : names)
				list.Add(name);
		}
		return list;
	}
	public static boolean Delete(String dir, String file) {
		return new java.io.File(dir, file).delete();
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
