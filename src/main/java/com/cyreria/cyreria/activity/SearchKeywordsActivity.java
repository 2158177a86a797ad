/*
 * Lets the user search by keyword and returns the choice, or an empty string from the clear
 * button, under the "search" result extra. Unlike the city picker, this screen keeps the keyword
 * view model through pause and clears it only in onDestroy, so onSaveInstanceState can read the
 * query directly. A static foreground pointer lets selectKeyword finish the screen from outside.
 * Login changes reload the keywords repository.
 */
package com.cyreria.cyreria.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyreria.cyreria.R;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.databinding.ActivitySearchBinding;
import com.cyreria.cyreria.repository.KeywordsRepository;
import com.cyreria.cyreria.util.ViewHelper;
import com.cyreria.cyreria.viewModel.KeywordsListViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;

public class SearchKeywordsActivity extends SearchActivity {

    /**
     * Static reference to the shared model, replaced in every onCreate.
     */
    private static KeywordsListViewModel keywordsListViewModel;

    /**
     * Non-null from onCreate or onResume until onPause, so selectKeyword ignores calls while the
     * screen is hidden.
     */
    private static SearchKeywordsActivity instance;

    private boolean loggedIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        loggedIn = getAuthManager().isLoggedIn();
        overridePendingTransition(R.anim.slide_in_up, R.anim.idle);
        ActivitySearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.setTitle(getString(R.string.search_events));
        binding.setEditTextHint(getString(R.string.search_events_by_keyword));
        binding.setAdapterFactory(ADAPTER_FACTORY);
        binding.setEditTextIcon(ViewHelper.getDrawable(getResources(), R.drawable.ic_search_yellow));

        // After recreation the saved query is put back; on a fresh start while logged out, the
        // login reminder may appear instead.
        keywordsListViewModel = (KeywordsListViewModel) ViewModel.getInstance(KeywordsRepository.getInstance());
        if (savedInstanceState != null) {
            keywordsListViewModel.setSearchQuery(savedInstanceState.getString("keyword"));
        } else if (!AuthManager.getInstance().isLoggedIn()) {
            showLoginWarningDialog();
        }
        binding.setList(keywordsListViewModel);

        binding.setClearButtonVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        instance = null;
    }

    @Override
    protected void onLoggedInChanged(boolean loggedIn) {
        // Reloads only when the state differs from the one last seen, which starts as the state at
        // creation.
        if (this.loggedIn != loggedIn) {
            this.loggedIn = loggedIn;
            KeywordsRepository.getInstance().reload();
        }
    }

    @Override
    protected void onLoginErrors(String[] errors) {

    }

    public static void selectKeyword(String keyword) {
        if (instance != null) {
            // The keyword is returned as the extra search = keyword, for example "jazz".
            instance.finishWithResults("search", keyword);
        }
    }

    /**
     * Clearing at destroy rather than pause keeps the query alive across pause and resume and
     * available to onSaveInstanceState.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((KeywordsListViewModel) ViewModel.getInstance(KeywordsRepository.getInstance())).clear();
    }

    public void clearSearch(View view) {
        // Returns the "search" extra set to an empty string, through the same result path as a
        // selection.
        finishWithResults("search", "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("keyword", keywordsListViewModel.getSearchQuery());
    }


}
