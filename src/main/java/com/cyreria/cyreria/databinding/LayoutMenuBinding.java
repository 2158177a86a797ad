/*
 * Connects the menu layout's views to three view models. The menu model supplies one shared click
 * handler for all seven buttons. The auth model picks which child the ViewAnimator shows and is
 * handed down to the profile binding, and the sign-in model is handed down to the Facebook-button
 * binding. Setters and observed-field callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, updates just the views
 * whose masks overlap them, then runs the pending work of both included bindings in the same pass.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.BindingAdapters;
import com.cyreria.cyreria.view.CapitalizedTextView;
import com.cyreria.cyreria.viewModel.AuthViewModel;
import com.cyreria.cyreria.viewModel.MenuViewModel;
import com.cyreria.cyreria.viewModel.SignInViewModel;

/**
 * Binds layout_menu: seven menu buttons, a ViewAnimator that switches screens, and two included
 * layouts. Dirty bits: 1 auth, 2 menu, 4 signIn, 8 auth menuScreen, 16 full rebind.
 */
public class LayoutMenuBinding extends ViewDataBinding {
    /**
     * Describes the two layouts included under view slot 1 (the ViewAnimator), placed at binding
     * slots 9 and 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CapitalizedTextView btAbout;
    public final CapitalizedTextView btAddPoster;
    public final CapitalizedTextView btDesktopSite;
    public final CapitalizedTextView btGiveUsFeedback;
    public final CapitalizedTextView btIntroductionVideo;
    public final CapitalizedTextView btPosterWall;
    public final CapitalizedTextView btRecommendApp;
    public final ScrollView layoutMenu;
    private AuthViewModel mAuth;
    /**
     * Read and written only inside synchronized(this) blocks; the constructor sets it to -1 and
     * invalidateAll then replaces it with 16.
     */
    private long mDirtyFlags;
    private MenuViewModel mMenu;
    /**
     * Reused across rebinds and created lazily the first time a non-null menu is bound.
     */
    private com.cyreria.cyreria.databinding.LayoutMenuBinding.OnClickListenerImpl mMenuSelectItemAndroidViewViewOnClickListener;
    private SignInViewModel mSignIn;
    private final ViewAnimator mboundView1;
    private final LayoutFacebookButtonBinding mboundView11;
    private final LayoutMenuProfileBinding mboundView12;

    /**
     * One listener serves all seven buttons because it passes the clicked view to selectItem on
     * the current menu model.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MenuViewModel value;

        public OnClickListenerImpl setValue(MenuViewModel menuViewModel) {
            this.value = menuViewModel;
            // Returning null for a null model makes the caller remove the buttons' listeners
            // instead of installing one whose onClick would dereference null.
            return menuViewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.selectItem(arg0);
        }
    }

    static {
        // Eleven slots: 0 is the ScrollView root, 1 the ViewAnimator, 2 to 8 the seven buttons, 9
        // and 10 the two included bindings.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"layout_facebook_button", "layout_menu_profile"}, new int[]{9, 10}, new int[]{R.layout.layout_facebook_button, R.layout.layout_menu_profile});
        sViewsWithIds = null;
    }

    public LayoutMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed fields; only auth, in slot 0, is watched for property
        // changes.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Walks the inflated tree and fills each slot from the view's binding tag, including the
        // included layouts' bindings.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btAbout = (CapitalizedTextView) bindings[3];
        this.btAbout.setTag(null);
        this.btAddPoster = (CapitalizedTextView) bindings[7];
        this.btAddPoster.setTag(null);
        this.btDesktopSite = (CapitalizedTextView) bindings[8];
        this.btDesktopSite.setTag(null);
        this.btGiveUsFeedback = (CapitalizedTextView) bindings[5];
        this.btGiveUsFeedback.setTag(null);
        this.btIntroductionVideo = (CapitalizedTextView) bindings[4];
        this.btIntroductionVideo.setTag(null);
        this.btPosterWall = (CapitalizedTextView) bindings[2];
        this.btPosterWall.setTag(null);
        this.btRecommendApp = (CapitalizedTextView) bindings[6];
        this.btRecommendApp.setTag(null);
        this.layoutMenu = (ScrollView) bindings[0];
        this.layoutMenu.setTag(null);
        this.mboundView1 = (ViewAnimator) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutFacebookButtonBinding) bindings[9];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (LayoutMenuProfileBinding) bindings[10];
        setContainedBinding(this.mboundView12);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Queues a first full bind so fonts and the animator screen are applied even if no
        // variable is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 16 is enough for a full pass because every mask in executeBindings
            // contains 16: 18, 25, 20, 17 and 16 itself.
            this.mDirtyFlags = 16;
        }
        // The children are invalidated too, so their constant values, such as fonts, are reapplied
        // in the same pass.
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindings runs their
        // bindings as part of this one.
        if (this.mboundView11.hasPendingBindings() || this.mboundView12.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lets callers set variables by BR id; returns false for ids this layout does not declare and
     * throws ClassCastException if the object has the wrong type.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.auth:
                setAuth((AuthViewModel) variable);
                return true;
            case BR.menu:
                setMenu((MenuViewModel) variable);
                return true;
            case BR.signIn:
                setSignIn((SignInViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The menu model is not registered as observable, so only replacing it, not a change inside
     * it, triggers a rebind.
     */
    public void setMenu(MenuViewModel Menu) {
        this.mMenu = Menu;
        synchronized (this) {
            // Bit 2 falls only in mask 18, which re-creates the button listeners.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    public MenuViewModel getMenu() {
        return this.mMenu;
    }

    public void setSignIn(SignInViewModel SignIn) {
        this.mSignIn = SignIn;
        synchronized (this) {
            // Bit 4 falls only in mask 20, which forwards the model to the Facebook-button
            // binding.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.signIn);
        super.requestRebind();
    }

    public SignInViewModel getSignIn() {
        return this.mSignIn;
    }

    public void setAuth(AuthViewModel Auth) {
        // Registering before storing moves the slot-0 observer from the old model to the new one,
        // so onFieldChange then reports the new model's changes.
        updateRegistration(0, Auth);
        this.mAuth = Auth;
        synchronized (this) {
            // Bit 1 falls in masks 25 and 17, refreshing the animator screen and re-passing auth
            // to the profile binding.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.auth);
        super.requestRebind();
    }

    public AuthViewModel getAuth() {
        return this.mAuth;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (auth) is observed, so any other slot id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeAuth((AuthViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 means the whole object changed and sets bit 1; menuScreen sets bit 8, which only the
     * screen mask 25 reads.
     */
    private boolean onChangeAuth(AuthViewModel Auth, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // Bit 8 is in mask 25 but not 17, so a menuScreen change redraws the animator without
            // re-passing the model to the profile binding.
            case BR.menuScreen:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                // Returning false tells the framework that no rebind is needed for other
                // properties.
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        int authMenuScreen = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MenuViewModel menu = this.mMenu;
        View.OnClickListener menuSelectItemAndroidViewViewOnClickListener = null;
        SignInViewModel signIn = this.mSignIn;
        AuthViewModel auth = this.mAuth;
        // With a null menu the listener stays null, so the buttons are cleared rather than kept on
        // an old model.
        if ((18 & dirtyFlags) != 0 && menu != null) {
            if (this.mMenuSelectItemAndroidViewViewOnClickListener == null) {
                this.mMenuSelectItemAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            menuSelectItemAndroidViewViewOnClickListener = this.mMenuSelectItemAndroidViewViewOnClickListener.setValue(menu);
        }
        // Example: a menuScreen change alone leaves dirtyFlags = 8; 25 & 8 = 8, so the screen is
        // re-read, while 18 & 8 = 0 leaves the listeners untouched. A null auth leaves
        // authMenuScreen at 0.
        if ((25 & dirtyFlags) != 0) {
            if (auth != null) {
                authMenuScreen = auth.getMenuScreen();
            }
        }
        if ((18 & dirtyFlags) != 0) {
            this.btAbout.setOnClickListener(menuSelectItemAndroidViewViewOnClickListener);
            this.btAddPoster.setOnClickListener(menuSelectItemAndroidViewViewOnClickListener);
            this.btDesktopSite.setOnClickListener(menuSelectItemAndroidViewViewOnClickListener);
            this.btGiveUsFeedback.setOnClickListener(menuSelectItemAndroidViewViewOnClickListener);
            this.btIntroductionVideo.setOnClickListener(menuSelectItemAndroidViewViewOnClickListener);
            this.btPosterWall.setOnClickListener(menuSelectItemAndroidViewViewOnClickListener);
            this.btRecommendApp.setOnClickListener(menuSelectItemAndroidViewViewOnClickListener);
        }
        // Fonts are constants, so they are applied only on a full rebind.
        if ((16 & dirtyFlags) != 0) {
            BindingAdapters.setFont(this.btAbout, "regular");
            BindingAdapters.setFont(this.btAddPoster, "regular");
            BindingAdapters.setFont(this.btDesktopSite, "regular");
            BindingAdapters.setFont(this.btGiveUsFeedback, "regular");
            BindingAdapters.setFont(this.btIntroductionVideo, "regular");
            BindingAdapters.setFont(this.btPosterWall, "regular");
            BindingAdapters.setFont(this.btRecommendApp, "regular");
        }
        if ((25 & dirtyFlags) != 0) {
            // Runs after the screen was read above; with a null auth model it passes 0.
            BindingAdapters.setDisplayedScreen(this.mboundView1, authMenuScreen);
        }
        if ((20 & dirtyFlags) != 0) {
            this.mboundView11.setSignIn(signIn);
        }
        if ((17 & dirtyFlags) != 0) {
            this.mboundView12.setAuth(auth);
        }
        // Runs after the variables are handed down so the children bind with the values just set.
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
    }

    public static LayoutMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and picks its binding class, which is cast to this type.
     */
    public static LayoutMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_menu, root, attachToRoot, bindingComponent);
    }

    public static LayoutMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root directly.
        return bind(inflater.inflate(R.layout.layout_menu, null, false), bindingComponent);
    }

    public static LayoutMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other view throws a RuntimeException
        // naming the tag it found.
        if ("layout/layout_menu_0".equals(view.getTag())) {
            return new LayoutMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
