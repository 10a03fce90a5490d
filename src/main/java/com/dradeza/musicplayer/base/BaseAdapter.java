package com.dradeza.musicplayer.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.AdapterClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T whose rows are view bindings: a subclass names the
 * binding class for a view type and fills a bound row. Row clicks and long clicks go to the
 * listeners set here.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {
    /** The Activity the rows are shown in (set when the first row is created). */
    public Context context;
    private final ArrayList<T> list;
    private ItemListener<? super T> onItemClickListener;
    private ItemListener<? super T> onLongItemClickListener;

    public BaseAdapter(ArrayList<T> list) {
        this.list = list;
    }

    public abstract int getItemViewType(int position, T item);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> list);

    public void setOnItemClickListener(ItemListener<? super T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLongItemClickListener(ItemListener<? super T> listener) {
        this.onLongItemClickListener = listener;
    }

    /** Hands a row click to the adapter's item listener. */
    @SuppressWarnings("unchecked")
    public static void onItemClick(BaseAdapter adapter, Object item, int position, View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(view, item, position);
        }
    }

    /** Replaces the rows with a copy of items (which may be the adapter's own list). */
    @SuppressWarnings("NotifyDataSetChanged")
    public void refreshData(List<T> items) {
        ArrayList<T> copy = new ArrayList<>(items);
        list.clear();
        list.addAll(copy);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // A dialog's rows have a themed wrapper of the Activity: the Activity is what callers need.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        try {
            ViewBinding binding = (ViewBinding) onCreateView(parent, viewType)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            return new BindingHolder(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = list.get(position);
        View root = holder.binding.getRoot();
        root.setOnClickListener(new AdapterClickListener(this, item, position, 1));
        if (onLongItemClickListener != null) {
            root.setOnLongClickListener(view -> {
                onLongItemClickListener.onItemClick(view, item, position);
                return true;
            });
        }
        onBindView(holder.binding, item, position, getItemViewType(position), list);
    }

    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
