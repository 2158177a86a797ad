/*
 * Checks sharing a poster through two apps registered to answer ACTION_SEND with text/plain. After
 * the "Rock band live" detail is opened, each share picks one app from the poster's share dialog.
 * The started intent must target that app's package and carry the poster link, which is
 * cyreria.server followed by "/poster/102". StandInServer's "shares" list must gain one record per
 * pick, in pick order, each holding the poster id and a media name. The list size is taken first,
 * so only the new records are read.
 */
package com.cyreria.cyreria;

import static com.cyreria.cyreria.PosterActionsTest.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ViewAnimator;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.standin.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShareTest extends AppTest {

    /**
     * Registers a ResolveInfo with Robolectric's shadow package manager, so queries for
     * ACTION_SEND text/plain list this app. nonLocalizedLabel is the text the share dialog shows
     * and share() looks for, and the activity name gives the started intent a component in the
     * app's package.
     */
    static void install(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    /** Opens the share dialog of the poster and picks the app; returns the intent it started. */
    static Intent share(PostersActivity wall, String app) {
        // Header child 2 holds the poster actions; view() finds the "Share poster" entry by its
        // text.
        view(((ViewAnimator) wall.findViewById(R.id.animatorHeader)).getChildAt(2), "Share poster").performClick();
        // The share dialog is a fragment tagged "dialog" that is added after the click, so the
        // test waits for it before reading its Dialog.
        waitFor(() -> wall.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Dialog dialog = ((DialogFragment) wall.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((View) view(dialog.getWindow().getDecorView(), app).getParent()).performClick();
        // Returns the next activity the wall started, or null if the pick started none.
        return shadowOf(wall).getNextStartedActivity();
    }

    @Test
    public void share() throws Exception {
        install("com.twitter.android", "Twitter");
        install("com.facebook.katana", "Facebook");
        PostersActivity wall = PosterWallTest.wall();
        // Baseline count: the two shares made here are read at this index and the next.
        int shares = StandInServer.stored("shares").size();
        PosterDetailTest.open(wall, "Rock band live");
        Intent twitter = share(wall, "Twitter");
        assertEquals("com.twitter.android", twitter.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SEND, twitter.getAction());
        String link = System.getProperty("cyreria.server") + "/poster/102";
        assertEquals(link, twitter.getStringExtra(Intent.EXTRA_TEXT));
        Intent facebook = share(wall, "Facebook");
        assertEquals(link, facebook.getStringExtra(Intent.EXTRA_TEXT));
        // Shares are recorded asynchronously, so the test waits for both; the assertions expect
        // the Twitter pick first and the Facebook pick second.
        waitFor(() -> StandInServer.stored("shares").size() == shares + 2);
        JSONObject first = StandInServer.stored("shares").get(shares), second = StandInServer.stored("shares").get(shares + 1);
        assertEquals("102 twitter", first.getString("poster_id") + " " + first.getString("media"));
        assertEquals("102 facebook", second.getString("poster_id") + " " + second.getString("media"));
    }
}
