/*
 * Builds a lookup table from FaceProcessingUtils.FaceProcessingState ordinals to the case numbers
 * 1 to 18, for switch statements over that enum. The static initialiser fills it once, when the
 * class is first initialised, one state per try. It catches NoSuchFieldError, so a constant absent
 * from the enum at run time leaves only its own slot at 0 and the remaining states are still
 * filled.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;

class SelfieActivity$FaceStateSwitchMap {
    private static int stepCounter = 1;
    /**
     * Indexed by ordinal() and sized to the enum's value count at run time. A state not assigned
     * below, or absent at run time, keeps 0, which matches none of the case numbers 1 to 18.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState = new int[FaceProcessingUtils.FaceProcessingState.values().length];

    static {
        try {
            // For example, if FACE_DETECTED has ordinal k, slot k becomes 1; the numbers then rise
            // by one in the order written, so each listed state gets its own case.
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.FACE_DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // If INSUFFICIENT_FACE_SIZE is absent, the break leaves this labelled block, skipping only
        // the local arithmetic after it; its slot stays 0 and filling goes on with FACE_TOO_CLOSE.
        insufficientFaceSize: {
            try {
                $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
                break insufficientFaceSize;
            }
            int step = stepCounter + 79;
            int wrapped = step % 128;
            int parity = step % 2;
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // If BLURRED_CROP is absent, the break skips the rest of this block the same way, its slot
        // stays 0, and FACE_NOT_IN_CONSTRAINT is filled next.
        blurredCrop: {
            try {
                $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.BLURRED_CROP.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
                break blurredCrop;
            }
            int step = stepCounter + 73;
            int wrapped = step % 128;
            int parity = step % 2;
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.EYES_CLOSED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.MULTIPLE_FACES_DETECTED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.NO_FACE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.NOT_READY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.GET_READY.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            // LIGHT_TOO_DARK takes the last number, 18, completing the eighteen distinct cases.
            $SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
    }
}
