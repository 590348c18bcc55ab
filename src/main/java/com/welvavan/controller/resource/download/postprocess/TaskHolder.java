package com.welvavan.controller.resource.download.postprocess;

/**
 * A running task as its post-process handler sees it.
 */
public interface TaskHolder {

    Object getTaskInfo();

    /** Called by the handler once the downloaded file is post-processed. */
    void onComplete();
}
