/*
 * Declares the binding type for fragment_posters_list. It exposes the search button, the city
 * button and the footer layout as public fields, holds the PostersListViewModel, and leaves
 * setPostersList to the subclass that does the binding. The static inflate and bind methods go
 * through DataBindingUtil with this layout id, so callers can use this type without naming the
 * implementation.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

public abstract class FragmentPostersListBinding extends android.databinding.ViewDataBinding {
    /**
     * Written by the subclass's setPostersList and read by getPostersList.
     */
    protected com.cyreria.cyreria.viewModel.PostersListViewModel mPostersList;

    protected FragmentPostersListBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, com.cyreria.cyreria.view.CapitalizedTextView btSearchEvent, com.cyreria.cyreria.view.CapitalizedTextView btSelectCity, android.widget.LinearLayout layoutFooter) {
        // localFieldCount is the number of observable slots the subclass watches; the
        // implementation passes 2.
        super(bindingComponent, root_, localFieldCount);
        this.btSearchEvent = btSearchEvent;
        this.btSelectCity = btSelectCity;
        this.layoutFooter = layoutFooter;
    }
    /**
     * Implemented by FragmentPostersListBindingImpl, which also watches the model for changes and
     * schedules a rebind.
     */
    public abstract void setPostersList(com.cyreria.cyreria.viewModel.PostersListViewModel PostersList);
    public com.cyreria.cyreria.viewModel.PostersListViewModel getPostersList() {
        return mPostersList;
    }
    public final com.cyreria.cyreria.view.CapitalizedTextView btSearchEvent;
    public final com.cyreria.cyreria.view.CapitalizedTextView btSelectCity;
    public final android.widget.LinearLayout layoutFooter;
    public static FragmentPostersListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPostersListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPostersListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPostersListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPostersListBinding>inflate(inflater, com.cyreria.cyreria.R.layout.fragment_posters_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentPostersListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply.
        return android.databinding.DataBindingUtil.<FragmentPostersListBinding>inflate(inflater, com.cyreria.cyreria.R.layout.fragment_posters_list, null, false, bindingComponent);
    }
    public static FragmentPostersListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding that DataBindingUtil returns for this layout id.
        return (FragmentPostersListBinding)bind(bindingComponent, view, com.cyreria.cyreria.R.layout.fragment_posters_list);
    }
}
