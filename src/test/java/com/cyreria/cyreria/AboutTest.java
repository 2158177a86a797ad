/*
 * Drives the about screen from the poster wall. It opens the About grid while the about list is
 * reloading, checks that the grid is hidden and then shows the five posters in order, and taps one
 * to check its detail texts.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.databinding.LayoutPosterItemBinding;
import com.cyreria.cyreria.repository.AboutPostersRepository;
import com.cyreria.cyreria.repository.ListRepository;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Job 12: menu, About: the grid of the about posters (GET /about); tapping one opens its detail. */
public class AboutTest extends AppTest {

    @Test
    public void aboutGridShowsTheAboutPostersAndOpensOne() throws Exception {
        // Starts from the poster wall activity that PosterWallTest sets up.
        PostersActivity activity = PosterWallTest.wall();
        ((ViewGroup) activity.findViewById(R.id.tvDay).getParent()).getChildAt(2).performClick();
        waitFor(() -> true);
        // The about list loads once per JVM; load it again so the grid is bound while it loads, as on a first start.
        Method load = ListRepository.class.getDeclaredMethod("loadItems", boolean.class);
        // loadItems is not public, so reflection must make it accessible before invoke.
        load.setAccessible(true);
        load.invoke(AboutPostersRepository.getInstance(), true);
        activity.findViewById(R.id.btAbout).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment about = activity.getSupportFragmentManager().findFragmentByTag("AboutListFragment");
        // Runs the about binding right away, so the grid's visibility reflects the reload already
        // under way.
        DataBindingUtil.getBinding(about.getView()).executePendingBindings();
        RecyclerView grid = PosterWallTest.find(about.getView(), RecyclerView.class);
        // The grid is hidden while the list is still loading.
        assertEquals(View.GONE, grid.getVisibility());
        // Waits until loading has finished and all five posters are laid out as grid children.
        waitFor(() -> !AboutPostersRepository.getInstance().isListLoading() && grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 5);
        // The header animator's current view must now show the About title.
        assertEquals("About", ((TextView) PosterWallTest.find(((ViewAnimator) activity.findViewById(R.id.animatorHeader)).getCurrentView(), TextView.class)).getText().toString());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            titles.add(((LayoutPosterItemBinding) DataBindingUtil.getBinding(grid.getChildAt(i))).getPoster().getTitle());
        // The titles are checked in the grid's child order, so both content and order are fixed.
        assertEquals("[Promote your event, Your poster here, How the wall works, Search by keyword, Save your cities]", titles.toString());
        PosterWallTest.images(grid);
        screen(activity, "about");
        // Child 2 is the third poster, "How the wall works", whose title and description the
        // detail must show.
        grid.getChildAt(2).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PosterDetailFragment") != null);
        PosterWallTest.images(activity.getSupportFragmentManager().findFragmentByTag("PosterDetailFragment").getView());
        screen(activity, "about-detail");
        List<String> detail = PosterWallTest.texts(activity.getSupportFragmentManager().findFragmentByTag("PosterDetailFragment").getView());
        assertTrue(detail.toString(), detail.contains("How the wall works") && detail.contains("Posters of upcoming events, day by day."));
    }
}
