/*
 * Wires an EmailAddressActivity with a freshly built EmailAddressPresenter2. A Builder collects a
 * ViewRef through setProvider and an SdkDependencies through component, and build throws unless
 * both are present. injectMembers goes through injectActivity. That method has createPresenter
 * pair the component's repository with the view EmailAddressPresenterProvider reads from the
 * ViewRef, then hands the presenter to EmailAddressFieldInjector.setView. The static counters are
 * shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.email_address;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class EmailAddressMembersInjector implements EmailAddressActivityMembersInjector {
  // Counters driving the opaque branch checks below.
  private static int secondaryCounter;
  private static int primaryCounter = 1;

  private final SdkDependencies component;

  /**
   * ViewRef from which each createPresenter call reads the screen view.
   */
  private final ViewRef provider;

  /**
   * Reachable only through Builder.build, so both arguments arrive non-null.
   */
  private EmailAddressMembersInjector(ViewRef provider, SdkDependencies component) {
    this.component = component;
    this.provider = provider;
  }

  public static Builder builder() {
    Builder builder = new Builder((byte) 0);
    int n = primaryCounter + 27;
    secondaryCounter = n % 128;
    if (n % 2 != 0) {
      int i = ((Object[])null).length;
    }
    return builder;
  }

  /**
   * Builds a new presenter on every call and caches nothing. The repository passes
   * Preconditions.checkNotNullFromComponent, and the view passes checkNotNullFromProvides inside
   * the provider, so a null in either place throws.
   */
  private EmailAddressPresenter2 createPresenter() {
    Object[] object;
    Object encodedBytes = EmailAddressPresenter2.keyBytes3;
    WelcomeDataRepository repository = component.getRepository();
    Preconditions.checkNotNullFromComponent(repository);
    EmailAddressPresenter view = EmailAddressPresenterProvider.provide(provider);
    EmailAddressPresenter2 presenter = new EmailAddressPresenter2(
      repository,
      view
    );
    int n1 = secondaryCounter + 53;
    primaryCounter = n1 % 128;
    n1 %= 2;
    int n2;
    if (n1 == 0) {
      n2 = 1;
    } else {
      n2 = 0;
    }
    if (n2 != 0) {
      object = null;
      int i = object.length;
    }
    return presenter;
  }

  private EmailAddressActivity injectActivity(EmailAddressActivity instance) {
    int n1 = primaryCounter + 9;
    secondaryCounter = n1 % 128;
    n1 %= 2;
    // Creating the presenter first means any failed null check throws before the activity field is
    // written.
    EmailAddressFieldInjector.setView(instance, createPresenter());
    int n2 = secondaryCounter + 87;
    primaryCounter = n2 % 128;
    n2 %= 2;
    return instance;
  }

  /**
   * Returns nothing; the activity passed in is modified in place through injectActivity.
   */
  @Override
  public final void injectMembers(EmailAddressActivity activity) {
    boolean bl;
    int n = primaryCounter + 87;
    secondaryCounter = n % 128;
    n %= 2;
    if (n != 0) {
      bl = true;
    } else {
      bl = false;
    }
    injectActivity(activity);
    if (bl) {
      int localObject2 = ((Object[])null).length;
    }
  }

  /**
   * Holds the two required inputs until build; setters reject null immediately, return this, and
   * overwrite on repeat calls.
   */
  public static final class Builder {
    // Counters driving the opaque branch checks below.
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    private ViewRef provider;

    private SdkDependencies component;

    private Builder() {
    }

    Builder(byte marker) {
      this();
    }

    public final EmailAddressActivityMembersInjector build() {
      // Checked before construction, so a missing input fails at build time, not during injection.
      Preconditions.checkBuilderRequirement(provider, ViewRef.class);
      Preconditions.checkBuilderRequirement(component, SdkDependencies.class);
      EmailAddressMembersInjector injector = new EmailAddressMembersInjector(provider, component);
      int n2 = secondaryCounter + 81;
      primaryCounter = n2 % 128;
      int n1 = n2 % 2;
      return injector;
    }

    public final Builder setProvider(ViewRef view) {
      int n1 = secondaryCounter + 61;
      primaryCounter = n1 % 128;
      n1 %= 2;
      Preconditions.checkNotNull(view);
      provider = view;
      if (n1 == 0) {
        ((Object) null).hashCode();
      }
      return this;
    }

    public final Builder component(SdkDependencies component) {
      int n2 = primaryCounter + 95;
      secondaryCounter = n2 % 128;
      n2 %= 2;
      Preconditions.checkNotNull(component);
      this.component = component;
      if (n2 != 0) {
        int j = 82 / 0;
      }
      return this;
    }
  }
}
