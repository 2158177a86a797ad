/*
 * Fills a date divider row from a date divider view model. A VerticalTextView, two TextViews and a
 * CapitalizedTextView receive the month, year, day and day of week strings. Bit 0x1 marks a new
 * model or a whole-model change. Bit 0x2, set by invalidateAll, also applies the "regular" font to
 * the first three text views. executeBindings takes and clears the bits under the lock, reads all
 * four getters together and writes all four texts together; single-property notifications are not
 * tracked, so only a new model or a BR._all change refreshes the text.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutListDateDividerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private com.cyreria.cyreria.viewModel.DateDividerViewModel mDivider;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the month.
     */
    private final com.cyreria.cyreria.view.VerticalTextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    /**
     * Receives the day of week; unlike the other three text views it gets no font call.
     */
    private final com.cyreria.cyreria.view.CapitalizedTextView mboundView4;

    public LayoutListDateDividerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by setDivider for the model.
        super(bindingComponent, root, 1);
        // Five bound views, indices 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cyreria.cyreria.view.VerticalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes the fonts and the texts, which stay null until a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies in both masks, 0x3 and 0x2, so it forces text and font updates
                // together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.divider is handled; other ids return false and change nothing.
        switch (variableId) {
            case BR.divider :
                setDivider((com.cyreria.cyreria.viewModel.DateDividerViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setDivider(com.cyreria.cyreria.viewModel.DateDividerViewModel Divider) {
        // Puts the model in observable slot 0 so its change callbacks reach onChangeDivider.
        updateRegistration(0, Divider);
        this.mDivider = Divider;
        synchronized(this) {
            // 0x1 matches mask 0x3 but not 0x2, so a new model rewrites the four texts without
            // reapplying fonts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.divider);
        super.requestRebind();
    }
    public com.cyreria.cyreria.viewModel.DateDividerViewModel getDivider() {
        return mDivider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDivider((com.cyreria.cyreria.viewModel.DateDividerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDivider(com.cyreria.cyreria.viewModel.DateDividerViewModel Divider, int fieldId) {
        // Only BR._all marks the texts dirty; a notification for one property such as month
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a later change start a new
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dividerMonth = null;
        java.lang.String dividerDayOfWeek = null;
        java.lang.String dividerDay = null;
        com.cyreria.cyreria.viewModel.DateDividerViewModel divider = mDivider;
        java.lang.String dividerYear = null;

        // With 0x1 set and a null divider the four locals stay null, so every text view is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (divider != null) {
                    // read divider.month
                    dividerMonth = divider.getMonth();
                    // read divider.dayOfWeek
                    dividerDayOfWeek = divider.getDayOfWeek();
                    // read divider.day
                    dividerDay = divider.getDay();
                    // read divider.year
                    dividerYear = divider.getYear();
                }
        }
        // Example: after setDivider the flags are 0x1; 0x1 & 0x3 writes the texts, while 0x1 & 0x2
        // is 0, so fonts are skipped; after invalidateAll, 0x2 hits both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dividerMonth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dividerYear);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dividerDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dividerDayOfWeek);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the first three views get the font; the day of week view keeps whatever the
            // layout gives it.
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView1, "regular");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView2, "regular");
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView3, "regular");
        }
    }

    public static LayoutListDateDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListDateDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_list_date_divider, root,
                attachToRoot, bindingComponent);
    }

    public static LayoutListDateDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListDateDividerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then validated by bind.
        return bind(inflater.inflate(R.layout.layout_list_date_divider, null, false), bindingComponent);
    }

    public static LayoutListDateDividerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListDateDividerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not carrying this layout's tag throws instead of being cast into the wrong views.
        if (!"layout/layout_list_date_divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutListDateDividerBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): divider
        flag 1 (0x2L): null
    flag mapping end*/
}
