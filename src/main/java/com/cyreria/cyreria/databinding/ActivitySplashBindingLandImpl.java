/*
 * Binds the landscape splash screen, whose root RelativeLayout holds one included
 * activity_splash_compressed layout as a nested binding. A sign-in view model set here is stored
 * and marked dirty, then handed to the nested binding on the next executeBindings pass. Every
 * change sets a bit in mDirtyFlags while holding the object's lock. executeBindings takes those
 * bits and clears them in one step, decides what to push, and then always runs the nested
 * binding's own pass.
 */
package com.cyreria.cyreria.databinding;

import android.view.View;

import com.cyreria.cyreria.BR;

public class ActivitySplashBindingLandImpl extends ActivitySplashBinding {

    /**
     * Records that the view at index 0 includes activity_splash_compressed, and that its binding
     * goes into slot 1 of the array built by mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"activity_splash_compressed"},
            new int[] {1},
            new int[] {com.cyreria.cyreria.R.layout.activity_splash_compressed});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundRoot;
    private final com.cyreria.cyreria.databinding.ActivitySplashCompressedBinding mboundView0;

    public ActivitySplashBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root view and slot 1 the included
        // layout's binding, which matches the count of 2 passed here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, null, null);
        this.mboundView0 = (com.cyreria.cyreria.databinding.ActivitySplashCompressedBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundRoot = (android.widget.RelativeLayout) bindings[0];
        this.mboundRoot.setTag(null);
        setRootTag(root);
        // The field initializer leaves every flag bit set; invalidateAll replaces them with the
        // single full-refresh bit 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is kept because executeBindings treats it as a full refresh: 0x8 &
                // 0xc is nonzero, so signIn is sent again even if it never changed. The nested
                // binding keeps its own flags, so it is invalidated too.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of this binding's bits is set or if the included layout
        // still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The signIn id is the same one passed to notifyPropertyChanged. Any other id is
            // reported back as not set.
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
            // Bit 0x4 marks signIn as replaced. No listener is registered on the view model here,
            // so edits to its fields do not set this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signIn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 map to bits 0x1 and 0x2. Any other id, or any fieldId other than
        // BR._all, returns false and leaves the flags unchanged.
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
            // The bits are copied and cleared under the lock, so a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyreria.cyreria.viewModel.SignInViewModel signIn = mSignIn;
        // Mask 0xc covers signIn (0x4) and full refresh (0x8). If only 0x1 is set, 0x1 & 0xc is 0
        // and the view model is not pushed.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setSignIn(signIn);
        }
        // Runs whatever the flags are, so pending work inside the included layout is still carried
        // out.
        executeBindingsOn(mboundView0);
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
