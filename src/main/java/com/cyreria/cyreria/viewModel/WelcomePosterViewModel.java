/*
 * Drives the welcome poster in the poster list. It greets by first name once the auth profile is
 * loaded, sizes text from the list's poster height, and fixes visibilities so that report,
 * calendar, stamp and promoted border stay hidden. Through getObjectIds it observes the auth
 * manager as a child and turns login-state changes into welcomeText refreshes. Clicks open the
 * poster detail, play the tutorial video, or share the desktop address through Facebook.
 */
package com.cyreria.cyreria.viewModel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.model.WelcomePoster;
import com.cyreria.cyreria.util.ViewHelper;

public class WelcomePosterViewModel extends ParentViewModel<WelcomePoster> implements PosterViewModel {

    // Data binding field ids of the observed children
    private static final int[] CHILDREN = {BR.authManager};

    public WelcomePosterViewModel(WelcomePoster item) {
        super(item);
        // authManager is announced once at construction; it is the same id that CHILDREN lists.
        super.notifyPropertyChanged(BR.authManager);
    }

    @Bindable
    public int getTextSize() {
        // Integer division, e.g. a 500-pixel poster gives 20; a height under 25 gives 0.
        return PostersListViewModel.getInstance().getPosterHeight()/25;
    }

    @Bindable
    public String getWelcomeText() {
        Context context = AppController.getInstance();
        String welcome;
        AuthManager auth = AuthManager.getInstance();
        // Until the profile loads, for example while logging in, the generic welcome text is
        // shown.
        if (auth.isProfileLoaded()) {
            String text = context.getString(R.string.welcome_x);
            welcome = String.format(text, auth.getFirstName());
        } else {
            welcome = AppController.getInstance().getString(R.string.welcome_to_yellow_posters);
        }
        return welcome;
    }

    @Override
    protected int[] getObjectIds() {
        return CHILDREN;
    }

    @Override
    public <T extends BaseObservable> void notifyChildPropertyChanged(T item, int fieldId) {
        // Changes to loggedIn or loggingIn of a child are re-announced as welcomeText on this view
        // model.
        // All other child changes are ignored.
        if (fieldId == BR.loggedIn || fieldId == BR.loggingIn) {
            notifyPropertyChanged(BR.welcomeText);
        }
    }

    @Override
    public String getImageUrl() {
        // Both image URLs are null, yet getImageVisibility still returns VISIBLE.
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        return null;
    }

    @Override
    public int getImageVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getPlayVideoVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getReportVisibility() {
        return View.GONE;
    }

    @Override
    public int getAddToCalendarVisibility() {
        return View.GONE;
    }

    @Override
    public int getStampVisibility() {
        return View.GONE;
    }

    @Override
    public int getStampResource() {
        return 0;
    }

    @Override
    public int getPromotedBorderVisibility() {
        return View.GONE;
    }

    @Override
    public void onClick(View v) {
        // For a 1920-pixel display the threshold is 960, so a 800-pixel view opens the detail and
        // a 1000-pixel view does nothing.
        int half = ViewHelper.getDisplayHeight(v.getContext())/2;
        if (v.getHeight() < half) {
            // Passes the WelcomePoster singleton, not getItem().
            PostersActivity.showPosterDetail(WelcomePoster.getInstance());
        }
    }

    @Override
    public String getTitle() {
        return getItem().getTitle();
    }

    @Override
    public String getDescription() {
        return getItem().getDescription();
    }

    @Override
    public void playVideo(View v) {
        PostersActivity.playVideoTutorial();
    }

    @Override
    public void report(View v) {
        // Only reachable if the report control is shown, and getReportVisibility returns GONE.
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public void addToCalendar(View v) {
        // getAddToCalendarVisibility returns GONE, so the calendar control that would call this
        // stays hidden.
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public void share(View v) {
        // The link is the configured desktop URL, with fixed share title and description constants
        // from WelcomePoster.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(AppConfig.getDesktopUrl()))
                .setContentTitle(WelcomePoster.SHARE_TITLE)
                .setContentDescription(WelcomePoster.SHARE_DESCRIPTION)
                .build();
        PostersActivity.shareFacebookContent(content);
    }
}
