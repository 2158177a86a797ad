/*
 * Binds a divider row, a RelativeLayout with one VerticalTextView, whose only data-driven step is
 * applying the "regular" font. setDivider and getDivider hold a divider model, but executeBindings
 * tests only the font bit. invalidateAll sets bit 0x2, and executeBindings, after taking and
 * clearing the bits under the lock, applies the font when that bit is present.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutListDividerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;
    private final com.cyreria.cyreria.view.VerticalTextView mboundView1;
    private com.cyreria.cyreria.viewModel.DividerViewModel mDivider;

    public LayoutListDividerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, the one onFieldChange checks.
        super(bindingComponent, root, 1);
        // Two bound views: the root and the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cyreria.cyreria.view.VerticalTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first pass write the font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.divider is accepted; other ids return false.
            case BR.divider :
                setDivider((com.cyreria.cyreria.viewModel.DividerViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setDivider(com.cyreria.cyreria.viewModel.DividerViewModel Divider) {
        // Stores the reference only: no observable registration, no dirty bit and no rebind
        // request, so setting a model changes no view.
        this.mDivider = Divider;
    }
    public com.cyreria.cyreria.viewModel.DividerViewModel getDivider() {
        return mDivider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one checked; other slots report no change.
                return onChangeDivider((com.cyreria.cyreria.viewModel.DividerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDivider(com.cyreria.cyreria.viewModel.DividerViewModel Divider, int fieldId) {
        // BR._all reports a change and sets 0x1, but executeBindings does not test that bit, so
        // the next pass only clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so bits set meanwhile are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2 and the font is set; with only 0x1 set,
        // 0x1 & 0x2 is 0 and nothing is written.
        if ((dirtyFlags & 0x2L) != 0) {

            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView1, "regular");
        }
    }

    public static LayoutListDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_list_divider, root,
                attachToRoot, bindingComponent);
    }

    public static LayoutListDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListDividerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then validated by bind.
        return bind(inflater.inflate(R.layout.layout_list_divider, null, false), bindingComponent);
    }

    public static LayoutListDividerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListDividerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a root inflated from any other layout.
        if (!"layout/layout_list_divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutListDividerBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): divider
        flag 1 (0x2L): null
    flag mapping end*/
}
