/*
 * Gives a TutorialPassportActivity its presenter. inject creates a RetryIdScanPresenter from the
 * SDK repository and from a component that BackComponentFactory builds from the scan view holder,
 * and passes it in via PassportActivityPresenterSetter. The Builder needs both the view holder and
 * SdkDependencies before build(), and every inject call makes a new presenter, so separate
 * activities get separate instances.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;

public final class TutorialPassportPresenter implements PassportActivityInjector {
 private final SdkDependencies component;

 private final ScanViewHolder view;

 private TutorialPassportPresenter(ScanViewHolder view, SdkDependencies component) {
  this.component = component;
  this.view = view;
 }

 public static Builder builder() {
  return new Builder();
 }

 private TutorialPassportActivity injectActivity(TutorialPassportActivity activity) {
  PassportActivityPresenterSetter.setPresenter(activity, buildPresenterModel());
  return activity;
 }

 private RetryIdScanPresenter buildPresenterModel() {
  // A null from repository() makes checkNotNullFromComponent throw NullPointerException here,
  // before the presenter is constructed.
  return new RetryIdScanPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(component.repository()), BackComponentFactory.provideComponent(view));
 }

 @Override
 public final void inject(TutorialPassportActivity activity) {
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

  public final PassportActivityInjector build() {
   // both dependencies are required before building
   dagger.internal.Preconditions.checkBuilderRequirement(view, ScanViewHolder.class);
   // Missing either setter call ends in IllegalStateException naming the absent type.
   dagger.internal.Preconditions.checkBuilderRequirement(component, SdkDependencies.class);
   return new TutorialPassportPresenter(view, component);
  }

 }
}
