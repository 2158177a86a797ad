/*
 * Binds a poster view model to a header of five image buttons: four bound to the model and btBack
 * exposed by id only. Each of the four gets a click listener that forwards to a method on the
 * model, and three of them also get a visibility the model supplies. setPoster registers the model
 * in observed slot 0. onChangePoster turns notifications for playVideoVisibility,
 * reportVisibility, addToCalendarVisibility or all properties into separate dirty bits.
 * executeBindings then reapplies only the listeners or visibilities whose own bit, or the poster
 * or init bit, is set.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutDetailHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts btBack at index 5 of the bindings array, after the tagged buttons at 1 to 4, so
        // mapBindings finds it by id. Unlike the tagged views, its tag is not cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btBack, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    private final android.widget.ImageButton mboundView2;
    private final android.widget.ImageButton mboundView3;
    private final android.widget.ImageButton mboundView4;
    public final android.widget.ImageButton btBack;
    // variables
    private com.cyreria.cyreria.viewModel.PosterViewModel mPoster;
    // listeners
    private OnClickListenerImpl mPosterReportAndroidViewViewOnClickListener;
    /**
     * These listener fields start null and are created on the first bind that has a poster. Later
     * binds reuse the same instance and only repoint its value.
     */
    private OnClickListenerImpl1 mPosterAddToCalendarAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPosterPlayVideoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPosterShareAndroidViewViewOnClickListener;

    public LayoutDetailHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 6 covers the root at 0, the bound buttons at 1 to 4 and btBack at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btBack = (android.widget.ImageButton) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is the init bit. Every mask in executeBindings (0x1f, 0x11, 0x13, 0x15, 0x19) includes
     * it, so this one assignment refreshes the listeners and all three visibilities.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Sets only 0x1, but 0x1 is in every listener and visibility mask, so a new poster refreshes
     * all of them, not just one.
     */
    public void setPoster(com.cyreria.cyreria.viewModel.PosterViewModel Poster) {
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
     * Each observed property maps to its own bit: playVideoVisibility 0x2, reportVisibility 0x4
     * and addToCalendarVisibility 0x8. BR._all sets 0x1 and so refreshes everything, and an
     * unlisted field id returns false and schedules nothing.
     */
    private boolean onChangePoster(com.cyreria.cyreria.viewModel.PosterViewModel Poster, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.playVideoVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.reportVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.addToCalendarVisibility: {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The visibility locals default to 0, which is View.VISIBLE, so with a null poster all
        // three buttons are shown. The listener locals stay null, so the buttons' click listeners
        // are cleared.
        int posterAddToCalendarVisibility = 0;
        int posterPlayVideoVisibility = 0;
        com.cyreria.cyreria.viewModel.PosterViewModel poster = mPoster;
        android.view.View.OnClickListener posterReportAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener posterAddToCalendarAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener posterPlayVideoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener posterShareAndroidViewViewOnClickListener = null;
        int posterReportVisibility = 0;

        // 0x1f spans all five bits, so this outer test only checks whether anything is dirty
        // before the per-value tests below.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Listeners are rebuilt only on a poster or init change; a visibility notification
                // alone leaves them in place. For a non-null poster, setValue returns the listener
                // itself, so the reused instance is what reaches the button.
                if ((dirtyFlags & 0x11L) != 0) {
                        if (poster != null) {
                            // read poster::report
                            posterReportAndroidViewViewOnClickListener = ((mPosterReportAndroidViewViewOnClickListener == null) ? (mPosterReportAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPosterReportAndroidViewViewOnClickListener).setValue(poster);
                            // read poster::addToCalendar
                            posterAddToCalendarAndroidViewViewOnClickListener = ((mPosterAddToCalendarAndroidViewViewOnClickListener == null) ? (mPosterAddToCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPosterAddToCalendarAndroidViewViewOnClickListener).setValue(poster);
                            // read poster::playVideo
                            posterPlayVideoAndroidViewViewOnClickListener = ((mPosterPlayVideoAndroidViewViewOnClickListener == null) ? (mPosterPlayVideoAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPosterPlayVideoAndroidViewViewOnClickListener).setValue(poster);
                            // read poster::share
                            posterShareAndroidViewViewOnClickListener = ((mPosterShareAndroidViewViewOnClickListener == null) ? (mPosterShareAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPosterShareAndroidViewViewOnClickListener).setValue(poster);
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {
                        if (poster != null) {
                            // read poster.playVideoVisibility
                            posterPlayVideoVisibility = poster.getPlayVideoVisibility();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (poster != null) {
                            // read poster.addToCalendarVisibility
                            posterAddToCalendarVisibility = poster.getAddToCalendarVisibility();
                        }
                }
                // Example: a reportVisibility notify sets 0x4. 0x4 & 0x11 and 0x4 & 0x19 are both
                // 0, while 0x4 & 0x15 is nonzero, so only getReportVisibility is called and only
                // the report button changes.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (poster != null) {
                            // read poster.reportVisibility
                            posterReportVisibility = poster.getReportVisibility();
                        }
                }
        }
        // Button 1 plays video, 2 reports, 3 adds to calendar and 4 shares. The share button has
        // no visibility binding, so it is touched only here.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setOnClickListener(posterPlayVideoAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(posterReportAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(posterAddToCalendarAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(posterShareAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Example: a change to playVideoVisibility sets 0x2, and 0x2 & 0x13 is nonzero, so only
            // this visibility is reapplied.
            this.mboundView1.setVisibility(posterPlayVideoVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView2.setVisibility(posterReportVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setVisibility(posterAddToCalendarVisibility);
        }
    }

    /**
     * Overloads without a DataBindingComponent use the default one. Those taking a parent go
     * through DataBindingUtil.inflate; the others inflate with no parent and call bind.
     */
    public static LayoutDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_detail_header, root, attachToRoot, bindingComponent);
    }

    public static LayoutDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDetailHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_detail_header, null, false), bindingComponent);
    }

    public static LayoutDetailHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's binding tag by throwing a RuntimeException
     * that shows the tag found.
     */
    public static LayoutDetailHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDetailHeaderBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the poster the click is forwarded to, and onClick dereferences it without a null
         * check. setValue returns null for a null poster, so in that case the bind step installs
         * no listener.
         */
        private com.cyreria.cyreria.viewModel.PosterViewModel value;
        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.PosterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view straight to the poster's report method.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.report(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks go to addToCalendar; it is attached to
     * button 3.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.PosterViewModel value;
        public OnClickListenerImpl1 setValue(com.cyreria.cyreria.viewModel.PosterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addToCalendar(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to playVideo; it is attached to button 1.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.PosterViewModel value;
        public OnClickListenerImpl2 setValue(com.cyreria.cyreria.viewModel.PosterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playVideo(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to share; it is attached to button 4.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.PosterViewModel value;
        public OnClickListenerImpl3 setValue(com.cyreria.cyreria.viewModel.PosterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poster
        flag 1 (0x2L): poster.playVideoVisibility
        flag 2 (0x4L): poster.reportVisibility
        flag 3 (0x8L): poster.addToCalendarVisibility
        flag 4 (0x10L): null
    flag mapping end*/
}
