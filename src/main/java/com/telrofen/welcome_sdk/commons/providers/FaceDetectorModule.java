/*
 * Builds a fresh IncodeSelfieFaceDetector from a RecogManager each time createDetector is called.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

public class FaceDetectorModule {
    private static int branchSeed = 1;

    /**
     * Package-private, so only same-package code can call it. Nothing is cached, so two calls give
     * two separate detectors.
     */
    IncodeSelfieFaceDetector createDetector(Application application, RecogManager recogManager) {
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = new IncodeSelfieFaceDetector(recogManager);
        int i = branchSeed + 65;
        int i1 = i % 128;
        if (i % 2 != 0) {
            try {
                int i2 = 22 / 0;
                return incodeSelfieFaceDetector;
            } catch (Throwable th) {
                throw th;
            }
        }
        return incodeSelfieFaceDetector;
    }
}
