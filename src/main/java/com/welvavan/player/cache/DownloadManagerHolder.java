/*
 * Holds the one shared DownloadManager, created when the JVM first initializes this class.
 */
package com.welvavan.player.cache;

class DownloadManagerHolder {

	static final DownloadManager cache = new DownloadManager(); 
}
