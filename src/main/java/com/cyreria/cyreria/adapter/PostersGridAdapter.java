/*
 * Grid adapter that gives the root view of every Poster item one shared size. The size is computed
 * on the first Poster bind after attachment, using ViewHelper.calculatePosterSize on the attached
 * RecyclerView. The result is cached for later binds. Attaching again resets the cache so the size
 * is measured afresh, and non-Poster items keep their own layout.
 */
package com.cyreria.cyreria.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.model.Poster;
import com.cyreria.cyreria.util.ViewHelper;

import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class PostersGridAdapter extends RecyclerBindingAdapter {
    /**
     * A zero in either field means the size has not been measured since the last attach.
     */
    private int width, height;
    private RecyclerView recyclerView;

    public PostersGridAdapter(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The reference is kept only until calculateSize measures it.
        this.recyclerView = recyclerView;
        width = height = 0;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        if(item instanceof Poster) {
            // The product is zero while either dimension is unset; for example, 0 × 300 triggers a
            // measurement.
            if (width * height == 0) {
                calculateSize();
            }
            View view = binding.getRoot();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A root view that was never added to a parent may have no params, so new ones are
            // created at the poster size.
            if (params == null) {
                params = new ViewGroup.LayoutParams(width, height);
            } else {
                params.width = width;
                params.height = height;
            }
            view.setLayoutParams(params);
        }
    }

    private void calculateSize() {
        Point point = ViewHelper.calculatePosterSize(recyclerView);
        width = point.x;
        height = point.y;
        // The RecyclerView reference is dropped after measuring, and a later attach supplies it
        // again.
        recyclerView = null;
    }
}
