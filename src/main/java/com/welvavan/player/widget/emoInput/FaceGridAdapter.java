/*
 * Supplies the cells of one face grid page: an ImageView for each face and a labelled TextView for
 * the delete key. The constructor decides once whether a delete item is appended. getView sizes
 * newly built cells from FacePanelView.pagerHeight and the column count, and tags every cell with
 * its FaceItem.
 */
package com.welvavan.player.widget.emoInput;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
        // Only a non-empty page whose first item is an emoji gets the delete item at its end; an
        // empty page stays empty.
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
    public int getViewTypeCount() {
        // Two view types keep recycled delete keys and face images apart, so a convertView is
        // always of the class its position needs.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return "[删除]".equals(items[position].code) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceItem item = items[position];
        View cell = convertView;
        if (cell == null) {
            // Rows fill the pager height: three rows for 7 columns, two otherwise. A pagerHeight
            // of 264 gives 88 px cells with 7 columns and 132 px otherwise. numColumns must be set
            // before cells are built, because recycled cells keep their first height.
            int size = FacePanelView.pagerHeight / (numColumns == 7 ? 3 : 2);
            if (getItemViewType(position) == 1) {
                // the delete key's placeholder carries its word
                TextView key = new TextView(context);
                key.setGravity(Gravity.CENTER);
                key.setText("删除");
                key.setTextSize(10);
                key.setTextColor(0xFF616161);
                key.setCompoundDrawablesWithIntrinsicBounds(0, item.resId, 0, 0);
                cell = key;
            } else {
                ImageView face = new ImageView(context);
                face.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // One fifth of the cell as padding on each side: an 88 px cell pads 17 px, leaving
                // the face 54 px.
                int pad = size / 5;
                face.setPadding(pad, pad, pad, pad);
                cell = face;
            }
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        if (cell instanceof ImageView) {
            ((ImageView) cell).setImageResource(item.resId);
        }
        // The tag is set on every bind, since a recycled cell still carries its previous item.
        cell.setTag(item);
        return cell;
    }
}
