/*
 * Gives each observable model object exactly one view model and relays that object's changes.
 * getInstance looks the object up, checks that the cached view model serves this exact object, and
 * otherwise builds one by the object's runtime type and subscribes its callback to the object. A
 * change on the object fires the callback, which calls notifyPropertyChanged on the view model;
 * that updates its own bindings and then tells each registered parent. The callback holds its view
 * model weakly and removes itself from the object once the view model has been collected.
 */
package com.cyreria.cyreria.viewModel;

import android.databinding.BaseObservable;
import android.databinding.Observable;

import com.cyreria.cyreria.auth.AuthManager;
import com.cyreria.cyreria.model.AboutPoster;
import com.cyreria.cyreria.model.CitiesWrapper;
import com.cyreria.cyreria.model.City;
import com.cyreria.cyreria.model.DateDivider;
import com.cyreria.cyreria.model.Divider;
import com.cyreria.cyreria.model.Geo;
import com.cyreria.cyreria.model.Keyword;
import com.cyreria.cyreria.model.Poster;
import com.cyreria.cyreria.model.StandardPoster;
import com.cyreria.cyreria.model.WelcomePoster;
import com.cyreria.cyreria.repository.KeywordsRepository;
import com.cyreria.cyreria.repository.PostersRepository;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of all view models. It keeps one instance per model object in a static WeakHashMap keyed by
 * that object, holding the view model weakly too (it references its object), and forwards the
 * object's changes to its own bindings and to any registered parents.
 */
public abstract class ViewModel<T extends BaseObservable> extends BaseObservable {

    private T item;
    /**
     * Created on the first getInstance call. Keys are matched by equals, which is why getInstance
     * also compares identity.
     */
    private static WeakHashMap<BaseObservable, WeakReference<ViewModel>> viewModels;
    /**
     * Built once per view model, so every registration uses the same callback instance.
     */
    private PropertyChangedCallback onPropertyChangedCallback;
    /**
     * Keys are parent objects held weakly; putParent with the same parent replaces its view model.
     */
    private WeakHashMap<BaseObservable, ParentViewModel> parents;

    public ViewModel(T item) {
        this.item = item;
        parents = new WeakHashMap<>();
    }

    protected final T getItem() {
        return item;
    }

    public static ViewModel getInstance(BaseObservable object) {
        ViewModel viewModel = null;
        // The entry may be missing, or its view model may already have been collected.
        if (viewModels != null && viewModels.get(object) != null) {
            viewModel = viewModels.get(object).get();
        }
        // The map finds an equal object, but a view model serves only its own object: a saved city
        // of the local store equals the server's city of the same place, yet holds other data.
        if (viewModel != null && viewModel.item != object) {
            viewModels.remove(object);
            viewModel = null;
        }
        // The object must be one of the types below; otherwise viewModel stays null and the
        // callback registration throws a NullPointerException.
        if (viewModel == null) {
            if (object instanceof StandardPoster) {
                viewModel = new StandardPosterViewModel((StandardPoster) object);
            } else if (object instanceof AboutPoster) {
                viewModel = new BasePosterViewModel((Poster) object);
            } else if (object instanceof PostersRepository) {
                // The posters list and cities list reuse their singleton view models instead of
                // creating new ones.
                viewModel = PostersListViewModel.getInstance();
            } else if (object instanceof DateDivider) {
                viewModel = new DateDividerViewModel((DateDivider) object);
            } else if (object instanceof Divider) {
                viewModel = new DividerViewModel((Divider) object);
            } else if (object instanceof City) {
                viewModel = new CityViewModel((City) object);
            } else if (object instanceof Keyword) {
                viewModel = new KeywordViewModel((Keyword) object);
            } else if (object instanceof CitiesWrapper) {
                viewModel = CitiesListViewModel.getInstance();
            } else if (object instanceof KeywordsRepository) {
                viewModel = new KeywordsListViewModel((KeywordsRepository) object);
            } else if (object instanceof AuthManager) {
                viewModel = new AuthViewModel((AuthManager) object);
            } else if (object instanceof WelcomePoster) {
                viewModel = new WelcomePosterViewModel((WelcomePoster) object);
            } else if (object instanceof  Geo) {
                viewModel = new GeoViewModel((Geo) object);
            }
            if (viewModels == null) {
                viewModels = new WeakHashMap<>();
            }
            // Stored before subscribing. The callback keeps the view model only weakly, so the
            // object's callbacks do not keep it alive.
            viewModels.put(object, new WeakReference<>(viewModel));
            object.addOnPropertyChangedCallback(viewModel.getPropertyChangedCallback());
        }
        return viewModel;
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // Own bindings are updated first, then the parents.
        super.notifyPropertyChanged(fieldId);
        notifyParents(fieldId);
    }

    private void notifyParents(int fieldId) {
        for (Map.Entry<BaseObservable, ParentViewModel> entry : parents.entrySet()) {
            ParentViewModel parent = entry.getValue();
            if (parent != null) {
                // The parent receives the model object rather than this view model, so it can tell
                // which child changed.
                parent.notifyChildPropertyChanged(this.item, fieldId);
            }
        }
    }

    protected PropertyChangedCallback getPropertyChangedCallback() {
        if (onPropertyChangedCallback == null) {
            onPropertyChangedCallback = new PropertyChangedCallback(this);
        }
        return onPropertyChangedCallback;
    }

    public void putParent(BaseObservable parent, ParentViewModel parentViewModel) {
        parents.put(parent, parentViewModel);
    }

    private static class PropertyChangedCallback extends Observable.OnPropertyChangedCallback {

        WeakReference<ViewModel> viewModel;

        public PropertyChangedCallback(ViewModel viewModel) {
            this.viewModel = new WeakReference<>(viewModel);
        }

        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            if (viewModel.get() != null) {
                viewModel.get().notifyPropertyChanged(propertyId);
            } else {
                // A collected view model is noticed only on the next change, when the callback
                // unsubscribes itself.
                observable.removeOnPropertyChangedCallback(this);
            }
        }
    }
}
