package com.welvavan.player.widget.emoInput;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Cells of one face page. An emoji page ends with the delete key. Each cell carries its FaceItem
 * as its tag, which FaceView reads on click.
 */
class FaceGridAdapter extends BaseAdapter {
    private final Context context;
    private final FaceItem[] items;
    private int numColumns = 7;

    FaceGridAdapter(Context context, FaceItem[] data) {
        this.context = context;
        if (data.length > 0 && data[0].type == FaceItem.FACE_TYPE.TYPE_EMOJI) {
            items = new FaceItem[data.length + 1];
            System.arraycopy(data, 0, items, 0, data.length);
            items[data.length] = FaceItem.createDeleteItem();
        } else {
            items = data;
        }
    }

    void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            int size = FacePanelView.pagerHeight / (numColumns == 7 ? 3 : 2);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int pad = size / 5;
            cell.setPadding(pad, pad, pad, pad);
        }
        FaceItem item = items[position];
        cell.setImageResource(item.resId);
        cell.setTag(item);
        return cell;
    }
}
