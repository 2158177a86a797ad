// Small replacement for the bindingcollectionadapter v1 library (not served by the registries
// here): one fixed ItemView, or an ItemView filled per item by a selector.
package me.tatarka.bindingcollectionadapter;

public class ItemViewArg<T> {
    private final ItemView itemView;
    private final ItemViewSelector<T> selector;

    ItemViewArg(ItemView itemView, ItemViewSelector<T> selector) {
        this.itemView = itemView;
        this.selector = selector;
    }

    public void select(int position, T item) {
        if (selector != null) {
            selector.select(itemView, position, item);
        }
    }

    public int bindingVariable() {
        return itemView.bindingVariable();
    }

    public int layoutRes() {
        return itemView.layoutRes();
    }
}
