package com.cyreria.cyreria.databinding;

import android.view.View;

/**
 * Binds a StandardPosterViewModel to the default (portrait) poster-details layout, which has the
 * same views and indices as the landscape variant.
 */
public class LayoutStandardPosterDetailsBindingImpl extends LayoutStandardPosterDetailsBindingLandImpl  {

    public LayoutStandardPosterDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
