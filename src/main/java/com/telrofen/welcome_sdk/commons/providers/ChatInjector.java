/*
 * Supplies a HeaderInterceptor through the untyped javax.inject Provider contract. get delegates
 * to build, which passes the stored HttpClientFactory to the static provideClientConfig. That
 * method asks the factory's newClientConfig for the interceptor and rejects a null result.
 * Creating an instance, by the constructor or by of, only stores the factory, so nothing is built
 * until build or get runs. Nothing is cached, so each call returns whatever newClientConfig
 * produces at that moment.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.commons.interceptor.HeaderInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of the {@link HeaderInterceptor} created by a {@link HttpClientFactory}.
 */
public final class ChatInjector implements Provider {
  private static int primaryCounter;
  private static int secondaryCounter = 1;
  /**
   * Stored as given with no null check, so a null factory only surfaces when build first calls
   * provideClientConfig.
   */
  private final HttpClientFactory factory;

  public ChatInjector(HttpClientFactory factory) {
    this.factory = factory;
  }
  /**
   * Static creation method equivalent to the constructor.
   */
  public static ChatInjector of(HttpClientFactory config) {
    ChatInjector chatInjector = new ChatInjector(config);
    int step = secondaryCounter + 33;
    primaryCounter = step % 128;
    int parity = step % 2;
    return chatInjector;
  }

  /**
   * Static so code holding a factory can get an interceptor without a provider instance;
   * checkNotNullFromProvides throws if newClientConfig returns null, so a normal return is never
   * null.
   */
  public static HeaderInterceptor provideClientConfig(HttpClientFactory factory) {
    int step = primaryCounter + 35;
    secondaryCounter = step % 128;
    int parity = step % 2;
    HeaderInterceptor headerInterceptor = factory.newClientConfig();
    Preconditions.checkNotNullFromProvides(headerInterceptor);
    int nextStep = primaryCounter + 43;
    secondaryCounter = nextStep % 128;
    if ((nextStep % 2 == 0 ? 53 : 77) != 77) {
      try {
        ((Object) null).hashCode();
        return headerInterceptor;
      } catch (Throwable e) {
        throw e;
      }
    }
    return headerInterceptor;
  }

  /**
   * Typed counterpart of get; both branches call provideClientConfig with the same stored factory.
   */
  public final HeaderInterceptor build() {
    int step = primaryCounter + 95;
    secondaryCounter = step % 128;
    int parity = step % 2;
    int zero = 0;
    HeaderInterceptor headerInterceptor;
    if ((parity == 0 ? 0 : 1) != 1) {
      headerInterceptor = provideClientConfig(factory);
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      headerInterceptor = provideClientConfig(factory);
    }
    int nextStep = primaryCounter + 93;
    secondaryCounter = nextStep % 128;
    if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
      try {
        ((Object) null).hashCode();
        return headerInterceptor;
      } catch (Throwable e) {
        throw e;
      }
    }
    return headerInterceptor;
  }

  @Override
  public final Object get() {
    int step = secondaryCounter + 49;
    primaryCounter = step % 128;
    HeaderInterceptor headerInterceptor;
    if ((step % 2 != 0 ? 0 : 1) != 1) {
      headerInterceptor = build();
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      headerInterceptor = build();
    }
    return headerInterceptor;
  }
}
