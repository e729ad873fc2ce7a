/*
 * Builds a dimmed dialog with a title header above a list of items, styled in the current
 * AdPOPcorn theme color. onCreate first runs initDrawables, which picks the color, reads the
 * screen ratios and creates the rounded backgrounds and the press selector. Only then does it
 * build the view tree, because buildLayout sizes every view by those ratios and uses those
 * drawables. Rows come from ItemListAdapter over the given items, and clicks go straight to the
 * listener passed to the constructor.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.ScreenUtil;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

import java.util.ArrayList;

public class ItemListDialog extends Dialog{
	
	private Context context;
	private String title;
	private ArrayList items;
	private AdapterView.OnItemClickListener itemClickListener;
	private StateListDrawable selectorDrawable;
	private GradientDrawable pressedBackground, headerBackground, listBackground, itemBackground;
	private int themeColor;
	double dpw;
	double dph;
	boolean autoClose = false;
	
	
	public ItemListDialog(Context context, int theme, String title, ArrayList items, boolean autoClose, AdapterView.OnItemClickListener listener) {
		super(context, theme);
		
		// Window attributes are set in the constructor, before any content exists; FLAG_DIM_BEHIND
		// with a dimAmount of 0.5 dims whatever lies behind the dialog to half.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.5f;
        getWindow().setAttributes(lpWindow);
        
		this.context = context;
		this.items = items;
		this.title = title;
		this.itemClickListener = listener;
		this.autoClose = autoClose;
		
		
	}
	
	// 현제 테마에 맞게 선택자 색과 헤더 배경색을 결정하고 색과 모서리 라운드방식을 결정한 배경 모양객체를 준비한다.
	// 저 배경모양 객체는 선택자 객체에 넣고 buildLayout()에서 배경으로 지정한다.
	private void initDrawables(){
		
		// A non-default styler theme color wins; otherwise a fixed ARGB value is used for both the
		// header and the pressed rows.
		if(AdPOPcornStyler.themeStyle.themeColor != AdPOPcornStyler.themeStyle.DEFAULT_THEME)
			themeColor = AdPOPcornStyler.themeStyle.themeColor;
		else{
			themeColor = -10895239;
		}
 
		//픽셀 비율 지정
		dpw = ScreenUtil.getWidthRatio();
		dph = ScreenUtil.getHeightRatio();
		
		// The corner radius scales with the width ratio, e.g. a ratio of 1.5 gives 18 pixels.
		int radius = (int) (12 * dpw);
		headerBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{themeColor, themeColor});
		headerBackground.setShape(GradientDrawable.RECTANGLE);
		// Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so the header
		// rounds only its top corners and the list below rounds only its bottom ones, making one
		// rounded card.
		headerBackground.setCornerRadii(new float[]{radius,radius,radius,radius,0,0,0,0});
		headerBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		listBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.WHITE});
		listBackground.setShape(GradientDrawable.RECTANGLE);
		listBackground.setCornerRadii(new float[]{0,0,0,0,radius, radius, radius, radius});
		listBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		
		itemBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.WHITE});
		itemBackground.setShape(GradientDrawable.RECTANGLE);
		itemBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		

		
		
		
		pressedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{themeColor, themeColor});
		pressedBackground.setShape(GradientDrawable.RECTANGLE);
		pressedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		


		// A StateListDrawable uses the first state that matches, so the pressed entry must be
		// added before the WILD_CARD entry, which matches every state.
		selectorDrawable = new StateListDrawable();
		selectorDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedBackground);
		selectorDrawable.addState(StateSet.WILD_CARD, itemBackground);
		
		
	}
	
	// 텍스트 설정관련 Helper 메소드
    final void styleText(TextView textView, String str, int text_sizeSP, int maxWidth, int color, Typeface typeface, int style, boolean isWithBold, TextUtils.TruncateAt truncateAt, boolean withLine){
    	textView.setText(str);
    	// Unit 0 is pixels, so the size is scaled by hand, e.g. 34 at a height ratio of 1.5 gives
    	// 51 pixels.
    	textView.setTextSize(0, (int)(text_sizeSP * dph));
    	// A maxWidth of 0 means no limit is set.
    	if(maxWidth != 0)
    		textView.setMaxWidth(maxWidth);
    	textView.setTextColor(color);
    	if(typeface == null)
    		textView.setTypeface(Typeface.DEFAULT, style);
    	else
    		textView.setTypeface(typeface, style);
    	textView.setEllipsize(truncateAt);
    	// withLine adds fake-bold painting on top of the chosen typeface style.
    	if(withLine)
    		textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG); //굵은 글씨를 위해서 추가
    	
    } 
    
    // 최종 레이아웃 반환
    private View buildLayout(){
    	//이 레이아웃은 모든 뷰들을 감싸고 화면의 중앙에 위치시킨다.
		LinearLayout wrapper = new LinearLayout(context);
		wrapper.setOrientation(LinearLayout.VERTICAL);
		// The wrapper is 658 scaled units wide, and its 640-wide children are centered inside it.
		wrapper.setLayoutParams(new AbsListView.LayoutParams((int)(658 * dpw), LinearLayout.LayoutParams.WRAP_CONTENT));
		wrapper.setGravity(Gravity.CENTER);
		{
			//테마컬러와 같은 색의 배경을 가진 헤드부분.
			TextView headerTitle = new TextView(context);
			headerTitle.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * dpw), (int)(90 * dph)));
			headerTitle.setBackgroundDrawable(headerBackground);
			headerTitle.setGravity(Gravity.CENTER);
			styleText(headerTitle, title, 34, 0, Color.parseColor("#ffffff"), null, Typeface.NORMAL, true, TextUtils.TruncateAt.END, true);
			wrapper.addView(headerTitle);
		}
		{
			// 리스트 위쪽을 따라가는 1픽셀 라인 추가해주고 연회색으로.
			ImageView separateImageView = new ImageView(context);
			// The separator is 1 pixel high at every screen size, unlike the scaled widths.
			separateImageView.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * dpw), 1));
			separateImageView.setBackgroundColor(Color.parseColor("#cdcdcd"));	
			wrapper.addView(separateImageView);			
		}
		{
			ListView list = new ListView(context);
			list.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * dpw), LinearLayout.LayoutParams.WRAP_CONTENT));

			ItemListAdapter adapter = new ItemListAdapter(this, context, items);
			list.setAdapter(adapter);
			list.setDivider(new ColorDrawable(Color.rgb(205, 205, 205)));
			list.setDividerHeight(1);
			list.setBackgroundDrawable(listBackground);
			list.setSelector(selectorDrawable);
			// The runnable is posted to the list's message queue, so it runs on the UI thread
			// after this method has returned.
			list.post(new ListResizeRunnable(this, list));
			list.setOnItemClickListener(itemClickListener);
			wrapper.addView(list);
		}
    	return wrapper;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		initDrawables();
		setContentView(buildLayout());
	}
}
