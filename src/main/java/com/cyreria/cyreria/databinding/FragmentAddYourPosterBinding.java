/*
 * Binds the fragment_add_your_poster layout to an AddPosterFragment, applying fonts to a TextView
 * and a Button and wiring the button's clicks to the fragment's openInBrowser. setFragment and
 * invalidateAll only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes a snapshot of those bits and clears them, then updates just the
 * views whose bits were set. The static inflate and bind methods create instances, and bind checks
 * the root view's tag before constructing.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.cyreria.cyreria.BR;

public class FragmentAddYourPosterBinding extends android.databinding.ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings collects only the three tagged
     * views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.Button mboundView2;
    // variables
    private com.cyreria.cyreria.fragment.AddPosterFragment mFragment;
    /**
     * Reused across rebinds, so each bind points the same listener at the current fragment instead
     * of allocating a new one.
     */
    private OnClickListenerImpl mFragmentOpenInBrowserAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddYourPosterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for three view slots, and indices 0 to 2 must match the casts below or construction
        // fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first bind, so fonts are applied even before any fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops earlier bits. Bit 0x2 still passes the 0x3 test
            // in executeBindings, so the listener is reapplied along with the fonts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.fragment is accepted, and any other id returns false. A value of the wrong
            // type fails the cast with ClassCastException.
            case BR.fragment:
                setFragment((com.cyreria.cyreria.fragment.AddPosterFragment) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(com.cyreria.cyreria.fragment.AddPosterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // OR-ed, so a pending full-invalidate bit (0x2) survives alongside the fragment bit
            // (0x1).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public com.cyreria.cyreria.fragment.AddPosterFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor reserved no observable slots, so every change notice is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyreria.cyreria.fragment.AddPosterFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOpenInBrowserAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the fragment bit and the invalidate bit. With no fragment the
        // listener stays null, which leaves the button with no click handler.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fragment != null) {
                    // read fragment::openInBrowser
                    fragmentOpenInBrowserAndroidViewViewOnClickListener = (((mFragmentOpenInBrowserAndroidViewViewOnClickListener == null) ? (mFragmentOpenInBrowserAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOpenInBrowserAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The fonts depend on no variable, so they run only on a full invalidate (0x2) and not
            // on a fragment change (0x1).
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView1, "regular");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView2, "bold");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setOnClickListener(fragmentOpenInBrowserAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.fragment.AddPosterFragment value;
        /**
         * Returns null for a null fragment, so the button gets no listener, and otherwise returns
         * itself so the call can be chained.
         */
        public OnClickListenerImpl setValue(com.cyreria.cyreria.fragment.AddPosterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on setValue having stored a non-null fragment, which holds because the
            // button only gets this listener in that case.
            this.value.openInBrowser(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/

    public static FragmentAddYourPosterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddYourPosterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAddYourPosterBinding>inflate(inflater, com.cyreria.cyreria.R.layout.fragment_add_your_poster, root, attachToRoot, bindingComponent);
    }

    public static FragmentAddYourPosterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddYourPosterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and then bind runs the tag
        // check.
        return bind(inflater.inflate(com.cyreria.cyreria.R.layout.fragment_add_your_poster, null, false), bindingComponent);
    }

    public static FragmentAddYourPosterBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddYourPosterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, or a view whose tag has
        // already been cleared, raises a RuntimeException.
        if (!"layout/fragment_add_your_poster_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddYourPosterBinding(bindingComponent, view);
    }
}
