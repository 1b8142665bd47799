/*
 * Supplies a TutorialFrontActivity with its presenter. inject builds a RetryIdScanPresenter from
 * the SDK repository and from a component that BackComponentFactory derives from the scan view
 * holder, then hands it over through FrontActivityPresenterSetter. Both inputs must be given to
 * the Builder before build(), and each inject call constructs a new presenter instead of reusing
 * one.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;

public final class TutorialFrontPresenter implements FrontActivityInjector {
 private final SdkDependencies component;

 private final ScanViewHolder view;

 private TutorialFrontPresenter(ScanViewHolder view, SdkDependencies component) {
  this.component = component;
  this.view = view;
 }

 public static Builder builder() {
  return new Builder();
 }

 private TutorialFrontActivity injectActivity(TutorialFrontActivity activity) {
  FrontActivityPresenterSetter.setPresenter(activity, buildPresenterModel());
  return activity;
 }

 private RetryIdScanPresenter buildPresenterModel() {
  // checkNotNullFromComponent throws NullPointerException when repository() yields null, so a
  // misconfigured dependency source fails here.
  return new RetryIdScanPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(component.repository()), BackComponentFactory.provideComponent(view));
 }

 @Override
 public final void inject(TutorialFrontActivity activity) {
  injectActivity(activity);
 }
 public static final class Builder {
  private ScanViewHolder view;

  private SdkDependencies component;

  private Builder() {
  }

  public final Builder setComponent(SdkDependencies component) {
   this.component = dagger.internal.Preconditions.checkNotNull(component);
   return this;
  }

  public final Builder setView(ScanViewHolder view) {
   this.view = dagger.internal.Preconditions.checkNotNull(view);
   return this;
  }

  public final FrontActivityInjector build() {
   // both dependencies are required before building
   dagger.internal.Preconditions.checkBuilderRequirement(view, ScanViewHolder.class);
   // A skipped setter surfaces as IllegalStateException naming the missing type.
   dagger.internal.Preconditions.checkBuilderRequirement(component, SdkDependencies.class);
   return new TutorialFrontPresenter(view, component);
  }

 }
}
