/*
 * Binds a ReportViewModel and a focus listener to a scroll view that holds a salutation label, an
 * editable text box, a signature label and a report button. Each setter and each observable change
 * callback ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, reads only the model properties whose bits are set and
 * writes them into the views. Text typed into the box goes back to the model through
 * textAttrChanged, so the text property works in both directions. Instances come from the inflate
 * and bind factories, which require the root view to carry this layout's tag.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.adapter.BindingAdapters;
import com.cyreria.cyreria.viewModel.ReportViewModel;

public class LayoutReportLoggedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that have an id but no bound expression, so
     * mapBindings places layoutReportContent in slot 5 by its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutReportContent, 5);
    }

    public final Button btReport;
    public final LinearLayout layoutReportContent;
    /**
     * Runs when the edit text's content changes. It reads mReport at that moment, so it follows
     * later setReport calls, and it does nothing while no report is set.
     */
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            ReportViewModel report = mReport;
            boolean reportJavaLangObjectNull = (report) != (null);
            if (reportJavaLangObjectNull) {
                report.setText(callbackArg_0);
            }
        }
    };
    /**
     * Pending-update bits: 0x1 report, 0x2 focusListener, 0x4 salutation, 0x8 hint, 0x10 text,
     * 0x20 signature, 0x40 buttonEnabled, 0x80 buttonText, 0x100 invalidate all.
     */
    private long mDirtyFlags = -1L;
    private View.OnFocusChangeListener mFocusListener;
    private ReportViewModel mReport;
    /**
     * Created once on first need, then pointed at the current report on each rebind instead of
     * being reallocated.
     */
    private OnClickListenerImpl mReportOnReportClickAndroidViewViewOnClickListener;
    private final ScrollView scrollView;
    private final EditText editText;
    public final TextView tvSalutation;
    public final TextView tvSignature;

    public LayoutReportLoggedBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 is the report registered in setReport.
        super(bindingComponent, root, 1);
        // Walks the view tree and fills a six-slot array: tagged views go in by their tag index,
        // and layoutReportContent goes in by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btReport = (Button) bindings[4];
        this.btReport.setTag(null);
        this.layoutReportContent = (LinearLayout) bindings[5];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.editText = (EditText) bindings[2];
        this.editText.setTag(null);
        this.tvSalutation = (TextView) bindings[1];
        this.tvSalutation.setTag(null);
        this.tvSignature = (TextView) bindings[3];
        this.tvSignature.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass writes every view.
        invalidateAll();
    }

    public static LayoutReportLoggedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutReportLoggedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutReportLoggedBinding>inflate(inflater, R.layout.layout_report_logged, root, attachToRoot, bindingComponent);
    }

    public static LayoutReportLoggedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutReportLoggedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_report_logged, null, false), bindingComponent);
    }

    public static LayoutReportLoggedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutReportLoggedBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout has a different tag and is rejected here with its
        // actual tag in the message.
        if (!"layout/layout_report_logged_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutReportLoggedBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 instead of ORing it; that bit is in every mask tested in
            // executeBindings, so the next pass refreshes every view and repeats the one-time
            // setup.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not used.
        boolean variableSet = true;
        switch (variableId) {
            case BR.focusListener:
                setFocusListener((View.OnFocusChangeListener) variable);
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

    public void setFocusListener(View.OnFocusChangeListener FocusListener) {
        this.mFocusListener = FocusListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.focusListener);
        super.requestRebind();
    }

    public View.OnFocusChangeListener getFocusListener() {
        return mFocusListener;
    }

    public void setReport(ReportViewModel Report) {
        // Moves observation in slot 0 from the old report to the new one, so property changes on
        // the new report reach onFieldChange with localFieldId 0.
        updateRegistration(0, Report);
        this.mReport = Report;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.report);
        super.requestRebind();
    }

    public ReportViewModel getReport() {
        return mReport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id is ignored and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeReport((ReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReport(ReportViewModel Report, int fieldId) {
        // A whole-object change sets the same 0x1 bit as replacing the report, which every
        // report-derived mask contains. Each named property sets only its own bit, and an unknown
        // field returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.salutation) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.hint) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.text) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.signature) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.buttonEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.buttonText) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String reportSalutation = null;
        View.OnFocusChangeListener focusListener = mFocusListener;
        String reportText = null;
        ReportViewModel report = mReport;
        java.lang.String reportHint = null;
        java.lang.String reportSignature = null;
        boolean reportButtonEnabled = false;
        java.lang.String reportButtonText = null;
        OnClickListenerImpl reportOnReportClickAndroidViewViewOnClickListener = null;

        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // during this pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1fd covers every bit except 0x2, so model reads are skipped when only the focus
        // listener changed.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each mask is a property bit combined with 0x1 (report) and 0x100 (all). Example: a
            // salutation change sets 0x4, and 0x4 & 0x105 is nonzero, so salutation is re-read,
            // while the text mask 0x111 stays untouched.
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (report != null) {
                        // read report.salutation
                        reportSalutation = report.getSalutation();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (report != null) {
                        // read report.buttonEnabled
                        reportButtonEnabled = report.isButtonEnabled();
                    }
            }
            if (((dirtyFlags & 0x111L) != 0)) {

                    if (report != null) {
                        // read report.text
                        reportText = report.getText();
                    }
            }
            if (((dirtyFlags & 0x101L) != 0)) {

                    if (report != null) {
                        // read report::onReportClick
                        if (mReportOnReportClickAndroidViewViewOnClickListener == null) {
                            mReportOnReportClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // Inside this null check setValue returns the listener itself; with no
                        // report the local stays null.
                        reportOnReportClickAndroidViewViewOnClickListener = mReportOnReportClickAndroidViewViewOnClickListener.setValue(report);
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (report != null) {
                        // read report.hint
                        reportHint = report.getHint();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (report != null) {
                        // read report.signature
                        reportSignature = report.getSignature();
                    }
            }
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (report != null) {
                        // read report.buttonText
                        reportButtonText = report.getButtonText();
                    }
            }
        }
        // When report is null, the default locals (false and null) are written, so removing the
        // report disables the button and empties its text.
        if ((dirtyFlags & 0x141L) != 0) {

            this.btReport.setEnabled(reportButtonEnabled);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.btReport.setOnClickListener(reportOnReportClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.btReport, reportButtonText);
        }
        // Runs only after invalidateAll, at construction or when called explicitly, so the font
        // and the text watcher are attached once rather than on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            BindingAdapters.setFont(this.btReport, "bold");
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.editText.setHint(reportHint);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal,
            // which keeps the model write from textAttrChanged from feeding back into the box and
            // moving the cursor.
            TextViewBindingAdapter.setText(this.editText, reportText);
        }
        // 0x102 is the focus-listener bit plus invalidate-all; this is the only view update that
        // does not depend on the report.
        if ((dirtyFlags & 0x102L) != 0) {

            this.editText.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.tvSalutation, reportSalutation);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.tvSignature, reportSignature);
        }
    }

    /**
     * Forwards button clicks to onReportClick on the held report. setValue returns null for a null
     * report, so the button gets no listener in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ReportViewModel value;
        public OnClickListenerImpl setValue(ReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReportClick(arg0); 
        }
    }
}
