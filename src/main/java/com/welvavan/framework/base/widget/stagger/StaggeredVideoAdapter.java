package com.welvavan.framework.base.widget.stagger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Hands the grid the rows of an inner adapter and passes the inner adapter's changes on. The
 * data lives in the inner adapter; context and items are not used.
 */
public class StaggeredVideoAdapter extends BaseAdapter {
    private final BaseAdapter inner;

    public StaggeredVideoAdapter(Context context, List<?> items, BaseAdapter inner) {
        this.inner = inner;
        inner.registerDataSetObserver(new InnerDataObserver(this));
    }

    @Override
    public int getCount() {
        return inner.getCount();
    }

    @Override
    public Object getItem(int position) {
        return inner.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return inner.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return inner.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return inner.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return inner.getView(position, convertView, parent);
    }
}
