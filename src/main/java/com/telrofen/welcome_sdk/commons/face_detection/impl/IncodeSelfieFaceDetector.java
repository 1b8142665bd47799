/*
 * Wraps the selfie detector kit of a RecogManager so callers can run detection without checking
 * for a missing model. Whenever the manager or its kit is null, detect falls back to an empty
 * list. The kit is fetched from the manager on every call, so a kit set after this object was
 * built is still picked up.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;
import com.telrofen.welcome_sdk.commons.RecogManager;

import java.util.Collections;
import java.util.List;

/**
 * Finds the faces of a selfie frame with the selfie detector kit of the RecogManager.
 */
public class IncodeSelfieFaceDetector {
    private final RecogManager recogManager;

    public IncodeSelfieFaceDetector(RecogManager recogManager) {
        this.recogManager = recogManager;
    }

    /** False while no selfie detector model is loaded. */
    public boolean isOperational() {
        // A null manager also counts as not operational, so constructing with null is allowed and
        // detect then always returns the empty list.
        return recogManager != null && recogManager.getSelfieFaceDetectorKit() != null;
    }

    /** The faces found in the frame, the first the most prominent; empty when not operational. */
    public List<Face> detect(Bitmap frame) {
        if (!isOperational()) {
            // Collections.emptyList is immutable, so callers that add to the result fail with
            // UnsupportedOperationException.
            return Collections.emptyList();
        }
        SelfieFaceDetectorKit kit = recogManager.getSelfieFaceDetectorKit();
        return kit.detect(frame);
    }
}
