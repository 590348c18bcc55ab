/*
 * Registered on StaggeredVideoAdapter's inner adapter, it passes change and invalidation on to the
 * outer adapter, so views observing the outer one refresh.
 */
package com.welvavan.framework.base.widget.stagger;

import android.database.DataSetObserver;

class InnerDataObserver extends DataSetObserver {
    final StaggeredVideoAdapter adapter;

    InnerDataObserver(StaggeredVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.notifyDataSetInvalidated();
    }
}
