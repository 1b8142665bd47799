/*
 * Builds a component that fills a ReferredToExecutiveActivity's presenter field. Callers get a
 * builder from newBuilder, set both the ReferredDataProvider and the SdkDependencies, and call
 * build, which rejects either one if it is missing. Each inject call then builds a fresh
 * ReferredPresenterHolder from the repository's dataRepository and the provider's view, and
 * assigns it through ReferredInjector.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;

import dagger.internal.Preconditions;

public final class ReferredComponentImpl implements ReferredComponent {
  private final ReferredDataProvider dataProvider;

  private final SdkDependencies repository;

  private ReferredComponentImpl(ReferredDataProvider dataProviderParam,
      SdkDependencies repositoryParam) {

    this.repository = repositoryParam;
    this.dataProvider = dataProviderParam;
  }

  public static ReferredComponentBuilder newBuilder() {
    return new ReferredComponentBuilder();
  }

  private ReferredToExecutiveActivity injectActivity(ReferredToExecutiveActivity instance) {
    ReferredInjector.injectPresenterHolder(instance, createPresenterHolder());
    return instance;
  }

  private ReferredPresenterHolder createPresenterHolder() {
    // A new holder is built on every inject call. A null dataRepository or a null view makes the
    // Preconditions checks throw instead of passing null on.
    return new ReferredPresenterHolder(Preconditions.checkNotNullFromComponent(repository.dataRepository()), ReferredPresenterModule.providePresenter(dataProvider));
  }

  @Override
  public final void inject(ReferredToExecutiveActivity activity) {
    injectActivity(activity);
  }

  public static final class ReferredComponentBuilder {
    private ReferredDataProvider dataProvider;

    private SdkDependencies repository;

    private ReferredComponentBuilder() {
    }

    public final ReferredComponent build() {
      // Each check throws IllegalStateException, naming the class, when its setter was never
      // called.
      Preconditions.checkBuilderRequirement(dataProvider, ReferredDataProvider.class);
      Preconditions.checkBuilderRequirement(repository, SdkDependencies.class);
      return new ReferredComponentImpl(dataProvider, repository);
    }

    public final ReferredComponentBuilder setRepository(SdkDependencies repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    public final ReferredComponentBuilder setDataProvider(ReferredDataProvider dataProvider) {
      this.dataProvider = Preconditions.checkNotNull(dataProvider);
      return this;
    }
  }
}
