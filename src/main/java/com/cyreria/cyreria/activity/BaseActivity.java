/*
 * Base activity that ties each screen's lifecycle to the shared auth manager and to network
 * monitoring. On resume it registers an auth property callback and a network receiver, warns when
 * the device is offline, and shows any dialog whose display was deferred. On pause it undoes those
 * registrations. Auth property changes are routed to abstract or overridable hooks, and activity
 * results are forwarded to the auth manager so its login flows can finish.
 */
package com.cyreria.cyreria.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.util.AppNetworkManager;
import com.cyreria.cyreria.util.ViewHelper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared auth manager singleton, fetched in onCreate; onResume, onPause and onActivityResult
     * all rely on it being set by then.
     */
    private AuthManager authManager;
    /**
     * Holds the dialog that could not be shown because the state was already saved. It is shown
     * and cleared on the next onResume.
     */
    private DialogFragment fragmentToShow;
    private static BaseActivity instance; //NOSONAR

    /**
     * Receiver obtained on each resume and unregistered from LocalBroadcastManager on pause, so it
     * lives only while the activity is in the foreground.
     */
    private BroadcastReceiver networkReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authManager = AuthManager.getInstance();

        // Window.setStatusBarColor exists only from API 21, hence the version check before the
        // @TargetApi method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = BaseActivity.this;
        // Paired with the removal in onPause, so hooks never fire while the activity is paused.
        authManager.addOnPropertyChangedCallback(onAuthChangedCallback);
        networkReceiver = getNetworkBroadcastReceiver();

        if (!AppNetworkManager.isConnectedToNetwork(this)) {
            AppNetworkManager.showNetworkErrorDialog(this);
        }

        // Retries a dialog whose show failed after the state was saved. The fragment manager
        // accepts transactions again by now.
        if (fragmentToShow != null) {
            showDialog(fragmentToShow);
            fragmentToShow = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        instance = null;
        authManager.removeOnPropertyChangedCallback(onAuthChangedCallback);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.unregisterReceiver(networkReceiver);
        networkReceiver = null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColor() {
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ViewHelper.getColor(getResources(), android.R.color.black));
    }

    /**
     * Overridable hook. Whatever it returns is unregistered through LocalBroadcastManager in
     * onPause, so an override must return a receiver registered that way.
     */
    protected BroadcastReceiver getNetworkBroadcastReceiver() {
        return AppNetworkManager.registerForNetworkState(this);
    }

    protected abstract void onLoggedInChanged(boolean newValue);

    protected abstract void onLoginErrors(String[] errors);


    /**
     * Menu hooks with empty defaults, for activities that have a drawer menu to override.
     */
    public void openMenu() {
    }

    public void closeMenu() {
    }

    public void onMenuItemSelected(View view) {
    }


    // Property ids are the generated data binding ids of the auth manager's properties
    private Observable.OnPropertyChangedCallback onAuthChangedCallback = new Observable.OnPropertyChangedCallback() {
        // Dispatches on the data binding id of the changed property. Any other id is ignored.
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            if (BR.loggedIn == propertyId) {
                onLoggedInChanged(authManager.isLoggedIn());
            } else if (BR.errors == propertyId) {
                onLoginErrors(authManager.getErrors());
            } else if (BR.profileLoaded == propertyId) {
                onProfileLoaded();
            }
        }
    };

    protected AuthManager getAuthManager() {
        return authManager;
    }

    /**
     * Empty by default. Subclasses override it to react when the auth manager reports that the
     * profile has loaded.
     */
    protected void onProfileLoaded() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its request code, so the auth manager can complete flows
        // it started, such as a login screen returning.
        authManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If show throws IllegalStateException (the state is already saved), the fragment is kept and
     * shown on the next onResume. Only the latest deferred fragment is kept.
     */
    public void showDialog(DialogFragment fragment) {
        try {
            fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
        } catch (IllegalStateException ex) {
            fragmentToShow = fragment;
        }
    }
}
