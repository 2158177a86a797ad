package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.SplashActivity;
import com.cyreria.cyreria.databinding.LayoutListDateDividerBinding;
import com.cyreria.cyreria.databinding.LayoutPosterItemBinding;
import com.cyreria.cyreria.databinding.LayoutWelcomePosterBinding;
import com.cyreria.cyreria.model.Geo;
import com.cyreria.cyreria.repository.PostersRepository;
import com.cyreria.cyreria.viewModel.DateDividerViewModel;
import com.cyreria.cyreria.viewModel.StandardPosterViewModel;

import org.joda.time.LocalDate;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Job 4: skip on the splash opens the poster wall of the user's place, or of the default city (Prague), refreshed every 5 minutes. */
// The first start of the app (a new repository) comes first: a later wall keeps the city it showed.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PosterWallTest extends AppTest {

    /** Splash, skip, the location permission asked and denied, the wall of Prague loaded and drawn. */
    static PostersActivity wall() {
        PostersRepository repository = PostersRepository.getInstance();
        // The repository lives as long as the JVM: put back the city and keyword other tests chose.
        if (repository.getSearchKeyword() != null && !repository.getSearchKeyword().isEmpty()) repository.setSearchKeyword("");
        if (repository.getSearchCity() != null) repository.setSearchCity(new Geo("1", "Prague, Czech Republic"), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btSkip).performClick();
        PostersActivity activity = Robolectric.buildActivity(PostersActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The location request is read from the shadow activity. Before it is answered, no
        // PostersListFragment exists yet.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PostersListFragment"));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Returns only after loading has finished and the Prague poster "Jazz night at the river"
        // is drawn.
        waitFor(() -> !repository.isListsLoading() && cells(activity).contains("Jazz night at the river"));
        return activity;
    }

    /** What the wall's cells show: "|day|" a date divider, "P" the promoted divider, "W" the welcome poster, "A title" an about poster, else the poster's title. */
    static List<String> cells(PostersActivity activity) {
        List<String> cells = new ArrayList<>();
        // Only children currently laid out are listed, so the result is the visible window and
        // changes after scrolling. A missing RecyclerView gives an empty list.
        RecyclerView list = find(activity.findViewById(R.id.layoutContent), RecyclerView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            ViewDataBinding b = DataBindingUtil.getBinding(cell);
            // A poster binding whose poster is not a StandardPosterViewModel counts as an about
            // poster and gets the "A " prefix. Any binding other than the three handled types is
            // written as "P".
            cells.add(b instanceof LayoutPosterItemBinding ? (((LayoutPosterItemBinding) b).getPoster() instanceof StandardPosterViewModel ? "" : "A ") + ((LayoutPosterItemBinding) b).getPoster().getTitle()
                    : b instanceof LayoutListDateDividerBinding ? "|" + ((DateDividerViewModel) ((LayoutListDateDividerBinding) b).getDivider()).getDay() + "|"
                    : b instanceof LayoutWelcomePosterBinding ? "W" : "P");
        }
        return cells;
    }

    /** Waits until Picasso has put an image into every shown image view under root (it delivers in batches, on the looper clock). */
    static void images(View root) {
        waitFor(() -> {
            // Each poll advances the looper clock by 250 ms, so deliveries scheduled for later get
            // their turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return !missing(root);
        });
    }

    static boolean missing(View v) {
        // Invisible views and their subtrees never count as missing. A visible ImageView with no
        // drawable does.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() == null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (missing(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    static List<String> standard(List<String> cells) {
        // Drops the about posters, since they are drawn at random. The list passed in is modified
        // and returned.
        cells.removeIf(c -> c.startsWith("A "));
        return cells;
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Tests the root before its children and returns the first match in depth-first order, or
        // null.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Collects each TextView's trimmed text, parents before their children.
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString().trim());
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return texts;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartGrantedShowsTheWallOfTheUsersPlace() {
        Application app = RuntimeEnvironment.getApplication();
        Location nearBrno = new Location(LocationManager.NETWORK_PROVIDER);
        nearBrno.setLatitude(49.21);
        nearBrno.setLongitude(16.59);
        // Latitude 49.21, longitude 16.59 is set as the last known network location. The city
        // expected from it has id "2".
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, nearBrno);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btSkip).performClick();
        PostersActivity activity = Robolectric.buildActivity(PostersActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the approximate location is granted: the fixes come from the network, not from GPS.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The answer array is built from checkSelfPermission after only coarse location was
        // granted, so any fine-location entry stays denied.
        int[] granted = new int[request.requestedPermissions.length];
        for (int i = 0; i < granted.length; i++)
            granted[i] = app.checkSelfPermission(request.requestedPermissions[i]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With coarse location only, there is no GPS listener and exactly one network listener.
        assertTrue(shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        waitFor(() -> !PostersRepository.getInstance().isListsLoading() && PostersRepository.getInstance().getSearchCity() != null);
        assertEquals("2", PostersRepository.getInstance().getSearchCity().getId());
        waitFor(() -> cells(activity).contains("Jazz in the park"));
        assertEquals("Brno posters", text(activity, R.id.btSelectCity));
    }

    @Test
    public void skipShowsTheWallOfPragueByDayAndRefreshesIt() throws Exception {
        PostersActivity activity = wall();
        LocalDate today = LocalDate.now();
        assertEquals(String.valueOf(today.getDayOfMonth()), text(activity, R.id.tvDay));
        assertEquals("Prague posters", text(activity, R.id.btSelectCity));
        List<String> cells = cells(activity);
        // Today: divider, welcome poster, today's posters; then the promoted column: 106 and the promoted about posters 8 and 13.
        assertEquals(Arrays.asList("|" + today.getDayOfMonth() + "|", "W"), cells.subList(0, 2));
        // "P" marks the promoted divider, and the jazz poster must sit between the welcome poster
        // and it.
        int promoted = cells.indexOf("P");
        assertTrue(cells.toString(), 1 < cells.indexOf("Jazz night at the river") && cells.indexOf("Jazz night at the river") < promoted);
        assertEquals("Film festival opening", cells.get(promoted + 1));
        // A HashSet is used because the order of the two about posters is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("A Promote your event", "A Your poster here")), new HashSet<>(cells.subList(promoted + 2, promoted + 4)));
        // Swiped on: tomorrow's divider and posters.
        find(activity.findViewById(R.id.layoutContent), RecyclerView.class).scrollBy(200, 0);
        String tomorrow = "|" + today.plusDays(1).getDayOfMonth() + "|";
        waitFor(() -> cells(activity).indexOf(tomorrow) >= 0 && cells(activity).indexOf("Rock band live") > cells(activity).indexOf(tomorrow));
        List<String> later = cells(activity);

        // The refresh thread sleeps 5 minutes (real time, not the looper clock), then posts to its handler: a new GET /posters.
        Thread refresher = null;
        // Finds the refresh thread by a stack trace that mentions both Thread.sleep and
        // PostersRepository. Its message is then sent straight to the handler instead of waiting
        // the 5 minutes.
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet())
            if (Arrays.toString(e.getValue()).contains("Thread.sleep") && Arrays.toString(e.getValue()).contains("PostersRepository")) refresher = e.getKey();
        assertNotNull(refresher);
        // A one-element array lets the anonymous callback add to the count.
        int[] inserted = {0};
        PostersRepository.getInstance().getItems().addOnListChangedCallback(new ObservableList.OnListChangedCallback() {
            public void onChanged(ObservableList l) { }
            public void onItemRangeChanged(ObservableList l, int a, int b) { }
            public void onItemRangeInserted(ObservableList l, int a, int b) { inserted[0] += b; }
            public void onItemRangeMoved(ObservableList l, int a, int b, int c) { }
            public void onItemRangeRemoved(ObservableList l, int a, int b) { }
        });
        // refreshHandler is a private static field, so it is read by reflection with get(null).
        Field handler = PostersRepository.class.getDeclaredField("refreshHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(null)).sendEmptyMessage(0);
        waitFor(() -> inserted[0] > 0 && !PostersRepository.getInstance().isListLoading());
        // The refresh must insert 6 items into the repository's list.
        assertEquals(6, inserted[0]);
        // About posters are drawn at random to fill the columns; the rest stays.
        waitFor(() -> standard(cells(activity)).equals(standard(later)));
        images(activity.findViewById(R.id.layoutContent));
        screen(activity, "poster-wall");

        // Started again: the permission is not asked, and the new wall starts on today.
        PostersActivity again = Robolectric.buildActivity(PostersActivity.class).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
        waitFor(() -> standard(cells(again)).equals(standard(cells)));
        assertEquals(String.valueOf(today.getDayOfMonth()), text(again, R.id.tvDay));
    }
}
