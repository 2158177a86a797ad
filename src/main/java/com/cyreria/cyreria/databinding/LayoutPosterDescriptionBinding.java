/*
 * Binds one TextView to a Spanned value. The text is set whenever setText marks bit 1 or a full
 * rebind marks bit 2, while clickable links and the regular font are applied only on a full
 * rebind. The text variable is not observed, so only calling setText, directly or through
 * setVariable with BR.text, updates the view.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.BindingAdapters;

public class LayoutPosterDescriptionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private Spanned mText;
    private final TextView mboundView0;

    public LayoutPosterDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A single slot: the root TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 covers both masks, 3 and 2, so one full pass sets the text, links and font.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Throws ClassCastException if the object passed for BR.text is not a Spanned.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.text:
                setText((Spanned) variable);
                return true;
            default:
                return false;
        }
    }

    public void setText(Spanned Text) {
        this.mText = Text;
        synchronized (this) {
            // Bit 1 is only in mask 3, so a new text does not reapply links or font.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public Spanned getText() {
        return this.mText;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no property change ever requests a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock so a setText during this pass sets bits for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Spanned text = this.mText;
        // Example: after setText only, dirtyFlags = 1; 3 & 1 = 1 sets the text, and 2 & 1 = 0
        // skips the links and font.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
        if ((2 & dirtyFlags) != 0) {
            // Constant settings, applied only on the first bind or after invalidateAll.
            BindingAdapters.setClickableLinks(this.mboundView0, true);
            BindingAdapters.setFont(this.mboundView0, "regular");
        }
    }

    public static LayoutPosterDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPosterDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and picks its binding class, which is cast to this
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.layout_poster_description, root, attachToRoot, bindingComponent);
    }

    public static LayoutPosterDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPosterDescriptionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_poster_description, null, false), bindingComponent);
    }

    public static LayoutPosterDescriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPosterDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other view throws a RuntimeException
        // naming the tag it found.
        if ("layout/layout_poster_description_0".equals(view.getTag())) {
            return new LayoutPosterDescriptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
