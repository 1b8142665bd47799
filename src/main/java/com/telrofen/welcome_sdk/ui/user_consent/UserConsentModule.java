/*
 * Holds the UserConsentDependencies passed in at construction and hands them to
 * UserConsentModuleFactory, which passes them on to the consent presenter.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

public class UserConsentModule {
  private static int flowCounterB;
  private static int flowCounterC = 1;
  private final UserConsentDependencies dependencies;

  /**
   * Stores the reference as given with no null check here; UserConsentModuleFactory checks it when
   * handing it out.
   */
  public UserConsentModule(final UserConsentDependencies dependencies) {

    this.dependencies = dependencies;
  }

  UserConsentDependencies getDependencies() {
    int i2 = flowCounterC + 17;
    int i3 = flowCounterB = i2 % 128;
    int i4 = i2 % 2;
    UserConsentDependencies dependencies = this.dependencies;
    int i5 = i3 + 23;
    flowCounterC = i5 % 128;
    if ((i5 % 2 == 0 ? 73 : 14) != 14) {
      try {
        int i6 = 35 / 0;
        return dependencies;
      } catch (Throwable th) {
        throw th;
      }
    }
    return dependencies;
  }
}
