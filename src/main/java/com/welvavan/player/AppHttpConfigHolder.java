/*
 * Holds the single AppHttpConfig, created when this class first loads.
 */
package com.welvavan.player;

class AppHttpConfigHolder {
	public static AppHttpConfig instance = new AppHttpConfig();
}
