/*
 * Adapts a Geo search result for a row in the city search list. Unlike saved cities, it has no
 * favorite or delete actions. Selecting it passes it to SearchCityActivity and adds it to
 * CitiesRepository. Its divider boundary comes from CitiesWrapper rather than the repository.
 */
package com.cyreria.cyreria.viewModel;

import android.view.View;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.SearchCityActivity;
import com.cyreria.cyreria.model.CitiesWrapper;
import com.cyreria.cyreria.model.Geo;
import com.cyreria.cyreria.repository.CitiesRepository;
import com.cyreria.cyreria.util.ViewHelper;

public class GeoViewModel extends ViewModel<Geo> implements SearchItemViewModel {

    public GeoViewModel(Geo item) {
        super(item);
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public String getName() {
        return getItem().getFullName();
    }

    @Override
    public void select(View view) {
        // The geo result is handed to the activity first, then stored as a city through addGeo.
        SearchCityActivity.selectCity(getItem());
        CitiesRepository.getInstance().addGeo(getItem());
    }

    @Override
    public void toggleFavorite(View view) {
    }

    @Override
    public void delete(View view) {
    }

    @Override
    public int getFavoriteVisibility() {
        return View.GONE;
    }

    @Override
    public boolean isDeleteVisible() {
        return false;
    }

    @Override
    public int getDividerColor() {
        // The accent color applies only when the id matches CitiesWrapper's boundary geo id, not
        // the repository's boundary item used for saved cities.
        return ViewHelper.getColor(AppController.getInstance().getResources(), getItem().getId().equals(CitiesWrapper.getInstance().getBoundaryGeoId()) ? R.color.colorAccent : R.color.colorAccentInactive);
    }
}
