/*
 * Builds one City and one Keyword from each row of SAVED through a single shared JSON object,
 * sorts each list with its own class's comparator, and checks that both lists come out in the same
 * order as ORDER.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertEquals;

import com.cyreria.cyreria.model.City;
import com.cyreria.cyreria.model.Keyword;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Saved cities and keywords sort favourites first, then by last use (newest first), then by name. */
public class FavouritesOrderTest extends AppTest {

    static final String[][] SAVED = {
            // name, favourite, last used
            {"Vienna", "false", "2024-04-01 10:00:00"},
            {"Brno", "true", "2024-01-01 10:00:00"},
            {"Prague", "false", "2024-02-01 10:00:00"},
            {"Linz", "false", ""},
            {"Graz", "true", "2024-03-01 10:00:00"},
            {"Bratislava", "false", "2024-02-01 10:00:00"}};
    /**
     * Graz and Brno are the favourites, and Graz (March) was used later than Brno (January).
     * Vienna (April) is the newest of the rest. Bratislava and Prague share February, so their
     * names decide. Linz has an empty last-used value and ends the list.
     */
    static final List<String> ORDER = Arrays.asList("Graz", "Brno", "Vienna", "Bratislava", "Prague", "Linz");

    @Test
    public void favouritesFirstThenLastUsedThenName() throws Exception {
        List<City> cities = new ArrayList<>();
        List<Keyword> keywords = new ArrayList<>();
        for (int i = 0; i < SAVED.length; i++) {
            // One object carries both "name" and "keyword", so the same JSON feeds both fromJson
            // calls. The ids are the row index with a fixed prefix, which keeps them distinct per
            // row.
            JSONObject json = new JSONObject().put("id", "90" + i).put("location_id", "80" + i).put("name", SAVED[i][0])
                    .put("keyword", SAVED[i][0]).put("favorite", Boolean.parseBoolean(SAVED[i][1])).put("updated_at", SAVED[i][2]);
            cities.add(City.fromJson(json));
            keywords.add(Keyword.fromJson(json));
        }
        Collections.sort(cities, City.getComparator());
        Collections.sort(keywords, Keyword.getComparator());
        List<String> cityNames = new ArrayList<>(), keywordNames = new ArrayList<>();
        for (City c : cities) cityNames.add(c.getName());
        for (Keyword k : keywords) keywordNames.add(k.getName());
        assertEquals(ORDER, cityNames);
        assertEquals(ORDER, keywordNames);
    }
}
