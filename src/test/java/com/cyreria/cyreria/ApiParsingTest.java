/*
 * Runs the app's JSON parsers on bodies fetched from the local API server or written inline, and
 * checks the parsed fields, how blanks and nulls come out, and which parsers return one cached
 * object per id. Two shared helpers feed the tests: get reads a whole response into a JSONObject
 * or JSONArray, and millis turns the server's date strings into the epoch milliseconds the parsers
 * are expected to produce. errorBodies needs no server: it pushes made-up 400 responses straight
 * into a request from AuthManager and reads the errors it keeps.
 */
package com.cyreria.cyreria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.Observable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.model.AboutPoster;
import com.cyreria.cyreria.model.City;
import com.cyreria.cyreria.model.Geo;
import com.cyreria.cyreria.model.Keyword;
import com.cyreria.cyreria.model.Poster.PosterState;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.model.StandardPoster.EventType;
import com.cyreria.cyreria.repository.BaseRepository;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** The app's parsers on the stand-in server's answers (and answers shaped like them). */
public class ApiParsingTest extends AppTest {

    /**
     * Needs the cyreria.server property, which AppTest.startServer sets first. The "\\A" delimiter
     * matches only at the start of input, so next() returns the whole body as one token. nextValue
     * then gives a JSONObject or a JSONArray depending on the body's first character, so callers
     * cast to the type they expect.
     */
    private static Object get(String path) throws Exception {
        try (Scanner in = new Scanner(new URL(System.getProperty("cyreria.server") + "/api" + path).openStream(), "UTF-8")) {
            return new JSONTokener(in.useDelimiter("\\A").next()).nextValue();
        }
    }

    /**
     * "2024-05-20 10:00:00" becomes "2024-05-20T10:00:00" so ISO parsing accepts it. It is read in
     * the JVM's default zone, which is the zone the assertions expect the parsers to use.
     */
    private static long millis(String date) {
        return LocalDateTime.parse(date.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void standardPosters() throws Exception {
        JSONObject wall = (JSONObject) get("/posters?location=1");
        Map<String, JSONObject> json = new HashMap<>();
        // Posters from all four lists go into one map keyed by id, so each case below can be
        // picked by id. If an id appears in two lists, the entry from the later list wins.
        for (String list : new String[] {"posters", "tv_radio", "exhibition", "promoted"})
            for (int i = 0; i < wall.getJSONArray(list).length(); i++)
                json.put(wall.getJSONArray(list).getJSONObject(i).getString("id"), wall.getJSONArray(list).getJSONObject(i));

        StandardPoster club = StandardPoster.fromJson(json.get("101"), false);
        assertEquals(EventType.EVENT, club.getEventType());
        assertEquals("River Club", club.getVenue());
        assertEquals(millis(json.get("101").getString("starts_at")), club.getStartsAt());
        assertEquals(millis(json.get("101").getString("ends_at")), club.getEndsAt());
        assertEquals(50.0812, club.getLatitude(), 1e-9);
        assertEquals("https://example.org/river-club", club.getWebUrl());
        assertNull(club.getVideo());
        assertFalse(club.isPromoted());
        assertEquals("abcdefghijk", StandardPoster.fromJson(json.get("102"), false).getVideo());
        StandardPoster concert = StandardPoster.fromJson(json.get("103"), false);
        // Poster 103 gives NaN for both coordinates, so any code that uses them has to test with
        // Double.isNaN; comparing with 0, or with itself, would not catch it.
        assertTrue(Double.isNaN(concert.getLatitude()) && Double.isNaN(concert.getLongitude()));
        assertEquals(PosterState.SOLD_OUT, concert.getPosterState());
        assertNull(concert.getTicketsUrl());
        assertEquals(EventType.EXHIBITION, StandardPoster.fromJson(json.get("104"), false).getEventType());
        StandardPoster programme = StandardPoster.fromJson(json.get("105"), false);
        assertEquals(EventType.PROGRAMME, programme.getEventType());
        assertEquals("Channel One", programme.getVenue());
        // Parsed with true, poster 106 is promoted and takes its promote time from promoted_date.
        // Parsing the same JSON with false gives a different object, so the promoted and plain
        // copies of one id are not shared.
        StandardPoster promoted = StandardPoster.fromJson(json.get("106"), true);
        assertTrue(promoted.isPromoted());
        assertEquals(millis(json.get("106").getString("promoted_date")), promoted.getPromoteAt());
        assertNotSame(promoted, StandardPoster.fromJson(json.get("106"), false));
        StandardPoster facebook = StandardPoster.fromJson(json.get("107"), false);
        assertEquals("https://facebook.com/1234567890", facebook.getWebUrl());
        assertEquals(PosterState.CHANGE, facebook.getPosterState());
        // Parsing 101 again without the promoted flag returns the object from the first parse, not
        // a new one.
        assertSame(club, StandardPoster.fromJson(json.get("101"), false));
        // The same poster with a new title: views bound to its title are told.
        int[] told = {0};
        // The counter is a one-element array because the anonymous callback may only capture
        // effectively final locals. It counts only BR.title changes, so other property changes
        // cannot disturb the expected count of one.
        club.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int id) {
                if (id == BR.title) told[0]++;
            }
        });
        // put changes the stored JSONObject and returns it, so this re-parses 101 with a new
        // title. The cached object is updated in place and fires exactly one title change.
        StandardPoster.fromJson(json.get("101").put("title", "River Club late"), false);
        assertEquals("River Club late", club.getTitle());
        assertEquals(1, told[0]);
    }

    @Test
    public void placesKeywordsAndAbout() throws Exception {
        JSONObject brnoJson = ((JSONArray) get("/geo?search=brno")).getJSONObject(0);
        Geo brno = Geo.fromJson(brnoJson);
        assertEquals(brnoJson.getString("id"), brno.getId());
        assertEquals("Brno, Czech Republic", brno.getFullName());
        assertEquals("Brno", brno.getShortName());
        assertSame(brno, Geo.fromJson(brnoJson));

        City vienna = City.fromJson(new JSONObject("{\"id\":\"7\",\"location_id\":\"3\",\"name\":\"Vienna, Austria\",\"updated_at\":\"2024-05-20 10:00:00\",\"favorite\":false}"));
        City bratislava = City.fromJson(new JSONObject("{\"id\":null,\"location_id\":\"4\",\"name\":\"Bratislava, Slovakia\",\"updated_at\":\"2024-05-21 10:00:00\",\"favorite\":false}"));
        // City swaps the two ids: getId returns location_id ("3") and getLocationId returns id
        // ("7"). A null id gives a null location id.
        assertEquals("3", vienna.getId());
        assertEquals("7", vienna.getLocationId());
        assertNull(bratislava.getLocationId());
        // Bratislava, whose updated_at is a day later, sorts before Vienna.
        assertTrue(City.getComparator().compare(bratislava, vienna) < 0);
        City starred = City.fromJson(new JSONObject("{\"id\":null,\"location_id\":\"3\",\"name\":\"Vienna, Austria\",\"updated_at\":\"\",\"favorite\":true}"));
        // A later parse with the same location_id returns the Vienna object. It takes the new
        // favorite flag but keeps location id "7" even though the new id is null, and as a
        // favorite it sorts before Bratislava despite its empty updated_at.
        assertSame(vienna, starred);
        assertTrue(starred.isFavorite());
        assertEquals("7", starred.getLocationId());
        assertTrue(City.getComparator().compare(starred, bratislava) < 0);

        String jazz = "{\"id\":\"5\",\"keyword\":\"jazz\",\"updated_at\":\"2024-05-20 10:00:00\",\"favorite\":true}";
        Keyword keyword = Keyword.fromJson(new JSONObject(jazz));
        assertEquals(millis("2024-05-20 10:00:00"), keyword.getUpdatedAt());
        assertTrue(keyword.isFavorite());
        // Re-parsing jazz with favorite false updates the cached keyword instead of returning a
        // new one.
        assertSame(keyword, Keyword.fromJson(new JSONObject(jazz.replace("true", "false"))));
        assertFalse(keyword.isFavorite());
        String rock = "{\"id\":null,\"keyword\":\"rock\",\"updated_at\":\"\",\"favorite\":false}";
        Keyword local = Keyword.fromJson(new JSONObject(rock));
        // A null id gives the keyword id "0" and an empty date gives 0. Each such parse is a new
        // object, so keywords like this are not merged by their "0" id.
        assertEquals("0", local.getId());
        assertEquals(0, local.getUpdatedAt());
        assertNotSame(local, Keyword.fromJson(new JSONObject(rock)));

        JSONArray about = (JSONArray) get("/about");
        for (int i = 0; i < about.length(); i++) {
            JSONObject item = about.getJSONObject(i);
            AboutPoster poster = AboutPoster.fromJson(item);
            assertEquals(item.getString("title"), poster.getTitle());
            // An empty video_url is expected to become null; any other value is kept as it is.
            assertEquals(item.getString("video_url").isEmpty() ? null : item.getString("video_url"), poster.getVideoUrl());
        }
    }

    @Test
    public void errorBodies() {
        AuthManager auth = AuthManager.getInstance();
        String[] bodies = {"{\"errors\":[\"facebook_token is required\",\"Try again\"]}", "{\"errors\":\"Token expired\"}"};
        String[][] errors = {{"facebook_token is required", "Try again"}, {"Token expired"}};
        for (int i = 0; i < bodies.length; i++) {
            // The request is never sent: deliverError hands it a 400 response directly. Each loop
            // builds a new request but reads errors from the single AuthManager instance, which
            // holds the list from the last failure. An errors array keeps its order; a single
            // string becomes a one-element array.
            Request request = auth.getRequest(BaseRepository.ResponseType.OBJECT, Request.Method.POST, "http://127.0.0.1/api/authenticate", null, "/authenticate");
            request.deliverError(new VolleyError(new NetworkResponse(400, bodies[i].getBytes(StandardCharsets.UTF_8), false, 0, Collections.emptyList())));
            assertArrayEquals(errors[i], auth.getErrors());
        }
    }
}
