// Small replacement for the bindingcollectionadapter v1 library (not served by the registries
// here): picks the ItemView of each item.
package me.tatarka.bindingcollectionadapter;

public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    int viewTypeCount();
}
