/*
 * Adapter that shows each element of a raw list as one text row and reuses a recycled row when the
 * list view offers one. Styling is left to the owning ItemListDialog, so the rows match the
 * dialog's other text.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.item.ItemRowView;

import java.util.ArrayList;

/**
 * One ItemRowView per item; the item's text goes in the row's text view (child id 0), styled by the
 * dialog.
 */
public class ItemListAdapter extends BaseAdapter {
	private ItemListDialog dialog;
	private Context context;
	/**
	 * Raw list whose elements are shown through String.valueOf, so any object works and a null
	 * element shows as "null".
	 */
	private ArrayList items;

	public ItemListAdapter(ItemListDialog dialog, Context context, ArrayList items) {
		this.dialog = dialog;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id no longer points to the same item once the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; a new row is expected to hold its text view under id 0.
		View row = convertView != null ? convertView : ItemRowView.create(context, null, null);
		TextView itemText = (TextView) row.findViewById(0);
		// Every call sets the text again, so a recycled row never keeps the previous item's text;
		// the colour is #333333, the style NORMAL, and overflow is cut at the end.
		dialog.styleText(itemText, String.valueOf(items.get(position)), 28, 0, Color.parseColor("#333333"), null, Typeface.NORMAL, false, TextUtils.TruncateAt.END, false);
		return row;
	}
}
