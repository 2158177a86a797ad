/*
 * Binds a StandardPosterViewModel to the 21 views collected by mapBindings, pushing its texts,
 * colors, visibilities and click handlers into them. setPoster, or a property change reported by
 * the observed poster, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the instance lock, then updates only the views whose mask overlaps
 * them. The constructor ends with invalidateAll so that the first pass writes every view. Clicks
 * go through six small holder classes; each forwards to one poster method and is reused across
 * passes.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

public class LayoutStandardPosterDetailsBindingLandImpl extends LayoutStandardPosterDetailsBinding  {

    /**
     * There are no included layouts. The id table maps layoutDetails to slot 20 of the bindings
     * array, and the private constructor passes that slot up to the superclass as a LinearLayout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutDetails, 20);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds the view found at index N of the array returned by mapBindings, so
     * index 20 is the only slot not kept as a field here.
     */
    private final com.cyreria.cyreria.view.CapitalizedTextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.view.View mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.view.View mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.Button mboundView19;
    private final com.cyreria.cyreria.view.CapitalizedTextView mboundView2;
    private final com.cyreria.cyreria.view.CapitalizedTextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.view.View mboundView9;
    // listeners
    private com.cyreria.cyreria.databinding.LayoutStandardPosterDetailsBindingLandImpl.OnClickListenerImpl mPosterOnStreamClickAndroidViewViewOnClickListener;
    /**
     * The six listener holders start null and are created on the first pass that has a poster.
     * Later passes only call setValue on them, so each view keeps the same listener object.
     */
    private com.cyreria.cyreria.databinding.LayoutStandardPosterDetailsBindingLandImpl.OnClickListenerImpl1 mPosterOnVenueClickAndroidViewViewOnClickListener;
    private com.cyreria.cyreria.databinding.LayoutStandardPosterDetailsBindingLandImpl.OnClickListenerImpl2 mPosterVisitWebsiteAndroidViewViewOnClickListener;
    private com.cyreria.cyreria.databinding.LayoutStandardPosterDetailsBindingLandImpl.OnClickListenerImpl3 mPosterOnDesignerClickAndroidViewViewOnClickListener;
    private com.cyreria.cyreria.databinding.LayoutStandardPosterDetailsBindingLandImpl.OnClickListenerImpl4 mPosterBuyTicketsAndroidViewViewOnClickListener;
    private com.cyreria.cyreria.databinding.LayoutStandardPosterDetailsBindingLandImpl.OnClickListenerImpl5 mPosterOnPostedByClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutStandardPosterDetailsBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 21 is the size of the bindings array, slots 0 to 20, which matches the highest index
        // read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutStandardPosterDetailsBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local slots. setPoster registers the poster in slot 0,
        // the only slot onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view has its tag cleared. Only the root gets a tag again, through setRootTag
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.cyreria.cyreria.view.CapitalizedTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the field's initial -1 with 0x80 and requests a rebind, so the
        // first executeBindings pass runs every block, including the bold font that only 0x80
        // applies.
        invalidateAll();
    }

    /**
     * Sets the dirty state to exactly 0x80 and drops any other pending bits. Every mask tested in
     * executeBindings contains 0x80, so one pass still rewrites each view from the current poster.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, from a setPoster call or property change
        // until the next executeBindings clears the flags. It uses the same lock as the writers.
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
        // Any id other than the poster variable's is rejected with false and nothing is
        // stored.
        if (BR.poster == variableId) {
            setPoster((com.cyreria.cyreria.viewModel.StandardPosterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoster(com.cyreria.cyreria.viewModel.StandardPosterViewModel Poster) {
        // updateRegistration moves observation in slot 0 to the new poster, so that poster's
        // property changes reach onFieldChange with localFieldId 0. The 0x1 bit makes the next
        // pass reread every getter, because each read mask contains 0x1.
        updateRegistration(0, Poster);
        this.mPoster = Poster;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the poster variable changed. The rebind is only
        // requested here; executeBindings does the view updates later.
        notifyPropertyChanged(BR.poster);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 exists, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePoster((com.cyreria.cyreria.viewModel.StandardPosterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoster(com.cyreria.cyreria.viewModel.StandardPosterViewModel Poster, int fieldId) {
        // Each known property sets its own bit: _all 0x1, closedOn 0x2, placeName 0x4,
        // locationName 0x8, liveStreamVisibility 0x10, webName 0x20, designedBy 0x40. Returning
        // true asks for a rebind; any other property id returns false and changes nothing. Getters
        // with no bit here, such as title, venue, city and the colors read under 0x81, refresh
        // only on _all, setPoster or invalidateAll.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.closedOn: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.placeName: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.locationName: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.liveStreamVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.webName: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.designedBy: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Copying and zeroing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or 0. When poster is null, the view blocks below still run
        // and write null text, null listeners and visibility 0 (View.VISIBLE).
        java.lang.String posterTitle = null;
        java.lang.String posterVisitAt = null;
        int posterPostedByVisibility = 0;
        java.lang.String posterStartTime = null;
        int posterLiveStreamVisibility = 0;
        java.lang.String posterDesignedBy = null;
        android.view.View.OnClickListener posterOnStreamClickAndroidViewViewOnClickListener = null;
        int posterClosedOnVisibility = 0;
        // The field is read once into a local, so every block in this pass works from the same
        // poster reference.
        com.cyreria.cyreria.viewModel.StandardPosterViewModel poster = mPoster;
        android.view.View.OnClickListener posterOnVenueClickAndroidViewViewOnClickListener = null;
        java.lang.String posterWebName = null;
        java.lang.String posterVenue = null;
        int posterVenueColor = 0;
        android.view.View.OnClickListener posterVisitWebsiteAndroidViewViewOnClickListener = null;
        int posterDesignerColor = 0;
        java.lang.String posterPlaceName = null;
        android.view.View.OnClickListener posterOnDesignerClickAndroidViewViewOnClickListener = null;
        java.lang.String posterCity = null;
        int posterBuyTicketsVisibility = 0;
        java.lang.String posterEndTime = null;
        android.view.View.OnClickListener posterBuyTicketsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener posterOnPostedByClickAndroidViewViewOnClickListener = null;
        java.lang.String posterEventOwner = null;
        int posterVisitEventVisibility = 0;
        java.lang.String posterLocationName = null;
        java.lang.String posterClosedOn = null;

        // 0xff covers every bit, so all getter calls are skipped when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Under 0x81 (poster replaced or full invalidation), the listener holders are pointed
            // at the current poster and every getter without its own property bit is read. For
            // example, a closedOn change sets only 0x2, which misses 0x81: getClosedOnVisibility
            // is not reread, and only getClosedOn is, under 0x83.
            if (((dirtyFlags & 0x81L) != 0) && (poster != null)) {
                // read posterOnStreamClickAndroidViewViewOnClickListener
                if (mPosterOnStreamClickAndroidViewViewOnClickListener == null) { mPosterOnStreamClickAndroidViewViewOnClickListener = new OnClickListenerImpl(); }
                // setValue returns the holder itself here because poster is non-null. The instance
                // is reused, so a view keeps one listener that now forwards to the new poster.
                posterOnStreamClickAndroidViewViewOnClickListener = mPosterOnStreamClickAndroidViewViewOnClickListener.setValue(poster);
                // read posterOnVenueClickAndroidViewViewOnClickListener
                if (mPosterOnVenueClickAndroidViewViewOnClickListener == null) { mPosterOnVenueClickAndroidViewViewOnClickListener = new OnClickListenerImpl1(); }
                posterOnVenueClickAndroidViewViewOnClickListener = mPosterOnVenueClickAndroidViewViewOnClickListener.setValue(poster);
                // read posterVisitWebsiteAndroidViewViewOnClickListener
                if (mPosterVisitWebsiteAndroidViewViewOnClickListener == null) { mPosterVisitWebsiteAndroidViewViewOnClickListener = new OnClickListenerImpl2(); }
                posterVisitWebsiteAndroidViewViewOnClickListener = mPosterVisitWebsiteAndroidViewViewOnClickListener.setValue(poster);
                // read posterVenueColor
                posterVenueColor = poster.getVenueColor();
                // read posterDesignerColor
                posterDesignerColor = poster.getDesignerColor();
                // read posterOnDesignerClickAndroidViewViewOnClickListener
                if (mPosterOnDesignerClickAndroidViewViewOnClickListener == null) { mPosterOnDesignerClickAndroidViewViewOnClickListener = new OnClickListenerImpl3(); }
                posterOnDesignerClickAndroidViewViewOnClickListener = mPosterOnDesignerClickAndroidViewViewOnClickListener.setValue(poster);
                // read posterBuyTicketsAndroidViewViewOnClickListener
                if (mPosterBuyTicketsAndroidViewViewOnClickListener == null) { mPosterBuyTicketsAndroidViewViewOnClickListener = new OnClickListenerImpl4(); }
                posterBuyTicketsAndroidViewViewOnClickListener = mPosterBuyTicketsAndroidViewViewOnClickListener.setValue(poster);
                // read posterOnPostedByClickAndroidViewViewOnClickListener
                if (mPosterOnPostedByClickAndroidViewViewOnClickListener == null) { mPosterOnPostedByClickAndroidViewViewOnClickListener = new OnClickListenerImpl5(); }
                posterOnPostedByClickAndroidViewViewOnClickListener = mPosterOnPostedByClickAndroidViewViewOnClickListener.setValue(poster);
                // read posterVisitAt
                posterVisitAt = poster.getVisitAt();
                // read posterPostedByVisibility
                posterPostedByVisibility = poster.getPostedByVisibility();
                // read posterEventOwner
                posterEventOwner = poster.getEventOwner();
                // read posterEndTime
                posterEndTime = poster.getEndTime();
                // read posterVisitEventVisibility
                posterVisitEventVisibility = poster.getVisitEventVisibility();
                // read posterClosedOnVisibility
                posterClosedOnVisibility = poster.getClosedOnVisibility();
                // read posterTitle
                posterTitle = poster.getTitle();
                // read posterBuyTicketsVisibility
                posterBuyTicketsVisibility = poster.getBuyTicketsVisibility();
                // read posterCity
                posterCity = poster.getCity();
                // read posterStartTime
                posterStartTime = poster.getStartTime();
                // read posterVenue
                posterVenue = poster.getVenue();
            }
            // Each remaining read pairs one property bit with 0x1 and 0x80: 0x91
            // liveStreamVisibility, 0xc1 designedBy, 0x85 placeName, 0x83 closedOn, 0xa1 webName
            // and 0x89 locationName.
            if (((dirtyFlags & 0x91L) != 0) && (poster != null)) {
                // read posterLiveStreamVisibility
                posterLiveStreamVisibility = poster.getLiveStreamVisibility();
            }
            if (((dirtyFlags & 0xc1L) != 0) && (poster != null)) {
                // read posterDesignedBy
                posterDesignedBy = poster.getDesignedBy();
            }
            if (((dirtyFlags & 0x85L) != 0) && (poster != null)) {
                // read posterPlaceName
                posterPlaceName = poster.getPlaceName();
            }
            if (((dirtyFlags & 0x83L) != 0) && (poster != null)) {
                // read posterClosedOn
                posterClosedOn = poster.getClosedOn();
            }
            // Worked case: a webName change leaves dirtyFlags at 0x20. 0x20 & 0xa1 is 0x20, so
            // getWebName runs and mboundView16 gets new text. 0x20 masked with 0x81 or any other
            // mask gives 0, so no other view is touched.
            if (((dirtyFlags & 0xa1L) != 0) && (poster != null)) {
                // read posterWebName
                posterWebName = poster.getWebName();
            }
            if (((dirtyFlags & 0x89L) != 0) && (poster != null)) {
                // read posterLocationName
                posterLocationName = poster.getLocationName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // Views written in this block take values that have no property bit, so they change
            // only when the poster is replaced, _all fires or everything is invalidated. Some
            // views get a second attribute under another mask: mboundView4 gets visibility here
            // but text under 0x83, and mboundView18 gets listener and color here but text under
            // 0xc1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, posterTitle);
            this.mboundView11.setOnClickListener(posterOnStreamClickAndroidViewViewOnClickListener);
            // The posted-by visibility is shared by views 12, 13 and 14, and the visit-event
            // visibility by 15, 16 and 17, so each group shows or hides together.
            this.mboundView12.setVisibility(posterPostedByVisibility);
            this.mboundView13.setVisibility(posterPostedByVisibility);
            this.mboundView14.setOnClickListener(posterOnPostedByClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, posterEventOwner);
            this.mboundView14.setVisibility(posterPostedByVisibility);
            this.mboundView15.setVisibility(posterVisitEventVisibility);
            this.mboundView16.setVisibility(posterVisitEventVisibility);
            this.mboundView17.setOnClickListener(posterVisitWebsiteAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, posterVisitAt);
            this.mboundView17.setVisibility(posterVisitEventVisibility);
            this.mboundView18.setOnClickListener(posterOnDesignerClickAndroidViewViewOnClickListener);
            com.cyreria.cyreria.adapter.BindingAdapters.setTextColor(this.mboundView18, posterDesignerColor);
            this.mboundView19.setOnClickListener(posterBuyTicketsAndroidViewViewOnClickListener);
            this.mboundView19.setVisibility(posterBuyTicketsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, posterStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, posterEndTime);
            this.mboundView4.setVisibility(posterClosedOnVisibility);
            this.mboundView6.setOnClickListener(posterOnVenueClickAndroidViewViewOnClickListener);
            com.cyreria.cyreria.adapter.BindingAdapters.setTextColor(this.mboundView6, posterVenueColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, posterVenue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, posterCity);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The bold font is set only under 0x80, so it is applied on the first pass and after
            // invalidateAll, not when the poster changes.
            com.cyreria.cyreria.adapter.BindingAdapters.setFont(this.mboundView1, "bold");
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Views 9, 10 and 11 share the live-stream visibility. They update on its own 0x10 bit
            // as well as on a poster change, while view 11's click listener is set only under
            // 0x81.
            this.mboundView10.setVisibility(posterLiveStreamVisibility);
            this.mboundView11.setVisibility(posterLiveStreamVisibility);
            this.mboundView9.setVisibility(posterLiveStreamVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, posterWebName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, posterDesignedBy);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, posterClosedOn);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, posterPlaceName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, posterLocationName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the poster that clicks forward to. executeBindings replaces it each time the 0x81
         * block runs.
         */
        private com.cyreria.cyreria.viewModel.StandardPosterViewModel value;
        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.StandardPosterViewModel value) {
            this.value = value;
            // A null poster returns null, so a caller would clear the view's listener instead of
            // installing one with nothing to forward to.
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the poster from the most recent setValue, passing along the clicked view.
            this.value.onStreamClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to visitWebsite; it is installed on
     * mboundView17.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.StandardPosterViewModel value;
        public OnClickListenerImpl2 setValue(com.cyreria.cyreria.viewModel.StandardPosterViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.visitWebsite(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to buyTickets; it is installed on the mboundView19 button, whose
     * visibility comes from getBuyTicketsVisibility.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.StandardPosterViewModel value;
        public OnClickListenerImpl4 setValue(com.cyreria.cyreria.viewModel.StandardPosterViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.buyTickets(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onPostedByClick; it is installed on mboundView14.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.StandardPosterViewModel value;
        public OnClickListenerImpl5 setValue(com.cyreria.cyreria.viewModel.StandardPosterViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPostedByClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onDesignerClick; it is installed on mboundView18.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.StandardPosterViewModel value;
        public OnClickListenerImpl3 setValue(com.cyreria.cyreria.viewModel.StandardPosterViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDesignerClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onVenueClick; it is installed on mboundView6.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyreria.cyreria.viewModel.StandardPosterViewModel value;
        public OnClickListenerImpl1 setValue(com.cyreria.cyreria.viewModel.StandardPosterViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVenueClick(arg0); 
        }
    }
}
