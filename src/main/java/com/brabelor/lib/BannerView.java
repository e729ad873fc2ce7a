/*
 * Fetches and shows a banner ad in an image view. init gets the shared image loader and the
 * physical screen size, and requestApi sends a GET to the get_content endpoint. mListener then
 * sizes the view from the reply, loads img_url, reports the open to BrabelorSession and wires taps
 * to the landing URL. init must be called before a reply arrives, because the reply handler uses
 * mImageLoader and mWidth. Failed requests reach mErrListener, which does nothing, so the view
 * stays as it was.
 */
package com.brabelor.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brabelor.http.CSyncApi;
import com.brabelor.http.HttpManager;
import com.brabelor.http.VolleySingleton;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class BannerView extends NetworkImageView {    
	private static final int DEFAULT_HEIGHT_DP = 50;
    private Context mContext;
    private ImageLoader mImageLoader;
    private int mWidth = 0;
    private int mHeight = 0;

	public BannerView(Context context) {
		super(context);
        mContext = context;
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
        mContext = context;
	}
    
    public void init(){
        mImageLoader = VolleySingleton.getInstance(mContext).getImageLoader();
        setVisibility(View.VISIBLE);  
        
        // Fills mWidth and mHeight; both stay 0 if the context is not an Activity or the lookup
        // throws.
        getScreenSize();
        
        // FIT_XY stretches the image to fill the view, and setBannerSize gives the view the
        // banner's aspect ratio.
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void requestApi(int adType, String partner_id, String cust_id, String advertising_id, boolean isTest){
		try {
            // Any exception, including one from encrypting cust_id, is caught below and printed,
            // and then no request is sent.
            String custIdEnc = AES_Util.encrypt(cust_id);

            // Only cust_id is encrypted; partner_id, advertising_id and adType are joined into the
            // query string as given.
            String api_url = (isTest? CSyncApi.API_HOST_DEV : CSyncApi.API_HOST) 
                             +CSyncApi.API_MAP.get(CSyncApi.API_GET_CONTENT)
                             +"?partner_id="+partner_id+"&cust_id="+custIdEnc+"&os=android&android_ad_id="+advertising_id
                             +"&ad_type="+adType;

            HttpManager mHttpManager = new HttpManager(mContext);
            mHttpManager.requestHttpGet(api_url, null, mListener, mErrListener, CSyncApi.API_GET_CONTENT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void setBannerImage(String imgUrl){
        setImageUrl(imgUrl, mImageLoader);
    }
    
    /**
     * Requires the view to already have layout params, from a parent layout or set directly, since
     * lp is modified in place.
     */
    public void setBannerSize(boolean useDefaultHeight, int width, int height){
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = getLayoutParams();

        // With a screen 1080 px wide and a reply of width 320 and height 50, the height becomes
        // 1080*50/320 = 168 px after integer division. A width of 0 throws ArithmeticException,
        // which mListener catches. The default branch converts 50 dp to pixels, for example 100 px
        // at density 2.
        if(useDefaultHeight){
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , DEFAULT_HEIGHT_DP, metrics);
        }else{
            // scale the banner height to the screen width
            lp.height = mWidth*height/width;
        }
        
        setLayoutParams(lp);
    }
    
    private void getScreenSize(){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        
        try{
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            // API 17 and later provide getRealMetrics. Older versions reach getRawWidth and
            // getRawHeight through reflection. Both give the full display size rather than the app
            // window's size.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                display.getRealMetrics(displaymetrics);
                
                mWidth = displaymetrics.widthPixels;
                mHeight = displaymetrics.heightPixels;
            } else {
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                Method mGetRawH = Display.class.getMethod("getRawHeight");

                mWidth = (Integer) mGetRawW.invoke(display);
                mHeight = (Integer) mGetRawH.invoke(display);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    private void clickBanner(String linkUrl){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkUrl));
        // Failures such as no app handling the URL are caught and printed, so a tap never crashes
        // the host app.
        try{
            mContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

	private Response.Listener<JSONObject> mListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(final JSONObject response) {
            // A reply without img_url is logged and leaves the view unchanged, with no click
            // handler set.
            if(TextUtils.isEmpty(response.optString("img_url"))){
                Log.e("adsync", "Error : No add_img url found");
            }else{
                try{
                    // A missing or non-numeric width or height throws here. The catch keeps the
                    // current size, and the image is still loaded below.
                    int width = Integer.parseInt(response.optString("width"));
                    int height = Integer.parseInt(response.optString("height"));

                    setBannerSize(false,width,height);
                }catch(Exception e){
                    e.printStackTrace();
                }

                setBannerImage(response.optString("img_url"));

                final String openUrl = response.optString("open_no");
                final String adNo = response.optString("ad_no");

                // openUrl holds the open_no value. It is passed with ad_no to openBanner now and
                // to clickBanner on each tap.
                BrabelorSession.openBanner(openUrl, adNo);

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // landing_url is read from the captured reply each time the view is
                        // tapped.
                        clickBanner(response.optString("landing_url"));
                        BrabelorSession.clickBanner(openUrl, adNo);
                    }
                });
            }
        }
     };

     private Response.ErrorListener mErrListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
     };
}
