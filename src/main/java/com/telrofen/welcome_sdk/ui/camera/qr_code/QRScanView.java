/*
 * Screen operations the presenter drives: progress and help visibility, and the displayed QR scan
 * state.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.ui.camera.CameraView;

public interface QRScanView extends CameraView {
    void setProgressVisible(boolean visible);

    void setHelpVisible(boolean visible);

    void showState(QRScanState state);
}
