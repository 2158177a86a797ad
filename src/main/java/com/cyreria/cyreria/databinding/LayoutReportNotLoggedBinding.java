/*
 * Binds a SignInViewModel and a ReportViewModel to a linear layout that holds an offline-message
 * label and an included button layout, whose own binding is kept as btReport. The report's
 * offlineMessage is shown in the label, and signIn is passed down into the included binding. Dirty
 * bits follow the flag mapping at the end of the class. Invalidation and pending-binding checks
 * are forwarded to the included binding, and every executeBindings pass finishes by running the
 * included binding's own pending work.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.viewModel.ReportViewModel;
import com.cyreria.cyreria.viewModel.SignInViewModel;

public class LayoutReportNotLoggedBinding extends ViewDataBinding {

    /**
     * Sized for the three binding slots. The include entry on slot 0, the root, places the
     * included button layout at index 2, so mapBindings returns a LayoutFacebookButtonBinding
     * there rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_facebook_button"}, new int[]{2},
                new int[]{R.layout.layout_facebook_button});
        sViewsWithIds = null;
    }

    public final LayoutFacebookButtonBinding btReport;
    private final LinearLayout layoutRoot;
    private final TextView tvOfflineMessage;
    private long mDirtyFlags = -1L;
    private SignInViewModel mSignIn;
    private ReportViewModel mReport;

    public LayoutReportNotLoggedBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 is the included binding and 1 is the report.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btReport = (LayoutFacebookButtonBinding) bindings[2];
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.btReport);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvOfflineMessage = (TextView) bindings[1];
        this.tvOfflineMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutReportNotLoggedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutReportNotLoggedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutReportNotLoggedBinding>inflate(inflater, R.layout.layout_report_not_logged, root, attachToRoot, bindingComponent);
    }

    public static LayoutReportNotLoggedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutReportNotLoggedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_report_not_logged, null, false), bindingComponent);
    }

    public static LayoutReportNotLoggedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutReportNotLoggedBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_report_not_logged_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutReportNotLoggedBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in both masks tested in executeBindings (0x14 and 0x1a), so every view
            // update runs on the next pass.
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its views are also fully refreshed.
        btReport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings always runs
        // it.
        if (btReport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.signIn:
                setSignIn((SignInViewModel) variable);
                break;
            case BR.report:
                setReport((ReportViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSignIn(SignInViewModel SignIn) {
        // signIn is not registered for observation, so only replacing the object triggers a rebind
        // here; changes inside it are not tracked by this binding.
        this.mSignIn = SignIn;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signIn);
        super.requestRebind();
    }

    public SignInViewModel getSignIn() {
        return mSignIn;
    }

    public void setReport(ReportViewModel Report) {
        // Registers the new report in slot 1, the slot that onFieldChange routes to
        // onChangeReport.
        updateRegistration(1, Report);
        this.mReport = Report;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.report);
        super.requestRebind();
    }

    public ReportViewModel getReport() {
        return mReport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBtReport((LayoutFacebookButtonBinding) object, fieldId);
            case 1:
                return onChangeReport((ReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBtReport(LayoutFacebookButtonBinding btReport, int fieldId) {
        // 0x1 is in neither 0x1a nor 0x14, so this only schedules a pass whose actual work is
        // executeBindingsOn(btReport).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 (all properties) counts as replacing the report. offlineMessage raises only the
     * offline-message bit, and any other field returns false without a rebind.
     */
    private boolean onChangeReport(ReportViewModel Report, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.offlineMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        SignInViewModel signIn = mSignIn;
        String reportOfflineMessage = null;
        ReportViewModel report = mReport;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1a combines report, offlineMessage and invalidate-all. Example: an offlineMessage
        // change sets 0x8, and 0x8 & 0x1a is nonzero, so the message is re-read while the signIn
        // branch (0x14) is skipped.
        if ((dirtyFlags & 0x1aL) != 0) {


            if (((dirtyFlags & 0x1aL) != 0)) {

                if (report != null) {
                    // read report.offlineMessage
                    reportOfflineMessage = report.getOfflineMessage();
                }
            }
        }
        // 0x14 is the signIn bit plus invalidate-all.
        if ((dirtyFlags & 0x14L) != 0) {

            this.btReport.setSignIn(signIn);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no report the local stays null, so the label is cleared.
            TextViewBindingAdapter.setText(this.tvOfflineMessage, reportOfflineMessage);
        }
        // Runs after signIn has been passed down, so the included binding applies the new value in
        // this same pass.
        executeBindingsOn(btReport);
    }
    /* flag mapping
        flag 0 (0x1L): btReport
        flag 1 (0x2L): report
        flag 2 (0x4L): signIn
        flag 3 (0x8L): report.offlineMessage
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
