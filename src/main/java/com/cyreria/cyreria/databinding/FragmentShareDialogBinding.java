/*
 * Connects the share-dialog layout, a TextView and a RecyclerView, to a ShareDialogFragment and a
 * title string. Each setter sets its own dirty bit, 0x1 for the fragment and 0x2 for the title,
 * and asks for a rebind. executeBindings then takes and clears the bits and applies only the
 * matching parts. Bit 0x4 marks the full first pass, which also applies the bold font. Four values
 * are read from the fragment whenever it changes: layout manager factory, item view, items and
 * adapter factory. They go to the RecyclerView together.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.cyreria.cyreria.BR;

/**
 * Binding for fragment_share_dialog: a title and a RecyclerView of the apps that take a text
 * send, fed by the ShareDialogFragment's layout manager, item view, items and ADAPTER.
 */
public class FragmentShareDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView2;
    // variables
    private com.cyreria.cyreria.fragment.ShareDialogFragment mFragment;
    private java.lang.String mTitle;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShareDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The items are a plain list, so nothing is observed.
        super(bindingComponent, root, 0);
        // Three views by binding tag: 0 the root LinearLayout, 1 the title, 2 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, but the fragment mask 0x5 and the title mask 0x6 both include it, so
            // a full invalidation rebinds everything.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Unlike the recommend binding, each case breaks and falls through to the single return,
        // which is false only for unknown ids.
        switch (variableId) {
            case BR.fragment:
                setFragment((com.cyreria.cyreria.fragment.ShareDialogFragment) variable);
                break;
            case BR.title:
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(com.cyreria.cyreria.fragment.ShareDialogFragment Fragment) {
        this.mFragment = Fragment;
        // Bit 0x1 makes the next pass read the fragment's list values again.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public com.cyreria.cyreria.fragment.ShareDialogFragment getFragment() {
        return mFragment;
    }

    public void setTitle(java.lang.String Title) {
        // Bit 0x2 touches only the title text; the fragment's getters are not called for a title
        // change.
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while the pass runs cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyreria.cyreria.fragment.ShareDialogFragment fragment = mFragment;
        java.lang.String title = mTitle;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory fragmentLayoutManager = null;
        me.tatarka.bindingcollectionadapter.ItemView fragmentItemView = null;
        java.util.List<android.content.pm.ResolveInfo> fragmentItems = null;
        me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory fragmentADAPTER = null;

        // Example: after setTitle alone the flags are 0x2, and 0x2 & 0x5 is 0, so getItems and the
        // other getters are not called.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null fragment all four values stay null and are passed to the
                // RecyclerView as null.
                if (fragment != null) {
                    // read fragment.layoutManager
                    fragmentLayoutManager = fragment.getLayoutManager();
                    // read fragment.itemView
                    fragmentItemView = fragment.getItemView();
                    // read fragment.items; this also builds the intent that share() sends
                    fragmentItems = fragment.getItems();
                    // read fragment.ADAPTER
                    fragmentADAPTER = fragment.ADAPTER;
                }
        }
        // Runs for a title change or a full invalidation; a change to the fragment alone leaves
        // the text as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // The font is applied only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView1, "bold");
        }
        // The layout manager is set before the adapter, both from the same fragment snapshot.
        if ((dirtyFlags & 0x5L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, fragmentLayoutManager);
            // The item view is wrapped as an item-view argument, and null item ids are passed, so
            // no ItemIds provider is given to the adapter.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(fragmentItemView), fragmentItems, fragmentADAPTER, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/

    public static FragmentShareDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and creates the binding.
        return android.databinding.DataBindingUtil.<FragmentShareDialogBinding>inflate(inflater, com.cyreria.cyreria.R.layout.fragment_share_dialog, root, attachToRoot, bindingComponent);
    }

    public static FragmentShareDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through the tag check in bind.
        return bind(inflater.inflate(com.cyreria.cyreria.R.layout.fragment_share_dialog, null, false), bindingComponent);
    }

    public static FragmentShareDialogBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw RuntimeException.
        if (!"layout/fragment_share_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareDialogBinding(bindingComponent, view);
    }
}
