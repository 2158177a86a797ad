// Small replacement for the bindingcollectionadapter v1 library (not served by the registries
// here): shows a List in a RecyclerView, one data-bound layout per item (view type = layout id),
// and follows the changes of an ObservableList while attached.
package me.tatarka.bindingcollectionadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Unlike the library's adapter, ItemIds here declares no getItemId and the adapter never turns on
 * stable ids. Holders are plain ViewHolders whose binding is found again through
 * DataBindingUtil.getBinding, and there is no onCreateBinding hook to override.
 */
public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Only ever passed as null here. */
    public interface ItemIds<T> {
    }

    private final ItemViewArg<T> itemViewArg;
    private final ListCallback callback = new ListCallback();
    private List<T> items;
    private LayoutInflater inflater;
    private boolean attached;

    public BindingRecyclerViewAdapter(@NonNull ItemViewArg<T> arg) {
        this.itemViewArg = arg;
    }

    public void setItems(List<T> items) {
        if (this.items == items) {
            return;
        }
        listen(false);
        this.items = items;
        listen(true);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void listen(boolean on) {
        if (attached && items instanceof ObservableList) {
            if (on) {
                ((ObservableList<T>) items).addOnListChangedCallback(callback);
            } else {
                ((ObservableList<T>) items).removeOnListChangedCallback(callback);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attached = true;
        listen(true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        listen(false);
        attached = false;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, T item) {
        if (!binding.setVariable(bindingVariable, item)) {
            throw new IllegalStateException("Binding variable " + bindingVariable + " not found in layout " + layoutRes);
        }
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new RecyclerView.ViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false).getRoot()) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        itemViewArg.select(position, item);
        onBindBinding(DataBindingUtil.getBinding(holder.itemView), itemViewArg.bindingVariable(), itemViewArg.layoutRes(), position, item);
    }

    @Override
    public int getItemViewType(int position) {
        itemViewArg.select(position, items.get(position));
        return itemViewArg.layoutRes();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private class ListCallback extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        @Override
        public void onChanged(ObservableList<T> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
            notifyItemRangeChanged(start, count);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
            notifyItemRangeInserted(start, count);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
            for (int i = 0; i < count; i++) {
                notifyItemMoved(from + i, to + i);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
            notifyItemRangeRemoved(start, count);
        }
    }
}
