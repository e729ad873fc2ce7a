/*
 * Turns command strings from a hosted WebView page into device actions. isAppCommand parses the
 * text after CMD_PREFIX into mParams, and doAlert then switches on its "action" key. The actions
 * open URLs or store pages, launch or check apps, keep a package list and a popup number in
 * SharedPreferences, copy text and show toasts. Some actions return encrypted identifiers to the
 * page by loading javascript: URLs. The context and WebView are static, so the newest instance
 * sets them for every caller, including the static Handler that finishes the advertising-id path;
 * isAppCommand must run before doAlert, and nothing here clears mParams, so keys pile up across
 * commands.
 */
package com.brabelor.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.brabelor.http.util.RedLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class utils {
	
	/**
	 * 명령어를 실행하기 위한 prefix.
	 * prefix는 기존 앱 커맨드와 중복되어서는 안된다.
	 * */	
	public static final String CMD_PREFIX = "app_cmd>";
	
	// context
	private static Context context;
	/**
	 * Used only by isSystemPackage; isPackageInstalled asks the context's own PackageManager
	 * instead.
	 */
	private PackageManager pm;
	
	/**
	 * Filled by the set_ad action or setAdNo and only read back through getAdNo.
	 */
	private String mAdNo;
	
	private static WebView mWebView;
	
	/**
	 * app command parameters
	 * */
	public Hashtable<String, String> mParams = new Hashtable<String, String>();
	/**
	 * Overwrites the static context and WebView, so a later instance redirects the static members
	 * and Handler callbacks of earlier ones.
	 */
	public utils(Context cont, PackageManager packageManager, WebView webView) {		
		context = cont;
		pm = packageManager;
		mWebView = webView;
	}
	
	/** check for protocol */	
	public boolean isAppCommand(String command) {
		boolean is_command = false;
		// Example: "app_cmd>action=toast&text=hi" yields action=toast and text=hi; input without
		// the prefix returns false and leaves mParams untouched.
		if (command.startsWith(CMD_PREFIX)) {
			is_command = true;

			String query = command.substring(CMD_PREFIX.length()); // get query strings
			String[] parts = query.split("\\&");
			for (int i = 0; i < parts.length; i++) {
				
				// A piece with no '=' or an empty value gives fewer than two parts and is skipped;
				// for "u=a=b" only "a" is stored, because parts after the second are dropped.
				String[] kv = parts[i].split("\\=");
				if (kv.length >= 2) {
					// A repeated key overwrites the value from an earlier piece or earlier
					// command.
					mParams.put(kv[0], kv[1]);
				}
			}
		}		
		return is_command;
	}
	
	/**
	 * Returns the live table, so callers see and can change the same map doAlert reads.
	 */
	public Hashtable<String, String> getParam() {
		return this.mParams;
	}
	
	public void InstalledAppCheck(String package_name) {
		boolean is_installed = isSystemPackage(package_name);
		RedLog.d("javascript:confirm_coupon("+is_installed+");");
		// The page receives confirm_coupon(true) or confirm_coupon(false) as a boolean literal.
		mWebView.loadUrl("javascript:confirm_coupon("+is_installed+");");
	}
	
	private boolean isSystemPackage(String package_name) {
	    RedLog.d("isSystemPackage");
	    // GET_UNINSTALLED_PACKAGES also lists packages removed with their data kept, so those
	    // count as a match too.
	    List<PackageInfo> appinfo
	          = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
	      RedLog.i("appinfo: " + appinfo);
	      boolean Is_Installed = false;
	      for ( int i = 0; i < appinfo.size(); i++ )
	      {
	         PackageInfo pi = appinfo.get( i );

	         if (pi.packageName.equals(package_name))
	         {
	        	 Is_Installed = true;
	        	 break;
	         }
	      }
	      
	      return Is_Installed;
	}
	
	public String base64toString(String base64) {
		String value = "";
		
		// Null or empty input returns "", so callers can call startsWith on the result without a
		// null check.
		if (base64 != null) {
			if (base64.length() >= 1) {
				byte[] data = Base64.decode(base64.getBytes(), Base64.DEFAULT);
				// Bytes become text in the platform default charset.
				value = new String(data);
			}
		}
		
		return value;
	}
	
	// doAlert action
	public void doAlert() {
		String action = mParams.get("action");
		
		LogUtil.e("action=[" + action + "]");
		
		if (action != null) {
			
			switch (action) {
			
				case "browse": {  // internet browse
					// The url parameter arrives Base64-encoded and is decoded before parsing.
					String toUrl = base64toString(mParams.get("url"));
					
					Log.d("dev", "toUrl = " + toUrl);
					
					Uri uriUrl = Uri.parse(toUrl);
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
					
					// Any launch failure is swallowed; a dialog appears only when the URL starts
					// with the prefix tested below.
					try {
						context.startActivity(launchBrowser);
					} catch (Exception e) {
						// tstore not installed
						if (toUrl.startsWith("tstore:")) {
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setTitle("알림").setMessage(
									"티스토어가 설치되어 있지 않습니다.\n" +
									"티스토어 설치 후 다시 하십시오").setPositiveButton(
									android.R.string.ok, null).setCancelable(
									false);
							
							builder.create();
							builder.show();
						}
					}
					break;
				}
				case "packadd": { // add package name into List
					String package_name = mParams.get("package_name");
					
					SharedPreferences settings = context.getSharedPreferences("PackageList", 0);
					ArrayList<String> PackageList = new ArrayList<String>();
					
					// The list is kept as a count under PL_size plus entries PN_0 to PN_(n-1);
					// with size 2, adding "x" writes size 3 and PN_2="x". Duplicates are not
					// checked.
					int size = settings.getInt("PL_size", 0);
					
					for (int i=0; i<size; i++) {
						PackageList.add(settings.getString("PN_"+i, null));
					}					
					
					RedLog.d("doAlert>> PackageList: " + PackageList.toString());
					PackageList.add(package_name);
					RedLog.d("doAlert>> PackageList + package_name: " + PackageList.toString());
					
					SharedPreferences.Editor editor = settings.edit();
					// clear() wipes every key in the PackageList file, so only the rewritten count
					// and entries remain after commit.
					editor.clear();
					
					editor.putInt("PL_size", PackageList.size());	
					
					for (int i=0; i<PackageList.size(); i++) {						
						editor.remove("PN_"+i);
						editor.putString("PN_"+i, PackageList.get(i));
					}
					
					// commit() writes synchronously on the calling thread.
					editor.commit();
										
					break;
				}
				// Casts the context, so this action needs the utils to have been built with an
				// Activity.
				case "close": { // close activity
					((Activity) context).finish();
					break;
				}
				case "market": { // open google market
					Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
					String site = base64toString(mParams.get("url"));
					
					RedLog.d("WebCommand " + String.format("market=> %s", site));
					
					if (site.startsWith("market://")) {
						marketLaunch.setData(Uri.parse(site));
						marketLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
						context.startActivity(marketLaunch);
					}
					
					break;
				}
				case "advertising_id": {
					// The application context lets the background thread avoid referencing the
					// Activity.
					final Context adctx = context.getApplicationContext();
					
					// The lookup runs off the calling thread; its result goes back through m_hd,
					// whose handleMessage runs on the Looper the Handler was bound to.
					Thread thread = new Thread() {
				        @Override
				        public void run() {
				        	
				        	try {
				        		// A placeholder with a null id is set first, so if the real lookup
				        		// throws, the page still gets called, with no id.
				        		adInfo = new AdvertisingIdClient.AdInfo(null, false);
				        		adInfo = AdvertisingIdClient.getAdvertisingIdInfo(adctx);
						    }catch (IllegalStateException e) {
						        e.printStackTrace();
						    }catch(Exception e) {
						        e.printStackTrace();
						    }
				        	
				        	String adver_id = adInfo.getId();
						    boolean isLAT = adInfo.isLimitAdTrackingEnabled();
						    
						    Bundle bd = new Bundle();
						    // With no id the key stays absent, and the Handler's getString returns
						    // null.
						    if(adver_id != null) {
						        bd.putString("adver_id", adver_id);
						        
						    }
						    Message msg = m_hd.obtainMessage();
						    msg.setData(bd);
						    m_hd.sendMessage(msg);
				        }
				    };
				    thread.start();

					break;
				}
				case "device_id": { // get device id, or MacAddress if none
					Context ctx = context.getApplicationContext();
					
					String device_id = "";
					
					TelephonyManager mTelephonyMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			        // The id is blanked when the device id is null or getSimState returns 1, which
			        // sends control to the Wi-Fi fallback.
			        if (mTelephonyMgr.getDeviceId() == null) {
			        	device_id = "";
			        } else if (mTelephonyMgr.getSimState() == 1) {
			            device_id = "";
					} else {
			            device_id  = mTelephonyMgr.getDeviceId();
			        }
					
					// Falls back to the Wi-Fi MAC address, which needs ACCESS_WIFI_STATE as the
					// note below says.
					if (device_id.equals("")) {
						// must be permmision AndroidManifest.xml => <uses-permission android:name="android.permission.ACCESS_WIFI_STATE"/>
						WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
						
						WifiInfo wifiInfo = wifiManager.getConnectionInfo(); 
						device_id = wifiInfo.getMacAddress();
					}
					
					RedLog.d("device_id: " + String.format("origin => %s", device_id));
					
					try {
						// Encrypted, then URL-encoded so the value fits inside the quoted
						// JavaScript string; any failure means the page is never called.
						device_id = AES_Util.encrypt(device_id);
						
						device_id = URLEncoder.encode(device_id, "UTF-8");
						mWebView.loadUrl("javascript:setDeviceID('"+device_id+"');");
					} catch (Exception e) {
						e.printStackTrace();
					}
										
					break;
				}
				case "phone_number" : {
					Context ctx = context.getApplicationContext();
					
					TelephonyManager sTelephonyMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
					@SuppressWarnings("deprecation")
					String phoneNumber = sTelephonyMgr.getLine1Number();
					
					// A null or blank number ends the action without calling the page.
					if(phoneNumber==null || phoneNumber.trim().length()==0) {
						break;
					}
					
					try {
						phoneNumber = AES_Util.encrypt(phoneNumber);
						phoneNumber = URLEncoder.encode(phoneNumber, "UTF-8");
						mWebView.loadUrl("javascript:setPhoneNumber('"+phoneNumber+"');");
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				case "installed": // check is installed app
					String package_name = this.mParams.get("package_name");
					InstalledAppCheck(package_name);
					break;
				// Casts the static context to Popup, so it only works when the utils belong to a
				// Popup.
				case "popclose": 
					// 팝업창 닫기
					((Popup)utils.context).finish();
					break;
					
				case "popopen":
					String pop_no = mParams.get("pno");
					RedLog.d("doAlert>> popopen.pno: " + pop_no);			
						
					// Only the latest popup number is kept; the value read first is used only for
					// logging.
					SharedPreferences settings = context.getSharedPreferences("PopupData", 0);
						
					String PopupNo = settings.getString("PopupNo", null);
					RedLog.d("doAlert>> PopupData.PopupNo: " + PopupNo);
						
					SharedPreferences.Editor editor = settings.edit();
					// clear() also removes any other keys in the PopupData file.
					editor.clear();					
					editor.remove("PopupNo");
					editor.putString("PopupNo", pop_no);
					editor.commit();
							
					break;

				case "intent": // open app
					String packageName = mParams.get("package_name");

					// An installed app is launched; otherwise the store page for the same package
					// opens.
					if (isPackageInstalled(packageName)) {
						Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);					
						// A package with no launcher entry yields null, and then nothing happens.
						if (intent != null) {
							context.startActivity(intent);
						}
					} else {
						goMarket(packageName);
					}
					break;

				case "set_ad": {// set advertising attributes
					mAdNo = mParams.get("ad_no");
					break;
				}
				
				case "clipboard": {// copy to clipboard text if >= 11 sdk
					// ClipboardManager and ClipData from android.content first exist at API 11, so
					// older devices skip this action.
					if (Build.VERSION.SDK_INT >= 11) {
						try {
							// The text parameter is URL-decoded as UTF-8 before copying; the toast
							// action below decodes the same way.
							String clipText = URLDecoder.decode(mParams.get("text"), "utf8");
						
							ClipboardManager myClipboard;
							myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

							ClipData myClip;
							myClip = ClipData.newPlainText("text", clipText);
							myClipboard.setPrimaryClip(myClip);
							showToast("클립보드에 복사되었습니다.");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
					break;
				}
				case "toast": {
					String toastMesg;
					try {
						toastMesg = URLDecoder.decode(mParams.get("text"), "utf8");
						showToast(toastMesg);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					break;
				}
					
				default:
					break;
			}
		}
	}
	
	private boolean isPackageInstalled(String packageName) {
		PackageManager packageManager = context.getPackageManager();
		try {
			// getPackageInfo throws NameNotFoundException for an unknown package, which is the
			// only path to false.
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}
	
	
	private void goMarket(String packageName) {
		String marketUrl = "market://details?id="+packageName;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
		context.startActivity(intent);
	}
	
		
	public String getAdNo() {
		return mAdNo;
	}
	
	public void setAdNo(String adNo) {
		this.mAdNo = adNo;
	}
	
	public void showToast(String mesg) {
		// The application context keeps the toast independent of the current Activity.
		Toast.makeText(context.getApplicationContext(), mesg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Shared between the lookup thread and the main flow; holds the result of the latest lookup.
	 */
	private static AdvertisingIdClient.AdInfo adInfo = null;
	private static String advertising_id = null;
    
    /**
     * Built without an explicit Looper, so it binds to the Looper of the thread that first
     * initialises this class.
     */
    static Handler m_hd =new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {   
        	// Reads the id the worker put in the Bundle; null when the lookup found none.
        	advertising_id = msg.getData().getString("adver_id");
        	
        	nextAdvertisingId(advertising_id);
        }
    };
    
    static void nextAdvertisingId(String ad_id) {
    	TelephonyManager sTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	String advertising_id = ad_id;

    	if (advertising_id == null) {
    		// A null id is concatenated as the text null, so the page receives
    		// setAdvertisingID('null').
    		mWebView.loadUrl("javascript:setAdvertisingID('"+advertising_id+"');");
    	} else {
    		try {
    			// Encrypted, then URL-encoded, the same as the device id and phone number paths.
    			advertising_id = URLEncoder.encode(AES_Util.encrypt(advertising_id), "UTF-8");
    			mWebView.loadUrl("javascript:setAdvertisingID('"+advertising_id+"');");
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    }
}
