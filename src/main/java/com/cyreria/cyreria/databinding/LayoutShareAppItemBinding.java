/*
 * Binds an app's ResolveInfo and a ShareDialogFragment to one row of a share list. The row's icon
 * and label are loaded through BindingAdapters whenever resolveInfo changes. A click on the row
 * goes through one callback object into _internalCallbackOnClick, which passes the current
 * resolveInfo to the fragment's onClick. Neither variable is observed: the setters only set dirty
 * bits and request a rebind, and executeBindings applies them.
 */
package com.cyreria.cyreria.databinding;

import android.view.View;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutShareAppItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no includes and no id-only views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.cyreria.cyreria.fragment.ShareDialogFragment mFragment;
    /**
     * The fragment is read only when the row is clicked, never to update views.
     */
    private android.content.pm.ResolveInfo mResolveInfo;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 for fragment, 0x2 for resolveInfo, 0x4 for constant bindings. The initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LayoutShareAppItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so changes inside the bound objects are never tracked; only the
        // setters trigger rebinds.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first executeBindings can install it under the 0x4
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks (0x4 and 0x6), so a full invalidation installs the click
                // listener and loads the icon and label.
                mDirtyFlags = 0x4L;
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

    /**
     * Takes the fragment and resolveInfo variables. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case BR.fragment :
                setFragment((com.cyreria.cyreria.fragment.ShareDialogFragment) variable);
                break;
            case BR.resolveInfo :
                setResolveInfo((android.content.pm.ResolveInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(com.cyreria.cyreria.fragment.ShareDialogFragment Fragment) {
        // Bit 0x1 matches no mask in executeBindings, so a new fragment changes no view; the click
        // handler reads it directly when clicked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public com.cyreria.cyreria.fragment.ShareDialogFragment getFragment() {
        return mFragment;
    }

    public void setResolveInfo(android.content.pm.ResolveInfo ResolveInfo) {
        // Bit 0x2 matches the 0x6 mask, so the icon and both labels are reloaded on the next pass.
        this.mResolveInfo = ResolveInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resolveInfo);
        super.requestRebind();
    }
    public android.content.pm.ResolveInfo getResolveInfo() {
        return mResolveInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyreria.cyreria.fragment.ShareDialogFragment fragment = mFragment;
        android.content.pm.ResolveInfo resolveInfo = mResolveInfo;

        // The listener is installed only on a full invalidation, because the callback reads the
        // current variables when clicked rather than capturing them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The ImageView gets both the label and the icon, and the TextView gets the label. All
            // three run with whatever resolveInfo is bound, including null.
            com.cyreria.cyreria.adapter.BindingAdapters.loadLabel(this.mboundView1, resolveInfo);
            com.cyreria.cyreria.adapter.BindingAdapters.loadAppIcon(this.mboundView1, resolveInfo);
            com.cyreria.cyreria.adapter.BindingAdapters.loadLabel(this.mboundView2, resolveInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.cyreria.cyreria.fragment.ShareDialogFragment fragment = mFragment;
        // resolveInfo
        android.content.pm.ResolveInfo resolveInfo = mResolveInfo;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Both fields are read once into locals, so the null check and the call see the same
        // fragment even if a setter runs meanwhile. With no fragment the click does nothing, while
        // a null resolveInfo is passed on as is.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onClick(resolveInfo);
        }
    }
    /**
     * Uses the app-wide default binding component.
     */
    public static LayoutShareAppItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutShareAppItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // DataBindingUtil builds this binding and attaches to root only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<LayoutShareAppItemBinding>inflate(inflater, R.layout.layout_share_app_item, root, attachToRoot, component);
    }
    public static LayoutShareAppItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutShareAppItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates with no parent and binds the result directly.
        return bind(inflater.inflate(R.layout.layout_share_app_item, null, false), component);
    }

    public static LayoutShareAppItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutShareAppItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {

        // Rejects a root that does not carry this layout's tag, throwing a RuntimeException that
        // names the tag found.
        if (!"layout/layout_share_app_item_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutShareAppItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): resolveInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
