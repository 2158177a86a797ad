/*
 * Records user events, namely Facebook login, searches and poster clicks, to one of two analytics
 * back ends. Every public method branches on AppConfig.TESTING. When it is true, the method logs a
 * Firebase event named "ga_event" whose bundle carries category, action and label strings.
 * Otherwise it sends a Universal Analytics event with the same three values through the tracker
 * held by AppController, and also writes a log line. The nested Key, Category and Action classes
 * hold the fixed strings that both paths share.
 */
package com.cyreria.cyreria.util;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.AppController;

public class GoogleAnalyticsHelper {

    public static void addFacebookSignInEvent(String firstName, String lastName) {
        if (AppConfig.TESTING) {
            final Bundle params = new Bundle();
            params.putString(Key.CATEGORY, Category.GENERAL);
            params.putString(Key.ACTION, Action.FACEBOOK_LOGIN);
            // The label is the first and last name joined by a space; by Java string
            // concatenation, a null part appears as the text "null".
            params.putString(Key.LABEL, firstName + " " + lastName);

            AppController.getFirebaseAnalytics().logEvent(Key.GA_EVENT, params);
        } else {
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory(Category.GENERAL)
                    .setAction(Action.FACEBOOK_LOGIN)
                    .setLabel(firstName + " " + lastName)
                    .build());
            Log.e("FACEBOOK LOGIN", firstName+", "+lastName);
        }
    }

    public static void addAddSearchKeyword(String searchKeyword) {
        if (AppConfig.TESTING) {
            final Bundle params = new Bundle();
            params.putString(Key.CATEGORY, Category.SEARCH);
            params.putString(Key.ACTION, Action.SEARCH);
            params.putString(Key.LABEL, searchKeyword);

            AppController.getFirebaseAnalytics().logEvent(Key.GA_EVENT, params);
        } else {
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory(Category.SEARCH)
                    .setAction(Action.SEARCH)
                    .setLabel(searchKeyword)
                    .build());
            Log.e("SEARCH KEYWORD", searchKeyword);
        }
    }

    public static void addAddSearchKeywordByCity(String cityName, String searchKeyword) {
        if (AppConfig.TESTING) {
            final Bundle params = new Bundle();
            params.putString(Key.CATEGORY, Category.SEARCH);
            // The city variants put the city name in the action slot instead of a fixed action, so
            // the event reads as category Search, action city name, label keyword.
            params.putString(Key.ACTION, cityName);
            params.putString(Key.LABEL, searchKeyword);

            AppController.getFirebaseAnalytics().logEvent(Key.GA_EVENT, params);
        } else {
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory(Category.SEARCH)
                    .setAction(cityName)
                    .setLabel(searchKeyword)
                    .build());
            Log.e("SEARCH KEYWORD", searchKeyword+" - "+cityName);
        }
    }

    public static void addPosterClick(String posterId) {
        if (AppConfig.TESTING) {
            final Bundle params = new Bundle();
            params.putString(Key.CATEGORY, Category.POSTER_CLICK);
            params.putString(Key.ACTION, Action.POSTER_CLICK);
            params.putString(Key.LABEL, posterId);

            AppController.getFirebaseAnalytics().logEvent(Key.GA_EVENT, params);
        } else {
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory(Category.POSTER_CLICK)
                    .setAction(Action.POSTER_CLICK)
                    .setLabel(posterId)
                    .build());
            Log.e("POSTER CLICK", posterId);
        }
    }

    public static void addPosterClickInCity(String cityName, String posterId) {
        if (AppConfig.TESTING) {
            final Bundle params = new Bundle();
            params.putString(Key.CATEGORY, Category.POSTER_CLICK_IN_CITY);
            // Here the category is "Poster Click in City" and the city name again fills the action
            // slot, with the poster id as the label.
            params.putString(Key.ACTION, cityName);
            params.putString(Key.LABEL, posterId);

            AppController.getFirebaseAnalytics().logEvent(Key.GA_EVENT, params);
        } else {
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory(Category.POSTER_CLICK_IN_CITY)
                    .setAction(cityName)
                    .setLabel(posterId)
                    .build());
            Log.e("POSTER CLICK", posterId+" - "+cityName);
        }
    }

    private static Tracker getTracker() {
        // Looked up from the AppController singleton on every call, so the tracker's setup lives
        // there.
        return AppController.getInstance().getAnalyticsTracker();
    }

    /**
     * Parameter names for the Firebase bundle plus the Firebase event name; the Universal
     * Analytics path uses builder setters instead.
     */
    private static class Key {
        private static final String CATEGORY = "category";
        private static final String ACTION = "action";
        private static final String LABEL = "label";
        private static final String VALUE = "value";
        private static final String GA_EVENT = "ga_event";
    }

    /**
     * Category values shared by the Firebase and Universal Analytics paths, sent exactly as
     * written.
     */
    private static class Category {
        private static final String GENERAL = "General";
        private static final String POSTER_CLICK = "Poster Click";
        private static final String POSTER_CLICK_IN_CITY = "Poster Click in City";
        private static final String SEARCH = "Search";
    }

    private static class Action {
        private static final String FACEBOOK_LOGIN = "Facebook Login";
        private static final String POSTER_CLICK = "Poster Click";
        private static final String SEARCH = "Search";
    }
}
