/*
 * Shows the about posters from an AboutPostersRepository in a RecyclerView and fades that list out
 * while the repository reports that it is loading. The repository is observed through slot 1 and
 * its current items list through slot 0. Their change events reach onFieldChange, which sets bits
 * in mDirtyFlags. executeBindings snapshots those bits and recomputes only the affected parts:
 * list visibility from listLoading, the adapter from items, and, on a full refresh, one-time
 * styling of the progress bar and the grid layout.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.BindingAdapters;
import com.cyreria.cyreria.model.AboutPoster;
import com.cyreria.cyreria.repository.AboutPostersRepository;
import com.cyreria.cyreria.viewModel.BasePosterViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class FragmentAboutListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes and no views tracked by id alone; mapBindings returns the
        // root, progress bar and recycler view in slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final RelativeLayout mboundView0;
    private final ProgressBar mboundView1;
    private final RecyclerView mboundView2;
    // variables
    private AboutPostersRepository mAboutRepository;

    public FragmentAboutListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the items list and 1 for the repository itself.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 on its own triggers every block in executeBindings, including the one-time
            // progress bar and layout manager setup.
            mDirtyFlags = 0x8L;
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
        // There are no includes, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // aboutRepository, the same id that notifyPropertyChanged passes.
            case BR.aboutRepository:
                setAboutRepository((AboutPostersRepository) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAboutRepository(AboutPostersRepository AboutRepository) {
        // Registering in slot 1 makes the repository's property changes arrive in onFieldChange
        // with localFieldId 1. Passing a new repository replaces the slot-1 registration.
        updateRegistration(1, AboutRepository);
        this.mAboutRepository = AboutRepository;
        synchronized (this) {
            // 0x2 marks the whole repository as replaced, so the next pass re-reads both
            // listLoading and items.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.aboutRepository);
        super.requestRebind();
    }

    public AboutPostersRepository getAboutRepository() {
        return mAboutRepository;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast matches executeBindings, which registers slot 0 only with the
                // repository's items list.
                return onChangeAboutRepositoryItems((ObservableList<AboutPoster>) object, fieldId);
            case 1:
                return onChangeAboutRepository((AboutPostersRepository) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAboutRepositoryItems(ObservableList<AboutPoster> AboutRepositoryItems, int fieldId) {
        switch (fieldId) {
            // Any change to the list contents counts as a whole-object change. Setting 0x1 makes
            // the next pass re-read items and bind the adapter again.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAboutRepository(AboutPostersRepository AboutRepository, int fieldId) {
        switch (fieldId) {
            // Repository events map to bits: a whole-object change to 0x2, an items change to 0x1,
            // and a listLoading change to 0x4. Other property ids return false.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case BR.items:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case BR.listLoading:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<AboutPoster> aboutRepositoryItems = null;
        boolean aboutRepositoryListLoading = false;
        AboutPostersRepository aboutRepository = mAboutRepository;
        // Holds View.GONE or View.VISIBLE for the list. It is read only under the same 0xe mask
        // that assigns it.
        int aboutRepositoryListLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe covers a replaced repository, a listLoading change or a full refresh. For
            // example, a listLoading event gives 0x4 & 0xe = 0x4, so the loading state is re-read,
            // while 0x4 & 0xb = 0 skips the items blocks.
            if ((dirtyFlags & 0xeL) != 0) {

                    // With no repository the loading flag stays false, so the list is shown.
                    if (aboutRepository != null) {
                        // read aboutRepository.listLoading
                        aboutRepositoryListLoading = aboutRepository.isListLoading();
                    }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (aboutRepositoryListLoading) {
                            // Records which branch was taken in bits 0x20 and 0x10 of the local
                            // copy; mDirtyFlags itself does not change.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read aboutRepository.listLoading ? View.GONE : View.VISIBLE
                    aboutRepositoryListLoadingViewGONEViewVISIBLE = ((aboutRepositoryListLoading) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xb covers a change to items, a replaced repository or a full refresh.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (aboutRepository != null) {
                        // read aboutRepository.items
                        aboutRepositoryItems = aboutRepository.getItems();
                    }
                // Points slot 0 at the list the repository returns now, so edits to that list set
                // bit 0x1.
                updateRegistration(0, aboutRepositoryItems);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh: it tints the progress bar with colorAccentInactive and
            // gives the list a 3-span horizontal grid.
            BindingAdapters.setProgressBarColor(this.mboundView1, getColorFromResource(this.mboundView1, R.color.colorAccentInactive));
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2,
                    LayoutManagers.grid(3, LinearLayoutManager.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Fades the RecyclerView itself, hiding it while loading; the progress bar's
            // visibility is not bound here.
            BindingAdapters.fadeVisibility(this.mboundView2, aboutRepositoryListLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Binds items through the adapter class named by this string, using
            // BasePosterViewModel's item view and no stable item ids. A null items list is passed
            // through unchanged.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemViewArg(BasePosterViewModel.getItemView()), aboutRepositoryItems, BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory("com.cyreria.cyreria.adapter.PostersGridAdapter"), (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): aboutRepository.items
        flag 1 (0x2L): aboutRepository
        flag 2 (0x4L): aboutRepository.listLoading
        flag 3 (0x8L): null
    flag mapping end*/

    public static FragmentAboutListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAboutListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates fragment_about_list through DataBindingUtil with the given parent, attach flag
        // and component.
        return DataBindingUtil.<FragmentAboutListBinding>inflate(inflater, R.layout.fragment_about_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentAboutListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAboutListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root.
        return bind(inflater.inflate(R.layout.fragment_about_list, null, false), bindingComponent);
    }

    public static FragmentAboutListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAboutListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged layout/fragment_about_list_0 by throwing a RuntimeException,
        // because the mapped slots would not match another layout.
        if (!"layout/fragment_about_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutListBinding(bindingComponent, view);
    }
}
