/*
 * Binds a sign-in view model to a button layout made of a RelativeLayout root, a capitalized text
 * label and an image mapped by id. The model's signInWithFacebook method becomes the root's click
 * listener, and the label gets a bold font on the init pass. Nothing is observed, since super gets
 * 0 and setSignIn registers nothing, so the listener changes only when setSignIn is called or the
 * binding is invalidated.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutFacebookButtonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivFacebook lands at index 2 by id and has no binding. Its tag is left as is, while the
        // tagged root and label have theirs cleared.
        sViewsWithIds.put(R.id.ivFacebook, 2);
    }
    // views
    public final android.widget.RelativeLayout btFacebook;
    public final android.widget.ImageView ivFacebook;
    public final com.cyreria.cyreria.view.CapitalizedTextView tvFacebook;
    // variables
    private com.cyreria.cyreria.viewModel.SignInViewModel mSignIn;
    // listeners
    private OnClickListenerImpl mSignInSignInWithFacebookAndroidViewViewOnClickListener;

    public LayoutFacebookButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, which is why onFieldChange below has nothing to handle and
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btFacebook = (android.widget.RelativeLayout) bindings[0];
        this.btFacebook.setTag(null);
        this.ivFacebook = (android.widget.ImageView) bindings[2];
        this.tvFacebook = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[1];
        this.tvFacebook.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the init bit, and it is part of the listener mask 0x3, so an invalidate rebinds both
     * the click listener and the font.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.signIn :
                setSignIn((com.cyreria.cyreria.viewModel.SignInViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Without an updateRegistration call, property changes inside the view model never reach
     * onFieldChange; only calling this setter sets 0x1.
     */
    public void setSignIn(com.cyreria.cyreria.viewModel.SignInViewModel SignIn) {
        this.mSignIn = SignIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signIn);
        super.requestRebind();
    }
    public com.cyreria.cyreria.viewModel.SignInViewModel getSignIn() {
        return mSignIn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyreria.cyreria.viewModel.SignInViewModel signIn = mSignIn;
        android.view.View.OnClickListener signInSignInWithFacebookAndroidViewViewOnClickListener = null;

        // Example: setSignIn after the first bind sets 0x1. 0x1 & 0x3 is nonzero, so the listener
        // is retargeted, but 0x1 & 0x2 is 0, so the font is not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null signIn the local stays null, and the root's click listener is then
                // cleared.
                if (signIn != null) {
                    // read signIn::signInWithFacebook
                    signInSignInWithFacebookAndroidViewViewOnClickListener = ((mSignInSignInWithFacebookAndroidViewViewOnClickListener == null) ? (mSignInSignInWithFacebookAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSignInSignInWithFacebookAndroidViewViewOnClickListener).setValue(signIn);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btFacebook.setOnClickListener(signInSignInWithFacebookAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.tvFacebook, "bold");
        }
    }

    /**
     * Overloads without a DataBindingComponent use the default one. Parent-taking ones go through
     * DataBindingUtil.inflate; the others inflate with no parent and call bind.
     */
    public static LayoutFacebookButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFacebookButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_facebook_button, root, attachToRoot, bindingComponent);
    }

    public static LayoutFacebookButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFacebookButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_facebook_button, null, false), bindingComponent);
    }

    public static LayoutFacebookButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged with this layout's binding tag is accepted; any other tag throws a
     * RuntimeException.
     */
    public static LayoutFacebookButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_facebook_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFacebookButtonBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick calls signInWithFacebook on this value with no null check. setValue returns null
         * for a null model, so no listener is installed then.
         */
        private com.cyreria.cyreria.viewModel.SignInViewModel value;
        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.signInWithFacebook(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signIn
        flag 1 (0x2L): null
    flag mapping end*/
}
