/*
 * Wires a GeolocationActivity with a newly built GeolocationPresenter2. A Builder gathers a
 * PresenterHolder through setProvider and an SdkDependencies through component; build throws
 * unless both are set. injectMembers calls injectActivity. That method has createPresenter join
 * the component's repository with the view GeolocationPresenterProvider gets from the holder, then
 * stores the presenter via GeolocationFieldInjector.setPresenter.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class GeolocationMembersInjector implements GeolocationActivityMembersInjector {
  // Counters driving the opaque branch checks below.
  private static int secondaryCounter;
  private static int primaryCounter = 1;

  private final SdkDependencies component;

  /**
   * Holder that GeolocationPresenterProvider asks for the screen view on every createPresenter
   * call.
   */
  private final PresenterHolder provider;

  /**
   * Reachable only through Builder.build, so both arguments are already non-null.
   */
  private GeolocationMembersInjector(PresenterHolder provider, SdkDependencies component) {
    this.component = component;
    this.provider = provider;
  }

  public static Builder builder() {
    Builder builder = new Builder((byte) 0);
    int n = secondaryCounter + 23;
    primaryCounter = n % 128;
    int i = n % 2;
    return builder;
  }

  /**
   * Makes a new presenter on every call. The repository passes through Preconditions.checkNotNullFromComponent first.
   */
  private GeolocationPresenter2 createPresenter() {
    WelcomeDataRepository repository = component.getRepository();
    Preconditions.checkNotNullFromComponent(repository);
    GeolocationPresenter view = GeolocationPresenterProvider.provide(provider);
    GeolocationPresenter2 presenter = new GeolocationPresenter2(
      repository,
      view
    );
    int n3 = secondaryCounter + 63;
    primaryCounter = n3 % 128;
    int n2 = n3 % 2;
    if (n2 == 0) {
      n3 = 87/0;
    }
    return presenter;
  }

  /**
   * Builds one new presenter and stores it in the given activity before returning that same
   * activity.
   */
  private GeolocationActivity injectActivity(GeolocationActivity instance) {
    boolean bl;
    int n3 = secondaryCounter + 7;
    primaryCounter = n3 % 128;
    int n2 = n3 % 2;
    if (n2 == 0) {
      bl = false;
    } else {
      bl = true;
    }
    if (bl) {
      GeolocationFieldInjector.setPresenter(instance, createPresenter());
    } else {
      GeolocationFieldInjector.setPresenter(instance, createPresenter());
      n3 = 53/0;
    }
    n3 = primaryCounter + 103;
    secondaryCounter = n3 % 128;
    n3 %= 2;
    if (n3 != 0) {
      int i = 39 / 0;
    }
    return instance;
  }

  @Override
  public final void injectMembers(GeolocationActivity activity) {
    int n2 = secondaryCounter + 117;
    primaryCounter = n2 % 128;
    n2 %= 2;
    injectActivity(activity);
    int n = secondaryCounter + 71;
    primaryCounter = n % 128;
    if (n % 2 != 0) {
      return;
    }
    int i = ((Object[])null).length;
  }

  /**
   * Unlike the outer class, this builder has one static counter; it is never written, so it keeps
   * its default of 0.
   */
  public static final class Builder {
    // Counter driving the opaque branch checks below.
    private static int counter;

    private SdkDependencies component;

    private PresenterHolder provider;

    private Builder() {
    }

    Builder(byte marker) {
      this();
    }

    public final GeolocationActivityMembersInjector build() {
      // Both inputs are checked before construction, so a missing one fails at build time.
      Preconditions.checkBuilderRequirement(provider, PresenterHolder.class);
      Preconditions.checkBuilderRequirement(component, SdkDependencies.class);
      GeolocationMembersInjector injector = new GeolocationMembersInjector(provider, component);
      // With counter at 0, n2 is 59, which is odd, so build returns at the first return.
      int n2 = counter + 59;
      int n1 = n2 % 128;
      if (n2 % 2 != 0) {
        return injector;
      }
      int i = ((Object[])null).length;
      return injector;
    }

    public final Builder setProvider(PresenterHolder holder) {
      // With counter at 0, n2 becomes 105 and then 31; the second value is odd, so the method
      // returns at the first return.
      int n2 = counter + 105;
      int n1 = n2 % 128;
      n2 %= 2;
      Preconditions.checkNotNull(holder);
      provider = holder;
      n2 = counter + 31;
      n1 = n2 % 128;
      n2 %= 2;
      if (n2 != 0) {
        return this;
      }
      int k = 15/0;
      return this;
    }

    public final Builder component(SdkDependencies component) {
      // With counter at 0, n3 is 51, so n2 is 1 and the block below is skipped.
      int n3 = counter + 51;
      int n4 = n3 % 128;
      int n2 = n3 % 2;
      Preconditions.checkNotNull(component);
      this.component = component;
      if (n2 == 0) {
        int i = 4 / 0;
      }
      return this;
    }
  }
}
