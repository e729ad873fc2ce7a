/*
 * Maps each SKU to its Purchase. addPurchase keys a purchase by its getSku(), so a second purchase
 * with the same SKU replaces the first.
 */
package com.zalterel.android.game.omok.free.google.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the user owns (paid and not yet consumed), by SKU, as queryInventoryAsync found them.
 */
public class Inventory {
	Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	Inventory() {
	}

	public boolean hasPurchase(String sku) {
		return mPurchaseMap.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}

	void addPurchase(Purchase p) {
		mPurchaseMap.put(p.getSku(), p);
	}
}
