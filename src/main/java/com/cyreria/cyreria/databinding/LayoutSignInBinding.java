/*
 * Binds a SignInViewModel to the sign-in screen. Clicks on the skip text and the video tutorial
 * text are forwarded to the view model's skip and videoTutorial. An included
 * layout_facebook_button gets its own LayoutFacebookButtonBinding, and this binding passes it the
 * same view model. This binding owns that child: invalidateAll, hasPendingBindings and
 * executeBindings each reach into it, so one rebind here also flushes the child. The view model is
 * held but not observed, so only replacing it through setSignIn causes a rebind.
 */
package com.cyreria.cyreria.databinding;

import android.view.View;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutSignInBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for this layout's four binding slots. Index 0 (the root) includes
        // layout_facebook_button, and that include's binding is stored in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_facebook_button"},
            new int[] {3},
            new int[] {R.layout.layout_facebook_button});
        sViewsWithIds = null;
    }
    // views
    public final com.cyreria.cyreria.view.CapitalizedTextView btSkip;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This is a child binding taken from slot 3, not a view.
     */
    private final com.cyreria.cyreria.databinding.LayoutFacebookButtonBinding mboundView01;
    private final com.cyreria.cyreria.view.CapitalizedTextView mboundView2;
    // variables
    private com.cyreria.cyreria.viewModel.SignInViewModel mSignIn;
    // listeners
    private OnClickListenerImpl mSignInSkipAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mSignInVideoTutorialAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 for signIn, 0x2 for constant bindings. The initial -1 is replaced by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LayoutSignInBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields; signIn is never registered for property changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btSkip = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[1];
        this.btSkip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.cyreria.cyreria.databinding.LayoutFacebookButtonBinding) bindings[3];
        // Registers the included binding as contained in this one.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask as well, so a full invalidation re-applies
                // listeners, the child's view model and both fonts.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so its views also refresh when executeBindingsOn runs it at
        // the end of the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own bits are
        // clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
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

    public void setSignIn(com.cyreria.cyreria.viewModel.SignInViewModel SignIn) {
        // No updateRegistration here, so property changes on the view model do not reach this
        // binding.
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
        android.view.View.OnClickListener signInSkipAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener signInVideoTutorialAndroidViewViewOnClickListener = null;
        com.cyreria.cyreria.viewModel.SignInViewModel signIn = mSignIn;

        // Either bit triggers the listener update. When signIn is null, both listener locals stay
        // null, so the text views lose their click handlers and the child receives null.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                    // read signIn != null
                    boolean signInJavaLangObjectNull = false;



                    signInJavaLangObjectNull = (signIn) != (null);
                    if (signInJavaLangObjectNull) {




                        // Listener objects are created once and rebound to the current view model
                        // on later passes.
                        if (mSignInSkipAndroidViewViewOnClickListener == null) {
                            mSignInSkipAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        signInSkipAndroidViewViewOnClickListener = mSignInSkipAndroidViewViewOnClickListener.setValue(signIn);
                        if (mSignInVideoTutorialAndroidViewViewOnClickListener == null) {
                            mSignInVideoTutorialAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        signInVideoTutorialAndroidViewViewOnClickListener = mSignInVideoTutorialAndroidViewViewOnClickListener.setValue(signIn);
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btSkip.setOnClickListener(signInSkipAndroidViewViewOnClickListener);
            // Hands the same view model to the child binding, whose own setter marks it dirty.
            this.mboundView01.setSignIn(signIn);
            this.mboundView2.setOnClickListener(signInVideoTutorialAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Fonts are set only on a full invalidation, not when the view model is replaced.
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.btSkip, "regular");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView2, "regular");
        }
        // Runs the child after its variable is set at the step above, so the new view model
        // reaches the Facebook button in this same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that skip clicks forward to, replaced on each rebind with a non-null
         * signIn.
         */
        private com.cyreria.cyreria.viewModel.SignInViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.skip(arg0); 
        }
        /**
         * Returns null for a null value so a caller would install no listener.
         */
        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.SignInViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's videoTutorial.
            this.value.videoTutorial(arg0); 
        }
        public OnClickListenerImpl1 setValue(com.cyreria.cyreria.viewModel.SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Uses the app-wide default binding component.
     */
    public static LayoutSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // DataBindingUtil builds this binding, including the child binding, and attaches to root
        // only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<LayoutSignInBinding>inflate(inflater, R.layout.layout_sign_in, root, attachToRoot, component);
    }
    public static LayoutSignInBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSignInBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates with no parent and binds the result directly.
        return bind(inflater.inflate(R.layout.layout_sign_in, null, false), component);
    }

    public static LayoutSignInBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSignInBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {

        // Rejects a root that does not carry this layout's tag, throwing a RuntimeException that
        // names the tag found.
        if (!"layout/layout_sign_in_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSignInBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): signIn
        flag 1 (0x2L): null
    flag mapping end*/
}
