/*
 * Builds one list row in code. The row is a white box 102 scaled units high that holds a 100-high
 * horizontal row and then a 2-pixel gray separator. The row has a label that fills the free width
 * and a fixed-size orange-red reward text. create wraps the constructor and gives the row
 * list-item layout params.
 */
package com.igaworks.adpopcorn.activity.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.AdItem;
import com.igaworks.adpopcorn.cores.common.ScreenUtil;
import com.igaworks.adpopcorn.cores.model.OfferItem;

public class ItemRowView extends LinearLayout {

	public ItemRowView(Context context, OfferItem withItem, AdItem withAdItem){
		super(context);
		// The context is cast to Activity, so any other Context throws ClassCastException;
		// ScreenUtil is initialized here before its ratios are read.
		ScreenUtil.init((Activity)context);
		double dpw = ScreenUtil.getWidthRatio();
		double dph = ScreenUtil.getHeightRatio();
		
			LinearLayout itemLayout = new LinearLayout(context);
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(102 * dph));
			itemLayout.setGravity(Gravity.CENTER_VERTICAL);
			itemLayout.setOrientation(VERTICAL);		

			itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));

			itemLayout.setLayoutParams(itemParams);
			{
				LinearLayout rowLayout = new LinearLayout(context);
				LinearLayout.LayoutParams rowParams= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(100 * dph));
				rowLayout.setGravity(Gravity.CENTER_VERTICAL);
				rowLayout.setOrientation(HORIZONTAL);
				rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
	
				rowLayout.setLayoutParams(rowParams);
				rowLayout.setPadding((int)(26*dpw), 0, (int)(26*dpw), 0);
				{
					TextView itemTextView = new TextView(context);
					// Width 0 with weight 1 gives the label all the width left after the 142-wide
					// reward view and the 26-unit side paddings.
					LayoutParams textParams = new LayoutParams(0, LayoutParams.FILL_PARENT, 1.0f);
					itemTextView.setLayoutParams(textParams);
					itemTextView.setGravity(Gravity.CENTER_VERTICAL);
					// Ids 0 and 1 let the two text views be found on the row by id.
					itemTextView.setId(0);
					
					TextView rewardTextView = new TextView(context);
					rewardTextView.setLayoutParams(new LayoutParams((int)(142 * dpw), (int)(64 * dph)));
					rewardTextView.setTextColor(Color.parseColor("#ea3a08"));
					
					// Unit 0 means pixels, so the 26 is scaled by the height ratio.
					rewardTextView.setTextSize(0, (int)(26*dph));
					rewardTextView.setGravity(Gravity.CENTER);
					rewardTextView.setId(1);
					rowLayout.addView(itemTextView);
					rowLayout.addView(rewardTextView);
				}
				itemLayout.addView(rowLayout);
			
				ImageView separateImageView = new ImageView(context);
				separateImageView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 2));
				separateImageView.setBackgroundColor(Color.parseColor("#cdcdcd"));	
				itemLayout.addView(separateImageView);
			}
		addView(itemLayout);
	} 
	
	public static ItemRowView create(Context context, OfferItem withItem, AdItem adItem){
		ItemRowView v = new ItemRowView(context, withItem, adItem);
		// AbsListView.LayoutParams are the kind a ListView expects on its child views.
		v.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		return v;
	}
}
