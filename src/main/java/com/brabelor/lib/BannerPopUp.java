/*
 * Shows a full-screen white popup built in code, with a progress spinner, one banner image and a
 * close button, driven by the com.brabelor-prefixed intent extras img_url, landing_url, open_no
 * and ad_no. Showing the image reports an open to BrabelorSession. Tapping the image opens the
 * landing URL and reports a click. Destroying the activity, however it ends, calls
 * BrabelorSession.closeBannerPopup.
 */
package com.brabelor.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brabelor.http.VolleySingleton;

public class BannerPopUp extends Activity {
    private ImageLoader mImageLoader;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView in initLayout, because window features cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    
        mImageLoader = VolleySingleton.getInstance(this).getImageLoader();
        Log.d("adsync", "BannerPopUp CReate!");
        
        initLayout();
    }

    @Override
    protected void onDestroy() {
        // Runs on every path that destroys the activity, including the close button's finish and
        // the back key.
        BrabelorSession.closeBannerPopup();
        super.onDestroy();
    }
    
    private void initLayout(){
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        ProgressBar pb = new ProgressBar(this);
        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
            , ViewGroup.LayoutParams.WRAP_CONTENT);
        lpProgress.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        pb.setLayoutParams(lpProgress);
        
        String imgUrl = getIntent().getStringExtra("com.brabelor.img_url");
        final String linkUrl = getIntent().getStringExtra("com.brabelor.landing_url");
        final String openNo = getIntent().getStringExtra("com.brabelor.open_no");
        final String adNo = getIntent().getStringExtra("com.brabelor.ad_no");

        NetworkImageView bannerView = new NetworkImageView(this);  
        bannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // With an empty or missing image URL, nothing is loaded and no open is reported, leaving
        // only the spinner and the close button.
        if(!TextUtils.isEmpty(imgUrl)){
            bannerView.setImageUrl(imgUrl, mImageLoader);

            BrabelorSession.openBanner(openNo, adNo);
        }

        // The click handler is attached only when a landing URL exists. It opens the URL first and
        // then reports the click with the open and ad numbers captured from the intent.
        if(!TextUtils.isEmpty(linkUrl)){
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBanner(linkUrl);
                    BrabelorSession.clickBanner(openNo, adNo);
                }
            });
        }

        ImageButton btnClose = new ImageButton(this);
        btnClose.setBackgroundResource(0);
        btnClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);

        RelativeLayout.LayoutParams lpButton = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
            , ViewGroup.LayoutParams.WRAP_CONTENT);
        // A value of 0 leaves the centering rule off, so the button sits at the top-right corner
        // through ALIGN_PARENT_RIGHT alone.
        lpButton.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        lpButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        btnClose.setLayoutParams(lpButton);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Children are drawn in the order added, so the banner is drawn above the progress bar and
        // the close button above both. The banner has no layout params, so RelativeLayout's
        // defaults apply to it.
        relativeLayout.addView(pb);
        relativeLayout.addView(bannerView);
        relativeLayout.addView(btnClose);
        
        setContentView(relativeLayout);
    }
    
    private void clickBanner(String linkUrl){
        // The landing URL is handed to whatever app handles ACTION_VIEW for it, typically a
        // browser.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkUrl));
        startActivity(intent);
    }
}
