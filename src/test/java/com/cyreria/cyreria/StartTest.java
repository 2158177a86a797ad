/*
 * Checks the splash screen in two states: signed out and online, it shows the logo and the sign-in
 * layout with its Facebook, skip and video-tutorial entries, and no network dialog; built again
 * offline, it shows the no-connection dialog with the sign-in layout gone, and both change back
 * once the network returns.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreria.cyreria.activity.SplashActivity;
import com.cyreria.cyreria.fragment.NetworkDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void splashShowsLogoAndButtonsOrNetworkDialog() throws Exception {
        SignInTest.signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screen(splash, "start-online");
        ViewGroup signIn = splash.findViewById(R.id.layoutSignIn);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layoutLogo).getVisibility());
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(splash.getString(R.string.sign_in_with_facebook), ((TextView) splash.findViewById(R.id.tvFacebook)).getText().toString());
        assertEquals(splash.getString(R.string.skip), ((TextView) splash.findViewById(R.id.btSkip)).getText().toString());
        // The video tutorial entry is found by position, as the third child of layoutSignIn, so
        // reordering that layout's children breaks this check.
        assertEquals(splash.getString(R.string.video_tutorial), ((TextView) signIn.getChildAt(2)).getText().toString());
        assertEquals(null, splash.getSupportFragmentManager().findFragmentByTag(NetworkDialogFragment.class.getName()));

        NetworkTest.network(false);
        // A second activity is built so that its start-up runs with the network already off.
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> true);
        // If no dialog was added, the lookup gives null and the next line fails with a
        // NullPointerException rather than an assertion error.
        DialogFragment dialog = (DialogFragment) offline.getSupportFragmentManager().findFragmentByTag(NetworkDialogFragment.class.getName());
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(DeepLinkTest.shows(dialog.getDialog().getWindow().getDecorView(), offline.getString(R.string.no_network_connection)));
        assertEquals(View.GONE, offline.findViewById(R.id.layoutSignIn).getVisibility());
        screen(offline, "start-offline");

        // Back online: no network dialog is left, and the sign-in shows.
        NetworkTest.network(true);
        waitFor(() -> true);
        // Every fragment is checked by type rather than by tag.
        assertTrue(offline.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof NetworkDialogFragment));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.layoutSignIn).getVisibility());
    }
}
