/*
 * Declares an empty public class that has no members.
 */
package com.welvavan.player.ui;

public class UiEvents {}
