/*
 * Contract for a poster binding model: @Bindable getters supply image URLs, visibility flags and a
 * stamp resource for layouts, and the void methods taking a View serve as click handlers. Title
 * and description are not marked @Bindable.
 */
package com.cyreria.cyreria.viewModel;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.view.View;

public interface PosterViewModel extends Observable {
    void onClick(View view);
    @Bindable
    String getThumbnailUrl();
    @Bindable
    String getImageUrl();
    String getTitle();
    @Bindable
    int getPromotedBorderVisibility();
    @Bindable
    int getImageVisibility();
    @Bindable
    int getReportVisibility();
    @Bindable
    int getStampVisibility();
    @Bindable
    int getStampResource();
    String getDescription();
    @Bindable
    int getPlayVideoVisibility();
    @Bindable
    int getAddToCalendarVisibility();
    void addToCalendar(View view);
    void report(View view);
    void playVideo(View view);
    void share(View view);

}
