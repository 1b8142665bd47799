package com.telrofen.welcome_sdk.ui.user_consent;

import h.b.b;

import k.a.a;

public final class UserConsentModuleFactory implements a {
  private static int flowCounter = 1;

  public static UserConsentDependencies provideDependencies(final UserConsentModule instance) {
    int i2 = flowCounter + 67;
    int i3 = i2 % 128;
    int i4 = i2 % 2;
    UserConsentDependencies dependencies = instance.getDependencies();
    b.d(dependencies);
    int i5 = flowCounter + 11;
    int i6 = i5 % 128;
    int i7 = i5 % 2;
    return dependencies;
  }
}
