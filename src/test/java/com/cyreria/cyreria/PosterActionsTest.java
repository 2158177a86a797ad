/*
 * Opens three posters on the Prague wall and checks the Intent each detail link or header action
 * starts: website, tickets, profile, map, calendar event, designer page, video and live stream.
 * Finally the About menu item brings in the "Search by keyword" about poster, whose video opens in
 * VideoActivity. view() finds a target either by its own text or by the label just before it, and
 * click() returns the next started Intent.
 */
package com.cyreria.cyreria;

import static com.cyreria.cyreria.PosterDetailTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.VideoActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

public class PosterActionsTest extends AppTest {

    /** The view with this text or description, or the one after the label "&gt;text". */
    static View view(View root, String text) {
        boolean next = text.startsWith(">");
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, next ? text.substring(1) : text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first match is taken, and get(0) throws if there is none. With a leading ">", the
        // target is the sibling placed right after the label in the same parent, so links can be
        // found by their label.
        View view = found.get(0);
        ViewGroup parent = (ViewGroup) view.getParent();
        return next ? parent.getChildAt(parent.indexOfChild(view) + 1) : view;
    }

    static Intent click(PostersActivity wall, View root, String text) {
        view(root, text).performClick();
        return shadowOf(wall).getNextStartedActivity();
    }

    @Test
    public void actions() throws Exception {
        PostersActivity wall = PosterWallTest.wall();
        // The header's third child holds the actions. PosterDetailTest expects child 2 to be
        // displayed while a detail is open, so this one view is reused for each poster.
        View header = ((ViewAnimator) wall.findViewById(R.id.animatorHeader)).getChildAt(2);
        View detail = open(wall, "Jazz night at the river").getView();
        assertEquals("https://example.org/river-club", click(wall, detail, ">Visit the event at").getDataString());
        assertEquals("https://example.org/tickets/101", click(wall, detail, "Buy tickets").getDataString());
        assertEquals("https://facebook.com/100000000000001", click(wall, detail, ">Posted by").getDataString());
        // The geo URI carries the coordinates twice: once as the position and once as the query.
        assertEquals("geo:50.0812,14.4132?q=50.0812,14.4132", click(wall, detail, ">Venue").getDataString());
        Intent calendar = click(wall, header, "Add to calendar");
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("Jazz night at the river", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // The expected start is today at 18:00 in the device's zone. The end is 7 * 3600000 =
        // 25,200,000 ms later, that is 7 hours.
        long start = LocalDate.now().atTime(18, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(start + 7 * 3600000, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // Back closes the detail, so the next open() searches the list again.
        wall.onBackPressed();

        detail = open(wall, "Rock band live").getView();
        assertEquals("https://example.org/studio-nine", click(wall, detail, ">Designed by").getDataString());
        assertEquals("https://www.youtube.com/watch?v=abcdefghijk", click(wall, header, "Play video").getDataString());
        wall.onBackPressed();

        detail = open(wall, "Evening news special").getView();
        assertEquals("https://example.org/live/channel-one", click(wall, detail, ">Live stream").getDataString());
        wall.onBackPressed();

        // After the About item, the test waits until the about poster shows up in the list before
        // opening it.
        wall.onMenuItemSelected(wall.findViewById(R.id.btAbout));
        waitFor(() -> PosterDetailTest.find(wall, "Search by keyword") != null);
        open(wall, "Search by keyword");
        Intent video = click(wall, header, "Play video");
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://media.example/video/search.m3u8", video.getStringExtra("video url"));
    }
}
