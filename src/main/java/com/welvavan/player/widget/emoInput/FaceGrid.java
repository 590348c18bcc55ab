/*
 * One page of face cells: a GridView that builds its own adapter from the given items and keeps
 * that adapter's column count in step with the grid's.
 */
package com.welvavan.player.widget.emoInput;

import android.content.Context;
import android.widget.GridView;

import com.welvavan.player.R;

public class FaceGrid extends GridView {

    private FaceGridAdapter adapter = null;

    public FaceGrid(Context context, FaceItem[] data) {
        super(context);
        adapter = new FaceGridAdapter(context, data);

        setAdapter(adapter);
        setSelector(getResources().getDrawable(R.drawable.btn_emote_selector));
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // The adapter is still null while GridView's own construction runs, so any setNumColumns
        // call made during super() skips the adapter update.
        if (adapter != null) {
            adapter.setNumColumns(numColumns);
            adapter.notifyDataSetChanged();
        }
    }
}
