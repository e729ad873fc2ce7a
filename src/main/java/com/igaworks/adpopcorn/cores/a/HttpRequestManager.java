/*
 * Dispatches numbered requests to worker threads and returns each result, on the main thread, to
 * the listener registered for that number. sendRequest records the listener first, then starts a
 * GET, POST or advertising-id worker chosen by the type. Each worker posts an HttpResult through
 * postResult, and ResultDeliveryRunnable looks up the listener by type when it runs. One
 * DefaultHttpClient and the request, response and entity fields are shared by all workers, which
 * lock the manager while they use them.
 */
package com.igaworks.adpopcorn.cores.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * Routes numbered request types to worker threads and returns each result to the main thread; the
 * one HttpClient and the shared request, response and entity fields are used by every worker.
 */
public class HttpRequestManager {

	/**
	 * Built on the main looper, so every result handed to postResult() is delivered on the UI thread
	 * whatever thread produced it.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());   
    /**
     * Kept for the workers that need a context: type 2 POSTs and type 7 advertising-id lookups.
     */
    private Context context;
    private HttpParams httpParams;
    /**
     * Package-private so the workers in this package can use the one client and store their
     * request state here.
     */
    HttpClient httpClient;
	HttpGet httpGet;
	HttpResponse httpResponse;
	HttpEntity httpEntity;
	
	/**
	 * Raw map from Integer request type to HttpResultListener, in insertion order; it is created
	 * on the first registration, so it is null until sendRequest has been called.
	 */
	LinkedHashMap listeners;
		
	com.igaworks.adpopcorn.cores.common.HttpRequestLogger logger = new com.igaworks.adpopcorn.cores.common.HttpRequestLogger();

	// Posts the result of a request to the main thread.
	void postResult(int requestType, HttpResult result)
	{
		// Any exception while posting is caught and ignored; that result is then never delivered
		// and the worker thread carries on.
		try
		{
			// The field is already set where it is declared, so this rebuild only runs if
			// something has set it to null.
			if (mainHandler == null)
				mainHandler = new Handler(Looper.getMainLooper());
			
			// Posting instead of calling keeps listener code on the UI thread; the listener is
			// looked up when the runnable runs, not at this point.
			mainHandler.post(new ResultDeliveryRunnable(this, requestType, result));
			
		}catch(Exception e)
		{
			
		}
	}
	
	public HttpRequestManager(Context context)
	{
		this.context = context;
		// Created once here and reused by every request this manager sends.
		this.httpClient = new DefaultHttpClient();
		this.httpParams = this.httpClient.getParams();
		// Connect and read timeouts are both 3000 ms; hitting either sets the timeout flag on the
		// result rather than failing silently.
		org.apache.http.params.HttpConnectionParams.setConnectionTimeout(this.httpParams, 3000);
		org.apache.http.params.HttpConnectionParams.setSoTimeout(this.httpParams, 3000);
	}
	
	/**
	 * Keeps at most one listener per request type; a newer listener for the same type replaces the
	 * older one.
	 */
	private void registerListener(int requestType, com.igaworks.adpopcorn.interfaces.HttpResultListener resListener)
	{
		if(listeners == null)
			listeners = new LinkedHashMap();		

		// Drop the oldest listener once the map has grown too large.
		if(listeners.size() > 15)
		{
			Iterator iter = listeners.keySet().iterator();
			int key = 0;
			// Removes only the first key, which in a LinkedHashMap is the oldest inserted, then
			// stops; that key can be the very type being registered, and the put below adds it
			// back.
			while(iter.hasNext())
			{
				// Keys are boxed Integers; remove(key) boxes the int again, so the lookup matches.
				key = (Integer)iter.next();
				listeners.remove(key);
				break;
			}
		}
		
		// Puts only when the stored listener differs, so re-registering the same listener keeps
		// its insertion position.
		if(listeners.get(requestType) == null || listeners.get(requestType) != resListener)
			listeners.put(requestType, resListener);
	}
	
	/**
	 * Registers the listener before starting the thread so it is in the map before any result can
	 * come back.
	 */
	public void sendRequest(int requestType, String reqUrl, String reqQuery, com.igaworks.adpopcorn.interfaces.HttpResultListener resListener)
	{	
		// The listener is registered even for a type that starts no request, and it then stays in
		// the map until it is evicted.
		this.registerListener( requestType, resListener );
		
		// Most types issue a plain GET of url plus query; types 2, 7 and 12 go to other workers,
		// and any type outside 0 to 16 starts no request.
		switch(requestType)
		{
			// The GET URL is reqUrl and reqQuery joined directly, so the query must bring its own
			// "?" or "&": "/list" + "?page=2" gives "/list?page=2", and a null query appends the
			// text "null".
			case 0:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 1:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 2:
				// Type 2 sends reqQuery as a form body to reqUrl instead of adding it to the URL.
				new PostHttpRequestThread(this, context, requestType, reqUrl, reqQuery).start();
				break;
			case 3:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
				
			case 4:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 5:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 6:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 7:
				// Type 7 ignores reqUrl and reqQuery.
				new AdvertisingIdThread(this, context, 7).start();
				break;
			case 8:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 9:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 10:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 11:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 12:
				// Type 12 is also a POST, but it passes no context.
				new ContextlessPostHttpRequestThread(this, requestType, reqUrl, reqQuery).start();
				break;
			case 13:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 14:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 15:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;	
			case 16:
				new GetHttpRequestThread(this, requestType, (reqUrl+reqQuery)).start();
				break;
		}
		
	}
}
