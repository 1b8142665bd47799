/*
 * Lists the callbacks a validation screen exposes around a ValidationPhase: phase start and end,
 * preview visibility, retry and retake, and the current phase.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

public interface ValidationView {
    void onPhaseStarted();
    void onPhaseFinished();
    void showPreview();
    void hidePreview();
    void showRetry();
    void onRetake();
    ValidationPhase getValidationPhase();
}
