/*
 * Binds a report view model to a small layout: a root LinearLayout, a message TextView and a
 * report TextView that acts as a button. Setting the model, or a property change on it, ORs bits
 * into mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks they hit. The model is registered as
 * observable slot 0, so its callbacks reach onFieldChange and onChangeReport. The static inflate
 * and bind methods build instances, and bind first checks the root view's layout tag.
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

public class LayoutFeedbackNotLoggedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Shows report.buttonText and carries the report click listener.
     */
    public final android.widget.TextView btReport;
    private com.cyreria.cyreria.viewModel.ReportViewModel mReport;
    /**
     * Listener cached across rebinds; it is created the first time a non-null report is bound and
     * then only repointed with setValue.
     */
    private OnClickListenerImpl mReportOnReportClickAndroidViewViewOnClickListener;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public LayoutFeedbackNotLoggedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, is the number of observable slots, matching slot 0 used by
        // setReport.
        super(bindingComponent, root, 1);
        // Three bound views, indices 0 to 2: root, message text and button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btReport = (android.widget.TextView) bindings[2];
        this.btReport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings fills all three bindings even before a report
        // is set, leaving both texts null and no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies in each mask 0x9, 0xb and 0xd, so it forces every binding; assigning
                // rather than ORing drops earlier bits, which this value covers anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.report is accepted; any other id leaves the binding untouched and returns false.
        switch (variableId) {
            case BR.report :
                setReport((com.cyreria.cyreria.viewModel.ReportViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setReport(com.cyreria.cyreria.viewModel.ReportViewModel Report) {
        // Puts the new model in observable slot 0, replacing the previous one there, so its
        // property changes call back into onFieldChange with localFieldId 0; a null model clears
        // every view on the next rebind.
        updateRegistration(0, Report);
        this.mReport = Report;
        synchronized(this) {
            // Bit 0x1 lies in all three masks, so a new model rebinds the listener and both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.report);
        super.requestRebind();
    }
    public com.cyreria.cyreria.viewModel.ReportViewModel getReport() {
        return mReport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false, meaning
                // nothing needs rebinding.
                return onChangeReport((com.cyreria.cyreria.viewModel.ReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReport(com.cyreria.cyreria.viewModel.ReportViewModel Report, int fieldId) {
        // BR._all means any property may have changed, so it is handled like setting a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        switch (fieldId) {
            // offlineMessage only marks 0x2, and buttonText only marks 0x4,
            // so each change rebinds a single view.
            case BR.offlineMessage: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.buttonText: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Property ids other than the two above mark nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting inside the lock means a change arriving during this pass sets
        // fresh bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportOfflineMessage = null;
        java.lang.String reportButtonText = null;
        com.cyreria.cyreria.viewModel.ReportViewModel report = mReport;
        android.view.View.OnClickListener reportOnReportClickAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits; with none set the getters are not called.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0x9 is model set or invalidateAll; the listener depends only on the model
            // reference, so property bits 0x2 and 0x4 skip it.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (report != null) {
                        // read report::onReportClick
                        if (mReportOnReportClickAndroidViewViewOnClickListener == null) {
                            mReportOnReportClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // With a null report this block is skipped and the local stays null, so
                        // the button is left with no click handler.
                        reportOnReportClickAndroidViewViewOnClickListener = mReportOnReportClickAndroidViewViewOnClickListener.setValue(report);
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (report != null) {
                        // read report.offlineMessage
                        reportOfflineMessage = report.getOfflineMessage();
                    }
            }
            // Example: after a buttonText change the flags are 0x4; 0x4 & 0xd is 0x4, so the text
            // is read, while 0x4 & 0x9 and 0x4 & 0xb are 0, leaving the listener and message
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (report != null) {
                        // read report.buttonText
                        reportButtonText = report.getButtonText();
                    }
            }
        }
        // The write masks match the read masks above, so a view is written only with a value just
        // read.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btReport, reportButtonText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.btReport.setOnClickListener(reportOnReportClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportOfflineMessage);
        }
    }

    public static LayoutFeedbackNotLoggedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFeedbackNotLoggedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_feedback_not_logged,
                root, attachToRoot, bindingComponent);
    }

    public static LayoutFeedbackNotLoggedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFeedbackNotLoggedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_feedback_not_logged, null, false), bindingComponent);
    }

    public static LayoutFeedbackNotLoggedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFeedbackNotLoggedBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout throws here rather than being bound with wrong casts.
        if (!"layout/layout_feedback_not_logged_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFeedbackNotLoggedBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.ReportViewModel value;
        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.ReportViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the report held since the last listener rebind.
            this.value.onReportClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): report
        flag 1 (0x2L): report.offlineMessage
        flag 2 (0x4L): report.buttonText
        flag 3 (0x8L): null
    flag mapping end*/
}
