/*
 * Exercises city search on the poster wall through SearchBase's helpers: typing a place, choosing
 * a result, starring and deleting saved cities, then returning to a wall whose location and poster
 * ids wallIn checks. The first test works signed out and then signs in as another user. The second
 * signs in from the search screen's warning and follows one city through choose, star and delete.
 * The third deletes a city and chooses it again at once, then answers the dialog shown for a city
 * without posters. Throughout, Brno's wall holds posters 201 to 204, Vienna's 301 and 302, and
 * Łódź's none.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.cyreria.cyreria.activity.SearchCityActivity;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.model.CitiesWrapper;
import com.cyreria.cyreria.repository.PostersRepository;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.TreeSet;

public class CitySearchTest extends SearchBase {

    /**
     * Names as the rows show them; a starred city's row is expected with a leading "*".
     */
    static final String BRNO = "Brno, Czech Republic", VIENNA = "Vienna, Austria", LODZ = "Łódź, Poland";

    /**
     * Compares the chosen city's id with location, and the wall's poster ids with the given ones
     * as sets, so order is ignored. Passing no ids means the wall is expected to be empty.
     */
    static void wallIn(String location, String... posters) {
        assertEquals(location, PostersRepository.getInstance().getSearchCity().getId());
        assertEquals(new TreeSet<>(Arrays.asList(posters)), wallIds());
    }

    @Test
    public void chooseCitySignedOut() throws Exception {
        open(R.id.btSelectCity);
        assertEquals(1, warnings());
        type("Br");
        waitFor(() -> !CitiesWrapper.getInstance().isLoading());
        shows();
        type("Brno");
        shows(BRNO);
        tap(BRNO, 1);
        back();
        wallIn("2", "201", "202", "203", "204");
        screen(wall.get(), "city-wall-brno");

        open(R.id.btSelectCity);
        type("Vienna");
        shows(VIENNA, BRNO);
        screen(search.get(), "city-search");
        // Switching to another app and back keeps the typed place and its results.
        search.pause().stop().restart().resume();
        shows(VIENNA, BRNO);
        tap(VIENNA, 1);
        back();
        wallIn("3", "301", "302");

        open(R.id.btSelectCity);
        assertEquals(2, warnings());
        shows(VIENNA, BRNO);
        tap(BRNO, 1);
        back();
        wallIn("2", "201", "202", "203", "204");

        open(R.id.btSelectCity);
        shows(BRNO, VIENNA);
        tap(VIENNA, "star");
        // Starring Vienna adds the "*" to its row; the 0 tap on Brno then removes Brno, leaving
        // only Vienna listed.
        shows("*" + VIENNA, BRNO);
        tap(BRNO, 0);
        shows("*" + VIENNA);
        close();
        open(R.id.btSelectCity);
        shows("*" + VIENNA);
        assertEquals(2, warnings());
        type("Łódź");
        shows(LODZ, "*" + VIENNA);
        tap(LODZ, 1);
        back();
        wallIn("5");

        // Signed in as a new user, the rows act on the server's cities, not on the saved ones of the same places.
        System.setProperty("facebook.user.id", "2000000000000002");
        try {
            wall.get().findViewById(R.id.layoutMenu).findViewById(R.id.btFacebook).performClick();
            waitFor(() -> AuthManager.getInstance().isLoggedIn());
            for (String city : new String[] {LODZ, VIENNA}) {
                open(R.id.btSelectCity);
                type(city.substring(0, 4));
                waitFor(() -> rows().contains(city));
                tap(city, 1);
                back();
            }
            open(R.id.btSelectCity);
            shows(VIENNA, LODZ);
            tap(LODZ, 0);
            shows(VIENNA);
            close();
            // Reads the server's saved list with the session token. After Łódź is removed only
            // Vienna remains, and it is not a favorite, which shows the rows acted on the server's
            // Vienna rather than the one starred while signed out.
            JSONArray saved = new JSONArray(new String(new URL(System.getProperty("cyreria.server")
                    + "/api/me/locations?token=" + AuthManager.getToken()).openStream().readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(1, saved.length());
            assertEquals(VIENNA, saved.getJSONObject(0).getString("name"));
            assertFalse(saved.getJSONObject(0).getBoolean("favorite"));
        } finally {
            System.clearProperty("facebook.user.id");
        }
    }

    @Test
    public void savedOnServerWhenSignedIn() throws Exception {
        String prague = "Prague, Czech Republic";
        TreeSet<String> posters = wallIds();
        open(R.id.btSelectCity);
        signInFromWarning();
        type("Prag");
        waitFor(() -> rows().contains(prague));
        tap(prague, 1);
        back();
        // Prague is location "1", and the wall keeps the same poster ids it had before the choice.
        wallIn("1", posters.toArray(new String[0]));

        open(R.id.btSelectCity);
        waitFor(() -> rows().contains(prague));
        tap(prague, "star");
        close();
        open(R.id.btSelectCity);
        waitFor(() -> rows().contains("*" + prague));
        tap(prague, 0);
        close();
        open(R.id.btSelectCity);
        waitFor(() -> !CitiesWrapper.getInstance().isLoading());
        // After starring and then removing Prague, it must be absent in both plain and starred
        // form once loading ends.
        assertFalse(rows().toString(), rows().contains(prague) || rows().contains("*" + prague));
        assertEquals(1, warnings());
        close();
    }

    @Test
    public void deletedCityChosenAgainAndEmptyWallGoesBack() throws Exception {
        open(R.id.btSelectCity);
        type("Brno");
        waitFor(() -> rows().contains(BRNO));
        tap(BRNO, 1);
        back();
        open(R.id.btSelectCity);
        waitFor(() -> rows().contains(BRNO));
        // Deleted, then chosen again at once, before the saved list is read again.
        press(BRNO, 0);
        waitFor(() -> !rows().contains(BRNO));
        type("Brno");
        waitFor(() -> rows().contains(BRNO));
        press(BRNO, 1);
        back();
        wallIn("2", "201", "202", "203", "204");
        open(R.id.btSelectCity);
        waitFor(() -> !CitiesWrapper.getInstance().isLoading());
        assertTrue(rows().toString(), rows().contains(BRNO));

        // Łódź has no posters. Before the dialog that says so is answered, a keyword search is opened and cancelled.
        type("Łódź");
        waitFor(() -> rows().contains(LODZ));
        tap(LODZ, 1);
        back();
        wallIn("5");
        open(R.id.btSearchEvent);
        close();
        // The last AlertDialog Robolectric recorded as shown is taken to be the one saying the
        // wall is empty; confirming it brings Brno back.
        android.app.AlertDialog empty = null;
        for (Object d : ShadowDialog.getShownDialogs()) if (d instanceof android.app.AlertDialog) empty = (android.app.AlertDialog) d;
        empty.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The city chosen before is back, and the city search opens again.
        waitFor(() -> !PostersRepository.getInstance().isListLoading());
        wallIn("2", "201", "202", "203", "204");
        // Confirming also makes the wall start SearchCityActivity for a result.
        assertEquals(SearchCityActivity.class.getName(), shadowOf(wall.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
