/*
 * Holds fixed text values in one place: two nested groups of menu labels and three top-level
 * strings, all static final so they are read without creating any instance.
 */
package com.melnenix.vidursutra.utils;

public class Constants {

  /**
   * Each constant's value is display text that can differ from its name, as SPONSER holds
   * "Sponsor".
   */
  public static final class DrawerMenuItem {
    public static final String HOME = "Home Screen";
    public static final String DAILY_QUOTES = "Daily Sutra";
    public static final String ALL_QUOTES = "All Sutra";
    public static final String FAVORITE_QUOTE = "Favorite Sutra";

    public static final String RATE_ME = "Rate Me";
    public static final String GOOGLE_PLUS = "Google Plus";
    public static final String FACEBOOK = "Facebook";
    public static final String SPONSER = "Sponsor";
    public static final String SHARE_ME = "Share Me";
    public static final String WEB_SITE = "Visit our Web";

  }

  public static final class LoginUserMenuItem {
    public static final String MORE_FREE_APPS = "More Free Apps";
    public static final String ABOUT_SWAMI = "About App";
    public static final String SETTING = "Settings";
  }

  public static final String Home_QUOTE_SCREEN = "Vidur";
  /**
   * Its value matches the name of the bookmark field in Quote.
   */
  public static final String IS_BOOKMARK_SCREEN = "isBookmark";
  public static final String FOLDER_NAME = "vidursutra";
}
