/*
 * Serves the posters from the /about endpoint as a lazily created singleton list repository. After
 * a load, sortItems splits the parsed posters into a promoted list, holding those whose id is 8 or
 * 13, and a list of all the others. getRandom then draws distinct posters from one of the two
 * lists. Error responses and location-provider callbacks are left as no-ops.
 */
package com.cyreria.cyreria.repository;

import android.databinding.ObservableList;
import android.os.Bundle;

import com.cyreria.cyreria.model.AboutPoster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutPostersRepository extends ListRepository<AboutPoster> {
    private static final String URL = "/about";
    private static AboutPostersRepository instance;

    private AboutPostersRepository() {
        super(null, URL, ResponseType.ARRAY);
        instance = this;
    }

    /**
     * Creates the instance on the first call; the constructor stores itself in instance, so later
     * calls return that same object.
     */
    public static AboutPostersRepository getInstance() {
        return instance == null ? new AboutPostersRepository() : instance;
    }

    @Override
    protected AboutPoster parseItem(JSONObject data) throws JSONException {
        return AboutPoster.fromJson(data);
    }

    @Override
    protected void onArrayParsed(Object response, String url, ResponseType responseType) {

    }

    @Override
    protected boolean sortItems(ObservableList<AboutPoster> items) {
        // Both lists are rebuilt on every sort, so posters from an earlier load never linger in
        // either one.
        promoted = new ArrayList<>(2);
        notPromoted = new ArrayList<>();
        for (AboutPoster aboutPoster : items) {
            String id = aboutPoster.getId();
            if (id.equals("8") || id.equals("13")) {
                promoted.add(aboutPoster);
            } else {
                notPromoted.add(aboutPoster);
            }
        }
        return true;
    }

    @Override
    protected void handleErrorResponse(String[] errors, int errorCode, String url, int method) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Picks count distinct posters in random order by shuffling the indices 0..size-1 and taking
     * the first count. Example: with five not-promoted posters and count 2, shuffled might be [3,
     * 0, 4, 1, 2], giving posters 3 and 0. Requires sortItems to have filled the lists, and count
     * must be at most the chosen list's size, or get throws IndexOutOfBoundsException.
     */
    public AboutPoster[] getRandom(int count, boolean promoted) {
        List<Integer> shuffled = new ArrayList<>();
        List<AboutPoster> subList = promoted ? this.promoted : notPromoted;
        int size = subList.size();
        for (int i = 0; i < size; i++) {
            shuffled.add(i);
        }
        Collections.shuffle(shuffled);
        AboutPoster[] array = new AboutPoster[count];
        for (int i = 0; i < count; i++) {
            array[i] = subList.get(shuffled.get(i));
        }
        return array;
    }
    private List<AboutPoster> promoted;
    private List<AboutPoster> notPromoted;


}
