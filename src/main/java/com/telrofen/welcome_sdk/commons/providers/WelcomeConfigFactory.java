/*
 * Supplies the IncodeWelcome.WelcomeListener that HttpClientFactory.getListener returns, the
 * listener input ProfileFactory and SessionFactory take. get calls provide, which calls the static
 * provideConfig with the stored module. Nothing is cached, so each get asks the module again, and
 * a null listener passes through to the caller.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.IncodeWelcome;

import javax.inject.Provider;

public final class WelcomeConfigFactory implements Provider {
  /**
   * Source of the listener and the only dependency.
   */
  private final HttpClientFactory module;
  private static int branchState;
  private static int branchSeed = 1;

  public WelcomeConfigFactory(HttpClientFactory module) {
    this.module = module;
  }

  public static WelcomeConfigFactory create(HttpClientFactory module) {
    WelcomeConfigFactory welcomeConfigFactory = new WelcomeConfigFactory(module);
    int i = branchSeed + 117;
    branchState = i % 128;
    int i1 = i % 2;
    return welcomeConfigFactory;
  }

  /**
   * Unlike the other provide methods in this package, the listener does not pass through Preconditions.checkNotNullFromProvides.
   * Whatever getListener yields reaches the caller as is.
   */
  public static IncodeWelcome.WelcomeListener provideConfig(HttpClientFactory module) {
    int i = branchSeed + 37;
    branchState = i % 128;
    boolean z = i % 2 != 0;
    IncodeWelcome.WelcomeListener listener = module.getListener();
    if (z) {
      try {
        Object obj = null;
        obj.hashCode();
      } catch (Throwable th) {
        throw th;
      }
    }
    return listener;
  }

  @Override // Provider
  public final Object get() {
    IncodeWelcome.WelcomeListener provide;
    int i = branchSeed + 23;
    branchState = i % 128;
    if (i % 2 == 0) {
      provide = provide();
    } else {
      provide = provide();
      try {
        int i1 = 77 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    return provide;
  }

  /**
   * Typed entry point used by get. It consults no provider, only the module.
   */
  public final IncodeWelcome.WelcomeListener provide() {
    int i = branchState + 123;
    branchSeed = i % 128;
    int i1 = i % 2;
    IncodeWelcome.WelcomeListener provideConfig = provideConfig(this.module);
    int i2 = branchState + 87;
    branchSeed = i2 % 128;
    int i3 = i2 % 2;
    return provideConfig;
  }
}
