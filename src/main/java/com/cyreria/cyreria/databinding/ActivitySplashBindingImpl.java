/*
 * Binds the default splash layout, whose root holds the logo and sign-in layouts as includes, and
 * forwards the signIn view model to the sign-in include. The constructor maps the root and both
 * include bindings in one mapBindings call. It then links both includes to this binding and marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings each act on both
 * includes as well. A rebind therefore passes signIn down first and then runs the includes' own
 * pending bindings.
 */
package com.cyreria.cyreria.databinding;

import android.view.View;

import com.cyreria.cyreria.BR;

/**
 * Binding for the default splash layout: the logo and sign-in layouts included directly in the
 * root, with signIn forwarded to the sign-in include.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and the two includes at 1 and 2, both declared inside the
        // root (index 0) with these layout ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_logo", "layout_sign_in"},
            new int[] {1, 2},
            new int[] {com.cyreria.cyreria.R.layout.layout_logo, com.cyreria.cyreria.R.layout.layout_sign_in});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySplashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the super call so the include bindings can be handed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.cyreria.cyreria.databinding.LayoutLogoBinding) bindings[1]
            , (com.cyreria.cyreria.databinding.LayoutSignInBinding) bindings[2]
            );
        // Marks each include as contained in this binding, so its pending work is run from
        // executeBindings here.
        setContainedBinding(this.layoutLogo);
        setContainedBinding(this.layoutSignIn);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in the signIn mask 0xc, so a full invalidation passes signIn down
                // again.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so they are fully rebound in the same pass.
        layoutLogo.invalidateAll();
        layoutSignIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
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
            case BR.signIn :
                setSignIn((com.cyreria.cyreria.viewModel.SignInViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    public void setSignIn(com.cyreria.cyreria.viewModel.SignInViewModel SignIn) {
        this.mSignIn = SignIn;
        synchronized(this) {
            // Bit 0x4 makes the next pass hand the new view model to layoutSignIn.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signIn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 belongs to layoutSignIn and slot 1 to layoutLogo.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSignIn((com.cyreria.cyreria.databinding.LayoutSignInBinding) object, fieldId);
            case 1 :
                return onChangeLayoutLogo((com.cyreria.cyreria.databinding.LayoutLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSignIn(com.cyreria.cyreria.databinding.LayoutSignInBinding LayoutSignIn, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLayoutLogo(com.cyreria.cyreria.databinding.LayoutLogoBinding LayoutLogo, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before use, so a change made during binding schedules a new
            // pass.
            mDirtyFlags = 0;
        }
        com.cyreria.cyreria.viewModel.SignInViewModel signIn = mSignIn;
        if ((dirtyFlags & 0xcL) != 0) {

            // For example, setSignIn sets 0x4, and 0x4 & 0xc is nonzero, so the include receives
            // the new model; a null signIn is passed on as null.
            this.layoutSignIn.setSignIn(signIn);
        }
        // Runs after signIn is forwarded, so the sign-in include binds with the new model in this
        // same pass.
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
}
