package com.welvavan.framework;

/**
 * Event key of the download records (DownloadManager): 256 success (url, path), 257 error (url, path, error code),
 * 258 progress (url, file name, ProgressInfo), 259 paused (url, path), 261 reload (), 264 record removed
 * (deleteFile, url).
 */
public class DownloadRecordEvents {
}
