/*
 * Supplies the HttpLoggingInterceptor that HttpClientFactory.createLoggingInterceptor makes, the
 * logging input ProfileFactory and SessionFactory take. create binds a module. get calls provide,
 * which calls the static provideSettings with that module and returns its result. No interceptor
 * is kept, so each get asks the module again. The two static int fields are shared by all
 * instances.
 */
package com.telrofen.welcome_sdk.commons.providers;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

public final class SettingsFactory implements Provider {
  /**
   * The sole dependency. This factory takes no other provider.
   */
  private final HttpClientFactory module;
  private static int branchState;
  private static int branchSeed = 1;

  public SettingsFactory(HttpClientFactory module) {
    this.module = module;
  }

  public static SettingsFactory create(HttpClientFactory module) {
    SettingsFactory settingsFactory = new SettingsFactory(module);
    int i = branchState + 63;
    branchSeed = i % 128;
    if (i % 2 != 0) {
      return settingsFactory;
    }
    try {
      Object obj = null;
      obj.hashCode();
      return settingsFactory;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Needs nothing but the module. The module is asked again on every call, and the result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static HttpLoggingInterceptor provideSettings(HttpClientFactory module) {
    int i = branchSeed + 19;
    branchState = i % 128;
    boolean z = i % 2 != 0;
    HttpLoggingInterceptor loggingInterceptor = module.createLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(loggingInterceptor);
    if (z) {
      try {
        Object obj = null;
        obj.hashCode();
      } catch (Throwable th) {
        throw th;
      }
    }
    int i2 = branchSeed + 9;
    branchState = i2 % 128;
    if (i2 % 2 == 0) {
      return loggingInterceptor;
    }
    try {
      Object[] objArr = null;
      int length = objArr.length;
      return loggingInterceptor;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override // Provider
  public final Object get() {
    int i = branchSeed + 125;
    branchState = i % 128;
    int i1 = i % 2;
    HttpLoggingInterceptor provide = provide();
    int i2 = branchSeed + 23;
    branchState = i2 % 128;
    int i3 = i2 % 2;
    return provide;
  }

  /**
   * Typed entry point. Every call reaches the module through provideSettings.
   */
  public final HttpLoggingInterceptor provide() {
    int i = branchState + 11;
    branchSeed = i % 128;
    HttpLoggingInterceptor loggingInterceptor;
    if (i % 2 != 0) {
      loggingInterceptor = provideSettings(this.module);
    } else {
      loggingInterceptor = provideSettings(this.module);
      try {
        Object[] objArr = null;
        int length = objArr.length;
      } catch (Throwable th) {
        throw th;
      }
    }
    return loggingInterceptor;
  }
}
