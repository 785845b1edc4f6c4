// Stand-in for the AccelerView library's ImageUtils: bitmap scaling.
package flm.b4a.accelerview;

import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class ImageUtils {
	public Bitmap CreateScaledBitmap(CanvasWrapper.BitmapWrapper bitmap, int width, int height, boolean filter) {
		return Bitmap.createScaledBitmap(bitmap.getObject(), width, height, filter);
	}
}
