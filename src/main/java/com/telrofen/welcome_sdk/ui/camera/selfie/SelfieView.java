package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraView;

/**
 * The SelfieCapturePresenter receives one of these at construction and reports camera, face and
 * result events through it.
 */
public interface SelfieView extends CameraView {
    void onCameraReady();

    void onError(Throwable throwable);

    /**
     * flag is a boxed Boolean and can be null, unlike the two primitive flags before it.
     */
    void onFaceLoginResult(boolean success, boolean completed, Boolean flag, String firstText, String secondText, FaceLoginResult faceLoginResult);

    void resetCapture();

    void showCountdown(int seconds);

    void showFaceMetrics(double value, Boolean flag, String firstText, String secondText, int firstValue, int secondValue);

    void showFaceState(int state);

    void showMessage(String title, String message);

    void showProgress(boolean show);

    void showScore(double score, String firstText, String secondText);
}
