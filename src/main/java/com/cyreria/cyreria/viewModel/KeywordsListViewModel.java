/*
 * Filters the keywords held by KeywordsRepository by a search query and exposes the result as a
 * bindable list. The filtered list is one reused ObservableArrayList, rebuilt in place whenever
 * the query changes or an items notification arrives. The list and progress bar depend only on
 * whether the repository's list exists yet. The search button saves and selects the typed query
 * once it has at least three characters.
 */
package com.cyreria.cyreria.viewModel;

import android.app.Activity;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.SearchKeywordsActivity;
import com.cyreria.cyreria.model.Keyword;
import com.cyreria.cyreria.repository.KeywordsRepository;

import me.tatarka.bindingcollectionadapter.ItemView;

public class KeywordsListViewModel extends ViewModel<KeywordsRepository> implements ListViewModel {
    private String searchQuery;
    /**
     * Filtered view of the repository's keywords. It is null while the repository has no list.
     */
    private ObservableList<Keyword> items;
    private ItemView keywordListItemView;

    public KeywordsListViewModel(KeywordsRepository item) {
        super(item);
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        // A null query is stored and nothing else happens. A non-null query is trimmed, applied to
        // the list, and announced through super, so the override below doesn't rebuild the list a
        // second time.
        if (searchQuery != null) {
            this.searchQuery = searchQuery.trim();
            updateItems();
            super.notifyPropertyChanged(BR.items);
        }
    }

    @Override
    @Bindable
    public int getListVisibility() {
        // The list is shown once the repository has loaded a list, even an empty one. The progress
        // bar uses the opposite condition.
        return getItem().getItems() != null ? View.VISIBLE : View.GONE;
    }

    @Override
    @Bindable
    public ObservableList getItems() {
        // Built lazily on the first read if no query has triggered a rebuild yet.
        if (items == null) {
            updateItems();
        }
        return items;
    }

    private void updateItems() {
        ObservableList<Keyword> allItems = getItem().getItems();
        if (allItems == null) {
            // With no repository list there is nothing to filter, so the bound list becomes null
            // too.
            items = null;
        } else {
            if (items == null) {
                // After the first build, the same list is cleared and refilled, so a bound adapter
                // keeps observing one instance.
                items = new ObservableArrayList<>();
            } else {
                items.clear();
            }
            if (searchQuery != null && !searchQuery.isEmpty()) {
                for (Keyword keyword : allItems) {
                    // This is a case-sensitive substring match. For example, the query "ca" keeps
                    // "cat" and "scab" but drops "Cab" and "dog". An empty query copies every
                    // keyword.
                    if (keyword.getName().contains(searchQuery)) {
                        items.add(keyword);
                    }
                }
            } else {
                items.addAll(allItems);
            }
        }
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // items rebuilds the filter before items and listVisibility are notified.
        if (fieldId == BR.items) {
            updateItems();
            super.notifyPropertyChanged(BR.items);
            super.notifyPropertyChanged(BR.listVisibility);
        } else {
            super.notifyPropertyChanged(fieldId);
        }
    }

    @Override
    public ItemView getListItemView() {
        if (keywordListItemView == null) {
            keywordListItemView = ItemView.of(BR.searchItem, R.layout.layout_search_item);
        }
        return keywordListItemView;
    }

    private View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The query was trimmed when it was set, so "  ab " counts as "ab", which is length 2
            // and is ignored. Only queries of three or more characters hide the keyboard, save and
            // select.
            if (searchQuery != null && searchQuery.length() >= 3) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                KeywordsRepository.getInstance().save(searchQuery);
                SearchKeywordsActivity.selectKeyword(searchQuery);
            }
        }
    };

    @Override
    public View.OnClickListener getSearchListener() {
        return searchListener;
    }

    @Override
    public int getProgressBarVisibility() {
        return getItem().getItems() != null ? View.GONE : View.VISIBLE;
    }

    public void clear() {
        // The empty query makes the filter copy every keyword, and then the repository is
        // reloaded.
        setSearchQuery("");
        KeywordsRepository.getInstance().reload();
    }
}
