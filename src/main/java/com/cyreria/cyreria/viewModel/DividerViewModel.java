/*
 * Wraps a Divider model with no behavior beyond the base ViewModel.
 */
package com.cyreria.cyreria.viewModel;

import com.cyreria.cyreria.model.Divider;

public class DividerViewModel extends ViewModel<Divider> {

    public DividerViewModel(Divider item) {
        super(item);
    }
}
