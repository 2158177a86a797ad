/*
 * Keeps the user's saved search keywords from /me/keywords as a singleton list, mirrored in a
 * local DbKeyword store. Server loads and changes happen only while logged in, but saves, favorite
 * toggles and deletes are always applied locally. sortItems orders the list and records
 * boundaryItemName, the name of the last favorite before the first non-favorite. When logged out,
 * it first merges with DbKeyword and finishes in a callback. The class follows CitiesRepository
 * but tracks the boundary by name rather than by id.
 */
package com.cyreria.cyreria.repository;

import android.databinding.ObservableList;
import android.os.Bundle;

import com.android.volley.Request;
import com.cyreria.cyreria.AppController;
import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.model.DbKeyword;
import com.cyreria.cyreria.model.Keyword;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class KeywordsRepository extends ListRepository<Keyword> {
    private static KeywordsRepository instance;
    private static String URL = "/me/keywords";
    private KeywordsRepository() {
        super(null, URL, ResponseType.ARRAY);
        instance = this;
    }

    @Override
    protected void handleErrorResponse(String[] errors, int errorCode, String url, int method) {
    }

    public static KeywordsRepository getInstance() {
        return instance == null ? new KeywordsRepository() : instance;
    }

    /**
     * Skips the server load entirely when logged out.
     */
    @Override
    protected void loadItems() {
        if (AuthManager.getInstance().isLoggedIn()) {
            super.loadItems();
        }
    }

    public String getBoundaryItemName() {
        return boundaryItemName;
    }

    /**
     * Name of the last favorite that is followed by a non-favorite, or null when there is no such
     * pair. A logged-in sort of an empty list leaves it unchanged.
     */
    private String boundaryItemName;

    @Override
    protected Keyword parseItem(JSONObject data) throws JSONException {
        return Keyword.fromJson(data);
    }

    @Override
    protected void onArrayParsed(Object response, String url, ResponseType responseType) {

    }

    @Override
    protected boolean sortItems(final ObservableList<Keyword> items) {
        // Logged out, sorting and the boundary search run in the DbKeyword.synchronize callback,
        // which notifies the items and listLoading properties, and the method returns false.
        if (!AuthManager.getInstance().isLoggedIn()) {
            DbKeyword.synchronize(items, new Runnable() {
                @Override
                public void run() {
                    Collections.sort(items, Keyword.getComparator());

                    boundaryItemName = null;
                    if (items.size() > 0 && items.get(0).isFavorite()) {
                        for (int i = 1; i < items.size(); i++) {
                            if (!items.get(i).isFavorite()) {
                                boundaryItemName = items.get(i - 1).getName();
                                break;
                            }
                        }
                    }

                    notifyPropertyChanged(BR.items);
                    notifyPropertyChanged(BR.listLoading);
                }
            });
        } else {
            // An empty logged-in list returns early, so any earlier boundaryItemName stays in
            // place.
            if (items.isEmpty()) {
                return true;
            }
            Collections.sort(items, Keyword.getComparator());
            boundaryItemName = null;
            if (items.get(0).isFavorite()) {
                for (int i = 1; i < items.size(); i++) {
                    if (!items.get(i).isFavorite()) {
                        boundaryItemName = items.get(i - 1).getName();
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

    /**
     * POSTs the keyword only when logged in, but always stores it locally. The in-memory list is
     * not changed here; only a notification is sent.
     */
    public void save(String keyword) {
        if (AuthManager.getInstance().isLoggedIn()) {
            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put("keyword", keyword);
            } catch (JSONException e) {
                AppController.handleRequestError(e);
            }

            makeRequest(Request.Method.POST, URL, jsonRequest, ResponseType.OBJECT);
        }

        DbKeyword.addKeyword(keyword);
        notifyPropertyChanged(BR.items);
    }

    /**
     * The request carries the inverted flag, while the local flag, store and list position change
     * immediately. A favorite moves to index 0 and a non-favorite to just after the leading
     * favorites; for example, unfavoriting b in [a*, b*, c] yields [a*, b, c].
     */
    public void toggleFavorite(Keyword keyword) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("favorite", !keyword.isFavorite());
        } catch (JSONException e) {
            AppController.handleRequestError(e);
        }
        if (AuthManager.getInstance().isLoggedIn()) {
            makeRequest(Request.Method.PUT, URL + "/" + keyword.getId(), jsonRequest, ResponseType.OBJECT);
        }

        keyword.setFavorite(!keyword.isFavorite());
        DbKeyword.setFavorite(keyword, keyword.isFavorite());
        ObservableList<Keyword> items = getItems();
        items.remove(keyword);
        if (keyword.isFavorite()) {
            items.add(0, keyword);
        } else {
            int i = 0;
            while (i < items.size() && items.get(i).isFavorite()) {
                i++;
            }
            items.add(i, keyword);
        }

        // Re-sorts only when the boundary is unknown or belongs to this keyword, since only then
        // can the boundary move.
        if (getBoundaryItemName() == null || getBoundaryItemName().equals(keyword.getName())) {
            sortItems(items);
        }

        notifyPropertyChanged(BR.items);
    }

    public void reload() {
        loadItems(true);
    }

    /**
     * The keyword is removed locally whether or not the DELETE is sent.
     */
    public void delete(Keyword keyword) {
        if (AuthManager.getInstance().isLoggedIn()) {
            makeRequest(Request.Method.DELETE, URL + "/" + keyword.getId(), null, ResponseType.OBJECT);
        }
        getItems().remove(keyword);
        notifyPropertyChanged(BR.items);
        DbKeyword.removeKeyword(keyword);
    }
}
