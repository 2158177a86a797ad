/*
 * Adapts one StandardPoster to the data-bound poster screen: it turns dates, places and closed
 * weekdays into display strings, picks a visibility or color for each control, and sends clicks to
 * static PostersActivity calls. Labels and fields depend on the event type. PROGRAMME shows a
 * channel and a country and hides ticket buying. EXHIBITION alone gets a closed-days line and a
 * different last argument to millisToDate. The closed-days text is built on the first read and
 * kept. Overriding notifyPropertyChanged makes a posterState change also refresh the stamp
 * bindings.
 */
package com.cyreria.cyreria.viewModel;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.Bindable;
import android.view.View;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.model.Poster;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.util.ViewHelper;

public class StandardPosterViewModel extends BasePosterViewModel {

    private static final int COLOR_GRAY	 = R.color.colorAccentInactive;
    private static final int COLOR_YELLOW = R.color.colorAccent;

    /**
     * Cache for getClosedOn. Null means not built yet. Once built it is never cleared, so a later
     * change to the poster's closed days is not shown.
     */
    private String closedOn;

    public StandardPosterViewModel(StandardPoster item) {
        super(item);
    }

    private StandardPoster getPoster() {
        // The cast holds because the only constructor takes a StandardPoster.
        return (StandardPoster) getItem();
    }

    public String getStartTime() {
        // The last argument is false only for EXHIBITION, and getEndTime passes the same flag.
        return ViewHelper.millisToDate(AppController.getInstance().getResources(), getPoster().getStartsAt(), getPoster().getEventType() != StandardPoster.EventType.EXHIBITION);
    }

    public String getEndTime() {
        return ViewHelper.millisToDate(AppController.getInstance().getResources(), getPoster().getEndsAt(), getPoster().getEventType() != StandardPoster.EventType.EXHIBITION);
    }

    public String getCity() {
        // A PROGRAMME gives the country alone; any other type gives "city, country", e.g. "Lyon,
        // France".
        return getPoster().getEventType() == StandardPoster.EventType.PROGRAMME ? getPoster().getCountry() : getPoster().getCity() + ", " + getPoster().getCountry();
    }

    public String getEventOwner() {
        return getPoster().getEventOwner();
    }

    public String getVisitAt() {
        return AppController.getInstance().getString(R.string.web);
    }

    public String getVenue() {
        return getPoster().getVenue();
    }

    @Override
    public int getPlayVideoVisibility() {
        return getItem().getVideo() != null ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getReportVisibility() {
        return View.VISIBLE;
    }

    @Override
    @Bindable
    public int getStampVisibility() {
        return getItem().getPosterState() == null ? View.GONE : View.VISIBLE;
    }

    @Override
    @Bindable
    public int getStampResource() {
        // A null state uses the superclass resource, although getStampVisibility hides the stamp
        // in that case; any state not listed below gives 0.
        Poster.PosterState state = getItem().getPosterState();
        if (state == null) {
            return super.getStampResource();
        } else {
            switch (state) {
                case CANCELED:
                    return R.drawable.ic_state_cancelled;
                case SOLD_OUT:
                    return R.drawable.ic_state_sold_out;
                case CHANGE:
                    return R.drawable.ic_state_change;
            }
            return 0;
        }
    }

    @Bindable
    public String getDesignedBy() {
        String designedBy = getPoster().getDesignedBy();
        // Only null is replaced by the unknown-author text; an empty name is returned as it is.
        if (designedBy == null) {
            designedBy = AppController.getInstance().getString(R.string.unknown_author);
        }
        return designedBy;
    }

    @Bindable
    public String getPlaceName() {
        Context ctx = AppController.getInstance();
        return getPoster().getEventType() == StandardPoster.EventType.PROGRAMME ? ctx.getString(R.string.channel) : ctx.getString(R.string.venue);
    }

    @Bindable
    public String getLocationName() {
        Context ctx = AppController.getInstance();
        return getPoster().getEventType() == StandardPoster.EventType.PROGRAMME ? ctx.getString(R.string.country) : ctx.getString(R.string.city);
    }

    @Bindable
    public int getLiveStreamVisibility() {
        String url = getPoster().getLiveStreamUrl();
        return url != null && !url.isEmpty() ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getWebName() {
        Context ctx = AppController.getInstance();
        return getPoster().getEventType() == StandardPoster.EventType.PROGRAMME ? ctx.getString(R.string.visit_channel_at) : ctx.getString(R.string.visit_event_at);
    }

    public int getClosedOnVisibility() {
        // Because closedOn is a byte, a value with bit 7 set is negative and hides the line, the
        // same as zero.
        return getPoster().getEventType() == StandardPoster.EventType.EXHIBITION && getPoster().getClosedOn() > 0 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getClosedOn() {
        // Non-exhibition posters skip this block and always get null.
        if (closedOn == null && getPoster().getEventType() == StandardPoster.EventType.EXHIBITION) {
            // Set before the check below, so when days <= 0 the first call returns null and every
            // later call returns "".
            closedOn = "";
            byte days = getPoster().getClosedOn();
            if (days <= 0) {
                return null;
            }
            Resources res = AppController.getInstance().getResources();
            // Each bit marks a closed weekday; bit 0 is Sunday (day 7)
            for (int i = 0; i < 7; i++) {
                // The cast gives the masks 1, 2, 4 … 64. For days = 3, bits 0 and 1 are set, so
                // day 7's name and then day 1's are appended.
                if ((days & (byte) Math.pow(2, i)) != 0) {
                    closedOn = closedOn + (i == 0 ? ViewHelper.getDayName(res, 7) : ViewHelper.getDayName(res, i));
                    closedOn = closedOn + ", ";
                }
            }
            // Here days is between 1 and 127, so at least one name and its ", " were added and the
            // trailing separator can be cut.
            closedOn = closedOn.substring(0, closedOn.length() - 2).toUpperCase();
            String text = res.getString(R.string.closed_on_x);
            closedOn = String.format(text, closedOn);
        }
        return closedOn;
    }

    public int getVisitEventVisibility() {
        return getPoster().getWebUrl() == null ? View.GONE : View.VISIBLE;
    }

    public int getBuyTicketsVisibility() {
        // Hidden for PROGRAMME even when a tickets URL exists.
        return getPoster().getEventType() != StandardPoster.EventType.PROGRAMME && getPoster().getTicketsUrl() != null ? View.VISIBLE : View.GONE;
    }

    public void visitWebsite(View view) {
        // No null check here; getVisitEventVisibility hides the control when the URL is null.
        PostersActivity.requestUrl(getPoster().getWebUrl());
    }

    public void buyTickets(View view) {
        PostersActivity.requestUrl(getPoster().getTicketsUrl());
    }

    public void showDesignedByUrl(View view) {
        String url = getPoster().getDesignedByUrl();
        // Same test as getDesignerColor, so a gray designer name does nothing when clicked.
        if (url != null && !url.isEmpty()) {
            PostersActivity.requestUrl(url);
        }
    }

    @Override
    public void report(View v) {
        PostersActivity.reportPoster(getItem());
    }

    @Override
    public int getAddToCalendarVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void playVideo(View v) {
        PostersActivity.playYoutubeVideo(getItem().getVideo());
    }

    @Override
    public void addToCalendar(View v) {
        PostersActivity.addToCalendar(getPoster());
    }

    public void onVenueClick(View view) {
        double latitude = getPoster().getLatitude();
        double longitude = getPoster().getLongitude();
        // Unlike getVenueColor, zero coordinates still open the map; only NaN is skipped.
        if (!Double.isNaN(latitude) && !Double.isNaN(longitude)) {
            PostersActivity.showMap(latitude, longitude);
        }
    }

    public int getVenueColor() {
        // Gray when either coordinate is exactly 0, because the product is then 0, or missing (NaN),
        // because onVenueClick then opens no map.
        double product = getPoster().getLatitude()*getPoster().getLongitude();
        return 	product == 0 || Double.isNaN(product) ? COLOR_GRAY : COLOR_YELLOW;
    }

    public int getDesignerColor() {
        String url = getPoster().getDesignedByUrl();
        return  (url != null && !url.isEmpty()) ? COLOR_YELLOW : COLOR_GRAY;
    }

    public void onDesignerClick(View view) {
        String url = getPoster().getDesignedByUrl();
        if (url != null && !url.isEmpty()) {
            PostersActivity.requestUrl(getPoster().getDesignedByUrl());
        }
    }

    public int getPostedByVisibility() {
        String ownerId = getPoster().getOwnerId();
        return ownerId != null && !ownerId.isEmpty() ? View.VISIBLE : View.GONE;
    }

    public void onPostedByClick(View view) {
        // The owner id is appended to the base address; getPostedByVisibility hides this control
        // for a null or empty id.
        PostersActivity.requestUrl("https://facebook.com/" + getPoster().getOwnerId());
    }

    public void onStreamClick(View view) {
        // Relies on getLiveStreamVisibility to hide the control when there is no URL.
        PostersActivity.requestUrl(getPoster().getLiveStreamUrl());
    }

    // Field ids are generated data binding constants
    @Override
    public void notifyPropertyChanged(int fieldId) {
        // A change to posterState also announces stampResource and stampVisibility, before posterState
        // itself. These calls go
        // through super so they are not checked again here.
        if (fieldId == BR.posterState) {
            super.notifyPropertyChanged(BR.stampResource);
            super.notifyPropertyChanged(BR.stampVisibility);
        }
        super.notifyPropertyChanged(fieldId);
    }

    @Bindable
    @Override
    public int getPromotedBorderVisibility() {
        return getPoster().isPromoted() ? View.VISIBLE : View.GONE;
    }

}
