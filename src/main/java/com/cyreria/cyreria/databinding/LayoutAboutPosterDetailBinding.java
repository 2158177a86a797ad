/*
 * Binds a poster view model and a Spanned text to a LinearLayout that holds a title view and a
 * description view. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then reads the bits and updates only the views whose inputs changed. The poster
 * is observed through local field id 0, so a notify of all its properties also marks the title
 * dirty; the text is not observed. Bit 0x4 is set at construction and drives the one-time font and
 * link setup.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutAboutPosterDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.cyreria.cyreria.view.CapitalizedTextView mboundView1;
    public final android.widget.TextView tvAboutPosterDescription;
    // variables
    private com.cyreria.cyreria.viewModel.PosterViewModel mPoster;
    private Spanned mText;

    /**
     * The 1 passed to super is the number of observed local fields; the poster occupies slot 0.
     */
    public LayoutAboutPosterDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 3 is the size of the bindings array: index 0 is the root, 1 the title view and 2 the
        // description view, and each view's tag is cleared to null after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAboutPosterDescription = (android.widget.TextView) bindings[2];
        this.tvAboutPosterDescription.setTag(null);
        setRootTag(root);
        // Setting the init bit makes the first executeBindings apply fonts and links and write
        // both title and text.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x4 alone is enough: both the title mask 0x5 and the text
     * mask 0x6 include it, so every view is refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // These ids must match the ones the setters pass to notifyPropertyChanged.
            case BR.text :
                setText((Spanned) variable);
                return true;
            case BR.poster :
                setPoster((com.cyreria.cyreria.viewModel.PosterViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Text is stored without being registered for observation. Later changes inside the same
     * Spanned object are not seen; only calling this setter again sets 0x2.
     */
    public void setText(Spanned Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public Spanned getText() {
        return mText;
    }
    public void setPoster(com.cyreria.cyreria.viewModel.PosterViewModel Poster) {
        // Moves the slot-0 observation from the previous poster to this one, and onFieldChange
        // later receives its notifications as localFieldId 0.
        updateRegistration(0, Poster);
        this.mPoster = Poster;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poster);
        super.requestRebind();
    }
    public com.cyreria.cyreria.viewModel.PosterViewModel getPoster() {
        return mPoster;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePoster((com.cyreria.cyreria.viewModel.PosterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the title dirty. Any other field id returns false and sets no bit, so a
     * notify for a single poster property does not refresh the title.
     */
    private boolean onChangePoster(com.cyreria.cyreria.viewModel.PosterViewModel Poster, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of having them wiped afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned text = mText;
        com.cyreria.cyreria.viewModel.PosterViewModel poster = mPoster;
        java.lang.String posterTitle = null;

        // Example: after only setText the flags are 0x2. 0x2 & 0x5 is 0, so the title is neither
        // read nor rewritten, while 0x2 & 0x6 is nonzero, so the description receives the new
        // text.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null poster the title stays null and is written as null to the title
                // view.
                if (poster != null) {
                    // read poster.title
                    posterTitle = poster.getTitle();
                }
        }
        // Runs only when the init bit is set, so the bold title font, the regular description font
        // and the clickable links are applied once per invalidateAll, not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {
                com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView1, "bold");
                com.cyreria.cyreria.adapter.BindingAdapters.setClickableLinks(this.tvAboutPosterDescription, true);
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.tvAboutPosterDescription, "regular");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, posterTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutPosterDescription, text);
        }
    }

    /**
     * Overloads without a DataBindingComponent use the default one. Those taking a parent go
     * through DataBindingUtil.inflate; the others inflate with no parent and pass the view to
     * bind.
     */
    public static LayoutAboutPosterDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutAboutPosterDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_about_poster_detail, root, attachToRoot, bindingComponent);
    }

    public static LayoutAboutPosterDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutAboutPosterDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_about_poster_detail, null, false), bindingComponent);
    }

    public static LayoutAboutPosterDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry this layout's binding tag. A view from any other layout fails here with
     * a RuntimeException that names the tag it found.
     */
    public static LayoutAboutPosterDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_about_poster_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAboutPosterDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poster
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
