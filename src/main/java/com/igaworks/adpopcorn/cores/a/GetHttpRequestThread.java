/*
 * Sends one GET on the manager's shared client, reads the whole body as a string and posts it back
 * with a timeout flag. The request, response and entity are stored in manager fields. All work on
 * them therefore happens under the manager's lock, so GET and POST workers take turns even though
 * each runs on its own thread.
 */
package com.igaworks.adpopcorn.cores.a;

import java.net.SocketTimeoutException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.EntityUtils;

/**
 * Worker for a single GET request; always reports a result, even after an exception.
 */
class GetHttpRequestThread extends Thread{
	private final String tag = "GetHttpRequestThread";
	
	/**
	 * Starts as "" so that a failed request still posts an empty body rather than null.
	 */
	private String responseBody = "";
	private String url = "";
	private boolean timeout;
	private int requestType;
	final HttpRequestManager manager;
	
	GetHttpRequestThread(HttpRequestManager manager, int requestType, String url){
		this.manager = manager;
		this.requestType = requestType;
		this.url = url;
		timeout = false;		
	}
	
	public void run(){
		super.run();
		try
		{
			manager.logger.logMessage(tag, "requestType = " + requestType, 2);
			manager.logger.logMessage(tag, "url = " + url, 2);
		    // Writes to fields on the shared manager, so these threads hold the manager's lock
		    // while using those fields and its client.
		    synchronized (manager)
		    {
		    	manager.httpGet = new HttpGet(this.url);
		    	manager.httpResponse = manager.httpClient.execute(manager.httpGet);
		    	manager.httpEntity = manager.httpResponse.getEntity();
		    	this.responseBody = EntityUtils.toString(manager.httpEntity);
		    	// Consumes the entity so its connection goes back to the shared client for the
		    	// next request.
		    	manager.httpEntity.consumeContent();
		    }
		}
	    catch (SocketTimeoutException tE)
	    {
	    	this.timeout = true;
		}
	    catch (ConnectTimeoutException ctE)
	    {
	    	this.timeout = true;
		}
	    catch (Exception pE)
	    {
	    	// Any other failure only prints the stack trace; the result still goes out with
	    	// timeout false and whatever body was read, which is empty if the read never finished.
	    	pE.printStackTrace();
		}
	    // Built after the try so the listener is called on success, timeout and error alike.
	    HttpResult httpResult = new HttpResult();
	    httpResult.setTimeout(this.timeout);
	    httpResult.setBody(this.responseBody);
	    manager.postResult(requestType, httpResult);
	}
}
