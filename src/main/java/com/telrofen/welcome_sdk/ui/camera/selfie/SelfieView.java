package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraView;

import io.reactivex.Observable;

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

    void showRetryMessage(int messageRes);

    /** A processing step failed with this error; the capture goes on. */
    void showError(Throwable error);

    /** The connection dropped while the face was processed: the user is told. */
    void showNoConnectionError();

    /** The next preview frame, for a capture the user asked for. */
    Observable<Bitmap> getCapturedFrames();
}
