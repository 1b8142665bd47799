/*
 * Builds a component that fills a ProcessIdActivity's presenter field. Callers get a builder from
 * newBuilder, set both the ViewWrapper and the SdkDependencies, and call build, which rejects
 * either one if it is missing. Each inject call then builds a fresh IdValidationPresenter from the
 * repository's dataRepository and the wrapper's view, and assigns it through ProcessIdInjector.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;

import dagger.internal.Preconditions;

public final class ProcessIdComponentImpl implements ProcessIdComponent {
  private final ViewWrapper dataProvider;

  private final SdkDependencies repository;

  private ProcessIdComponentImpl(ViewWrapper dataProviderParam,
      SdkDependencies repositoryParam) {

    this.repository = repositoryParam;
    this.dataProvider = dataProviderParam;
  }

  public static ProcessIdComponentBuilder newBuilder() {
    return new ProcessIdComponentBuilder();
  }

  private ProcessIdActivity injectActivity(ProcessIdActivity instance) {
    ProcessIdInjector.injectPresenterHolder(instance, createPresenterHolder());
    return instance;
  }

  private IdValidationPresenter createPresenterHolder() {
    // A new presenter is built on every inject call. A null dataRepository or a null view makes
    // the Preconditions checks throw instead of passing null on.
    return new IdValidationPresenter(Preconditions.checkNotNullFromComponent(repository.dataRepository()), ProcessIdDataModule.provideData(dataProvider));
  }

  @Override
  public final void inject(ProcessIdActivity activity) {
    injectActivity(activity);
  }

  public static final class ProcessIdComponentBuilder {
    private ViewWrapper dataProvider;

    private SdkDependencies repository;

    private ProcessIdComponentBuilder() {
    }

    public final ProcessIdComponent build() {
      // Each check throws IllegalStateException, naming the class, when its setter was never
      // called.
      Preconditions.checkBuilderRequirement(dataProvider, ViewWrapper.class);
      Preconditions.checkBuilderRequirement(repository, SdkDependencies.class);
      return new ProcessIdComponentImpl(dataProvider, repository);
    }

    public final ProcessIdComponentBuilder setRepository(SdkDependencies repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    public final ProcessIdComponentBuilder setDataProvider(ViewWrapper dataProvider) {
      this.dataProvider = Preconditions.checkNotNull(dataProvider);
      return this;
    }
  }
}
