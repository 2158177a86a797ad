/*
 * Binds one poster list item: a thumbnail with a URL and its own visibility, a stamp image with
 * resource and visibility, a promoted border whose visibility is bound, a root click handler that
 * forwards to the poster, and a tinted progress bar. Two observed slots feed mDirtyFlags: slot 0
 * holds the posters list and slot 1 the poster. executeBindings takes and clears the bits and
 * refreshes only the matching views. A single OnClickListenerImpl holds the current poster and is
 * kept across rebinds. The static inflate and bind methods check the root's layout tag before
 * building an instance.
 */
package com.cyreria.cyreria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutPosterItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null tables mean no included layouts and no id-only views, so all five views are found by
     * their binding tags.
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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView thumbnailImage;
    @NonNull
    private final android.widget.ImageView stampImage;
    @NonNull
    private final android.view.View promotedBorder;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    @Nullable
    private com.cyreria.cyreria.viewModel.PostersListViewModel mPostersList;
    @Nullable
    private com.cyreria.cyreria.viewModel.PosterViewModel mPoster;
    @Nullable
    private OnClickListenerImpl mPosterOnClickListener;
    // 0x1: postersList, 0x2: poster, 0x4-0x40: poster properties, 0x80: full rebind
    private long mDirtyFlags = -1L;
    /**
     * super gets 2 observed slots (posters list and poster). mapBindings fills 5 entries: index 0
     * is the root, 1 the progress bar, 2 the thumbnail, 3 the stamp and 4 the promoted border.
     */
    public LayoutPosterItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (android.widget.ImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.stampImage = (android.widget.ImageView) bindings[3];
        this.stampImage.setTag(null);
        this.promotedBorder = (android.view.View) bindings[4];
        this.promotedBorder.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // 0x80 is in every write mask (0x82, 0x86, 0x8a, 0x92, 0xa2, 0xc2 and 0x80), so the first
        // pass writes every view and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false.
            case BR.postersList :
                setPostersList((com.cyreria.cyreria.viewModel.PostersListViewModel) variable);
                break;
            case BR.poster :
                setPoster((com.cyreria.cyreria.viewModel.PosterViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. It registers no observer, sets no dirty bit and requests no
     * rebind, and executeBindings reads nothing from it.
     */
    public void setPostersList(@Nullable com.cyreria.cyreria.viewModel.PostersListViewModel PostersList) {
        this.mPostersList = PostersList;
    }
    @Nullable
    public com.cyreria.cyreria.viewModel.PostersListViewModel getPostersList() {
        return mPostersList;
    }

    public void setPoster(@Nullable com.cyreria.cyreria.viewModel.PosterViewModel Poster) {
        // Observed slot 1 follows the new poster, so its property changes reach onChangePoster.
        updateRegistration(1, Poster);
        this.mPoster = Poster;
        synchronized(this) {
            // 0x2 is in every poster mask, so a new poster refreshes the listener, both
            // visibilities, the URL, the stamp and the border, but not the progress bar color.
            mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 only reacts to BR._all, setting 0x1. That bit lies outside 0xfe and every
                // write mask, so it makes hasPendingBindings true but writes no view.
                return onChangePostersList((com.cyreria.cyreria.viewModel.PostersListViewModel) object, fieldId);
            case 1 :
                return onChangePoster((com.cyreria.cyreria.viewModel.PosterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostersList(com.cyreria.cyreria.viewModel.PostersListViewModel PostersList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps property ids to dirty bits: _all to 0x2, imageVisibility to 0x4, thumbnailUrl to 0x8,
     * stampResource to 0x10, stampVisibility to 0x20, promotedBorderVisibility to 0x40.
     * stampResource and stampVisibility match the stamp ids in the poster image binding.
     */
    private boolean onChangePoster(com.cyreria.cyreria.viewModel.PosterViewModel Poster, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.imageVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.thumbnailUrl: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.stampResource: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.stampVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.promotedBorderVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // Any property id not listed above sets no bit and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes during the writes below
            // set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int poster_stampVisibility = 0;
        int poster_imageVisibility = 0;
        int poster_stampResource = 0;
        java.lang.String poster_thumbnailUrl = null;
        OnClickListenerImpl posterOnClickListenerImpl = null;
        int poster_promotedBorderVisibility = 0;
        com.cyreria.cyreria.viewModel.PosterViewModel poster = mPoster;

        // 0xfe covers every bit except 0x1, so a posters-list-only change reads nothing from the
        // poster.
        if ((dirtyFlags & 0xfeL) != 0) {
            // Example: a promotedBorderVisibility change sets 0x40. Of the masks, only 0xc2
            // contains it, so only the border visibility is read and written.
            if ((dirtyFlags & 0xa2L) != 0 && poster != null) {
                poster_stampVisibility = poster.getStampVisibility();
            }
            if ((dirtyFlags & 0x86L) != 0 && poster != null) {
                poster_imageVisibility = poster.getImageVisibility();
            }
            if ((dirtyFlags & 0x92L) != 0 && poster != null) {
                poster_stampResource = poster.getStampResource();
            }
            if ((dirtyFlags & 0x8aL) != 0 && poster != null) {
                poster_thumbnailUrl = poster.getThumbnailUrl();
            }
            // The listener is rebuilt only on 0x82, that is for a new poster or a full rebind,
            // since it depends on the poster reference alone.
            if ((dirtyFlags & 0x82L) != 0 && poster != null) {
                // the listener instance is reused across rebinds
                if (mPosterOnClickListener == null) {
                    mPosterOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the instance here because poster is non-null. With a null
                // poster this branch is skipped and the local stays null.
                posterOnClickListenerImpl = mPosterOnClickListener.setValue(poster);
            }
            if ((dirtyFlags & 0xc2L) != 0 && poster != null) {
                poster_promotedBorderVisibility = poster.getPromotedBorderVisibility();
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // A null local removes the root's click listener, which happens whenever the poster is
            // null on a new-poster or full rebind.
            this.rootLayout.setOnClickListener(posterOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.thumbnailImage.setVisibility(poster_imageVisibility);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // The thumbnail has two independent bindings: visibility under 0x86 and URL under
            // 0x8a. A URL change alone leaves its visibility untouched.
            com.cyreria.cyreria.adapter.BindingAdapters.setImageUrl(this.thumbnailImage, poster_thumbnailUrl);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            com.cyreria.cyreria.adapter.BindingAdapters.setImageResource(this.stampImage, poster_stampResource);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.stampImage.setVisibility(poster_stampVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.promotedBorder.setVisibility(poster_promotedBorderVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The color depends on no variable, so only a full rebind (0x80) applies
            // colorAccentInactive.
            com.cyreria.cyreria.adapter.BindingAdapters.setProgressBarColor(this.progressBar, getColorFromResource(this.progressBar, R.color.colorAccentInactive));
        }
    }
    @NonNull
    public static LayoutPosterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPosterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutPosterItemBinding>inflate(inflater, com.cyreria.cyreria.R.layout.layout_poster_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPosterItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPosterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(com.cyreria.cyreria.R.layout.layout_poster_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutPosterItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPosterItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/layout_poster_item_0" is accepted; any other, null included,
        // throws a RuntimeException showing the tag found.
        if (!"layout/layout_poster_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPosterItemBinding(bindingComponent, view);
    }

    /**
     * Holds one poster and forwards clicks to its onClick with the clicked view. setValue returns
     * null for a null poster, so executeBindings installs no listener rather than one holding
     * null.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.cyreria.cyreria.viewModel.PosterViewModel value;

        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.PosterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is the poster from the most recent setValue; executeBindings installs this
            // instance only after setting a non-null poster.
            value.onClick(view);
        }
    }
}
