/*
 * Abstract binding for the standard poster details layout, exposing its LinearLayout as
 * layoutDetails and holding a StandardPosterViewModel that concrete subclasses store through
 * setPoster. The static inflate and bind overloads resolve the layout resource through
 * DataBindingUtil, which builds the concrete subclass. The overloads without a component use
 * DataBindingUtil's default DataBindingComponent.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyreria.cyreria.R;
import com.cyreria.cyreria.viewModel.StandardPosterViewModel;

public abstract class LayoutStandardPosterDetailsBinding extends ViewDataBinding {
    public final LinearLayout layoutDetails;
    /**
     * Protected so the subclass's setPoster can store the model that getPoster returns.
     */
    protected StandardPosterViewModel mPoster;

    protected LayoutStandardPosterDetailsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, LinearLayout layoutDetails) {
        super(bindingComponent, root_, localFieldCount);
        this.layoutDetails = layoutDetails;
    }

    public abstract void setPoster(StandardPosterViewModel poster);

    public StandardPosterViewModel getPoster() {
        return this.mPoster;
    }

    public static LayoutStandardPosterDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutStandardPosterDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutStandardPosterDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutStandardPosterDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_standard_poster_details, root, attachToRoot, bindingComponent);
    }

    public static LayoutStandardPosterDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent and false attach flag return a view that is not yet in any hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.layout_standard_poster_details, null, false, bindingComponent);
    }

    public static LayoutStandardPosterDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The cast holds only if the binding registered for this layout id is a subclass of this
        // type.
        return (LayoutStandardPosterDetailsBinding)bind(bindingComponent, view, R.layout.layout_standard_poster_details);
    }
}
