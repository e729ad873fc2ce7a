/*
 * Hosts the offer-wall page in a full-screen WebView with a thin progress bar above it. onCreate
 * reads the customer id, title, market and test flag from the launching intent, and partner_id and
 * title_bar_color from the app's manifest meta-data. It encrypts and URL-encodes these into a
 * query string and loads it. Page alerts and confirms become native dialogs, except alert messages
 * that utils recognizes as app commands, which utils handles instead. The WebViewClient keeps
 * current_url current so onBackPressed can choose between going back in history and closing, and
 * onResume reports a finished ad to the page through setAdDone.
 */
package com.brabelor.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brabelor.http.util.RedLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" })
public class FreePangPang extends Activity{

	//사제별 변경 필요. 개발서버 포함.
	private final String HOME_HOST = "http://partner.";
	private final String HOME_HOST_DEV = "http://dev.partner.sandbox.example";

	private WebView mWebView;
	private LinearLayout mRootView;
	private ProgressBar	mProgressBar;
    private ProgressDialog progress = null;
    private Dialog dialog = null;
    private utils utils;
    // Set by onPageStarted and null until the first page starts; while it is null, the back key
    // always closes the activity.
    private String current_url = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Enable the progress window feature */
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);

		// set root-layout
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mRootView = new LinearLayout(this);
		mRootView.setOrientation(LinearLayout.VERTICAL);
		mRootView.setBackgroundColor(0xFFFFFFFF);
		mRootView.setLayoutParams(param);
		
		// 프로그레스바 추가.
		mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		// A solid rectangle is wrapped in a horizontal ClipDrawable, so the progress value clips
		// it from the left: at 40 of 100, only the left 40% is drawn in the fill colour.
		ShapeDrawable pgDrawable = new ShapeDrawable(new RectShape());
		pgDrawable.getPaint().setColor(Color.parseColor("#00cefe"));
		ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		mProgressBar.setProgressDrawable(progress);
		// The bar spans the full width and is 10 pixels tall, because addView's size arguments are
		// raw pixels.
		mRootView.addView(mProgressBar, ViewGroup.LayoutParams.FILL_PARENT, 10);
		
		// set webview
		mWebView = new WebView(this);
		mWebView.setLayoutParams(param);
		mRootView.addView(mWebView);
		setContentView(mRootView);

		// Created once the WebView exists because it is handed that WebView; onJsAlert and
		// onResume both rely on it being set here.
		utils = new utils(this, this.getPackageManager(), mWebView);

		String fpp_url = "";
		String partner_id = "";
		String title_bar_color = "";
		// Extras the caller leaves out come back as null; title and market go straight to enc,
		// which turns null into the text null, giving e.g. ti=null.
		String cust_id = getIntent().getStringExtra("com.brabelor.cust_id");
		String title = getIntent().getStringExtra("com.brabelor.title");
		String market = getIntent().getStringExtra("com.brabelor.market");
		boolean test = getIntent().getBooleanExtra("com.brabelor.test", false);
		try 
		{
		    // If the application declares no meta-data, ai.metaData is null and the next line
		    // throws a NullPointerException, which is caught below. partner_id and title_bar_color
		    // then keep their empty defaults.
		    ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		    Bundle bundle = ai.metaData;
		    partner_id = bundle.getString("partner_id");
		    title_bar_color = bundle.getString("title_bar_color");
		} 
		catch (NameNotFoundException e) 
		{
			RedLog.e("Failed to load meta-data, NameNotFound: " + e.getMessage());
		} 
		catch (NullPointerException e) 
		{
			RedLog.e("Failed to load meta-data, NullPointer: " + e.getMessage());
		}
		
		try 
		{
			// Any exception from encryption or encoding is only printed, so fpp_url keeps its
			// initial empty value and that is what loadUrl receives at the end.
			String partner_id_enc = AES_Util.encrypt(partner_id);
			String cust_id_enc = AES_Util.encrypt(cust_id);
			String auth_key = AES_Util.encrypt(partner_id, true);

			if (test)
			{
				// Values are URL-encoded after encryption, so characters such as + or = in any
				// value arrive intact as %2B or %3D.
				fpp_url = HOME_HOST_DEV + "/partner/index.php?pn=" + enc(partner_id_enc) + "&key=" + enc(auth_key) + "&ci=" + enc(cust_id_enc) + "&ti=" + enc(title) + "&sdk_ver=" + "3.8" + "&title_bar_color=" + enc(title_bar_color) + "&market=" + enc(market);
			}
			else 
			{
				fpp_url = "http://partner.adreward.example" + "/partner/index.php?pn=" + enc(partner_id_enc) + "&key=" + enc(auth_key) + "&ci=" + enc(cust_id_enc) + "&ti=" + enc(title) + "&sdk_ver=" + "3.8" + "&title_bar_color=" + enc(title_bar_color) + "&market=" + enc(market);
			}
			LogUtil.e("cust_id_enc=[" + cust_id_enc + "]");
			RedLog.d("onCreate fpp_url: " + fpp_url);
		} 
		catch (Exception e) 
		{
				e.printStackTrace();
		}
		
		// JavaScript has to be on because app commands arrive through the page's alert() calls;
		// LOAD_NO_CACHE makes every visit fetch the page afresh.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportMultipleWindows(true);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setGeolocationEnabled(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);          
        mWebView.setVerticalScrollBarEnabled(true);                        
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);        
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setInitialScale(1);                                       

        String geoCachePath = getApplicationContext().getDir("geolocation", 0).getPath();
        mWebView.getSettings().setGeolocationDatabasePath(geoCachePath);

		mWebView.setWebChromeClient(new WebChromeClient() {
			
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) 
			{
				// Grants location to every requesting origin without a prompt; the false retain
				// argument means the grant is not stored, so this runs again on the next request.
				callback.invoke(origin, true, false);
			}

			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				// App commands are delivered from the page through alert()
				if( utils.isAppCommand(message) )
				{
					// Returning true below tells WebView the alert has been handled;
					// result.confirm() must still be called, or the page's alert() call never
					// returns.
					RedLog.e("AppCommand: " + message);
					LogUtil.e("AppCommand=[" + message + "]");
					utils.doAlert();
					result.confirm();
				}
				else
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
					builder.setTitle("알림").setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog, int which) 
						{
							result.confirm();
						}
					}).setCancelable(false);
					dialog = builder.create();
					builder.show();
				}
				return true;
			};

			// OK maps to result.confirm (true in the page) and Cancel to result.cancel (false).
			// The dialog cannot be dismissed any other way, so exactly one of them runs.
			public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
				AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
				builder.setTitle("알림").setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) 
					{
						result.confirm();
					}
				}).setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) 
							{
								result.cancel();
							}
						}).setCancelable(false);
				dialog = builder.create();
				builder.show();
				return true;
			};


			//
			// 프로그레스바.
			//
			public void onProgressChanged(WebView view, int newProgress) 
			{
				super.onProgressChanged(view, newProgress);
				mProgressBar.setProgress(newProgress);
			}

		});

		mWebView.setWebViewClient(new WebViewExtend());
		mWebView.requestFocus(View.FOCUS_DOWN);
		mWebView.loadUrl(fpp_url);
		Toast.makeText(mWebView.getContext(), "페이지 로딩 중입니다", Toast.LENGTH_SHORT).show();
    }

	@Override
	protected void onDestroy() {
		if( progress != null )
		{
			progress.dismiss();
			progress = null;
		}
		if( dialog != null )
		{
			dialog.dismiss();
			dialog = null;
		}
		if( mWebView != null )
		{
			// The WebView is detached from the layout before destroy(), the order Android expects;
			// removeAllViews drops any child views first.
			mRootView.removeView(mWebView);
			mWebView.removeAllViews();
			mWebView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		RedLog.d("onBackPressed current_url:" + current_url);
		// A URL containing cpn_main.php closes the activity even when history exists. Any other
		// page steps back in WebView history while it can, then closes. For example, back from a
		// detail page opened from cpn_main.php returns to cpn_main.php, and a second back closes
		// the activity.
		if( current_url != null )
		{
			if( current_url.indexOf("cpn_main.php") >= 0 )
			{
				super.onBackPressed();
			}
			else if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				super.onBackPressed();
			}
		}
		else 
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	// String.valueOf keeps null from throwing: enc(null) encodes the text "null", and enc("a b&c")
	// gives "a+b%26c". The checked exception cannot occur in practice, since every Java platform
	// must support UTF-8.
	private static String enc(String s) throws UnsupportedEncodingException
	{
		return URLEncoder.encode(String.valueOf(s), "UTF-8");
	}

	/** @name 액티비티 라이프사이클 <br> 실행순서 : onCreate/onRestart -> onStart -> onResume -> onPause -> onStop -> onDestory
	 *  @{ */
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// If utils holds an ad number, it is passed to the page's setAdDone function and then
		// cleared, so it is reported only once. For example, "57" loads javascript:setAdDone(57);
		// and the next resume finds "" and does nothing. The value is inserted unquoted, so the
		// page receives it as a numeric literal.
		String adNo = utils.getAdNo();
		if( !TextUtils.isEmpty(adNo) )
		{
			mWebView.loadUrl("javascript:setAdDone(" + adNo + ");");
			utils.setAdNo("");
		}
	}
	//@}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// WebViewClient Extending class.
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private class WebViewExtend extends WebViewClient {
        /**
         * Returning true after loading the URL here keeps every link, external ones included,
         * inside this WebView instead of handing it to a browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String fpp_url) {
            RedLog.d("shouldOverrideUrlLoading fpp_url: " + fpp_url);
            view.loadUrl(fpp_url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if ( view != null ) 
            {
                RedLog.d("onPageStarted fpp_url: " + url);
                current_url = url;
                super.onPageStarted(view, url, favicon);
            }
        }
        
        @Override
		public void onLoadResource(WebView view, String url) {

        	RedLog.d("onLoadResource url: " + url);
		}
        
        @Override  
        public void onScaleChanged(WebView view, float oldScale, float newScale) {  
        	
        	RedLog.d("onScaleChanged newScale: " + newScale);   
        }  
        
        
        @Override  
        public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {  
        	RedLog.d("onReceivedError description: " + description);
			   	
			if( progress != null && progress.isShowing() )
				progress.dismiss();
			
	        super.onReceivedError(view, errorCode, description, failingUrl);  
        } 
        
        @Override
        public void onPageFinished(WebView view, String fpp_url) {
        	RedLog.d("onPageFinished url:" + fpp_url);
            super.onPageFinished(view, fpp_url);

            if( progress != null && progress.isShowing() )
				progress.dismiss();
        
            // Hidden for good once the first page finishes, because nothing makes it visible
            // again; later loads still update its progress but show no bar.
            mProgressBar.setVisibility(View.GONE);
        }
    }         
	
}
