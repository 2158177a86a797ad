/*
 * Adapts a saved City for a row in the city search list. Selecting a city hands it to
 * SearchCityActivity and saves it through CitiesRepository with its current favorite flag. The
 * favorite and delete actions act on the repository, and the divider color marks the repository's
 * boundary item.
 */
package com.cyreria.cyreria.viewModel;

import android.view.View;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.SearchCityActivity;
import com.cyreria.cyreria.model.City;
import com.cyreria.cyreria.repository.CitiesRepository;
import com.cyreria.cyreria.util.ViewHelper;

public class CityViewModel extends ViewModel<City> implements SearchItemViewModel {

    public CityViewModel(City item) {
        super(item);
    }

    @Override
    public String getName() {
        return getItem().getName();
    }

    @Override
    public boolean isFavorite() {
        return getItem().isFavorite();
    }
    
    @Override
    public void select(View view) {
        SearchCityActivity.selectCity(getItem());
        // Selection is passed to the activity first, then saved. The city's existing favorite flag
        // is passed through unchanged.
        CitiesRepository.getInstance().saveCity(getItem(), getItem().isFavorite(), true);
    }

    @Override
    public void toggleFavorite(View view) {
        CitiesRepository.getInstance().toggleFavorite(getItem());
    }

    @Override
    public void delete(View view) {
        CitiesRepository.getInstance().delete(getItem());
    }

    @Override
    public int getFavoriteVisibility() {
        // Saved cities always show the favorite toggle and the delete control.
        return View.VISIBLE;
    }

    @Override
    public boolean isDeleteVisible() {
        return true;
    }

    @Override
    public int getDividerColor() {
        // The divider uses the accent color only for the city whose id equals the repository's
        // boundary item id. All other cities get the inactive color.
        return ViewHelper.getColor(AppController.getInstance().getResources(), getItem().getId().equals(CitiesRepository.getInstance().getBoundaryItemId()) ? R.color.colorAccent : R.color.colorAccentInactive);
    }
}
