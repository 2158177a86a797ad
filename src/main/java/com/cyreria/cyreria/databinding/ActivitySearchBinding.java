/*
 * Binds the search screen's six views to six variables, most values coming from the ListViewModel,
 * and sends text typed in the search field back to that model. Setters and observed-property
 * callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock, reads from list only the properties whose bits are set, and
 * pushes each value to its view. Two objects are observed: the view model in slot 1, and its items
 * list in slot 0, whose registration moves whenever items is re-read. Bit 0x1000, set by
 * invalidateAll, is in every mask, so a full invalidation updates every view.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.BindingAdapters;
import com.cyreria.cyreria.view.AnimatedEditText;
import com.cyreria.cyreria.viewModel.ListViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/**
 * Binding for activity_search, shared by the city and keyword search screens: title, clear
 * button, search field (two-way to list.searchQuery), progress bar and the list of results.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: all six views are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    /**
     * Index 1 shows the title text; index 2 is the clear button, whose visibility comes from
     * clearButtonVisibility.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * Search field: it receives the hint, left drawable, search listener and query text, and
     * reports edits through the inverse listener below.
     */
    private final AnimatedEditText mboundView3;
    /**
     * Its visibility follows list.progressBarVisibility.
     */
    private final ProgressBar mboundView4;
    /**
     * Results list: its visibility, layout manager and adapter are all set in executeBindings.
     */
    private final RecyclerView mboundView5;
    // variables
    private String mTitle;
    private String mEditTextHint;
    private Drawable mEditTextIcon;
    private BindingRecyclerViewAdapterFactory mAdapterFactory;
    private ListViewModel mList;
    /**
     * A plain int, so it reads 0 until set.
     */
    private int mClearButtonVisibility;
    /**
     * Typed text goes back to list.setSearchQuery; while no list is set it is not stored.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = mboundView3.getText();
            // Reading mList once keeps the null check and the call on the same object.
            ListViewModel list = mList;
            if (list != null) {
                list.setSearchQuery(callbackArg_0);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is list.items, slot 1 the list view model.
        super(bindingComponent, root, 2);
        // Six slots, one per view, indexed by the number in each view's binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AnimatedEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1000 is set, yet every mask in executeBindings includes it, so all views
            // are rebound.
            mDirtyFlags = 0x1000L;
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
            case BR.title:
                setTitle((String) variable);
                break;
            case BR.editTextHint:
                setEditTextHint((String) variable);
                break;
            case BR.editTextIcon:
                setEditTextIcon((Drawable) variable);
                break;
            case BR.adapterFactory:
                setAdapterFactory((BindingRecyclerViewAdapterFactory) variable);
                break;
            case BR.list:
                setList((ListViewModel) variable);
                break;
            case BR.clearButtonVisibility:
                // The value is cast to Integer and unboxed, so null here throws a
                // NullPointerException and a value of another type throws a ClassCastException.
                setClearButtonVisibility((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Setters only mark a bit; for example 0x20 makes the next pass update just the title
            // text, through mask 0x1020.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setEditTextHint(String EditTextHint) {
        this.mEditTextHint = EditTextHint;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editTextHint);
        super.requestRebind();
    }

    public String getEditTextHint() {
        return mEditTextHint;
    }

    public void setEditTextIcon(Drawable EditTextIcon) {
        this.mEditTextIcon = EditTextIcon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.editTextIcon);
        super.requestRebind();
    }

    public Drawable getEditTextIcon() {
        return mEditTextIcon;
    }

    public void setAdapterFactory(BindingRecyclerViewAdapterFactory AdapterFactory) {
        this.mAdapterFactory = AdapterFactory;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapterFactory);
        super.requestRebind();
    }

    public BindingRecyclerViewAdapterFactory getAdapterFactory() {
        return mAdapterFactory;
    }

    public void setList(ListViewModel List) {
        // Registering before storing moves observation to this view model, so its property changes
        // reach onChangeList through slot 1.
        updateRegistration(1, List);
        this.mList = List;
        synchronized (this) {
            // Bit 0x2 is in every list-reading mask, so a new list refreshes all six values
            // derived from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    public ListViewModel getList() {
        return mList;
    }

    public void setClearButtonVisibility(int ClearButtonVisibility) {
        this.mClearButtonVisibility = ClearButtonVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clearButtonVisibility);
        super.requestRebind();
    }

    public int getClearButtonVisibility() {
        return mClearButtonVisibility;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered in executeBindings with list.items; slot 1 is registered in
                // setList with the view model.
                return onChangeListItems((ObservableList) object, fieldId);
            case 1:
                return onChangeList((ListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListItems(ObservableList ListItems, int fieldId) {
        switch (fieldId) {
            // BR._all is the only id handled here; it marks bit 0x1, which re-reads items (mask
            // 0x1003) and resets the adapter (mask 0x1413).
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeList(ListViewModel List, int fieldId) {
        switch (fieldId) {
            // BR._all means any property may have changed, so the whole model is marked with 0x2
            // rather than single properties.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            // A replaced items list uses bit 0x1, the same bit as changes inside the list, so both
            // cases re-read items and move slot 0's registration.
            case BR.items:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case BR.listVisibility:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case BR.progressBarVisibility:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            // Each property has its own bit, so only the views using it are touched; for example
            // searchQuery (0x200) matches only the two 0x1202 blocks.
            case BR.searchQuery:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case BR.listItemView:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            case BR.searchListener:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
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
            // A change made while this pass runs sets fresh bits and triggers another pass instead
            // of being cleared here.
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works from a single snapshot of the
        // fields.
        String title = mTitle;
        String editTextHint = mEditTextHint;
        Drawable editTextIcon = mEditTextIcon;
        BindingRecyclerViewAdapterFactory adapterFactory = mAdapterFactory;
        ListViewModel list = mList;
        int clearButtonVisibility = mClearButtonVisibility;
        // When list is null these keep their defaults, so the views get null text, a null listener
        // and visibility 0, which is View.VISIBLE.
        ObservableList listItems = null;
        ItemView listListItemView = null;
        int listListVisibility = 0;
        int listProgressBarVisibility = 0;
        String listSearchQuery = null;
        View.OnClickListener listSearchListener = null;

        // 0x1f83 is the union of every bit that needs a value from list: items 0x1, list 0x2, the
        // six property bits from 0x80 to 0x800, and 0x1000.
        if ((dirtyFlags & 0x1f83L) != 0) {

            if ((dirtyFlags & 0x1003L) != 0) {

                    if (list != null) {
                        // read list.items
                        listItems = list.getItems();
                    }
                    // This runs even when list or items is null, so slot 0 always tracks the items
                    // object read last.
                    updateRegistration(0, listItems);
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (list != null) {
                        // read list.listItemView
                        listListItemView = list.getListItemView();
                    }
            }
            if ((dirtyFlags & 0x1082L) != 0) {

                    if (list != null) {
                        // read list.listVisibility
                        listListVisibility = list.getListVisibility();
                    }
            }
            if ((dirtyFlags & 0x1102L) != 0) {

                    if (list != null) {
                        // read list.progressBarVisibility
                        listProgressBarVisibility = list.getProgressBarVisibility();
                    }
            }
            if ((dirtyFlags & 0x1202L) != 0) {

                    if (list != null) {
                        // read list.searchQuery
                        listSearchQuery = list.getSearchQuery();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (list != null) {
                        // read list.searchListener
                        listSearchListener = list.getSearchListener();
                    }
            }
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            // Mask 0x1020 means the title bit 0x20 or a full invalidation.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.mboundView2.setVisibility(clearButtonVisibility);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            BindingAdapters.setDrawableLeft(this.mboundView3, editTextIcon);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            BindingAdapters.setHint(this.mboundView3, editTextHint);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            BindingAdapters.setSearchListener(this.mboundView3, listSearchListener);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            // The text is set only when searchQuery or list changes (0x1202), so updates to other
            // values do not overwrite what is being typed.
            this.mboundView3.setText(listSearchQuery);
        }
        // The fonts, the text watcher and the layout manager depend on no variable.
        if ((dirtyFlags & 0x1000L) != 0) {

            BindingAdapters.setFont(this.mboundView1, "bold");
            BindingAdapters.setFont(this.mboundView2, "regular");
            // The watcher forwards each edit to list.setSearchQuery through
            // mboundView3androidTextAttrChanged.
            AnimatedEditText.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            // A vertical, non-reversed linear layout.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView5, LayoutManagers.linear(LinearLayoutManager.VERTICAL, false));
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            this.mboundView4.setVisibility(listProgressBarVisibility);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            this.mboundView5.setVisibility(listListVisibility);
        }
        if ((dirtyFlags & 0x1413L) != 0) {

            // Mask 0x1413 covers items, list, adapterFactory, listItemView and full invalidation;
            // no item ids are supplied.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView5, BindingCollectionAdapters.toItemViewArg(listListItemView), listItems, adapterFactory, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): list.items
        flag 1 (0x2L): list
        flag 2 (0x4L): editTextHint
        flag 3 (0x8L): editTextIcon
        flag 4 (0x10L): adapterFactory
        flag 5 (0x20L): title
        flag 6 (0x40L): clearButtonVisibility
        flag 7 (0x80L): list.listVisibility
        flag 8 (0x100L): list.progressBarVisibility
        flag 9 (0x200L): list.searchQuery
        flag 10 (0x400L): list.listItemView
        flag 11 (0x800L): list.searchListener
        flag 12 (0x1000L): null
    flag mapping end*/

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout params are not resolved against a parent.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or a null tag, throws.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
