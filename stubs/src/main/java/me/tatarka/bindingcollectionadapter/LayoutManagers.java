// Small replacement for the bindingcollectionadapter v1 library (not served by the registries
// here): layout manager factories for a RecyclerView.
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LayoutManagers {
    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    public static LayoutManagerFactory linear(final int orientation, final boolean reverseLayout) {
        return rv -> new LinearLayoutManager(rv.getContext(), orientation, reverseLayout);
    }

    public static LayoutManagerFactory grid(final int spanCount) {
        return rv -> new GridLayoutManager(rv.getContext(), spanCount);
    }

    public static LayoutManagerFactory grid(final int spanCount, final int orientation, final boolean reverseLayout) {
        return rv -> new GridLayoutManager(rv.getContext(), spanCount, orientation, reverseLayout);
    }
}
