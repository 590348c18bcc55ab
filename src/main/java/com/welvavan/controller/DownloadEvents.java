package com.welvavan.controller;

/**
 * Event key of the resource download tasks: 256 prepare, 257 waiting, 258 finish, 259 error
 * (url, long position), 260-262 unzip, 263 download complete, 265 apk installed; 266 the
 * download service (re)started. Every argument list starts with the task url.
 */
public class DownloadEvents {
}
