/*
 * Binds the city search screen to the shared CitiesWrapper list. Search text is passed to the
 * wrapper as a query. The wrapper's loading flag switches between the list and a progress bar. A
 * change to items also notifies both visibility properties. The search button only hides the
 * keyboard, because filtering happens through setSearchQuery.
 */
package com.cyreria.cyreria.viewModel;

import android.app.Activity;
import android.databinding.Bindable;
import android.databinding.ObservableList;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.model.CitiesWrapper;
import com.cyreria.cyreria.model.IdObject;

import me.tatarka.bindingcollectionadapter.ItemView;

public class CitiesListViewModel extends ViewModel<CitiesWrapper> implements ListViewModel<IdObject> {
    private String searchQuery;
    /**
     * The most recently constructed instance. The private constructor sets it, so getInstance
     * returns the same object after the first call.
     */
    private static CitiesListViewModel instance;
    private ItemView cityListItemView;

    protected static CitiesListViewModel getInstance() {
        // If no instance exists yet, a new one is built, and its constructor records itself in
        // instance.
        return instance == null ? new CitiesListViewModel() : instance;
    }

    private CitiesListViewModel() {
        // Backed by the CitiesWrapper singleton, which also serves as the bound item list.
        super(CitiesWrapper.getInstance());
        instance = this;
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        // Any non-null query, including an empty one, is forwarded to the wrapper. A null query is
        // only stored.
        if (isSearchFilled()) {
            getItem().setQuery(searchQuery);
        }
    }

    private boolean isSearchFilled() {
        return searchQuery != null;
    }

    @Override
    @Bindable
    public int getListVisibility() {
        // The list and the progress bar are complementary: exactly one is VISIBLE, depending on
        // the wrapper's loading flag.
        return getItem().isLoading() ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getProgressBarVisibility() {
        return getItem().isLoading() ? View.VISIBLE: View.GONE;
    }

    @Override
    @Bindable
    public ObservableList<IdObject> getItems() {
        // CitiesWrapper is itself an ObservableList of IdObject.
        return getItem();
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // items also notifies listVisibility and progressBarVisibility. Other ids pass through unchanged.
        if (fieldId == BR.items) {
            super.notifyPropertyChanged(BR.items);
            super.notifyPropertyChanged(BR.listVisibility);
            super.notifyPropertyChanged(BR.progressBarVisibility);
        } else {
            super.notifyPropertyChanged(fieldId);
        }
    }

    @Override
    public ItemView getListItemView() {
        if (cityListItemView == null) {
            // Built lazily and reused. Each row binds as searchItem to layout_search_item.
            cityListItemView = ItemView.of(BR.searchItem, R.layout.layout_search_item);
        }
        return cityListItemView;
    }

    public void clear() {
        // An empty string is non-null, so it reaches the wrapper as an empty query.
        setSearchQuery("");
    }

    View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only dismisses the soft keyboard for the tapped view's window. Results already
            // follow the query.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    };

    @Override
    public View.OnClickListener getSearchListener() {
        return searchListener;
    }
}
