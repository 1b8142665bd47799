/*
 * Looks up the views of the face match screen inside the given root by their R.id ids, stores them
 * in FaceMatchActivity's fields, and clears every field on unbind. All lookups are required: a
 * missing id throws at construction with a message naming the field, so the layout must define
 * every id listed here. Fields filled with plain Utils.findRequiredView get the view uncast and
 * accept any view class. The typed lookups also throw when the view is not of the stated class.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;

/**
 * Binds the @BindView fields of FaceMatchActivity; ButterKnife.bind finds this class by its name.
 */
public class FaceMatchActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, so a later unbind throws instead of clearing twice.
     */
    private FaceMatchActivity target;

    public FaceMatchActivity_ViewBinding(FaceMatchActivity target, View source) {
        this.target = target;
        // Untyped lookup: containerMatchingImages, bgSpoofWarning, progressBar and the other plain
        // findRequiredView fields take whatever view the layout has at their id.
        target.containerMatchingImages = Utils.findRequiredView(source, R.id.containerMatchingImages, "field 'containerMatchingImages'");
        target.bgSpoofWarning = Utils.findRequiredView(source, R.id.bg_spoof_warning, "field 'bgSpoofWarning'");
        target.txtSpoofWarning = Utils.findRequiredViewAsType(source, R.id.txt_spoof_warning, "field 'txtSpoofWarning'", TextView.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.selfieImage = Utils.findRequiredViewAsType(source, R.id.selfie_image, "field 'selfieImage'", RoundedCornersFixedWidthSquareImage.class);
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", RoundedCornersFixedWidthSquareImage.class);
        target.stateImage = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'stateImage'", ImageView.class);
        // Must be a RoundedCornersFixedWidthSquareImage, like selfieImage and cardImage, or the
        // typed lookup throws.
        target.stateImageContainer = Utils.findRequiredViewAsType(source, R.id.iv_state_container, "field 'stateImageContainer'", RoundedCornersFixedWidthSquareImage.class);
        target.ivSubmitOnlyState = Utils.findRequiredViewAsType(source, R.id.iv_submit_only_state, "field 'ivSubmitOnlyState'", ImageView.class);
        // A ConstraintLayout Group, which sets the visibility of all the views it references
        // together.
        target.containerUserAlreadyExists = Utils.findRequiredViewAsType(source, R.id.container_user_already_exists, "field 'containerUserAlreadyExists'", Group.class);
        target.bgUserAlreadyExists = Utils.findRequiredView(source, R.id.bg_already_exists, "field 'bgUserAlreadyExists'");
        target.cardImageContainer = Utils.findRequiredView(source, R.id.card_image_container, "field 'cardImageContainer'");
        target.selfieImageContainer = Utils.findRequiredView(source, R.id.selfie_image_container, "field 'selfieImageContainer'");
        target.txtSelfieUnknown = Utils.findRequiredViewAsType(source, R.id.txt_selfie_unknown, "field 'txtSelfieUnknown'", TextView.class);
        target.selfieHeaderView = Utils.findRequiredView(source, R.id.header_selfie, "field 'selfieHeaderView'");
        target.idHeaderView = Utils.findRequiredView(source, R.id.header_id, "field 'idHeaderView'");
        target.txtIdUnknown = Utils.findRequiredViewAsType(source, R.id.txt_id_unknown, "field 'txtIdUnknown'", TextView.class);
        // This is the last of eighteen lookups. The unbind below clears the same eighteen fields,
        // so a field added here needs a matching null there.
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'headerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FaceMatchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.containerMatchingImages = null;
        target.bgSpoofWarning = null;
        target.txtSpoofWarning = null;
        target.progressBar = null;
        target.selfieImage = null;
        target.cardImage = null;
        target.stateImage = null;
        target.stateImageContainer = null;
        target.ivSubmitOnlyState = null;
        target.containerUserAlreadyExists = null;
        target.bgUserAlreadyExists = null;
        target.cardImageContainer = null;
        target.selfieImageContainer = null;
        target.txtSelfieUnknown = null;
        target.selfieHeaderView = null;
        target.idHeaderView = null;
        target.txtIdUnknown = null;
        target.headerTextView = null;
    }
}
