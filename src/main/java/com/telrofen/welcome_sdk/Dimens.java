package com.telrofen.welcome_sdk;

/**
 * R.dimen ids under the names the code uses.
 */
public final class Dimens {
    public static final int circleCameraDiameter = R.dimen.camera_circle_diameter;
    public static final int ivOvalFaceFrameBigPadding = R.dimen.camera_oval_big_padding;
    // screens2
    public static final int introItemSpacing = R.dimen.intro_item_spacing;
    public static final int snackbarMessageTextSize = R.dimen.snackbar_message_text_size;
    public static final int snackbarActionTextSize = R.dimen.snackbar_action_text_size;
    public static final int idCornersRoundingRadius = R.dimen.results_id_corners_rounding_radius;

    private Dimens() {
    }
}
