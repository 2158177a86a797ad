// Small replacement for the bindingcollectionadapter v1 library (not served by the registries
// here): a selector that only has to implement select().
package me.tatarka.bindingcollectionadapter;

public abstract class BaseItemViewSelector<T> implements ItemViewSelector<T> {
    @Override
    public int viewTypeCount() {
        return 1;
    }
}
