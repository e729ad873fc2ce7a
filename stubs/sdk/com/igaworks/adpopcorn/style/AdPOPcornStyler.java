/*
 * Stand-in for the IGAWorks Adpopcorn SDK's styler: the offerwall title the game sets and the
 * theme colour the in-tree ItemListDialog reads (the default theme unless someone sets one).
 */
package com.igaworks.adpopcorn.style;

public class AdPOPcornStyler {

	public static class offerwall {
		public static String Title;
	}

	public static class themeStyle {
		public static final int DEFAULT_THEME = 0;
		public static int themeColor = DEFAULT_THEME;
	}
}
