/*
 * Describes one XML API call and then holds its answer. Callers set mFunction and request fields
 * with setParameter. makeRequestRes turns them into an HTTP POST whose body is the toXml document,
 * and parsorRes reads the XML reply back into the same object. The reply fields result, error and
 * err_code fill mSucceed, mErrorMsg and mErrorCode. Every other reply field lands in mParams
 * beside the request fields, where the result_ getters read it. Both public wrappers convert any
 * failure into RequestException or ParsingException.
 */
package com.brabelor.http.task;

import com.brabelor.http.CSyncApi;
import com.brabelor.http.execption.ParsingException;
import com.brabelor.http.execption.RequestException;
import com.brabelor.http.util.RedLog;
import com.brabelor.lib.LogUtil;

import java.net.URI;
import java.sql.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CXMLApiParams{
	public String mUrl;
	public String mFunction;
	public String loginString ;
	public boolean mSucceed=false;
	public String mErrorMsg ;
	public int mErrorCode = 0 ;
	
	/**
	 * Requires mFunction to be set, since a null mFunction throws NullPointerException here.
	 */
	public boolean isFunction(String value){
		return mFunction.equals(value);
	}
	protected Hashtable<String,String> mParams = new Hashtable<String,String>();
	
	protected HttpUriRequest makeRequest() throws Exception{
		
		if(mParams==null){
			throw new RequestException("no Request Param");
		}
		
		URI uri;
		// The host is chosen from CSyncApi.isTest at the moment the request is built, and the path
		// is looked up in CSyncApi.API_MAP by mFunction.
		uri = URIUtils.createURI(null, CSyncApi.isTest? CSyncApi.API_HOST_DEV : CSyncApi.API_HOST,
				CSyncApi.API_PORT, CSyncApi.API_MAP.get(mFunction), null, null);
		
		HttpPost request = new HttpPost(uri);
		
		// The whole parameter table, plus the function name, is serialized into one UTF-8 XML
		// string body.
		String strXml = this.toXml();
        StringEntity entity = new StringEntity(strXml,"UTF-8");
		request.setEntity(entity);
		request.setHeader("Connection", "Keep-Alive");
		request.setHeader("Accept-Charset", "UTF-8");
		request.setHeader("Content-Type", "multipart/formed-data");
		return request;
		
	}
	public HttpUriRequest makeRequestRes() throws RequestException {
		try{
			HttpUriRequest retVal = makeRequest();
			return retVal;
		}catch(Exception e){
			throw new RequestException(e);
		}
	}
	
	protected void parsor(HttpEntity response) throws Exception{
		XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
		XmlPullParser parser = parserCreator.newPullParser();
		parser.setInput(response.getContent(), "UTF-8" );
		int parserEvent = parser.getEventType();
		
		boolean bParseParam = false;
		// Only elements after an opening api_value tag and before its closing tag are read, and
		// each one is handed to setResult with its text. nextText needs a text-only element, so a
		// child that has its own child elements throws, and parsorRes reports that as
		// ParsingException.
		while( parserEvent != XmlPullParser.END_DOCUMENT ){
		
			String tag = parser.getName();
		
			switch( parserEvent ){
				case XmlPullParser.START_TAG:	// 파싱 시작.
				{
					if (tag.equals("api_value")) {
						bParseParam = true;
					} else {
						if(bParseParam) {
							String s = parser.nextText();
							setResult(tag,s);
						}
					}
				}
				break;
				case XmlPullParser.END_TAG:
					if(tag.equals("api_value")) {//루트 마지막
						
						bParseParam = false;
					}
					
				break;
			}
			
			parserEvent = parser.next();
		}
	}
	
	public void parsorRes(HttpEntity response)throws ParsingException{
		try{
			LogUtil.d("response = "+response);
			parsor(response);
		}catch(Exception e){
			ParsingException ex = new ParsingException(e);
			RedLog.e(ex.toString());
			throw ex;
		}
	}
	public Hashtable<String, String> getParams(){
		return mParams;
	}
	protected void printLog(){	}
	public  void SetSession()
	{
		
	}
	
	public void setParameter(String key,String value){
		mParams.put(key, value);
		
	}
	/**
	 * A key seen twice keeps the last value. Reply keys other than the status keys are written
	 * into mParams, so a reply field with the same name as a request parameter replaces it.
	 */
	public void setResult(String key,String value){
		if(key.equals("result"))
		{
			// Only the exact text "true", ignoring surrounding whitespace, counts as success;
			// values such as "TRUE" or "1" leave mSucceed false.
			mSucceed = value.trim().equals("true");
			RedLog.d("debug : setResult result =>"+value);
		}else if(key.equals("error")){
			mErrorMsg = value;
		}else if(key.equals("err_code")) {
			// A non-numeric err_code throws NumberFormatException, which parsorRes turns into
			// ParsingException.
			mErrorCode = Integer.valueOf(value) ;
			
		}else if(key.equals("api_value"))
		{
			
		}else
		{
			mParams.put(key, value);
		}
	}
	
	public String result_string(String key) {
		return mParams.get(key);
	}
	public String result_string_trim(String key) {
		// A missing key throws NullPointerException here, while result_string returns null and
		// result_int throws NumberFormatException for a missing or non-numeric value.
		return mParams.get(key).trim();
	}
	
	public Integer result_int(String key) {
		return Integer.valueOf(mParams.get(key)) ;
	}

	public Date result_date(String key) {
		// The stored value must be in the yyyy-[m]m-[d]d form that java.sql.Date.valueOf accepts;
		// anything else throws IllegalArgumentException.
		return Date.valueOf(mParams.get(key));
	}
	
	
	/**
	 * For mFunction get_point and one parameter user=7, the result is the XML declaration followed
	 * by an api_value element holding function get_point and then user 7. Children follow
	 * Hashtable enumeration order, which is not insertion order.
	 */
	public String toXml() {
		String ret = "";
		ret = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
							+"<api_value>"
							+"<function>%s</function>",mFunction);
		Enumeration<String> keys = mParams.keys();
		while(keys.hasMoreElements())
		{
			String key = keys.nextElement();
			ret += String.format("<%s>%s</%s>",key,mParams.get(key),key); 
		}
		ret+="</api_value>";
		
		RedLog.d("XMLApi xml>"+ret);
		return ret;
	}

	public Boolean isSuccess() {
		return mSucceed;
	}
	
}
