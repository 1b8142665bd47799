package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.app.Activity;
import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.ui.camera.CameraView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public interface ValidationView extends CameraView {
  void onScanStarted();

  void showPresenterState(ValidationCallback callback);

  void onValidationResult(DocumentValidationResult result);

  void setPhase(ValidationPhase phase);

  void setState(ValidationState state);

  Activity getActivity();

  void showCaptureFlash();

  void updateProgress(int progress);

  void setTimeout(long timeout);

  Bitmap cropBitmap(Bitmap bitmap, int size);

  void setDocumentType(DocumentType documentType);

  void showBitmap(Bitmap bitmap);

  void showError();

  void hideProgress();

  /** One frame of the running preview, for a capture the user asked for. */
  Observable<Bitmap> capturePreviewFrame();

  /** Where a detected barcode that can't be read is handed on. */
  PublishSubject<IdCaptureKitAndroid.Barcode> getBarcodeSubject();

  /** The automatic capture gave up waiting: the user may now take the photo. */
  void onTimerElapsed();

  /** Shows the saved capture of this document type for review (retake or continue). */
  void showDocumentResult(DocumentType documentType);

  /** Leaves the current phase without a capture. */
  void endPhase();

  void setcameraPreferred();
}
