/*
 * With the network off, the wall shows the network dialog, and a poster tap still opens its detail
 * but stores no click. When the network returns, the dialog goes away and the click is stored
 * exactly once, even if connectivity is announced twice. network() switches the shadow
 * ConnectivityManager and broadcasts the change. posterItem() finds a bound poster cell, clicks()
 * counts stored click records for one poster, and networkDialog() looks the dialog up by tag.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.SplashActivity;
import com.cyreria.cyreria.databinding.LayoutPosterItemBinding;
import com.cyreria.cyreria.fragment.NetworkDialogFragment;
import com.cyreria.cyreria.fragment.PosterDetailFragment;
import com.cyreria.cyreria.model.Poster;
import com.cyreria.standin.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NetworkTest extends AppTest {

    /** Turns the device's network on or off and lets the system announce it. */
    static void network(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network means offline. A connected Wi-Fi network means online.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        // The broadcast is what informs registered receivers. Idling the main looper delivers it
        // before network() returns.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View posterItem(View view) {
        // Searches depth first. A view counts only if it is a direct child of a RecyclerView and
        // is bound with LayoutPosterItemBinding. The first match in child order wins; otherwise
        // the result is null.
        if (view.getParent() instanceof RecyclerView && DataBindingUtil.getBinding(view) instanceof LayoutPosterItemBinding) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = posterItem(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static long clicks(String posterId) {
        long n = 0;
        // optString avoids an exception on records without a poster_id field.
        for (JSONObject click : StandInServer.stored("clicks")) if (posterId.equals(click.optString("poster_id"))) n++;
        return n;
    }

    private static DialogFragment networkDialog(PostersActivity activity) {
        // The dialog is looked up by the tag equal to NetworkDialogFragment's class name. The
        // result is null when it is not shown.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(NetworkDialogFragment.class.getName());
    }

    @Test
    public void offlineShowsDialogAndClickIsSentOnceWhenBack() throws Exception {
        SignInTest.signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btSkip).performClick();
        PostersActivity posters = Robolectric.buildActivity(PostersActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(posters).getLastRequestedPermission();
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is answered as granted.
        posters.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        View root = posters.getWindow().getDecorView();
        waitFor(() -> posterItem(root) != null);

        network(false);
        assertTrue(networkDialog(posters).getDialog().isShowing());
        posterItem(root).performClick();
        waitFor(() -> posters.getSupportFragmentManager().findFragmentById(R.id.layoutContent) instanceof PosterDetailFragment);
        // Reads the poster id from the "Poster" argument of the detail fragment now in
        // layoutContent.
        String id = ((Poster) posters.getSupportFragmentManager().findFragmentById(R.id.layoutContent).getArguments().getSerializable("Poster")).getId();
        // Takes the count before the offline click as the baseline, because earlier tests may
        // already have stored clicks for this poster.
        long before = clicks(id);
        // A real sleep followed by a waitFor gives any background send time to happen. The count
        // must still be unchanged.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(before, clicks(id));

        network(true);
        // Once the network is back, the dialog fragment must be removed, not just hidden.
        assertNull(networkDialog(posters));
        waitFor(() -> clicks(id) == before + 1);
        // A second online announcement must not send the click again: the count stays at before +
        // 1.
        network(true);
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(before + 1, clicks(id));
        screen(posters, "network-back");
    }
}
