/*
 * Base class for full-screen search pickers. It supplies the recycler adapter factory, a finish
 * that hides the keyboard and slides the screen down, a helper that returns key/value results, and
 * a login reminder shown at most twice per subclass.
 */
package com.cyreria.cyreria.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.RecyclerBindingAdapter;
import com.cyreria.cyreria.auth.AuthManager;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public abstract class SearchActivity extends BaseActivity {

    private RecyclerView recyclerView;

    /**
     * Shared by subclass layouts, this factory gives every bound recycler view a
     * RecyclerBindingAdapter built from its item view argument.
     */
    protected static final BindingRecyclerViewAdapterFactory ADAPTER_FACTORY = new BindingRecyclerViewAdapterFactory() {

        @Override
        public <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> itemViewArg) {
            return new RecyclerBindingAdapter(itemViewArg);
        }
    };

    public void onBackPressed(View v) {
        onBackPressed();
    }

    @Override
    public void finish() {
        // The soft keyboard is closed using the focused view's window token; when nothing is
        // focused this step is skipped.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.finish();
        overridePendingTransition(R.anim.idle, R.anim.slide_out_down);
    }

    protected void finishWithResults(String... results) {
        Intent intent = getIntent();
        // Arguments are read as key/value pairs, so the count must be even; for example,
        // ("search", "jazz") puts the extra search = jazz.
        for (int i = 0; i < results.length; i += 2) {
            intent.putExtra(results[i], results[i + 1]);
        }
        // The launching intent, now carrying the extras, goes back as the result.
        setResult(RESULT_OK, intent);
        finish();
    }

    protected void showLoginWarningDialog() {
        String key = getClass().getSimpleName();
        // The counter is stored per subclass, with the class name as the section and "warnings"
        // plus the simple name as the key; a missing value counts as zero.
        String value = AppController.getConfig(getClass().getName(), "warnings" + key);
        int warnings = value == null ? 0 : Integer.parseInt(value);
        // Counts 0 and 1 are incremented and saved before the dialog shows, so it appears at most
        // twice; from 2 on nothing is shown.
        if (warnings < 2) {
            warnings++;
            AppController.setConfig(getClass().getName(), "warnings" + key, String.valueOf(warnings));
            new AlertDialog.Builder(this)
                    .setTitle(R.string.get_free_access)
                    .setMessage(R.string.log_in_and_get_free_access_to_all_features)
                    .setNegativeButton(R.string.later, null)
                    .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AuthManager.getInstance().facebookLogin(SearchActivity.this);
                        }
                    }).show();
        }
    }
}
