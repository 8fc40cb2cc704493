/*
 * Adapts the item list held by the data source's client to a recycler view. Each distinct ItemType
 * is mapped to a small integer view type and back through a shared two-way cache. getItemViewType
 * registers a type the first time it sees it, and onCreateViewHolder turns the integer back into
 * that type to build the view. onBindViewHolder then binds through the entry at the same position
 * in the click handler's callback list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemAdapter extends RecyclerAdapterBase {
    public final FileStore host;
    public final DataSource dataSource;
    /**
     * Stays null until set from outside; while it is null, binding does nothing.
     */
    public GalleryBridge clickHandler;

    @Override
    public final int getItemCount() {
        return ((ArrayList) ((AppealClient) this.dataSource.client).items).size();
    }

    /**
     * Stays null until set; while it is null, every position reports view type 0.
     */
    public TypedDelegate listener;

    public ItemAdapter(FileStore host, DataSource dataSource) {
        this.host = host;
        this.dataSource = dataSource;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        GalleryBridge bridge = this.clickHandler;
        if (bridge != null) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            AppealClient client = (AppealClient) bridge.client;
            // The position indexes the callbacks list directly, so that list must be at least as
            // long as the items list; a null entry leaves the view unbound.
            ItemBinder binder = (ItemBinder) ((ArrayList) client.callbacks).get(position);
            if (binder != null) {
                binder.bind(holder.contentView);
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder viewHolder) {
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder viewHolder) {
    }

    @Override
    public final void onFailedToRecycleView(ViewHolder viewHolder) {
        viewHolder.getClass();
    }

    @Override
    public final void onViewRecycled(ViewHolder viewHolder) {
    }

    @Override
    public final ViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
        FileStore host = this.host;
        host.getClass();
        AppealClient client = (AppealClient) host.controller;
        LookupCache cache = (LookupCache) client.context;
        // Relies on getItemViewType having registered this id first; an unregistered id gives
        // null, and the check below then throws.
        ItemType itemType = (ItemType) cache.byName.get(viewType);
        itemType.getClass();
        Context context = parent.getContext();
        context.getClass();
        ItemViewBinding binding = itemType.createBinding(context, parent);
        View view = binding.view;
        Observer observer = binding.observer;
        return new ItemViewHolder(observer, view);
    }

    @Override
    public final int getItemViewType(int position) {
        TypedDelegate listener = this.listener;
        if (listener != null) {
            AppealClient appealClient = (AppealClient) listener.target;
            ArrayList list = (ArrayList) appealClient.items;
            Object obj = list.get(position);
            obj.getClass();
            ItemType itemType = (ItemType) obj;
            LookupCache cache = (LookupCache) appealClient.context;
            cache.getClass();
            HashMap hashMap = cache.byId;
            Integer existing = (Integer) hashMap.get(itemType);
            // Unknown item types get the next free view type id
            if (existing == null) {
                // Ids are never removed, so the map size is always the next free id: the first
                // distinct type gets 0, the second gets 1, and a repeated type returns its stored
                // id.
                existing = hashMap.size();
                hashMap.put(itemType, existing);
                cache.byName.put(existing, itemType);
            }
            return existing;
        }
        return 0;
    }
}
