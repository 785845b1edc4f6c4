// Stand-in for the B4A runtime's CanvasWrapper (with BitmapWrapper and RectWrapper): draws on a
// mutable bitmap through android.graphics.Canvas.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	private Canvas canvas;
	private Bitmap bitmap;

	/** Draws on the given mutable bitmap. */
	public void Initialize2(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
	}
	/** A null src draws the whole bitmap. */
	public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
		canvas.drawBitmap(b, src, dest, paint);
	}
	/** Draws the bitmap into dest, turned by degrees around dest's centre. */
	public void DrawBitmapRotated(Bitmap b, Rect src, Rect dest, float degrees) {
		canvas.save();
		canvas.rotate(degrees, dest.exactCenterX(), dest.exactCenterY());
		canvas.drawBitmap(b, src, dest, paint);
		canvas.restore();
	}
	public void DrawColor(int color) {
		canvas.drawColor(color);
	}
	public BitmapWrapper getBitmap() {
		BitmapWrapper bw = new BitmapWrapper();
		bw.setObject(bitmap);
		return bw;
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
				setObject(BitmapFactory.decodeStream(in));
			}
		}
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}
		public int getWidth() {
			return getObject().getWidth();
		}
		public int getHeight() {
			return getObject().getHeight();
		}
		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}

	/**
	 * This stub's RectWrapper can set Right and Bottom but cannot read them, and gives no Width,
	 * Height or centre. The B4A runtime's Rect lets Right and Bottom be read as well.
	 */
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
		public int getLeft() {
			return getObject().left;
		}
		public void setLeft(int left) {
			getObject().left = left;
		}
		public int getTop() {
			return getObject().top;
		}
		public void setTop(int top) {
			getObject().top = top;
		}
		public void setRight(int right) {
			getObject().right = right;
		}
		public void setBottom(int bottom) {
			getObject().bottom = bottom;
		}
	}
}
