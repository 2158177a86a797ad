/*
 * Binds a simple header layout made of a root RelativeLayout, a CapitalizedTextView that shows the
 * header view model's name and an ImageButton whose click is passed to the menu view model. The
 * setters and the observable callbacks record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose masks match. The header is registered as observable slot 0, so its own change
 * notifications arrive through onFieldChange. The menu is tracked only when it is replaced through
 * setMenu. Instances come from the inflate overloads or from bind, which first checks the root
 * view's tag.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.BindingAdapters;
import com.cyreria.cyreria.view.CapitalizedTextView;
import com.cyreria.cyreria.viewModel.MenuViewModel;
import com.cyreria.cyreria.viewModel.PostersHeaderViewModel;

public class LayoutSimpleHeaderBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id table, mapBindings finds the three views only by their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: header, bit 1: menu, bit 2: header name, bit 3: full rebind
    private long mDirtyFlags = -1L;
    private PostersHeaderViewModel mHeader;
    private MenuViewModel mMenu;
    /**
     * Created once and then reused, with setValue pointing it at the current menu on each rebind.
     */
    private LayoutSimpleHeaderBinding.OnClickListenerImpl mMenuOpenMenuAndroidViewViewOnClickListener;
    private final RelativeLayout mboundView0;
    private final CapitalizedTextView mboundView1;
    private final ImageButton mboundView2;

    public LayoutSimpleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot is reserved, and index 0 is the one the header registers in.
        super(bindingComponent, root, 1);
        // Fills three entries whose indices match the bound views; each view's tag is cleared once
        // it is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CapitalizedTextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageButton)bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 instead of OR-ing overwrites any pending bits, but bit 3 matches both
            // masks used in executeBindings (8 & 10 = 8, 8 & 13 = 8), so every view is rebound
            // anyway.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor calls
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than header and menu, leaving the binding unchanged.
        switch(variableId) {
            case BR.header:
                this.setHeader((PostersHeaderViewModel)variable);
                break;
            case BR.menu:
                this.setMenu((MenuViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setMenu(MenuViewModel Menu) {
        // No updateRegistration call, so changes inside the MenuViewModel itself do not mark
        // anything dirty.
        this.mMenu = Menu;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    public MenuViewModel getMenu() {
        return this.mMenu;
    }

    public void setHeader(PostersHeaderViewModel Header) {
        // Attaches this binding's change listener to the new header in slot 0, replacing whatever
        // was registered there before.
        this.updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    public PostersHeaderViewModel getHeader() {
        return this.mHeader;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the header's registration, so its notifications are routed here.
                return this.onChangeHeader((PostersHeaderViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 and name both lead to the name being reread, because mask 13 covers bits 0 and
     * 2.
     */
    private boolean onChangeHeader(PostersHeaderViewModel Header, int fieldId) {
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            case BR.name:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives while the views are
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MenuViewModel menu = this.mMenu;
        PostersHeaderViewModel header = this.mHeader;
        View.OnClickListener menuOpenMenuAndroidViewViewOnClickListener = null;
        String headerName = null;
        // Mask 10 covers bits 1 and 3. For example, setMenu makes the flags 2, and 2 & 10 = 2. A
        // null menu leaves the listener null, so the button's listener is cleared below.
        if ((dirtyFlags & 10L) != 0L && menu != null) {
            if (this.mMenuOpenMenuAndroidViewViewOnClickListener == null) {
                this.mMenuOpenMenuAndroidViewViewOnClickListener = new LayoutSimpleHeaderBinding.OnClickListenerImpl();
            }

            menuOpenMenuAndroidViewViewOnClickListener = this.mMenuOpenMenuAndroidViewViewOnClickListener.setValue(menu);
        }

        // Mask 13 covers a new header, name and a full rebind. A null header leaves the name
        // null, so the text is cleared.
        if ((dirtyFlags & 13L) != 0L && header != null) {
            headerName = header.getName();
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The font never changes, so it is applied only on a full rebind.
            BindingAdapters.setFont(this.mboundView1, "bold");
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, headerName);
        }

        if ((dirtyFlags & 10L) != 0L) {
            this.mboundView2.setOnClickListener(menuOpenMenuAndroidViewViewOnClickListener);
        }

    }

    public static LayoutSimpleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSimpleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_simple_header, root, attachToRoot, bindingComponent);
    }

    public static LayoutSimpleHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSimpleHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_simple_header, null, false), bindingComponent);
    }

    public static LayoutSimpleHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSimpleHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the layout's own binding tag is accepted; any other tag, including
        // none, throws.
        if (!"layout/layout_simple_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutSimpleHeaderBinding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MenuViewModel value;

        public LayoutSimpleHeaderBinding.OnClickListenerImpl setValue(MenuViewModel value) {
            this.value = value;
            // Returning null for a null menu gives the button no listener, instead of one that
            // would call openMenu on null.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Passes the clicked view to the menu model's openMenu.
            this.value.openMenu(arg0);
        }
    }
}
