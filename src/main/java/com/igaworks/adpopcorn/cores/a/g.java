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
public class g {

	/**
	 * Built on the main looper, so every result handed to a() is delivered on the UI thread
	 * whatever thread produced it.
	 */
	private static Handler i = new Handler(Looper.getMainLooper());   
    private Context c;
    private HttpParams f;
    HttpClient e;
	HttpGet h;
	HttpResponse g;
	HttpEntity d;
	
	LinkedHashMap b;
		
	com.igaworks.adpopcorn.cores.common.k a = new com.igaworks.adpopcorn.cores.common.k();

	// Posts the result of a request to the main thread.
	void a(int requestType, b result)
	{
		try
		{
			if (i == null)
				i = new Handler(Looper.getMainLooper());
			
			i.post(new h(this, requestType, result));
			
		}catch(Exception e)
		{
			
		}
	}
	
	public g(Context context)
	{
		this.c = context;
		this.e = new DefaultHttpClient();
		this.f = this.e.getParams();
		// Connect and read timeouts are both 3000 ms; hitting either sets the timeout flag on the
		// result rather than failing silently.
		org.apache.http.params.HttpConnectionParams.setConnectionTimeout(this.f, 3000);
		org.apache.http.params.HttpConnectionParams.setSoTimeout(this.f, 3000);
	}
	
	/**
	 * Keeps at most one listener per request type; a newer listener for the same type replaces the
	 * older one.
	 */
	private void a(int requestType, com.igaworks.adpopcorn.interfaces.a resListener)
	{
		if(b == null)
			b = new LinkedHashMap();		

		// Drop the oldest listener once the map has grown too large.
		if(b.size() > 15)
		{
			Iterator iter = b.keySet().iterator();
			int key = 0;
			while(iter.hasNext())
			{
				key = (Integer)iter.next();
				b.remove(key);
				break;
			}
		}
		
		// Puts only when the stored listener differs, so re-registering the same listener keeps
		// its insertion position.
		if(b.get(requestType) == null || b.get(requestType) != resListener)
			b.put(requestType, resListener);
	}
	
	/**
	 * Registers the listener before starting the thread so it is in the map before any result can
	 * come back.
	 */
	public void a(int requestType, String reqUrl, String reqQuery, com.igaworks.adpopcorn.interfaces.a resListener)
	{	
		this.a( requestType, resListener );
		
		// Most types issue a plain GET of url plus query; types 2, 7 and 12 go to other workers,
		// and any type outside 0 to 16 starts no request.
		switch(requestType)
		{
			case 0:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 1:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 2:
				new i(this, c, requestType, reqUrl, reqQuery).start();
				break;
			case 3:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
				
			case 4:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 5:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 6:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 7:
				// Type 7 ignores reqUrl and reqQuery.
				new j(this, c, 7).start();
				break;
			case 8:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 9:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 10:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 11:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 12:
				new l(this, requestType, reqUrl, reqQuery).start();
				break;
			case 13:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 14:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
			case 15:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;	
			case 16:
				new k(this, requestType, (reqUrl+reqQuery)).start();
				break;
		}
		
	}
}
