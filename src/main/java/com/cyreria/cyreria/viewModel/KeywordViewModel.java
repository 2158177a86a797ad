/*
 * Adapts a Keyword for a row in the keyword search list. Selecting a keyword marks it updated,
 * saves its name in KeywordsRepository and passes the name to SearchKeywordsActivity. Favorite and
 * delete are delegated to the repository. The divider marks the repository's boundary keyword by
 * name.
 */
package com.cyreria.cyreria.viewModel;

import android.databinding.Bindable;
import android.view.View;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.SearchKeywordsActivity;
import com.cyreria.cyreria.model.Keyword;
import com.cyreria.cyreria.repository.KeywordsRepository;
import com.cyreria.cyreria.util.ViewHelper;

public class KeywordViewModel extends ViewModel<Keyword> implements SearchItemViewModel {

    public KeywordViewModel(Keyword item) {
        super(item);
    }

    @Override
    @Bindable
    public boolean isFavorite() {
        return getItem().isFavorite();
    }

    @Override
    @Bindable
    public String getName() {
        return getItem().getName();
    }

    @Override
    public void select(View view) {
        // The keyword is marked updated before it is saved. The name, not the object, is what gets
        // saved and passed to the activity.
        getItem().setUpdated();
        KeywordsRepository.getInstance().save(getName());
        SearchKeywordsActivity.selectKeyword(getName());
    }

    @Override
    public void toggleFavorite(View view) {
        KeywordsRepository.getInstance().toggleFavorite(getItem());
    }

    @Override
    public void delete(View view) {
        KeywordsRepository.getInstance().delete(getItem());
    }

    @Override
    public int getFavoriteVisibility() {
        return View.VISIBLE;
    }

    @Override
    public boolean isDeleteVisible() {
        return true;
    }

    @Override
    public int getDividerColor() {
        // Keywords are matched to the boundary by name, using case-sensitive equals.
        return ViewHelper.getColor(AppController.getInstance().getResources(), getItem().getName().equals(KeywordsRepository.getInstance().getBoundaryItemName()) ? R.color.colorAccent : R.color.colorAccentInactive);
    }
}
