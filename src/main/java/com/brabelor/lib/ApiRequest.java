/*
 * Builds full API URLs from a host and a CSyncApi.API_MAP path and passes them to HttpManager,
 * using the API name as the request tag. The host starts as CSyncApi.API_HOST. Null listeners are
 * replaced by the do-nothing listeners held in the fields.
 */
package com.brabelor.lib;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brabelor.http.CSyncApi;
import com.brabelor.http.HttpManager;

import java.util.Map;

import org.json.JSONObject;

public class ApiRequest {
    private String mTag;
    private Context mContext;
    
    private String mHost;
    private HttpManager mHttpManager;
    
    /**
     * Fallback used when a caller passes no listener, so any response is dropped.
     */
    private Response.Listener<JSONObject> mListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {

        }
    };

    private Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

        }
    };

	public ApiRequest(Context context){
        mContext    = context;
        mHost       = CSyncApi.API_HOST ;
        mHttpManager = new HttpManager(mContext);
	}

    public void requestApiGetDev(String apiName, String strGet, 
        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        
        // The dev host stays in mHost afterwards, so every later call on this instance, GET or
        // POST, also goes to the dev server.
        mHost = CSyncApi.API_HOST_DEV ;
        requestApiGet(apiName,strGet,listener,errorListener);
    }
    
    public void requestApiGet(String apiName, String strGet, 
        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        
        // strGet is appended verbatim, so the caller supplies the leading "?" and any encoding.
        // For example, get_point with "?id=3" gives API_HOST followed by
        // /partner/get_point.php?id=3.
        String api_url = mHost + CSyncApi.API_MAP.get(apiName) + strGet;
        
        mTag = apiName;
        
        mHttpManager.requestHttpGet(api_url, null, listener == null? mListener : listener, 
            errorListener == null ? mErrorListener : errorListener, mTag);
    }

    
    
    public void requestApiPost(String apiName, final Map<String, String> params, 
        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        
    	String api_url = mHost + CSyncApi.API_MAP.get(apiName);
        
        mTag = apiName;

        mHttpManager.requestHttpPost(api_url, params, listener == null? mListener : listener, 
            errorListener == null ? mErrorListener : errorListener, mTag);
    }
}
