package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyreria.cyreria.model.CitiesWrapper;
import com.cyreria.cyreria.repository.PostersRepository;

import org.junit.Test;

import java.util.Arrays;
import java.util.TreeSet;

public class CitySearchTest extends SearchBase {

    static final String BRNO = "Brno, Czech Republic", VIENNA = "Vienna, Austria";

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
        shows("*" + VIENNA, BRNO);
        tap(BRNO, 0);
        shows("*" + VIENNA);
        close();
        open(R.id.btSelectCity);
        shows("*" + VIENNA);
        assertEquals(2, warnings());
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
        assertFalse(rows().toString(), rows().contains(prague) || rows().contains("*" + prague));
        assertEquals(1, warnings());
    }
}
