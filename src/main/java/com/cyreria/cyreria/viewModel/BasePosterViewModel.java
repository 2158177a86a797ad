/*
 * Adapts a Poster model for binding in poster lists and detail views. It supplies image URLs,
 * control visibilities and click actions. Video playback is available only when the poster is an
 * AboutPoster with a video URL. The report, calendar, stamp and promoted-border controls are
 * hidden in this class. Opening a poster shows its detail screen and records a click in
 * PostersRepository.
 */
package com.cyreria.cyreria.viewModel;

import android.databinding.Bindable;
import android.view.View;

import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.model.AboutPoster;
import com.cyreria.cyreria.model.Poster;
import com.cyreria.cyreria.repository.PostersRepository;

import me.tatarka.bindingcollectionadapter.ItemView;

public class BasePosterViewModel extends ViewModel<Poster> implements PosterViewModel {
    /**
     * A single ItemView for all poster list items, built lazily on first request.
     */
    private static ItemView itemView;

    /**
     * Created once and shared by all instances. It pairs binding variable poster with
     * layout_poster_item.
     */
    public static ItemView getItemView() {
        if (itemView == null) {
            itemView = ItemView.of(BR.poster, R.layout.layout_poster_item);
        }
        return itemView;
    }


    public BasePosterViewModel(Poster item) {
        super(item);
    }

    @Override
    @Bindable
    public String getImageUrl() {
        // The poster's image path is relative and is appended to the configured desktop base URL.
        return AppConfig.getDesktopUrl() + getItem().getImageUrl();
    }

    @Override
    @Bindable
    public String getThumbnailUrl() {
        return AppConfig.getDesktopUrl() + getItem().getThumbNailUrl();
    };

    @Override
    @Bindable
    public int getImageVisibility() {
        // INVISIBLE rather than GONE, so a poster without an image still keeps the image's space
        // in the layout.
        return getItem().getImageUrl() == null ? View.INVISIBLE : View.VISIBLE;
    }

    @Override
    public int getPlayVideoVisibility() {
        // Visible only when both conditions hold: the poster is an AboutPoster and it has a
        // non-null video URL. Any other poster gets GONE.
        return getItem() instanceof AboutPoster && ((AboutPoster) getItem()).getVideoUrl() != null ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getReportVisibility() {
        // This class always returns GONE for the report, calendar, stamp and promoted-border
        // controls.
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
        // Paired with the GONE stamp visibility, so no stamp image is used.
        return 0;
    }

    @Override
    public int getPromotedBorderVisibility() {
        return View.GONE;
    }

    @Override
    public void onClick(View view) {
        // Shows the detail screen first, then records the click with the repository.
        PostersActivity.showPosterDetail(getItem());
        PostersRepository.getInstance().addClick(getItem());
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
    public void playVideo(View view) {
        // Repeats the AboutPoster and non-null checks from getPlayVideoVisibility, so a call when
        // no video exists does nothing.
        if (getItem() instanceof AboutPoster) {
            String videoUrl = ((AboutPoster) getItem()).getVideoUrl();
            if (videoUrl != null) {
                PostersActivity.playVideo(videoUrl);
            }
        }
    }

    @Override
    public void report(View view) {

    }

    @Override
    public void addToCalendar(View view) {

    }

    @Override
    public void share(View view) {
        PostersActivity.sharePoster(getItem());
    }
}
