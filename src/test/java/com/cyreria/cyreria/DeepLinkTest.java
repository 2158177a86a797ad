/*
 * Opens event links through SplashActivity and follows them into PostersActivity. A known link
 * shows the poster's detail over the wall and survives recreation. An unknown one shows an
 * InfoDialogFragment, and that dialog is held back while the activity is stopped. link checks the
 * hand-off from splash to wall and returns an unstarted controller, so each case can drive the
 * lifecycle it needs; shows searches a view tree for visible text.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.SplashActivity;
import com.cyreria.cyreria.fragment.InfoDialogFragment;
import com.cyreria.cyreria.fragment.PosterDetailFragment;
import com.cyreria.cyreria.model.Poster;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DeepLinkTest extends AppTest {

    /**
     * The link is the server address plus a path, sent as an ACTION_VIEW intent. SplashActivity
     * must already be finishing after create and must have started PostersActivity. That started
     * intent is reused so the wall receives the link.
     */
    private static ActivityController<PostersActivity> link(String path) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("cyreria.server") + path));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).create().get();
        assertTrue(splash.isFinishing());
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(PostersActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PostersActivity.class, started);
    }

    /**
     * True when this view or any descendant is a shown TextView whose text equals the given string
     * exactly. isShown also requires every ancestor to be visible, so hidden pages do not count.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void linkOpensPosterOrSaysNotFound() throws Exception {
        // A path ending in the poster's number, here 301, is expected to open that poster's
        // detail.
        ActivityController<PostersActivity> controller = link("/opera-gala-301/").setup();
        PostersActivity posters = controller.get();
        waitFor(() -> posters.getSupportFragmentManager().findFragmentById(R.id.layoutContent) instanceof PosterDetailFragment);
        Fragment detail = posters.getSupportFragmentManager().findFragmentById(R.id.layoutContent);
        assertEquals("301", ((Poster) detail.getArguments().getSerializable("Poster")).getId());
        waitFor(() -> shows(detail.getView(), "Opera gala"));
        screen(posters, "deeplink-301");
        // Rotated: the restored detail stays the only one, over the wall, with one header saved.
        int entries = posters.getSupportFragmentManager().getBackStackEntryCount();
        ActivityController<PostersActivity> rotated = controller.recreate();
        waitFor(() -> true);
        FragmentManager restored = rotated.get().getSupportFragmentManager();
        // After recreate there is still exactly one PosterDetailFragment and the back stack has
        // its old length, so restoring does not add a second detail.
        assertEquals(1, restored.getFragments().stream().filter(f -> f instanceof PosterDetailFragment).count());
        assertEquals(entries, restored.getBackStackEntryCount());
        rotated.get().onBackPressed();
        waitFor(() -> true);
        // Back from the detail returns the header animator to its first child.
        assertEquals(0, ((ViewAnimator) rotated.get().findViewById(R.id.animatorHeader)).getDisplayedChild());

        PostersActivity unknown = link("/no-such-event-999").setup().get();
        waitFor(() -> unknown.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) unknown.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.class.getName());
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(shows(dialog.getDialog().getWindow().getDecorView(), unknown.getString(R.string.could_not_find_poster_with_given_id)));

        // The answer comes while the app is in the background: the dialog waits for its return.
        ActivityController<PostersActivity> away = link("/no-such-event-998").create().start().resume().pause().stop().saveInstanceState(new Bundle());
        FragmentManager fragments = away.get().getSupportFragmentManager();
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(fragments.findFragmentByTag(InfoDialogFragment.class.getName()));
        away.restart().resume();
        waitFor(() -> fragments.findFragmentByTag(InfoDialogFragment.class.getName()) != null);
        assertTrue(((DialogFragment) fragments.findFragmentByTag(InfoDialogFragment.class.getName())).getDialog().isShowing());
    }
}
