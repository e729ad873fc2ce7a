/*
 * Shows a full-screen slide-to-unlock panel over the system lock screen, with a background image
 * downloaded for the screen's width bucket and two reward labels taken from the launching intent.
 * A touch that lands on the central handle arms a drag, and each move scrolls the handle under the
 * finger. Reaching the left target opens a confirmation dialog; reaching the right target finishes
 * at once. Every touch passes through onTouchEvent first and then a GestureDetector, whose onDown
 * rebuilds the hit rectangles and arms the drag. A shared-preferences flag records whether the
 * background loaded: the download task sets it, and every exit clears it.
 */
package com.brabelor.lockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterel.android.game.omok.free.R;
import com.brabelor.http.util.RedLog;

import java.io.InputStream;
import java.net.URL;

public class LockScreen extends Activity implements GestureDetector.OnGestureListener {
    
    /**
     * Screen width in pixels. Every size here scales from a 720-pixel-wide layout by width*n/720.
     */
    private int widthPixels;
    /**
     * Fixed y used to hit-test drags against the targets. For example, 720x1280 gives 1280-63 =
     * 1217, which falls inside the bottom 126-pixel band the targets cover.
     */
    private int yPixcels;
    private float xdensity;
    
    /**
     * Null until the first onDown while the slider is active, which rebuilds both of them.
     */
    Rect leftRect;
    Rect rightRect;
    ImageView mView1,mView2,mView3;
    
    /**
     * Half the width, used to keep the handle under the finger. With a width of 720 and the finger
     * at x=100, scrollTo(260,0) shifts the content left so its centre (360) appears at 100.
     */
    float _deltaX;
    private GestureDetector gestureScanner;
    
    private boolean isLoaded = false;
    /**
     * True while the slider is active. It becomes false once the left target is reached, so later
     * touches skip the slider logic while the dialog is up.
     */
    private boolean touchCheck = true;
    
    /**
     * Set only by onDown inside the centre handle; cleared by up, fling, tap or any non-move
     * event.
     */
    private boolean checkedDownArea = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Lets the window appear above the keyguard and keeps the display on while it is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.lockscreen);
        
        // Both point extras are compared with equals directly, so they must be present in the
        // intent.
        String imgUrl = getIntent().getStringExtra("com.brabelor.img_url");
        String goPoint = getIntent().getStringExtra("com.brabelor.go_point");
        String openPoint = getIntent().getStringExtra("com.brabelor.open_point");
        
        mView1 = (ImageView)findViewById(R.id.imageView1);
        mView2 = (ImageView)findViewById(R.id.imageView2);
        mView3 = (ImageView)findViewById(R.id.imageView3);
        
        // Alpha runs from 0 to 255, so 128 dims the two target icons until one of them is chosen.
        mView1.setAlpha(128);
        mView3.setAlpha(128);
        
         TextView mText1 = (TextView)findViewById(R.id.textView1);
        // "0" or an empty value shows " free"; any other value gets a plus sign, so "50" becomes
        // "+50".
        if(goPoint.equals("0")||goPoint.equals("")){
            mText1.setText(" free");
        }else{
            mText1.setText("+"+goPoint);
        }
        
        TextView mText3 = (TextView)findViewById(R.id.textView3);
       if(openPoint.equals("0")||openPoint.equals("")){
           mText3.setText(" free");
       }else{
           mText3.setText("+"+openPoint);
       }
       
     RedLog.e("DisplayMetrics: "+getResources().getDisplayMetrics().toString());
        xdensity = getResources().getDisplayMetrics().xdpi / 160f;
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        yPixcels = getResources().getDisplayMetrics().heightPixels - (widthPixels * 63 / 720);
        _deltaX = widthPixels * 0.5f;
        
        String DPI;
        
        // Picks the image folder from the width: 1080 maps to "800", 720 to "720", and 600 to
        // "480".
        if(widthPixels >= 800){
            DPI = "800";
        }else if(widthPixels >= 720){
            DPI = "720";
        }else{
            DPI = "480";
        }
        RedLog.d("widthPixels DPI: "+DPI);
        // An empty name skips the download, so the task never sets the loaded flag.
        if(!imgUrl.equals("")){
            String imgPath = "http://dev.lockads.example/test/"+DPI+"/"+imgUrl;
            RedLog.d("LockScreen imgPath"+imgPath);
            new DisplayImageFromURL((RelativeLayout)findViewById(R.id.allScreen)).execute(imgPath);
        }
        
        // Reads the flag written by an earlier run of the download task.
        isLoaded = ReadData();
        
        gestureScanner = new GestureDetector(this);
        
    }
    
    @Override
    public void onStart(){
        super.onStart();
        RedLog.d("onStart isLoaded: "+isLoaded);
        if(!isLoaded){
            onPause();
        }
    }
    
    @Override
    public void onRestart(){
        super.onRestart();
        RedLog.d("onRestart isLoaded: "+isLoaded);
        if(!isLoaded){
            onPause();
        }
      
    }
    
    @Override
    public void onStop(){
        super.onStop();
        RedLog.d("onStop isLoaded: "+isLoaded);
    }
    
    @Override
    public void onPause(){
        super.onPause();
        RedLog.d("onPause isLoaded: "+isLoaded);
    }
    
    @Override
    public void onResume(){
        super.onResume();
        RedLog.d("onResume isLoaded: "+isLoaded);
        if(!isLoaded){
            onPause();
        }
    }
    
    @Override
    public void onDestroy(){
        // Clears the flag and, on Android O or later, asks the system to dismiss the keyguard.
        SaveData(false);
        super.onDestroy();
    }
    
    /**
     * The empty body ignores the back key, so the screen is left only through the slider or the
     * dialog.
     */
    @Override
    public void onBackPressed(){
        
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event){
        
        RedLog.d("onTouchEvent X:" + event.getX() + " Y:" + event.getY());
        // Once the slider is inactive, events go only to the detector, whose onDown and onFling
        // skip their work in that state.
        if(!touchCheck){
            return gestureScanner.onTouchEvent(event);
        } else {
            // On ACTION_DOWN the flag is usually still false, so the else branch resets the handle
            // first; the detector's onDown then decides whether to arm the drag. ACTION_UP also
            // lands in the else branch.
            if(checkedDownArea && event.getAction() == MotionEvent.ACTION_MOVE){
                int eventX = (int)event.getX();
                
                int x = (int) ( _deltaX + (eventX * -1) );
                RedLog.d("onTouchEvent MotionEvent.ACTION_MOVE X:" + event.getX());
                mView2.scrollTo(x, 0);
               
                // Only eventX varies here, so during a drag just the horizontal position decides
                // which target is hit.
                if(leftRect.contains(eventX, yPixcels)){
                    touchCheck = false;
                    // 4 is View.INVISIBLE.
                    mView2.setVisibility(4);
                    mView1.setAlpha(255);
                    // The dialog is not cancelable. All three buttons clear the flag and finish,
                    // and only the positive one opens the link with ACTION_VIEW first.
                    new AlertDialog.Builder(this)
                    .setMessage("앱 설치화면으로 연결됩니다. 1시간 이내로 설치 및 실행을 하시면 적립금이 지급됩니다.(단, 이미 설치한 앱이거나 광고 물량이 조기 소진된 경우 적립이 불가능할 수 있습니다. 3G/4G 환경에서는 데이터통화료가 발생할 수 있습니다.")
                    .setTitle("[실행형]다음 마이피플").setCancelable(false)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                            Uri uri = Uri.parse("http://click.tiara.daum.net/queen/touch?te1=campaign&te2=PEBNN&te3=adpopcorn&te4=market&returl=market%3A%2F%2Fdetails%3Fid%3Dnet.daum.android.daum%26referrer%3Dte1%253Dcampaign%2526te2%253DPEBNN%2526te3%253Dadpopcorn%2526ruid%253Druid");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            dialog.dismiss();
                            SaveData(false);
                            finish();
                        }
                    }).setNeutralButton("취소", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                            dialog.dismiss();
                            SaveData(false);
                            finish();
                        }
                    }).setNegativeButton("그만보기", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                            dialog.dismiss();
                            SaveData(false);
                            finish();
                        }
                    }).show();
                }else if(rightRect.contains(eventX, yPixcels)){
                    // The right target finishes without asking.
                    mView2.setVisibility(4);
                    mView3.setAlpha(255);
                    SaveData(false);
                    finish();
                }
            }else{
                // not dragging from the center area: reset the slider
                checkedDownArea = false;
                mView2.setAlpha(255);
                mView2.scrollTo(0, 0);
            }
            return gestureScanner.onTouchEvent(event);
        }
    }
    
    @Override
    public boolean onDown(MotionEvent e){
        
        if(touchCheck){
            // The centre handle spans ±63/720 of the width around the middle and the bottom
            // 126/720 of the width. On 720x1280 that is left 297, right 423, top 1154, bottom
            // 1280.
            int left = (widthPixels / 2) - (widthPixels * 63 / 720);
            int right = (widthPixels / 2) + (widthPixels * 63 / 720);
            int top = getResources().getDisplayMetrics().heightPixels - (widthPixels * 126 / 720);
            int bottom = getResources().getDisplayMetrics().heightPixels;
            Rect centerRect = new Rect(left, top, right, bottom);
            
		// Because the factor is zero, xpixels is 0. On a 720-wide screen this puts leftRect at
		// 0..126 and rightRect at 594..720.
		int xpixels = (int)((0) * xdensity * 10);
		left = xpixels;
		right = left + (widthPixels * 126 / 720);
		leftRect = new Rect(left, top, right, bottom);
		
		left = widthPixels - (widthPixels * 126 / 720) - xpixels;
		right = widthPixels - xpixels;
		rightRect = new Rect(left, top, right, bottom);
		
		RedLog.e("centerRect left:"+centerRect.left+" centerRect right:"+centerRect.right);
		RedLog.e("centerRect top:"+centerRect.top+" centerRect bottom:"+centerRect.bottom);
		int x = (int)e.getX();
		int y = (int)e.getY();
		
		RedLog.e("onDown x:"+x+" onDown y:"+y);
		
		// Only a press inside the handle arms the drag and dims the handle.
		if(centerRect.contains(x, y)){
			mView2.setAlpha(128);
			RedLog.e("centerRect contains>>>>>>>>>>>>>>>>>>>>>>>>>");
			checkedDownArea = true;
		}
        }
		// Returning true makes the detector keep tracking the gesture, so later moves, flings and
		// taps reach it.
		return true;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
        RedLog.d("onFling 1X:" + e1.getX() + " 1Y:" + e1.getY() + " 2X:" + e2.getX() + " 2Y:" + e2.getY() + " velocityX:" + velocityX + " velocityY:" + velocityY);
        // A fling releases the handle back to centre while the slider is active.
        if(touchCheck){
            checkedDownArea = false;
            mView2.setAlpha(255);
            mView2.scrollTo(0, 0);
        }
        return true;
    }
    
    @Override
    public void onLongPress(MotionEvent e){
        RedLog.d("onLongPress X:" + e.getX() + " Y:" + e.getY());
        if(!touchCheck){
            
        }
    }
    
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY){
        
        RedLog.d("onScroll 1X:" + e1.getX() + " 1Y:" + e1.getY() + " 2X:" + e2.getX() + " 2Y:" + e2.getY() + " distanceX:" + distanceX + " distanceY:" + distanceY);
        
        return true;
    }
    
    @Override
    public void onShowPress(MotionEvent e){
    }
    
    @Override
    public boolean onSingleTapUp(MotionEvent e){
        RedLog.d("onSingleTapUp X:" + e.getX() + " Y:" + e.getY());
        // A tap without a drag returns the handle to its resting state.
        checkedDownArea = false;
        mView2.setAlpha(255);
        mView2.scrollTo(0, 0);
        return true;
    }
    
    /**
     * The parameter shadows the field, so only the stored preference changes. commit writes
     * synchronously, and false here also triggers the keyguard dismissal.
     */
    private void SaveData(boolean isLoaded) {
        SharedPreferences prefs = getSharedPreferences("LoadImg", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isLoaded", isLoaded);
        editor.commit();
        // The system lock is dismissed once, asking for the user's credentials when it is secure,
        // and never disabled.
        if(!isLoaded && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).requestDismissKeyguard(this, null);
        }
    }

    /**
     * Returns false when the key was never written.
     */
    private boolean ReadData() {
        SharedPreferences prefs = getSharedPreferences("LoadImg", 0);
        boolean b = prefs.getBoolean("isLoaded", false);
        return b;
    }
    
    //background image get thread inner class
    private class DisplayImageFromURL extends AsyncTask<String, Void, Bitmap>{
        RelativeLayout bgLayout;
        
        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }
        
        public DisplayImageFromURL(RelativeLayout bgLayout){
            this.bgLayout = bgLayout;
        }
        
        /**
         * Any failure is logged and yields null.
         */
        protected Bitmap doInBackground(String ... urls){
            
            String urldisplay = urls[0];
            Bitmap mBitmap = null;
            try{
                InputStream in = new URL(urldisplay).openStream();
                mBitmap = BitmapFactory.decodeStream(in);
            }catch(Exception e){
                RedLog.e("DisplayImageFromURL Error: "+e.getMessage());
                e.printStackTrace();
            }
            
            return mBitmap;
        }
        
        /**
         * Runs on the UI thread after the download, installs the bitmap as the layout background,
         * then marks the flag as loaded.
         */
        protected void onPostExecute(Bitmap result){
            BitmapDrawable background = new BitmapDrawable(result);
            bgLayout.setBackgroundDrawable(background);
            SaveData(true);
        }
    }
}
