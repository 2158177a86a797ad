/*
 * Exposes the login state held by an AuthManager to data binding, along with the user's first name
 * and avatar URL. Menu screen, name and avatar are all derived from that state. The notification
 * override refreshes them whenever loggedIn or loggingIn changes, so the menu switches views and
 * shows the current user.
 */
package com.cyreria.cyreria.viewModel;

import android.databinding.Bindable;
import android.view.View;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.auth.AuthManager;

public class AuthViewModel extends ViewModel<AuthManager> {

    protected AuthViewModel(AuthManager item) {
        super(item);
    }

    @Bindable
    public String getName() {
        return getItem().getFirstName();
    }

    @Bindable
    public String getImageUrl() {
        // The avatar is requested at the menu avatar's pixel size, so the same value is passed as
        // both width and height.
        int size = AppController.getInstance().getResources().getDimensionPixelSize(R.dimen.menu_avatar_size);
        return getItem().getProfilePicture(size, size);
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        super.notifyPropertyChanged(fieldId);
        // After the original notification, a change to loggedIn or loggingIn also notifies menuScreen,
        // name and imageUrl.
        if (fieldId == BR.loggedIn || fieldId== BR.loggingIn) {
            super.notifyPropertyChanged(BR.menuScreen);
            super.notifyPropertyChanged(BR.name);
            super.notifyPropertyChanged(BR.imageUrl);

        }
    }

    public void logout(View view) {
        getItem().logout();
    }

    @Bindable
    public int getMenuScreen() {
        // Maps login state to a screen index: 1 while logging in, 2 when logged in, 0 otherwise.
        // Logging in is checked first, so it wins if both flags are set.
        return getItem().isLoggingIn() ? 1 : getItem().isLoggedIn() ? 2 : 0;
    }
}
