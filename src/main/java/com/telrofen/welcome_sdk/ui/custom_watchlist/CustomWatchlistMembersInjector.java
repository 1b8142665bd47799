/*
 * Wires a CustomWatchlistActivity with its presenter. Callers get a Builder, set a ViewRef and an
 * SdkDependencies, and call build, which throws if either is unset. injectMembers runs
 * injectActivity. That method has createPresenter combine the component's repository with the
 * listener CustomWatchlistProvider takes from the ViewRef, then stores the result through
 * CustomWatchlistFieldInjector.setPresenter. Both static counters are shared by all instances and
 * are rewritten as methods run.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class CustomWatchlistMembersInjector implements CustomWatchlistActivityMembersInjector {
  // Counters driving the opaque branch checks below.
  private static int secondaryCounter;
  private static int primaryCounter = 1;

  private final SdkDependencies component;

  /**
   * Handle that CustomWatchlistProvider reads for each new presenter's listener.
   */
  private final ViewRef view;

  /**
   * Private, so instances come only from Builder.build after both arguments have been
   * null-checked.
   */
  private CustomWatchlistMembersInjector(ViewRef view, SdkDependencies component) {
    this.component = component;
    this.view = view;
  }

  /**
   * The byte argument only picks the package-visible Builder constructor, which delegates to the
   * private one.
   */
  public static Builder builder() {
    Builder builder = new Builder((byte) 0);
    int n1 = primaryCounter + 25;
    secondaryCounter = n1 % 128;
    if (n1 % 2 != 0) {
      int n2 = ((Object[])null).length;
    }
    return builder;
  }

  /**
   * Makes a new presenter on every call and caches nothing. The repository passes through Preconditions.checkNotNullFromComponent
   * before it reaches the constructor.
   */
  private CustomWatchlistPresenter createPresenter() {
    Object encodedBytes = CustomWatchlistPresenter.nameTable;
    WelcomeDataRepository repository = component.getRepository();
    Preconditions.checkNotNullFromComponent(repository);
    // The listener is whatever the ViewRef yields at this moment; a null result throws before any
    // presenter exists.
    CustomWatchlistListener listener = CustomWatchlistProvider.provide(view);
    CustomWatchlistPresenter presenter = new CustomWatchlistPresenter(repository, listener);
    int n2 = primaryCounter + 95;
    secondaryCounter = n2 % 128;
    n2 %= 2;
    return presenter;
  }

  private CustomWatchlistActivity injectActivity(CustomWatchlistActivity instance) {
    int n2 = primaryCounter + 73;
    secondaryCounter = n2 % 128;
    int n3;
    if (n2 % 2 != 0) {
      n3 = 1;
    } else {
      n3 = 0;
    }
    // The presenter is built before the field write, so a null repository or listener throws and
    // leaves the activity untouched.
    CustomWatchlistFieldInjector.setPresenter(instance, createPresenter());
    if (n3 != 0) {
      ((Object) null).hashCode();
    }
    n2 = secondaryCounter + 39;
    primaryCounter = n2 % 128;
    int i = n2 % 2;
    return instance;
  }

  /**
   * The instance returned by injectActivity is dropped because the activity is changed in place.
   */
  @Override
  public final void injectMembers(CustomWatchlistActivity activity) {
    int n = secondaryCounter + 49;
    primaryCounter = n % 128;
    n %= 2;
    injectActivity(activity);
    n = primaryCounter + 23;
    secondaryCounter = n % 128;
    n %= 2;
  }

  /**
   * Each setter null-checks at once, stores the value and returns this; calling one again
   * overwrites the earlier value.
   */
  public static final class Builder {
    // Counters driving the opaque branch checks below.
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    private ViewRef view;

    private SdkDependencies component;

    private Builder() {
    }

    Builder(byte marker) {
      this();
    }

    public final CustomWatchlistActivityMembersInjector build() {
      // An unset view or component makes build throw here instead of failing later during
      // injection.
      Preconditions.checkBuilderRequirement(view, ViewRef.class);
      Preconditions.checkBuilderRequirement(component, SdkDependencies.class);
      CustomWatchlistMembersInjector injector = new CustomWatchlistMembersInjector(view, component);
      int n1 = primaryCounter + 9;
      secondaryCounter = n1 % 128;
      int i = n1 % 2;
      return injector;
    }

    public final Builder view(ViewRef view) {
      int n1 = primaryCounter + 1;
      secondaryCounter = n1 % 128;
      n1 %= 2;
      Preconditions.checkNotNull(view);
      this.view = view;
      int n2 = primaryCounter + 13;
      secondaryCounter = n2 % 128;
      int j = n2 % 2;
      return this;
    }

    public final Builder component(SdkDependencies component) {
      int n2 = primaryCounter + 77;
      secondaryCounter = n2 % 128;
      n2 %= 2;
      Preconditions.checkNotNull(component);
      this.component = component;
      int n3 = secondaryCounter + 21;
      primaryCounter = n3 % 128;
      if (n3 % 2 == 0) {
        int j = 52 / 0;
      }
      return this;
    }
  }
}
