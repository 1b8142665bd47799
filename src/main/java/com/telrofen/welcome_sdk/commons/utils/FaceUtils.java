/*
 * Copies a detected face's landmark points into a FaceLandmarksState and derives its found and
 * open flags from those points.
 */
package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.recogkitandroid.Face;

/**
 * Reads a detected face's landmarks.
 */
public final class FaceUtils {
    /** An eye whose open probability is at least this counts as open. */
    static final float EYE_OPEN_THRESHOLD = 0.5f;

    private FaceUtils() {
    }

    public static FaceProcessingUtils.FaceLandmarksState getLandmarkState(Face face) {
        FaceProcessingUtils.FaceLandmarksState state = new FaceProcessingUtils.FaceLandmarksState();
        state.rightEye = face.rightEye;
        state.leftEye = face.leftEye;
        state.rightMouth = face.rightMouth;
        state.leftMouth = face.leftMouth;
        state.bottomMouth = face.bottomMouth;
        // A point counts as found exactly when the detector supplied it.
        state.rightMouthDetected = face.rightMouth != null;
        state.leftMouthDetected = face.leftMouth != null;
        state.bottomMouthDetected = face.bottomMouth != null;
        // An eye without a point is closed whatever its probability. With the threshold, 0.5
        // counts as open and 0.49 as closed.
        state.rightEyeOpen = face.rightEye != null && face.rightEyeOpenProbability >= EYE_OPEN_THRESHOLD;
        state.leftEyeOpen = face.leftEye != null && face.leftEyeOpenProbability >= EYE_OPEN_THRESHOLD;
        return state;
    }
}
