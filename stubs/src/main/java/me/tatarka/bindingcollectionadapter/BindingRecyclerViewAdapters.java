// Small replacement for the bindingcollectionadapter v1 library (not served by the registries
// here): the binding adapters that put an adapter and a layout manager on a RecyclerView.
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class BindingRecyclerViewAdapters {
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> arg, List<T> items, BindingRecyclerViewAdapterFactory factory, BindingRecyclerViewAdapter.ItemIds<T> itemIds) {
        BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        // Unlike the library, this ignores itemIds and does not replace a null factory with a
        // default, so creating the first adapter with a null factory throws NullPointerException.
        if (adapter == null) {
            adapter = factory.create(recyclerView, arg);
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(items);
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    public static BindingRecyclerViewAdapterFactory toRecyclerViewAdapterFactory(final String className) {
        return new BindingRecyclerViewAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> arg) {
                try {
                    return (BindingRecyclerViewAdapter<T>) Class.forName(className).getConstructor(ItemViewArg.class).newInstance(arg);
                } catch (Exception e) {
                    throw new RuntimeException("Cannot create adapter " + className, e);
                }
            }
        };
    }
}
