package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ListView adapters. It keeps its own list: setList copies the given items (a null
 * list counts as empty), so callers may clear or change their list afterwards; getList returns
 * the adapter's live list. Subclasses write getView and read items through getItem / getContext.
 */
public abstract class AdapterBase<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mList = new ArrayList<T>();

    public AdapterBase(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The adapter's own list; after changing it call notifyDataSetChanged.
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * Replaces all items and refreshes.
     */
    public void setList(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends items (the next page) and refreshes.
     */
    public void addList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the item at position and refreshes.
     */
    public void removeOne(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes all items and refreshes.
     */
    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
