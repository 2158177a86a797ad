/*
 * Drives the landscape posters list from a PostersListViewModel: the progress bar's color, the
 * RecyclerView's fading visibility, its layout manager, and a grid adapter over the model's
 * posters wrapper. setPostersList observes the model in slot 1, and executeBindings observes the
 * wrapper it reads in slot 0. Changes to the model's properties or to the wrapper therefore set
 * dirty bits and request a rebind. executeBindings then takes the bits, reads only the properties
 * they call for and applies each one to its view. Bit 0x8, set by invalidateAll, appears in every
 * mask, so the first pass after construction sets everything.
 */
package com.cyreria.cyreria.databinding;

import android.view.View;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

/**
 * Binding for the landscape fragment_posters_list: a progress bar and the posters RecyclerView.
 * The search and city buttons live in the landscape header, so the footer fields are null here.
 */
public class FragmentPostersListBindingLandImpl extends FragmentPostersListBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id table: all three views are found by binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ProgressBar mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView2;

    public FragmentPostersListBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPostersListBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is postersWrapper, 1 is the view model.
        super(bindingComponent, root, 2
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Its only binding is its color, which is set on a full invalidation.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and every write mask below contains it, so all four view
                // updates run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.postersList :
                // Any other type fails the cast with a ClassCastException; null is accepted, and
                // the next pass then applies null and 0 defaults.
                setPostersList((com.cyreria.cyreria.viewModel.PostersListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPostersList(com.cyreria.cyreria.viewModel.PostersListViewModel PostersList) {
        // Registering first moves observation to the new model before it is stored and marked.
        updateRegistration(1, PostersList);
        this.mPostersList = PostersList;
        synchronized(this) {
            // Bit 0x2 is in masks 0xb, 0xa and 0xe, so a new model refreshes the adapter, the
            // layout manager and the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.postersList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the posters wrapper registered in executeBindings; slot 1 is the view
            // model registered in setPostersList.
            case 0 :
                return onChangePostersListPostersWrapper((com.cyreria.cyreria.model.PostersListWrapper) object, fieldId);
            case 1 :
                return onChangePostersList((com.cyreria.cyreria.viewModel.PostersListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostersListPostersWrapper(com.cyreria.cyreria.model.PostersListWrapper PostersListPostersWrapper, int fieldId) {
        switch (fieldId) {
            // Any change to the wrapper marks 0x1, which re-reads the wrapper and resets the
            // adapter but leaves the visibility and layout manager alone.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePostersList(com.cyreria.cyreria.viewModel.PostersListViewModel PostersList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // A visibility change alone marks 0x4, which matches only mask 0xe, so only the fade
            // runs.
            case BR.postersListVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // A replaced wrapper uses the same bit 0x1 as changes inside the wrapper, so both
            // cases re-read it and move slot 0's registration.
            case BR.postersWrapper: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so changes made during the pass schedule another
            // one.
            mDirtyFlags = 0;
        }
        // These defaults stay when postersList is null or their bit is clear: a null wrapper,
        // selector and layout manager, and visibility 0.
        com.cyreria.cyreria.model.PostersListWrapper postersListPostersWrapper = null;
        com.cyreria.cyreria.viewModel.PostersListViewModel postersList = mPostersList;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory postersListLayoutManager = null;
        int postersListPostersListVisibility = 0;
        me.tatarka.bindingcollectionadapter.ItemViewSelector postersListItemViewSelector = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb = 0x8 | 0x2 | 0x1; the wrapper and the item view selector are read together
                // because the adapter call needs both.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (postersList != null) {
                            // read postersList.postersWrapper
                            postersListPostersWrapper = postersList.getPostersWrapper();
                            // read postersList.itemViewSelector
                            postersListItemViewSelector = postersList.getItemViewSelector();
                        }
                    // Runs even when the wrapper is null, so slot 0 always follows the wrapper
                    // read last.
                    updateRegistration(0, postersListPostersWrapper);
                }
                if ((dirtyFlags & 0xaL) != 0) {

                        if (postersList != null) {
                            // read postersList.layoutManager
                            postersListLayoutManager = postersList.getLayoutManager();
                        }
                }
                // 0xe = 0x8 | 0x4 | 0x2: full invalidation, a new model, or a visibility change.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (postersList != null) {
                            // read postersList.postersListVisibility
                            postersListPostersListVisibility = postersList.getPostersListVisibility();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The color is read from a resource through the view; it depends on no variable, so
            // only a full invalidation sets it.
            com.cyreria.cyreria.adapter.BindingAdapters.setProgressBarColor(this.mboundView1, getColorFromResource(this.mboundView1, R.color.colorAccentInactive));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is applied through fadeVisibility rather than plain setVisibility.
            com.cyreria.cyreria.adapter.BindingAdapters.fadeVisibility(this.mboundView2, postersListPostersListVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The layout manager factory is what gives the view model its RecyclerView.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, postersListLayoutManager);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter factory is built from the class name string; the wrapper supplies the
            // items, the selector picks each item's layout, and no item ids are given.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(postersListItemViewSelector), postersListPostersWrapper, me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("com.cyreria.cyreria.adapter.PostersGridAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postersList.postersWrapper
        flag 1 (0x2L): postersList
        flag 2 (0x4L): postersList.postersListVisibility
        flag 3 (0x8L): null
    flag mapping end*/
}
