/*
 * Lets the user pick a city from a searchable list and returns it as a "city" extra. The list view
 * model is shared, so onPause takes out the query and clears the model, and onResume puts the
 * query back. A static pointer to the foreground activity lets selectCity, called from outside,
 * finish the screen with the result. A change in login state reloads the cities repository.
 */
package com.cyreria.cyreria.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyreria.cyreria.R;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.databinding.ActivitySearchBinding;
import com.cyreria.cyreria.model.CitiesWrapper;
import com.cyreria.cyreria.model.Geo;
import com.cyreria.cyreria.repository.CitiesRepository;
import com.cyreria.cyreria.util.ViewHelper;
import com.cyreria.cyreria.viewModel.CitiesListViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;

public class SearchCityActivity extends SearchActivity {

    private CitiesListViewModel citiesListViewModel;
    private String keyword;

    /**
     * Set in onCreate and onResume and nulled in onPause, so selectCity acts only on a visible
     * screen.
     */
    private static SearchCityActivity instance;
    boolean loggedIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // This is the baseline that onLoggedInChanged compares against.
        loggedIn = getAuthManager().isLoggedIn();
        overridePendingTransition(R.anim.slide_in_up, R.anim.idle);
        ActivitySearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        binding.setTitle(getString(R.string.choose_a_city));
        binding.setEditTextHint(getString(R.string.choose_another_city));
        binding.setEditTextIcon(ViewHelper.getDrawable(getResources(), R.drawable.ic_city_yellow));
        binding.setAdapterFactory(ADAPTER_FACTORY);

        // The model is looked up by the cities wrapper singleton, so the query it holds outlives
        // this activity unless cleared.
        citiesListViewModel = (CitiesListViewModel) ViewModel.getInstance(CitiesWrapper.getInstance());
        if (savedInstanceState != null) {
            citiesListViewModel.setSearchQuery(savedInstanceState.getString("city_keyword"));
        } else if (!AuthManager.getInstance().isLoggedIn()) {
            showLoginWarningDialog();
        }
        binding.setList(citiesListViewModel);

        binding.setClearButtonVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
        // Puts back the query that onPause captured before it cleared the shared view model.
        if (keyword != null) {
            citiesListViewModel.setSearchQuery(keyword);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saves the field captured in onPause, not the view model's current query.
        outState.putString("city_keyword", keyword);
    }

    @Override
    protected void onPause() {
        super.onPause();
        keyword = citiesListViewModel.getSearchQuery();
        // Clearing on pause leaves the shared model empty for the next screen that uses it.
        citiesListViewModel.clear();
        instance = null;

    }

    @Override
    protected void onLoggedInChanged(boolean loggedIn) {
        if (this.loggedIn != loggedIn) {
            // Reloads cities only when login state differs from the last state seen.
            this.loggedIn = loggedIn;
            CitiesRepository.getInstance().reload();
        }
    }

    @Override
    protected void onLoginErrors(String[] errors) {

    }

    /**
     * Clears the shared model, puts the city into the launching intent and returns RESULT_OK; with
     * no foreground instance the call does nothing.
     */
    public static void selectCity(Geo city) {
        if (instance != null) {
            ((CitiesListViewModel)ViewModel.getInstance(CitiesWrapper.getInstance())).clear();
            Intent intent = instance.getIntent();
            intent.putExtra("city", city);
            instance.setResult(RESULT_OK, intent);
            instance.finish();
        }
    }
}
