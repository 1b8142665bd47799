package com.telrofen.welcome_sdk.commons.di;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.ConferenceRepository;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.library.LibraryDownloader;
import com.telrofen.welcome_sdk.ui.camera.factory.CameraStreamManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationAddressResolver;
import com.telrofen.welcome_sdk.ui.geolocation.LocationSource;

import j.d.l_2;

/**
 * Objects the SDK hands to its dependents. In SdkComponent, most return one shared instance per
 * component, the pass-through getters delegate to WelcomeComponent, and getSelfieSession creates a
 * new object.
 */
public interface SdkDependencies {
  j.d.b0.b<IntPair> getSessionStream();

  RecogManager getRecogManager();

  com.google.android.gms.vision.c.b getVisionDetector();

  LocationSource getGeolocationState();

  l_2<IdCaptureKitAndroid> getIdCaptureKit();

  LocationAddressResolver getGeolocationSettings();

  IncodeSelfieFaceDetector getFaceDetector();

  ConferenceRepository getSessionConfig();

  CameraStreamManager getCameraState();

  LibraryDownloader getSelfieSession();
}
