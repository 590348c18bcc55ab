/*
 * Mutable holder for one progress report: item count, progress, speed and elapsed time.
 */
package com.welvavan.controller.resource.zip;

public class ProgressInfo {
    public int count;//数量
    public float progress;//进度
    public float speed;//速度
    public long elapsedTime;
}
