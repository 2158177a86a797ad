/*
 * Keeps the user's saved locations from /me/locations as a singleton list, mirrored in a local
 * DbCity store. Each change (add, update, favorite toggle, delete) goes to the server only when
 * the user is logged in, but is always applied to the local store, so logged-out users keep their
 * list on the device. After loads and some favorite changes, sortItems orders the list and records
 * boundaryItemId. When logged out, that ordering waits for DbCity.synchronize and then notifies
 * the bindings itself.
 */
package com.cyreria.cyreria.repository;

import android.databinding.ObservableList;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Request;
import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.model.CitiesWrapper;
import com.cyreria.cyreria.model.City;
import com.cyreria.cyreria.model.DbCity;
import com.cyreria.cyreria.model.Geo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CitiesRepository extends ListRepository<City> {
    private static final String URL = "/me/locations";
    private static CitiesRepository instance;
    /**
     * Id of the last favorite that is directly followed by a non-favorite. It is null when the
     * list is empty, does not start with a favorite, or holds only favorites.
     */
    private String boundaryItemId;

    private CitiesRepository() {
        super(null, URL, ResponseType.ARRAY);
        instance = this;

        // Construction itself calls getLocation and loadItems, so the first getInstance call has
        // side effects.
        getLocation();
        loadItems();
    }

    public static CitiesRepository getInstance() {
        return instance == null ? new CitiesRepository() : instance;
    }

    /**
     * Stamps the city as updated before saving; update selects a PUT of the favorite flag instead
     * of a POST of a new entry.
     */
    public boolean saveCity(City city, boolean favorite, boolean update) {
        city.setUpdated();

        return addCity(city.getLocationId(), city.getName(), favorite, update);
    }

    /**
     * Returns false only when building the JSON body fails, and then nothing is sent or stored.
     * Example: id 42 with update true sends PUT /me/locations/42 with {"favorite":true}; with
     * update false it sends POST /me/locations, also carrying location_id 42.
     */
    private boolean addCity(String id, String name, boolean isFavorite, boolean update) {
        JSONObject jsonRequest = new JSONObject();
        try {
            if (!update) jsonRequest.put("location_id", id);
            jsonRequest.put("favorite", isFavorite);
        } catch (JSONException e) {
            AppController.handleRequestError(e);
            return false;
        }
        if (AuthManager.getInstance().isLoggedIn()) {
            makeRequest(
                    update ? Request.Method.PUT : Request.Method.POST,
                    URL + (update ? "/" + id : ""),
                    jsonRequest,
                    ResponseType.OBJECT
            );
        }

        // Stored locally even when logged out or when the request is held offline.
        DbCity.addCity(name, id);

        return true;
    }

    /**
     * Sends the inverted flag, then flips it locally without waiting for the server. A JSON error
     * is reported, but the toggle still goes ahead, and the method always returns true.
     */
    public boolean toggleFavorite(City city) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("favorite", !city.isFavorite());
        } catch (JSONException e) {
            AppController.handleRequestError(e);
        }
        if (AuthManager.getInstance().isLoggedIn()) {
            makeRequest(Request.Method.PUT, URL + "/" + city.getLocationId(), jsonRequest, ResponseType.OBJECT);
        }

        city.setFavorite(!city.isFavorite());
        DbCity.setFavorite(city, city.isFavorite());
        ObservableList<City> items = getItems();
        // Moves the city without a full sort: a new favorite goes to the top, and an unfavorited
        // city goes right after the leading favorites. Example: unfavoriting B in [A*, B*, C]
        // leaves [A*, C] after the removal; the loop stops at index 1, giving [A*, B, C].
        items.remove(city);
        if (!city.isFavorite()) {
            int i = 0;
            while (i < items.size() && items.get(i).isFavorite()) {
                i++;
            }
            items.add(i, city);
        } else {
            items.add(0, city);
        }

        // A full sort runs only when no boundary is known or the toggled city was the boundary,
        // since only then must the boundary id be recomputed.
        if (getBoundaryItemId() == null || city.getId().equals(getBoundaryItemId())) {
            sortItems(items);
        }
        CitiesWrapper.getInstance().notifyCallbacks();

        return true;
    }

    @Override
    protected void handleErrorResponse(String[] errors, int errorCode, String url, int method) {
        String errorsString = "";
        for (String error: errors) {
            errorsString += error + " ";
        }
        Log.e("ERRORS " + url, errorsString);
    }

    public String getBoundaryItemId() {
        return boundaryItemId;
    }

    @Override
    protected City parseItem(JSONObject data) throws JSONException {
        return City.fromJson(data);
    }

    @Override
    protected void onArrayParsed(Object response, String url, ResponseType responseType) {}

    @Override
    protected boolean sortItems(final ObservableList<City> items) {
        // Logged out, the list is first merged with DbCity and then sorted in the callback, which
        // also notifies the items and listLoading properties; the method returns false. Logged in,
        // it sorts at once and returns true.
        if (!AuthManager.getInstance().isLoggedIn()) {
            DbCity.synchronize(items, new Runnable() {
                @Override
                public void run() {
                    Collections.sort(items, City.getComparator());

                    boundaryItemId = null;
                    // Example: a sorted list [A*, B*, C, D] yields boundary B, while [A*, B*] or
                    // [C, D] leave it null.
                    if (items.size() > 0 && items.get(0).isFavorite()) {
                        for (int i = 1; i < items.size(); i++) {
                            if (!items.get(i).isFavorite()) {
                                boundaryItemId = items.get(i - 1).getId();
                                break;
                            }
                        }
                    }

                    notifyPropertyChanged(BR.items);
                    notifyPropertyChanged(BR.listLoading);
                }
            });
        } else {
            Collections.sort(items, City.getComparator());
            boundaryItemId = null;
            if (items.size() > 0 && items.get(0).isFavorite()) {
                for (int i = 1; i < items.size(); i++) {
                    if (!items.get(i).isFavorite()) {
                        boundaryItemId = items.get(i - 1).getId();
                        break;
                    }
                }
            }
            return true;
        }

        return false;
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

    @Override
    protected Map<String, String> getParams() {
        // On the base URL, the parent's params are used. On any other URL, the current location,
        // when known, is sent as latitude and longitude.
        Map<String, String> params = getUrl().equals(URL) ? super.getParams() : new HashMap<String, String>(location != null ? 2 : 0);
        if (getUrl().equals(URL)) {

        } else if (location != null) {
            params.put("latitude", String.valueOf(location.getLatitude()));
            params.put("longitude", String.valueOf(location.getLongitude()));
        }

        return params;
    }

    public void reload() {
        loadItems(true);
    }

    /**
     * Adds a search result as a new, non-favorite location.
     */
    public void addGeo(Geo geo) {
        addCity(geo.getId(), geo.getFullName(), false, false);
    }

    /**
     * The city is removed locally whether or not the DELETE is sent, so logged-out users change
     * only the device copy.
     */
    public void delete(City city) {
        if (AuthManager.getInstance().isLoggedIn()) {
            makeRequest(Request.Method.DELETE, URL + "/" + city.getLocationId(), null, ResponseType.OBJECT);
        }
        getItems().remove(city);
        notifyPropertyChanged(BR.items);
        DbCity.removeCity(city);
    }
}
