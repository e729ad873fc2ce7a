/*
 * Keeps one Volley request queue and one image loader for the whole process. Both are created on
 * the first getInstance call and reused after that. Requests go in through addToRequestQueue, and
 * the image loader sends its fetches through the same queue. Decoded bitmaps are kept in a small
 * in-memory cache keyed by URL.
 */
package com.brabelor.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * 앱 전체에서 하나의 RequestQueue 와 ImageLoader(메모리 LRU 캐시)를 쓴다.
 */
public class VolleySingleton {
	private static VolleySingleton mInstance;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	private VolleySingleton(Context context) {
		// Uses the application context, so the singleton does not keep alive the Activity or
		// Service that first asked for it.
		mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
			// With the default size measure, LruCache counts entries, so at most 20 bitmaps are
			// kept; putting a 21st evicts the least recently used one.
			private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(20);

			@Override
			public Bitmap getBitmap(String url) {
				return mCache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				mCache.put(url, bitmap);
			}
		});
	}

	/**
	 * Synchronized so that two threads calling at once cannot both see null and build two queues;
	 * the context passed on any later call is not used.
	 */
	public static synchronized VolleySingleton getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new VolleySingleton(context);
		}
		return mInstance;
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		mRequestQueue.add(req);
	}
}
