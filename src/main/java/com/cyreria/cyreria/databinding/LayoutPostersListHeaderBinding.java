/*
 * Abstract base for the posters list header binding. It exposes five views as public final fields:
 * a menu button, a keyword search button, and text views for day, month and year. It also keeps a
 * menu variable and a posters list variable. The setters are abstract, so a subclass decides how
 * each variable reaches the views, while the getters return the stored fields. The static inflate
 * and bind methods pass the header layout id to DataBindingUtil and cast the binding it returns to
 * this type.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutPostersListHeaderBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton btMenu;
    @NonNull
    public final android.widget.Button btSearchKeyword;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final com.cyreria.cyreria.view.CapitalizedTextView tvMonth;
    @NonNull
    public final android.widget.TextView tvYear;
    // variables
    @Bindable
    protected com.cyreria.cyreria.viewModel.MenuViewModel mMenu;
    @Bindable
    protected com.cyreria.cyreria.viewModel.PostersListViewModel mPostersList;
    /**
     * The views arrive already located, so this constructor only stores them. localFieldCount is
     * passed unchanged to the base class.
     */
    protected LayoutPostersListHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.widget.ImageButton btMenu, @NonNull android.widget.Button btSearchKeyword, @NonNull android.widget.TextView tvDay, @NonNull com.cyreria.cyreria.view.CapitalizedTextView tvMonth, @NonNull android.widget.TextView tvYear) {
        super(bindingComponent, root, localFieldCount);
        this.btMenu = btMenu;
        this.btSearchKeyword = btSearchKeyword;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
    }
    /**
     * Abstract: how a menu change is observed and applied is left to the subclass.
     */
    public abstract void setMenu(@Nullable com.cyreria.cyreria.viewModel.MenuViewModel Menu);
    @Nullable
    public com.cyreria.cyreria.viewModel.MenuViewModel getMenu() {
        return mMenu;
    }
    public abstract void setPostersList(@Nullable com.cyreria.cyreria.viewModel.PostersListViewModel PostersList);
    @Nullable
    public com.cyreria.cyreria.viewModel.PostersListViewModel getPostersList() {
        return mPostersList;
    }

    @NonNull
    public static LayoutPostersListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPostersListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutPostersListHeaderBinding>inflate(inflater, com.cyreria.cyreria.R.layout.layout_posters_list_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPostersListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPostersListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and lets DataBindingUtil create the binding for the header
        // layout.
        return android.databinding.DataBindingUtil.<LayoutPostersListHeaderBinding>inflate(inflater, com.cyreria.cyreria.R.layout.layout_posters_list_header, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutPostersListHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPostersListHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No tag check is made here; finding the binding for the view is left to DataBindingUtil
        // via the layout id, and the result is cast to this type.
        return (LayoutPostersListHeaderBinding)bind(bindingComponent, view, com.cyreria.cyreria.R.layout.layout_posters_list_header);
    }
}
