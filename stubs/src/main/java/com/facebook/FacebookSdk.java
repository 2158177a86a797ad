// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): there is nothing to initialise.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
