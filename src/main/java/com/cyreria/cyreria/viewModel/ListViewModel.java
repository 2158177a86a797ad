/*
 * Contract a searchable list screen exposes to data binding: the query text, the list and progress
 * visibilities, the observable items with their row layout, and the search button's listener.
 * CitiesListViewModel and KeywordsListViewModel implement it.
 */
package com.cyreria.cyreria.viewModel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.view.View;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * Item type T must be a BaseObservable, so each row's content can notify its own changes.
 */
public interface ListViewModel<T extends BaseObservable> extends Observable {

    @Bindable
    String getSearchQuery();
    @Bindable
    void setSearchQuery(String searchQuery);
    @Bindable
    int getListVisibility();
    @Bindable
    int getProgressBarVisibility();
    @Bindable
    ObservableList<T> getItems();
    @Bindable
    ItemView getListItemView();
    @Bindable
    View.OnClickListener getSearchListener();
}
