package com.cyreria.cyreria.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyreria.cyreria.R;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.databinding.ActivitySplashBinding;
import com.cyreria.cyreria.util.AppNetworkManager;
import com.cyreria.cyreria.util.ViewHelper;
import com.cyreria.cyreria.viewModel.SignInViewModel;

/**
 * First Activity loaded from application. Welcome screen with logo and tutorial button is shown along with
 * Login button and Skip button if user did not log in yet.
 */
public class SplashActivity extends BaseActivity implements SignInViewModel {
    /**
     * logo view - used for animation
     */
    private View logoView;
    /**
     * signIn view containing Facebook Login button
     */
    private View signInView;
    /**
     * is logo animated - depending on screen orientation and size.
     */
    private boolean animateLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A deep link to a poster opens it directly, and the splash closes without showing any UI.
        boolean startedIntent = parseIntent();
        if (startedIntent) {
            finish();
        } else {
            ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
            binding.setSignIn(this);


            logoView = findViewById(R.id.layoutLogo);
            signInView = findViewById(R.id.layoutSignIn);

            Configuration config = getResources().getConfiguration();
            // The logo moves only in landscape or on small screens. Elsewhere its margin is never
            // changed.
            animateLogo = config.orientation == Configuration.ORIENTATION_LANDSCAPE || (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
            updateViews(isSignedOrSigningIn());
            // Already logged in: continue once the profile is loaded. If it isn't loaded yet,
            // onProfileLoaded continues later.
            if (getAuthManager().isLoggedIn()) {
                checkProfile();
            }
        }
    }

    /**
     * Returns true only if a poster was opened. Any exception is swallowed and the splash shows
     * normally.
     */
    private boolean parseIntent() {
        boolean parsedIntent = false;
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            Log.e("DATA", String.valueOf(data));
            if (data != null) {
                try {
                    String path = data.getPath();
                    // Removes every slash, so "/some-title-123/" becomes "some-title-123".
                    path = path.replace("/", "");
                    String id = validateId(path);
                    if (id != null) {
                        showPoster(id);
                        parsedIntent = true;
                    }
                } catch (Throwable t) {

                }
            }
        }
        return parsedIntent;
    }

    private String validateId(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        } else {
            String[] tokens = path.split("-");
            // The part after the last '-' is the id, e.g. "some-title-123" gives "123". Without a
            // '-', the whole string is used. A path of only dashes splits to an empty array and
            // throws, which parseIntent catches.
            return tokens[tokens.length - 1];
        }
    }

    private void showPoster(String id) {
        PostersActivity.startActivityWithPoster(this, id);
    }

    /**
     * Change views layout after user login.
     *
     * @param signedIn Was user logged in?
     */
    private void onSignChanged(boolean signedIn) {
        updateViews(signedIn);
        if (animateLogo) {
            moveLogo(signedIn);
        }

        if (signedIn) {
            ViewHelper.fadeOutAnimation(signInView);
        } else {
            ViewHelper.fadeInAnimation(signInView);
        }

    }

    /**
     * Updates view visibilities according to network connection status and signIn status.
     *
     * @param signedIn was user logged in?
     */
    private void updateViews(boolean signedIn) {
        // isConnected shows the network error dialog as a side effect when offline.
        if (isConnected()) {
            AppNetworkManager.hideNetworkErrorDialog(this);
        }
        // Sign-in is hidden when offline or when signed or signing in. The logo then sits at its
        // centered margin.
        if (!isConnected() || signedIn) {
            signInView.setVisibility(View.GONE);
            if (animateLogo) {
                setLogoMargin(getLogoMargin());
            }
        } else {
            signInView.setVisibility(View.VISIBLE);
            if (animateLogo) {
                setLogoMargin(0);
            }
        }
    }

    /**
     * Checks if user´s profile has been downloaded. If so, start PostersActivity
     */
    private void checkProfile() {
        if (getAuthManager().isProfileLoaded()) {
            startPostersActivity();
        }
    }

    @Override
    protected void onProfileLoaded() {
        if (getAuthManager().isLoggedIn()) {
            checkProfile();
        }
    }

    /**
     * Is application connected to network?
     *
     * @return boolean
     */
    private boolean isConnected() {
        boolean connected = AppNetworkManager.isConnectedToNetwork(this);
        if (!connected) {
            AppNetworkManager.showNetworkErrorDialog(this);
        }
        return connected;
    }


    /**
     * Starts logo move animation.
     *
     * @param signedIn was user logged in?
     */
    private void moveLogo(boolean signedIn) {
        int margin = getLogoMargin();
        if (signedIn) {
            // Moves by the full centering margin: negative when signing in, positive when signing
            // out.
            ViewHelper.translateAnimation(logoView, 0, 0, -margin, 0);
        } else {
            ViewHelper.translateAnimation(logoView, 0, 0, margin, 0);
        }
    }

    /**
     * Returns margin in which logo should stand (e.g. move is ended).
     *
     * @return margin / move size
     */
    private int getLogoMargin() {
        // Vertical centering margin, e.g. display 1920 with logo 400 gives 760.
        return (ViewHelper.getDisplayHeight(this) - getResources().getDimensionPixelSize(R.dimen.logo_height)) / 2;
    }

    /**
     * Sets logo margin.
     *
     * @param margin top margin
     */
    private void setLogoMargin(int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin);
        logoView.setLayoutParams(params);
    }

    @Override
    protected BroadcastReceiver getNetworkBroadcastReceiver() {
        // Update views when the network state changes.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getApplicationContext());
        BroadcastReceiver networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateViews(isSignedOrSigningIn());
            }
        };
        // Registered here, and the receiver is returned to the caller.
        lbm.registerReceiver(networkReceiver, new IntentFilter(AppNetworkManager.NETWORK_STATE));
        return networkReceiver;
    }


    @Override
    protected void onLoggedInChanged(boolean loggedIn) {
        if (loggedIn) {
            checkProfile();
        } else if (!isSignedOrSigningIn()) {
            // A cancelled or failed Facebook login brings the sign-in views back.
            onSignChanged(false);
        }
    }

    @Override
    protected void onLoginErrors(String[] errors) {
        onSignChanged(false);
        if (errors != null && errors.length != 0) {
            String errorMessage = "";
            for (String error : errors) {
                errorMessage += error + "\n";
            }
            // Drops the trailing newline. The list is non-empty, so the string is at least one
            // character, e.g. ["a","b"] gives "a\nb".
            errorMessage = errorMessage.substring(0, errorMessage.length() - 1);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(errorMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * Is user signed in or signing in.
     *
     * @return boolean
     */
    private boolean isSignedOrSigningIn() {
        AuthManager am = getAuthManager();
        return am.isLoggingIn() || am.isLoggedIn();
    }

    @Override
    public void videoTutorial(View v) {
        VideoActivity.startAsIntent(this, "https://app.example/video/android/android.m3u8");
    }


    @Override
    public void signInWithFacebook(View v) {
        getAuthManager().facebookLogin(this);
        // Refreshes right away so a sign-in in progress hides the sign-in views.
        updateViews(isSignedOrSigningIn());
    }

    @Override
    public void skip(View v) {
        startPostersActivity();
    }

    /**
     * Display PostersActivity
     */
    private void startPostersActivity() {
        Intent intent = new Intent(this, PostersActivity.class);
        startActivity(intent);
        // Finishes so Back does not return to the splash.
        finish();
    }
}
