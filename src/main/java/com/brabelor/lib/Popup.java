/*
 * Shows a partner popup page in a full-window WebView with no title bar. onCreate sets the session
 * popup flag, wires native alert and confirm dialogs, builds the popup URL from intent extras and
 * loads it; onDestroy clears the flag. Links to the popup page itself stay in the WebView, while
 * any other link is handed to an outside app. A wait dialog covers each page load.
 */
package com.brabelor.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brabelor.http.util.RedLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Popup extends Activity implements View.OnClickListener{
    
    private final String HOME_HOST = "http://partner.";

    private WebView mWebView;
    private ProgressDialog progress = null;
    private utils utils;
        
     @Override
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        
        // Window features must be requested before setContentView, otherwise Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
        
    	mWebView = new WebView(this);  
        setContentView(mWebView);
    	// Marks a popup as open from this point until onDestroy clears it.
    	BrabelorSession.setPopup(true);
    	
    	utils = new utils(this, this.getPackageManager(), mWebView);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setVerticalScrollBarEnabled(true);                        
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);        
        mWebView.setHorizontalScrollBarEnabled(false);
        
        mWebView.setWebChromeClient(new WebChromeClient() {            
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            	// App commands go to utils.doAlert and are confirmed at once, so the page's
            	// alert() returns without any dialog appearing.
            	if( utils.isAppCommand(message) )
            	{
            		RedLog.i("AppCommand: " + message);
            		utils.doAlert();
					result.confirm();
            	}
            	else
            	{
            		// Other messages get a non-cancelable dialog whose OK button confirms the
            		// result and lets the page's script continue.
            		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            		builder.setTitle("알림").setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            			@Override public void onClick(DialogInterface dialog, int which) 
            			{
            				result.confirm();
            			}
            		}).setCancelable(false);
            		builder.create();
            		builder.show();
            	}
            	return true;
            };

            // OK maps to result.confirm (true in the page) and Cancel to result.cancel (false).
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
                builder.create();
                builder.show();
                return true;
            };
        });
        mWebView.setWebViewClient(new myWebViewClient());
        mWebView.requestFocus(View.FOCUS_DOWN);
        
        // A missing extra is null and reaches the query as the text null, because enc goes through
        // String.valueOf.
        String partner_id = getIntent().getStringExtra("com.brabelor.partner_id");
        String phone_number = getIntent().getStringExtra("com.brabelor.phone_number");
        String device_id = getIntent().getStringExtra("com.brabelor.device_id");
        String advertising_id = getIntent().getStringExtra("com.brabelor.advertising_id");
        String cust_id = getIntent().getStringExtra("com.brabelor.cust_id");
        String market = getIntent().getStringExtra("com.brabelor.market");
        String ad_no = getIntent().getStringExtra("com.brabelor.ad_no");
        // Every value is URL-encoded, so a cust_id of "a b" is sent as a+b; the fixed sdk_ver and
        // sdk_os values are appended last.
        String fpp_url = HOME_HOST + "adreward.example/partner/popup.php?partner_id=" + enc(partner_id) + "&phone_number=" + enc(phone_number) +
        		"&device_id=" + enc(device_id) + "&advertising_id=" + enc(advertising_id) + "&cust_id=" + enc(cust_id) + "&market=" + enc(market) + "&ad_no=" + enc(ad_no) + "&sdk_ver=3.8" + "&sdk_os=A";
		RedLog.d("fpp_url =" + fpp_url);

        mWebView.loadUrl(fpp_url);
    }   

    /**
     * Unlike the enc in FreePangPang, this one returns the raw value instead of throwing; UTF-8 is
     * always supported, so that branch is not reached in practice.
     */
    private static String enc(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(s);
        }
    }

    
    @Override
    protected void onDestroy() {
    	BrabelorSession.setPopup(false);
        super.onDestroy();
    }
    
    @Override
    public void onClick(View v) {
    	RedLog.d("onClick: =====>>>>>");
    }

    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only URLs containing the popup page's own address load in this WebView. Anything
            // else becomes an ACTION_VIEW intent, so the system picks a browser or another app to
            // open it. Returning true keeps the WebView from also loading it.
            if (url.indexOf("http://partner.adreward.example/partner/popup.php") >= 0) {
                view.loadUrl(url);
            } else { // Otherwise allow the OS to handle it
                Uri uriUrl = Uri.parse(url);
            	Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            	view.getContext().startActivity(launchBrowser);
            }
            return true;
        }
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            if( view != null )
            {
                // A new wait dialog is shown only when none exists or the previous one is no
                // longer showing, so redirects that start several pages in a row do not stack
                // dialogs.
                if( progress == null )
                    progress = ProgressDialog.show(view.getContext(), "", "잠시만 기다려주세요.");
                else if( !progress.isShowing() )
                    progress = ProgressDialog.show(view.getContext(), "", "잠시만 기다려주세요.");
                super.onPageStarted(view, url, favicon);
            }
        }
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            if( progress.isShowing() )
                progress.dismiss();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
        public void onPageFinished(WebView view, String url)
        {
            // Dismisses the dialog that onPageStarted showed, ending the wait state for this load.
            if( progress.isShowing() )
                progress.dismiss();
            super.onPageFinished(view, url);
        }
    }
    
}
