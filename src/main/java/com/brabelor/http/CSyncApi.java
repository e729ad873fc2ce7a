/*
 * Holds the server endpoints shared by the SDK's request code. Each API name constant is a key
 * into API_MAP, which maps it to a server path. Callers join that path to API_HOST or
 * API_HOST_DEV. isTest and API_PORT are mutable statics read when a request is built, so changing
 * them affects every later request. send_get_xml_data hands an XML request to a new CXMLApiTask.
 */
package com.brabelor.http;

import android.content.Context;

import com.brabelor.http.task.CXMLApiParams;
import com.brabelor.http.task.CXMLApiTask;

import java.util.HashMap;

public class CSyncApi {
	public static final String API_APP_STARTED = "app_started" ;
	public static final String API_ACTION_COMPLETED = "action_completed" ;
	
	public static final String API_CHECK_PUBLISH_STATE = "check_publish_state" ;
	public static final String API_GET_POINT = "get_point" ;
	public static final String API_WITHDRAW_POINT = "withdraw_point" ;
	public static final String API_CHECK_POPUP_COUNT = "check_popup_count" ;
	public static final String API_CHECK_POPUP_AD = "check_popup_ad" ;
	public static final String API_CHECK_AD_STATUS = "check_ad_status" ;
	public static final String API_PUT_CPI = "ad_put_cpi" ;
	public static final String API_GET_LOCK_AD = "get_lock_ad" ;
    public static final String API_GET_CONTENT = "get_content" ;
    public static final String API_SET_OPEN = "set_open" ;
    public static final String API_SET_CLICK = "set_click" ;
    
    /**
     * 실 서버 주소
     */
    private static String hostName = "m.sdkhost.example";
    /**
     * 개발 서버 주소
     */
    private static String hostNameDev = "dev.m.sdkhost.example";
	/**
	 * 서버주소
	 */
	public static String API_HOST = "http://"+hostName;
	/**
	 * Both hosts are built once when the class loads, so reassigning hostName or hostNameDev
	 * afterwards does not change them.
	 */
	public static String API_HOST_DEV = "http://"+hostNameDev;
	/**
	 * -1 is passed to URIUtils.createURI as the port by CXMLApiParams.makeRequest, where a
	 * non-positive value means no explicit port.
	 */
	public static int API_PORT = -1 ;
	/**
	 * 서버가 현재 테스트모드인지 설정한다.
	 */
	public static boolean isTest = false ;
	/**
	 * API 이름별 경로
	 */
	public static final HashMap<String,String> API_MAP = new HashMap<String,String>() ;
	static{
		// Every name later looked up in API_MAP must be registered here. An unknown name yields
		// null, which the string concatenations in ApiRequest and BannerView turn into the text
		// "null".
		API_MAP.put(API_APP_STARTED, "/api_adv/app_started.php") ;
		API_MAP.put(API_ACTION_COMPLETED, "/api_adv/action_completed.php") ;
		API_MAP.put(API_CHECK_PUBLISH_STATE, "/partner/check_publish_state.php") ;
		API_MAP.put(API_GET_POINT, "/partner/get_point.php") ;
		API_MAP.put(API_WITHDRAW_POINT, "/partner/withdraw_point.php") ;
		API_MAP.put(API_CHECK_POPUP_COUNT, "/partner/check_popup_count.php") ;
		API_MAP.put(API_CHECK_POPUP_AD, "/partner/check_popup_ad.php") ;
		API_MAP.put(API_CHECK_AD_STATUS, "/api_sdk/ad_chk.php") ;
		API_MAP.put(API_PUT_CPI, "/api_sdk/ad_put_cpi.php") ;
		API_MAP.put(API_GET_LOCK_AD, "/partner/get_lock_ad.php") ;
		API_MAP.put(API_GET_CONTENT, "/api_sdk/banner/get_content.php") ;
		API_MAP.put(API_SET_OPEN, "/api_sdk/banner/set_open.php") ;
		API_MAP.put(API_SET_CLICK, "/api_sdk/banner/set_click.php") ;
		
	}
	
	
	/**
	 * A fresh CXMLApiTask is built for each call, and the listener is attached before execute is
	 * called with param.
	 */
	public static void send_get_xml_data(Context ctx,CXMLApiTask.onXMLApiResultListener net_listener,CXMLApiParams param){
		CXMLApiTask task = new CXMLApiTask(ctx);
		task.setOnNetResultListener(net_listener);
		task.execute(param);
	}
}
