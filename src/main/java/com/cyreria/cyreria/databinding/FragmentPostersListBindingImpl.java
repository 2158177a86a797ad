/*
 * Binds a PostersListViewModel to fragment_posters_list: a progress bar, a RecyclerView of
 * posters, and two buttons whose text and fonts it sets. The view model sits in observable slot 1
 * and its posters wrapper in slot 0. onFieldChange turns each property notice into its own bit in
 * mDirtyFlags. executeBindings takes a snapshot of those bits, reads only the view-model
 * properties they call for, and updates only the views affected. Bit 0x2, standing for the whole
 * model, is in every mask that reads the model, so replacing the model refreshes everything that
 * depends on it.
 */
package com.cyreria.cyreria.databinding;

import android.view.View;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class FragmentPostersListBindingImpl extends FragmentPostersListBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layoutFooter has an id but no binding expression, so this table maps it into slot 5 and
        // it is only handed to the base class.
        sViewsWithIds.put(R.id.layoutFooter, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ProgressBar mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView2;

    public FragmentPostersListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six view slots: the tagged views at 0 to 4 plus the footer at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPostersListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved. bindings[4] is the search button and bindings[3] the
        // city button, so the base class receives them in reversed index order.
        super(bindingComponent, root, 2
            , (com.cyreria.cyreria.view.CapitalizedTextView) bindings[4]
            , (com.cyreria.cyreria.view.CapitalizedTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.btSearchEvent.setTag(null);
        this.btSelectCity.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // Bit 0x20 is in every mask in executeBindings, so a full invalidate refreshes
                // every view.
                mDirtyFlags = 0x20L;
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
                setPostersList((com.cyreria.cyreria.viewModel.PostersListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPostersList(com.cyreria.cyreria.viewModel.PostersListViewModel PostersList) {
        // Registering first routes this model's later property notices to slot 1 through
        // onFieldChange. Passing null stops watching the previous model.
        updateRegistration(1, PostersList);
        this.mPostersList = PostersList;
        synchronized(this) {
            // OR-ed, so bits left pending by earlier notices survive until the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.postersList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the posters wrapper, which is registered in executeBindings.
                return onChangePostersListPostersWrapper((com.cyreria.cyreria.model.PostersListWrapper) object, fieldId);
            case 1 :
                return onChangePostersList((com.cyreria.cyreria.viewModel.PostersListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostersListPostersWrapper(com.cyreria.cyreria.model.PostersListWrapper PostersListPostersWrapper, int fieldId) {
        switch (fieldId) {
            // A BR._all notice from the wrapper marks bit 0x1, which passes the 0x23 test and sets
            // the adapter again with the wrapper.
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
            // BR._all marks the whole model (0x2), refreshing every view that depends on it. Each
            // named property sets only its own bit; for example, postersCityButtonText sets 0x8,
            // and only the 0x2a test then updates the city button text.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.postersCityButtonText: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.postersListVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.postersSearchButtonText: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // A new wrapper object shares bit 0x1 with changes inside the wrapper, since both
            // require the adapter and its registration to be redone.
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
            // Copying and clearing under the lock means notices that arrive during the bind set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String postersListPostersCityButtonText = null;
        java.lang.String postersListPostersSearchButtonText = null;
        com.cyreria.cyreria.model.PostersListWrapper postersListPostersWrapper = null;
        com.cyreria.cyreria.viewModel.PostersListViewModel postersList = mPostersList;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory postersListLayoutManager = null;
        int postersListPostersListVisibility = 0;
        me.tatarka.bindingcollectionadapter.ItemViewSelector postersListItemViewSelector = null;

        // 0x3f is all six bits, so this guard only skips the read block when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: after a postersSearchButtonText notice the snapshot is 0x10, so only
                // the 0x32 block reads. The other locals keep their null or 0 defaults and go
                // unused, because their matching view updates below are skipped too.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (postersList != null) {
                            // read postersList.postersCityButtonText
                            postersListPostersCityButtonText = postersList.getPostersCityButtonText();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (postersList != null) {
                            // read postersList.postersSearchButtonText
                            postersListPostersSearchButtonText = postersList.getPostersSearchButtonText();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        if (postersList != null) {
                            // read postersList.postersWrapper
                            postersListPostersWrapper = postersList.getPostersWrapper();
                            // read postersList.itemViewSelector
                            postersListItemViewSelector = postersList.getItemViewSelector();
                        }
                    // Runs even with a null model, moving the watch to the new wrapper or dropping
                    // it, so later wrapper changes arrive in slot 0.
                    updateRegistration(0, postersListPostersWrapper);
                }
                if ((dirtyFlags & 0x22L) != 0) {

                        if (postersList != null) {
                            // read postersList.layoutManager
                            postersListLayoutManager = postersList.getLayoutManager();
                        }
                }
                if ((dirtyFlags & 0x26L) != 0) {

                        // With a null model the RecyclerView is passed the default 0, which is the
                        // value of View.VISIBLE.
                        if (postersList != null) {
                            // read postersList.postersListVisibility
                            postersListPostersListVisibility = postersList.getPostersListVisibility();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btSearchEvent, postersListPostersSearchButtonText);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.btSearchEvent, "bold");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.btSelectCity, "bold");
            // The fonts and the progress colour depend on no variable, so they run only on the
            // invalidate bit 0x20. The colour is read from the resource on each such pass.
            com.cyreria.cyreria.adapter.BindingAdapters.setProgressBarColor(this.mboundView1, getColorFromResource(this.mboundView1, R.color.colorAccentInactive));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btSelectCity, postersListPostersCityButtonText);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            com.cyreria.cyreria.adapter.BindingAdapters.fadeVisibility(this.mboundView2, postersListPostersListVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, postersListLayoutManager);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The adapter class is named by a string, and the wrapper is passed as the item list.
            // With a null model both the selector and the list are null.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(postersListItemViewSelector), postersListPostersWrapper, me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("com.cyreria.cyreria.adapter.PostersGridAdapter"), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postersList.postersWrapper
        flag 1 (0x2L): postersList
        flag 2 (0x4L): postersList.postersListVisibility
        flag 3 (0x8L): postersList.postersCityButtonText
        flag 4 (0x10L): postersList.postersSearchButtonText
        flag 5 (0x20L): null
    flag mapping end*/
}
