/*
 * Inflates the capture screen layout and gathers typed references to its buttons, overlays,
 * frames, step icons, thumbnails, progress bars, labels and a nested header binding, plus a second
 * set of video-capture views. Binding runs in two stages: inflate walks 46 child lookups in a
 * fixed order and reports the first absent one through a NullPointerException, and only then calls
 * the constructor, which stores the checked views and resolves 39 more with requireView, failing
 * the same way for any that is absent. A binding therefore exists only when both stages succeed;
 * callers reach the tree through getRoot or the public rootLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class CaptureScreenBinding {
    public final LinearLayout bottomPanel;
    /**
     * Comes from ViewIds.cameraFrame, which is a different id from ViewIds.cameraContainer;
     * inflate requires both to be present before a binding is built.
     */
    public final FrameLayout cameraFrame;
    public final IncodeButton cancelButton;
    /**
     * Resolved from ViewIds.captureOverlay during inflate; the overlay field further down is a
     * separate view, found under ViewIds.videoOverlay by the constructor.
     */
    public final OverlayWithHoleImageView captureOverlay;
    /**
     * Filled from ViewIds.actionButton, the second lookup in inflate, so its absence is reported
     * right after the header image check.
     */
    public final IncodeButton confirmButton;
    public final ConstraintLayout contentLayout;
    /**
     * Filled from ViewIds.hintPanel, checked after the top and bottom panels.
     */
    public final LinearLayout flashHintPanel;
    /**
     * Built by ButtonTextGridBinding.bind from the view under ViewIds.headerLayout, so that call
     * runs inside inflate and anything it throws leaves inflate before the description scroll view
     * and labels are checked.
     */
    public final ButtonTextGridBinding headerBinding;
    /**
     * labelOne to labelTen each come from the ViewIds id of the same name and are the last ten
     * lookups in inflate, so a missing label is reported only after every earlier view resolved
     * and the header binding was built.
     */
    public final IncodeTextView labelEight;
    public final IncodeTextView labelFive;
    public final IncodeTextView labelFour;
    public final IncodeTextView labelNine;
    public final IncodeTextView labelOne;
    public final IncodeTextView labelSeven;
    public final IncodeTextView labelSix;
    public final IncodeTextView labelTen;
    public final IncodeTextView labelThree;
    public final IncodeTextView labelTwo;
    /**
     * From ViewIds.previewFrame, checked right after cameraFrame and before the five thumbnails.
     */
    public final FrameLayout previewFrame;
    /**
     * Checked sixth, right after the camera container, so its absence is reported before any
     * panel, icon or label.
     */
    public final ImageView previewImage;
    /**
     * Public here, and it is the inflated root itself, which getRoot() also returns; callers add
     * it to their container.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The eleven step icons come from ViewIds.stepIconOne to stepIconEleven; inflate checks icons
     * one to eight, then ViewIds.itemTwo, then icons nine to eleven, and a missing icon is
     * reported in that order.
     */
    public final ImageView stepIconEight;
    public final ImageView stepIconEleven;
    public final ImageView stepIconFive;
    public final ImageView stepIconFour;
    public final ImageView stepIconNine;
    public final ImageView stepIconOne;
    public final ImageView stepIconSeven;
    public final ImageView stepIconSix;
    public final ImageView stepIconTen;
    public final ImageView stepIconThree;
    public final ImageView stepIconTwo;
    /**
     * thumbnailOne to thumbnailFive are checked one after another, following the preview frame and
     * ahead of the three progress bars.
     */
    public final ImageView thumbnailFive;
    public final ImageView thumbnailFour;
    public final ImageView thumbnailOne;
    public final ImageView thumbnailThree;
    public final ImageView thumbnailTwo;
    /**
     * topProgress and uploadProgress are checked after ViewIds.loadingProgress, which must also be
     * present; uploadProgress is the last lookup before the root is cast.
     */
    public final ProgressBar topProgress;
    public final ProgressBar uploadProgress;

    // The video selfie capture screen (layout.VideoSelfieFragment).
    public final TextView titleText;
    /**
     * This field and every one below it are not part of inflate's chain; the constructor resolves
     * each through requireView under rootLayout, so an absent one throws only after all 46 of
     * inflate's checks have passed.
     */
    public final TextView validationHint;
    /**
     * Typed only as View, so any view class under ViewIds.videoValidationCard passes; the same
     * holds for validationCardExtra, statusFrame, dimBackground, cameraHintBackground and
     * faceFrame.
     */
    public final View validationCard;
    public final TextView validationCardText;
    public final View validationCardExtra;
    public final TextView hintText;
    public final ImageView hintIcon;
    public final ImageView hintAlternateIcon;
    /**
     * The status text, frame and four status icons each come from their own ViewIds.videoStatus id
     * and are resolved one after another in the constructor.
     */
    public final TextView statusText;
    public final View statusFrame;
    public final ImageView statusIconFailed;
    public final ImageView statusIconTimeout;
    public final ImageView statusIconSuccess;
    public final ImageView statusIconExtra;
    public final TextView processingLabel;
    /**
     * An ImageView from ViewIds.videoLoadingSpinner, unlike the ProgressBar fields above; a
     * ProgressBar under that id would fail the cast, since ProgressBar is not an ImageView.
     */
    public final ImageView loadingSpinner;
    public final TextView pauseText;
    /**
     * A plain android.widget.Button from ViewIds.videoContinueButton; a view under that id that is
     * not a Button throws ClassCastException at its assignment in the constructor.
     */
    public final Button continueButton;
    public final TextView continueLink;
    public final ImageView tryAgainImage;
    public final TextView tryAgainTitle;
    public final View dimBackground;
    public final TextView cameraHintText;
    public final ImageView cameraHintIcon;
    public final View cameraHintBackground;
    public final TextView recordingLabel;
    public final ImageView recordingIndicator;
    /**
     * Found under ViewIds.videoOverlay, a different id from captureOverlay, though both share the
     * OverlayWithHoleImageView type.
     */
    public final OverlayWithHoleImageView overlay;
    public final TextView connectionLabel;
    public final ImageView connectionIndicator;
    public final TextView firstTimeLabel;
    public final ImageView firstTimeIndicator;
    /**
     * faceGuide, faceFrame and the three document frames are resolved near the end of the
     * constructor, just before the switch-camera panel.
     */
    public final ImageView faceGuide;
    public final View faceFrame;
    public final ImageView idFrontFrame;
    public final ImageView idBackFrame;
    public final ImageView passportFrame;
    /**
     * Pairs the view under ViewIds.videoSwitchCameraLayout with the ImageView under
     * ViewIds.videoSwitchCameraClose; both must exist under rootLayout for construction to finish.
     */
    public final SwitchCameraLayout switchCameraLayout;

    /**
     * Receives every view inflate resolved, in inflate's lookup order, and keeps those exposed as
     * fields; inflate passes the same cast root as both constraintLayout and rootLayout, and the
     * field and all later lookups use rootLayout.
     */
    private CaptureScreenBinding(ConstraintLayout constraintLayout, ImageView headerImage, IncodeButton confirmButton, IncodeButton cancelButton, OverlayWithHoleImageView captureOverlay, FrameLayout cameraContainer, ImageView previewImage, LinearLayout topPanel, LinearLayout bottomPanel, LinearLayout flashHintPanel, ConstraintLayout contentLayout, ImageView itemOne, ImageView stepIconOne, ImageView stepIconTwo, ImageView stepIconThree, ImageView stepIconFour, ImageView stepIconFive, ImageView stepIconSix, ImageView stepIconSeven, ImageView stepIconEight, ImageView itemTwo, ImageView stepIconNine, ImageView stepIconTen, ImageView stepIconEleven, LinearLayout headerContainer, FrameLayout cameraFrame, FrameLayout previewFrame, ImageView thumbnailOne, ImageView thumbnailTwo, ImageView thumbnailThree, ImageView thumbnailFour, ImageView thumbnailFive, ProgressBar loadingProgress, ProgressBar topProgress, ProgressBar uploadProgress, ConstraintLayout rootLayout, ButtonTextGridBinding headerBinding, ScrollView descriptionView, IncodeTextView labelOne, IncodeTextView labelTwo, IncodeTextView labelThree, IncodeTextView labelFour, IncodeTextView labelFive, IncodeTextView labelSix, IncodeTextView labelSeven, IncodeTextView labelEight, IncodeTextView labelNine, IncodeTextView labelTen) {
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.captureOverlay = captureOverlay;
        this.previewImage = previewImage;
        this.bottomPanel = bottomPanel;
        this.flashHintPanel = flashHintPanel;
        this.contentLayout = contentLayout;
        this.stepIconOne = stepIconOne;
        this.stepIconTwo = stepIconTwo;
        this.stepIconThree = stepIconThree;
        this.stepIconFour = stepIconFour;
        this.stepIconFive = stepIconFive;
        this.stepIconSix = stepIconSix;
        this.stepIconSeven = stepIconSeven;
        this.stepIconEight = stepIconEight;
        this.stepIconNine = stepIconNine;
        this.stepIconTen = stepIconTen;
        this.stepIconEleven = stepIconEleven;
        this.cameraFrame = cameraFrame;
        this.previewFrame = previewFrame;
        this.thumbnailOne = thumbnailOne;
        this.thumbnailTwo = thumbnailTwo;
        this.thumbnailThree = thumbnailThree;
        this.thumbnailFour = thumbnailFour;
        this.thumbnailFive = thumbnailFive;
        this.topProgress = topProgress;
        this.uploadProgress = uploadProgress;
        // The requireView calls below search under the rootLayout parameter directly, so their
        // results do not depend on when this field is assigned.
        this.rootLayout = rootLayout;
        // Already built by the time the constructor runs; a failure inside
        // ButtonTextGridBinding.bind would have stopped inflate before reaching here.
        this.headerBinding = headerBinding;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;

        // Each requireView searches rootLayout's descendants; the first absent id throws a
        // NullPointerException out of the constructor, so inflate ends with that exception and no
        // binding is returned, even though its own 46 checks passed.
        this.titleText = requireView(rootLayout, ViewIds.videoTitleText);
        this.validationHint = requireView(rootLayout, ViewIds.videoValidationHint);
        this.validationCard = requireView(rootLayout, ViewIds.videoValidationCard);
        this.validationCardText = requireView(rootLayout, ViewIds.videoValidationCardText);
        this.validationCardExtra = requireView(rootLayout, ViewIds.videoValidationCardExtra);
        this.hintText = requireView(rootLayout, ViewIds.videoHintText);
        this.hintIcon = requireView(rootLayout, ViewIds.videoHintIcon);
        this.hintAlternateIcon = requireView(rootLayout, ViewIds.videoHintAlternateIcon);
        this.statusText = requireView(rootLayout, ViewIds.videoStatusText);
        this.statusFrame = requireView(rootLayout, ViewIds.videoStatusFrame);
        this.statusIconFailed = requireView(rootLayout, ViewIds.videoStatusIconFailed);
        this.statusIconTimeout = requireView(rootLayout, ViewIds.videoStatusIconTimeout);
        this.statusIconSuccess = requireView(rootLayout, ViewIds.videoStatusIconSuccess);
        this.statusIconExtra = requireView(rootLayout, ViewIds.videoStatusIconExtra);
        this.processingLabel = requireView(rootLayout, ViewIds.videoProcessingLabel);
        this.loadingSpinner = requireView(rootLayout, ViewIds.videoLoadingSpinner);
        this.pauseText = requireView(rootLayout, ViewIds.videoPauseText);
        // The generic return type is inferred from the Button field, so the cast to Button is
        // checked here at the assignment rather than inside requireView.
        this.continueButton = requireView(rootLayout, ViewIds.videoContinueButton);
        this.continueLink = requireView(rootLayout, ViewIds.videoContinueLink);
        this.tryAgainImage = requireView(rootLayout, ViewIds.videoTryAgainImage);
        this.tryAgainTitle = requireView(rootLayout, ViewIds.videoTryAgainTitle);
        this.dimBackground = requireView(rootLayout, ViewIds.videoDimBackground);
        this.cameraHintText = requireView(rootLayout, ViewIds.videoCameraHintText);
        this.cameraHintIcon = requireView(rootLayout, ViewIds.videoCameraHintIcon);
        this.cameraHintBackground = requireView(rootLayout, ViewIds.videoCameraHintBackground);
        this.recordingLabel = requireView(rootLayout, ViewIds.videoRecordingLabel);
        this.recordingIndicator = requireView(rootLayout, ViewIds.videoRecordingIndicator);
        // Resolved under its own id, so a layout that only carries ViewIds.captureOverlay still
        // fails here.
        this.overlay = requireView(rootLayout, ViewIds.videoOverlay);
        this.connectionLabel = requireView(rootLayout, ViewIds.videoConnectionLabel);
        this.connectionIndicator = requireView(rootLayout, ViewIds.videoConnectionIndicator);
        this.firstTimeLabel = requireView(rootLayout, ViewIds.videoFirstTimeLabel);
        this.firstTimeIndicator = requireView(rootLayout, ViewIds.videoFirstTimeIndicator);
        this.faceGuide = requireView(rootLayout, ViewIds.videoFaceGuide);
        this.faceFrame = requireView(rootLayout, ViewIds.videoFaceFrame);
        this.idFrontFrame = requireView(rootLayout, ViewIds.videoIdFrontFrame);
        this.idBackFrame = requireView(rootLayout, ViewIds.videoIdBackFrame);
        this.passportFrame = requireView(rootLayout, ViewIds.videoPassportFrame);
        // Arguments are evaluated left to right before the SwitchCameraLayout constructor runs, so
        // a missing panel is reported ahead of a missing close button; T is inferred as View and
        // ImageView from the parameter types.
        this.switchCameraLayout = new SwitchCameraLayout(requireView(rootLayout, ViewIds.videoSwitchCameraLayout),
                requireView(rootLayout, ViewIds.videoSwitchCameraClose));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** The view under id in root; the same NullPointerException as inflate when it is missing. */
    private static <T extends View> T requireView(View root, int id) {
        // T is inferred from the assignment target, so the cast happens at the call site: a view
        // of the wrong class under id throws ClassCastException there, not inside this method.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the package:type/entry name; for an id that is not a resource
            // it throws Resources.NotFoundException instead of this exception.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The panel that tells the user to switch the camera, with its close button. */
    public static final class SwitchCameraLayout {
        /**
         * Typed as View, so any view class under ViewIds.videoSwitchCameraLayout is accepted.
         */
        public final View root;
        public final ImageView closeButton;

        /**
         * Package-private, so only code in this package, such as the CaptureScreenBinding
         * constructor, builds one.
         */
        SwitchCameraLayout(View root, ImageView closeButton) {
            this.root = root;
            this.closeButton = closeButton;
        }
    }

    /**
     * Inflates the layout and runs a single chain of lookups, each step reached only when every
     * earlier view was found; the first absent view ends the method at the throw.
     */
    public static CaptureScreenBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the view is not added to viewGroup; viewGroup only provides
        // LayoutParams for the root's layout_* attributes, and callers attach getRoot themselves.
        View rootView = inflater.inflate(LayoutIds.captureScreen, viewGroup, false);
        // id starts as the first lookup's id and is overwritten only on a failure branch, so at
        // the throw it names the first view that came back null; when headerImage itself is null
        // no branch runs and id keeps this value.
        int id = ViewIds.headerImage;
        // findChildViewById searches the root's descendants, so the root's own id never matches;
        // the declared type acts as a cast, so a view of another class under this id throws
        // ClassCastException instead of the missing-view error.
        ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
        if (headerImage != null) {
            // ConsentBinding, EditFormBinding and InputFormBinding look up ViewIds.actionButton
            // too; each search is scoped to its own rootView, so every binding finds the view in
            // its own layout.
            int id2 = ViewIds.actionButton;
            IncodeButton confirmButton = ViewBindings.findChildViewById(rootView, id2);
            if (confirmButton != null) {
                int id3 = ViewIds.cancelButton;
                IncodeButton cancelButton = ViewBindings.findChildViewById(rootView, id3);
                if (cancelButton != null) {
                    int id4 = ViewIds.captureOverlay;
                    OverlayWithHoleImageView captureOverlay = ViewBindings.findChildViewById(rootView, id4);
                    if (captureOverlay != null) {
                        // The camera container must be present even though the binding's camera
                        // field comes from ViewIds.cameraFrame, checked much later.
                        int id5 = ViewIds.cameraContainer;
                        FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id5);
                        if (cameraContainer != null) {
                            int id6 = ViewIds.previewImage;
                            ImageView previewImage = ViewBindings.findChildViewById(rootView, id6);
                            if (previewImage != null) {
                                int id7 = ViewIds.topPanel;
                                LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id7);
                                if (topPanel != null) {
                                    int id8 = ViewIds.bottomPanel;
                                    LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id8);
                                    if (bottomPanel != null) {
                                        // The panel found here becomes the flashHintPanel field.
                                        int id9 = ViewIds.hintPanel;
                                        LinearLayout flashHintPanel = ViewBindings.findChildViewById(rootView, id9);
                                        if (flashHintPanel != null) {
                                            int id10 = ViewIds.contentLayout;
                                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id10);
                                            if (contentLayout != null) {
                                                // ViewIds.itemOne and ViewIds.itemTwo are required
                                                // around the step icons: itemOne comes before
                                                // stepIconOne and itemTwo sits between stepIconEight
                                                // and stepIconNine.
                                                int id11 = ViewIds.itemOne;
                                                ImageView itemOne = ViewBindings.findChildViewById(rootView, id11);
                                                if (itemOne != null) {
                                                    int id12 = ViewIds.stepIconOne;
                                                    ImageView stepIconOne = ViewBindings.findChildViewById(rootView, id12);
                                                    if (stepIconOne != null) {
                                                        int id13 = ViewIds.stepIconTwo;
                                                        ImageView stepIconTwo = ViewBindings.findChildViewById(rootView, id13);
                                                        if (stepIconTwo != null) {
                                                            int id14 = ViewIds.stepIconThree;
                                                            ImageView stepIconThree = ViewBindings.findChildViewById(rootView, id14);
                                                            if (stepIconThree != null) {
                                                                int id15 = ViewIds.stepIconFour;
                                                                ImageView stepIconFour = ViewBindings.findChildViewById(rootView, id15);
                                                                if (stepIconFour != null) {
                                                                    int id16 = ViewIds.stepIconFive;
                                                                    ImageView stepIconFive = ViewBindings.findChildViewById(rootView, id16);
                                                                    if (stepIconFive != null) {
                                                                        int id17 = ViewIds.stepIconSix;
                                                                        ImageView stepIconSix = ViewBindings.findChildViewById(rootView, id17);
                                                                        if (stepIconSix != null) {
                                                                            int id18 = ViewIds.stepIconSeven;
                                                                            ImageView stepIconSeven = ViewBindings.findChildViewById(rootView, id18);
                                                                            if (stepIconSeven != null) {
                                                                                int id19 = ViewIds.stepIconEight;
                                                                                ImageView stepIconEight = ViewBindings.findChildViewById(rootView, id19);
                                                                                if (stepIconEight != null) {
                                                                                    // Checked between stepIconEight and stepIconNine, so
                                                                                    // a missing itemTwo stops the chain before icons
                                                                                    // nine to eleven are looked at.
                                                                                    int id20 = ViewIds.itemTwo;
                                                                                    ImageView itemTwo = ViewBindings.findChildViewById(rootView, id20);
                                                                                    if (itemTwo != null) {
                                                                                        int id21 = ViewIds.stepIconNine;
                                                                                        ImageView stepIconNine = ViewBindings.findChildViewById(rootView, id21);
                                                                                        if (stepIconNine != null) {
                                                                                            int id22 = ViewIds.stepIconTen;
                                                                                            ImageView stepIconTen = ViewBindings.findChildViewById(rootView, id22);
                                                                                            if (stepIconTen != null) {
                                                                                                int id23 = ViewIds.stepIconEleven;
                                                                                                ImageView stepIconEleven = ViewBindings.findChildViewById(rootView, id23);
                                                                                                if (stepIconEleven != null) {
                                                                                                    // ViewIds.headerContainer is required before the
                                                                                                    // camera and preview frames are looked up.
                                                                                                    int id24 = ViewIds.headerContainer;
                                                                                                    LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id24);
                                                                                                    if (headerContainer != null) {
                                                                                                        int id25 = ViewIds.cameraFrame;
                                                                                                        FrameLayout cameraFrame = ViewBindings.findChildViewById(rootView, id25);
                                                                                                        if (cameraFrame != null) {
                                                                                                            int id26 = ViewIds.previewFrame;
                                                                                                            FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id26);
                                                                                                            if (previewFrame != null) {
                                                                                                                int id27 = ViewIds.thumbnailOne;
                                                                                                                ImageView thumbnailOne = ViewBindings.findChildViewById(rootView, id27);
                                                                                                                if (thumbnailOne != null) {
                                                                                                                    int id28 = ViewIds.thumbnailTwo;
                                                                                                                    ImageView thumbnailTwo = ViewBindings.findChildViewById(rootView, id28);
                                                                                                                    if (thumbnailTwo != null) {
                                                                                                                        int id29 = ViewIds.thumbnailThree;
                                                                                                                        ImageView thumbnailThree = ViewBindings.findChildViewById(rootView, id29);
                                                                                                                        if (thumbnailThree != null) {
                                                                                                                            int id30 = ViewIds.thumbnailFour;
                                                                                                                            ImageView thumbnailFour = ViewBindings.findChildViewById(rootView, id30);
                                                                                                                            if (thumbnailFour != null) {
                                                                                                                                int id31 = ViewIds.thumbnailFive;
                                                                                                                                ImageView thumbnailFive = ViewBindings.findChildViewById(rootView, id31);
                                                                                                                                if (thumbnailFive != null) {
                                                                                                                                    // The first of three ProgressBar lookups; a view
                                                                                                                                    // under ViewIds.loadingProgress that is not a
                                                                                                                                    // ProgressBar throws ClassCastException here rather
                                                                                                                                    // than the missing-view error.
                                                                                                                                    int id32 = ViewIds.loadingProgress;
                                                                                                                                    ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id32);
                                                                                                                                    if (loadingProgress != null) {
                                                                                                                                        int id33 = ViewIds.topProgress;
                                                                                                                                        ProgressBar topProgress = ViewBindings.findChildViewById(rootView, id33);
                                                                                                                                        if (topProgress != null) {
                                                                                                                                            int id34 = ViewIds.uploadProgress;
                                                                                                                                            ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id34);
                                                                                                                                            if (uploadProgress != null) {
                                                                                                                                                // The cast happens here, before the header and label
                                                                                                                                                // lookups, so a root that is not a ConstraintLayout
                                                                                                                                                // throws ClassCastException even if later views are
                                                                                                                                                // missing; in the other bindings the cast is the
                                                                                                                                                // last step.
                                                                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                                                                                int id35 = ViewIds.headerLayout;
                                                                                                                                                // Fetched as a plain View and handed to
                                                                                                                                                // ButtonTextGridBinding.bind, which builds the
                                                                                                                                                // nested header binding from it.
                                                                                                                                                View headerBindingView = ViewBindings.findChildViewById(rootView, id35);
                                                                                                                                                if (headerBindingView != null) {
                                                                                                                                                    // bind runs before the remaining lookups, so an
                                                                                                                                                    // exception it raises leaves inflate before the
                                                                                                                                                    // description scroll view or any label is checked.
                                                                                                                                                    ButtonTextGridBinding headerBinding = ButtonTextGridBinding.bind(headerBindingView);
                                                                                                                                                    // The ScrollView under ViewIds.descriptionScroll
                                                                                                                                                    // must exist; it is looked up after the header
                                                                                                                                                    // binding is built and before the ten labels.
                                                                                                                                                    int id36 = ViewIds.descriptionScroll;
                                                                                                                                                    ScrollView descriptionView = ViewBindings.findChildViewById(rootView, id36);
                                                                                                                                                    if (descriptionView != null) {
                                                                                                                                                        int id37 = ViewIds.labelOne;
                                                                                                                                                        IncodeTextView labelOne = ViewBindings.findChildViewById(rootView, id37);
                                                                                                                                                        if (labelOne != null) {
                                                                                                                                                            int id38 = ViewIds.labelTwo;
                                                                                                                                                            IncodeTextView labelTwo = ViewBindings.findChildViewById(rootView, id38);
                                                                                                                                                            if (labelTwo != null) {
                                                                                                                                                                int id39 = ViewIds.labelThree;
                                                                                                                                                                IncodeTextView labelThree = ViewBindings.findChildViewById(rootView, id39);
                                                                                                                                                                if (labelThree != null) {
                                                                                                                                                                    int id40 = ViewIds.labelFour;
                                                                                                                                                                    IncodeTextView labelFour = ViewBindings.findChildViewById(rootView, id40);
                                                                                                                                                                    if (labelFour != null) {
                                                                                                                                                                        int id41 = ViewIds.labelFive;
                                                                                                                                                                        IncodeTextView labelFive = ViewBindings.findChildViewById(rootView, id41);
                                                                                                                                                                        if (labelFive != null) {
                                                                                                                                                                            int id42 = ViewIds.labelSix;
                                                                                                                                                                            IncodeTextView labelSix = ViewBindings.findChildViewById(rootView, id42);
                                                                                                                                                                            if (labelSix != null) {
                                                                                                                                                                                int id43 = ViewIds.labelSeven;
                                                                                                                                                                                IncodeTextView labelSeven = ViewBindings.findChildViewById(rootView, id43);
                                                                                                                                                                                if (labelSeven != null) {
                                                                                                                                                                                    int id44 = ViewIds.labelEight;
                                                                                                                                                                                    IncodeTextView labelEight = ViewBindings.findChildViewById(rootView, id44);
                                                                                                                                                                                    if (labelEight != null) {
                                                                                                                                                                                        int id45 = ViewIds.labelNine;
                                                                                                                                                                                        IncodeTextView labelNine = ViewBindings.findChildViewById(rootView, id45);
                                                                                                                                                                                        if (labelNine != null) {
                                                                                                                                                                                            int id46 = ViewIds.labelTen;
                                                                                                                                                                                            IncodeTextView labelTen = ViewBindings.findChildViewById(rootView, id46);
                                                                                                                                                                                            if (labelTen != null) {
                                                                                                                                                                                                // Reached only with all 46 lookups non-null; the
                                                                                                                                                                                                // constructor can still throw while resolving the
                                                                                                                                                                                                // video views under rootLayout.
                                                                                                                                                                                                return new CaptureScreenBinding(rootLayout, headerImage, confirmButton, cancelButton, captureOverlay, cameraContainer, previewImage, topPanel, bottomPanel, flashHintPanel, contentLayout, itemOne, stepIconOne, stepIconTwo, stepIconThree, stepIconFour, stepIconFive, stepIconSix, stepIconSeven, stepIconEight, itemTwo, stepIconNine, stepIconTen, stepIconEleven, headerContainer, cameraFrame, previewFrame, thumbnailOne, thumbnailTwo, thumbnailThree, thumbnailFour, thumbnailFive, loadingProgress, topProgress, uploadProgress, rootLayout, headerBinding, descriptionView, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen);
                                                                                                                                                                                            }
                                                                                                                                                                                            // From here outward each else stores the id of the
                                                                                                                                                                                            // lookup whose test failed; e.g. with labelNine
                                                                                                                                                                                            // missing, id becomes id45, ViewIds.labelNine, and
                                                                                                                                                                                            // the chain unwinds to the throw without changing id
                                                                                                                                                                                            // again.
                                                                                                                                                                                            id = id46;
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = id45;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = id44;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id = id43;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                id = id42;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            id = id41;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = id40;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    id = id39;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = id38;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = id37;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // Reached when the description ScrollView is absent;
                                                                                                                                                        // the header binding has already been built by then
                                                                                                                                                        // and is simply dropped with the exception.
                                                                                                                                                        id = id36;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // Set when nothing is found under
                                                                                                                                                    // ViewIds.headerLayout; ButtonTextGridBinding.bind
                                                                                                                                                    // is never called in that case.
                                                                                                                                                    id = id35;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                // A missing uploadProgress is reported before the
                                                                                                                                                // root cast, so such a layout gets the missing-view
                                                                                                                                                // message even if its root is not a
                                                                                                                                                // ConstraintLayout.
                                                                                                                                                id = id34;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = id33;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = id32;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = id31;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = id30;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = id29;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = id28;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = id27;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = id26;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = id25;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = id24;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = id23;
                                                                                                }
                                                                                            } else {
                                                                                                id = id22;
                                                                                            }
                                                                                        } else {
                                                                                            id = id21;
                                                                                        }
                                                                                    } else {
                                                                                        // A missing itemTwo is reported as ViewIds.itemTwo
                                                                                        // even when step icons nine to eleven are also
                                                                                        // absent, since only the first failure is named.
                                                                                        id = id20;
                                                                                    }
                                                                                } else {
                                                                                    id = id19;
                                                                                }
                                                                            } else {
                                                                                id = id18;
                                                                            }
                                                                        } else {
                                                                            id = id17;
                                                                        }
                                                                    } else {
                                                                        id = id16;
                                                                    }
                                                                } else {
                                                                    id = id15;
                                                                }
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                // Reached when the second lookup, ViewIds.actionButton, returns null; the message
                // then names the shared action button id.
                id = id2;
            }
        }
        // The message carries the resource name of id; if several views are absent only the first
        // in lookup order is named, so fixing one may reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
