/*
 * Binds each list item through the ViewModel that ViewModel.getInstance returns for it, so layouts
 * bind to view models while the list holds model objects.
 */
package com.cyreria.cyreria.adapter;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import com.cyreria.cyreria.viewModel.ViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class RecyclerBindingAdapter extends BindingRecyclerViewAdapter {
    public RecyclerBindingAdapter(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        // Every item must be a BaseObservable, or the cast throws.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, ViewModel.getInstance((BaseObservable) item));
    }
}
