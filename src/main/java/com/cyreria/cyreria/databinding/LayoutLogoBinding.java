/*
 * Wraps the logo layout, a LinearLayout holding one CapitalizedTextView, and applies the "bold"
 * font to that text view. It has no variables or observables: the only dirty bit, 0x1, comes from
 * invalidateAll. executeBindings takes and clears that bit under the lock before setting the font.
 * The static inflate and bind methods build the binding, with bind first checking the root view's
 * layout tag.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.R;

public class LayoutLogoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final com.cyreria.cyreria.view.CapitalizedTextView mboundView1;

    public LayoutLogoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so no change callbacks are routed here.
        super(bindingComponent, root, 0);
        // Two bound views: the root and the logo text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the bit so the font is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a later invalidateAll triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Runs again only after another invalidateAll, since nothing else here sets 0x1.
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView1, "bold");
        }
    }

    public static LayoutLogoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLogoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_logo, root, attachToRoot,
                bindingComponent);
    }

    public static LayoutLogoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLogoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then validated by bind.
        return bind(inflater.inflate(R.layout.layout_logo, null, false), bindingComponent);
    }

    public static LayoutLogoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLogoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws rather than being bound.
        if (!"layout/layout_logo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLogoBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
