/*
 * Data for one menu row: its label, its icon resource and the type code that MenuItemClickListener
 * switches on.
 */
package com.welvavan.player.ui.home;

public class MenuItem
{
	public String title;
	public int iconRes;
	public int type;
}
