/*
 * Static loaders that read images, fonts, text and sounds from assets through the AssetManager
 * held by GBase, so GBase.Init must have run first. The only exception is the LoadImage2 overload
 * that takes its own AssetManager. Except for LoadFont, each loader catches its exceptions, logs
 * them and returns whatever it has built so far. Only LoadImage goes through ImageCache; the other
 * image loaders decode a new drawable on every call. GetInverseDir flips a GDirection.
 */
package ss.pchj.glib;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import ss.pchj.glib.GBase.GDirection;
import ss.pchj.glib.ctrl.ImageCache;
import ss.pchj.secure.XInputStream;

public class GUtils {
	public static Drawable LoadImage(String path) {
		Drawable result = null;

		if (path != null) {
			// A path that ends in neither .jpg nor .png gets .png appended. So "btn" loads
			// "btn.png", and "a.gif" becomes "a.gif.png".
			if (!path.endsWith(".jpg") && !path.endsWith(".png")) {
				path += ".png";
			}

			// The cache key is the completed path, so "btn" and "btn.png" share one entry. On a
			// hit no asset is opened.
			result = ImageCache.getInstance().getImage(path);
			if (result == null) {
				try {
					InputStream input = GBase.getAssetManager().open(path);

					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inDither = false;
					options.inPurgeable = true; 
					options.inInputShareable = true;
					// Gives the decoder a 32 KB scratch buffer instead of letting it allocate its
					// own.
					options.inTempStorage = new byte[32 * 1024];

					Bitmap bitmap = null;
					
					bitmap = BitmapFactory.decodeStream( input, null, options);
					 
					result = new BitmapDrawable(Resources.getSystem(), bitmap);

					// Only reached when open and decode did not throw. A failed load stores
					// nothing, so the next call tries again.
					ImageCache.getInstance().putImage(path, result);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("GUtils.LoadImagePNG()", "path = " + path + ", result = " + result);
				}
			}
		}//end of null chekc

		return result;
	}

	/**
	 * Same path completion as LoadImage, but nothing is cached and each call returns a new
	 * drawable.
	 */
	public static Drawable LoadImage2(String path) {
		Drawable result = null;

		if (path != null) {
			if (!path.endsWith(".jpg") && !path.endsWith(".png")) {
				path += ".png";
			}

			try {
				InputStream input = GBase.getAssetManager().open(path);

				result = Drawable.createFromStream(input, path);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("GUtils.LoadImagePNG()", "path = " + path + ", result = " + result);
			}
		}// end of null chekc

		return result;
	}

	/**
	 * Uses the caller's AssetManager instead of the one in GBase, so it works without GBase.Init.
	 */
	public static Drawable LoadImage2(AssetManager amanager, String path) {
		Drawable result = null;

		if (path != null) {
			if (!path.endsWith(".jpg") && !path.endsWith(".png")) {
				path += ".png";
			}

			try {
				InputStream input = amanager.open(path);

				result = Drawable.createFromStream(input, path);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("GUtils.LoadImagePNG()", "path = " + path + ", result = " + result);
			}
		}// end of null chekc

		return result;
	}

	public static Drawable LoadImageJPG(String path) {
		Drawable result = null;

		if (path != null) {
			if (!path.endsWith(".jpg") && !path.endsWith(".png")) {
				// The default extension here is .jpg, so "bg" opens "bg.jpg".
				path += ".jpg";
			}

			try {
				InputStream input = GBase.getAssetManager().open(path);

				result = Drawable.createFromStream(input, path);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("GUtils.LoadImageJPG()", "path = " + path + ", result = " + result);
			}
		}// end of null chekc

		return result;
	}

	/**
	 * The file name is used exactly as given. Bytes are read through an XInputStream built with
	 * key before decoding, so the plain asset bytes are never decoded directly.
	 */
	public static Drawable LoadImageEx(String file, byte key) {
		Drawable result = null;

		try {
			InputStream input = GBase.getAssetManager().open(file);
			XInputStream xis = new XInputStream(input, key);

			result = Drawable.createFromStream(xis, file);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("GUtils.LoadImageEx()", "path = " + file + ", result = " + result);
		}

		return result;
	}

	/**
	 * Appends the index, so "coin" with count 3 loads coin0.png to coin2.png. A frame that fails
	 * is added as null, which keeps later frames at their index.
	 */
	public static ArrayList<Drawable> LoadImages(String path, int count) {
		ArrayList<Drawable> results = new ArrayList<Drawable>(count);

		for (int i = 0; i < count; i++) {
			results.add(LoadImage(path + i));
		}

		return results;
	}

	public static ArrayList<Drawable> LoadImages2(String path, int count) {
		ArrayList<Drawable> results = new ArrayList<Drawable>(count);

		for (int i = 0; i < count; i++) {
			results.add(LoadImage2(path + i));
		}

		return results;
	}

	/**
	 * Indices run from start to start+count-1; start 2 and count 3 loads path2, path3 and path4.
	 */
	public static ArrayList<Drawable> LoadImages(String path, int start, int count) {
		ArrayList<Drawable> results = new ArrayList<Drawable>(count);

		for (int i = start; i < start + count; i++) {
			results.add(LoadImage(path + i));
		}

		return results;
	}

	/**
	 * Unlike the other loaders it catches nothing, so a font that cannot be loaded surfaces to the
	 * caller.
	 */
	public static Typeface LoadFont(String path) {
		Typeface result = null;

		if (path != null) {
			result = Typeface.createFromAsset(GBase.getAssetManager(), path);
		}

		return result;
	}

	public static String LoadText(String path) {
		String result = null;

		if (path != null) {
			try {
				InputStream is = GBase.getAssetManager().open(path);

				// The buffer is sized from available() and filled by a single read, then decoded
				// with the platform default charset.
				byte[] buffer = new byte[is.available()];
				is.read(buffer);
				is.close();

				result = new String(buffer);

				Log.i("GUtils.LoadText()", "path = " + path + ", file lenngth = " + buffer.length + ", string length = " + result.length());
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("GUtils.LoadText()", "path = " + path + ", result = " + result);
			}
		}

		return result;
	}

	public static MediaPlayer LoadSound(String path)
    {
		MediaPlayer result = null;

		// Null and empty paths skip loading and return null. If setDataSource or prepare throws,
		// the player created so far is returned as it stands.
		if (path != null && path.length() != 0)
		{
			// open sound file
			try
			{
				AssetFileDescriptor afd = GBase.getAssetManager().openFd(path);
				
				if (afd != null)
				{
					result = new MediaPlayer();
					result.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					// The descriptor can be closed right after setDataSource, which has already
					// taken the file range.
					afd.close();
					
					result.prepare();   			
				}
				else
				{
					Log.e("GUtils.LoadSound()", "path = " + path + ", afd = " + afd);
				}
			}
			catch (Exception ex)
			{
				Log.i("GUtils.LoadSound()", "path = " + path + ", result = " + result);
				ex.printStackTrace();
			}		
		}
		
		return result;
    }

	/**
	 * Swaps opposite directions, for example Left2Right becomes Right2Left. None maps to None.
	 */
	public static GDirection GetInverseDir(GDirection direction) {
		switch (direction) {
		case Bottom2Top:
			return GDirection.Top2Bottom;
		case Top2Bottom:
			return GDirection.Bottom2Top;
		case Left2Right:
			return GDirection.Right2Left;
		case Right2Left:
			return GDirection.Left2Right;
		default:
			break;
		}
		
		return GDirection.None;
	}
}
