/*
 * Holds integer ids for the dialog, slide and spinner animations. They are public non-final static
 * fields, so any code can read them and also reassign them at runtime.
 */
package com.welvavan.framework;

public final class AnimationIds {
    public static int anim_dialog_progress = 0x7f04000a;
    public static int anim_dialog_push_down = 0x7f04000b;
    public static int anim_dialog_push_up = 0x7f04000c;
    public static int slide_in_from_bottom = 0x7f04000d;
    public static int slide_in_from_top = 0x7f04000e;
    public static int slide_out_to_bottom = 0x7f04000f;
    public static int slide_out_to_top = 0x7f040010;
    public static int spinner = 0x7f040011;
}
