/*
 * Holds the per-frame records of the face capture. A DetectionData is made for each frame and then
 * filled with the detected faces, the followed face, its landmark state and the resulting
 * FaceProcessingState. buildFaceMetadata reads one such record into a flat map of floats for
 * upload. The fields are public and mutable, so whoever fills a record decides when it is
 * complete.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.telrofen.recogkitandroid.Face;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The face-capture pipeline's data: what was detected in a frame, the face's landmarks, and the
 * state that the screen shows for it.
 */
public final class FaceProcessingUtils {

    private FaceProcessingUtils() {
    }

    /** What the face capture tells the user about the current frame. */
    public enum FaceProcessingState {
        FACE_DETECTED,
        NO_FACE,
        MULTIPLE_FACES_DETECTED,
        NOT_READY,
        GET_READY,
        NO_LANDMARKS,
        FACE_NOT_IN_CONSTRAINT,
        FACE_ROTATED_LEFT,
        FACE_ROTATED_RIGHT,
        FACE_TILTED_LEFT,
        FACE_TILTED_RIGHT,
        INSUFFICIENT_FACE_SIZE,
        FACE_TOO_CLOSE,
        BLURRED_CROP,
        LENSES_DETECTED,
        FACE_MASK_DETECTED,
        EYES_CLOSED,
        LIGHT_TOO_DARK,
        FACE_PROCESSING_STARTED,
        /**
         * The only state that EventUtils reports as null rather than as a name.
         */
        EMPTY
    }

    /** The landmarks of a face; a point that was not found is null and its flag false. */
    public static class FaceLandmarksState {
        public PointF rightEye;
        public PointF leftEye;
        public PointF rightMouth;
        public PointF leftMouth;
        public PointF bottomMouth;
        /**
         * Each of these flags is true exactly when the matching point is non-null.
         */
        public boolean rightMouthDetected;
        public boolean leftMouthDetected;
        public boolean bottomMouthDetected;
        /**
         * Open only when the eye was found and its open probability reached FaceUtils' threshold.
         */
        public boolean rightEyeOpen;
        public boolean leftEyeOpen;

        /** Both eyes were found: a face template can be computed. */
        public boolean recognitionLandmarksDetected() {
            // Mouth points play no part; both eyes are enough.
            return rightEye != null && leftEye != null;
        }

        public boolean eyesOpen() {
            return rightEyeOpen && leftEyeOpen;
        }
    }

    /** One frame and what the detector found in it. */
    public static class DetectionData {
        /**
         * The frame is fixed at construction, and the detection fields are filled in afterwards.
         */
        public final Bitmap bitmap;
        /**
         * Starts as the immutable empty list, so reading it before detection never meets null.
         */
        public List<Face> detectedFaces = Collections.emptyList();
        /** The face the capture follows (the first detected), null while none. */
        public Face face;
        public FaceLandmarksState faceLandmarksState;
        /**
         * Null until a state has been chosen for the frame.
         */
        public FaceProcessingState detectionResultState;

        public DetectionData(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * The measures of a detection that go to the server with the face: the frame size, and when a
     * face was found its bounds, head angles and eye positions.
     */
    public static Map<String, Float> buildFaceMetadata(DetectionData data) {
        Map<String, Float> metadata = new HashMap<>();
        // The frame size is always present, even without a face, with the ints widened to float.
        metadata.put("imageWidth", (float) data.bitmap.getWidth());
        metadata.put("imageHeight", (float) data.bitmap.getHeight());
        Face face = data.face;
        // Without a face, the bounds and angles are left out rather than sent as zeros.
        if (face != null) {
            metadata.put("faceX", face.rect.x);
            metadata.put("faceY", face.rect.y);
            metadata.put("faceWidth", face.rect.width);
            metadata.put("faceHeight", face.rect.height);
            metadata.put("yaw", face.yaw);
            metadata.put("roll", face.roll);
        }
        FaceLandmarksState landmarks = data.faceLandmarksState;
        // Eye positions are sent only when both eyes were found; a single eye is left out.
        if (landmarks != null && landmarks.recognitionLandmarksDetected()) {
            metadata.put("rightEyeX", landmarks.rightEye.x);
            metadata.put("rightEyeY", landmarks.rightEye.y);
            metadata.put("leftEyeX", landmarks.leftEye.x);
            metadata.put("leftEyeY", landmarks.leftEye.y);
        }
        return metadata;
    }

    /** {@link #buildFaceMetadata} under the name the video selfie calls. */
    public static Map<String, Float> getDetectionMetadata(DetectionData data) {
        // Same content as buildFaceMetadata, as a new map on each call.
        return buildFaceMetadata(data);
    }
}
