/*
 * Keeps one shared map from URL strings to drawables. It is capped at 1000 entries and holds each
 * drawable through a soft reference, so the runtime may reclaim it when memory runs low; the
 * instance is created on the first getInstance call.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.Map;

import org.apache.commons.collections.map.LRUMap;

public class ImageCache {

	private Map<String, SoftReference<Drawable>> cache = new LRUMap(1000);

	private static class SingletonHolder {
		static final ImageCache SINGLETON = new ImageCache();
	}

	public static ImageCache getInstance() {
		return SingletonHolder.SINGLETON;
	}

	/**
	 * Returns null when the URL was never stored or its drawable has already been reclaimed.
	 */
	public Drawable getImage(String url) {
		if (cache.containsKey(url)) {
			SoftReference<Drawable> ref = cache.get(url);
			if (ref != null) {
				return ref.get();
			}
		}
		return null;
	}

	public void putImage(String url, Drawable image) {
		try {
			cache.put(url, new SoftReference<Drawable>(image));
		} catch (Exception e) {
			Log.d("", "####### LRUCache putImage error e:" + e);
			e.printStackTrace();
		}
	}

}
