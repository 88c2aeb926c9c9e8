/*
 * Holds fixed strings: a folder name, a home screen title, a bookmark screen value, and labels for
 * two menus grouped in nested classes.
 */
package com.melnenix.prernanapushp.utils;

public class Constants {
    public static  final String FOLDER_NAME ="prernanapushp";
    public static final String Home_QUOTE_SCREEN = "Prerna Na Puspo";
    public static final String IS_BOOKMARK_SCREEN = "isBookmark";
	/**
	 * The nested class only groups names, so callers write Constants.LoginUserMenuItem.SETTING; it
	 * holds no state.
	 */
	public static final class LoginUserMenuItem {
		public static final String	SETTING					= "Settings";
		public static final String	MORE_FREE_APPS			= "More Free Apps";
	}
	/**
	 * Thirteen drawer labels. Code that matches items by title text must use these exact strings,
	 * since each value is the visible text itself.
	 */
	public static final class DrawerMenuItem {
		public static final String	HOME					= "Home Screen";
		public static  final String ALL_QUOTES				= "All Puspo";
	    public static final String DAILY_QUOTES 			= "Daily Puspo";
		public static final String FAVORITE_QUOTE			= "Favorite Puspo";
		public static final String FAVORITE_ANTAR_QUOTE			= "Favorite Udgar";
		public static final String ANTAR_UDGAR 				= "Antar Na Udgar";
		public static final String RATE_ME					= "Rate Me";
		public static final String SPONSER					= "Sponsor";
		public static final String ABOUT					= "About App";
		public static final String SHARE_ME					= "Share Me";
		public static final String FACEBOOK					= "Facebook";
		public static final String WEB_SITE					= "Visit our Web";
		public static final String GOOGLE_PLUS					= "Google Plus";
	}
}
