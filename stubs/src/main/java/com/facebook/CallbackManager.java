// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): login completes without an activity
// result here, so onActivityResult has nothing to hand on.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
