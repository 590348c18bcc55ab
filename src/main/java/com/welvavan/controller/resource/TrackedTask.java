/*
 * Pairs a tracked task with its post-process handler; the handler sees it as a TaskHolder, and
 * onComplete is passed on to the tracker. updateSpeed turns record progress samples into bytes per
 * second.
 */
package com.welvavan.controller.resource;

import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.controller.resource.download.postprocess.ResTaskHandler;
import com.welvavan.controller.resource.download.postprocess.TaskHolder;

/**
 * A task of the tracker with its post-process handler.
 */
class TrackedTask implements TaskHolder {

    final DownloadStateTracker owner;
    final ResTaskInfo info;
    final ResTaskHandler<ResTaskInfo> handler;
    /**
     * Baseline of the last speed sample; a zero time means no sample yet.
     */
    private long lastProgress;
    private long lastTime;

    TrackedTask(DownloadStateTracker owner, ResTaskInfo info, ResTaskHandler<ResTaskInfo> handler) {
        this.owner = owner;
        this.info = info;
        this.handler = handler;
    }

    @Override
    public Object getTaskInfo() {
        return info;
    }

    @Override
    public void onComplete() {
        owner.onComplete(this);
    }

    /**
     * Speed over the last half second or more.
     */
    void updateSpeed(long progress) {
        long now = System.currentTimeMillis();
        // The first sample, or progress that went backwards as after a restart, only sets the
        // baseline.
        if (lastTime == 0 || progress < lastProgress) {
            lastTime = now;
            lastProgress = progress;
        } else if (now - lastTime >= 500) {
            // For example 1,000,000 more bytes over 800 ms gives 1,250,000 bytes per second; under
            // 500 ms the old speed and baseline stay.
            info.speed = (progress - lastProgress) * 1000f / (now - lastTime);
            lastTime = now;
            lastProgress = progress;
        }
    }
}
