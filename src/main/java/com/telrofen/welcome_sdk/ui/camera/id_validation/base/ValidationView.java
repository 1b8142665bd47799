package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.app.Activity;
import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.ui.camera.CameraView;

public interface ValidationView extends CameraView {
  void onScanStarted();

  void showPresenterState(ValidationCallback callback);

  void onValidationResult(DocumentValidationResult result);

  void setPhase(ValidationPhase phase);

  void setState(ValidationState state);

  Activity getActivity();

  void showCaptureFlash();

  void setProgress(int progress);

  void setTimeout(long timeout);

  Bitmap cropBitmap(Bitmap bitmap, int size);

  void setDocumentType(DocumentType documentType);

  void showBitmap(Bitmap bitmap);

  void showError();

  void hideProgress();
}
