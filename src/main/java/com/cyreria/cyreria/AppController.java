/*
 * Extends the Android Application and, in onCreate, stores itself in a static field before setting
 * up analytics, crash reporting, time zone data, the ORM, the Facebook SDK and a network broadcast
 * receiver. The other static helpers all reach the app through that field, so calling any of them
 * before onCreate has run throws a NullPointerException. Requests go through one lazily built
 * Volley queue with a 30-second timeout. Settings are strings kept in named private
 * SharedPreferences files.
 */
package com.cyreria.cyreria;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orm.SugarContext;
import com.cyreria.cyreria.activity.ServerErrorActivity;
import com.cyreria.cyreria.util.AppNetworkManager;

import io.fabric.sdk.android.Fabric;

import net.danlew.android.joda.JodaTimeAndroid;

public class AppController extends Application {

	private GoogleAnalytics mGoogleAnalytics;
	private FirebaseAnalytics mFirebaseAnalytics;
	private Tracker mTracker;

	private static RequestQueue requestQueue;

	private static AppController instance;

	public static AppController getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		// Set first, ahead of super.onCreate and the library setup, so that every later static
		// helper finds a non-null instance.
		instance = this;
		mGoogleAnalytics = GoogleAnalytics.getInstance(this);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		super.onCreate();

        Fabric.with(this, new Crashlytics());
        JodaTimeAndroid.init(this);
		SugarContext.init(this);
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);

        AppNetworkManager.registerBroadcastReceiver(this);

    }

	/**
	 * The queue is built on the first call, using the stored instance as its Context, and the same
	 * queue is returned after that.
	 */
	public static RequestQueue getRequestQueue() {
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(instance);
		return requestQueue;
	}

    public static void addToRequestQueue(Request req) {
        // Replaces any retry policy the request already had: a 30000 ms timeout from
        // AppConfig.REQUEST_TIMEOUT, with Volley's default retry count and backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(AppConfig.REQUEST_TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);

		Log.e("REQUEST", req.getUrl());

	}

    /**
     * configName picks the preference file and name picks the key. apply updates memory at once
     * and writes to disk later, so an immediate getConfig already sees the new value.
     */
    public static void setConfig(String configName, String name, String value){
    	SharedPreferences config = instance.getSharedPreferences(configName, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = config.edit();
    	editor.putString(name, value);
    	editor.apply();
    }
    
    /**
     * Returns null when the key has never been set or has been removed.
     */
    public static String getConfig(String configName, String name){
    	SharedPreferences config = instance.getSharedPreferences(configName, Context.MODE_PRIVATE);
		return config.getString(name,null);
    }

    public static void removeConfig(String configName, String name){
    	SharedPreferences config = instance.getSharedPreferences(configName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		editor.remove(name);
		editor.apply();
    }

    /**
     * NoConnectionError is dropped silently and TimeoutError shows a short toast. Any other
     * exception, including other Volley errors, is rethrown wrapped in a RuntimeException, so
     * callers must expect that throw.
     */
    public static void handleRequestError(Exception e) {
        if (e instanceof NoConnectionError) {

        } else if (e instanceof TimeoutError) {
            Toast.makeText(AppController.getInstance(), R.string.connection_timed_out, Toast.LENGTH_SHORT).show();
        } else {
            throw new RuntimeException(e);
        }
    }


    /**
     * Shows an error answer that is not JSON, such as an HTML error page, in ServerErrorActivity.
     */
    public static void showServerError(String html) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        instance.startActivity(new Intent(instance, ServerErrorActivity.class).putExtra("html", html).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

	/**
	 * synchronized so that callers on different threads share one Tracker, built once from
	 * R.xml.global_tracker.
	 */
	public synchronized Tracker getAnalyticsTracker() {
		if (mTracker == null) {
			mTracker = mGoogleAnalytics.newTracker(R.xml.global_tracker);
		}
		return mTracker;
	}

	/**
	 * Goes through getInstance, so it returns null fields or throws if called before onCreate.
	 */
	public static FirebaseAnalytics getFirebaseAnalytics() {
		return getInstance().mFirebaseAnalytics;
	}
}
