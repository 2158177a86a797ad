/*
 * Reads the posters JSON for location 1 from the server named in the cyreria.server property. It
 * splits the posters into ordinary and promoted StandardPosters, builds a PostersListWrapper over
 * them, and walks the result: a date divider, the welcome poster, then sections that each fill
 * whole columns of three. There is exactly one promoted section, and about posters fill the gaps.
 * Re-sorting without promoted posters and building from fewer posters are checked as well. The
 * second test checks that a DateDivider can be collected after a ViewModel was made for it.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.cyreria.cyreria.model.AboutPoster;
import com.cyreria.cyreria.model.DateDivider;
import com.cyreria.cyreria.model.Divider;
import com.cyreria.cyreria.model.PostersListWrapper;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.model.WelcomePoster;
import com.cyreria.cyreria.repository.AboutPostersRepository;
import com.cyreria.cyreria.viewModel.ViewModel;

import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** The wall's grouping (PostersListWrapper) over the stand-in server's answer for Prague. */
public class PosterGroupingTest extends AppTest {

    @Test
    public void postersAreGroupedByDayInColumnsOfThree() throws Exception {
        AboutPostersRepository about = AboutPostersRepository.getInstance();
        // Waits for the about posters to finish loading, because the wrapper draws them in to fill
        // columns.
        waitFor(() -> about.getItems() != null && !about.isListLoading());
        JSONObject answer;
        try (InputStream in = new URL(System.getProperty("cyreria.server") + "/api/posters?location=1").openStream()) {
            // The "\\A" delimiter makes the Scanner return the whole stream as one token.
            answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        ObservableList<StandardPoster> posters = new ObservableArrayList<>();
        List<StandardPoster> promoted = new ArrayList<>();
        for (String key : new String[] {"posters", "tv_radio", "exhibition", "promoted"}) {
            JSONArray array = answer.getJSONArray(key);
            for (int i = 0; i < array.length(); i++)
                (key.equals("promoted") ? promoted : posters).add(StandardPoster.fromJson(array.getJSONObject(i), key.equals("promoted")));
        }
        LocalDate today = LocalDate.now();
        // Days from today each poster is grouped under; the exhibition 104 is closed on Mondays, so then it goes to tomorrow.
        Map<String, Integer> days = new HashMap<>();
        String[] ids = {"101", "104", "102", "105", "103", "107"};
        // Joda numbers Monday as 1, so on a Monday poster 104 gets offset 1 instead of 0.
        int[] offsets = {0, today.getDayOfWeek() == 1 ? 1 : 0, 1, 1, 3, 5};
        for (int i = 0; i < ids.length; i++) days.put(ids[i], offsets[i]);

        PostersListWrapper wall = new PostersListWrapper(posters, promoted);
        assertEquals(new DateDivider(System.currentTimeMillis()), wall.get(0));
        assertEquals(WelcomePoster.getInstance(), wall.get(1));
        List<String> seen = new ArrayList<>();
        LocalDate day = today;
        // cells starts at 1 because the welcome poster takes the first cell of today's section.
        // dividers starts at 1 for the date divider at index 0.
        int cells = 1, dividers = 1, abouts = 0;
        boolean inPromoted = false;
        // The loop runs up to and including size(). The extra step yields a null item, which runs
        // the column check for the last section.
        for (int i = 2; i <= wall.size(); i++) {
            Object item = i < wall.size() ? wall.get(i) : null;
            if (item == null || item instanceof Divider) {
                // Each section must fill whole columns. For example, welcome plus two posters
                // makes 3 cells, and 3 % 3 == 0.
                assertEquals("full columns of 3 before " + i, 0, cells % 3);
                cells = 0;
                // A divider that is not a DateDivider starts the promoted section; the next
                // DateDivider ends it.
                inPromoted = item != null && !(item instanceof DateDivider);
                if (item != null) dividers++;
                if (item instanceof DateDivider) {
                    assertTrue(((DateDivider) item).getDate().isAfter(day));
                    day = ((DateDivider) item).getDate();
                }
            } else if (item instanceof AboutPoster) {
                cells++;
                abouts++;
                // About posters 8 and 13 must appear only inside the promoted section, and every
                // other about poster only outside it.
                assertEquals(inPromoted, Arrays.asList("8", "13").contains(((AboutPoster) item).getId()));
            } else {
                cells++;
                String id = ((StandardPoster) item).getId();
                seen.add(id);
                // Inside the promoted section only 106 may appear. Elsewhere, the poster's
                // expected day (today plus its offset) must equal the day of the current divider,
                // and the id is used as the failure message.
                assertEquals(id, inPromoted ? "106" : today.plusDays(days.get(id)).toString(), inPromoted ? id : day.toString());
            }
        }
        seen.sort(null);
        assertEquals(Arrays.asList("101", "102", "103", "104", "105", "106", "107"), seen);
        // The +1 counts the welcome poster.
        assertEquals(posters.size() + promoted.size() + dividers + abouts + 1, wall.size());
        // Sorted again when nothing is promoted any more: the promoted column is gone.
        wall.sort(new ArrayList<StandardPoster>());
        for (int i = 0; i < wall.size(); i++)
            assertTrue(i + ": " + wall.get(i), wall.get(i) instanceof DateDivider || !(wall.get(i) instanceof Divider) && !promoted.contains(wall.get(i)));

        // Nothing today and nothing promoted: the first divider is the day of the first poster (103, in 3 days).
        ObservableList<StandardPoster> later = new ObservableArrayList<>();
        for (StandardPoster p : posters) if (p.getId().equals("103") || p.getId().equals("107")) later.add(p);
        wall = new PostersListWrapper(later, new ArrayList<StandardPoster>());
        // With 103 and 107 only, the first divider falls on 103's day, today + 3, not on today.
        assertEquals(new DateDivider(today.plusDays(3).toDate().getTime()), wall.get(0));
        assertEquals(WelcomePoster.getInstance(), wall.get(1));
        // With no ordinary posters the wrapper is empty, even though promoted posters exist.
        assertEquals(0, new PostersListWrapper(new ObservableArrayList<StandardPoster>(), promoted).size());
    }

    @Test
    public void aModelAndItsViewModelAreFreedTogether() throws Exception {
        DateDivider divider = new DateDivider(System.currentTimeMillis());
        // Creates the view model and then drops the only local reference to the divider. Up to 50
        // rounds of GC with a 20 ms sleep each must clear the weak reference, or the test fails.
        ViewModel.getInstance(divider);
        WeakReference<DateDivider> gone = new WeakReference<>(divider);
        divider = null;
        for (int i = 0; i < 50 && gone.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(gone.get());
    }
}
