package com.igaworks.adpopcorn.cores.a;

import java.net.SocketTimeoutException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.EntityUtils;

/**
 * Worker for a single GET request; always reports a result, even after an exception.
 */
class k extends Thread{
	private final String b = "GetHttpRequestThread";
	
	private String c = "";
	private String d = "";
	private boolean e;
	private int f;
	final g a;
	
	k(g manager, int requestType, String url){
		this.a = manager;
		this.f = requestType;
		this.d = url;
		e = false;		
	}
	
	public void run(){
		super.run();
		try
		{
			a.a.a(b, "requestType = " + f, 2);
			a.a.a(b, "url = " + d, 2);
		    // Writes to fields on the shared manager, so these threads hold the manager's lock
		    // while using those fields and its client.
		    synchronized (a)
		    {
		    	a.h = new HttpGet(this.d);
		    	a.g = a.e.execute(a.h);
		    	a.d = a.g.getEntity();
		    	this.c = EntityUtils.toString(a.d);
		    	a.d.consumeContent();
		    }
		}
	    catch (SocketTimeoutException tE)
	    {
	    	this.e = true;
		}
	    catch (ConnectTimeoutException ctE)
	    {
	    	this.e = true;
		}
	    catch (Exception pE)
	    {
	    	pE.printStackTrace();
		}
	    // Built after the try so the listener is called on success, timeout and error alike.
	    b httpResult = new b();
	    httpResult.a(this.e);
	    httpResult.a(this.c);
	    a.a(f, httpResult);
	}
}
