/*
 * Static entry point of an advertising and reward SDK. Most public calls read a partner id from
 * the app's manifest meta-data, and many also gather device identifiers (line number, device id or
 * Wi-Fi MAC address, advertising id), pass them through AES_Util.encrypt and often URL encoding,
 * and send a named server function through CXMLApiParams. The int-returning variants run a
 * blocking DefaultHttpClient request on the caller's thread and return a status or point value.
 * The callback variants hand the request to CSyncApi.send_get_xml_data, and the shared listener
 * routes the reply by function name to mCallback. All state is static: mCtx, mCallback, partner_id
 * and the encoded identifiers are overwritten by each call and reused by later ones. The popup
 * flow needs readyAdsyncPopup to fill ad_list first; showAdsyncPopup then hands it to
 * tryAdsyncPopup, which starts the Popup activity.
 */
package com.brabelor.lib;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brabelor.http.CSyncApi;
import com.brabelor.http.execption.ParsingException;
import com.brabelor.http.task.CXMLApiParams;
import com.brabelor.http.task.CXMLApiTask;
import com.brabelor.http.util.RedLog;
import com.brabelor.lockscreen.ServiceClass;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONObject;

/**
 * 
 * BrabelorSession class를 통해, 광고 Target 클래스 변수등을 설정 할 수 있다.
 *
 */
public class BrabelorSession
{
	/**
	 * Sent as the sdk_ver parameter of ad_put_cpi requests from putCPI and getPoint.
	 */
	public static final String SDK_VERSION = "3.8";

	/**
	 * Intent extra keys that mBannerListenerPopup fills from the get_content JSON reply before it
	 * starts BannerPopUp.
	 */
	public static final String ARG_IMG_URL = "com.brabelor.img_url";
	public static final String ARG_LINK_URL = "com.brabelor.landing_url";
	public static final String ARG_OPEN_NO = "com.brabelor.open_no";
	public static final String ARG_AD_NO = "com.brabelor.ad_no";
	
	/**
	 * Last point value from a synchronous get_point or withdraw_point call: 0 before the request
	 * or on early return, -1 when the request or the reply fails.
	 */
	private static int point = 0;
	/**
	 * Shared status. Most calls reset it to 0 and store the server status in it. checkAdsyncApi
	 * and showAdsyncDetail set it to 1 first, and showAdsyncDetail may overwrite it with
	 * input-error codes 10 to 13, which the listener's check_ad_status branch then reports instead
	 * of the server status.
	 */
	private static int status = 0;
	/**
	 * Integer form of the "partner_id" meta-data. A value of 0 makes appStarted and
	 * actionCompleted fall back to reading the string form.
	 */
	private static int partner_num = 0;
	
	/**
	 * Pipe-separated ad numbers from check_popup_ad. readyAdsyncPopup clears it and its callback
	 * fills it; showAdsyncPopup checks it and tryAdsyncPopup splits it. Failure leaves it as "".
	 */
	private static String ad_list = null;
	/**
	 * Last partner id read from meta-data. Because it is static, a value left by an earlier call
	 * stays here when a later meta-data read fails. showBanner, openBanner, getPoint and
	 * tryAdsyncPopup use it without reading meta-data again.
	 */
	private static String partner_id = null;
	/**
	 * Encoded device id left by the last identifier-gathering method. tryAdsyncPopup and getPoint
	 * send it as is.
	 */
	private static String device_id = null;	
	/**
	 * Encoded line number left by the last identifier-gathering method. tryAdsyncPopup and
	 * getPoint reuse it.
	 */
	private static String phone_num = null; 
	/**
	 * Market id from setMarket, passed on as the "market" parameter or extra. It stays null until
	 * setMarket is called.
	 */
	private static String market_id = null;
	/**
	 * Customer id from setUserId. The popup, lock, point, detail and synchronous check_popup_ad
	 * calls return early while it is null.
	 */
	private static String cust_id = null;

	/**
	 * Set through setPopup. When true, showAdsyncPopup returns before doing anything.
	 */
	private static boolean ispopup = false;
	/**
	 * ad_no saved by showAdsyncDetail so the listener can pass it to AdsyncDetail when the reply
	 * arrives.
	 */
	private static String strAdNo = null;

	/**
	 * Receiver for every asynchronous result. Each callback-taking method replaces it, so only the
	 * most recently registered callback gets a reply.
	 */
	private static SessionCallback mCallback;
	/**
	 * Context used by the connectivity checks, preference access and activity launches. Nearly
	 * every public method assigns it before using those.
	 */
	private static Context mCtx;

	/**
	 * Last result of the advertising-id lookup, written by the worker threads.
	 */
	private static AdvertisingIdClient.AdInfo adInfo = null;
	/**
	 * Advertising id after encodeAdvertisingId, reloaded from the "AdverID" preferences by
	 * appStarted and getAdsyncPopupList.
	 */
	private static String advertising_id = null;
	/**
	 * Set to true by m_hd once an advertising id has been encoded and saved. It is volatile
	 * because a worker thread writes it while the caller's thread polls it in the 3-second waits.
	 * No code here sets it back to false.
	 */
	private static volatile boolean CheckADID = false;
	
	/**
	 * 광고 Service 를 시작한다.
	 * @param ctx - Service 를 시작할 Activity
	 */
	public static final void startService( Context ctx )
	{
		// Stored so that later calls reuse this context.
		mCtx = ctx ;
		boolean isRunning = false;
		
		// Scans the running services for ServiceClass by class name; Integer.MAX_VALUE asks for
		// the whole list. startService is only issued when no entry matches, so repeated calls do
		// not send extra start requests.
		ActivityManager manager = ( ActivityManager )mCtx.getSystemService( Context.ACTIVITY_SERVICE );
	    for( ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE ))
	    {
	        if( ServiceClass.class.getName().equals( service.service.getClassName() ))
	        {
	            isRunning = true;
	            break;
	        }
	    }
	    
	    if( isRunning == false )
	    {
	    	RedLog.d("startService>> service is not running!!");
	    	mCtx.startService( new Intent(mCtx, ServiceClass.class));;
	    } else
	    {
	    	RedLog.d("startService>> service is running!!");
	    }
	    
	}
	
	/**
	 * 광고 Service 를 종료한다.
	 * @param ctx - Service 를 종료할 Activity
	 */
	public static final void stopService( Context ctx )
	{
		mCtx = ctx;
		boolean isRunning = false;
		
		// Same scan as startService, with the test reversed: stopService is only issued when a
		// ServiceClass entry is found.
		ActivityManager manager = ( ActivityManager )mCtx.getSystemService( Context.ACTIVITY_SERVICE );
	    for( ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE ))
	    {
	        if( ServiceClass.class.getName().equals( service.service.getClassName() ))
	        {
	            isRunning = true;
	            break;
	        }
	    }
	    
	    if( isRunning == true )
	    {
	    	RedLog.d("stopService>> service is running!!");
	    	mCtx.stopService( new Intent(mCtx, ServiceClass.class));	    	
	    } else
	    {
	    	RedLog.d("stopService>> service is not running!!");
	    }
	}
	
	/**
	 * Debug 모드 설정
	 * 
	 * @param isDebug
	 */
	public static final void setDebug(boolean isDebug )
	{
		// Forwards the flag to RedLog, which produces all the log output in this class.
		RedLog.setDebug( isDebug );
	}
	
	/**
	 * 광고 프로그램 전역에서 사용하는 파트너사 고객 아이디를 설정 한다.
	 * @param userId - 파트너사 고객 아이디
	 */
	public static final void setUserId( String userId )
	{
		cust_id = userId;
	}
	
	/**
	 * 광고 프로그램 전역에서 사용하는 마켓 아이디를 설정 한다.
	 * @param market - 마켓 아이디
	 */
	public static final void setMarket( String market )
	{
		market_id = market;
	}
	
	/**
	 * 앱 실행(OPEN)보상을 받습니다.
	 * @param ctx - Application Context
	 * @return 서버 응답 status, 실패 시 0 또는 -1
	 */
	public static final int appStarted( Context ctx )
	{
		// Returns 0 for a null context, no network, an advertising-id timeout or a missing partner
		// id. Returns -1 when the request or its parsing fails. Otherwise it returns the server's
		// "status" value.
		int ret = 0;
		
		if( ctx == null )
		{
			RedLog.e("appStarted>> Context is null!!");
			
			return 0;
		}
		
		// The line number and device id below come from this manager.
		TelephonyManager mTelephonyMgr	= ( TelephonyManager )ctx.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Get Phone Number
		phone_num = mTelephonyMgr.getLine1Number();
		// A null or whitespace-only number becomes "" so that encryption always gets a string.
		if( phone_num == null || phone_num.trim().length() == 0 )
		{
			phone_num = "";
		}
		
		try
		{
			// Encrypted, then URL-encoded for the query. If either step throws, phone_num keeps
			// the value reached so far (raw or encrypted only) and is still sent.
			phone_num = AES_Util.encrypt( phone_num, true );
			phone_num = URLEncoder.encode( phone_num, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		// Get Device Id
		device_id = mTelephonyMgr.getDeviceId();
		// No device id, or a device id reported with the SIM absent, both become "", which sends
		// the code to the Wi-Fi MAC fallback below.
		if( device_id == null )
		{
			device_id = "";
		} else if ( mTelephonyMgr.getSimState() == TelephonyManager.SIM_STATE_ABSENT )
		{
			device_id = "";
		} else
		{
			device_id = mTelephonyMgr.getDeviceId();
		}
		
		// An empty device id is replaced by the Wi-Fi MAC address from WifiManager.
		if( device_id.equals("") )
		{
			WifiManager wm = (WifiManager) ctx.getSystemService(ctx.WIFI_SERVICE);
			device_id =  wm.getConnectionInfo().getMacAddress();
		}
		
		// Logs the value before it is encrypted.
		RedLog.d("device_id: " + String.format("origin => %s", device_id ) );
		
		try
		{
			// Here the two-argument encrypt form is used. actionCompleted, putCPI and the popup
			// and lock calls use the one-argument form for device_id.
			device_id = AES_Util.encrypt( device_id, true );
			device_id = URLEncoder.encode( device_id, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		// mCtx must be assigned before the online checks, because isOnlineToWifi and
		// isOnlineToMobile read it.
		status = 0;
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("appStarted>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return ret;
		}		
		
		// When no advertising id has been fetched yet, this starts advertisingId and polls the
		// flag until m_hd sets it. The flag is set on the worker thread itself, so this loop can
		// see it while it blocks the caller.
		if ( !getIsCheckADID() )
		{
	    	long saveTime = System.currentTimeMillis(); 
	    	
	    	advertisingId( mCtx );
	    	
	        long computeDuration;  

	        // 광고 id 를 최대 3초까지 기다린다
	        do   
	        {  
	            // Elapsed time since the fetch began. For example, a start at 1000 ms and a check
	            // at 4001 ms give 3001, which is over 3000, so the method returns 0 without
	            // sending anything.
	            computeDuration = System.currentTimeMillis() - saveTime;  

	            if( computeDuration > 3000L )   
	            {   
	            	RedLog.d("광고 id 받아 오기 실패!!");
	            	return 0;
	            }
	        } while( !getIsCheckADID()  );
		}
		
		// Get partner id
		try
		{
			// Bundle.getInt returns 0 when the key is missing or holds a string, so a
			// string-valued partner_id leads to the getString fallback below. A null metaData
			// bundle throws the NullPointerException caught here.
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_num = bundle.getInt("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "appStarted>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "appStarted>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		// Reached when the meta-data read gave no non-zero integer; the string form is tried next.
		if( partner_num == 0 )
		{
			// Get partner id
			try
			{
				ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
				Bundle bundle = app.metaData;
				
				partner_id = bundle.getString("partner_id");
			}
			catch ( PackageManager.NameNotFoundException e )
			{
				RedLog.e( "appStarted>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
			}
			catch ( NullPointerException e )
			{
				RedLog.e( "appStarted>> Failed to load meta-data, NullPointer: " + e.getMessage() );
			}
			
			// Neither the integer nor the string form gave a partner id, so nothing is sent and 0
			// is returned.
			if( partner_id == null )
			{
				return ret;
			}
		}
		else
			partner_id = String.valueOf(partner_num);
		
		LogUtil.e("partner_id=["+partner_id+"]");
		
		// The advertising id is read back from the preferences that saveAdvertisingId writes, not
		// taken from memory. If nothing was saved, the parameter is left out.
		SharedPreferences pref = ctx.getSharedPreferences( "AdverID", Context.MODE_PRIVATE );
		advertising_id = pref.getString("AdverNo", null );
		LogUtil.e("advertising_id=["+advertising_id+"]");
		
		CXMLApiParams param = new CXMLApiParams( );
		
		// mFunction selects the server function, and the listener's dispatch for the asynchronous
		// calls uses the same name.
		param.mFunction = "app_started";
		param.setParameter( "app_id", partner_id );
		param.setParameter( "phone_number", phone_num );
		param.setParameter( "device_id", device_id );
		if( advertising_id != null )
		{
			param.setParameter( "advertising_id", advertising_id );
		}
		
		CXMLApiParams result = null;
		
		try
		{
			RedLog.d( "appStarted>> NetWork Start!!" );
			// makeRequestRes turns the parameters into the HTTP request. Its URI is copied to mUrl
			// for logging.
			HttpUriRequest request = param.makeRequestRes( );
			RedLog.v("appStarted>> network send " + param.getClass().getSimpleName() );
			param.mUrl = request.getURI().toASCIIString();
			RedLog.v("appStarted>> network detail uri " + request.getURI().toASCIIString());
			
			// A new client for each call, with the Expect: 100-continue handshake turned off and
			// 10-second connect and read timeouts.
			DefaultHttpClient mConnection = new DefaultHttpClient( );
			mConnection.getParams().setParameter( "http.protocol.expect-continue", false);
			mConnection.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			mConnection.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			
			HttpResponse response = mConnection.execute( request );
			RedLog.d("appStarted>> network parsing start " + param.getClass().getSimpleName() );
			HttpEntity entity = response.getEntity( );
			// The reply is parsed into a fresh CXMLApiParams that carries the same function name.
			// mSucceed on that object decides the outcome below.
			result = new CXMLApiParams();
			result.mFunction = param.mFunction;
			result.parsorRes(entity);
			mConnection.getConnectionManager().shutdown();
			
		} catch ( ConnectTimeoutException e )
		{
			// Every exception below is only logged. result then stays null (or unsuccessful), and
			// the check after the try block turns that into -1.
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( SocketTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( UnknownHostException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( ParsingException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
		} catch ( Exception e )
		{
			
			e.printStackTrace();
			RedLog.e(e.toString());
		}
		
		// A missing result and an unsuccessful parse are handled alike: status and the return
		// value both become -1.
		if ( result != null && result.mSucceed)
		{
			status = result.result_int("status");
			ret = status;
		}else
		{
			status = -1;
			ret = status;
		}
		
		return ret;
	}
	
	/**
	 * Starts a worker thread that looks up the advertising id and posts it to appStarted_m_hd,
	 * which saves it and runs appStarted again.
	 */
	static void appStartedadvertisingId( Context ctx )
	{
		final Context context = ctx;

		new Thread( )
		{
			public void run( )
			{
				String adver_id = null;

				try
				{
					// A placeholder AdInfo is assigned first. If the lookup throws, adInfo keeps
					// that object and getId on the next line still has an instance to read.
					adInfo = new AdvertisingIdClient.AdInfo( null, false );
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo( context );
				} catch ( IllegalStateException e )
				{
					e.printStackTrace( );
				} catch ( Exception e )
				{
					e.printStackTrace( );
				}

				adver_id = adInfo.getId( );
				adInfo.isLimitAdTrackingEnabled( );
				
				Bundle bd = new Bundle( );
				bd.putString( "adver_id", adver_id );

				// The message goes through the handler's queue, so handleMessage runs on that
				// handler's Looper thread, not on this worker.
				android.os.Message msg = appStarted_m_hd.obtainMessage( );
				msg.setData( bd );
				appStarted_m_hd.sendMessage( msg );
			}
		}.start( );
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that first initialises this class.
	 * On each message it encodes the id, saves it to preferences and calls appStarted with the
	 * stored context, so that synchronous request runs on this handler's thread.
	 */
	static Handler appStarted_m_hd = new Handler( )
	{
		public void handleMessage( android.os.Message msg )
		{
			advertising_id = msg.getData( ).getString( "adver_id" );
			
			advertising_id = encodeAdvertisingId(advertising_id);
			saveAdvertisingId( advertising_id );
			appStarted( mCtx );
		}
	};

	/**
	 * 액션 완료 보상을 받습니다.
	 * @param ctx - Application Context
	 * @return 서버 응답 status, 실패 시 0 또는 -1
	 */
	public static final int actionCompleted( Context ctx )
	{
		RedLog.d("actionCompleted>> start ctx :" + ctx);
		
		// Same return rules as appStarted: 0 for early exits, -1 for a failed request, otherwise
		// the server status.
		int ret = 0;
		
		if( ctx == null )
		{
			RedLog.e("actionCompleted>> Context is null!!");
			
			return 0;
		}
		
		// Get partner id
		try
		{
			Bundle bundle = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA ).metaData;
			
			// Same int-then-string partner id rule as appStarted. A key that holds a string reads
			// as 0 and triggers the fallback.
			partner_num = bundle.getInt("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			e.printStackTrace();
		}
		
		if( partner_num == 0 )
		{
			try
			{
				Bundle bundle = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA ).metaData;
				
				partner_id = bundle.getString("partner_id");
			}
			catch ( PackageManager.NameNotFoundException e )
			{
				RedLog.e( "actionCompleted>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
			}
			catch ( NullPointerException e )
			{
				RedLog.e( "actionCompleted>> Failed to load meta-data, NullPointer: " + e.getMessage() );
			}
		}
		else
			partner_id = String.valueOf(partner_num);
		
		// Checked after both reads. Because partner_id is static, an id left by an earlier call
		// also passes this check.
		if( partner_id == null )
		{
			RedLog.e("actionCompleted>> partner_id is null!!");
			return 0;
		}
		else
			RedLog.d("actionCompleted>> partner_id:" + partner_id);
		
		TelephonyManager mTelephonyMgr	= ( TelephonyManager )ctx.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Get Phone Number
		phone_num = mTelephonyMgr.getLine1Number();
		// Line number handling matches appStarted: blank becomes "", then it is encrypted with the
		// two-argument form and URL-encoded.
		if( phone_num == null || phone_num.trim().length() == 0 )
		{
			phone_num = "";
		}
		
		try
		{
			phone_num = AES_Util.encrypt( phone_num, true );
			phone_num = URLEncoder.encode( phone_num, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		// Get Device Id
		device_id = mTelephonyMgr.getDeviceId();
		if( device_id == null )
		{
			device_id = "";
		} else if ( mTelephonyMgr.getSimState() == TelephonyManager.SIM_STATE_ABSENT )
		{
			device_id = "";
		} else
		{
			device_id = mTelephonyMgr.getDeviceId();
		}
		
		if( device_id.equals("") )
		{
			WifiManager wm = (WifiManager) ctx.getSystemService(ctx.WIFI_SERVICE);
			device_id =  wm.getConnectionInfo().getMacAddress();
		}
		
		RedLog.d("device_id: " + String.format("origin => %s", device_id ) );
		
		try
		{
			// The one-argument encrypt form is used here, followed by URL encoding.
			device_id = AES_Util.encrypt( device_id );
			device_id = URLEncoder.encode( device_id, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		// mCtx is assigned before the connectivity checks that read it.
		status = 0;
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("actionCompleted>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return ret;
		}		
		
		// Same wait of at most 3 seconds for the advertising-id flag as in appStarted. A timeout
		// returns 0.
		if ( !getIsCheckADID() )
		{
	    	long saveTime = System.currentTimeMillis(); 
	    	
	    	advertisingId( mCtx );
	    	
	        long computeDuration;  

	        // 광고 id 를 최대 3초까지 기다린다
	        do   
	        {  
	            computeDuration = System.currentTimeMillis() - saveTime;  

	            if( computeDuration > 3000L )   
	            {   
	            	RedLog.d("광고 id 받아 오기 실패!!");
	            	return 0;
	            }
	        } while( !getIsCheckADID()  );
		}
		
		// action_completed sends the in-memory advertising_id, not the copy stored in preferences.
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "action_completed";
		param.setParameter( "app_id", partner_id );
		param.setParameter( "phone_number", phone_num );
		param.setParameter( "device_id", device_id );
		if( advertising_id != null )
		{
			param.setParameter( "advertising_id", advertising_id );
		}
		
		CXMLApiParams result = null;
		
		try
		{
			RedLog.d( "actionCompleted>> NetWork Start!!" );
			HttpUriRequest request = param.makeRequestRes( );
			RedLog.v("actionCompleted>> network send " + param.getClass().getSimpleName() );
			param.mUrl = request.getURI().toASCIIString();
			RedLog.v("actionCompleted>> network detail uri " + request.getURI().toASCIIString());
			
			DefaultHttpClient mConnection = new DefaultHttpClient( );
			mConnection.getParams().setParameter( "http.protocol.expect-continue", false);
			mConnection.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			mConnection.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			
			HttpResponse response = mConnection.execute( request );
			RedLog.d("actionCompleted>> network parsing start " + param.getClass().getSimpleName() );
			HttpEntity entity = response.getEntity( );
			result = new CXMLApiParams();
			result.mFunction = param.mFunction;
			result.parsorRes(entity);
			mConnection.getConnectionManager().shutdown();
			
		} catch ( ConnectTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( SocketTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( UnknownHostException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( ParsingException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
		} catch ( Exception e )
		{
			
			e.printStackTrace();
			RedLog.e(e.toString());
		}
		
		// A missing or unsuccessful result maps to -1; otherwise the server "status" is returned.
		if ( result != null && result.mSucceed)
		{
			status = result.result_int("status");
			ret = status;
		}else
		{
			status = -1;
			ret = status;
		}
		
		return ret;
	}
	
	/**
	 * 팝업 광고 목록을 동기 방식으로 조회한다.
	 * @param ctx - Application Context
	 * @return ad_list, 실패 시 null
	 */
	public static final String checkAdsyncPopup( Context ctx )
	{
		// Synchronous form of the popup-list request. It returns the server's ad_list string, or
		// null on any early exit or failed request.
		String ret = null;
		
		if( ctx == null )
		{
			RedLog.e("checkAdsyncPopup>> Context is null!!");
			return null;
		}
		
		// cust_id must have been set through setUserId; without it nothing is requested.
		if( cust_id == null )
		{
			RedLog.e("checkAdsyncPopup>> cust_id is null!!");
			return null;
		}
		
		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "checkAdsyncPopup>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "checkAdsyncPopup>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		if( partner_id == null )
		{
			RedLog.e("checkAdsyncPopup>> partner_id is null!!");
			return null;
		}
		else
			RedLog.d("checkAdsyncPopup>> partner_id:" + partner_id);
		
		TelephonyManager mTelephonyMgr	= ( TelephonyManager )ctx.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Get Phone Number
		phone_num = mTelephonyMgr.getLine1Number();
		// Line number handling matches appStarted: blank becomes "", then it is encrypted and
		// URL-encoded.
		if( phone_num == null || phone_num.trim().length() == 0 )
		{
			phone_num = "";
		}
		
		try
		{
			phone_num = AES_Util.encrypt( phone_num, true );
			phone_num = URLEncoder.encode( phone_num, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		// Get Device Id
		device_id = mTelephonyMgr.getDeviceId();
		// Null device id or absent SIM gives "", which the Wi-Fi MAC fallback below replaces.
		if( device_id == null )
		{
			device_id = "";
		} else if ( mTelephonyMgr.getSimState() == TelephonyManager.SIM_STATE_ABSENT )
		{
			device_id = "";
		} else
		{
			device_id = mTelephonyMgr.getDeviceId();
		}
		
		if( device_id.equals("") )
		{
			WifiManager wm = (WifiManager) ctx.getSystemService(ctx.WIFI_SERVICE);
			device_id =  wm.getConnectionInfo().getMacAddress();
		}
		
		RedLog.d("device_id: " + String.format("origin => %s", device_id ) );
		
		try
		{
			// The device id is encrypted here but not URL-encoded, unlike the phone number above.
			device_id = AES_Util.encrypt( device_id );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		CXMLApiParams param = new CXMLApiParams( );
		
		// No connectivity check and no advertising-id wait run before this request; the current
		// in-memory advertising_id is sent if present.
		param.mFunction = "check_popup_ad";
		param.setParameter( "partner_id", partner_id );
		param.setParameter( "phone_number", phone_num );
		param.setParameter( "device_id", device_id );
		if( advertising_id != null )
		{
			param.setParameter( "advertising_id", advertising_id );
		}
		param.setParameter( "cust_id", cust_id );
		param.setParameter( "market", market_id );
		// sdk_os is always "A" on this side.
		param.setParameter( "sdk_os", "A" );
		
		CXMLApiParams result = null;
		
		try
		{
			RedLog.d( "checkAdsyncPopup>> NetWork Start!!" );
			HttpUriRequest request = param.makeRequestRes( );
			RedLog.v("checkAdsyncPopup>> network send " + param.getClass().getSimpleName() );
			param.mUrl = request.getURI().toASCIIString();
			RedLog.v("checkAdsyncPopup>> network detail uri " + request.getURI().toASCIIString());
			
			DefaultHttpClient mConnection = new DefaultHttpClient( );
			mConnection.getParams().setParameter( "http.protocol.expect-continue", false);
			mConnection.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			mConnection.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			
			HttpResponse response = mConnection.execute( request );
			RedLog.d("checkAdsyncPopup>> network parsing start " + param.getClass().getSimpleName() );
			HttpEntity entity = response.getEntity( );
			result = new CXMLApiParams();
			result.mFunction = param.mFunction;
			result.parsorRes(entity);
			mConnection.getConnectionManager().shutdown();
			
		} catch ( ConnectTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( SocketTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( UnknownHostException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( ParsingException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
		} catch ( Exception e )
		{
			
			e.printStackTrace();
			RedLog.e(e.toString());
		}
		
		// The list comes from the reply's "ad_list" field and is returned as a string; failure
		// returns null.
		if ( result != null && result.mSucceed)
		{
			ret = result.result_string("ad_list");
			RedLog.d("checkAdsyncPopup>> ad_list:" + ret);
		}else
		{
			ret = null;
		}
		
		return ret;
	}
	
	/**
	 * 팝업 광고 목록을 조회한다.
	 * @param ctx - Application Context
	 * @param callback - getAdsyncPopupList Result Callback
	 */
	public static final void getAdsyncPopupList( Context ctx, SessionCallback callback )
	{
		// Asynchronous form of the popup-list request. The reply reaches mCallback through the
		// listener's check_popup_ad branch as a String, which is "" on failure.
		if( ctx == null )
		{
			RedLog.e("getAdsyncPopupList>> Context is null!!");
			return;
		}
		
		if( cust_id == null )
		{
			RedLog.e("getAdsyncPopupList>> cust_id is null!!");
			return;
		}
		
		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "getAdsyncPopupList>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "getAdsyncPopupList>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		if( partner_id == null )
		{
			RedLog.e("getAdsyncPopupList>> partner_id is null!!");
			return;
		}
		else
			RedLog.d("getAdsyncPopupList>> partner_id:" + partner_id);
		
		// Reloads the advertising id from the "AdverID" preferences and overwrites the in-memory
		// value with it. When nothing is stored it becomes null and is not sent.
		advertising_id = ctx.getSharedPreferences( "AdverID", Context.MODE_PRIVATE ).getString( "AdverNo", null );
		
		TelephonyManager mTelephonyMgr	= ( TelephonyManager )ctx.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Get Phone Number
		phone_num = mTelephonyMgr.getLine1Number();
		// Line number handling matches appStarted.
		if( phone_num == null || phone_num.trim().length() == 0 )
		{
			phone_num = "";
		}
		
		try
		{
			phone_num = AES_Util.encrypt( phone_num, true );
			phone_num = URLEncoder.encode( phone_num, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		// Get Device Id
		device_id = mTelephonyMgr.getDeviceId();
		// Null device id or absent SIM gives "", which the Wi-Fi MAC fallback then replaces.
		if( device_id == null )
		{
			device_id = "";
		} else if ( mTelephonyMgr.getSimState() == TelephonyManager.SIM_STATE_ABSENT )
		{
			device_id = "";
		} else
		{
			device_id = mTelephonyMgr.getDeviceId();
		}
		
		if( device_id.equals("") )
		{
			WifiManager wm = (WifiManager) ctx.getSystemService(ctx.WIFI_SERVICE);
			device_id =  wm.getConnectionInfo().getMacAddress();
		}
		
		RedLog.d("device_id: " + String.format("origin => %s", device_id ) );
		
		try
		{
			// The device id is encrypted only, with no URL encoding, as in checkAdsyncPopup.
			device_id = AES_Util.encrypt( device_id );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		// Context and callback are stored just before sending. A later call that replaces
		// mCallback before the reply arrives receives this reply instead.
		mCtx = ctx;
		mCallback = callback;
		
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "check_popup_ad";
		param.setParameter( "partner_id", partner_id );
		param.setParameter( "phone_number", phone_num );
		param.setParameter( "device_id", device_id );
		if( advertising_id != null )
		{
			param.setParameter( "advertising_id", advertising_id );
		}
		param.setParameter( "cust_id", cust_id );
		param.setParameter( "market", market_id );
		param.setParameter( "sdk_os", "A" );
		
		// The reply comes back through the shared listener, which matches "check_popup_ad" and
		// passes ad_list to mCallback.
		CSyncApi.send_get_xml_data( ctx, listener, param );
	}
	
	/**
	 * 개발자가 원하는 시점에 광고를 띄울 수 있다.
	 * @param ctx - Application Context
	 */
	public static final void showAdsyncPopup( Context ctx )
	{
		// Shows a popup from the ad_list that readyAdsyncPopup prepared. It does nothing without a
		// context or cust_id, or while setPopup(true) is in effect.
		if( ctx == null )
		{
			RedLog.e("showAdsyncPopup>> Context is null!!");
			return;
		}
		
		if( cust_id == null )
		{
			RedLog.e("showAdsyncPopup>> cust_id is null!!");
			return;
		}
		
		if( ispopup == true )
		{
			RedLog.d("showAdsyncPopup>> 이미  팝업이 떠 있음.");
			return;
		}
		
		mCtx = ctx;			
		
		// When the list is already filled, the popup is started on the calling thread right away.
		if ( ad_list != null && !ad_list.isEmpty() ) // 이미 광고를 띄워야 한다면
		{
			tryAdsyncPopup( mCtx );
		}
		else
		{
			RedLog.d("showAdsyncPopup11111>> ad_list: NONE");
			
			// 광고 목록이 올 때까지 1초 간격으로 최대 3번 다시 확인한다
			new Thread( )
			{
				public void run( )
				{
					try
					{
						// The list is checked again after 1, 2 and 3 seconds, so it waits 3
						// seconds at most; after the last miss it only logs. mCtx is read when
						// each check fires, so a later call that changes it redirects the popup.
						Thread.sleep(1000);	
						
						if ( ad_list != null && !ad_list.isEmpty() ) // 이미 광고를 띄워야 한다면
						{
							tryAdsyncPopup( mCtx );
						}
						else
						{
							RedLog.d("showAdsyncPopup22222>> ad_list: NONE");
							
							try
							{
								Thread.sleep(1000);	
								
								if ( ad_list != null && !ad_list.isEmpty() ) // 이미 광고를 띄워야 한다면
								{
									tryAdsyncPopup( mCtx );
								}
								else
								{
									RedLog.d("showAdsyncPopup33333>> ad_list: NONE");
									
									try
									{
										Thread.sleep(1000);	
										
										if ( ad_list != null && !ad_list.isEmpty() ) // 이미 광고를 띄워야 한다면
										{
											tryAdsyncPopup( mCtx );
										}
										else
										{
											RedLog.d("showAdsyncPopup44444>> ad_list: NONE");
										}
									} catch ( InterruptedException e )
									{
										e.printStackTrace( );
									}									
								}
							} catch ( InterruptedException e )
							{
								e.printStackTrace( );
							}
						}
					} catch ( InterruptedException e )
					{
						e.printStackTrace( );
					}
					
				}
			}.start( );
		}
	}	
	
	public static final void readyAdsyncPopup( final Context context )
	{
		// Clearing ad_list first makes showAdsyncPopup wait for the new list rather than reuse an
		// old one. When offline, the method stops here and the list stays null.
		mCtx  = context;
		
		ad_list = null;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("readyAdsyncPopup>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return;
		}		
		
		// The advertising-id lookup runs off the calling thread and its result goes to
		// readySdsyncPopup_adID_hd, which requests the popup list. The thread reads mCtx when it
		// runs, not the context parameter.
		new Thread( )
		{
			public void run( )
			{
				String adver_id = null;

				try
				{
					adInfo = new AdvertisingIdClient.AdInfo(null, false);
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo( mCtx );
				} catch ( IllegalStateException e )
				{
					e.printStackTrace( );
				} catch ( Exception e )
				{
					e.printStackTrace( );
				}

				adver_id = adInfo.getId( );
				adInfo.isLimitAdTrackingEnabled( );
				
				Bundle bd = new Bundle( );
				bd.putString("adver_id", adver_id);

				android.os.Message msg = readySdsyncPopup_adID_hd.obtainMessage( );
				msg.setData( bd );
				readySdsyncPopup_adID_hd.sendMessage( msg );
			}
		}.start( );
	}
	
	/**
	 * Saves the fetched id, then calls getAdsyncPopupList with a callback that stores the reply in
	 * ad_list. This path does not set CheckADID.
	 */
	static Handler readySdsyncPopup_adID_hd = new Handler( )
	{
		public void handleMessage( android.os.Message msg )
		{
			advertising_id = msg.getData( ).getString( "adver_id" );
			LogUtil.e("advertising_id=["+advertising_id+"]");
			
			advertising_id = encodeAdvertisingId(advertising_id);
			saveAdvertisingId( advertising_id );
			
			getAdsyncPopupList( mCtx, new SessionCallback()
			{
				@Override
				public void onResult( final Context ctx, final Object result )
				{
					// The cast holds because the listener passes a String for check_popup_ad on
					// both success and failure. A failed request leaves "", which showAdsyncPopup
					// treats as no ads.
					ad_list = (String)result;
					RedLog.d("readyAdsyncPopup onResult >> ad_list : " + ad_list);
				}
			} );
		}
	};
	
	
	/**
	 * 수신한 광고 목록 중 하나를 골라 광고 팝업을 띄운다.
	 * @param context - Application Context
	 */
	public static final void tryAdsyncPopup( Context context )
	{
		// Needs partner_id, cust_id and a non-null ad_list from earlier calls. It picks one ad
		// number and starts the Popup activity with the identifiers as extras.
		String partner_id_enc = null;
		String cust_id_enc = null;
		
		try
		{
			// The ids are encrypted with the one-argument form. If encryption throws, the extras
			// below carry null.
			partner_id_enc = AES_Util.encrypt( partner_id );
			cust_id_enc = AES_Util.encrypt( cust_id );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		mCtx = context;
		
		// The brackets make '|' a literal character, since a bare pipe in a regex is alternation.
		// For example, "A1|P-5-Y|B2" splits into three entries.
		String[] splitStr = ad_list.split("[|]");
		int ran_num;
		Random rnd =new Random();
		
		// With more than one entry a random index from 0 to length-1 is chosen; a single entry
		// always gives index 0.
		if( splitStr.length > 1 )
			ran_num = rnd.nextInt( splitStr.length );		
		else
			ran_num = 0;
		
		// PopupNo is read from the "PopupData" preferences and compared with the entries below.
		SharedPreferences lastAdNoPref = mCtx.getSharedPreferences( "PopupData", Context.MODE_PRIVATE );
		String PopupNo = lastAdNoPref.getString("PopupNo", null);
		RedLog.d("tryAdsyncPopup>> PopupData.PopupNo: " + PopupNo);
		
		String tempStr;
		
		
		// Runs only when the random pick was not 0. It finds the first entry that starts with "P-"
		// and ends with "-Y". If that entry is not PopupNo, its index replaces the random pick:
		// with "A1|P-5-Y|B2" and PopupNo "P-7-Y", index 1 is chosen. If it equals PopupNo,
		// "|"+PopupNo is cut from ad_list and a new random index is drawn over the shortened list.
		if( ran_num != 0 )
		{
			for (int i = 0; i < splitStr.length; i++) 
			{				
				tempStr = splitStr[i];
			
				if (tempStr.startsWith("P-") && tempStr.endsWith("-Y")) 
				{ 
					if( tempStr.equals(PopupNo) )
					{
						ad_list = ad_list.replace("|" + PopupNo, "");
						RedLog.d("tryAdsyncPopup tempStr.equals(PopupNo)>> ad_list: " + ad_list);
						
						String[] splitStr2 = ad_list.split("[|]");
						Random rnd2 =new Random();
						
				    	if( splitStr2.length > 1 )
				    		ran_num = rnd2.nextInt( splitStr2.length );
				    	else
				    		ran_num = 0;
						break;
					}
					
					ran_num = i;
					
					break;
				}
			}
		}
		
		RedLog.d("tryAdsyncPopup>> ad_list: " + ad_list);
		
		// phone_num and device_id are the values left by the last identifier-gathering call, and
		// advertising_id is added only when present.
		Intent intent = new Intent( mCtx, Popup.class );
		
		intent.putExtra("com.brabelor.partner_id", partner_id_enc);
		intent.putExtra("com.brabelor.market", market_id);
		intent.putExtra("com.brabelor.phone_number", phone_num);
		intent.putExtra("com.brabelor.device_id", device_id);
		if( advertising_id != null )
		{
			intent.putExtra("com.brabelor.advertising_id", advertising_id );
		}
		
		// The ad number is read from splitStr, the split of the list as it was on entry to this
		// method.
		intent.putExtra("com.brabelor.ad_no", splitStr[ ran_num ]);
		intent.putExtra("com.brabelor.cust_id", cust_id_enc);

		RedLog.d("tryAdsyncPopup>> splitStr.length: " + splitStr.length);
		RedLog.d("tryAdsyncPopup>> ran_num: " + ran_num);
		RedLog.d("tryAdsyncPopup>> random_ad_no: " + splitStr[ ran_num ]);
		
		mCtx.startActivity( intent );
	}
	
	/**
	 * 광고 팝업이 이미 떠 있는지 여부를 설정한다.
	 * @param isPopup true로 설정되면 showAdsyncPopup 이 팝업을 띄우지 않는다.
	 */
	public static final void setPopup( boolean isPopup)
	{
		ispopup = isPopup;
	}

	/**
	 * 
	 * @param ctx - Application Context
	 * @param package_name - 설치된 앱의 고유한 패키지 명
	 * @param callback - putCPI Result Callback
	 */
	public static final void putCPI( Context ctx, String package_name, SessionCallback callback )
	{
		// Asynchronous CPI report for an installed package. The server status reaches the callback
		// as an int through the listener's ad_put_cpi branch, or -1 on failure.
		if( ctx == null )
		{
			RedLog.e("putCPI>> Context is null!!");
			return;
		}

		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			// Only the string form of the partner id is read.
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "putCPI>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "putCPI>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		if( partner_id == null )
		{
			RedLog.e("putCPI>> partner_id is null!!");
			return;
		}
		else
			RedLog.d("putCPI>> partner_id:" + partner_id);
		
		// The callback is checked only after the partner id, so a missing partner id is reported
		// first.
		if( callback == null )
		{
			RedLog.e("putCPI>> callback is null!!");
			return;
		}
		else
			RedLog.d("putCPI>> package_name:" + package_name);
		
		TelephonyManager mTelephonyMgr	= ( TelephonyManager )ctx.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Get Phone Number
		phone_num = mTelephonyMgr.getLine1Number();
		// Line number handling matches appStarted.
		if( phone_num == null || phone_num.trim().length() == 0 )
		{
			phone_num = "";
		}
		
		try
		{
			phone_num = AES_Util.encrypt( phone_num, true );
			phone_num = URLEncoder.encode( phone_num, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		// Get Device Id
		device_id = mTelephonyMgr.getDeviceId();
		// Null device id or absent SIM gives "", and the Wi-Fi MAC fallback below replaces it.
		if( device_id == null )
		{
			device_id = "";
		} else if ( mTelephonyMgr.getSimState() == TelephonyManager.SIM_STATE_ABSENT )
		{
			device_id = "";
		} else
		{
			device_id = mTelephonyMgr.getDeviceId();
		}
		
		if( device_id.equals("") )
		{
			WifiManager wm = (WifiManager) ctx.getSystemService(ctx.WIFI_SERVICE);
			device_id =  wm.getConnectionInfo().getMacAddress();
		}
		
		RedLog.d("device_id: " + String.format("origin => %s", device_id ) );
		
		try
		{
			// One-argument encrypt, then URL encoding, as in actionCompleted.
			device_id = AES_Util.encrypt( device_id );
			device_id = URLEncoder.encode( device_id, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("putCPI>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			
			return;
		}		
		
		// Same wait of at most 3 seconds for the advertising-id flag. A timeout returns without
		// touching mCallback, so the previous callback stays registered.
		if ( !getIsCheckADID() )
		{
	    	long saveTime = System.currentTimeMillis(); 
	    	
	    	advertisingId( mCtx );
	    	
	        long computeDuration;  

	        // 광고 id 를 최대 3초까지 기다린다
	        do   
	        {  
	            computeDuration = System.currentTimeMillis() - saveTime;  

	            if( computeDuration > 3000L )   
	            {   
	            	RedLog.d("광고 id 받아 오기 실패!!");
	            	return;
	            }
	        } while( !getIsCheckADID()  );
		}
		
		// The callback is registered only after every early exit has passed.
		mCallback = callback;
		
		status = 0;
		
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "ad_put_cpi";
		param.setParameter( "partner_id", partner_id );
		param.setParameter( "phone_number", phone_num );
		param.setParameter( "device_id", device_id );
		// advertising_id is set here without a null check, unlike the other request builders.
		param.setParameter( "advertising_id", advertising_id );
		param.setParameter( "package_name", package_name );
		param.setParameter( "sdk_os", "A" );
		param.setParameter( "sdk_ver", SDK_VERSION );
		
		
		CSyncApi.send_get_xml_data( ctx, listener, param );
		
	}
	
	/**
	 * 
	 * @param ctx - Application Context
	 * @param callback - getAdsyncLockAd Result Callback
	 */
	public static final void getAdsyncLockAd( Context ctx, SessionCallback callback )
	{
		// Asynchronous lock-screen ad request. The listener's get_lock_ad branch passes the
		// reply's "ad_info" string to the callback, or "" on failure.
		if( ctx == null )
		{
			RedLog.e("getAdsyncLockAd>> Context is null!!");
			return;
		}
		
		if( cust_id == null )
		{
			RedLog.e("getAdsyncLockAd>> cust_id is null!!");
			return;
		}
		
		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			// String form of partner_id only.
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "getAdsyncLockAd>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "getAdsyncLockAd>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		if( partner_id == null )
		{
			RedLog.e("getAdsyncLockAd>> partner_id is null!!");
			return;
		}
		else
			RedLog.d("getAdsyncLockAd>> partner_id:" + partner_id);
		
		TelephonyManager mTelephonyMgr	= ( TelephonyManager )ctx.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Get Phone Number
		phone_num = mTelephonyMgr.getLine1Number();
		// Line number handling matches appStarted.
		if( phone_num == null || phone_num.trim().length() == 0 )
		{
			phone_num = "";
		}
		
		try
		{
			phone_num = AES_Util.encrypt( phone_num, true );
			phone_num = URLEncoder.encode( phone_num, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		// Get Device Id
		device_id = mTelephonyMgr.getDeviceId();
		// Null device id or absent SIM gives "", and the MAC fallback follows.
		if( device_id == null )
		{
			device_id = "";
		} else if ( mTelephonyMgr.getSimState() == TelephonyManager.SIM_STATE_ABSENT )
		{
			device_id = "";
		} else
		{
			device_id = mTelephonyMgr.getDeviceId();
		}
		
		if( device_id.equals("") )
		{
			WifiManager wm = (WifiManager) ctx.getSystemService(ctx.WIFI_SERVICE);
			device_id =  wm.getConnectionInfo().getMacAddress();
		}
		
		RedLog.d("device_id: " + String.format("origin => %s", device_id ) );
		
		try
		{
			// Encrypted with the one-argument form and not URL-encoded, as in the popup-list
			// calls.
			device_id = AES_Util.encrypt( device_id );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("putCPI>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			
			return;
		}		
		
		// Same wait of at most 3 seconds for the advertising-id flag; a timeout returns without
		// sending.
		if ( !getIsCheckADID() )
		{
	    	long saveTime = System.currentTimeMillis(); 
	    	
	    	advertisingId( mCtx );
	    	
	        long computeDuration;  

	        // 광고 id 를 최대 3초까지 기다린다
	        do   
	        {  
	            computeDuration = System.currentTimeMillis() - saveTime;  

	            if( computeDuration > 3000L )   
	            {   
	            	RedLog.d("광고 id 받아 오기 실패!!");
	            	return;
	            }
	        } while( !getIsCheckADID()  );
		}
		
		// Registered just before the request is built, after all the early exits.
		mCallback = callback;
		
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "get_lock_ad";

		param.setParameter( "partner_id", partner_id );
		param.setParameter( "phone_number", phone_num );
		param.setParameter( "device_id", device_id );
		if( advertising_id != null )
		{
			param.setParameter( "advertising_id", advertising_id );
		}

		param.setParameter( "cust_id", cust_id );
		param.setParameter( "market", market_id );
		param.setParameter( "sdk_os", "A" );
		
		CSyncApi.send_get_xml_data( ctx, listener, param );
		
	}

	/**
	 * 광고상세페이지로 진입하기 위해 check status 조회한다.
	 * @param ctx - Application Context
	 * @param ad_no - Adsync's ad_no(Join code)
	 */
    public static final int checkAdsyncApi( Context ctx, String ad_no )
    {
		// Return codes: 10 for a null context, 13 for a missing partner id, -1 when offline or
		// when the request fails, otherwise the server status. 10 and 13 match the codes
		// showAdsyncDetail stores.
		int ret = -1;
		
		if( ctx == null )
		{
			RedLog.e("checkAdsyncApi>> Context is null!!");
			ret = 10;
			return ret;
		}

		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "checkAdsyncApi>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "checkAdsyncApi>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		if( partner_id == null )
		{
			RedLog.e("checkAdsyncApi>> partner_id is null!!");
			ret = 13;
			return ret;
		}
		else
			RedLog.d("checkAdsyncApi>> partner_id:" + partner_id);
		
		// Set to 1 before the request, as in showAdsyncDetail.
		status = 1;
		CXMLApiParams result = null;
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("checkAdsyncApi>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return ret;
		}		
		
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "check_ad_status";
		param.setParameter( "partner_id", partner_id );
		param.setParameter( "ad_no", ad_no );
		
		try
		{
			RedLog.d( "checkAdsyncApi>> NetWork Start!!" );
			HttpUriRequest request = param.makeRequestRes( );
			RedLog.v("checkAdsyncApi>> network send " + param.getClass().getSimpleName() );
			param.mUrl = request.getURI().toASCIIString();
			RedLog.v("checkAdsyncApi>> network detail uri " + request.getURI().toASCIIString());
			
			DefaultHttpClient mConnection = new DefaultHttpClient( );
			mConnection.getParams().setParameter( "http.protocol.expect-continue", false);
			mConnection.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			mConnection.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			
			HttpResponse response = mConnection.execute( request );
			RedLog.d("checkAdsyncApi>> network parsing start " + param.getClass().getSimpleName() );
			HttpEntity entity = response.getEntity( );
			result = new CXMLApiParams();
			result.mFunction = param.mFunction;
			result.parsorRes(entity);
			mConnection.getConnectionManager().shutdown();
			
		} catch ( ConnectTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( SocketTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( UnknownHostException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( ParsingException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
		} catch ( Exception e )
		{
			
			e.printStackTrace();
			RedLog.e(e.toString());
		}
		
		// On success the reply's "msg" is only logged and "status" is returned.
		if ( result != null && result.mSucceed)
		{
			status = result.result_int("status");
			RedLog.d("checkAdsyncApi>> msg: " + result.result_string("msg"));
			ret = status;
		}else
		{
			status = -1;
			ret = status;
			
		}
		
		return ret;
	}	
    
	
	/**
	 * 광고상세페이지로 진입한다.
	 * @param ctx - Application Context
	 * @param ad_no - Adsync's ad_no(Join code)
	 * @param callback - showAdsyncDetail Result Callback
	 */
    public static final void showAdsyncDetail(  Context ctx, String ad_no, SessionCallback callback )
    {
    	// Starts at 1, and each failed input check below overwrites it, so the last failing check
    	// wins. For example, a missing cust_id (11) together with a missing ad_no (12) leaves 12.
    	status = 1;
    	
		if( ctx == null )
		{
			RedLog.e("showAdsyncDetail>> Context is null!!");
			status = 10;
		}
		
		if( cust_id == null )
		{
			RedLog.e("showAdsyncDetail>> cust_id is null!!");
			status = 11;
		}
		
		if( ad_no == null )
		{
			RedLog.e("showAdsyncDetail>> ad_no is null!!");
			status = 12;
		}
		
		// Get partner id
		try
		{
			// A null context makes this line throw, and the catch below handles it.
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "showAdsyncDetail>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "showAdsyncDetail>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		// A missing partner id only records code 13; the method goes on.
		if( partner_id == null )
		{
			RedLog.e("showAdsyncDetail>> partner_id is null!!");
			status = 13;
		}
		else
			RedLog.d("showAdsyncDetail>> partner_id:" + partner_id);
		
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("showAdsyncDetail>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return;
		}		
		
		mCallback = callback;
		
		// Saved for the listener, which passes it to AdsyncDetail.
		strAdNo = ad_no; 
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "check_ad_status";
		param.setParameter( "partner_id", partner_id );
		param.setParameter( "ad_no", ad_no );
		
		// The request is sent even when an input error code was recorded. The listener's
		// check_ad_status branch sees a status from 10 to 13 and reports that code instead of the
		// server's status, without opening the detail screen.
		CSyncApi.send_get_xml_data( ctx, listener, param );
	}

	
	/**
	 * 광고리스트화면으로 진입한다.
	 * @param ctx - Application Context
	 */
	public static final void showAdsyncList( Context ctx )
	{
		// An empty title leaves out the title extra; test mode is off.
		startFreePangPang(ctx, "", false);
	}
	
	/**
	 * 광고리스트화면으로 진입한다.
	 * @param ctx - Application Context
	 * @param title - Title
	 */
	public static final void showAdsyncList( Context ctx, String title )
	{
		startFreePangPang(ctx, title, false);
	}

	/**
	 * Same as showAdsyncList with a title, but with test mode on for CSyncApi and the list screen.
	 */
	public static final void showAdsyncListTest( Context ctx, String title )
	{
		startFreePangPang(ctx, title, true);
	}
	
	/**
	 * 광고리스트화면으로 진입한다.
	 * @param ctx - Application Context
	 * @param title - Title
	 * @param isTest
	 */
	private static final void startFreePangPang( Context ctx, String title, boolean isTest )
	{
		// Opens the FreePangPang list screen. Before that it starts an advertising-id refresh in
		// the background and sets CSyncApi.isTest.
		if( ctx == null )
		{
			RedLog.e("showAdsyncList2>> Context is null!!");
			return;
		}
		
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("showAdsyncList2>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			
			return;
		}		
		
		// Starts the advertising-id fetch without waiting. It saves the id and sets the flag when
		// it finishes, while the activity starts right away.
		advertisingId( mCtx );
		
		Intent intent = new Intent( ctx, FreePangPang.class );
		
		// cust_id is passed here without encryption, unlike the popup and detail extras.
		intent.putExtra("com.brabelor.cust_id", cust_id);
		
		// The title extra is added only for a non-empty title; both branches set CSyncApi.isTest
		// the same way.
		if( !TextUtils.isEmpty(title ) )
		{
			intent.putExtra( "com.brabelor.title", title );
			CSyncApi.isTest = isTest;
		}
		else
		{
			CSyncApi.isTest = isTest;
		}
		
		intent.putExtra("com.brabelor.market", market_id);
		intent.putExtra("com.brabelor.test", isTest);

		ctx.startActivity( intent );
	}	
	
	public static final int checkPublishState( Context ctx )
	{
		// Synchronous publish-state check. It returns 0 for early exits, -1 on failure, otherwise
		// the server status.
		int ret = 0;
		
		if( ctx == null )
		{
			RedLog.e("checkPublishState>> Context is null!!");
			return ret;
		}
		
		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "checkPublishState>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "checkPublishState>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		if( partner_id == null )
		{
			RedLog.e("checkPublishState>> partner_id is null!!");
			return ret;
		}
		else
			RedLog.d("checkPublishState>> partner_id:" + partner_id);
		
		// Status is reset, and mCtx is stored for the connectivity checks.
		status = 0;
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("checkPublishState>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return ret;
		}		
		
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "check_publish_state";
		param.setParameter( "partner_id", partner_id );
		CXMLApiParams result = null;
		
		try
		{
			RedLog.d( "checkPublishState>> NetWork Start!!" );
			HttpUriRequest request = param.makeRequestRes( );
			RedLog.v("checkPublishState>> network send " + param.getClass().getSimpleName() );
			param.mUrl = request.getURI().toASCIIString();
			RedLog.v("checkPublishState>> network detail uri " + request.getURI().toASCIIString());
			
			DefaultHttpClient mConnection = new DefaultHttpClient( );
			mConnection.getParams().setParameter( "http.protocol.expect-continue", false);
			mConnection.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			mConnection.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			
			HttpResponse response = mConnection.execute( request );
			RedLog.d("checkPublishState>> network parsing start " + param.getClass().getSimpleName() );
			HttpEntity entity = response.getEntity( );
			result = new CXMLApiParams();
			result.mFunction = param.mFunction;
			result.parsorRes(entity);
			mConnection.getConnectionManager().shutdown();
			
		} catch ( ConnectTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( SocketTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( UnknownHostException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( ParsingException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
		} catch ( Exception e )
		{
			
			e.printStackTrace();
			RedLog.e(e.toString());
		}
		
		// A missing or unsuccessful result maps to -1.
		if ( result != null && result.mSucceed)
		{
			status = result.result_int("status");
			ret = status;
		}else
		{
			status = -1;
			ret = status;
		}
		
		return ret;
	}	
	
	public static final void checkPublishState( Context ctx, SessionCallback callback )
	{
		// Asynchronous publish-state check. The listener passes the server "status" as an int to
		// the callback, or -1 on failure.
		if( ctx == null )
		{
			RedLog.e("checkPublishState>> Context is null!!");
			return;
		}
		
		if( callback == null )
		{
			RedLog.e("checkPublishState>> callback is null!!");
			return;
		}
		
		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "checkPublishState>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "checkPublishState>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		// This variant has no partner-id null check, so it sends whatever partner_id holds.
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("checkPublishState>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return;
		}		
		
		// Registered after the connectivity check, so when offline the previous callback stays.
		mCallback = callback;
		
		status = 0;
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "check_publish_state";
		param.setParameter( "partner_id", partner_id );

		CSyncApi.send_get_xml_data( ctx, listener, param );
	}

	/**
	 * 
	 * @param ctx - Application Context
	 * @return User Point (int)
	 */
	public static final int getUserPoint( Context ctx )
	{
		// Returns 0 for early exits, -1 on a failed request, otherwise the reply's "point" value.
		int ret = 0;
		
		if( ctx == null )
		{
			RedLog.e("getUserPoint>> Context is null!!");
			return ret;
		}
		
		if( cust_id == null )
		{
			RedLog.e("getUserPoint>> cust_id is null!!");
			return ret;
		}
		
		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "getUserPoint>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "getUserPoint>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		if( partner_id == null )
		{
			RedLog.e("getUserPoint>> partner_id is null!!");
			return ret;
		}
		else
			RedLog.d("getUserPoint>> partner_id:" + partner_id);
		
		// Reset before the request so that an early return leaves 0 in point.
		point = 0;
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("getUserPoint>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return ret;
		}		
		
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "get_point";
		param.setParameter( "partner_id", partner_id );
		param.setParameter( "cust_id", cust_id );
		CXMLApiParams result = null;
		
		try
		{
			RedLog.d( "getUserPoint>> NetWork Start!!" );
			HttpUriRequest request = param.makeRequestRes( );
			RedLog.v("getUserPoint>> network send " + param.getClass().getSimpleName() );
			param.mUrl = request.getURI().toASCIIString();
			RedLog.v("getUserPoint>> network detail uri " + request.getURI().toASCIIString());
			
			DefaultHttpClient mConnection = new DefaultHttpClient( );
			mConnection.getParams().setParameter( "http.protocol.expect-continue", false);
			mConnection.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			mConnection.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			
			HttpResponse response = mConnection.execute( request );
			RedLog.d("getUserPoint>> network parsing start " + param.getClass().getSimpleName() );
			HttpEntity entity = response.getEntity( );
			result = new CXMLApiParams();
			result.mFunction = param.mFunction;
			result.parsorRes(entity);
			mConnection.getConnectionManager().shutdown();
			
		} catch ( ConnectTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( SocketTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( UnknownHostException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( ParsingException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
		} catch ( Exception e )
		{
			
			e.printStackTrace();
			RedLog.e(e.toString());
		}
		
		// A missing or unsuccessful result maps to -1 in both point and the return value.
		if ( result != null && result.mSucceed)
		{
			point = result.result_int("point");
			ret = point;
		}else
		{
			point = -1;
			ret = point;
		}
		
		return ret;
	}
	
	/**
	 * 
	 * @param ctx - Application Context
	 * @param callback - getUserPoint Result Callback
	 */
	public static final void getUserPoint( Context ctx, SessionCallback callback )
	{
		// Asynchronous point lookup. The listener's get_point branch passes the reply's "point" as
		// an int, or -1 on failure.
		if( ctx == null )
		{
			RedLog.e("getUserPoint>> Context is null!!");
			return;
		}
		
		if( cust_id == null )
		{
			RedLog.e("getUserPoint>> cust_id is null!!");
			return;
		}
		
		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "getUserPoint>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "getUserPoint>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		if( partner_id == null )
		{
			RedLog.e("getUserPoint>> partner_id is null!!");
			return;
		}
		else
			RedLog.d("getUserPoint>> partner_id:" + partner_id);
		
		// The callback is checked after the partner id.
		if( callback == null )
		{
			RedLog.e("getUserPoint>> callback is null!!");
			return;
		}
		
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("getUserPoint>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return;
		}		
		
		// The callback is stored only after the online check passes.
		mCallback = callback;
		
		point = 0;
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "get_point";
		param.setParameter( "partner_id", partner_id );
		param.setParameter( "cust_id", cust_id );

		CSyncApi.send_get_xml_data( ctx, listener, param );
	}
	
	/**
	 * 	
	 * @param ctx - Application Context
	 * @param anotation - 포인트 차감 사유를 넣는 란입니다.
	 * @return User Point (int)
	 */
	public static final int withdrawUserPoint( Context ctx, String anotation )
	{
		// Sends withdraw_point with the given description. It returns the reply's "point" value, 0
		// for early exits or -1 on failure.
		int ret = 0;
		
		if( ctx == null )
		{
			RedLog.e("withdrawUserPoint>> Context is null!!");
			return ret;
		}
		
		if( cust_id == null )
		{
			RedLog.e("withdrawUserPoint>> cust_id is null!!");
			return ret;
		}
		
		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "withdrawUserPoint>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "withdrawUserPoint>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		if( partner_id == null )
		{
			RedLog.e("withdrawUserPoint>> partner_id is null!!");
			return ret;
		}
		else
			RedLog.d("withdrawUserPoint>> partner_id:" + partner_id);
		
		// Reset before the request so that early returns leave 0.
		point = 0;
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("withdrawUserPoint>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return ret;
		}		
		
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "withdraw_point";
		param.setParameter( "partner_id", partner_id );		
		param.setParameter( "cust_id", cust_id );
		// The annotation is sent unchanged as the "description" parameter.
		param.setParameter( "description", anotation );
		
		CXMLApiParams result = null;
		
		try
		{
			RedLog.d( "withdrawUserPoint>> NetWork Start!!" );
			HttpUriRequest request = param.makeRequestRes( );
			RedLog.v("withdrawUserPoint>> network send " + param.getClass().getSimpleName() );
			param.mUrl = request.getURI().toASCIIString();
			RedLog.v("withdrawUserPoint>> network detail uri " + request.getURI().toASCIIString());
			
			DefaultHttpClient mConnection = new DefaultHttpClient( );
			mConnection.getParams().setParameter( "http.protocol.expect-continue", false);
			mConnection.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			mConnection.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			
			HttpResponse response = mConnection.execute( request );
			RedLog.d("withdrawUserPoint>> network parsing start " + param.getClass().getSimpleName() );
			HttpEntity entity = response.getEntity( );
			result = new CXMLApiParams();
			result.mFunction = param.mFunction;
			result.parsorRes(entity);
			mConnection.getConnectionManager().shutdown();
			
		} catch ( ConnectTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( SocketTimeoutException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( UnknownHostException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
			
		} catch ( ParsingException e )
		{
			e.printStackTrace();
			RedLog.e(e.toString());
		} catch ( Exception e )
		{
			
			e.printStackTrace();
			RedLog.e(e.toString());
		}
		
		// Same mapping as getUserPoint: a missing or unsuccessful result gives -1.
		if ( result != null && result.mSucceed)
		{
			point = result.result_int("point");
			ret = point;
		}else
		{
			point = -1;
			ret = point;
		}
		
		return ret;
	}
	
	/**
	 * 
	 * @param ctx - Application Context
	 * @param anotation - 포인트 차감 사유를 넣는 란입니다.
	 * @param callback - withdrawUserPoint Result Callback
	 */
	public static final void withdrawUserPoint( Context ctx, String anotation ,SessionCallback callback )
	{
		// Asynchronous form. Its result shares the listener branch with get_point, so the callback
		// receives the reply's "point" as an int.
		if( ctx == null )
		{
			RedLog.e("withdrawUserPoint>> Context is null!!");
			return;
		}
		
		if( cust_id == null )
		{
			RedLog.e("withdrawUserPoint>> cust_id is null!!");
			return;
		}
		
		// Get partner id
		try
		{
			ApplicationInfo app = ctx.getPackageManager().getApplicationInfo( ctx.getPackageName(), PackageManager.GET_META_DATA );
			Bundle bundle = app.metaData;
			
			partner_id = bundle.getString("partner_id");
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			RedLog.e( "withdrawUserPoint>> Failed to load meta-data, NameNotFound: " + e.getMessage() );
		}
		catch ( NullPointerException e )
		{
			RedLog.e( "withdrawUserPoint>> Failed to load meta-data, NullPointer: " + e.getMessage() );
		}
		
		
		// This variant has no partner-id null check before the callback check.
		if( callback == null )
		{
			RedLog.e("withdrawUserPoint>> callback is null!!");
			return;
		}
		
		mCtx = ctx;
		
		if( ! ( isOnlineToWifi() || isOnlineToMobile() ) )
		{
			RedLog.d("withdrawUserPoint>> Wifi 혹은 모바일 네트워크 연결 확인하세요!!!");
			return;
		}		
		
		// Registered only after the connectivity check passes.
		mCallback = callback;
		
		point = 0;
		CXMLApiParams param = new CXMLApiParams( );
		
		param.mFunction = "withdraw_point";
		param.setParameter( "partner_id", partner_id );		
		param.setParameter( "cust_id", cust_id );
		param.setParameter( "description" , anotation );

		CSyncApi.send_get_xml_data( ctx, listener, param );
	}

	
	/**
	 * Shared result handler for every CSyncApi request here. It dispatches on the function name
	 * and passes the result to mCallback with mCtx. Callers must check the type of the Object they
	 * receive: a String for list and lock requests, an Integer for the others.
	 */
	private static final CXMLApiTask.onXMLApiResultListener listener = new CXMLApiTask.onXMLApiResultListener( )
	{		
		public void onXMLApiResultEvent( CXMLApiParams apiParams )
		{
			int localResult = 0;
			
			// On failure, list-type functions get "" and all other functions get -1. A failed
			// check_ad_status therefore never opens the detail screen.
			if( apiParams.isSuccess() == false )
			{
				RedLog.e( "onXMLApiResultListener>> error : " + apiParams.mErrorMsg );				
				
				
				if ( apiParams.isFunction( "check_popup_ad" ) || apiParams.isFunction( "get_lock_ad" ) )
				{
					// 목록 조회 실패는 빈 문자열로 알린다
					String emptyResult = "";
					
					if( mCallback != null )
					{
						mCallback.onResult( mCtx, emptyResult );
					}
				} 
				else
				{
					if( mCallback != null )
					{
						localResult = -1;
						
						mCallback.onResult( mCtx, localResult );
					}
				}
			}else if ( apiParams.isFunction( "check_publish_state" ) )
			{
				// Server status from check_publish_state, passed as an int.
				localResult = apiParams.result_int( "status" );
				
				if( mCallback != null )
				{
					mCallback.onResult( mCtx, localResult );
				}
				
				RedLog.d( "onXMLApiResultListener>> API_CHECK_PUBLISH_STATE status : " + localResult );
			}else if ( apiParams.isFunction( "ad_put_cpi" ) )
			{
				// Server status for both putCPI and getPoint requests, since both use ad_put_cpi.
				localResult = apiParams.result_int( "status" );
				
				if( mCallback != null )
				{
					mCallback.onResult( mCtx, localResult );
				}
				
				RedLog.d( "onXMLApiResultListener>> API_PUT_CPI status : " + localResult );
			}else if ( apiParams.isFunction( "check_popup_ad" ) )
			{
				// The local ad_list hides the static field, so this branch never changes the
				// static list; only the readyAdsyncPopup callback does that.
				String ad_list = apiParams.result_string( "ad_list" );
				
				if( mCallback != null )
				{
					mCallback.onResult( mCtx, ad_list );
				}
				
				RedLog.d( "onXMLApiResultListener>> API_CHECK_POPUP_AD ad_list : " + ad_list );
			}else if ( apiParams.isFunction( "get_lock_ad" ) )
			{
				String ad_info = apiParams.result_string( "ad_info" );
				
				if( mCallback != null )
				{
					mCallback.onResult( mCtx, ad_info );
				}
				
				RedLog.d( "onXMLApiResultListener>> API_GET_LOCK_AD ad_info : " + ad_info );
			}else if ( apiParams.isFunction( "get_point" ) || apiParams.isFunction( "withdraw_point" ) )
			{
				// get_point and withdraw_point share one branch and both report the reply's
				// "point" field.
				int point = apiParams.result_int( "point" );
				
				if( mCallback != null )
				{
					mCallback.onResult( mCtx, point );
				}
				
				RedLog.d( "onXMLApiResultListener>> API_GET_POINT or API_WITHDRAW_POINT point : " + point );
			}else if ( apiParams.isFunction( "check_ad_status" ) )
			{
				// The detail screen opens only when no input error was recorded and the server
				// status is 1.
				boolean isExcute = false;
				
				// 10~13 은 showAdsyncDetail 에서 설정한 입력 오류 코드
				if( status > 9 && status < 14 )
				{
					if( mCallback != null )
					{
						mCallback.onResult( mCtx, status );
					}
				}
				else
				{
					// Server status for a valid showAdsyncDetail request; its "msg" is only
					// logged.
					localResult = apiParams.result_int( "status" );
					RedLog.d( "onXMLApiResultListener>> checkAdsyncApi msg: " + apiParams.result_string( "msg" ) );
					
					if( mCallback != null )
					{
						mCallback.onResult( mCtx, localResult );
					}
					// The callback has already run before the activity starts, so the caller
					// learns the status either way.
					if( localResult == 1 )
					{
						isExcute = true;
					}
				}
				
				if( isExcute )
				{
					// The ids are encrypted with the one-argument form, as in tryAdsyncPopup; if
					// encryption throws, the extras are null.
					String partner_id_enc = null;
					String cust_id_enc = null;
					
					try
					{
						partner_id_enc = AES_Util.encrypt( partner_id );
						cust_id_enc = AES_Util.encrypt( cust_id );
					} catch ( Exception e )
					{
						e.printStackTrace();
					}
					
					// Uses mCtx and strAdNo as the last showAdsyncDetail call left them.
					Intent intent = new Intent( mCtx, AdsyncDetail.class );
					
					intent.putExtra("com.brabelor.partner_id", partner_id_enc);
					intent.putExtra("com.brabelor.market", market_id);
					intent.putExtra("com.brabelor.cust_id", cust_id_enc);
					intent.putExtra("com.brabelor.ad_no", strAdNo);
					
					mCtx.startActivity( intent );
				}
			}
		}
	};
	
	/**
	 * Reads mCtx, so callers must assign it first. A Wi-Fi network that is connected or still
	 * connecting counts as online.
	 */
	private static boolean isOnlineToWifi( )
	{
		boolean isConnect = true;
		
		ConnectivityManager connectivityManager = ( ConnectivityManager )mCtx.getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo netInfo = connectivityManager.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
		
		if( netInfo != null && netInfo.isConnectedOrConnecting( ) )
		{
			RedLog.d( "isOnline : TYPE_WIFI" );
		} else
		{
			isConnect = false;
		}
		return isConnect;
	}	
	
	
	/**
	 * Same test as isOnlineToWifi for the mobile network type. Callers treat either one as enough
	 * to proceed.
	 */
	private static boolean isOnlineToMobile( )
	{
		boolean isConnect = false;
		
		ConnectivityManager connectivityManager = ( ConnectivityManager )mCtx.getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo netInfo = connectivityManager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
		
		if( netInfo != null && netInfo.isConnectedOrConnecting( ) )
		{
			RedLog.d( "isOnline : TYPE_MOBILE" );
			
			isConnect = true;
		}
		return isConnect;
	}	
	
	
	/**
	 * Looks up the advertising id on a new thread and hands it straight to m_hd, which encodes and
	 * saves it and then sets CheckADID for the waiting callers.
	 */
	static void advertisingId( Context ctx )
	{
		final Context context = ctx;

		new Thread( )
		{
			public void run( )
			{
				String adver_id = null;

				try
				{
					// The placeholder AdInfo is kept if the lookup throws, so getId below has an
					// object to call.
					adInfo = new AdvertisingIdClient.AdInfo( null, false );
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo( context );
				} catch ( IllegalStateException e )
				{
					e.printStackTrace( );
				} catch ( Exception e )
				{
					e.printStackTrace( );
				}

				adver_id = adInfo.getId( );
				adInfo.isLimitAdTrackingEnabled( );
				
				Bundle bd = new Bundle( );
				bd.putString( "adver_id", adver_id );

				// obtainMessage only provides the Message that carries the Bundle; nothing is
				// queued on the handler.
				android.os.Message msg = m_hd.obtainMessage( );
				msg.setData( bd );
				// Handled on this thread: a caller waiting on the main thread for the flag keeps
				// that thread's queue from running.
				m_hd.handleMessage( msg );
			}
		}.start( );
	}

	/**
	 * Runs on whichever thread calls handleMessage; from advertisingId that is the worker thread.
	 * The flag is set last, so waiters resume only after advertising_id and the preferences hold
	 * the new value.
	 */
	static Handler m_hd = new Handler( )
	{
		public void handleMessage( android.os.Message msg )
		{
			advertising_id = msg.getData( ).getString( "adver_id" );
			LogUtil.e("advertising_id=["+advertising_id+"]");
			
			advertising_id = encodeAdvertisingId(advertising_id);
			LogUtil.e("advertising_id=["+advertising_id+"]");
			saveAdvertisingId( advertising_id );
			setIsCheckADID( true );
		}
	};
	
	/**
	 * Needs mCtx to be set. clear() empties the whole "AdverID" file before the id is written
	 * back, and commit writes it synchronously, so a read right after this call sees the new
	 * value.
	 */
	static void saveAdvertisingId( String ad_id )
	{
		final SharedPreferences pref = mCtx.getSharedPreferences("AdverID", Context.MODE_PRIVATE);
		pref.getString("AdverNo", null );
		
		SharedPreferences.Editor editor = pref.edit( );
		
		editor.clear( );
		editor.remove("AdverNo");
		editor.putString("AdverNo", ad_id);
		
		editor.commit( );
	}
	
	/**
	 * Read by the 3-second wait loops; only m_hd sets the flag, always to true.
	 */
	static boolean getIsCheckADID( )
	{
		return CheckADID;
	}

	static void setIsCheckADID( boolean data )
	{
		CheckADID = data;
	}
	
	/**
	 * Two-argument AES_Util.encrypt followed by URL encoding. If either step throws, the value
	 * reached so far is returned.
	 */
	static String encodeAdvertisingId( String ad_id )
	{
		String adver_id = ad_id;
		
		try
		{
			LogUtil.e("adver_id=["+adver_id+"]");
			
			adver_id = AES_Util.encrypt( adver_id, true );
			adver_id = URLEncoder.encode( adver_id, "UTF-8" );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		return adver_id;
	}

	/**
	 * Handles the get_content reply from the banner popup requests. It reports 0 to mCallback
	 * first, and then starts BannerPopUp only when img_url is present.
	 */
	private static Response.Listener<JSONObject> mBannerListenerPopup = new Response.Listener<JSONObject>()
	{
		@Override
		public void onResponse( JSONObject response )
		{
			LogUtil.d( ">>> response = " + response );
			
			mCallback.onResult( mCtx, 0 );
			
			// optString returns "" for a missing key, so a reply without img_url ends up in the
			// toast branch.
			String imgUrl = response.optString( "img_url" );
			
			if( TextUtils.isEmpty( imgUrl ) )
			{
				Toast.makeText( mCtx, "배너 이미지 조회 오류", Toast.LENGTH_SHORT ).show( );
				return;
			}
			
			// The landing URL, open number and ad number go with the image URL; BannerPopUp later
			// returns the last two to openBanner and clickBanner.
			Intent intent = new Intent(mCtx, BannerPopUp.class);
			intent.putExtra(ARG_IMG_URL, imgUrl);
			intent.putExtra(ARG_LINK_URL, response.optString("landing_url"));
			intent.putExtra(ARG_OPEN_NO, response.optString("open_no"));
			intent.putExtra(ARG_AD_NO, response.optString("ad_no"));
			mCtx.startActivity(intent);
		}
	};

	/**
	 * Encrypts the current cust_id with the one-argument form. It returns "" if encryption throws.
	 */
	public static String getCustIdEnc()
	{
		String custIdEnc = "";
		
		try
		{
			custIdEnc =  AES_Util.encrypt( cust_id );
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		return custIdEnc;
	}

	/**
	 * Shared Volley error handler. It shows a toast and reports -1 to whichever callback mCallback
	 * holds at the time, including for the openBanner and clickBanner posts.
	 */
	private static Response.ErrorListener mErrorListener = new Response.ErrorListener()
	{
		@Override
		public void onErrorResponse( VolleyError error )
		{
			Toast.makeText( mCtx, "통신 중 오류가 발생했습니다. 잠시 후 다시 시도해 주세요", Toast.LENGTH_SHORT ).show( );
			mCallback.onResult( mCtx, -1 );
		}
	};

	/**
	 * BannerView 를 초기화하고 배너를 요청한다.
	 * @param wv - BannerView  
	 */
	public static final void showBanner( Context ctx, BannerView wv )
	{
		// Uses partner_id, cust_id and advertising_id as earlier calls left them; nothing here
		// reads meta-data.
		mCtx = ctx;
		wv.init( );
		wv.setBannerSize( true, 0, 0 );
		wv.requestApi( 1, partner_id, cust_id, advertising_id, false );
	}

	/**
	 * 테스트
	 * BannerView 를 초기화하고 배너를 요청한다.
	 * @param wv - BannerView  
	 */
	public static final void showBannerTest( Context ctx, BannerView wv )
	{
		// Same as showBanner except for the final argument passed to requestApi.
		mCtx = ctx;
		wv.init( );
		wv.setBannerSize( true, 0, 0 );
		wv.requestApi( 1, partner_id, cust_id, advertising_id, true );
	}

	public static final void showBannerPopup( Context ctx, SessionCallback callback )
	{
		// The callback receives 0 when a reply arrives, 99 when closeBannerPopup runs, and -1 on a
		// network error.
		mCallback = callback;
		mCtx = ctx;
		
		ApiRequest apiRequest = new ApiRequest( ctx );
		
		// The query string is built by concatenation with no extra encoding here. For example,
		// partner id 123 gives
		// "?partner_id=123&cust_id=...&os=android&android_ad_id=...&ad_type=2", and advertising_id
		// is already URL-encoded by encodeAdvertisingId.
		String strGet = "?partner_id=" + partner_id 
				+ "&cust_id=" + getCustIdEnc( )
				+ "&os=android"
				+ "&android_ad_id=" + advertising_id
				+ "&ad_type=2";
		
		apiRequest.requestApiGet( "get_content", strGet, mBannerListenerPopup, mErrorListener );
	}

	/**
	 * 테스트 서버로 배너 팝업을 요청한다.
	 * @param ctx - Application Context
	 * @param callback - showBannerPopupTest Result Callback
	 */
	public static final void showBannerPopupTest( Context ctx, SessionCallback callback )
	{
		// Same query as showBannerPopup, sent with requestApiGetDev instead of requestApiGet.
		mCallback = callback;
		mCtx = ctx;
		
		ApiRequest apiRequest = new ApiRequest( ctx );
		
		String strGet = "?partner_id=" + partner_id 
				+ "&cust_id=" + getCustIdEnc( )
				+ "&os=android"
				+ "&android_ad_id=" + advertising_id
				+ "&ad_type=2";
		
		apiRequest.requestApiGetDev( "get_content", strGet, mBannerListenerPopup, mErrorListener );
	}

	/**
	 * BannerView 팝업 오픈
	 * @param openNo - open_no
	 * @param adNo - ad_no
	 */
	public static void openBanner( String openNo, String adNo )
	{
		// Posts set_open with the open and ad numbers. The success listener is null, so replies
		// are ignored and only errors reach mErrorListener.
		Map<String, String> params = new HashMap<String, String>( );
		params.put( "partner_id", partner_id );
		params.put( "cust_id", getCustIdEnc( ) );
		params.put( "open_no", openNo );
		params.put( "ad_no", adNo );
		
		ApiRequest apiRequest = new ApiRequest( mCtx );
		apiRequest.requestApiPost( "set_open", params, null, mErrorListener );
	}

	/**
	 * BannerView 팝업 클릭
	 * @param openNo - open_no
	 * @param adNo - ad_no
	 */
	public static void clickBanner( String openNo, String adNo )
	{
		// Same post as openBanner to set_click, with the advertising id added.
		Map<String, String> params = new HashMap<String, String>( );
		params.put( "partner_id", partner_id );
		params.put( "cust_id", getCustIdEnc( ) );
		params.put( "open_no", openNo );
		params.put( "ad_no", adNo );
		params.put( "android_ad_id", advertising_id );
		
		ApiRequest apiRequest = new ApiRequest( mCtx );
		apiRequest.requestApiPost( "set_click", params, null, mErrorListener );
	}

	/**
	 * BannerPopUp 닫기
	 */
	public static void closeBannerPopup()
	{
		// Reports 99 to the callback registered by the last banner-popup request.
		mCallback.onResult( mCtx, 99 );
	}
	
	public static final void getPoint( Context ctx )
	{
		// Sends ad_put_cpi with no package name and with the partner id and identifiers cached by
		// earlier calls, without any null or connectivity checks. Its status goes to whatever
		// mCallback currently holds.
		CXMLApiParams param = new CXMLApiParams( );

		param.mFunction = "ad_put_cpi";
		param.setParameter( "partner_id", partner_id );
		param.setParameter( "phone_number", phone_num );
		param.setParameter( "device_id", device_id );
		param.setParameter( "advertising_id", advertising_id );
		param.setParameter( "sdk_os", "A" );
		param.setParameter( "sdk_ver", SDK_VERSION );

		CSyncApi.send_get_xml_data( ctx, listener, param );
	}	
	
}
