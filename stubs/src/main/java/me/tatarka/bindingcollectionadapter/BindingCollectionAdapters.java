// Small replacement for the bindingcollectionadapter v1 library (not served by the registries
// here): turns an ItemView or a selector into an ItemViewArg.
package me.tatarka.bindingcollectionadapter;

public class BindingCollectionAdapters {
    public static <T> ItemViewArg<T> toItemViewArg(ItemView itemView) {
        return new ItemViewArg<>(itemView, null);
    }

    public static <T> ItemViewArg<T> toItemViewArg(ItemViewSelector<T> selector) {
        return new ItemViewArg<>(new ItemView(), selector);
    }
}
