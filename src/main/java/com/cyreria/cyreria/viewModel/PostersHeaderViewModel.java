/*
 * Observable header for the posters screen, driven entirely by one Header value that maps to a
 * layout index, a title string and a yellow circle visibility; it also holds the PosterViewModel
 * shown on the detail header. setHeader notifies every dependent property when the value changes.
 * Across recreation the state is kept as the enum ordinal in a Bundle.
 */
package com.cyreria.cyreria.viewModel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.view.View;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.model.Poster;

public class PostersHeaderViewModel extends BaseObservable {
    private Header header;
    private PosterViewModel poster;

    public enum Header {
        POSTERS, ABOUT, DETAIL, RECOMMEND, ADD_POSTER, FEEDBACK
    }

    public PostersHeaderViewModel (Header header) {
        this.header = header;
    }

    /**
     * Only the ordinal is stored, under the class's simple name, so restoring relies on the enum's
     * declaration order staying the same.
     */
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt(getClass().getSimpleName(), header.ordinal());
    }

    public static PostersHeaderViewModel onRestoreInstanceState(Bundle bundle) {
        int headerOrdinal = bundle.getInt(PostersHeaderViewModel.class.getSimpleName());

        return new PostersHeaderViewModel(PostersHeaderViewModel.Header.values()[headerOrdinal]);
    }

    public PostersHeaderViewModel.Header getHeaderEnum() {
        return header;
    }

    /**
     * The default label falls into POSTERS, so the index is 0 unless the header is one of the four
     * text headers (1) or DETAIL (2).
     */
    @Bindable
    public int getHeader() {
        int index = 0;

        switch(header) {
            default:
            case POSTERS: {
                index = 0;
                break;
            }
            case ABOUT:
            case RECOMMEND:
            case ADD_POSTER:
            case FEEDBACK: {
                index = 1;
                break;
            }
            case DETAIL: {
                index = 2;
                break;
            }
        }

        return index;
    }

    /**
     * POSTERS and DETAIL have no case here, so the name stays null for them.
     */
    @Bindable
    public String getName() {
        String name= null;

        switch(header) {
            case ABOUT: {
                name = AppController.getInstance().getString(R.string.about);
                break;
            }
            case RECOMMEND: {
                name = AppController.getInstance().getString(R.string.recommend_app);
                break;
            }
            case ADD_POSTER: {
                name = AppController.getInstance().getString(R.string.add_your_poster);
                break;
            }
            case FEEDBACK: {
                name = AppController.getInstance().getString(R.string.feedback);
                break;
            }
        }

        return name;
    }

    @Bindable
    public PosterViewModel getPoster() {
        return poster;
    }

    /**
     * The Poster is wrapped through ViewModel.getInstance and cast, so the model built for a
     * Poster must implement PosterViewModel.
     */
    public void setPoster(Poster poster) {
        this.poster = (PosterViewModel) ViewModel.getInstance(poster);
        notifyPropertyChanged(BR.poster);
    }

    public void setHeader(Header header) {
        if (this.header != header) {
            this.header = header;

            notifyPropertyChanged(BR.header);
            notifyPropertyChanged(BR.name);
            notifyPropertyChanged(BR.yellowCircleVisibility);
        }
    }

    @Bindable
    public int getYellowCircleVisibility() {
        return header == Header.POSTERS ? View.VISIBLE : View.GONE;
    }
}
