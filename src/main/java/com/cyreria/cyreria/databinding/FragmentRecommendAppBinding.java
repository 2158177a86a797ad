/*
 * Connects the recommend-app layout's five views to a RecommendAppFragment. The constructor maps
 * the views and marks everything dirty. The fragment setter only records a dirty bit, and
 * executeBindings later applies just the parts whose bits are set. Bit 0x1 stands for the fragment
 * and bit 0x2 for the one-time work that depends on no variable, the fonts. Button clicks go
 * through three small listener objects that are kept in fields and retargeted at the current
 * fragment rather than rebuilt. Instances come from the static inflate and bind methods.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.cyreria.cyreria.BR;

/**
 * Binding for fragment_recommend_app: an intro text and three buttons that call the
 * RecommendAppFragment's sendLinkToFriend, reviewOnTheGooglePlay and likeUsOnFacebook.
 */
public class FragmentRecommendAppBinding extends android.databinding.ViewDataBinding {

    /**
     * With no included layouts and no views looked up by id, mapBindings finds the five views only
     * through the binding tags in the layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.Button mboundView2;
    private final android.widget.Button mboundView3;
    private final android.widget.Button mboundView4;
    // variables
    private com.cyreria.cyreria.fragment.RecommendAppFragment mFragment;
    /**
     * Created on the first bind that has a non-null fragment; later binds reuse it and only call
     * setValue with the new fragment.
     */
    private OnClickListenerImpl mFragmentSendLinkToFriendAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentReviewOnTheGooglePlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentLikeUsOnFacebookAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecommendAppBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The returned array is indexed by binding tag: 0 is the root LinearLayout, 1 the intro
        // text, 2 to 4 the three buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the view has been found, so it no longer carries layout
        // bookkeeping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view, which is what lets DataBindingUtil.getBinding(root)
        // find it later.
        setRootTag(root);
        // Replaces the all-ones starting value with just 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x2 bit is set, but executeBindings tests the listeners with mask 0x3, so a
            // full invalidation still reapplies them along with the fonts.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it here;
        // executePendingBindings forces it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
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
            // Any other id returns false. A value that is not a RecommendAppFragment makes the
            // cast throw ClassCastException.
            case BR.fragment:
                setFragment((com.cyreria.cyreria.fragment.RecommendAppFragment) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(com.cyreria.cyreria.fragment.RecommendAppFragment Fragment) {
        // The field itself is written outside the lock; only the dirty bit is set under it.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding, which is itself observable, that its fragment property
        // changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public com.cyreria.cyreria.fragment.RecommendAppFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never asks for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A setter that runs during the
        // binding pass sets fresh bits and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyreria.cyreria.fragment.RecommendAppFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentSendLinkToFriendAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentReviewOnTheGooglePlayAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentLikeUsOnFacebookAndroidViewViewOnClickListener = null;

        // Example: after setFragment alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // listeners are rebuilt while the font block (mask 0x2) is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null fragment the three listeners stay null, and the block at 130 then
                // removes any listeners the buttons had.
                if (fragment != null) {
                    // read fragment::sendLinkToFriend
                    fragmentSendLinkToFriendAndroidViewViewOnClickListener = (((mFragmentSendLinkToFriendAndroidViewViewOnClickListener == null) ? (mFragmentSendLinkToFriendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentSendLinkToFriendAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::reviewOnTheGooglePlay
                    fragmentReviewOnTheGooglePlayAndroidViewViewOnClickListener = (((mFragmentReviewOnTheGooglePlayAndroidViewViewOnClickListener == null) ? (mFragmentReviewOnTheGooglePlayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentReviewOnTheGooglePlayAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::likeUsOnFacebook
                    fragmentLikeUsOnFacebookAndroidViewViewOnClickListener = (((mFragmentLikeUsOnFacebookAndroidViewViewOnClickListener == null) ? (mFragmentLikeUsOnFacebookAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentLikeUsOnFacebookAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Only a full invalidation reaches this block; a new fragment never reapplies the fonts.
        if ((dirtyFlags & 0x2L) != 0) {

            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView1, "regular");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView2, "bold");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView3, "bold");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView4, "bold");
        }
        // Runs under the same mask as the listener block above, so the buttons always receive the
        // listeners just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setOnClickListener(fragmentSendLinkToFriendAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(fragmentReviewOnTheGooglePlayAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(fragmentLikeUsOnFacebookAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.fragment.RecommendAppFragment value;
        /**
         * Returns null for a null fragment, so a button is never given a listener without a
         * target.
         */
        public OnClickListenerImpl setValue(com.cyreria.cyreria.fragment.RecommendAppFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked button is passed on as the argument of the fragment method.
            this.value.sendLinkToFriend(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.fragment.RecommendAppFragment value;
        public OnClickListenerImpl1 setValue(com.cyreria.cyreria.fragment.RecommendAppFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.reviewOnTheGooglePlay(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.fragment.RecommendAppFragment value;
        public OnClickListenerImpl2 setValue(com.cyreria.cyreria.fragment.RecommendAppFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.likeUsOnFacebook(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/

    public static FragmentRecommendAppBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecommendAppBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and creates the binding for
        // it.
        return android.databinding.DataBindingUtil.<FragmentRecommendAppBinding>inflate(inflater, com.cyreria.cyreria.R.layout.fragment_recommend_app, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecommendAppBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecommendAppBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then binds the new root through the tag
        // check in bind.
        return bind(inflater.inflate(com.cyreria.cyreria.R.layout.fragment_recommend_app, null, false), bindingComponent);
    }

    public static FragmentRecommendAppBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecommendAppBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other view makes bind throw
        // RuntimeException.
        if (!"layout/fragment_recommend_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecommendAppBinding(bindingComponent, view);
    }
}
