/*
 * Binds a SearchItemViewModel to a swipeable search row, pushing its name, favorite state,
 * favorite visibility, delete visibility and divider color into the row's views. It also installs
 * three click listeners that forward to the view model's toggleFavorite, select and delete. The
 * setter and the view model's property callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. The static inflate and bind methods create instances, and bind rejects a root that
 * lacks this layout's tag.
 */
package com.cyreria.cyreria.databinding;

import android.view.View;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutSearchItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout includes no other layouts and has no views found only by id, so both tables stay
     * null and mapBindings works from the tagged views alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageButton ivFavorite;
    /**
     * These hold slots 0, 1, 2, 4 and 5 of the bindings array. Only ivFavorite (slot 3) is public;
     * the rest are touched only by executeBindings.
     */
    private final com.daimajia.swipe.SwipeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.RelativeLayout mboundView2;
    private final com.cyreria.cyreria.view.CapitalizedTextView mboundView4;
    private final android.view.View mboundView5;
    // variables
    private com.cyreria.cyreria.viewModel.SearchItemViewModel mSearchItem;
    // listeners
    private OnClickListenerImpl mSearchItemToggleFavoriteAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first need and then reused across rebinds, with only its
     * target view model swapped.
     */
    private OnClickListenerImpl1 mSearchItemSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSearchItemDeleteAndroidViewViewOnClickListener;
    /**
     * Bits follow the flag mapping at the end of the class: 0x1 for a new item, 0x2 to 0x20 for
     * single properties, and 0x40 for constant bindings. Starting at -1 (all bits) is overwritten
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LayoutSearchItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, slot 0, which setSearchItem fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Returns the six tagged views indexed by their layout tags; for example, bindings[3] is
        // the favorite ImageButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivFavorite = (android.widget.ImageButton) bindings[3];
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        this.ivFavorite.setTag(null);
        this.mboundView0 = (com.daimajia.swipe.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, including the
        // one-time font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x40 is enough because every mask in executeBindings
                // includes 0x40, so one invalidation refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting to be consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.searchItem is accepted; any other id returns false so the caller can tell it was not
     * handled. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case BR.searchItem :
                setSearchItem((com.cyreria.cyreria.viewModel.SearchItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSearchItem(com.cyreria.cyreria.viewModel.SearchItemViewModel SearchItem) {
        // Moves observation in slot 0 to the new item, so its property changes arrive in
        // onFieldChange with localFieldId 0. Passing null stops observing.
        updateRegistration(0, SearchItem);
        this.mSearchItem = SearchItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.searchItem);
        super.requestRebind();
    }
    public com.cyreria.cyreria.viewModel.SearchItemViewModel getSearchItem() {
        return mSearchItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchItem((com.cyreria.cyreria.viewModel.SearchItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its dirty bit and returns true so a rebind follows. BR._all
     * sets 0x1, which matches every item mask and so re-reads all properties. Unknown ids return
     * false and cause no rebind.
     */
    private boolean onChangeSearchItem(com.cyreria.cyreria.viewModel.SearchItemViewModel SearchItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.deleteVisible: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.favoriteVisibility: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.favorite: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.name: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.dividerColor: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when searchItem is null: visibility 0 (View.VISIBLE), not
        // favorite, no name, color 0, and null listeners.
        int searchItemFavoriteVisibility = 0;
        boolean searchItemFavorite = false;
        java.lang.String searchItemName = null;
        com.cyreria.cyreria.viewModel.SearchItemViewModel searchItem = mSearchItem;
        boolean searchItemDeleteVisible = false;
        android.view.View.OnClickListener searchItemToggleFavoriteAndroidViewViewOnClickListener = null;
        int searchItemDividerColor = 0;
        android.view.View.OnClickListener searchItemSelectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener searchItemDeleteAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven flags, so any dirty bit means at least one value must be read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners depend only on which item is bound (0x1) or a full invalidation (0x40).
            // With a null item the listener locals stay null, and the views' listeners are cleared
            // below.
            if ((dirtyFlags & 0x41L) != 0) {
                    // read searchItem != null
                    boolean searchItemJavaLangObjectNull = false;



                    searchItemJavaLangObjectNull = (searchItem) != (null);
                    if (searchItemJavaLangObjectNull) {




                        if (mSearchItemToggleFavoriteAndroidViewViewOnClickListener == null) {
                            mSearchItemToggleFavoriteAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue points the shared listener at the current item and returns it.
                        searchItemToggleFavoriteAndroidViewViewOnClickListener = mSearchItemToggleFavoriteAndroidViewViewOnClickListener.setValue(searchItem);
                        if (mSearchItemSelectAndroidViewViewOnClickListener == null) {
                            mSearchItemSelectAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        searchItemSelectAndroidViewViewOnClickListener = mSearchItemSelectAndroidViewViewOnClickListener.setValue(searchItem);
                        if (mSearchItemDeleteAndroidViewViewOnClickListener == null) {
                            mSearchItemDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        searchItemDeleteAndroidViewViewOnClickListener = mSearchItemDeleteAndroidViewViewOnClickListener.setValue(searchItem);
                    }
            }
            // 0x45 is item (0x1), favoriteVisibility (0x4) and constant (0x40). For example, a
            // favorite change sets only 0x8, and 0x8 & 0x45 is 0, so visibility is not re-read;
            // only the 0x49 block runs.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (searchItem != null) {
                        // read searchItem.favoriteVisibility
                        searchItemFavoriteVisibility = searchItem.getFavoriteVisibility();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (searchItem != null) {
                        // read searchItem.name
                        searchItemName = searchItem.getName();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (searchItem != null) {
                        // read searchItem.favorite
                        searchItemFavorite = searchItem.isFavorite();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (searchItem != null) {
                        // read searchItem.dividerColor
                        searchItemDividerColor = searchItem.getDividerColor();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (searchItem != null) {
                        // read searchItem.deleteVisible
                        searchItemDeleteVisible = searchItem.isDeleteVisible();
                    }
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is written only when a
        // value it shows was re-read.
        if ((dirtyFlags & 0x41L) != 0) {

            this.ivFavorite.setOnClickListener(searchItemToggleFavoriteAndroidViewViewOnClickListener);
            // The delete listener goes on the TextView in slot 1, and the select listener goes on
            // the RelativeLayout in slot 2.
            this.mboundView1.setOnClickListener(searchItemDeleteAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(searchItemSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.ivFavorite.setVisibility(searchItemFavoriteVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.cyreria.cyreria.adapter.BindingAdapters.setSelected(this.ivFavorite, searchItemFavorite);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.cyreria.cyreria.adapter.BindingAdapters.setDeleteVisible(this.mboundView1, searchItemDeleteVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, searchItemName);
        }
        // The font is applied only on a full invalidation, never on item or property changes.
        if ((dirtyFlags & 0x40L) != 0) {

            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView4, "regular");
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The divider's int color becomes a color drawable set as the background of the view
            // in slot 5.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, android.databinding.adapters.Converters.convertColorToDrawable(searchItemDividerColor));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks forward to; setValue replaces it on each rebind where the
         * item is non-null.
         */
        private com.cyreria.cyreria.viewModel.SearchItemViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model.
            this.value.toggleFavorite(arg0); 
        }
        /**
         * Returns null for a null value so a caller would install no listener, rather than one
         * that fails on click.
         */
        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.SearchItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Target for the row's select action, which forwards to select.
         */
        private com.cyreria.cyreria.viewModel.SearchItemViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.select(arg0); 
        }
        public OnClickListenerImpl1 setValue(com.cyreria.cyreria.viewModel.SearchItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on the delete text to the view model's delete.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.SearchItemViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0); 
        }
        public OnClickListenerImpl2 setValue(com.cyreria.cyreria.viewModel.SearchItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Uses the app-wide default binding component.
     */
    public static LayoutSearchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSearchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // Inflates the layout through DataBindingUtil, which builds this binding and attaches the
        // root to root only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<LayoutSearchItemBinding>inflate(inflater, R.layout.layout_search_item, root, attachToRoot, component);
    }
    public static LayoutSearchItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSearchItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates without a parent and binds the result directly.
        return bind(inflater.inflate(R.layout.layout_search_item, null, false), component);
    }

    public static LayoutSearchItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSearchItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {

        // The root must carry this layout's tag; a view inflated from any other layout fails here
        // with a RuntimeException that names the tag it found.
        if (!"layout/layout_search_item_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): searchItem
        flag 1 (0x2L): searchItem.deleteVisible
        flag 2 (0x4L): searchItem.favoriteVisibility
        flag 3 (0x8L): searchItem.favorite
        flag 4 (0x10L): searchItem.name
        flag 5 (0x20L): searchItem.dividerColor
        flag 6 (0x40L): null
    flag mapping end*/
}
