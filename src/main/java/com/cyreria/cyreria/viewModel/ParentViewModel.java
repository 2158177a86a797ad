package com.cyreria.cyreria.viewModel;

import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.util.SparseArray;

import java.lang.reflect.Method;

/**
 * Base for view models whose item exposes nested observables. One child view model is cached per
 * field id, created lazily from the item's getter.
 */
public abstract class ParentViewModel<T extends BaseObservable> extends ViewModel<T> {
    private SparseArray<ViewModel> children;

    public ParentViewModel(T object) {
        super(object);
        int[] childrenIDs = getObjectIds();
        children = new SparseArray<>(childrenIDs.length);
    }

    protected abstract int[] getObjectIds();

    /**
     * Calls the item's getter for fieldId by reflection. It replaces the cached child only when
     * the returned object differs by identity from the child's item, and drops it when the getter
     * returns null. Any reflection failure is rethrown unchecked.
     */
    private void updateChild(int fieldId) {
        try {
            Method getter = getItem().getClass().getMethod(getMethodName(fieldId));
            BaseObservable object = (BaseObservable) getter.invoke(getItem());
            if (children.get(fieldId) == null || object != children.get(fieldId).getItem()) {
                if (object != null) {
                    ViewModel child = ViewModel.getInstance(object);
                    children.append(fieldId, child);
                    child.putParent(getItem(), this);
                } else {
                    children.remove(fieldId);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected String getMethodName(int fieldId) {
        // Get the name defined for the field id by DataBinding.
        String name = DataBindingUtil.convertBrIdToString(fieldId);
        // Create the method name in the form 'getResourceName'
        return "get" + name.substring(0,1).toUpperCase() + name.substring(1);
    }

    protected ViewModel getChild(int id) {
        // A null getter result leaves no cached child, so every such call repeats the reflective
        // lookup.
        if (children.get(id) == null) {
            updateChild(id);
        }

        return children.get(id);
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // Only ids listed by getObjectIds refresh a child; every id is still forwarded to the
        // superclass.
        int[] childrenIds = getObjectIds();
        for (int id : childrenIds) {
            if (id == fieldId) {
                updateChild(fieldId);
                break;
            }
        }

        super.notifyPropertyChanged(fieldId);
    }

    public abstract <E extends BaseObservable> void notifyChildPropertyChanged(E object, int fieldId);
}
