/*
 * Injection component for the consent screen. Builder collects a UserConsentModule and
 * SdkDependencies, and build creates the component. injectMembers then gives a UserConsentActivity
 * a new UserConsentPresenter2, built from the repository that SdkDependencies supplies and the
 * screen dependencies that the module supplies through UserConsentModuleFactory.
 * UserConsentActivityHelper writes that presenter into the activity. Both inputs must be set on
 * the builder before build is called.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class UserConsentPresenter implements ConsentView {
  private static int flowCounterC;
  private static int flowCounterD = 1;
  private final SdkDependencies component;
  private final UserConsentModule module;

  /**
   * Private, so only Builder.build creates instances, and only after both inputs have been
   * checked.
   */
  private UserConsentPresenter(final UserConsentModule module, final SdkDependencies component) {
    this.component = component;
    this.module = module;
  }

  public static Builder builder() {
    Builder builder = new Builder((byte) 0);
    int i3 = flowCounterD + 97;
    flowCounterC = i3 % 128;
    int i4 = i3 % 2;
    return builder;
  }

  /**
   * Returns the same activity it was given, after its presenter field has been set.
   */
  private UserConsentActivity injectActivity(final UserConsentActivity instance) {
    int i3 = flowCounterD + 65;
    flowCounterC = i3 % 128;
    int i4 = i3 % 2;
    UserConsentActivityHelper.setPresenter(instance, createPresenter());
    int i6 = flowCounterC + 65;
    flowCounterD = i6 % 128;
    if ((i6 % 2 == 0 ? 0 : 1) != 0) {
      return instance;
    }
    try {
      int i7 = 16 / 0;
      return instance;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Builds a new presenter on every call, so each injection gets its own instance; a null
   * repository from the component throws NullPointerException before any presenter is made.
   */
  private UserConsentPresenter2 createPresenter() {
    Object initState = UserConsentPresenter2.byteTable;
    WelcomeDataRepository repository = this.component.getRepository();
    Preconditions.checkNotNullFromComponent(repository);
    UserConsentDependencies dependencies = UserConsentModuleFactory.provideDependencies(this.module);
    UserConsentPresenter2 presenter = new UserConsentPresenter2(repository, dependencies);
    int i3 = flowCounterD + 31;
    flowCounterC = i3 % 128;
    if ((i3 % 2 != 0 ? 72 : 5) != 72) {
      return presenter;
    }
    try {
      int length = ((Object[]) null).length;
      return presenter;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Delegates to injectActivity; call it before the activity relies on its presenter field.
   */
  @Override
  public final void injectMembers(final UserConsentActivity instance) {
    int i3 = flowCounterD + 93;
    flowCounterC = i3 % 128;
    int i4 = i3 % 2 != 0 ? 49 : 80;
    injectActivity(instance);
    if (i4 == 49) {
      try {
        int i5 = 32 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
  }

  /**
   * Collects the two inputs; each setter rejects null at once and returns this for chaining, and
   * build throws if either input was never set.
   */
  public static final class Builder {
    private static int flowCounterC;
    private static int flowCounterD = 1;
    private UserConsentModule module;
    private SdkDependencies component;

    private Builder() {
    }

    /**
     * Package-visible entry used by builder(); the byte argument is ignored and only selects this
     * overload.
     */
    Builder(byte ignored) {
      this();
    }

    public final ConsentView build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type while the
      // field is still null.
      Preconditions.checkBuilderRequirement(this.module, UserConsentModule.class);
      Preconditions.checkBuilderRequirement(this.component, SdkDependencies.class);
      UserConsentPresenter presenter = new UserConsentPresenter(this.module, this.component);
      int i3 = flowCounterC + 79;
      flowCounterD = i3 % 128;
      if ((i3 % 2 == 0 ? 25 : 98) != 98) {
        try {
          int i4 = 34 / 0;
          return presenter;
        } catch (Throwable th) {
          throw th;
        }
      }
      return presenter;
    }

    public final Builder component(final SdkDependencies component) {
      int i2 = flowCounterC + 83;
      flowCounterD = i2 % 128;
      int i3 = i2 % 2;
      Preconditions.checkNotNull(component);
      this.component = component;
      int i4 = flowCounterD + 67;
      flowCounterC = i4 % 128;
      if ((i4 % 2 != 0 ? 0 : 1) != 0) {
        return this;
      }
      try {
        int length = ((Object[]) null).length;
        return this;
      } catch (Throwable th) {
        throw th;
      }
    }

    public final Builder module(final UserConsentModule module) {
      int i2 = flowCounterD + 41;
      flowCounterC = i2 % 128;
      int i3 = i2 % 2 != 0 ? 1 : 0;
      Preconditions.checkNotNull(module);
      this.module = module;
      if (i3 == 1) {
        try {
          int length = ((Object[]) null).length;
        } catch (Throwable th) {
          throw th;
        }
      }
      int i4 = flowCounterC + 109;
      flowCounterD = i4 % 128;
      int i5 = i4 % 2;
      return this;
    }
  }
}
