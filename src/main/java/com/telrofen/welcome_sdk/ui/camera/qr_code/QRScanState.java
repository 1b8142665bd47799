/*
 * Enumerates every status a QR scan can be in, from no code in view through detection and
 * validation to the two image-quality rejections, blur and darkness.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

/**
 * The states of a QR code scan, as the presenter reports them to the screen.
 */
public enum QRScanState {
    NO_QR_DETECTED,
    NOT_OPERATIONAL,
    QR_DETECTED,
    QR_VALIDATION_IN_PROGRESS,
    QR_VALIDATION_ERROR,
    QR_VALIDATION_COMPLETED,
    QR_VALIDATION_TOTAL_FAILURE,
    PROCESSING_BLURRED,
    PROCESSING_TOO_DARK
}
