/*
 * Connects one PosterViewModel to a poster layout. The layout has a poster image loaded from a
 * URL, a stamp image with its own resource and visibility, and a progress bar tinted from a color
 * resource. Setting the poster, or a change notification from it, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock and
 * writes only the views whose bits are set. The static inflate and bind methods build an instance
 * over a view tree whose root carries the expected layout tag, and construction leaves a full
 * rebind pending.
 */
package com.cyreria.cyreria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutPosterImageBinding extends android.databinding.ViewDataBinding {

    /**
     * Both tables stay null: there are no included layouts and no views found by id only, so
     * mapBindings locates all four views through their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.percent.PercentRelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView posterImage;
    @NonNull
    private final android.widget.ImageView stampImage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    @Nullable
    private com.cyreria.cyreria.viewModel.PosterViewModel mPoster;
    // 0x1: poster, 0x2: imageUrl, 0x4: stampResource, 0x8: stampVisibility, 0x10: full rebind
    private long mDirtyFlags = -1L;
    /**
     * The 1 passed to super is the count of observed slots, and only slot 0 is used, by setPoster.
     * mapBindings fills an array of 4: index 0 is the root layout, 1 the progress bar, 2 the
     * poster image and 3 the stamp image.
     */
    public LayoutPosterImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Each view's tag was only needed for mapBindings to find it, so it is cleared once the
        // view is held in a field.
        this.rootLayout.setTag(null);
        this.posterImage = (android.widget.ImageView) bindings[2];
        this.posterImage.setTag(null);
        this.stampImage = (android.widget.ImageView) bindings[3];
        this.stampImage.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Sets bit 0x10, so the first executeBindings writes every view, including the progress
        // bar color that no other bit refreshes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because 0x10 is part of every mask
                // in executeBindings (0x13, 0x15, 0x19 and 0x10).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.poster is accepted; any other id returns false without touching state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.poster :
                setPoster((com.cyreria.cyreria.viewModel.PosterViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPoster(@Nullable com.cyreria.cyreria.viewModel.PosterViewModel Poster) {
        // Moves observed slot 0 to the new poster, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Poster);
        this.mPoster = Poster;
        synchronized(this) {
            // Bit 0x1 is in the URL, stamp resource and stamp visibility masks, so a new poster
            // refreshes those three views but not the progress bar color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poster);
        super.requestRebind();
    }
    @Nullable
    public com.cyreria.cyreria.viewModel.PosterViewModel getPoster() {
        return mPoster;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePoster((com.cyreria.cyreria.viewModel.PosterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller a rebind is needed; an unlisted fieldId sets no bit and
     * returns false. BR._all sets 0x1, the same bit as a new poster, so every poster-derived view
     * is refreshed.
     */
    private boolean onChangePoster(com.cyreria.cyreria.viewModel.PosterViewModel Poster, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.imageUrl: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.stampResource: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.stampVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int poster_stampVisibility = 0;
        java.lang.String poster_imageUrl = null;
        com.cyreria.cyreria.viewModel.PosterViewModel poster = mPoster;
        int poster_stampResource = 0;

        // 0x1f is the union of all five bits, so nothing is read from the poster when no bit is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a stampVisibility change sets 0x8. Since 0x8 & 0x19 is nonzero, visibility
            // is read, while 0x8 & 0x15 and 0x8 & 0x13 are zero, so the resource and URL are left
            // alone.
            if ((dirtyFlags & 0x19L) != 0 && poster != null) {
                poster_stampVisibility = poster.getStampVisibility();
            }
            if ((dirtyFlags & 0x15L) != 0 && poster != null) {
                poster_stampResource = poster.getStampResource();
            }
            if ((dirtyFlags & 0x13L) != 0 && poster != null) {
                poster_imageUrl = poster.getImageUrl();
            }
        }
        // With a null poster the locals keep their defaults. A set bit still writes null as the
        // URL, 0 as the stamp resource and 0 (View.VISIBLE) as the stamp visibility.
        if ((dirtyFlags & 0x13L) != 0) {
            com.cyreria.cyreria.adapter.BindingAdapters.setImageUrl(this.posterImage, poster_imageUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.cyreria.cyreria.adapter.BindingAdapters.setImageResource(this.stampImage, poster_stampResource);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.stampImage.setVisibility(poster_stampVisibility);
        }
        // The color depends on no variable, so it is applied only on a full rebind, read from
        // colorAccentInactive.
        if ((dirtyFlags & 0x10L) != 0) {
            com.cyreria.cyreria.adapter.BindingAdapters.setProgressBarColor(this.progressBar, getColorFromResource(this.progressBar, R.color.colorAccentInactive));
        }
    }
    @NonNull
    public static LayoutPosterImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPosterImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutPosterImageBinding>inflate(inflater, com.cyreria.cyreria.R.layout.layout_poster_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPosterImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPosterImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the same root tag check applies.
        return bind(inflater.inflate(com.cyreria.cyreria.R.layout.layout_poster_image, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutPosterImageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPosterImageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/layout_poster_image_0"; any other tag, null included,
        // throws a RuntimeException naming the tag found.
        if (!"layout/layout_poster_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPosterImageBinding(bindingComponent, view);
    }
}
