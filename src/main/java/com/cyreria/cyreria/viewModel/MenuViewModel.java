/*
 * Keeps one shared instance that sends menu clicks to whichever BaseActivity last called
 * getInstance, so after a screen change the callbacks reach the current activity rather than the
 * one that first built it.
 */
package com.cyreria.cyreria.viewModel;

import android.view.View;

import com.cyreria.cyreria.activity.BaseActivity;

public class MenuViewModel {
    private static MenuViewModel instance;
    private BaseActivity activity;

    private MenuViewModel(BaseActivity activity) {
        instance = this;
        this.activity = activity;
    }

    /**
     * The constructor stores itself in instance, so only the first call creates an object; later
     * calls just rebind the activity.
     */
    public static MenuViewModel getInstance(BaseActivity activity) {
        MenuViewModel menuViewModel;

        if (instance == null) {
            menuViewModel = new MenuViewModel(activity);
        } else {
            instance.activity = activity;
            menuViewModel = instance;
        }

        return menuViewModel;
    }

    public void selectItem(View view) {
        activity.onMenuItemSelected(view);
    }

    public void openMenu(View view) {
        activity.openMenu();
    }
}
