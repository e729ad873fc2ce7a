/*
 * Makes a ListView exactly as tall as its rows plus the dividers between them, so the list has no
 * need to scroll on its own.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Run after the list is laid out: sets its height to that of all its rows and dividers.
 */
public class ListResizeRunnable implements Runnable {
	private ListView list;

	public ListResizeRunnable(ItemListDialog dialog, ListView list) {
		this.list = list;
	}

	public void run() {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		// Each row is built fresh (no convertView) and measured at the list's exact width with
		// unbounded height, so wrapped text counts in full.
		for (int n = 0; n < adapter.getCount(); n++) {
			View row = adapter.getView(n, null, list);
			row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams lp = list.getLayoutParams();
		// Dividers sit only between rows: three rows of 40 px with a 2 px divider give 120 + 2*2 =
		// 124. The max keeps an empty list at 0 instead of a negative divider count.
		lp.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.setLayoutParams(lp);
	}
}
