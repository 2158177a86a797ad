package com.cyreria.cyreria;

/**
 * A class to hold configuration properties for the whole app.
 */
public class AppConfig {

    /**
     * A flag to indicate that whether the app runs on testing server
     */
    public static boolean TESTING = false;

    /**
     * Width-to-height ratios as bare floats; they are never used in this file.
     */
    public static final float POSTER_RATIO = 0.70694447f;
    public static final float THUMBNAIL_RATIO = 0.6809211f;

    private static final String URL_ROOT_TEST = "https://test.service.example/api";
    private static final String URL_ROOT = "https://service.example/api";

    private static final String URL_DESKTOP_TEST = "https://test.service.example";
    private static final String URL_DESKTOP = "https://service.example";
    public static final String URL_FACEBOOK = "https://facebook.com";

    public static final String URL_TUTORIAL_VIDEO = "https://service.example/video/android/android.m3u8";

    /**
     * URL for Poster to be shared
     * the placeholder will be replaced by the poster id
     */
    public static final String POSTER_SHARE_URL = getDesktopUrl() + "/poster/%1$s";

    /**
     * The Facebook url for app
     */
    public static final String FACEBOOK_URL = "https://www.facebook.com/ExamplePage/?fref=ts";

    /**
     * The Google play url for the app
     * the placeholder will be replaced by the package name of the app
     */
    public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=%1$s";

    /**
     * In milliseconds, so 30000 is 30 s. It is the initial Volley timeout for every request queued
     * through AppController.
     */
    public static final int REQUEST_TIMEOUT = 30000;

    /**
     * Location refresh constants
     */
    public static final int LOCATION_REFRESH_MILLIS = 300000;
    public static final int LOCATION_REFRESH_DISTANCE = 1000;
    public static final int WALL_REFRESH_MILLIS = 300000;

    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, one day. The product stays within int range, but about 25
     * days or more would overflow int.
     */
    public static final int PROLONGED_MILLS = 24 * 3600 * 1000;

    /**
     * TESTING is mutable, so each call returns the root that matches its value at call time.
     */
    public static String getApiUrl() {
        if (System.getProperty("cyreria.server") != null) return System.getProperty("cyreria.server") + "/api";
        return TESTING ? URL_ROOT_TEST : URL_ROOT;
    }

    /**
     * Also read when POSTER_SHARE_URL is built at class load, so that URL keeps the TESTING value
     * of that moment.
     */
    public static String getDesktopUrl(){
        if (System.getProperty("cyreria.server") != null) return System.getProperty("cyreria.server");
        return TESTING ? URL_DESKTOP_TEST : URL_DESKTOP;
    }
}
