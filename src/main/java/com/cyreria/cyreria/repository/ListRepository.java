/*
 * Loads a JSON list from a single URL and exposes it as a bindable observable list, and it can
 * also track the device location. Reading getItems while the list is still null calls loadItems,
 * which sends a request with getParams and fires listLoading. The inherited request code later
 * calls handleResponse, which follows jsonScheme down to the array, rebuilds items in place, asks
 * the subclass to sort and then calls onArrayParsed. Subclasses supply parseItem, sortItems and
 * onArrayParsed.
 */
package com.cyreria.cyreria.repository;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Request;
import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.util.AppHelper;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ListRepository<T> extends BaseRepository implements LocationListener {
    private String url;
    /**
     * A path of JSON keys, read only for OBJECT responses: every key but the last names a nested
     * object, and the last names the array.
     */
    private String[] jsonScheme;
    private ObservableList<T> items;
    private BaseRepository.ResponseType responseType;
    /**
     * Null until getLocation finds a last known fix or the listener receives an update.
     */
    protected Location location;

    protected ListRepository(String[] jsonScheme, String url, BaseRepository.ResponseType responseType) {
        this.jsonScheme = jsonScheme;
        this.responseType = responseType;
        setUrl(url);
    }

    protected void setUrl(String url) {
        this.url = url;
    }

    @Bindable
    public ObservableList<T> getItems() {
        // items is created only in handleResponse, so this returns null until a matching response
        // has been handled.
        if(items == null) {
            loadItems();
        }
        return items;
    }

    @Bindable
    public boolean isListLoading() {
        return isRequested(url);
    }


    protected void loadItems() {
        loadItems(false);
    }

    protected void loadItems(boolean force) {
        // A second request for the same URL is skipped while one is pending, unless force is set.
        if(!isListLoading() || force) {
            makeRequest(url, getParams(), responseType);
            notifyPropertyChanged(BR.listLoading);
        }
    }

    protected Map<String, String> getParams() {
        // Null means the request carries no query parameters.
        return null;
    }

    @Override
    protected void handleResponse(Object response, String url, ResponseType responseType, int method) {
        // Only GET responses for this repository's own URL are parsed as the list, so responses to
        // other requests from a subclass pass through.
        if(AppHelper.equals(url, this.url) && method == Request.Method.GET) {
            try {
                JSONArray itemsArray;
                if(responseType == BaseRepository.ResponseType.OBJECT) {
                    JSONObject object = (JSONObject) response;
                    // Each key except the last is opened as an object; for example, the scheme
                    // {"a","b","c"} reads response.a.b and then the array c. A missing key throws
                    // JSONException, which is caught below.
                    for(int i = 0; i < jsonScheme.length - 1; i++) {
                        object = object.getJSONObject(jsonScheme[i]);
                    }
                    itemsArray = object.getJSONArray(jsonScheme[jsonScheme.length - 1]);
                } else {
                    itemsArray = (JSONArray) response;
                }

                // The existing list is cleared rather than replaced, so bound views keep observing
                // the same instance.
                if(items == null) {
                    items = new ObservableArrayList<>();
                } else {
                    items.clear();
                }

                addArray(itemsArray);
                // These notifications fire only when sortItems returns true; a subclass that
                // returns false must notify by itself.
                if(sortItems(items)) {
                    notifyPropertyChanged(BR.items);
                    notifyPropertyChanged(BR.listLoading);
                }

                onArrayParsed(response, url, responseType);
            } catch (JSONException e) {
                AppController.handleRequestError(e);
            }
        }
    }

    protected abstract void onArrayParsed(Object response, String url, ResponseType responseType);
    protected abstract boolean sortItems(ObservableList<T> items);
    protected abstract T parseItem(JSONObject object) throws JSONException;

    /**
     * Needs items to exist already, so it is only valid once handleResponse has created the list.
     * An item that equals one already in the list is skipped, so it stays at its first position.
     */
    protected void addArray(JSONArray array) throws JSONException {
        for(int i = 0; i < array.length(); i++) {
            T item = parseItem(array.getJSONObject(i));
            if(!items.contains(item)) {
                items.add(item);
            }
        }
    }

    public String getUrl() {
        return url;
    }


    /**
     * Seeds location from the network provider's last fix, falls back to the passive provider, and
     * then registers this listener for updates. If neither location permission is granted, nothing
     * changes.
     */
    public void getLocation() {
        Context context = AppController.getInstance();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            location = locationManager
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (location == null)
                location = locationManager
                        .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            String locationProvider;

            // GPS needs the fine permission; with coarse only, the network provider is used.
            if (AppHelper.hasGPSDevice(context) && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                locationProvider = LocationManager.GPS_PROVIDER;
            else
                locationProvider = LocationManager.NETWORK_PROVIDER;

            // Minimum of five minutes and 1000 metres between updates
            locationManager.requestLocationUpdates(locationProvider, AppConfig.LOCATION_REFRESH_MILLIS, AppConfig.LOCATION_REFRESH_DISTANCE, this);
        }
    }


    /**
     * Returns true only when fine location is already granted. Otherwise it asks for both fine and
     * coarse permissions under reqCode and returns false, so the caller must handle the outcome in
     * its permission callback.
     */
    public static boolean checkLocationPermission(AppCompatActivity activity, int reqCode) {
        boolean result;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    reqCode);
            result = false;

        } else {
            result = true;
        }

        return result;

    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }


}
