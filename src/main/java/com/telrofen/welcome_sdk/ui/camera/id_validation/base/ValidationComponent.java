/*
 * Dagger-style component that builds an IdValidationPresenter and injects it, together with camera
 * state, into a BaseValidationActivity. Builder collects a ValidationViewHolder and
 * SdkDependencies, and build() rejects a builder missing either one. inject() first hands the
 * activity and the camera stream manager to CameraStateUpdater, then creates a new presenter from
 * the data repository, the int-pair subject, the ID capture kit observable and the holder's view,
 * and stores it on the activity.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.ui.camera.CameraStateUpdater;
import com.telrofen.welcome_sdk.ui.camera.factory.CameraStreamManager;

import io.reactivex.Observable;

public final class ValidationComponent implements ActivityInjector {
  private static int counter;
  private static int round = 1;
  /**
   * Source of the repository, subject, capture kit and camera stream manager; every dependency is
   * fetched again on each injection.
   */
  private final SdkDependencies dependencies;
  /**
   * Supplies the ValidationView given to each new presenter.
   */
  private final ValidationViewHolder viewHolder;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * arguments are present.
   */
  private ValidationComponent(ValidationViewHolder viewHolder, SdkDependencies dependencies) {
    this.dependencies = dependencies;
    this.viewHolder = viewHolder;
  }

  /**
   * Builds a new presenter on every call, so two injected activities never share one.
   */
  private IdValidationPresenter createPresenter() {
    // Reading this non-constant static field initializes IdValidationPresenter before its
    // constructor runs; the value read is not used.
    Object presenterState = IdValidationPresenter.sharedState;
    WelcomeDataRepository dataRepository = dependencies.getDataRepository();
    // Each dependency goes through checkNotNullFromComponent, so a null from SdkDependencies
    // raises a NullPointerException here instead of inside the presenter.
    Preconditions.checkNotNullFromComponent(dataRepository);
    PublishSubject<IntPair> pairSubject = dependencies.getIntPairSubject();
    Preconditions.checkNotNullFromComponent(pairSubject);
    Observable<IdCaptureKitAndroid> idCaptureKit = dependencies.getIdCaptureKit();
    Preconditions.checkNotNullFromComponent(idCaptureKit);
    // ValidationViewProvider also rejects a null view held by viewHolder.
    ValidationView view = ValidationViewProvider.provideView(viewHolder);
    IdValidationPresenter presenter = new IdValidationPresenter(dataRepository, pairSubject, idCaptureKit, view);
    int step = ValidationComponent.counter + 99;
    round = step % 128;
    if ((step % 2 == 0 ? 0 : 1) != 1) {
      try {
        ((Object) null).hashCode();
        return presenter;
      } catch (Throwable e) {
        throw e;
      }
    }
    return presenter;
  }

  /**
   * Entry point for creating a component: set viewHolder and sdkDependencies, then call build().
   */
  public static Builder builder() {
    Builder builder = new Builder((byte) 0);
    int step = counter + 85;
    round = step % 128;
    int parity = step % 2;
    return builder;
  }

  /**
   * The camera state is set before the presenter is created and stored, so a failure in
   * createPresenter leaves the activity with camera state but no new presenter.
   */
  private BaseValidationActivity injectBaseValidationActivity(BaseValidationActivity activity) {
    int step = round + 93;
    counter = step % 128;
    int parity = step % 2;
    CameraStreamManager cameraStreamManager = dependencies.getCameraStreamManager();
    Preconditions.checkNotNullFromComponent(cameraStreamManager);
    CameraStateUpdater.setState(activity, cameraStreamManager);
    ValidationActivityInjector.injectPresenter(activity, createPresenter());
    int nextStep = round + 125;
    counter = nextStep % 128;
    int nextParity = nextStep % 2;
    return activity;
  }

  @Override
  public final void inject(BaseValidationActivity activity) {
    int step = counter + 89;
    round = step % 128;
    int branch = step % 2 != 0 ? 70 : 89;
    injectBaseValidationActivity(activity);
    if (branch != 70) {
      try {
        ((Object) null).hashCode();
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Mutable, single-threaded builder; each setter replaces the earlier value and returns this for
   * chaining.
   */
  public static final class Builder {
    private static int counter;
    private static int round = 1;
    private ValidationViewHolder viewHolder;
    private SdkDependencies dependencies;

    private Builder() {
    }

    /**
     * Package-visible constructor that builder() uses; the byte marker is ignored and only
     * distinguishes it from the private no-argument constructor.
     */
    Builder(byte marker) {
      this();
    }

    public final Builder viewHolder(ValidationViewHolder viewHolder) {
      int step = counter + 37;
      round = step % 128;
      int branch = step % 2 == 0 ? 41 : 8;
      // A null holder is rejected at once with a NullPointerException instead of at build time.
      Preconditions.checkNotNull(viewHolder);
      this.viewHolder = viewHolder;
      if (branch != 8) {
        try {
          int quotient = 3 / 0;
        } catch (Throwable e) {
          throw e;
        }
      }
      int nextStep = counter + 29;
      round = nextStep % 128;
      if ((nextStep % 2 == 0 ? 61 : 19) != 61) {
        return this;
      }
      try {
        int quotient = 86 / 0;
        return this;
      } catch (Throwable e) {
        throw e;
      }
    }

    /**
     * Both requirements are checked before construction; a missing one throws
     * IllegalStateException naming the absent type.
     */
    public final ActivityInjector build() {
      Preconditions.checkBuilderRequirement(viewHolder, ValidationViewHolder.class);
      Preconditions.checkBuilderRequirement(dependencies, SdkDependencies.class);
      ValidationComponent component = new ValidationComponent(viewHolder, dependencies);
      int step = round + 11;
      counter = step % 128;
      int parity = step % 2;
      return component;
    }

    /**
     * Like viewHolder, rejects null immediately and returns this for chaining.
     */
    public final Builder sdkDependencies(SdkDependencies dependencies) {
      int step = round + 67;
      counter = step % 128;
      int parity = step % 2;
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      int nextStep = counter + 69;
      round = nextStep % 128;
      int nextParity = nextStep % 2;
      return this;
    }
  }
}
