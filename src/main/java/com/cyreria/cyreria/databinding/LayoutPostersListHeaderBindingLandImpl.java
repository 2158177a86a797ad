/*
 * Binds a wider header to the same two view models. Besides day, month and year it shows search
 * and city button texts and wires only the menu click. All five views the superclass declares
 * exist here, plus the root and a city button. Setters and observed-property callbacks OR bits
 * into mDirtyFlags and request a rebind, and executeBindings snapshots those bits and updates only
 * the views whose bits are set. Only postersList is observed, so changes to its search and city
 * texts also refresh; tvDay gets no calendar click handler here.
 */
package com.cyreria.cyreria.databinding;

import android.view.View;

import com.cyreria.cyreria.BR;

public class LayoutPostersListHeaderBindingLandImpl extends LayoutPostersListHeaderBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The city button has no field in the superclass, so it is kept here.
     */
    private final android.widget.Button mboundView6;
    // cached click listener
    private OnClickListenerImpl mMenuOpenMenuAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 postersList, 0x2 menu, 0x4 day, 0x8 month, 0x10 year, 0x20
     * postersSearchButtonText, 0x40 postersCityButtonText, 0x80 full refresh. It starts
     * all set so bindings count as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutPostersListHeaderBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven tagged views, indexed 0 to 6. Index 6 is the city button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutPostersListHeaderBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All five superclass views are present here, so none of those fields is null. The 1 again
        // counts the single observed slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.cyreria.cyreria.view.CapitalizedTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the markers mapBindings used to find each bound view.
        this.btMenu.setTag(null);
        this.btSearchKeyword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDay.setTag(null);
        this.tvMonth.setTag(null);
        this.tvYear.setTag(null);
        // Stores this binding on the root view so it can be looked up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80, so this one bit rewrites all views,
                // including the bold fonts that are applied only on a full refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false only after executeBindings has taken and cleared every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only menu and postersList are accepted. Other ids return false with no effect, and a
        // value of the wrong type fails at the cast.
        if (BR.menu == variableId) {
            setMenu((com.cyreria.cyreria.viewModel.MenuViewModel) variable);
        }
        else if (BR.postersList == variableId) {
            setPostersList((com.cyreria.cyreria.viewModel.PostersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(com.cyreria.cyreria.viewModel.MenuViewModel Menu) {
        // Not observed, so only replacing the menu (0x2) or a full refresh rebinds the menu
        // button.
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    @Override
    public void setPostersList(com.cyreria.cyreria.viewModel.PostersListViewModel PostersList) {
        // Moves the slot-0 observer to the new object. This is what routes its property changes
        // into onFieldChange.
        updateRegistration(0, PostersList);
        this.mPostersList = PostersList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.postersList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePostersList((com.cyreria.cyreria.viewModel.PostersListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostersList(com.cyreria.cyreria.viewModel.PostersListViewModel PostersList, int fieldId) {
        // postersCityButtonText and postersSearchButtonText exist only in this variant. In the other
        // layout they return false, so those changes do not rebind there.
        switch (fieldId) {
            // Id 0 means the whole object changed. Setting 0x1 rereads every posters field,
            // because every text mask includes 0x1.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.day: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.month: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.postersCityButtonText: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.postersSearchButtonText: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.year: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock, so changes during this pass land in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when postersList or menu is null, which clears the texts and the menu
        // handler below.
        com.cyreria.cyreria.viewModel.MenuViewModel menu = mMenu;
        android.view.View.OnClickListener menuOpenMenuAndroidViewViewOnClickListener = null;
        java.lang.String postersListPostersCityButtonText = null;
        java.lang.String postersListMonth = null;
        java.lang.String postersListPostersSearchButtonText = null;
        com.cyreria.cyreria.viewModel.PostersListViewModel postersList = mPostersList;
        java.lang.String postersListDay = null;
        java.lang.String postersListYear = null;

        // 0x82 means a full refresh or a new menu.
        if ((dirtyFlags & 0x82L) != 0) {
                if (menu != null) {
                    // read menu::openMenu
                    menuOpenMenuAndroidViewViewOnClickListener = (((mMenuOpenMenuAndroidViewViewOnClickListener == null) ? (mMenuOpenMenuAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMenuOpenMenuAndroidViewViewOnClickListener).setValue(menu));
                }
        }
        // 0xfd covers every bit but the menu bit. Example: a search-text change sets only 0x20.
        // 0x20 & 0xfd is nonzero, but only the 0xa1 test passes, so only btSearchKeyword is
        // rewritten below.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0xc1 = 0x80|0x40|0x1: city text is reread on a full refresh, a new postersList, or
            // postersCityButtonText.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (postersList != null) {
                    // read postersList.getPostersCityButtonText
                    postersListPostersCityButtonText = postersList.getPostersCityButtonText();
                }
            }
            // 0x89 = 0x80|0x8|0x1, the month bit.
            if ((dirtyFlags & 0x89L) != 0) {
                if (postersList != null) {
                    // read postersList.getMonth
                    postersListMonth = postersList.getMonth();
                }
            }
            // 0xa1 = 0x80|0x20|0x1 for the search text.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (postersList != null) {
                    // read postersList.getPostersSearchButtonText
                    postersListPostersSearchButtonText = postersList.getPostersSearchButtonText();
                }
            }
            // 0x85 = 0x80|0x4|0x1, the day bit.
            if ((dirtyFlags & 0x85L) != 0) {
                if (postersList != null) {
                    // read postersList.getDay
                    postersListDay = postersList.getDay();
                }
            }
            // 0x91 = 0x80|0x10|0x1, the year bit.
            if ((dirtyFlags & 0x91L) != 0) {
                if (postersList != null) {
                    // read postersList.getYear
                    postersListYear = postersList.getYear();
                }
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // A null listener here clears btMenu's click handler.
            this.btMenu.setOnClickListener(menuOpenMenuAndroidViewViewOnClickListener);
        }
        // tvDay is not in this list, so it keeps its layout font.
        if ((dirtyFlags & 0x80L) != 0) {
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.btSearchKeyword, "bold");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView6, "bold");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.tvMonth, "bold");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.tvYear, "bold");
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btSearchKeyword, postersListPostersSearchButtonText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, postersListPostersCityButtonText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // tvDay only gets its text here. No click handler is bound to it in this binding.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, postersListDay);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, postersListMonth);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYear, postersListYear);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.MenuViewModel value;
        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.MenuViewModel value) {
            this.value = value;
            // A null model yields a null listener, so btMenu ends up with no handler at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Because the instance is shared, pointing it at a new menu also redirects the
            // listener already installed on btMenu.
            this.value.openMenu(arg0); 
        }
    }
}
