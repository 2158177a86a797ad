/*
 * Presents the geo search results followed by the city list as one read-only observable list,
 * without copying either repository's items. The constructor registers the object as the shared
 * instance and subscribes one callback to both repositories. That callback re-raises every
 * property change on this object, and an items change also tells list observers the whole list
 * changed. Only size, isEmpty, get and the callback methods work; every other List method throws
 * UnsupportedOperationException. get also records the id of the last geo entry it read, which
 * getBoundaryGeoId exposes.
 */
package com.cyreria.cyreria.model;

import android.databinding.BaseObservable;
import android.databinding.ListChangeRegistry;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.repository.CitiesRepository;
import com.cyreria.cyreria.repository.GeoRepository;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class CitiesWrapper extends BaseObservable implements ObservableList<IdObject> {

    /**
     * Set by the constructor itself, so only the first getInstance call builds an object.
     */
    private static CitiesWrapper instance;

    private GeoRepository geoRepository;
    private CitiesRepository citiesRepository;

    private ListChangeRegistry listChangeRegistry;
    private Observable.OnPropertyChangedCallback onPropertyChangedCallback;

    /**
     * Id of the last geo item, set when get reads that position. It is cleared when get serves a
     * city while the geo list is empty.
     */
    private String boundaryGeoId;

    public static CitiesWrapper getInstance() {
        return instance == null ? new CitiesWrapper() : instance;
    }

    public boolean isLoading() {
        // True while either repository is loading its list.
        return geoRepository.isListLoading() || citiesRepository.isListLoading();
    }

    private CitiesWrapper() {
        // Forwards every property change of both repositories. When the items property changes,
        // list observers are told the whole list changed.
        onPropertyChangedCallback = new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable dataBindingObservable, int propertyId) {
                // The registry stays null until the first list observer registers, so changes
                // before that only reach property observers.
                if (propertyId == BR.items && listChangeRegistry != null) {
                    listChangeRegistry.notifyChanged(CitiesWrapper.this);
                }
                notifyPropertyChanged(propertyId);
            }
        };

        // Stored before subscribing to the repositories, so the shared instance is set even before
        // any callback fires.
        instance = this;

        geoRepository = GeoRepository.getInstance();
        citiesRepository = CitiesRepository.getInstance();
        geoRepository.addOnPropertyChangedCallback(onPropertyChangedCallback);
        citiesRepository.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public int size() {
        // A null list counts as zero. For example, 3 geo items with no city list give a size of 3.
        return getGeoSize() + getCitiesSize();
    }

    private int getCitiesSize() {
        List items = citiesRepository.getItems();
        return items == null ? 0 : items.size();
    }

    private int getGeoSize() {
        List items = geoRepository.getItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean contains(Object o) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @NonNull
    @Override
    public Iterator<IdObject> iterator() {
        throw new UnsupportedOperationException("Unsupported");
    }

    @NonNull
    @Override
    public Object[] toArray() {
        throw new UnsupportedOperationException("Unsupported");
    }

    @NonNull
    @Override
    public <T> T[] toArray(T[] a) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public boolean add(IdObject geo) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public boolean addAll(Collection<? extends IdObject> c) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public boolean addAll(int index, Collection<? extends IdObject> c) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Unsupported");
    }

    // geo results come first, followed by the cities
    @Override
    public IdObject get(int index) {
        // Geo positions come first. With 2 geo items and 5 cities, index 1 returns the last geo
        // item and records its id, and index 4 returns city 2.
        IdObject item = null;

        int geoSize = getGeoSize();

        if (index < geoSize) {
            Geo g = geoRepository.getItems().get(index);
            if (geoSize - 1 == index) {
                boundaryGeoId = g.getId();
            }
            item = geoRepository.getItems().get(index);
        } else {
            // Cleared only when there are no geo results; otherwise the id recorded by an earlier
            // geo read stays.
            if (geoSize == 0) {
                boundaryGeoId = null;
            }
            item = citiesRepository.getItems().get(index - getGeoSize());
        }
        return item;
    }

    @Override
    public IdObject set(int index, IdObject element) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public void add(int index, IdObject element) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public IdObject remove(int index) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public int indexOf(Object o) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public int lastIndexOf(Object o) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public ListIterator<IdObject> listIterator() {
        throw new UnsupportedOperationException("Unsupported");
    }

    @NonNull
    @Override
    public ListIterator<IdObject> listIterator(int index) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @NonNull
    @Override
    public List<IdObject> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("Unsupported");
    }

    public void setQuery(String query) {
        // Passes the query to the geo repository. The return value is ignored, so new results
        // reach observers through the repository's items change.
        geoRepository.getItems(query);
    }

    /**
     * Lets callers force list observers to reload the whole list.
     */
    public void notifyCallbacks() {
        if (listChangeRegistry != null) {
            listChangeRegistry.notifyChanged(this);
        }
    }

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<IdObject>> callback) {
        // Created on the first registration and then kept, even after every callback is removed.
        if (listChangeRegistry == null) {
            listChangeRegistry = new ListChangeRegistry();
        }
        listChangeRegistry.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<IdObject>> callback) {
        if (listChangeRegistry != null) {
            listChangeRegistry.remove(callback);
        }
    }

    public String getBoundaryGeoId() {
        return boundaryGeoId;
    }
}
