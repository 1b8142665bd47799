/*
 * Declares what the SDK's screens obtain from the dependency graph: ten abstract getters, which
 * SdkComponent implements, and default methods that only forward to them under other names.
 * Because every default delegates to an abstract getter, an implementation supplies just the ten.
 * Any caching it applies carries over to each alias; in SdkComponent, for example, all repository
 * aliases return the same component-scoped WelcomeDataRepository.
 */
package com.telrofen.welcome_sdk.commons.di;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.library.LibraryDownloader;
import com.telrofen.welcome_sdk.ui.camera.factory.CameraStreamManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationAddressResolver;
import com.telrofen.welcome_sdk.ui.geolocation.LocationSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public interface SdkDependencies {
  PublishSubject<IntPair> getSessionStream();

  RecogManager getRecogManager();

  BarcodeDetector getVisionDetector();

  LocationSource getGeolocationState();

  Observable<IdCaptureKitAndroid> getIdCaptureKit();

  LocationAddressResolver getGeolocationSettings();

  IncodeSelfieFaceDetector getFaceDetector();

  /**
   * Backs the ten repository aliases below, so changing what it returns changes all of them.
   */
  WelcomeDataRepository getSessionConfig();

  CameraStreamManager getCameraState();

  /**
   * No default method forwards here; in SdkComponent each call builds a new LibraryDownloader.
   */
  LibraryDownloader getSelfieSession();

  // The names the screens call these by.

  default WelcomeDataRepository getRepository() {
    return getSessionConfig();
  }

  default WelcomeDataRepository repository() {
    return getSessionConfig();
  }

  default WelcomeDataRepository getDataRepository() {
    return getSessionConfig();
  }

  default WelcomeDataRepository dataRepository() {
    return getSessionConfig();
  }

  default WelcomeDataRepository welcomeDataRepository() {
    return getSessionConfig();
  }

  default WelcomeDataRepository conferenceRepository() {
    return getSessionConfig();
  }

  default WelcomeDataRepository sessionRepository() {
    return getSessionConfig();
  }

  /**
   * Returns the same repository as getSessionConfig; no separate state type is involved.
   */
  default WelcomeDataRepository getSessionState() {
    return getSessionConfig();
  }

  default WelcomeDataRepository getEventRepository() {
    return getSessionConfig();
  }

  default WelcomeDataRepository scanResultRepository() {
    return getSessionConfig();
  }

  /**
   * Forwards to getVisionDetector, which in SdkComponent reads the host WelcomeComponent again on
   * every call.
   */
  default BarcodeDetector barcodeDetector() {
    return getVisionDetector();
  }

  default CameraStreamManager cameraStreamManager() {
    return getCameraState();
  }

  default CameraStreamManager getCameraStreamManager() {
    return getCameraState();
  }

  default IncodeSelfieFaceDetector selfieFaceDetector() {
    return getFaceDetector();
  }

  default IncodeSelfieFaceDetector getSelfieFaceDetector() {
    return getFaceDetector();
  }

  /**
   * Hands out the host's PublishSubject itself, so callers can both emit into it and subscribe to
   * the same stream.
   */
  default PublishSubject<IntPair> getIntPairSubject() {
    return getSessionStream();
  }

  default Observable<IdCaptureKitAndroid> idCaptureKit() {
    return getIdCaptureKit();
  }

  default RecogManager recogManager() {
    return getRecogManager();
  }

  default LocationAddressResolver getAddressResolver() {
    return getGeolocationSettings();
  }

  default LocationSource getLocationSource() {
    return getGeolocationState();
  }
}
