/*
 * Drives the keyword search screen opened from the wall. After each search it checks which poster
 * ids the wall still shows, how saved keywords are listed, starred and removed, and how often the
 * sign-in warning has appeared. The second test signs in from the warning, saves a keyword and
 * removes it. After logout, opening the screen warns again.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyreria.cyreria.repository.KeywordsRepository;

import org.junit.Test;

import java.util.Arrays;
import java.util.TreeSet;

public class KeywordSearchTest extends SearchBase {

    /** Types the text and presses the keyboard's search key. */
    void search(String text) {
        // Typing alone does not submit the search. The search action is sent to the first EditText
        // found in the search window's view tree.
        type(text);
        ((EditText) find(search.get().getWindow().getDecorView(), EditText.class).get(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> true);
    }

    /**
     * A TreeSet makes the comparison with wallIds() independent of order and duplicates.
     */
    static TreeSet<String> ids(String... ids) {
        return new TreeSet<>(Arrays.asList(ids));
    }

    @Test
    public void searchByKeywordSignedOut() throws Exception {
        TreeSet<String> all = wallIds();
        open(R.id.btSearchEvent);
        assertEquals(1, warnings());
        shows();
        // A two-letter query must leave the search screen open. The later "jazz" search is
        // followed by back, and the wall then shows posters 101 and 107.
        search("ja");
        assertFalse(search.get().isFinishing());
        search("jazz");
        back();
        assertEquals(ids("101", "107"), wallIds());
        screen(wall.get(), "keyword-wall-jazz");

        open(R.id.btSearchEvent);
        shows("jazz");
        search("rock");
        back();
        assertEquals(ids("102"), wallIds());

        open(R.id.btSearchEvent);
        shows("rock", "jazz");
        // Starring moves jazz to the top, shown with a "*". After tap("rock", 0) only the starred
        // jazz row is left.
        tap("jazz", "star");
        shows("*jazz", "rock");
        tap("rock", 0);
        shows("*jazz");
        screen(search.get(), "keyword-search");
        tap("jazz", 1);
        back();
        assertEquals(ids("101", "107"), wallIds());

        open(R.id.btSearchEvent);
        shows("*jazz");
        // Clear is found by its visible text rather than an id. After it the wall returns to the
        // full set captured at the start.
        for (android.view.View v : find(search.get().getWindow().getDecorView(), TextView.class))
            if ("Clear".equals(((TextView) v).getText().toString())) v.performClick();
        back();
        assertEquals(all, wallIds());
        assertTrue(all.containsAll(ids("101", "102", "107")));
        // The warning count rose from 1 to 2 across the four openings of the screen in this test.
        assertEquals(2, warnings());
    }

    @Test
    public void savedOnServerSignedInAndWarnedAgainAfterLogout() throws Exception {
        open(R.id.btSearchEvent);
        close();
        open(R.id.btSearchEvent);
        assertEquals(2, warnings());
        signInFromWarning();
        search("blues");
        back();
        open(R.id.btSearchEvent);
        // While signed in, "blues" appears in the list after reopening. After the tap and another
        // reopening, and once loading has finished, it is gone. The warning count stays at 2 until
        // logout; the next opening makes it 3.
        waitFor(() -> rows().contains("blues"));
        tap("blues", 0);
        close();
        open(R.id.btSearchEvent);
        waitFor(() -> !KeywordsRepository.getInstance().isListLoading());
        assertFalse(rows().contains("blues"));
        close();
        assertEquals(2, warnings());
        wall.get().findViewById(R.id.btLogout).performClick();
        open(R.id.btSearchEvent);
        assertEquals(3, warnings());
    }
}
