/*
 * Loads a popup page off-screen and shows it only when the page has finished loading, as a
 * centered 300 by 280 dp box over a blurred background. The session popup flag is set in onCreate
 * and cleared in onDestroy. Alert messages that utils accepts as app commands are handled here:
 * action popup opens FreePangPang with the given ad_no and closes this activity, and action close
 * just closes it. Other alerts and all confirms become native dialogs.
 */
package com.brabelor.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.brabelor.http.util.RedLog;

public class WebDialog extends Activity implements View.OnClickListener{

	private WebView mWebView;
    private ProgressDialog progress = null;
    private Context ctx;
    private utils utils;
    /**
     * Content root; the WebView stays out of it until onPageFinished, so a half-loaded page is
     * never on screen.
     */
    RelativeLayout relative = null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        
        relative = new RelativeLayout(this); 

        mWebView = new WebView(this);

		setContentView(relative);
        BrabelorSession.setPopup(true);

        utils = new utils(this, this.getPackageManager(), mWebView);

        mWebView.getSettings().setJavaScriptEnabled(true);
        
		// Kept so the chrome client can use this activity as the Context when starting
		// FreePangPang.
		ctx = this;

        mWebView.setWebChromeClient(new WebChromeClient() {            
			public boolean onJsAlert(final WebView view, final String url, final String sMessage, final JsResult result) {
            	if( utils.isAppCommand(sMessage) )
            	{
            		RedLog.i("AppCommand: " + sMessage);
            		// mParams is read only after isAppCommand has accepted the message; if there
            		// is no action key, action is null and the message is simply confirmed.
            		String action = utils.mParams.get("action");
            		RedLog.i("action: " + action);
					if( action != null)
					{
						// Example: if mParams maps action to popup and ad_no to 12, FreePangPang
						// starts with extra com.brabelor.ad_no set to "12", and this activity
						// finishes so only the new one remains.
						if( action.equals("popup") )
						{
							// TODO: 광고가 없는 경우(ad_no='')에 이전 팝업을 죽이든지, 그대로 두든지.
							String ad_no = utils.mParams.get("ad_no");
							Intent intent = new Intent(ctx, FreePangPang.class);
							intent.putExtra("com.brabelor.ad_no", ad_no);
							ctx.startActivity(intent);
							WebDialog.this.finish();
						}
						else if( action.equals("close") )
						{
							WebDialog.this.finish();
						}
					}
					// Reached for every command, unknown actions included, so the page's alert()
					// always returns.
					result.confirm();
            	}
            	else
            	{
            		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            		builder.setTitle("알림").setMessage(sMessage).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            			@Override public void onClick(DialogInterface dialog, int which) 
            			{
            				result.confirm();
            			}
            		}).setCancelable(false);
            		builder.create();
            		builder.show();
            	}
            	
            	return true;
            }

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
        
        // No ad_no is sent from here, unlike in Popup; missing extras become the text null through
        // enc.
        String partner_id = getIntent().getStringExtra("com.brabelor.partner_id");
        String phone_number = getIntent().getStringExtra("com.brabelor.phone_number");
        String device_id = getIntent().getStringExtra("com.brabelor.device_id");
        String advertising_id = getIntent().getStringExtra("com.brabelor.advertising_id");
        String cust_id = getIntent().getStringExtra("com.brabelor.cust_id");
        String market = getIntent().getStringExtra("com.brabelor.market");
        String fpp_url = "http://partner.adreward.example/partner/popup.php?partner_id=" + enc(partner_id) + "&phone_number=" + enc(phone_number) +
        		"&device_id=" + enc(device_id) + "&advertising_id=" + enc(advertising_id) + "&cust_id=" + enc(cust_id) + "&market=" + enc(market) + "&sdk_ver=3.8";

        mWebView.loadUrl(fpp_url);
    }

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
        // A wait dialog still showing when the activity dies would leak its window, so it is
        // dismissed here.
        if( progress != null )
        {
            progress.dismiss();
            progress = null;
        }
		// The WebView is detached before destroy(); if it was never attached because no page
		// finished, removeView finds no such child and does nothing.
		relative.removeView(mWebView);

        if( relative != null )
        {
        	relative = null;
        }

        if ( mWebView != null )
        {
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        super.onDestroy();
    }
    
    @Override
    public void onClick(View v) {
    	RedLog.d("onClick: =====>>>>>");
    }
    
    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	// Every link loads in this same WebView, and each load triggers onPageStarted and
        	// onPageFinished again.
        	view.loadUrl(url);
        	return true;
        }
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            if( view != null )
            {
                // A wait dialog is shown only when none is showing, so page starts in quick
                // succession produce just one dialog.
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
            if( progress.isShowing() )
                progress.dismiss();

			// Show the loaded page as a centered 300x280dp popup.
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			param.addRule(RelativeLayout.CENTER_IN_PARENT);
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			float density = metrics.density;
			// dp are converted to pixels by density, so at density 2.0 the box is 600 by 560 px
			// and at 3.0 it is 900 by 840 px. These sizes replace the MATCH_PARENT and
			// WRAP_CONTENT passed to the constructor.
			param.width = (int)(300f*density);
			param.height =(int)(280f*density);

			mWebView.setLayoutParams(param);
			// onPageFinished runs for every load, including links and redirects, and adding a view
			// that already has a parent throws. The view is therefore added only the first time,
			// and later loads just reapply the layout params.
			if( mWebView.getParent() == null )
				relative.addView(mWebView);
			
			super.onPageFinished(view, url);
        }
    }
    
}
