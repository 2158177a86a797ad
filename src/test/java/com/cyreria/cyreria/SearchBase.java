package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyreria.cyreria.activity.PostersActivity;
import com.cyreria.cyreria.activity.SearchCityActivity;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.model.City;
import com.cyreria.cyreria.model.DbCity;
import com.cyreria.cyreria.model.DbKeyword;
import com.cyreria.cyreria.model.Geo;
import com.cyreria.cyreria.model.Keyword;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.repository.CitiesRepository;
import com.cyreria.cyreria.repository.KeywordsRepository;
import com.cyreria.cyreria.repository.ListRepository;
import com.cyreria.cyreria.repository.PostersRepository;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** The wall in Prague, signed out, and the city / keyword search screens opened from it as Android would. */
public abstract class SearchBase extends AppTest {

    ActivityController<PostersActivity> wall;
    ActivityController<? extends Activity> search;
    Intent request;
    int dialogsBefore;

    @Before
    public void pragueSignedOut() {
        AuthManager.getInstance().logout();
        dialogsBefore = warningsShown();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        wall = Robolectric.buildActivity(PostersActivity.class).setup();
        PostersRepository.getInstance().setSearchKeyword("");
        PostersRepository.getInstance().setSearchCity(new Geo("1", "Prague, Czech Republic"), true);
        waitFor(() -> PostersRepository.getInstance().getItems() != null && !PostersRepository.getInstance().isListLoading());
        stored();
    }

    @After
    public void signOut() {
        AuthManager.getInstance().logout();
    }

    /** Taps a wall button and starts the screen it asked for, with the wall paused behind it. */
    void open(int button) throws Exception {
        wall.get().findViewById(button).performClick();
        request = shadowOf(wall.get()).getNextStartedActivityForResult().intent;
        wall.pause();
        search = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup();
        ListRepository<?> saved = search.get() instanceof SearchCityActivity ? CitiesRepository.getInstance() : KeywordsRepository.getInstance();
        waitFor(() -> !saved.isListLoading());
        stored();
    }

    /** The search screen finished: its result goes back to the wall, which reloads. */
    void back() {
        Activity a = search.get();
        if (!a.isFinishing()) throw new AssertionError("search screen still open");
        search.pause();
        shadowOf(wall.get()).receiveResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        wall.resume();
        search.stop().destroy();
        waitFor(() -> !PostersRepository.getInstance().isListLoading());
    }

    /** Closes the search screen with its close button. */
    void close() {
        find(search.get().getWindow().getDecorView(), android.widget.ImageButton.class).get(0).performClick();
        back();
    }

    void type(String text) {
        ((EditText) find(search.get().getWindow().getDecorView(), EditText.class).get(0)).setText(text);
        waitFor(() -> true);
    }

    /** Login warnings shown in this test (the wall's own dialogs are not support dialogs). */
    int warnings() {
        return warningsShown() - dialogsBefore;
    }

    static int warningsShown() {
        int n = 0;
        for (Object d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) n++;
        return n;
    }

    void signInFromWarning() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AuthManager.getInstance().isLoggedIn());
    }

    static List<View> find(View v, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
        return out;
    }

    private List<ViewGroup> rowViews() {
        RecyclerView list = (RecyclerView) find(search.get().getWindow().getDecorView(), RecyclerView.class).get(0);
        List<ViewGroup> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add((ViewGroup) list.getChildAt(i));
        return out;
    }

    private static String name(ViewGroup row) {
        return (find(row, android.widget.ImageButton.class).get(0).isSelected() ? "*" : "") + ((TextView) find(row, TextView.class).get(1)).getText();
    }

    /** The names the search list shows, in order; a starred one begins with "*". */
    List<String> rows() {
        List<String> names = new ArrayList<>();
        for (ViewGroup row : rowViews()) names.add(name(row));
        return names;
    }

    /** Waits until the search list shows these names (saved ones come after a local-store pass). */
    void shows(String... names) {
        try {
            waitFor(() -> rows().equals(Arrays.asList(names)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(names), rows());
        }
    }

    /** Row part 0 is the delete button behind the row, 1 the row (select); "star" is its favourite button. */
    void tap(String name, Object part) {
        stored();
        press(name, part);
        stored();
    }

    /** Taps the row part at once, with no wait for the local stores before or after. */
    void press(String name, Object part) {
        for (ViewGroup row : rowViews())
            if (name(row).replace("*", "").equals(name)) {
                (part.equals("star") ? find(row, android.widget.ImageButton.class).get(0) : row.getChildAt((Integer) part)).performClick();
                return;
            }
        throw new AssertionError("no row " + name + " in " + rows());
    }

    /**
     * Waits until the local stores ran every task asked of them so far (each runs its tasks in order on one
     * thread, and a sort of a saved list changes the list there), as a user's next tap would come later.
     */
    static void stored() {
        int[] done = {0};
        DbCity.synchronize(new ArrayList<City>(), () -> done[0]++);
        DbKeyword.synchronize(new ArrayList<Keyword>(), () -> done[0]++);
        waitFor(() -> done[0] == 2);
    }

    static TreeSet<String> wallIds() {
        TreeSet<String> ids = new TreeSet<>();
        for (StandardPoster p : PostersRepository.getInstance().getItems()) ids.add(p.getId());
        return ids;
    }
}
