/*
 * Binds the fragment_poster_detail layout, a single RecyclerView, to a PosterDetailFragment so
 * that it shows the fragment's items in a horizontal list. setFragment and list-change notices set
 * bits in mDirtyFlags under the lock. executeBindings takes a snapshot of those bits and reads the
 * fragment's item view selector, adapter factory and observable item list. It then re-registers
 * the list for change notices and hands all three to the collection-adapter helper. Because the
 * list sits in observable slot 0, edits to it come back through onFieldChange and trigger a new
 * bind. The static inflate and bind methods create instances, and bind checks the root view's tag.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.cyreria.cyreria.BR;

public class FragmentPosterDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.RecyclerView mboundView0;
    // variables
    private com.cyreria.cyreria.fragment.PosterDetailFragment mFragment;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPosterDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, index 0, which holds the fragment's item list.
        super(bindingComponent, root, 1);
        // One view slot, the RecyclerView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidate bit. It also passes the 0x7 test, so the adapter is
            // set again along with the layout manager.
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
        switch (variableId) {
            case BR.fragment:
                setFragment((com.cyreria.cyreria.fragment.PosterDetailFragment) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(com.cyreria.cyreria.fragment.PosterDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // OR-ed as bit 0x2, keeping any pending list or invalidate bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public com.cyreria.cyreria.fragment.PosterDetailFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the item list registered in executeBindings, and any other slot returns
            // false.
            case 0 :
                return onChangeFragmentItems((android.databinding.ObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentItems(android.databinding.ObservableList<java.lang.Object> FragmentItems, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notice marks bit 0x1 and returns true; any other field id is ignored.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes made during the bind set new bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter.ItemViewSelector<java.lang.Object> fragmentItemView = null;
        com.cyreria.cyreria.fragment.PosterDetailFragment fragment = mFragment;
        me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory fragmentPOSTERDETAILADAPTERFACTORY = null;
        android.databinding.ObservableList<java.lang.Object> fragmentItems = null;

        // Any of the three bits makes the code re-read the fragment. With a null fragment all
        // three locals stay null, and the adapter is set with a null list.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fragment != null) {
                    // read fragment.itemView
                    fragmentItemView = fragment.itemView;
                    // read fragment.POSTER_DETAIL_ADAPTER_FACTORY
                    fragmentPOSTERDETAILADAPTERFACTORY = fragment.POSTER_DETAIL_ADAPTER_FACTORY;
                    // read fragment.items
                    fragmentItems = fragment.getItems();
                }
                // Runs even when the list is null, which stops watching the previous list.
                // Otherwise the new list is watched from here on.
                updateRegistration(0, fragmentItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The layout manager is fixed as horizontal and not reversed, so it is set only on a
            // full invalidate.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView0, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(android.support.v7.widget.LinearLayoutManager.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every fragment, list or invalidate change. The item view selector is wrapped
            // into the library's item-view argument before it is passed.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView0, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(fragmentItemView), fragmentItems, fragmentPOSTERDETAILADAPTERFACTORY, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment.items
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/

    public static FragmentPosterDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPosterDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPosterDetailBinding>inflate(inflater, com.cyreria.cyreria.R.layout.fragment_poster_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentPosterDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPosterDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and then bind runs the tag
        // check.
        return bind(inflater.inflate(com.cyreria.cyreria.R.layout.fragment_poster_detail, null, false), bindingComponent);
    }

    public static FragmentPosterDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPosterDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag, including one whose tag was already cleared,
        // raises a RuntimeException.
        if (!"layout/fragment_poster_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPosterDetailBinding(bindingComponent, view);
    }
}
