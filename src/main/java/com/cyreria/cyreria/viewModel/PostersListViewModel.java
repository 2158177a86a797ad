/*
 * Drives a horizontal, three-row poster wall bound to PostersRepository and keeps a day, month and
 * year header in step with what sits at the screen centre. The layout manager factory hands the
 * RecyclerView to this shared instance and attaches a scroll listener that sums the horizontal
 * offset in scroll; PostersListWrapper then maps scroll plus half the display width to a date.
 * Poster size is cached in static fields and measured again after an orientation change. Across
 * recreation, the saved scroll, poster width and centre distance let the next layout manager
 * convert the old offset to the new geometry.
 */
package com.cyreria.cyreria.viewModel;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.model.DateDivider;
import com.cyreria.cyreria.model.Divider;
import com.cyreria.cyreria.model.Geo;
import com.cyreria.cyreria.model.Poster;
import com.cyreria.cyreria.model.PostersListWrapper;
import com.cyreria.cyreria.model.WelcomePoster;
import com.cyreria.cyreria.repository.PostersRepository;
import com.cyreria.cyreria.util.ViewHelper;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class PostersListViewModel extends ViewModel<PostersRepository> {
    private static PostersListViewModel instance;
    /**
     * Static size cache shared by both size getters; 0 means not yet measured.
     */
    private static int posterWidth;
    private static int posterHeight;
    private PostersListWrapper wrapper;
    private LocalDate date;
    /**
     * Horizontal offset in pixels, summed from each scroll event's dx rather than read back from
     * the RecyclerView.
     */
    private int scroll;
    private RecyclerView recyclerView;
    /**
     * Half the display width; scroll plus this value is the position whose date the header shows.
     */
    private int screenCenter;
    private boolean calendarDisplayed;
    private int dividerWidth;
    private int screenOrientation;
    private ItemViewSelector itemViewSelector;
    /**
     * Values restored from a Bundle; the layout manager replays them only when both oldScroll and
     * oldPosterWidth are non-zero.
     */
    private int oldScroll;
    private int newScroll;
    private int oldPosterWidth;
    private int oldCenterDistance;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The orientation differs from the one calculateParams last saw, so the divider width
            // and centre are refreshed before the date lookup.
            if (screenOrientation != recyclerView.getResources().getConfiguration().orientation) {
                calculateParams(recyclerView.getContext());
            }

            // Example: with scroll 600 and a 1080 px wide display (centre 540), dx 40 makes scroll
            // 640 and the lookup position 1180.
            scroll = scroll + dx;
            LocalDate date = wrapper.getDateAt(scroll + screenCenter, getPosterWidth(), dividerWidth);
            // A null date leaves the header unchanged.
            if (date != null) {
                setDate(date);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * The date starts at today and oldCenterDistance at half the display width, the baseline the
     * restore path subtracts from.
     */
    private PostersListViewModel() {
        super(PostersRepository.getInstance());
        instance = this;
        date = LocalDate.now();
        calendarDisplayed = false;
        oldCenterDistance = ViewHelper.getDisplayWidth(AppController.getInstance()) / 2;
        calculateParams(AppController.getInstance());
    }

    /**
     * Builds the shared instance on first use; the constructor itself assigns instance, so the
     * object returned by new is also stored.
     */
    protected static PostersListViewModel getInstance() {
        return instance == null ? new PostersListViewModel() : instance;
    }

    @Bindable
    public String getYear() {
        return Integer.toString(date.getYear());
    }

    @Bindable
    public String getMonth() {
        return ViewHelper.getMonthName(AppController.getInstance().getResources(), date.getMonthOfYear());
    }

    @Bindable
    public String getDay() {
        return Integer.toString(date.getDayOfMonth());
    }

    /**
     * Falls back to the city last stored in config, then to an empty string; a known search city
     * overwrites that config with its short name.
     */
    private String getCityName() {
        Geo city = getItem().getSearchCity();
        String city_name;

        if (city == null) {
            city_name = AppController.getConfig(this.getClass().getName(), "CITY");
            if (city_name == null) {
                city_name = "";
            }

        } else {
            city_name = city.getShortName();
            AppController.setConfig(this.getClass().getName(), "CITY", city_name);
        }

        return city_name;
    }

    @Bindable
    public String getPostersCityButtonText() {
        String city_name = getCityName();
        String text = AppController.getInstance().getString(R.string.x_posters);

        return String.format(text, city_name);
    }

    @Bindable
    public String getPostersSearchButtonText() {
        String search = getItem().getSearchKeyword();

        if (search == null || search.isEmpty()) {
            return AppController.getInstance().getString(R.string.search_events);
        }

        return search;
    }

    @Bindable
    public int getPostersListVisibility() {
        return getItem().isNewMosaic() ? View.GONE : View.VISIBLE;
    }

    /**
     * This getter has side effects: each call rereads the wrapper from the repository, refreshes
     * the date from the list's real offset when there are items, and opens the empty-results
     * dialog when there are none. A null wrapper does neither.
     */
    @Bindable
    public PostersListWrapper getPostersWrapper() {
        wrapper = getItem().getPostersWrapper();
        if (wrapper != null && !wrapper.isEmpty()) {
            reloadScrollOffset(recyclerView);
        }

        if (wrapper != null && wrapper.isEmpty()) {
            showEmptyPostersScreen();
        }

        return wrapper;
    }

    @Bindable
    public boolean isPostersLoading() {
        return getItem().isListsLoading();
    }


    @Override
    public void notifyPropertyChanged(int fieldId) {
        // Some ids fan out to dependent ids before the original is forwarded. items also clears
        // the saved scroll, so a newly built layout manager does not restore a stale offset.
        if (fieldId == BR.items) {
            oldScroll = 0;
            oldPosterWidth = 0;
            super.notifyPropertyChanged(BR.postersListVisibility);
            super.notifyPropertyChanged(BR.postersLoading);
        } else if (fieldId == BR.searchKeyword) {
            super.notifyPropertyChanged(BR.postersCityButtonText);
            super.notifyPropertyChanged(BR.clearSearchVisibility);
        } else if (fieldId == BR.newMosaic) {
            super.notifyPropertyChanged(BR.postersListVisibility);
        } else if (fieldId == BR.searchCity) {
            AppController.setConfig(this.getClass().getName(), "CITY", getItem().getSearchCity().getFullName());
            super.notifyPropertyChanged(BR.postersCityButtonText);
        }

        super.notifyPropertyChanged(fieldId);
    }

    /**
     * Compares whole days, so a new date within the same day fires no notifications; the calls go
     * to super and skip this class's fan-out.
     */
    private void setDate(LocalDate date) {
        if (Days.daysBetween(this.date, date).getDays() != 0) {
            this.date = date;

            super.notifyPropertyChanged(BR.day);
            super.notifyPropertyChanged(BR.month);
            super.notifyPropertyChanged(BR.year);
        }
    }

    /**
     * Each call returns a new factory. Removing the listener before adding it leaves a single
     * registration when the same RecyclerView gets a new manager, and item animations are switched
     * off.
     */
    public LayoutManagers.LayoutManagerFactory getLayoutManager() {
        return new LayoutManagers.LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                PostersListViewModel.this.recyclerView = recyclerView;
                // A new list (a new wall screen) starts at its beginning, on today.
                scroll = 0;
                setDate(LocalDate.now());
                recyclerView.removeOnScrollListener(onScrollListener);
                recyclerView.addOnScrollListener(onScrollListener);
                recyclerView.setItemAnimator(null);
                return new PostersLayoutManager(recyclerView.getContext());
            }
        };
    }

    /**
     * Built once and reused. WelcomePoster is tested before Poster, so if it is a Poster subtype
     * it still gets the welcome layout; anything that is neither a poster nor a DateDivider gets
     * the plain divider layout, four layouts in all.
     */
    public ItemViewSelector getItemViewSelector() {

        if (itemViewSelector == null) {
            itemViewSelector = new ItemViewSelector() {
                @Override
                public void select(ItemView itemView, int position, Object item) {

                    if (item instanceof WelcomePoster) {
                        itemView.set(BR.poster, R.layout.layout_welcome_poster);
                    } else if (item instanceof Poster){
                        itemView.set(BR.poster, R.layout.layout_poster_item);
                    } else if (item instanceof DateDivider){
                        itemView.set(BR.divider, R.layout.layout_list_date_divider);
                    } else {
                        itemView.set(BR.divider, R.layout.layout_list_divider);
                    }
                }

                @Override
                public int viewTypeCount() {
                    return 4;
                }
            };
        }

        return itemViewSelector;
    }


    public void setKeyword(String search) {
        getItem().setSearchKeyword(search);
        notifyPropertyChanged(BR.postersSearchButtonText);
    }

    /**
     * Records the orientation so the scroll listener and size getters can spot a change by
     * comparing against it.
     */
    private void calculateParams(Context context) {
        screenOrientation = context.getResources().getConfiguration().orientation;
        dividerWidth = context.getResources().getDimensionPixelSize(R.dimen.list_divider_width);
        screenCenter = ViewHelper.getDisplayWidth(context) / 2;
    }


    /**
     * Acts as a toggle: while the calendar is shown a back press closes it; otherwise it opens on
     * today's month and year, not on the date in the header.
     */
    public void showCalendar(View v) {
        if (calendarDisplayed) {
            PostersActivity.performBackPressed();
        } else {
            LocalDate date = LocalDate.now();

            PostersActivity.showCalendarFragment(date.getMonthOfYear(), date.getYear());
        }
    }

    /**
     * Scrolls by the gap between the wrapper's offset for the date and the tracked scroll.
     * Example: a target of 2400 with scroll at 900 scrolls 1500 px forward.
     */
    public void selectDate(LocalDate date) {
        if (wrapper != null) {
            int offset = wrapper.getOffset(date, getPosterWidth(), dividerWidth);
            recyclerView.smoothScrollBy(offset - scroll, 0);
        }
    }

    public void setCalendarDisplayed(boolean isDisplayed) {
        calendarDisplayed = isDisplayed;
    }

    /**
     * Both size getters measure through ViewHelper and fill both static fields at once when
     * nothing is cached or the orientation differs; since only calculateParams updates
     * screenOrientation, they measure on every call until it runs.
     */
    public int getPosterHeight() {
        if (posterHeight == 0 || screenOrientation != recyclerView.getResources().getConfiguration().orientation ) {
            Point size = ViewHelper.calculatePosterSize(recyclerView);
            posterHeight = size.y;
            posterWidth = size.x;
        }

        return posterHeight;
    }

    public int getPosterWidth() {
        if (posterWidth == 0 || screenOrientation != recyclerView.getResources().getConfiguration().orientation) {
            Point size = ViewHelper.calculatePosterSize(recyclerView);
            posterHeight = size.y;
            posterWidth = size.x;
        }

        return posterWidth;
    }

    /**
     * Saves the layout manager's state plus the values the restore path needs to translate the
     * offset to a new poster width.
     */
    public void onSaveInstanceState(Bundle bundle) {
        Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
        bundle.putParcelable("recyclerState", state);
        bundle.putInt("scrollState", scroll);
        bundle.putInt("posterWidthState", getPosterWidth());
        bundle.putInt("centerOffsetState", oldCenterDistance);
    }

    /**
     * Only loads the old values; they take effect when the next PostersLayoutManager is built. A
     * null bundle leaves them unchanged.
     */
    public void onRestoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            oldScroll = bundle.getInt("scrollState");
            oldPosterWidth = bundle.getInt("posterWidthState");
            oldCenterDistance = bundle.getInt("centerOffsetState");
        }

    }


    /**
     * The message names the keyword and the city when a keyword is set, otherwise only the city;
     * confirming the dialog opens the last search screen.
     */
    private void showEmptyPostersScreen() {
        Context context = AppController.getInstance();
        String keyword = PostersRepository.getInstance().getSearchKeyword();
        String text;
        if (keyword != null && !keyword.isEmpty()) {
            text = context.getString(R.string.sorry_no_x_in_x_try_another_keyword_please);
            text = String.format(text, keyword, getCityName());
        } else {
            text = context.getString(R.string.sorry_no_posters_in_x_try_another_city_please);
            text = String.format(text, getCityName());
        }

        PostersActivity.showErrorDialog(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PostersActivity.showLastSearchActivity();
            }
        });
    }

    @Bindable
    public int getClearSearchVisibility() {
        String keyword = getItem().getSearchKeyword();
        return keyword == null || keyword.isEmpty() ? View.GONE : View.VISIBLE;
    }

    /**
     * Unlike the listener, this reads the real offset from the RecyclerView and resynchronises
     * scroll; it is skipped while the poster width is still 0.
     */
    private void  reloadScrollOffset(RecyclerView recyclerView) {
        int width = getPosterWidth();

        if (width != 0) {
            scroll = recyclerView.computeHorizontalScrollOffset();
            LocalDate date = wrapper.getDateAt(scroll + screenCenter, width, dividerWidth);
            if (date != null) {
                setDate(date);
            }
        }

    }

    /**
     * A three-row horizontal grid that, when built, replays a saved offset through two delayed
     * posts.
     */
    private class PostersLayoutManager extends GridLayoutManager {

        public PostersLayoutManager(Context context) {
            super(context, 3, OrientationHelper.HORIZONTAL, false);
            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In order to have dividers fill 3 columns
                    return isDivider(position) ? 3 : 1;
                }
            });

            if (oldScroll*oldPosterWidth != 0) {
                // At 50 ms the list returns to the origin (RecyclerView ignores scrollTo) and the
                // tracked scroll resets, so the 100 ms scrollBy lands on an absolute position.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                        scroll = 0;
                    }
                }, 50);

                if (getPostersWrapper() != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Converts the old offset to the new poster width, then shifts it by
                            // the change in half-screen width so the same content stays centred.
                            // Example: converted 3000, old centre 540, new centre 960 gives 3000 -
                            // 420 = 2580.
                            newScroll = getPostersWrapper().convertScroll(oldScroll, oldPosterWidth, getPosterWidth(), dividerWidth);
                            int newCenterDistance = ViewHelper.getDisplayWidth(recyclerView.getContext()) / 2;
                            newScroll = newScroll - (newCenterDistance - oldCenterDistance);
                            oldCenterDistance = newCenterDistance;
                            recyclerView.scrollBy(newScroll, 0);
                        }
                    }, 100);
                }
            }

        }

        /**
         * Fetches the wrapper if the field is still unset.
         */
        private boolean isDivider(int position){
            if (wrapper == null) {
                wrapper = getPostersWrapper();
            }

             return wrapper.get(position) instanceof Divider;
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }
}
