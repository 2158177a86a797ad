/*
 * Holds the single poster wall repository. It loads posters from the posters endpoint, filtered by
 * keyword, city or coordinates, and pairs them with promoted posters in a bindable wrapper.
 * Constructing it also loads and observes the about-posters repository, requests the device
 * location and starts a background loop. That loop posts to a handler, which forces periodic
 * reloads. A change of keyword, city or first location goes through reloadItems, which drops the
 * wrapper and reloads. onArrayParsed then appends the extra arrays, rebuilds or re-sorts the
 * wrapper and fires the notifications. It also sends single-poster fetches, reports, shares and
 * click records.
 */
package com.cyreria.cyreria.repository;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.model.AboutPoster;
import com.cyreria.cyreria.model.Geo;
import com.cyreria.cyreria.model.Poster;
import com.cyreria.cyreria.model.PostersListWrapper;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.util.AppHelper;
import com.cyreria.cyreria.util.GoogleAnalyticsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostersRepository extends ListRepository<StandardPoster> {
    private static final String[] SCHEME = {"posters"};
    private static final String URL = "/posters";
    private static PostersRepository instance;
    /**
     * A keyword of one or two characters is ignored; see setSearchKeyword.
     */
    private static final int SEARCH_KEYWORD_MIN_LENGHT = 3;
    /**
     * Bound to the looper of the thread that first loads this class. Each message forces a reload
     * of the current instance, so the background refresh thread never calls loadItems itself.
     */
    private static final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(instance != null) {
                instance.loadItems(true);
            }
        }
    };

    private String searchKeyword;
    private Geo searchCity;
    private AboutPostersRepository aboutRepository;
    private Thread refreshThread;
    private List<StandardPoster> promotedPosters;
    private PostersListWrapper postersWrapper;
    /**
     * Set true when the search changes and false once the next list response is parsed.
     */
    private boolean newMosaic;

    // REACTION ON NEW ABOUT POSTERS LIST
    Observable.OnPropertyChangedCallback onAboutPostersChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            // Re-fires the about repository's property ids through this object, so they also pass
            // through the fan-out in notifyPropertyChanged.
            notifyPropertyChanged(propertyId);
        }
    };

    public static PostersRepository getInstance() {
        // The constructor assigns instance, so the first call creates and registers the singleton
        // and later calls return it.
        return instance == null ? new PostersRepository() : instance;
    }

    private PostersRepository() {
        super(SCHEME, URL, BaseRepository.ResponseType.OBJECT);
        instance = this;
        // The field starts false, so this fires a newMosaic notification on creation.
        setNewMosaic(true);

        // ALSO LOAD ABOUT POSTERS
        aboutRepository = AboutPostersRepository.getInstance();
        aboutRepository.loadItems();
        aboutRepository.addOnPropertyChangedCallback(onAboutPostersChanged);

        // A location found here is sent as coordinates in the first list request, as long as no
        // search city is set.
        getLocation();

        startRefreshingThread();
    }

    @Bindable
    public PostersListWrapper getPostersWrapper() {
        // Built lazily once posters, about posters and promoted posters all exist. promotedPosters
        // stays null until a response containing "promoted" is parsed, so this returns null before
        // then. About posters must exist but are not passed to the wrapper.
        if(postersWrapper == null) {
            ObservableList<StandardPoster> posters = getItems();
            ObservableList<AboutPoster> aboutPosters = aboutRepository.getItems();

            if (posters == null || aboutPosters == null || promotedPosters == null) {
                return null;
            }

            postersWrapper = new PostersListWrapper(posters, promotedPosters);
        }

        return postersWrapper;
    }

    public void getPoster(String id, PosterLoadedListener listener) {
        // A poster already held by StandardPoster is returned at once, and only a missing one is
        // fetched.
        StandardPoster poster = (StandardPoster) StandardPoster.getPoster(id);
        if(poster == null) {
            loadPoster(id, listener);
        } else {
            listener.onPosterLoaded(poster);
        }
    }

    /**
     * Fetches one poster by id. The listener receives null on a network error or on a JSON parse
     * failure.
     */
    private void loadPoster(String id, final PosterLoadedListener listener) {
        Request request = new JsonObjectRequest(
                AppConfig.getApiUrl() + URL + '/' + id,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("P RESPONSE", String.valueOf(response));
                        try {
                            listener.onPosterLoaded(StandardPoster.fromJson(response, false));
                        } catch (JSONException e) {
                            listener.onPosterLoaded(null);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("P ERROR", String.valueOf(error));
                listener.onPosterLoaded(null);
            }
        });
        Log.e("LOAD", request.getUrl());
        AppController.addToRequestQueue(request);

    }

    @Override
    protected void handleErrorResponse(String[] errors, int errorCode, String url, int method) {

    }

    @Override
    public ObservableList<StandardPoster> getItems() {
        // Touching the about repository's items first starts its lazy load if it has no list yet.
        AboutPostersRepository.getInstance().getItems();
        return super.getItems();
    }

    @Override
    protected StandardPoster parseItem(JSONObject object) {
        try {
            return StandardPoster.fromJson(object, false);
        } catch (JSONException e) {
            AppController.handleRequestError(e);
            return null;
        }
    }

    @Bindable
    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        // Accepts an empty string, which clears the filter, or three or more characters. For
        // example, "ab" is ignored without notification, while "abc" reloads.
        if(searchKeyword.isEmpty() || searchKeyword.length() >= SEARCH_KEYWORD_MIN_LENGHT) {
            reloadItems(searchCity, searchKeyword, location);
            notifyPropertyChanged(BR.searchKeyword);
        }
    }

    /**
     * Compares the proposed city, keyword and location with the current ones. Only when one of
     * them differs does it store all three, reset the mosaic flag and wrapper, log the search and
     * force a reload. The return value tells whether that happened.
     */
    private boolean reloadItems(Geo searchCity, String searchKeyword, Location location) {
        boolean changed = true;

        if (AppHelper.equals(searchCity, this.searchCity)
                && AppHelper.equals(searchKeyword, this.searchKeyword)
                && AppHelper.equals(location, this.location)) {
            changed = false;
        } else {
            setNewMosaic(true);
            postersWrapper = null;
            this.searchCity = searchCity;
            this.searchKeyword = searchKeyword;
            this.location = location;
            addSearchToAnalytics();
            loadItems(true);
        }

        return changed;
    }

    private void addSearchToAnalytics() {
        if(searchKeyword != null && !searchKeyword.isEmpty()) {
            GoogleAnalyticsHelper.addAddSearchKeyword(searchKeyword);
            if(searchCity != null) {
                GoogleAnalyticsHelper.addAddSearchKeywordByCity(searchCity.getFullName(), searchKeyword);
            }
        }
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params;
        // A city id takes precedence, and coordinates are sent only when there is no city. For
        // example, a keyword and a location without a city give three entries: search, latitude
        // and longitude. With no filter at all it falls back to null.
        if(searchKeyword != null || searchCity != null || location != null) {
            int mapSize = 0;
            if(searchKeyword != null) {
                mapSize += 1;
            }
            if(searchCity != null) {
                mapSize += 1;
            } else if(location != null) {
                mapSize += 2;
            }
            params = new HashMap<>(mapSize);

            if(searchCity != null) {
                params.put("location", searchCity.getId());
            }
            if(searchKeyword != null) {
                try {
                    // If encoding fails, the search entry is left out.
                    String keyword = URLEncoder.encode(searchKeyword, "utf-8");
                    params.put("search", keyword);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            if(searchCity == null && location != null) {
                params.put("latitude", Double.toString(location.getLatitude()));
                params.put("longitude", Double.toString(location.getLongitude()));
            }
        } else {
            params = super.getParams();
        }

        return params;
    }

    @Override
    protected void onArrayParsed(Object response, String url, ResponseType responseType) {

        JSONObject jsonPosters = (JSONObject) response;

        try {
            // These arrays are appended after the main posters, and addArray drops any poster that
            // is already present.
            if (jsonPosters.has("tv_radio")) {
                addArray(jsonPosters.getJSONArray("tv_radio"));
            }
            if (jsonPosters.has("exhibition")) {
                addArray(jsonPosters.getJSONArray("exhibition"));
            }
            setNewMosaic(false);
            if (jsonPosters.has("promoted")) {
                // The promoted list is replaced only when the key is present; otherwise the
                // previous list is kept.
                promotedPosters = new ArrayList<>();
                JSONArray array = jsonPosters.getJSONArray("promoted");
                for (int i = 0; i < array.length(); i++) {
                    promotedPosters.add(StandardPoster.fromJson(array.getJSONObject(i), true));
                }
            }
            // Adopts the server's resolved location as the search city without a reload. A missing
            // "location" key throws, which skips the wrapper update below.
            setSearchCity(Geo.fromJson(jsonPosters.getJSONObject("location")), false);

            final ObservableList<AboutPoster> aboutPosters = AboutPostersRepository.getInstance().getItems();

            // Returning here also skips the postersWrapper notification at the end.
            if (aboutPosters == null) {
                return;
            }

            // The first response after a reset builds a new wrapper, and later responses re-sort
            // the existing one with the new promoted list.
            if (postersWrapper == null) {
                postersWrapper = new PostersListWrapper(getItems(), promotedPosters);
            } else {
                postersWrapper.sort(promotedPosters);
            }

            notifyPropertyChanged(BR.items);
            notifyPropertyChanged(BR.listsLoading);
            notifyPropertyChanged(BR.postersLoading);
        } catch (JSONException e) {
            AppController.handleRequestError(e);
        }
        // Also fires after a JSON error, so bound views re-read the wrapper in that case too.
        notifyPropertyChanged(BR.postersWrapper);
    }

    @Override
    protected boolean sortItems(ObservableList<StandardPoster> items) {
        // Returning false suppresses the base notifications, because onArrayParsed fires them
        // after the extra arrays and promoted posters are in.
        return false;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix triggers a reload with coordinates. Later fixes just update location,
        // which the next request uses.
        boolean first = this.location == null;
        if(first) {
            reloadItems(searchCity, searchKeyword, location);
        } else {
            this.location = location;
        }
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

    @Bindable
    public Geo getSearchCity() {
        return searchCity;
    }

    public void setSearchCity(Geo searchCity, boolean reload) {
        // Does nothing when the city is unchanged. With reload true the city is stored by
        // reloadItems; with reload false, as in onArrayParsed, it is only stored.
        if(!AppHelper.equals(searchCity, this.searchCity)) {
            if(reload) {
                reloadItems(searchCity, searchKeyword, location);
            } else {
                this.searchCity = searchCity;
            }
            notifyPropertyChanged(BR.searchCity);
        }
    }

    @Bindable
    public boolean isListsLoading() {
        return isListLoading() || aboutRepository.isListLoading();
    }

    @Bindable
    public boolean isNewMosaic() {
        return newMosaic;
    }

    private void setNewMosaic(boolean newMosaic) {
        // Notifies only on an actual change.
        if (newMosaic != this.newMosaic) {
            this.newMosaic = newMosaic;
            notifyPropertyChanged(BR.newMosaic);
        }
    }

    public void reportPoster(String id, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("message", message);
        } catch (JSONException e) {
            AppController.handleRequestError(e);
        }
        // The report is sent even if building the JSON failed. Its POST response fails the GET
        // check in handleResponse and is not parsed as the list.
        makeRequest(Request.Method.POST, URL + '/' + id + "/report", json, BaseRepository.ResponseType.OBJECT);
    }
    @Override
    protected void handleResponse(Object response, String url, ResponseType responseType, int method) {
        // Delegates unchanged, so only GET responses for the list URL are parsed.
        super.handleResponse(response, url, responseType, method);

    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // Some ids fan out: items also fires postersWrapper, and listLoading also fires listsLoading,
        // before the id itself.
        if(fieldId == BR.items) {
            super.notifyPropertyChanged(BR.postersWrapper);
        } else if(fieldId == BR.listLoading) {
            super.notifyPropertyChanged(BR.listsLoading);
        }

        super.notifyPropertyChanged(fieldId);
    }

    public interface PosterLoadedListener {
        void onPosterLoaded(StandardPoster poster);
    }

    @Override
    protected Map<String, String> getHeaders(String url) {
        // Returns the same platform header whatever the url is.
        Map<String, String> headers = new HashMap<>();
        headers.put("yp-platform", "AndroidOS");
        return headers;
    }

    public void addShare(Poster poster, String provider) {
        // The share channel is sent as the "media" parameter of a POST to the poster's share path.
        Map<String, String> params = new HashMap<>(1);
        params.put("media", provider);
        makeRequest(Request.Method.POST, URL + '/' + poster.getId() + "/share", null, params, BaseRepository.ResponseType.OBJECT);
    }

    public void addClick(Poster poster) {
        Map<String, String> params;
        boolean promotedPoster = poster instanceof StandardPoster && ((StandardPoster) poster).isPromoted();
        // Capacity is sized for promoted posters, which send no "click" entry. Without a search city
        // yet, no location is sent.
        params = new HashMap<>(promotedPoster ? 2 : 3);
        if(!promotedPoster) {
            params.put("click", "0");
        }
        if(searchCity != null) {
            params.put("location", String.valueOf(searchCity.getId()));
        }
        try {
            // The current time is formatted as a server date and URL-encoded; if encoding fails,
            // no date is sent.
            params.put("date", URLEncoder.encode(AppHelper.toServerDate(System.currentTimeMillis(), false), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        addPosterClickToAnalytics(poster);
        // The click goes to the poster's own path, so its response does not match the list URL and
        // is not parsed as items.
        makeRequest(URL + '/' + poster.getId(), params, BaseRepository.ResponseType.OBJECT);
    }
    private void addPosterClickToAnalytics(Poster poster) {
        GoogleAnalyticsHelper.addPosterClick(poster.getId());
        if(searchCity != null) {
            GoogleAnalyticsHelper.addPosterClickInCity(searchCity.getFullName(), poster.getId());
        }
    }

    /**
     * Loops while a singleton exists, sleeping WALL_REFRESH_MILLIS and then sending an empty
     * message, which the handler turns into a forced reload. An interrupt is swallowed and the
     * loop continues.
     */
    private void startRefreshingThread() {
        if(refreshHandler != null) {
            refreshThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while(instance != null) {
                        try {
                            Thread.sleep(AppConfig.WALL_REFRESH_MILLIS);
                            refreshHandler.sendMessage(refreshHandler.obtainMessage());
                        } catch (InterruptedException e) {

                        }
                    }
                    refreshThread = null;
                }
            });
            refreshThread.start();
        }
    }

    public static void refresh() {
        // Unlike the periodic handler, this skips the reload while a list request is already
        // pending.
        if(instance != null && !instance.isListLoading()) {
            instance.loadItems(true);
        }
    }
}
