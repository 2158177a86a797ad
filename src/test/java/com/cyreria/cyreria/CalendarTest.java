/*
 * Drives the calendar from the poster wall. Tapping the header date opens a fragment tagged
 * "CalendarFragment" whose pages are month grids; tapping a day cell closes it and moves the wall
 * to that date. Day cells are found by their tag, a Joda LocalDate. The second test checks that
 * each grid's first cell is the Monday on or before the first of its month, including months whose
 * weeks cross a year boundary.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.cyreria.cyreria.activity.PostersActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Job 11: the header date opens the calendar; picking a day scrolls the wall to that day. */
public class CalendarTest extends AppTest {

    /**
     * Depth-first search of the view tree for the view whose tag equals the given date. It returns
     * null when nothing matches, so a missing cell shows up as a NullPointerException at the
     * caller's performClick.
     */
    static View cell(View root, LocalDate date) {
        if (date.equals(root.getTag())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = cell(((ViewGroup) root).getChildAt(i), date);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pickingADayScrollsTheWallToIt() throws Exception {
        PostersActivity activity = PosterWallTest.wall();
        LocalDate today = LocalDate.now(), day = today.plusDays(3);
        activity.findViewById(R.id.tvDay).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CalendarFragment") != null);
        ViewPager pager = PosterWallTest.find(activity.findViewById(R.id.layoutContent), ViewPager.class);
        assertEquals(0, pager.getCurrentItem());
        // Page 0 is the current month, titled with the month name and year in upper case.
        assertEquals(today.toString("MMMM yyyy").toUpperCase(), pager.getAdapter().getPageTitle(0));
        screen(activity, "calendar");
        // Prague has the chamber concert (103) three days from now.
        assertTrue(PosterWallTest.cells(activity).indexOf("Chamber music concert") < 0);
        cell(pager, day).performClick();
        // Advances the main looper's clock by three seconds so tasks posted with a delay have run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> true);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CalendarFragment"));
        // The header then shows the picked day's day of the month.
        assertEquals(String.valueOf(day.getDayOfMonth()), PosterWallTest.text(activity, R.id.tvDay));
        assertTrue(PosterWallTest.cells(activity).toString(), PosterWallTest.cells(activity).contains("Chamber music concert"));
        PosterWallTest.images(activity.findViewById(R.id.layoutContent));
        screen(activity, "calendar-picked");
    }

    @Test
    public void monthGridStartsOnTheMondayOfTheMonthsFirstWeek() {
        PostersActivity activity = Robolectric.buildActivity(PostersActivity.class).setup().get();
        // December 2029 and 2024 end in week 1 of the next year; January 2027 starts in week 53 of 2026.
        int[][] months = {{12, 2029}, {12, 2024}, {1, 2027}};
        // Worked case: in the first month the 1st falls on a Saturday, so its grid begins five
        // days earlier, on Monday the 26th.
        LocalDate[] starts = {new LocalDate(2029, 11, 26), new LocalDate(2024, 11, 25), new LocalDate(2026, 12, 28)};
        for (int i = 0; i < months.length; i++) {
            PostersActivity.showCalendarFragment(months[i][0], months[i][1]);
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CalendarFragment") != null);
            LocalDate first = null;
            // The calendar's child manager can hold several month pages, so the page whose "month"
            // argument matches is chosen, and the tag of its first row's first cell is read.
            for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("CalendarFragment").getChildFragmentManager().getFragments())
                if (page.getArguments().getInt("month") == months[i][0]) first = (LocalDate) ((TableRow) ((TableLayout) page.getView()).getChildAt(0)).getChildAt(0).getTag();
            assertEquals(starts[i], first);
            // Back closes the calendar. Waiting until it is gone stops the next month's lookup
            // from finding the old fragment.
            activity.onBackPressed();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CalendarFragment") == null);
        }
    }
}
