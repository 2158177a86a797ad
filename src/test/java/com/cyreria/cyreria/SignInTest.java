/*
 * Exercises Facebook sign-in through AuthManager in four cases. In the first, sign-in runs from
 * the splash screen into the menu, then the user logs out, signs in again from the menu and logs
 * out. In the second, a refused sign-in shows an error dialog on the splash. In the third, a
 * cancelled login brings the sign-in layout back. In the fourth, the server's token arrives while
 * sign-in is still in progress. The token is checked both through AuthManager.getToken and in
 * AppController's config under AuthManager's class name, and logout must clear both. Each test
 * starts with signOut so no token is carried over from an earlier test.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.Observable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.android.volley.Request;
import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.SplashActivity;
import com.cyreria.cyreria.auth.AuthManager;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class SignInTest extends AppTest {

    /**
     * Expected server token; after a successful sign-in the in-memory and the saved token must
     * both equal it.
     */
    private static final String SERVER_TOKEN = "7374616e64696e31303030303030303030303030303031"; // hex of "standin1000000000000001"

    /**
     * Matches views by content description and clicks every match that is shown, so copies in
     * hidden menu screens are skipped; when nothing matches, nothing is clicked.
     */
    private static void clickDescribed(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) if (view.isShown()) view.performClick();
    }

    /**
     * Logs out only when a token exists, so it is harmless when already signed out.
     */
    static void signOut() {
        if (AuthManager.getToken() != null) AuthManager.getInstance().logout();
    }

    @Test
    public void signInFromSplashAndMenuThenLogOut() throws Exception {
        signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btFacebook).performClick();
        // The splash finishes only after sign-in completes, so the token checks below follow the
        // whole exchange.
        waitFor(splash::isFinishing);
        assertEquals(SERVER_TOKEN, AuthManager.getToken());
        assertEquals(SERVER_TOKEN, AppController.getConfig(AuthManager.class.getName(), "token"));
        // The email arrives separately from the token, so it gets its own wait instead of being
        // asserted at once.
        waitFor(() -> "alex.sample@example.com".equals(AuthManager.getInstance().getEmail()));

        Intent started = shadowOf(splash).getNextStartedActivity();
        PostersActivity posters = Robolectric.buildActivity(PostersActivity.class, started).setup().get();
        View menu = posters.findViewById(R.id.layoutMenu);
        // Three parents up from btLogout is the ViewAnimator that switches the menu screens; the
        // waits below treat child 0 as signed out and child 2 as signed in.
        ViewAnimator screens = (ViewAnimator) ((ViewGroup) menu).getChildAt(0).findViewById(R.id.btLogout).getParent().getParent().getParent();
        // The menu is opened through its content description, the menu string resource, rather
        // than through a view id.
        clickDescribed(posters.getWindow().getDecorView(), posters.getString(R.string.menu));
        waitFor(() -> screens.getDisplayedChild() == 2);
        // The displayed first name is the first sibling of btLogout.
        TextView name = (TextView) ((ViewGroup) menu.findViewById(R.id.btLogout).getParent()).getChildAt(0);
        assertEquals("Alex", name.getText().toString());
        screen(posters, "signin-menu");

        menu.findViewById(R.id.btLogout).performClick();
        waitFor(() -> screens.getDisplayedChild() == 0);
        assertNull(AuthManager.getToken());
        // Logout must also remove the saved token, not only the in-memory one.
        assertNull(AppController.getConfig(AuthManager.class.getName(), "token"));

        // Signing in again from the menu must switch the animator back to screen 2 and set the
        // same token, without leaving the wall.
        menu.findViewById(R.id.btFacebook).performClick();
        waitFor(() -> screens.getDisplayedChild() == 2 && SERVER_TOKEN.equals(AuthManager.getToken()));
        menu.findViewById(R.id.btLogout).performClick();
        waitFor(() -> screens.getDisplayedChild() == 0);
        assertNull(AuthManager.getToken());
    }

    @Test
    public void refusedTokenShowsServerErrorOnSplash() throws Exception {
        signOut();
        // The property change is limited to this test: finally clears it and logs out of the SDK
        // so later sign-ins start fresh.
        System.setProperty("facebook.user.token", "");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            splash.findViewById(R.id.btFacebook).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog must show the server's message "facebook_token is required", and no token
            // may have been stored.
            assertTrue(DeepLinkTest.shows(dialog.getWindow().getDecorView(), "facebook_token is required"));
            assertNull(AuthManager.getToken());
            dialog.dismiss();
            screen(splash, "signin-error");
            // After the error the sign-in layout is visible again, so the user can retry.
            assertEquals(View.VISIBLE, splash.findViewById(R.id.layoutSignIn).getVisibility());
        } finally {
            System.clearProperty("facebook.user.token");
            LoginManager.getInstance().logOut();
        }
    }

    @Test
    public void cancelledLoginShowsSignInAgain() {
        signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btFacebook).performClick();
        // The sign-in layout is hidden as soon as login starts.
        assertEquals(View.GONE, splash.findViewById(R.id.layoutSignIn).getVisibility());
        // The user closes Facebook's login: the SDK reports a cancel, not a token.
        LoginManager.getInstance().registerCallback(null, new FacebookCallback<LoginResult>() {
            public void onSuccess(LoginResult result) {
                LoginManager.getInstance().logOut();
                AuthManager.getInstance().onCancel();
            }
            public void onCancel() { }
            public void onError(FacebookException error) { }
        });
        // A wait whose condition is always true lets the cancel be handled before the checks.
        waitFor(() -> true);
        assertFalse(splash.isFinishing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layoutSignIn).getVisibility());
    }

    @Test
    public void serverAnswersBeforeTheProfileArrives() throws Exception {
        signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AuthManager auth = AuthManager.getInstance();
        boolean[] loggingIn = {false};
        // Records loggingIn on each change of that property, so the test sees its value both
        // before and after sign-in finishes.
        auth.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int id) {
                if (id == BR.loggingIn) loggingIn[0] = auth.isLoggingIn();
            }
        });
        // SDK success is delivered straight to AuthManager, without tapping the button.
        AccessToken facebook = new AccessToken(Profile.user("token"));
        AccessToken.setCurrentAccessToken(facebook);
        auth.onSuccess(new LoginResult(facebook));
        // The server's /authenticate POST answer is fed through the listener AuthManager builds
        // for it; loggingIn must still be true afterwards, so the token alone does not finish
        // sign-in before the profile is fetched.
        auth.getObjectListener("/authenticate", Request.Method.POST).onResponse(new JSONObject().put("token", SERVER_TOKEN));
        assertTrue(loggingIn[0]);
        waitFor(splash::isFinishing);
        assertTrue(auth.isLoggedIn());
        assertFalse(loggingIn[0]);
        // Signs out so the token set here does not reach other tests.
        signOut();
    }
}
