/*
 * Shows one poster as a horizontally scrolling, snapping strip inside a RecyclerView: a hidden
 * leading spacer, the poster image, a details item for standard posters, and then the description
 * split into pages the size of the view. The poster and its type come from the arguments or from
 * saved state. Data binding reads getItems, the itemView selector and the adapter factory from
 * this fragment. On the first bind the adapter computes the snap offsets (stoppers) and posts the
 * description pagination, which later replaces the trailing full-text item with the pages and
 * recomputes the stoppers. The scroll listener tracks the horizontal offset, snaps to the nearest
 * stopper when a gesture ends, reports progress toward offset zero and goes back when offset zero
 * is reached.
 */
package com.cyreria.cyreria.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.databinding.FragmentPosterDetailBinding;
import com.cyreria.cyreria.databinding.LayoutAboutPosterDetailBinding;
import com.cyreria.cyreria.model.AboutPoster;
import com.cyreria.cyreria.model.Poster;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.model.WelcomePoster;
import com.cyreria.cyreria.util.PageSplitter;
import com.cyreria.cyreria.util.SafeURLSpan;
import com.cyreria.cyreria.viewModel.PosterViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;
import com.cyreria.cyreria.viewModel.WelcomePosterViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class PosterDetailFragment extends Fragment {

    /**
     * Receives how far the strip is from the first stopper while it scrolls back toward offset
     * zero: 1 at offset zero, 0 at the first stopper and 0.5 halfway. onScrolled sends 1 once more
     * just before going back.
     */
    public interface OnFragmentLeavingListener {
        void onLeaving(float distance);
    }

    /**
     * Horizontal scroll offsets to snap to, one per item in getItems order. It stays null until
     * the first bind, and that null is also the cue for the initial scroll in calculateStoppers.
     */
    private int[] stoppers;
    private RecyclerView recyclerView;
    /**
     * Accumulated horizontal offset in pixels, summed from the dx values in onScrolled. It is the
     * only position the snapping logic reads.
     */
    private int scroll;
    private Poster.PosterType posterType;
    private Poster poster;
    /**
     * True while a smoothScrollBy issued by scrollToStopper is running, so the settling state it
     * causes snaps at once instead of being treated as a fling.
     */
    private boolean movingToStopper;
    /**
     * Description pages as slices of the parsed description, with their spans kept. Null until
     * pagination has finished.
     */
    private List<CharSequence> description;
    private OnFragmentLeavingListener leavingListener;
    private ObservableList<Object> items;
    /**
     * True once pagination has been started. It is also true from the start for a standard poster
     * with an empty description, so no description items are ever made for it.
     */
    private boolean descriptionAdded;
    private Spanned spannedText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The arguments carry the same two keys that onSaveInstanceState writes, so either bundle
        // can feed the restore below.
        if (savedInstanceState == null)
            savedInstanceState = getArguments();

        // The type is stored by ordinal, so the order of the enum constants must stay the same
        // between save and restore.
        posterType = Poster.PosterType.values()[savedInstanceState.getInt("PosterType")];
        Serializable serializedPoster = savedInstanceState.getSerializable("Poster");

        switch (posterType) {
            case STANDARD:
                poster = StandardPoster.fromSerializable(serializedPoster);
                break;
            case ABOUT:
                poster = AboutPoster.fromSerializable(serializedPoster);
                break;
            case WELCOME:
                // The welcome poster comes from a single shared instance, so its serialized form
                // is not read.
                poster = WelcomePoster.getInstance();
                break;
        }

        FragmentPosterDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_poster_detail, container, false);
        this.recyclerView = (RecyclerView) binding.getRoot();
        // Lets the layout reach the public items, the itemView selector and the adapter factory
        // below.
        binding.setFragment(this);
        spannedText = SafeURLSpan.parseSafeHtml(poster.getDescription());
        // Marks the description as already handled when a standard poster has nothing to show, so
        // getItems adds no trailing text item and no pagination runs.
        descriptionAdded = poster instanceof StandardPoster && (poster.getDescription() == null || poster.getDescription().isEmpty());

        return recyclerView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("Poster", poster);
        outState.putInt("PosterType", posterType.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The scroll listener is attached only while the fragment is resumed. The leaving listener
        // is read from the activity again on each resume, because the list fragment registers it
        // there in its own onResume.
        recyclerView.addOnScrollListener(onScrollListener);
        leavingListener = PostersActivity.getOnFragmentLeavingListener();
    }

    @Override
    public void onPause() {
        super.onPause();

        recyclerView.removeOnScrollListener(onScrollListener);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Nothing snaps while the finger is down; the snap is decided once the gesture ends.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                return;

            // A fling, meaning settling not caused by our own snap, runs for 150 ms and is then
            // halted and snapped. Idle, or the settling of our own smoothScrollBy, snaps right
            // away. Once that snap lands, scrollToStopper finds a zero distance and clears
            // movingToStopper.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING && !movingToStopper)
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopScroll(recyclerView);
                        scrollToStopper(recyclerView);
                    }
                }, 150);
            else
                scrollToStopper(recyclerView);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // A movement that would take the offset below zero is ignored and is not added to
            // scroll.
            if (scroll + dx < 0)
                return;

            // This dx brings the offset from a non-zero value to exactly zero, for example scroll
            // 120 with dx -120. The listener is told the strip is fully back, scrolling stops, and
            // the back press is posted so it runs after this callback returns.
            if (scroll == -dx && scroll != 0) {
                if (leavingListener != null)
                    leavingListener.onLeaving(1f);

                recyclerView.stopScroll();

                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        PostersActivity.performBackPressed();
                    }
                });
            }

            // Uses the offset from before this dx is added. With stoppers[0] at 540 and scroll at
            // 270, the listener gets (540 - 270) / 540 = 0.5.
            if (scroll < stoppers[0] && leavingListener != null)
                leavingListener.onLeaving((float)(stoppers[0] - scroll) / stoppers[0]);

            scroll += dx;
        }
    };

    /**
     * Halts a running fling by dispatching a synthetic touch down, which makes the RecyclerView
     * treat the list as grabbed. A matching up event follows 50 ms later so no gesture is left
     * open. Nothing is sent at offset zero.
     */
    private void stopScroll(final RecyclerView recyclerView) {
        if (scroll != 0) {
            MotionEvent down = MotionEvent.obtain(5, 5, MotionEvent.ACTION_DOWN, 0, 0, 0);
            recyclerView.dispatchTouchEvent(down);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MotionEvent up = MotionEvent.obtain(5, 5, MotionEvent.ACTION_UP, 0, 0, 0);
                    recyclerView.dispatchTouchEvent(up);
                }
            }, 50);
        }
    }

    /**
     * Finds the stopper nearest the current offset and smooth-scrolls by the difference. On a tie
     * the lower index wins, because only a strictly smaller distance replaces the current choice.
     * With stoppers 540, 1620 and 2700 and scroll 1900, the distances are 1360, 280 and 800, so it
     * scrolls by 1620 - 1900 = -280.
     */
    private void scrollToStopper(RecyclerView recyclerView) {

        int min = Math.abs(scroll - stoppers[0]);
        int index = 0;

        for (int i = 1; i < stoppers.length; i++) {
            int distance = Math.abs(stoppers[i] - scroll);

            if (distance < min) {
                min = distance;
                index = i;
            }
        }

        int scrollValue = stoppers[index] - scroll;
        movingToStopper = scrollValue != 0;

        if (movingToStopper)
            recyclerView.smoothScrollBy(scrollValue, 0);
    }

    /**
     * Rebuilds one snap offset per item from the view size. The first is half the width; the
     * second is one poster width (height times AppConfig.POSTER_RATIO) beyond it; each later one
     * is a full view width further. When the poster is wider than the view, the first moves right
     * by half the overflow. With width 1080 and poster width 1350 this gives 675, 1890, 2970 and
     * so on. getItems always supplies at least two entries, which stoppers[1] needs.
     */
    private void calculateStoppers(final int width, final int height) {
        boolean needMove = stoppers == null; //This is if we need to move recyclerView at first

        stoppers = new int[getItems().size()];

        int posterWidth = Math.round(height * AppConfig.POSTER_RATIO);

        stoppers[0] = width / 2;
        stoppers[1] = stoppers[0] + posterWidth;

        if (posterWidth > width)
            stoppers[0] += (posterWidth - width) / 2;

        for (int i = 2; i < stoppers.length; i++)
            stoppers[i] = stoppers[i - 1] + width;

        // On the very first computation only, the strip is moved to the first stopper, plus a
        // third of the width when not in landscape. The move is posted because this runs during a
        // bind, inside layout.
        if (needMove) {
            final int offset;
            switch (recyclerView.getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    offset = 0;
                    break;
                default:
                    offset = width / 3;
            }

            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollBy(stoppers[0] + offset, 0);
                }
            });
        }
    }

    /**
     * Sizes every item view on bind and starts the one-time description pagination. Both need the
     * RecyclerView's measured size, which is known by the time items are bound.
     */
    private class PosterDetailAdapter extends BindingRecyclerViewAdapter {

        public PosterDetailAdapter(@NonNull ItemViewArg arg) {
            super(arg);
        }

        @Override
        public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

            int width = recyclerView.getWidth();
            int height = recyclerView.getHeight();

            // The first bound item triggers the stopper computation using the current view size.
            if (stoppers == null)
                calculateStoppers(width, height);

            View view = binding.getRoot();

            // The welcome layout at position 1 gets its background and a text size three times the
            // view model's value.
            if (poster instanceof WelcomePoster && position == 1) {
                view.setBackgroundResource(R.drawable.welcome_poster);

                TextView tvWelcome = (TextView) view.findViewById(R.id.tvWelcome);
                WelcomePosterViewModel viewModel = (WelcomePosterViewModel) ViewModel.getInstance(poster);
                tvWelcome.setTextSize(viewModel.getTextSize() * 3);
            }


            // Views are recycled, so a view that was hidden as the position-0 spacer must be made
            // visible again.
            view.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams lp = view.getLayoutParams();

            // Position 0 is the hidden half-width spacer. Position 1 is the poster at its aspect
            // width and snaps when clicked. Every other item takes the full view size.
            switch (position) {
                case 0:
                    width /= 2;
                    view.setVisibility(View.GONE);
                    break;
                case 1:
                    width = Math.round(height * AppConfig.POSTER_RATIO);
                    view.setOnClickListener(onImageClickListener);
                    break;
            }

            if (lp == null)
                lp = new ViewGroup.LayoutParams(width, height);
            else {
                lp.width = width;
                lp.height = height;
            }

            view.setLayoutParams(lp);

            // Runs once per fragment view. The pages are sized to the view minus one padding on
            // each side and three paddings vertically. The work is posted, so it runs after this
            // bind.
            if (!descriptionAdded) {
                descriptionAdded = true;
                Resources resources = view.getResources();
                int padding = resources.getDimensionPixelSize(R.dimen.poster_description_text_padding);
                int textSizePixel = resources.getDimensionPixelSize(R.dimen.poster_description_text_size);

                // Every non-standard poster, the welcome poster included, goes through the about
                // path, which leaves room for the title on the first page.
                if (poster instanceof StandardPoster)
                    getStandardDescriptionPages(recyclerView.getWidth() - padding * 2, recyclerView.getHeight() - padding * 3, spannedText, textSizePixel);
                else
                    getAboutDescriptionPages(recyclerView.getWidth() - padding * 2, recyclerView.getHeight() - padding * 3, spannedText, textSizePixel, true);
            }

            // The about layout is used for position 0 and, holding the text variable, for position
            // 2 of non-standard posters, so the poster view model is set here explicitly.
            if (binding instanceof LayoutAboutPosterDetailBinding) {
                LayoutAboutPosterDetailBinding aboutPosterDetailBinding = (LayoutAboutPosterDetailBinding)binding;
                aboutPosterDetailBinding.setPoster((PosterViewModel) ViewModel.getInstance(poster));
            }
        }
    }

    /**
     * Tapping the poster image snaps the strip to the nearest stopper.
     */
    private View.OnClickListener onImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            scrollToStopper(recyclerView);
        }
    };

    /**
     * Builds the list once and caches it. It holds the poster view model three times for a
     * standard poster (spacer, image, details) or twice otherwise. Then come either the finished
     * pages or, while pagination is pending, the whole parsed description as one trailing entry.
     * That entry is later removed and replaced by setDescription or by the second about pass.
     */
    public ObservableList<Object> getItems() {
        if (items != null)
            return items;

        this.items = new ObservableArrayList<>();

        int count;

        if (poster instanceof StandardPoster)
            count = 3;
        else
            count = 2;

        for (int i = 0; i < count; i++)
            items.add(ViewModel.getInstance(poster));

        if (description != null)
            for (CharSequence charSequence : description)
                items.add(charSequence);
        else if (!descriptionAdded)
            items.add(spannedText);


        return items;
    }

    /**
     * Lets the binding layout create PosterDetailAdapter, so the per-item sizing above is applied.
     */
    public final BindingRecyclerViewAdapterFactory POSTER_DETAIL_ADAPTER_FACTORY = new BindingRecyclerViewAdapterFactory() {
        @Override
        public <T> BindingRecyclerViewAdapter create(RecyclerView recyclerView, ItemViewArg<T> itemViewArg) {
            return new PosterDetailAdapter(itemViewArg);
        }
    };

    // poster and text are data binding variable ids
    public final ItemViewSelector<Object> itemView = new BaseItemViewSelector<Object>() {
        @Override
        public void select(ItemView itemView, int position, Object item) {
            // Chooses the layout by position: 0 is the about layout used as the spacer; 1 is the
            // welcome or image layout; 2 is the standard details or, for other posters, the about
            // layout holding the first text page; every later position is one description page.
            switch (position) {
                case 0:
                    itemView.set(BR.poster, R.layout.layout_about_poster_detail);
                    break;
                case 1:
                    if (poster instanceof WelcomePoster)
                        itemView.set(BR.poster, R.layout.layout_welcome_poster);
                    else
                        itemView.set(BR.poster, R.layout.layout_poster_image);
                    break;
                case 2:
                    if (poster instanceof StandardPoster)
                        itemView.set(BR.poster, R.layout.layout_standard_poster_details);
                    else
                        itemView.set(BR.text, R.layout.layout_about_poster_detail);
                    break;
                default:
                    itemView.set(BR.text, R.layout.layout_poster_description);
                    break;
            }
        }
    };


    /**
     * Splits the plain text of the description into pages of the given size at the given text
     * size, then hands the result to setDescription. The work is posted to the RecyclerView's
     * message queue.
     */
    private void getStandardDescriptionPages(final int width, final int height, final Spanned text, final int textSize) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                PageSplitter pageSplitter = new PageSplitter(width, height, 1, 0);

                TextPaint paint = new TextPaint();
                paint.setTextSize(textSize);
                pageSplitter.append(text.toString(), paint);

                setDescription(text, pageSplitter);
            }
        });
    }

    /**
     * Paginates in two passes. The first pass uses a height reduced by the title height, keeps
     * only the first page as a slice of spannedText and, if text remains, posts a second pass over
     * the remainder at full height. The second pass appends its pages and replaces the trailing
     * full-text item with them. When the whole text fits on the first page, items keep the full
     * text at position 2, which is the same text.
     */
    private void getAboutDescriptionPages(final int width, final int height, final Spanned text, final int textSize, final boolean firstPage) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                PageSplitter pageSplitter;
                if (firstPage)
                    pageSplitter = new PageSplitter(width, height - getTitleHeight(width, height), 1, 0);
                else
                    pageSplitter = new PageSplitter(width, height, 1, 0);

                TextPaint paint = new TextPaint();
                paint.setTextSize(textSize);
                paint.setTypeface(getDescriptionTypeface());
                pageSplitter.append(text.toString(), paint);

                List<CharSequence> sequences = pageSplitter.getPages();

                if (firstPage) {
                    // Only the length of the first page is used, so the slice keeps the spans of
                    // the original text.
                    int firstPageLength = sequences.get(0).length();

                    description  = new ArrayList<>();
                    description.add(new SpannableStringBuilder(spannedText, 0, firstPageLength));

                    if (sequences.size() > 1)
                        getAboutDescriptionPages(width, height, new SpannableStringBuilder(text, firstPageLength, text.length()), textSize, false);
                } else {
                    // Page lengths are summed into running offsets: lengths 300 and 250 give
                    // slices [0,300) and [300,550) of the remainder.
                    int length = 0;

                    for (int i = 0; i < sequences.size(); i++) {
                        description.add(new SpannableStringBuilder(text, length, length + sequences.get(i).length()));
                        length += sequences.get(i).length();
                    }

                    // Items exist only if the binding has already asked for them. The last entry
                    // is the full-text placeholder from getItems. The stoppers are rebuilt for the
                    // new item count, without the initial move.
                    if (items != null) {
                        items.remove(items.size() - 1);
                        items.addAll(description);
                        calculateStoppers(recyclerView.getWidth(), recyclerView.getHeight());
                    }
                }
            }
        });
    }

    /**
     * Measures the laid-out height of the title using the title text size and the description
     * typeface, then adds one padding above and one below.
     */
    private int getTitleHeight(int width, int height){
        PageSplitter pageSplitter = new PageSplitter(width, height, 1, 0);

        TextPaint paint = new TextPaint();
        Resources resources = recyclerView.getResources();
        paint.setTextSize(resources.getDimension(R.dimen.poster_description_title_size));
        paint.setTypeface(getDescriptionTypeface());
        pageSplitter.append(poster.getTitle(), paint);

        int padding = resources.getDimensionPixelSize(R.dimen.poster_description_text_padding);

        return pageSplitter.getPageContentHeight() + padding * 2;
    }

    /**
     * Turns the splitter's plain-text pages back into slices of the styled text so links and other
     * spans are kept; lengths 120 and 95 give [0,120) and [120,215). It then swaps the pages in
     * for the trailing placeholder and rebuilds the stoppers, as the about path does.
     */
    private void setDescription(Spanned text, PageSplitter pageSplitter) {
        List<CharSequence> sequences = pageSplitter.getPages();

        description  = new ArrayList<>(sequences.size());
        int length = 0;

        for (int i = 0; i < sequences.size(); i++) {
            description.add(new SpannableStringBuilder(text, length, length + sequences.get(i).length()));
            length += sequences.get(i).length();
        }

        if (items != null) {
            items.remove(items.size() - 1);
            items.addAll(description);
            calculateStoppers(recyclerView.getWidth(), recyclerView.getHeight());
        }
    }

    /**
     * Loads the typeface from the app assets on every call. The about path uses it for both the
     * title height and the page text.
     */
    private Typeface getDescriptionTypeface() {
        return Typeface.createFromAsset(recyclerView.getContext().getAssets(), "fonts/roboto_condensed_regular.ttf");
    }
}
