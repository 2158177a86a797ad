/*
 * find(View, Predicate) walks the view tree depth first and returns the first view the test
 * accepts. find(wall, title) uses it to find a poster cell by its bound title. open() scrolls
 * until that cell exists, taps it and waits for the detail fragment. The test checks the stored
 * click record, the header switched to child 2, the text and single link of the detail page, and
 * that back restores header child 0.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.databinding.LayoutPosterItemBinding;
import com.cyreria.cyreria.fragment.PosterDetailFragment;
import com.cyreria.standin.StandInServer;

import org.json.JSONObject;
import org.junit.Test;

import java.util.function.Predicate;

public class PosterDetailTest extends AppTest {

    static View find(View view, Predicate<View> test) {
        // The view itself is tested before its children, so a matching parent hides any matching
        // descendants.
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown poster view with this title, or null. */
    static View find(PostersActivity wall, String title) {
        // The poster is checked for null before its title is read. A cell with a binding but no
        // poster set is skipped.
        return find(wall.findViewById(R.id.layoutContent), v -> DataBindingUtil.getBinding(v) instanceof LayoutPosterItemBinding
                && ((LayoutPosterItemBinding) DataBindingUtil.getBinding(v)).getPoster() != null
                && title.equals(((LayoutPosterItemBinding) DataBindingUtil.getBinding(v)).getPoster().getTitle()));
    }

    /** Scrolls the list to the poster, taps it and waits for its detail. */
    static PosterDetailFragment open(PostersActivity wall, String title) {
        // Scrolls by 100 px on both axes at most 40 times (up to 4000 px each way) before the
        // assertion fails. The RecyclerView is looked up again on every pass.
        for (int i = 0; find(wall, title) == null; i++) {
            assertTrue(i < 40);
            find(wall.findViewById(R.id.layoutContent), v -> v instanceof RecyclerView).scrollBy(100, 100);
            waitFor(() -> true);
        }
        find(wall, title).performClick();
        // The detail fragment is identified by the tag "PosterDetailFragment".
        waitFor(() -> wall.getSupportFragmentManager().findFragmentByTag("PosterDetailFragment") != null);
        return (PosterDetailFragment) wall.getSupportFragmentManager().findFragmentByTag("PosterDetailFragment");
    }

    @Test
    public void detail() throws Exception {
        PostersActivity wall = PosterWallTest.wall();
        // Takes the record count before the tap. The tap's record is then expected at exactly that
        // index.
        int clicks = StandInServer.stored("clicks").size();
        PosterDetailFragment detail = open(wall, "Jazz night at the river");
        // Waits for both the stored click and the loaded page: four items, with the fourth a
        // SpannableStringBuilder.
        waitFor(() -> StandInServer.stored("clicks").size() > clicks && detail.getItems().size() == 4 && detail.getItems().get(3) instanceof SpannableStringBuilder);
        JSONObject click = StandInServer.stored("clicks").get(clicks);
        assertEquals("101", click.getString("poster_id"));
        // Location "1" is the Prague city that PosterWallTest.wall() sets.
        assertEquals("1", click.getString("location"));
        ViewAnimator header = (ViewAnimator) wall.findViewById(R.id.animatorHeader);
        assertEquals(2, header.getDisplayedChild());
        Spanned page = (Spanned) detail.getItems().get(3);
        // The page text is compared after trimming, and exactly one URLSpan must be present.
        assertEquals("Three bands on a boat. Programme", page.toString().trim());
        assertEquals(1, page.getSpans(0, page.length(), URLSpan.class).length);
        screen(wall, "detail");
        wall.findViewById(R.id.btBack).performClick();
        waitFor(() -> wall.getSupportFragmentManager().findFragmentByTag("PosterDetailFragment") == null);
        assertEquals(0, header.getDisplayedChild());
    }
}
