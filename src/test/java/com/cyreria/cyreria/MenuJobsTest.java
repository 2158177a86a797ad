/*
 * Each test starts a signed-out splash with location granted, skips to the poster wall, opens one
 * menu entry and checks either the Intent the activity starts next or the page it shows. splash()
 * leads to wall(), menu() clicks the menu button and then the entry, and started() reads the
 * recorded Intent. The feedback test also signs in through the menu's Facebook button and checks
 * the message StandInServer stored. The video test reaches the tutorial from the splash, the menu
 * and the welcome poster, then plays it in VideoActivity.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.VideoView;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.SplashActivity;
import com.cyreria.cyreria.activity.VideoActivity;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.standin.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Jobs 13-17: the menu's feedback, recommend, add poster, introduction video and desktop site. */
public class MenuJobsTest extends AppTest {

    private static SplashActivity splash() {
        // Logout and the cleared logging-in flag make every splash start signed out, whatever
        // earlier tests left. Both location permissions are granted before the splash is built, so
        // its checks see them.
        AuthManager.getInstance().logout();
        AuthManager.getInstance().setLoggingIn(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static PostersActivity wall() {
        SplashActivity splash = splash();
        splash.findViewById(R.id.btSkip).performClick();
        // The wall is built from the Intent the splash recorded on skip, so it gets whatever that
        // Intent carries.
        return Robolectric.buildActivity(PostersActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The shown view whose text or content description is the string. */
    private static View shown(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching content descriptions as well as text lets icon-only buttons be found by their
        // label. Only a view that is actually shown counts, so a hidden copy of the same string is
        // passed over.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) if (view.isShown()) return view;
        throw new AssertionError("Not shown: " + activity.getString(text));
    }

    private static void menu(PostersActivity activity, int entry) {
        // The menu has to be opened before the entry can be clicked. Each click is followed by a
        // waitFor before the next step.
        shown(activity, R.string.menu).performClick();
        waitFor(() -> true);
        activity.findViewById(entry).performClick();
        waitFor(() -> true);
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ViewGroup page(PostersActivity activity) {
        // Takes the first child of layoutContent, the page the menu entry put there. The tests
        // pick its buttons by position (children 1, 2 and 3).
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.layoutContent)).getChildAt(0);
    }

    @Test
    public void giveFeedback() throws Exception {
        PostersActivity wall = wall();
        menu(wall, R.id.btGiveUsFeedback);
        wall.findViewById(R.id.btReport).performClick();
        // While signed out, the feedback button starts a chooser that wraps a mailto SENDTO Intent
        // instead of sending from the app.
        Intent chooser = started(wall);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // Signs in through the Facebook entry and waits until both the login and the email are
        // known. Only then does the in-app feedback form appear.
        shown(wall, R.string.menu).performClick();
        wall.findViewById(R.id.btFacebook).performClick();
        waitFor(() -> AuthManager.getInstance().isLoggedIn() && AuthManager.getInstance().getEmail() != null);
        menu(wall, R.id.btGiveUsFeedback);
        EditText text = (EditText) ((ViewGroup) wall.findViewById(R.id.layoutReportContent)).getChildAt(1);
        View send = wall.findViewById(R.id.btReport);
        // Text made only of spaces must keep the send button disabled. Real text must enable it.
        text.setText("   ");
        waitFor(() -> true);
        assertFalse(send.isEnabled());
        String message = "Please add the posters of Bratislava";
        text.setText(message);
        waitFor(send::isEnabled);
        screen(wall, "feedback");
        send.performClick();
        // Advances the main looper 200 ms of looper time before waiting for the confirmation
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> wall.getString(R.string.feedback_was_send).equals(ShadowToast.getTextOfLatestToast()));
        // The last record stored under "feedback" belongs to this send. It must carry the typed
        // message and the current token.
        JSONObject sent = StandInServer.stored("feedback").get(StandInServer.stored("feedback").size() - 1);
        assertEquals(message, sent.getString("message"));
        assertEquals(AuthManager.getToken(), sent.getString("token"));
    }

    @Test
    public void recommendApp() {
        PostersActivity wall = wall();
        menu(wall, R.id.btRecommendApp);
        // The store link is built from the package name. It must match both the first URLSpan in
        // the mail body and the data of the review Intent.
        String store = "https://play.google.com/store/apps/details?id=" + wall.getPackageName();
        page(wall).getChildAt(1).performClick();
        Intent mail = started(wall);
        Spanned body = (Spanned) mail.getCharSequenceExtra(Intent.EXTRA_TEXT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(wall.getString(R.string.download_yellow_posters_app), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(store, body.getSpans(0, body.length(), URLSpan.class)[0].getURL());
        page(wall).getChildAt(2).performClick();
        Intent review = started(wall);
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals(store, review.getDataString());
        page(wall).getChildAt(3).performClick();
        Intent like = started(wall);
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("www.facebook.com", like.getData().getHost());
    }

    @Test
    public void addYourPoster() throws Exception {
        PostersActivity wall = wall();
        menu(wall, R.id.btAddPoster);
        screen(wall, "add-poster");
        shown(wall, R.string.open_website).performClick();
        Intent site = started(wall);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // The website opened is the server URL given in the cyreria.server system property.
        assertEquals(System.getProperty("cyreria.server"), site.getDataString());
    }

    /**
     * Returns the Intent unchanged, so the caller can build the player from the checked Intent.
     */
    private static Intent assertTutorial(Intent video) {
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("video url").endsWith("/video/android/android.m3u8"));
        return video;
    }

    @Test
    public void introductionVideo() throws Exception {
        SplashActivity splash = splash();
        shown(splash, R.string.video_tutorial).performClick();
        assertTutorial(started(splash));
        PostersActivity wall = wall();
        menu(wall, R.id.btIntroductionVideo);
        Intent video = assertTutorial(started(wall));
        // After the menu entry, the wall shows a welcome view. Clicking the parent of tvWelcome
        // brings up a Play video label, which starts the tutorial again.
        waitFor(() -> wall.findViewById(R.id.tvWelcome) != null);
        ((View) wall.findViewById(R.id.tvWelcome).getParent()).performClick();
        waitFor(() -> true);
        shown(wall, R.string.play_video).performClick();
        assertTutorial(started(wall));

        // The player is built from the Intent the menu entry started. Its VideoView must be given
        // exactly the URL from that Intent's "video url" extra.
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        VideoView view = (VideoView) player.findViewById(R.id.video);
        assertEquals(video.getStringExtra("video url"), shadowOf(view).getVideoURIString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        screen(player, "video");
    }

    @Test
    public void desktopSite() {
        PostersActivity wall = wall();
        menu(wall, R.id.btDesktopSite);
        Intent site = started(wall);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(System.getProperty("cyreria.server"), site.getDataString());
    }
}
