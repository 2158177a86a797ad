/*
 * City models a geo entry that also has a favorite flag, a last-update time and a location id.
 * fromJson parses through a weakly held cache keyed by id, so parsing the same city again updates
 * and returns the same object. getCity looks up that cache. The shared comparator orders cities
 * with favorites first, then the newest update, then by name.
 */
package com.cyreria.cyreria.model;

import android.databinding.Bindable;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.util.AppHelper;

import java.util.Comparator;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class City extends Geo {

    /**
     * Weak cache: entries can drop out once nothing else refers to the City, and getCity then
     * returns null for them.
     */
    private static WeakHashMap<String, City> cities;

    private static Comparator<City> comparator;

    private String locationId;
    private boolean favorite;
    private long updatedAt;

    public City(String id, String name, boolean favorite, long updatedAt, String locationId) {
        super(id, name);
        this.favorite = favorite;
        this.updatedAt = updatedAt;
        this.locationId = locationId;
    }

    public String getName() {
        return getFullName();
    }

    public String getLocationId() {
        return locationId;
    }

    /**
     * Moving updatedAt to now puts the city ahead of older non-favorites, or older favorites, in
     * the comparator order.
     */
    public void setUpdated() {
        this.updatedAt = System.currentTimeMillis();
    }

    @Bindable
    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        // Notifies BR.favorite so that bound views refresh.
        notifyPropertyChanged(BR.favorite);
    }

    public static City fromJson(JSONObject jObj) throws JSONException {
        // The JSON "location_id" becomes the id and cache key, and "id" becomes locationId; a null
        // "id" leaves locationId null.
        String id = jObj.getString("location_id");
        String locationId = jObj.isNull("id") ? null : jObj.getString("id");
        String full_name = jObj.getString("name");

        String updatedAt_s = jObj.getString("updated_at");
        boolean favorite = jObj.getBoolean("favorite");
        // An empty timestamp becomes 0, which sorts the city as oldest.
        updatedAt_s = (updatedAt_s == null || updatedAt_s.isEmpty()) ? null : updatedAt_s;
        long updatedAt = updatedAt_s == null ? 0 : AppHelper.toMillis(updatedAt_s);

        City city = null;
        if (cities != null) {
            city = cities.get(id);
        } else {
            cities = new WeakHashMap<>();
        }
        // For a cached city, the name and favorite flag are always overwritten. updatedAt and
        // locationId change only when the JSON has a value, so a blank value doesn't erase a known
        // one.
        if (city != null) {
            city.setFullName(full_name);
            city.favorite = favorite;
            if (updatedAt != 0) {
                city.updatedAt = updatedAt;
            }
            if (locationId != null) {
                city.locationId = locationId;
            }
        } else {
            city = new City(id, full_name, favorite, updatedAt, locationId);
            cities.put(id, city);
        }

        return city;
    }

    public static City getCity(String id) {
        return cities == null ? null : cities.get(id);
    }

    // favorites first, then most recently updated, then by name
    public static Comparator<City> getComparator() {
        if (comparator == null) {
            comparator = new Comparator<City>() {
                @Override
                public int compare(City lhs, City rhs) {
                    // Example: a favorite lhs against a non-favorite gives -1. Two non-favorites
                    // with updatedAt 200 and 100 give -1. Equal times fall back to comparing
                    // names.
                    int result = -1;
                    if (lhs.isFavorite() != rhs.isFavorite()) {
                        result = lhs.isFavorite() ? result : 1;
                    } else {
                        if (lhs.updatedAt > rhs.updatedAt) {
                            result = -1;
                        } else if (lhs.updatedAt < rhs.updatedAt) {
                            result = 1;
                        } else {
                            result = lhs.getFullName().compareTo(rhs.getFullName());
                        }
                    }
                    return result;
                }
            };
        }
        return comparator;
    }
}
