/*
 * Wraps Volley request building. Both methods log the URL, create a JsonObjectRequest whose reply
 * is parsed as a JSON object, tag it with the caller's tag, and add it to the queue held by
 * VolleySingleton. GET requests carry an optional JSON body and a short timeout with no retries.
 * POST requests replace the JSON body with form-encoded params built by encodeParams.
 */
package com.brabelor.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brabelor.lib.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpManager {

	private Context mContext;

	public HttpManager(Context context) {
		mContext = context;
	}

	/*
	 * Http request Get method
	 */
	public void requestHttpGet(String url,
			final JSONObject json, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorlistener, String tag) {
		LogUtil.d("request url = " + url);
		
		if(json!=null){
			LogUtil.d("request json = " + json.toString());
		}

		// The JSON body and its Content-Type header are sent only when json is non-null.
		// ApiRequest and BannerView always pass null, so their GETs have an empty header map.
		JsonObjectRequest jsObjReq = new JsonObjectRequest(Request.Method.GET,
				url, json, listener, errorlistener) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				LogUtil.d("getHeaders()");
				HashMap<String, String> params = new HashMap<String, String>();
				if (json != null)
					params.put("Content-Type", "application/json");
				return params;
			}

		};

		jsObjReq.setTag(tag);
		// A 3000 ms timeout and 0 retries mean a request that gets no answer within about three
		// seconds goes straight to errorlistener.
		jsObjReq.setRetryPolicy(new DefaultRetryPolicy(3000, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		VolleySingleton.getInstance(mContext).addToRequestQueue(jsObjReq);
	}

	/*
	 * Http Request Post method
	 */
	public void requestHttpPost(String url, final Map<String, String> params,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorlistener, String tag) {

		LogUtil.d("request url = " + url);
		
		// The empty string body passed here is never sent, because getBody below is overridden to
		// return the form-encoded params instead.
		JsonObjectRequest postRequest = new JsonObjectRequest(
				Request.Method.POST, url, "", listener, errorlistener) {
			@Override
			protected Map<String, String> getParams() {

				LogUtil.d("params = " + params);
				return params;
			}

			@Override
			public String getBodyContentType() {
				// getParamsEncoding is Volley's default UTF-8 unless overridden, which gives
				// "application/x-www-form-urlencoded; charset=UTF-8".
				return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
			}

			@Override
			public byte[] getBody() {
				return encodeParams(getParams(), getParamsEncoding());
			}

		};
		postRequest.setTag(tag);

		VolleySingleton.getInstance(mContext).addToRequestQueue(postRequest);
	}

	/**
	 * Joins entries as key=value pairs separated by '&' and URL-encodes both sides, in the map's
	 * iteration order. For example, cust_id mapped to "a b" becomes "cust_id=a+b". Null or empty
	 * params return null, so the POST is sent with no body.
	 */
	private static byte[] encodeParams(Map<String, String> params, String encoding) {
		if (params == null || params.isEmpty()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(entry.getKey(), encoding));
				sb.append('=');
				sb.append(URLEncoder.encode(entry.getValue(), encoding));
			}
			return sb.toString().getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			// Wraps the checked exception so that getBody, which cannot declare it, still
			// propagates the failure.
			throw new RuntimeException("Encoding not supported: " + encoding, e);
		}
	}
}
