// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): the profile of the stand-in user. Its values come from the system properties
// facebook.user.* (id, token, first_name, last_name, email, picture), with fixed defaults.
package com.facebook;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class Profile {
    private static Profile current;
    private final String firstName, lastName;

    Profile(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /** Stand-in only: a value of the stand-in user. */
    public static String user(String key) {
        String id = System.getProperty("facebook.user.id", "1000000000000001");
        String value = key.equals("id") ? id : key.equals("token") ? "standin" + id
                : key.equals("first_name") ? "Alex" : key.equals("last_name") ? "Sample"
                : key.equals("email") ? "alex.sample@example.com" : "https://graph.facebook.com/" + id + "/picture";
        return System.getProperty("facebook.user." + key, value);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse(user("picture")).buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height)).build();
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        if (old != profile) {
            for (ProfileTracker tracker : ProfileTracker.TRACKERS.toArray(new ProfileTracker[0])) {
                tracker.onCurrentProfileChanged(old, profile);
            }
        }
    }

    public static void fetchProfileForCurrentAccessToken() {
        new Handler(Looper.getMainLooper()).post(() -> setCurrentProfile(AccessToken.getCurrentAccessToken() == null ? null
                : new Profile(user("first_name"), user("last_name"))));
    }
}
