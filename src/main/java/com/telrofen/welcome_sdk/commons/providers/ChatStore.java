/*
 * Supplies a ConnectivityInterceptor through the Provider contract, built from an
 * HttpClientFactory and an Application taken from a second provider. get calls build. build asks
 * applicationProvider for the Application at that moment and passes both to the static
 * provideComponent. provideComponent calls createApplicationComponent on the factory and rejects a
 * null result. Construction only stores the two dependencies, so the Application is first looked
 * up at the first build and is looked up again on every later call.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of the {@link ConnectivityInterceptor} created by a {@link HttpClientFactory}.
 */
public final class ChatStore implements Provider {
  private static int primaryCounter;
  private static int secondaryCounter = 1;
  private final HttpClientFactory factory;
  /**
   * Queried on every build rather than once here, so the factory receives whatever Application
   * this provider returns at call time.
   */
  private final Provider<Application> applicationProvider;

  public ChatStore(HttpClientFactory factory, Provider<Application> applicationProvider) {
    this.factory = factory;
    this.applicationProvider = applicationProvider;
  }
  /**
   * Static creation method mirroring the constructor; both dependencies are stored unchanged.
   */
  public static ChatStore of(HttpClientFactory config, Provider<Application> applicationProvider) {
    ChatStore chatStore = new ChatStore(config, applicationProvider);
    int step = primaryCounter + 99;
    secondaryCounter = step % 128;
    if ((step % 2 == 0 ? 85 : 30) != 85) {
      return chatStore;
    }
    try {
      int fault = 42 / 0;
      return chatStore;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Static so code that already has a factory and an Application can get the interceptor directly;
   * checkNotNullFromProvides throws if createApplicationComponent yields null.
   */
  public static ConnectivityInterceptor provideComponent(HttpClientFactory factory, Application application) {
    int step = secondaryCounter + 123;
    primaryCounter = step % 128;
    int parity = step % 2;
    ConnectivityInterceptor connectivityInterceptor = factory.createApplicationComponent(application);
    Preconditions.checkNotNullFromProvides(connectivityInterceptor);
    int nextStep = primaryCounter + 51;
    secondaryCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return connectivityInterceptor;
  }

  public final ConnectivityInterceptor build() {
    int step = secondaryCounter + 41;
    primaryCounter = step % 128;
    int parity = step % 2;
    // The Application is fetched before the factory is called, so an exception from
    // applicationProvider.get propagates and createApplicationComponent never runs.
    ConnectivityInterceptor provideComponent = provideComponent(factory, this.applicationProvider.get());
    int nextStep = primaryCounter + 69;
    secondaryCounter = nextStep % 128;
    if ((nextStep % 2 == 0 ? 14 : 56) != 56) {
      try {
        ((Object) null).hashCode();
        return provideComponent;
      } catch (Throwable e) {
        throw e;
      }
    }
    return provideComponent;
  }

  @Override
  public final Object get() {
    int step = primaryCounter + 75;
    secondaryCounter = step % 128;
    int parity = step % 2;
    ConnectivityInterceptor connectivityInterceptor = build();
    int nextStep = primaryCounter + 93;
    secondaryCounter = nextStep % 128;
    if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
      return connectivityInterceptor;
    }
    try {
      ((Object) null).hashCode();
      return connectivityInterceptor;
    } catch (Throwable e) {
      throw e;
    }
  }
}
