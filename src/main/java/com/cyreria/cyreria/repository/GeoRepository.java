/*
 * Searches locations at /geo by the text the user types, as a singleton list repository.
 * getItems(query) stores the query and reloads only once it reaches three characters. Shorter
 * queries make getItems return null instead of the list, and getParams sends the stored query with
 * each load. Results keep the server's order.
 */
package com.cyreria.cyreria.repository;

import android.databinding.ObservableList;
import android.os.Bundle;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.model.Geo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoRepository extends ListRepository<Geo> {
    private static GeoRepository instance;

    public static GeoRepository getInstance() {
        return instance == null ? new GeoRepository() : instance;
    }

    protected GeoRepository() {
        super(null, "/geo", ResponseType.ARRAY);
        instance = this;
    }

    /**
     * Repeating the same query only returns the list. Example: "Lo" stores the query and notifies,
     * so bindings see null; "Lod" then starts a forced reload and does not notify here.
     */
    public ObservableList<Geo> getItems(String query) {
        if (!query.equals(searchQuery)) {
            boolean needNotify = query.length() < 3;
            searchQuery = query;
            if (query.length() >= 3) {
                loadItems(true);
            }
            if (needNotify) {
                notifyPropertyChanged(BR.items);
            }
        }
        return getItems();
    }

    private String searchQuery;

    @Override
    public ObservableList<Geo> getItems() {
        // Below three characters, or before any query, no list is exposed, so results for an
        // older, longer query are not shown.
        return searchQuery != null && searchQuery.length() >= 3 ? super.getItems() : null;
    }

    @Override
    protected Geo parseItem(JSONObject data) throws JSONException {
        return Geo.fromJson(data);
    }

    @Override
    protected void onArrayParsed(Object response, String url, ResponseType responseType) {}

    @Override
    protected boolean sortItems(ObservableList<Geo> items) {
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
     * Sent with every load as the search parameter, whatever the current query, URL-encoded as the
     * keyword search is, for example "Łódź" becomes "%C5%81%C3%B3d%C5%BA".
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("search", URLEncoder.encode(searchQuery, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return params;
    }
}
