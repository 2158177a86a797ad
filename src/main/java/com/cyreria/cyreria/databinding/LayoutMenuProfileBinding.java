/*
 * Shows the user's avatar and name and wires the logout button, all read from one observed
 * AuthViewModel. The model is registered in slot 0, so changes to its imageUrl or name property
 * set narrow dirty bits and redraw only the affected view. Replacing the model sets bit 1 and
 * refreshes all three views. LayoutMenuBinding passes its auth model in through setAuth and runs
 * this binding's pending work from its own rebind pass.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.BindingAdapters;
import com.cyreria.cyreria.viewModel.AuthViewModel;

/**
 * Binds layout_menu_profile: avatar, name text and logout button, all from one AuthViewModel.
 * Dirty bits: 1 auth, 2 auth imageUrl, 4 auth name, 8 full rebind.
 */
public class LayoutMenuProfileBinding extends ViewDataBinding {
    /**
     * No included layouts and no views tracked by id alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button btLogout;
    public final ImageView ivAvatar;
    private AuthViewModel mAuth;
    /**
     * Created lazily when a non-null model is first bound, then reused with the new model on each
     * rebind.
     */
    private OnClickListenerImpl mAuthLogoutAndroidViewViewOnClickListener;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    /**
     * The name text, slot 3; the root is slot 0, the avatar slot 1 and the logout button slot 2.
     */
    private final TextView mboundView3;

    /**
     * Forwards every click on the logout button to logout on the current model, passing the
     * clicked view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AuthViewModel value;

        public OnClickListenerImpl setValue(AuthViewModel authViewModel) {
            this.value = authViewModel;
            // A null model yields a null listener, which removes the button's click handler.
            return authViewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.logout(arg0);
        }
    }

    public LayoutMenuProfileBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the auth model in slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btLogout = (Button) bindings[2];
        this.btLogout.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone triggers every update because masks 9, 11 and 13 all contain 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings, so only this binding's own flags decide.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Throws ClassCastException if the object passed for BR.auth is not an AuthViewModel.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.auth:
                setAuth((AuthViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAuth(AuthViewModel Auth) {
        // Moves the slot-0 observer to the new model before storing it, so later property changes
        // come from this model.
        updateRegistration(0, Auth);
        this.mAuth = Auth;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.auth);
        super.requestRebind();
    }

    public AuthViewModel getAuth() {
        return this.mAuth;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAuth((AuthViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * imageUrl only affects the avatar (mask 11) and name only the name (mask 13); field 0
     * rebinds all three views.
     */
    private boolean onChangeAuth(AuthViewModel Auth, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case BR.imageUrl:
                synchronized (this) {
                    // Bit 2 is only in mask 11, which reloads the avatar.
                    this.mDirtyFlags |= 2;
                }
                return true;
            case BR.name:
                synchronized (this) {
                    // Bit 4 is only in mask 13, which resets the name text.
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String authImageUrl = null;
        synchronized (this) {
            // Taken and cleared under the lock so bits set during this pass survive for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AuthViewModel auth = this.mAuth;
        View.OnClickListener authLogoutAndroidViewViewOnClickListener = null;
        String authName = null;
        // 15 is the union of all four bits; model getters are skipped entirely when nothing is
        // dirty.
        if ((15 & dirtyFlags) != 0) {
            // Example: after a name change dirtyFlags = 4; 11 & 4 = 0 skips the image, 9 & 4 = 0
            // skips the listener, and 13 & 4 = 4 reads getName.
            if ((11 & dirtyFlags) != 0 && auth != null) {
                authImageUrl = auth.getImageUrl();
            }
            if ((9 & dirtyFlags) != 0 && auth != null) {
                if (this.mAuthLogoutAndroidViewViewOnClickListener == null) {
                    this.mAuthLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                authLogoutAndroidViewViewOnClickListener = this.mAuthLogoutAndroidViewViewOnClickListener.setValue(auth);
            }
            if ((13 & dirtyFlags) != 0 && auth != null) {
                authName = auth.getName();
            }
        }
        if ((9 & dirtyFlags) != 0) {
            // Reached only when the model was replaced or on a full rebind, since 9 = 8 + 1.
            this.btLogout.setOnClickListener(authLogoutAndroidViewViewOnClickListener);
        }
        if ((8 & dirtyFlags) != 0) {
            // A constant font, so it is set only on a full rebind.
            BindingAdapters.setFont(this.btLogout, "bold");
        }
        if ((11 & dirtyFlags) != 0) {
            // With a null model authImageUrl stays null and null is passed to the adapter.
            BindingAdapters.setImageUrl(this.ivAvatar, authImageUrl);
        }
        if ((13 & dirtyFlags) != 0) {
            // Likewise receives null when there is no model.
            TextViewBindingAdapter.setText(this.mboundView3, authName);
        }
    }

    public static LayoutMenuProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMenuProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and picks its binding class, which is cast to this
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.layout_menu_profile, root, attachToRoot, bindingComponent);
    }

    public static LayoutMenuProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMenuProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root directly.
        return bind(inflater.inflate(R.layout.layout_menu_profile, null, false), bindingComponent);
    }

    public static LayoutMenuProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMenuProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other view throws a RuntimeException
        // naming the tag it found.
        if ("layout/layout_menu_profile_0".equals(view.getTag())) {
            return new LayoutMenuProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
