/*
 * Opens a delete confirmation for the video stored as the clicked view's tag. It inflates a dialog
 * body holding a check box and makes the surrounding row toggle that box. It then passes the video
 * and box to DeleteConfirmListener, which reads the box when the user confirms.
 */
package com.welvavan.player.ui.download;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;

/**
 * Click listener for delete record item.
 */
class DeleteRecordClickListener implements View.OnClickListener {

    final DownloadCenterAdapter adapter;

    DeleteRecordClickListener(DownloadCenterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final VideoInfo tag = (VideoInfo) v.getTag();

        View view = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_delete_record, null);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_delete_record);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_delete_record);

        ll.setOnClickListener(new CheckBoxToggleListener(this, checkBox));

        // The adapter keeps a single dialog, created on first use and dismissed before every show,
        // so an open one is replaced rather than stacked.
        if (adapter.dialog == null) {
            adapter.dialog = new ChoiceDialog(adapter.context);
        }
        adapter.dialog.dismiss();
        adapter.dialog.showOkCancelDialog("提示", view, "确定", adapter.context.getResources().getColor(R.color.blue_1), "取消", adapter.context.getResources().getColor(R.color.blue_1), true, new DeleteConfirmListener(this, tag, checkBox));
    }

}
