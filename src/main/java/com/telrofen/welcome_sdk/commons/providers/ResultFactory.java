/*
 * Supplies the SslPinningInterceptor that HttpClientFactory.newRetryConfig produces, the type
 * SessionFactory takes for its pinning input. create binds one module. get calls provide, which
 * calls the static provideResult. Each call asks the module again, so whether callers share one
 * interceptor is up to newRetryConfig. The static int fields are shared across instances.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.commons.interceptor.SslPinningInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultFactory implements Provider {
  /**
   * The only dependency. No other provider is consulted.
   */
  private final HttpClientFactory module;
  private static int branchState;
  private static int branchSeed = 1;

  public ResultFactory(HttpClientFactory module) {
    this.module = module;
  }

  public static ResultFactory create(HttpClientFactory module) {
    ResultFactory resultFactory = new ResultFactory(module);
    int i = branchSeed + 119;
    branchState = i % 128;
    int i1 = i % 2;
    return resultFactory;
  }

  /**
   * The SslPinningInterceptor is obtained from module.newRetryConfig() and passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static SslPinningInterceptor provideResult(HttpClientFactory module) {
    int i = branchState + 61;
    branchSeed = i % 128;
    boolean z = i % 2 == 0;
    SslPinningInterceptor sslPinningInterceptor = module.newRetryConfig();
    Preconditions.checkNotNullFromProvides(sslPinningInterceptor);
    if (z) {
      try {
        Object obj = null;
        obj.hashCode();
      } catch (Throwable th) {
        throw th;
      }
    }
    int i2 = branchSeed + 51;
    branchState = i2 % 128;
    if (i2 % 2 == 0) {
      return sslPinningInterceptor;
    }
    try {
      int i3 = 36 / 0;
      return sslPinningInterceptor;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Typed entry point, called by get. Each call reaches the module through provideResult.
   */
  public final SslPinningInterceptor provide() {
    int i = branchSeed + 69;
    branchState = i % 128;
    SslPinningInterceptor provideResult;
    if (i % 2 != 0) {
      provideResult = provideResult(this.module);
      try {
        int i1 = 84 / 0;
      } catch (Throwable th) {
        throw th;
      }
    } else {
      provideResult = provideResult(this.module);
    }
    int i1 = branchSeed + 71;
    branchState = i1 % 128;
    int i2 = i1 % 2;
    return provideResult;
  }

  @Override // Provider
  public final Object get() {
    int i = branchState + 53;
    branchSeed = i % 128;
    SslPinningInterceptor provide;
    if (i % 2 == 0) {
      provide = provide();
      try {
        Object obj = null;
        obj.hashCode();
      } catch (Throwable th) {
        throw th;
      }
    } else {
      provide = provide();
    }
    int i1 = branchState + 67;
    branchSeed = i1 % 128;
    int i2 = i1 % 2;
    return provide;
  }
}
