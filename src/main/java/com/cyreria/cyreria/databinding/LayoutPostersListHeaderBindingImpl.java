/*
 * Binds a header view tree to a PostersListViewModel and a MenuViewModel: it shows month, year and
 * day text and wires two click handlers. Setters and property-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. Only the posters list object is observed,
 * through slot 0, so its day, month and year changes refresh the views. The menu object is read
 * only when it is replaced or on a full refresh.
 */
package com.cyreria.cyreria.databinding;

import android.view.View;

import com.cyreria.cyreria.BR;

public class LayoutPostersListHeaderBindingImpl extends LayoutPostersListHeaderBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Holds the month text. It is made bold only on a full refresh.
     */
    private final com.cyreria.cyreria.view.CapitalizedTextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageButton mboundView4;
    // cached click listeners
    private OnClickListenerImpl mPostersListShowCalendarAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMenuOpenMenuAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor runs
     * invalidateAll. Bits: 0x1 postersList replaced or whole object changed, 0x2 menu replaced,
     * 0x4 day, 0x8 month, 0x10 year, 0x20 full refresh.
     */
    private long mDirtyFlags = -1L;

    public LayoutPostersListHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 5 tagged views into an array, indexed 0 to 4, that the private
        // constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPostersListHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed-object slots, and only slot 0 (postersList) is used. Of
        // the five views the superclass holds, only tvDay (bindings[1]) exists here, so btMenu,
        // btSearchKeyword, tvMonth and tvYear stay null in this class.
        super(bindingComponent, root, 1
            , null
            , null
            , (android.widget.TextView) bindings[1]
            , null
            , null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDay.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass with only the full-refresh bit set, so every view is written
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any other bits. 0x20 alone is enough
                // because every mask tested in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After a pass clears the flags this stays false until a setter or an observed change
            // sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Takes menu and postersList. Any other id returns false and changes
        // nothing. A value of the wrong type fails at the cast.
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
        // The menu is not registered for observation, so changes inside it never rebind. Only a
        // new menu (bit 0x2) or a full refresh rereads openMenu.
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    @Override
    public void setPostersList(com.cyreria.cyreria.viewModel.PostersListViewModel PostersList) {
        // Moves the slot-0 observer from the previous object to this one, so later property
        // changes on it arrive through onFieldChange.
        updateRegistration(0, PostersList);
        this.mPostersList = PostersList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding itself that postersList was replaced.
        notifyPropertyChanged(BR.postersList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. A true result lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePostersList((com.cyreria.cyreria.viewModel.PostersListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostersList(com.cyreria.cyreria.viewModel.PostersListViewModel PostersList, int fieldId) {
        // day sets 0x4, month sets 0x8 and year sets 0x10. Id 0
        // flags the whole object. Other ids return false and nothing rebinds.
        switch (fieldId) {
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
            // Snapshots and clears under the lock, so a change that arrives during this pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when postersList is null, so the text views are then cleared and the day
        // click handler is removed.
        java.lang.String postersListMonth = null;
        java.lang.String postersListDay = null;
        com.cyreria.cyreria.viewModel.MenuViewModel menu = mMenu;
        android.view.View.OnClickListener postersListShowCalendarAndroidViewViewOnClickListener = null;
        com.cyreria.cyreria.viewModel.PostersListViewModel postersList = mPostersList;
        android.view.View.OnClickListener menuOpenMenuAndroidViewViewOnClickListener = null;
        java.lang.String postersListYear = null;

        // 0x22 means a full refresh or a new menu. A null menu leaves the listener null, which
        // removes the click handler from mboundView4.
        if ((dirtyFlags & 0x22L) != 0) {
                if (menu != null) {
                    // read menu::openMenu
                    menuOpenMenuAndroidViewViewOnClickListener = (((mMenuOpenMenuAndroidViewViewOnClickListener == null) ? (mMenuOpenMenuAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMenuOpenMenuAndroidViewViewOnClickListener).setValue(menu));
                }
        }
        // 0x3d covers every bit but the menu bit. Example: a month change sets only 0x8. 0x8 &
        // 0x3d is nonzero and the 0x29 test passes, so getMonth is read. The 0x21, 0x25 and 0x31
        // tests fail, so only mboundView2 gets new text below.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (postersList != null) {
                    // read postersList::showCalendar
                    postersListShowCalendarAndroidViewViewOnClickListener = (((mPostersListShowCalendarAndroidViewViewOnClickListener == null) ? (mPostersListShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPostersListShowCalendarAndroidViewViewOnClickListener).setValue(postersList));
                }
            }
            // 0x29 = 0x20|0x8|0x1: the month is reread on a full refresh, a new postersList, or
            // month.
            if ((dirtyFlags & 0x29L) != 0) {
                if (postersList != null) {
                    // read postersList.getMonth
                    postersListMonth = postersList.getMonth();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (postersList != null) {
                    // read postersList.getDay
                    postersListDay = postersList.getDay();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (postersList != null) {
                    // read postersList.getYear
                    postersListYear = postersList.getYear();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, postersListMonth);
        }
        // Fonts are applied only on a full refresh, never when the text changes.
        if ((dirtyFlags & 0x20L) != 0) {
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView2, "bold");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView3, "bold");
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, postersListYear);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView4.setOnClickListener(menuOpenMenuAndroidViewViewOnClickListener);
        }
        // The calendar handler follows the postersList object. It changes only when that object is
        // replaced or on a full refresh, not on day changes.
        if ((dirtyFlags & 0x21L) != 0) {
            this.tvDay.setOnClickListener(postersListShowCalendarAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, postersListDay);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.PostersListViewModel value;
        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.PostersListViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass null to setOnClickListener,
            // which clears the handler instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Because the instance is shared, pointing it at a new model also redirects the
            // listener already installed on tvDay.
            this.value.showCalendar(arg0); 
        }
    }
    /**
     * Same pattern for the menu, forwarding each click to openMenu.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.MenuViewModel value;
        public OnClickListenerImpl1 setValue(com.cyreria.cyreria.viewModel.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMenu(arg0); 
        }
    }
}
