/*
 * Holds the single VideoPlayManager, which is created when this class is first initialized by a
 * call to getInstance.
 */
package com.welvavan.player.model;

class VideoPlayManagerHolder {
	public static VideoPlayManager instance = new VideoPlayManager();
}
