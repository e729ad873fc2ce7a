/*
 * Stand-in for the IGAWorks Adpopcorn offerwall SDK (IgawAdpopcorn): no offers are ever
 * available, so opening the offerwall tells the user so.
 */
package com.igaworks.adpopcorn;

import android.content.Context;
import android.widget.Toast;

import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

public class IgawAdpopcorn {

	private static IAdPOPcornEventListener eventListener;

	public static void setEventListener(Context context, IAdPOPcornEventListener listener) {
		eventListener = listener;
	}

	public static void openOfferWall(Context context) {
		Toast.makeText(context, "지금은 참여할 수 있는 충전 광고가 없습니다.", Toast.LENGTH_SHORT).show();
	}
}
