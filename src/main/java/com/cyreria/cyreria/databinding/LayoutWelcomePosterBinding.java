/*
 * Binds a WelcomePosterViewModel to a root LinearLayout and one TextView, setting the text, the
 * text size, a click handler on the root and a fixed thumbnail background. setPoster, and the
 * poster's welcomeText and textSize changes, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and writes only the attributes whose
 * mask matches. The static inflate and bind methods create instances, and bind refuses a root
 * whose tag is not the layout's expected one.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;

/**
 * Binds a WelcomePosterViewModel to layout_welcome_poster. Bits: 0x1 poster, 0x2 welcomeText, 0x4
 * textSize, 0x8 full invalidation.
 */
public class LayoutWelcomePosterBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There is no id table; both views are reached only through mapBindings.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvWelcome;
    // variables
    private com.cyreria.cyreria.viewModel.WelcomePosterViewModel poster;
    // listeners
    private OnClickListenerImpl clickListener;
    // dirty flags
    private long mDirtyFlags = -1L;


    public LayoutWelcomePosterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 declares a single observed slot, slot 0, which setPoster registers. mapBindings
        // then fills two slots: 0 for the root LinearLayout and 1 for tvWelcome.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWelcome = (android.widget.TextView) bindings[1];
        this.tvWelcome.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8. Every mask in executeBindings contains 0x8, so the
        // first pass sets the background, listener, text and size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.poster == variableId) {
            setPoster((com.cyreria.cyreria.viewModel.WelcomePosterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPoster(com.cyreria.cyreria.viewModel.WelcomePosterViewModel Poster) {
        // Registering in slot 0 routes the poster's property changes to onFieldChange. The 0x1 bit
        // is in every mask except the background one, so a new poster, or null, rewrites the
        // listener, text and size.
        updateRegistration(0, Poster);
        this.poster = Poster;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poster);
        super.requestRebind();
    }

    public com.cyreria.cyreria.viewModel.WelcomePosterViewModel getPoster() {
        return poster;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePoster((com.cyreria.cyreria.viewModel.WelcomePosterViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets the poster bit, which every mask includes. welcomeText and textSize refresh
     * only the text or the size.
     */
    private boolean onChangePoster(com.cyreria.cyreria.viewModel.WelcomePosterViewModel Poster, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.welcomeText: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.textSize: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes made during the pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String posterWelcomeText = null;
        int posterTextSize = 0;
        com.cyreria.cyreria.viewModel.WelcomePosterViewModel poster = this.poster;
        android.view.View.OnClickListener posterOnClickAndroidViewViewOnClickListener = null;


        if ((dirtyFlags & 0xfL) != 0) {


            // The listener holder is created once and pointed at the current poster. It is reread
            // only on 0x1 or 0x8, so a welcomeText change keeps the existing listener.
            if (((dirtyFlags & 0x9L) != 0) && (poster != null)) {
                // read poster::onClick
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                }
                posterOnClickAndroidViewViewOnClickListener = clickListener.setValue(poster);
            }
            // Example: a textSize change gives 0x4. 0x4 & 0xd is nonzero, so getTextSize runs and
            // setTextSize applies it; 0x4 & 0xb and 0x4 & 0x9 are 0, so the text and listener are
            // left alone. With a null poster, the size stays 0 and the text null.
            if (((dirtyFlags & 0xdL) != 0) && (poster != null)) {
                // read poster.textSize
                posterTextSize = poster.getTextSize();
            }
            if (((dirtyFlags & 0xbL) != 0) && (poster != null)) {
                // read poster.welcomeText
                posterWelcomeText = poster.getWelcomeText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.rootLayout.setOnClickListener(posterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The background comes from a fixed drawable resource, so it is applied only under
            // 0x8, never on a poster change.
            com.cyreria.cyreria.adapter.BindingAdapters.setThumbnailBackground(this.rootLayout, getDrawableFromResource(this.rootLayout, R.drawable.welcome_poster_thumbnail));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWelcome, posterWelcomeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvWelcome.setTextSize(posterTextSize);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.cyreria.cyreria.viewModel.WelcomePosterViewModel value;

        public OnClickListenerImpl setValue(com.cyreria.cyreria.viewModel.WelcomePosterViewModel value) {
            this.value = value;
            // A null poster yields a null listener, which would clear the root's click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    public static LayoutWelcomePosterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutWelcomePosterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutWelcomePosterBinding>inflate(inflater, com.cyreria.cyreria.R.layout.layout_welcome_poster, root, attachToRoot, bindingComponent);
    }

    public static LayoutWelcomePosterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutWelcomePosterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below applies.
        return bind(inflater.inflate(com.cyreria.cyreria.R.layout.layout_welcome_poster, null, false), bindingComponent);
    }

    public static LayoutWelcomePosterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutWelcomePosterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. A different or missing tag throws
        // RuntimeException, so the binding is never built on another layout.
        if (!"layout/layout_welcome_poster_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWelcomePosterBinding(bindingComponent, view);
    }
}
