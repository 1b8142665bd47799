/*
 * Gives the screens' animation names fixed R.anim or platform fade ids; callers read these
 * constants instead of the generated resource names.
 */
package com.telrofen.welcome_sdk;

/**
 * Animation ids (R.anim, android.R.anim) under the names the code uses.
 */
public final class AnimRes {
    public static final int enter = R.anim.incode_enter;
    public static final int exit = R.anim.incode_exit;
    public static final int FADE_IN = android.R.anim.fade_in;
    public static final int FADE_OUT = android.R.anim.fade_out;
    public static final int shutterEnter = R.anim.camera_shutter_enter;
    public static final int instructionsEnter = R.anim.camera_instructions_enter;
    public static final int outlineEnter = R.anim.camera_outline_enter;
    /**
     * spin, rotate and incode_spin all hold the same id, R.anim.spin; pointing one of them
     * elsewhere leaves the other two unchanged.
     */
    public static final int spin = R.anim.spin;
    public static final int rotate = R.anim.spin;
    public static final int incode_spin = R.anim.spin;
    public static final int continue_button_appear = R.anim.tutorial_continue_appear;
    public static final int slide_in_right = R.anim.tutorial_slide_in_right;


    private AnimRes() {
    }
}
