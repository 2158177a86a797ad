/*
 * Binds the compressed splash layout: a root RelativeLayout that includes layout_logo and
 * layout_sign_in, each held as a public nested binding. Callers create it through the inflate or
 * bind factories; the constructor maps the views, and invalidateAll then schedules a first full
 * pass. During executeBindings, the sign-in view model set here is passed down to the sign-in
 * include, and then both includes run their own passes. Bits in mDirtyFlags, guarded by the
 * object's lock, record whether the view model, either include, or a full refresh needs work.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.viewModel.SignInViewModel;

public class ActivitySplashCompressedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 (the root) includes two layouts whose bindings go into slots 1 and 2, so
        // mapBindings is asked for three slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_logo", "layout_sign_in"},
                new int[]{1, 2},
                new int[]{com.cyreria.cyreria.R.layout.layout_logo, com.cyreria.cyreria.R.layout.layout_sign_in});
        sViewsWithIds = null;
    }

    // views
    public final com.cyreria.cyreria.databinding.LayoutLogoBinding layoutLogo;
    public final com.cyreria.cyreria.databinding.LayoutSignInBinding layoutSignIn;
    private final RelativeLayout mboundView0;
    // variables
    private SignInViewModel mSignIn;

    public ActivitySplashCompressedBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed-field slots, which onFieldChange keys as 0 for the sign-in
        // include and 1 for the logo include.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutLogo = (com.cyreria.cyreria.databinding.LayoutLogoBinding) bindings[1];
        setContainedBinding(this.layoutLogo);
        this.layoutSignIn = (com.cyreria.cyreria.databinding.LayoutSignInBinding) bindings[2];
        setContainedBinding(this.layoutSignIn);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit. Both includes are invalidated as well because they keep
            // their own flags.
            mDirtyFlags = 0x8L;
        }
        layoutLogo.invalidateAll();
        layoutSignIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's bits first, then each include in turn; any one with pending
            // work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLogo.hasPendingBindings()) {
            return true;
        }
        if (layoutSignIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The signIn id is the same one used in notifyPropertyChanged.
            case BR.signIn:
                setSignIn((com.cyreria.cyreria.viewModel.SignInViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSignIn(SignInViewModel SignIn) {
        this.mSignIn = SignIn;
        synchronized (this) {
            // Sets bit 0x4. The value reaches layoutSignIn only on the next executeBindings pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signIn);
        super.requestRebind();
    }

    /**
     * Returns the last value passed to setSignIn, or null if it has never been called.
     */
    public SignInViewModel getSignIn() {
        return mSignIn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the sign-in include and 1 is the logo include; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutSignIn((LayoutSignInBinding) object, fieldId);
            case 1:
                return onChangeLayoutLogo((LayoutLogoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutSignIn(LayoutSignInBinding LayoutSignIn, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) counts; any named field id from the include
            // falls through and returns false.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayoutLogo(LayoutLogoBinding LayoutLogo, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setSignIn during this pass leaves
            // bit 0x4 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel signIn = mSignIn;
        // 0xc is 0x4 | 0x8: after setSignIn (0x4) or invalidateAll (0x8) the view model is
        // forwarded. A change flagged only 0x1 or 0x2 does not send it again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutSignIn.setSignIn(signIn);
        }
        // Both includes run on every pass: the logo include first, then the sign-in include, which
        // has already received the current view model.
        executeBindingsOn(layoutLogo);
        executeBindingsOn(layoutSignIn);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): layoutSignIn
        flag 1 (0x2L): layoutLogo
        flag 2 (0x4L): signIn
        flag 3 (0x8L): null
    flag mapping end*/

    public static ActivitySplashCompressedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload inflates through DataBindingUtil
        // with the given parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashCompressedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySplashCompressedBinding>inflate(inflater, com.cyreria.cyreria.R.layout.activity_splash_compressed, root, attachToRoot, bindingComponent);
    }

    public static ActivitySplashCompressedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashCompressedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root.
        return bind(inflater.inflate(com.cyreria.cyreria.R.layout.activity_splash_compressed, null, false), bindingComponent);
    }

    public static ActivitySplashCompressedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashCompressedBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/activity_splash_compressed_0. Any other tag, or
        // no tag, throws a RuntimeException instead of binding the wrong layout.
        if (!"layout/activity_splash_compressed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashCompressedBinding(bindingComponent, view);
    }
}
