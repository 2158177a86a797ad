package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.SplashActivity;
import com.cyreria.cyreria.fragment.InfoDialogFragment;
import com.cyreria.cyreria.fragment.PosterDetailFragment;
import com.cyreria.cyreria.model.Poster;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DeepLinkTest extends AppTest {

    private static PostersActivity open(String path) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("cyreria.server") + path));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).create().get();
        assertTrue(splash.isFinishing());
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(PostersActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PostersActivity.class, started).setup().get();
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void linkOpensPosterOrSaysNotFound() throws Exception {
        PostersActivity posters = open("/opera-gala-301/");
        waitFor(() -> posters.getSupportFragmentManager().findFragmentById(R.id.layoutContent) instanceof PosterDetailFragment);
        Fragment detail = posters.getSupportFragmentManager().findFragmentById(R.id.layoutContent);
        assertEquals("301", ((Poster) detail.getArguments().getSerializable("Poster")).getId());
        waitFor(() -> shows(detail.getView(), "Opera gala"));
        screen(posters, "deeplink-301");

        PostersActivity unknown = open("/no-such-event-999");
        waitFor(() -> unknown.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) unknown.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.class.getName());
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(shows(dialog.getDialog().getWindow().getDecorView(), unknown.getString(R.string.could_not_find_poster_with_given_id)));
    }
}
