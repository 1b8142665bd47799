/*
 * Maps R.dimen ids to code names; these are resource ids, not sizes, so a screen turns them into
 * pixels through Resources, for example with getDimensionPixelSize.
 */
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

    // camera
    public static final int vignetteCornerRadius = R.dimen.vignetteCornerRadius;
    public static final int vignetteBorderThickness = R.dimen.vignetteBorderThickness;
    /**
     * previewFrameMarginX and preview_frame_margin_x, the two thickness names and the two radius
     * names are pairs of aliases, each pair for a single resource.
     */
    public static final int previewFrameMarginX = R.dimen.preview_frame_margin_x;
    public static final int preview_frame_margin_x = R.dimen.preview_frame_margin_x;
    public static final int previewFrameThickness = R.dimen.preview_frame_thickness;
    public static final int preview_frame_thickness = R.dimen.preview_frame_thickness;
    public static final int roundedRectangleRadius = R.dimen.rounded_rectangle_radius;
    public static final int rounded_rectangle_radius = R.dimen.rounded_rectangle_radius;
    public static final int emptyPreviewMargin = R.dimen.camera_empty_preview_margin;
    /**
     * holeCornerRadius belongs to the video selfie and is a different resource from the camera's
     * roundedRectangleRadius.
     */
    public static final int holeCornerRadius = R.dimen.video_selfie_hole_corner_radius;

    private Dimens() {
    }
}
