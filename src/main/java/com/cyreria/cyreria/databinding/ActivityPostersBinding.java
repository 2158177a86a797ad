/*
 * Connects the posters screen layout to its view models: a drawer root holding a menu include, a
 * view animator holding three header includes, a fading view and two content containers. Each
 * setter stores its view model, sets a bit in mDirtyFlags and requests a rebind. Header, posters
 * list and auth are also observed, so property changes inside them set narrower bits through
 * onFieldChange. executeBindings takes and clears the bits under the lock, recomputes only the
 * values whose bits are set, pushes them into the included bindings or binding adapters, then runs
 * the included bindings' pending work.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.BindingAdapters;
import com.cyreria.cyreria.viewModel.AuthViewModel;
import com.cyreria.cyreria.viewModel.MenuViewModel;
import com.cyreria.cyreria.viewModel.PosterViewModel;
import com.cyreria.cyreria.viewModel.PostersHeaderViewModel;
import com.cyreria.cyreria.viewModel.PostersListViewModel;
import com.cyreria.cyreria.viewModel.SignInViewModel;

public class ActivityPostersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewAnimator animatorHeader;
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final DrawerLayout layoutDrawer;
    @NonNull
    public final RelativeLayout layoutMainContent;
    /**
     * Menu include, at slot 6 of the mapped bindings, inside the drawer root.
     */
    @Nullable
    private final LayoutMenuBinding mboundView0;
    /**
     * The three header includes sit at slots 3, 4 and 5, all inside animatorHeader, which switches
     * between them.
     */
    @Nullable
    private final LayoutPostersListHeaderBinding mboundView1;
    @Nullable
    private final LayoutSimpleHeaderBinding mboundView11;
    @Nullable
    private final LayoutDetailHeaderBinding mboundView12;
    /**
     * Plain view at slot 2 whose visibility is faded from the header's yellowCircleVisibility.
     */
    @NonNull
    private final View mboundView2;
    /**
     * Bits: 0x1 header replaced, 0x2 header's poster, 0x4 posters list, 0x8 auth, 0x10 menu, 0x20
     * sign-in, 0x40 header's header field, 0x80 yellow circle visibility, 0x100 invalidate all;
     * the whole word is read and written only under the lock on this.
     */
    private long mDirtyFlags;
    @Nullable
    private AuthViewModel mAuth;
    @Nullable
    private PostersHeaderViewModel mHeader;
    @Nullable
    private MenuViewModel mMenu;
    @Nullable
    private PostersListViewModel mPostersList;
    @Nullable
    private SignInViewModel mSignIn;

    public ActivityPostersBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four observable slots: 0 header, 1 the header's poster, 2 posters list, 3 auth;
        // onFieldChange uses the same numbers.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // Walks the root into a 9-entry array, using sIncludes for the nested include bindings and
        // sViewsWithIds for the two id-only containers.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.animatorHeader = (ViewAnimator)bindings[1];
        this.animatorHeader.setTag(null);
        this.layoutContent = (FrameLayout)bindings[8];
        this.layoutDrawer = (DrawerLayout)bindings[0];
        this.layoutDrawer.setTag(null);
        this.layoutMainContent = (RelativeLayout)bindings[7];
        this.mboundView0 = (LayoutMenuBinding)bindings[6];
        this.setContainedBinding(this.mboundView0);
        this.mboundView1 = (LayoutPostersListHeaderBinding)bindings[3];
        this.setContainedBinding(this.mboundView1);
        this.mboundView11 = (LayoutSimpleHeaderBinding)bindings[4];
        this.setContainedBinding(this.mboundView11);
        this.mboundView12 = (LayoutDetailHeaderBinding)bindings[5];
        this.setContainedBinding(this.mboundView12);
        this.mboundView2 = (View)bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        this.setRootTag(root);
        // Replaces the -1 set above with the invalidate-all bit, so the first pass binds every
        // value.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which is part of every mask in executeBindings, so the next pass
            // refreshes all outputs; the includes keep their own flags and are invalidated
            // separately.
            this.mDirtyFlags = 256;
        }
        this.mboundView1.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    /**
     * True when this binding has any bit set or any of the four includes still has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView1.hasPendingBindings() || this.mboundView11.hasPendingBindings() || this.mboundView12.hasPendingBindings() || this.mboundView0.hasPendingBindings();
    }

    /**
     * Returns false for ids this layout does not use; a value of the wrong type fails the cast
     * with ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.auth: {
                this.setAuth((AuthViewModel)variable);
                break;
            }
            case BR.header: {
                this.setHeader((PostersHeaderViewModel)variable);
                break;
            }
            case BR.menu: {
                this.setMenu((MenuViewModel)variable);
                break;
            }
            case BR.postersList: {
                this.setPostersList((PostersListViewModel)variable);
                break;
            }
            case BR.signIn: {
                this.setSignIn((SignInViewModel)variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Menu and sign-in are not observed, so only replacing the object, not a change inside it,
     * causes a rebind.
     */
    public void setMenu(@Nullable final MenuViewModel Menu) {
        this.mMenu = Menu;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    @Nullable
    public MenuViewModel getMenu() {
        return this.mMenu;
    }

    public void setHeader(@Nullable final PostersHeaderViewModel Header) {
        // Moves slot 0's listener to the new header before storing it, so changes in the old
        // header stop setting bits.
        this.updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Nullable
    public PostersHeaderViewModel getHeader() {
        return this.mHeader;
    }

    public void setSignIn(@Nullable final SignInViewModel SignIn) {
        this.mSignIn = SignIn;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(BR.signIn);
        super.requestRebind();
    }

    @Nullable
    public SignInViewModel getSignIn() {
        return this.mSignIn;
    }

    public void setPostersList(@Nullable final PostersListViewModel PostersList) {
        this.updateRegistration(2, PostersList);
        this.mPostersList = PostersList;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(BR.postersList);
        super.requestRebind();
    }

    @Nullable
    public PostersListViewModel getPostersList() {
        return this.mPostersList;
    }

    public void setAuth(@Nullable final AuthViewModel Auth) {
        this.updateRegistration(3, Auth);
        this.mAuth = Auth;
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(BR.auth);
        super.requestRebind();
    }

    @Nullable
    public AuthViewModel getAuth() {
        return this.mAuth;
    }

    /**
     * Routes a change in an observed object by its slot; a true result means a bit was set and a
     * rebind is needed.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeHeader((PostersHeaderViewModel)object, fieldId);
            }
            case 1: {
                return this.onChangeHeaderPoster((PosterViewModel)object, fieldId);
            }
            case 2: {
                return this.onChangePostersList((PostersListViewModel)object, fieldId);
            }
            case 3: {
                return this.onChangeAuth((AuthViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * A whole-object change marks the header as replaced; single properties set only their own
     * bit, e.g. BR.header sets 0x40, which in executeBindings only re-reads getHeader and switches
     * the animator screen.
     */
    private boolean onChangeHeader(final PostersHeaderViewModel Header, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                    return true;
                }
            }
            case BR.header: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40;
                    return true;
                }
            }
            case BR.poster: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                    return true;
                }
            }
            case BR.yellowCircleVisibility: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only whole-object changes of the poster are tracked, marking 0x2 so detail header gets the
     * poster again.
     */
    private boolean onChangeHeaderPoster(final PosterViewModel HeaderPoster, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangePostersList(final PostersListViewModel PostersList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeAuth(final AuthViewModel Auth, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock so changes arriving during the pass set new bits
     * for the next pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MenuViewModel menu = this.mMenu;
        final PostersHeaderViewModel header = this.mHeader;
        final SignInViewModel signIn = this.mSignIn;
        final PostersListViewModel postersList = this.mPostersList;
        final AuthViewModel auth = this.mAuth;
        // These defaults reach the views only when their gate is set and header is null.
        int headerHeader = 0;
        int headerYellowCircleVisibility = 0;
        PosterViewModel headerPoster = null;
        // 0x1C3 covers every bit that needs a header value; e.g. flags 0x2 (poster changed) pass
        // this and the 0x103 test, but fail 0x141 and 0x181, so only the poster is re-read and
        // setDisplayedScreen and fadeVisibility are skipped.
        if ((0x1C3L & dirtyFlags) != 0x0L) {
            if ((0x103L & dirtyFlags) != 0x0L) {
                if (header != null) {
                    headerPoster = header.getPoster();
                }
                // Re-registers slot 1 to the current poster, or to null when the header is null,
                // so poster changes keep being observed after the header or its poster is
                // replaced.
                this.updateRegistration(1, headerPoster);
            }
            if ((0x141L & dirtyFlags) != 0x0L && header != null) {
                headerHeader = header.getHeader();
            }
            if ((0x181L & dirtyFlags) != 0x0L && header != null) {
                headerYellowCircleVisibility = header.getYellowCircleVisibility();
            }
        }
        if ((0x141L & dirtyFlags) != 0x0L) {
            BindingAdapters.setDisplayedScreen(this.animatorHeader, headerHeader);
        }
        if ((0x108L & dirtyFlags) != 0x0L) {
            this.mboundView0.setAuth(auth);
        }
        if ((0x110L & dirtyFlags) != 0x0L) {
            // Menu goes to the menu include and to the list and simple headers; the detail header
            // does not take it.
            this.mboundView0.setMenu(menu);
            this.mboundView1.setMenu(menu);
            this.mboundView11.setMenu(menu);
        }
        if ((0x120L & dirtyFlags) != 0x0L) {
            this.mboundView0.setSignIn(signIn);
        }
        if ((0x104L & dirtyFlags) != 0x0L) {
            this.mboundView1.setPostersList(postersList);
        }
        if ((0x101L & dirtyFlags) != 0x0L) {
            this.mboundView11.setHeader(header);
        }
        // The detail header receives the poster rather than the whole header.
        if ((0x103L & dirtyFlags) != 0x0L) {
            this.mboundView12.setPoster(headerPoster);
        }
        if ((0x181L & dirtyFlags) != 0x0L) {
            BindingAdapters.fadeVisibility(this.mboundView2, headerYellowCircleVisibility);
        }
        // Included bindings run after their variables are set so they bind the new values in this
        // same pass.
        this.executeBindingsOn(this.mboundView1);
        this.executeBindingsOn(this.mboundView11);
        this.executeBindingsOn(this.mboundView12);
        this.executeBindingsOn(this.mboundView0);
    }

    /**
     * With a parent, DataBindingUtil inflates and returns the binding of the posters layout,
     * attached to the parent only when attachToRoot is true.
     */
    @NonNull
    public static ActivityPostersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_posters, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPostersBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostersBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_posters, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPostersBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostersBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the posters layout tag; any other view throws a RuntimeException
        // naming the tag it found.
        if ("layout/activity_posters_0".equals(view.getTag())) {
            return new ActivityPostersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Array positions here match the slots read by the constructor: includes under view 0 and
        // view 1, ids for the two content containers.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "layout_menu" }, new int[] { 6 }, new int[] { R.layout.layout_menu });
        sIncludes.setIncludes(1, new String[] { "layout_posters_list_header", "layout_simple_header", "layout_detail_header" }, new int[] { 3, 4, 5 }, new int[] { R.layout.layout_posters_list_header, R.layout.layout_simple_header, R.layout.layout_detail_header });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMainContent, 7);
        sViewsWithIds.put(R.id.layoutContent, 8);
    }
}
