/*
 * Contract for one search list row: name, favourite state, visibility flags and a divider colour
 * for binding, plus three click handlers.
 */
package com.cyreria.cyreria.viewModel;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.view.View;

import com.cyreria.cyreria.R;

public interface SearchItemViewModel extends Observable {
    /**
     * These are colour resource ids, not resolved colour values, so they must be resolved through
     * resources before use.
     */
    int GRAY = R.color.colorAccentInactive;
    int YELLOW = R.color.colorAccent;

    @Bindable
    String getName();
    @Bindable
    boolean isFavorite();
    @Bindable
    int getFavoriteVisibility();
    @Bindable
    boolean isDeleteVisible();
    @Bindable
    int getDividerColor();

    void select(View view);
    void toggleFavorite(View view);
    void delete(View view);
}
