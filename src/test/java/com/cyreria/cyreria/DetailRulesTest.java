/*
 * Checks detail-screen rules on posters built in code. PageSplitter cuts text into pages that each
 * fit a height and join back into the input. The poster detail's pages keep every character and
 * link of the parsed HTML in order. StandardPosterViewModel shows or hides the ticket, owner,
 * stream, website and closed-on parts according to poster type and fields.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.fragment.PosterDetailFragment;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.util.PageSplitter;
import com.cyreria.cyreria.util.SafeURLSpan;
import com.cyreria.cyreria.viewModel.StandardPosterViewModel;
import com.cyreria.cyreria.viewModel.ViewModel;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class DetailRulesTest extends AppTest {

    /**
     * Builds poster JSON with the usual fields filled in, then applies fields as key, value pairs
     * that override or add entries; an odd count throws ArrayIndexOutOfBoundsException. Each test
     * uses its own id because fromJson returns the cached object for an id it has already parsed.
     */
    static StandardPoster poster(String id, int type, String description, Object... fields) throws Exception {
        JSONObject json = new JSONObject().put("id", id).put("poster_type", type).put("title", "T" + id).put("description", description)
                .put("image_url", "/images/p1.png").put("thumbnail_url", "/images/p1.png").put("starts_at", "2030-01-02 10:00:00")
                .put("ends_at", "2030-01-02 12:00:00").put("venue_name", "V").put("tv_radio_channel", "C").put("venue_city", "Brno")
                .put("venue_country", "CZ").put("owner", "O").put("video_url", "").put("is_facebook", false);
        for (int i = 0; i < fields.length; i += 2) json.put((String) fields[i], fields[i + 1]);
        return StandardPoster.fromJson(json, false);
    }

    /**
     * Returns the URL of the first link span covering the character at at, or "" where there is
     * none, so linked and plain characters can be compared the same way.
     */
    static String url(Spanned text, int at) {
        URLSpan[] spans = text.getSpans(at, at + 1, URLSpan.class);
        return spans.length == 0 ? "" : spans[0].getURL();
    }

    @Test
    public void pageSplitting() throws Exception {
        TextPaint paint = new TextPaint();
        paint.setTextSize(30);
        StringBuilder text = new StringBuilder();
        // Sixty words, with a line break after words 0, 9, 18 and so on; the assertion below
        // expects this to need more than two pages.
        for (int i = 0; i < 60; i++) text.append("Word").append(i).append(i % 9 == 0 ? "\n" : " ");
        // The StaticLayout check below uses the same 300 width, multiplier 1 and extra 0, with 200
        // as the height limit each page must stay within.
        PageSplitter splitter = new PageSplitter(300, 200, 1, 0);
        splitter.append(text.toString(), paint);
        List<CharSequence> pages = splitter.getPages();
        assertTrue(pages.size() > 2);
        StringBuilder joined = new StringBuilder();
        for (CharSequence page : pages) {
            assertTrue(new StaticLayout(page, paint, 300, android.text.Layout.Alignment.ALIGN_NORMAL, 1, 0, false).getHeight() <= 200);
            joined.append(page);
        }
        assertEquals(text.toString(), joined.toString());
        PageSplitter empty = new PageSplitter(300, 200, 1, 0);
        empty.append("", paint);
        // Empty text still gives exactly one page.
        assertEquals(1, empty.getPages().size());

        PostersActivity wall = PosterWallTest.wall();
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < 40; i++) html.append("<p>Line ").append(i).append(" of the programme, <a href=\"https://example.org/").append(i).append("\">link ").append(i).append("</a>.</p>");
        PostersActivity.showPosterDetail(poster("901", 1, html.toString()));
        waitFor(() -> wall.getSupportFragmentManager().findFragmentByTag("PosterDetailFragment") != null
                && ((PosterDetailFragment) wall.getSupportFragmentManager().findFragmentByTag("PosterDetailFragment")).getItems().size() > 4);
        List<Object> items = ((PosterDetailFragment) wall.getSupportFragmentManager().findFragmentByTag("PosterDetailFragment")).getItems();
        Spanned whole = SafeURLSpan.parseSafeHtml(html.toString());
        int at = 0;
        // The first three detail items are skipped; from the fourth on, each item is a page.
        // Walking them with one running index over the whole parsed HTML shows that no character
        // or link is lost, doubled or moved, and the final length check catches a missing tail.
        for (Object item : items.subList(3, items.size())) {
            Spanned page = (Spanned) item;
            for (int i = 0; i < page.length(); i++, at++) {
                assertEquals(whole.charAt(at), page.charAt(i));
                assertEquals(url(whole, at), url(page, i));
            }
        }
        assertEquals(whole.length(), at);
    }

    @Test
    public void detailVisibility() throws Exception {
        StandardPosterViewModel all = (StandardPosterViewModel) ViewModel.getInstance(poster("911", 1, "", "tickets_url", "https://t",
                "owner_id", "42", "live_stream_url", "https://s", "website_url", "https://w", "closed_on", 3));
        // 0 is View.VISIBLE and 8 is View.GONE. With poster type 1 and every link set, the four
        // link rows show, while closed-on stays hidden even though closed_on is set.
        assertEquals("0 0 0 0 8", all.getBuyTicketsVisibility() + " " + all.getPostedByVisibility() + " " + all.getLiveStreamVisibility()
                + " " + all.getVisitEventVisibility() + " " + all.getClosedOnVisibility());
        StandardPosterViewModel none = (StandardPosterViewModel) ViewModel.getInstance(poster("912", 3, "", "tickets_url", "https://t",
                "owner_id", "", "live_stream_url", "", "website_url", "https://w", "is_facebook", true));
        // Type 3 from Facebook, with a blank owner and stream, hides all four rows, tickets and
        // website included.
        assertEquals("8 8 8 8", none.getBuyTicketsVisibility() + " " + none.getPostedByVisibility() + " " + none.getLiveStreamVisibility()
                + " " + none.getVisitEventVisibility());
        StandardPosterViewModel exhibition = (StandardPosterViewModel) ViewModel.getInstance(poster("913", 2, "", "closed_on", 3));
        assertEquals(View.VISIBLE, exhibition.getClosedOnVisibility());
        // For type 2, closed_on 3 reads as Sunday and Monday; without closed_on the row is gone.
        assertEquals("Closed on SUNDAY, MONDAY", exhibition.getClosedOn());
        assertEquals(View.GONE, ((StandardPosterViewModel) ViewModel.getInstance(poster("914", 2, ""))).getClosedOnVisibility());
    }
}
