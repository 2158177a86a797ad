// Stand-in for Google Analytics (its implementation is not served by the registries here):
// a hit is only logged.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    Tracker() {
    }

    public void send(Map<String, String> params) {
        Log.i("GoogleAnalytics", "hit " + params);
    }
}
