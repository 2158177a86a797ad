package com.cyreria.cyreria.viewModel;

import android.databinding.Bindable;
import android.view.View;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.auth.AuthManager;

/**
 * Exposes the auth manager's user state to the menu.
 */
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
        // One pixel dimension is used for both width and height.
        int size = AppController.getInstance().getResources().getDimensionPixelSize(R.dimen.menu_avatar_size);
        return getItem().getProfilePicture(size, size);
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        super.notifyPropertyChanged(fieldId);
        // After the original notification, a change to field 45 or 46 also notifies 49, 51 and 33.
        if (fieldId == 45 || fieldId== 46) {
            super.notifyPropertyChanged(49);
            super.notifyPropertyChanged(51);
            super.notifyPropertyChanged(33);

        }
    }

    public void logout(View view) {
        getItem().logout();
    }

    @Bindable
    public int getMenuScreen() {
        // 1 while logging in, otherwise 2 when logged in, else 0. The logging-in state wins.
        return getItem().isLoggingIn() ? 1 : getItem().isLoggedIn() ? 2 : 0;
    }
}
