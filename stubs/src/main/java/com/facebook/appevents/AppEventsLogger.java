// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): app activation is only logged.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        Log.d("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
