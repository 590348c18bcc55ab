/*
 * Shows a short toast, through the app context, naming the holder's file and reporting
 * insufficient space; the cast assumes the holder's task info is a ResTaskInfo.
 */
package com.welvavan.controller.resource.download.postprocess;

import android.widget.Toast;

import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.framework.AppConfig;

class InsufficientSpaceToast implements Runnable {

    final TaskHolder taskHolder;

    InsufficientSpaceToast(TaskHolder taskHolder) {
        this.taskHolder = taskHolder;
    }

    @Override
    public void run() {
        String strToast = "解压文件（" + ((ResTaskInfo) taskHolder.getTaskInfo()).fileName + "）空间不足，请清理空间后重试";
        Toast.makeText(AppConfig.getInstance().getContext(), strToast, Toast.LENGTH_SHORT).show();
    }

}
