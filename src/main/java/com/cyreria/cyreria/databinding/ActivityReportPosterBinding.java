/*
 * Inflates or wraps the activity_report_poster layout and binds it, and the only work
 * executeBindings does is set the bold font on the header TextView. Every static inflate and bind
 * path ends in the constructor. The constructor maps the three views, clears their binding tags
 * and marks the binding dirty. executeBindings then takes and clears the dirty flags before
 * applying the font. With no variables and no observed fields, only invalidateAll can make it
 * rebind.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

/**
 * Binding for activity_report_poster: a header title and the FrameLayout that receives the
 * report content at run time. It has no variables.
 */
public class ActivityReportPosterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // layoutContent has an id rather than a binding tag, so mapBindings finds it through this
        // table and stores it at index 2.
        sViewsWithIds.put(com.cyreria.cyreria.R.id.layoutContent, 2);
    }
    // views
    public final android.widget.FrameLayout layoutContent;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReportPosterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: indexes 0 and 1 come from the binding tags on the root and title, and index
        // 2 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutContent = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping is done, so the binding tags are no longer needed on these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x1 is the only flag this binding uses, so every rebind reapplies the font.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock means a rebind requested
            // during this pass sets new flags rather than being wiped.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView1, "bold");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityReportPosterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportPosterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, attachToRoot decides whether the inflated view is added to it.
        return DataBindingUtil.<ActivityReportPosterBinding>inflate(inflater, com.cyreria.cyreria.R.layout.activity_report_poster, root, attachToRoot, bindingComponent);
    }

    public static ActivityReportPosterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportPosterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and then checked by bind, so the root must carry this layout's
        // tag.
        return bind(inflater.inflate(com.cyreria.cyreria.R.layout.activity_report_poster, null, false), bindingComponent);
    }

    public static ActivityReportPosterBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportPosterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including a null one, fails equals and throws a RuntimeException.
        if (!"layout/activity_report_poster_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportPosterBinding(bindingComponent, view);
    }
}
