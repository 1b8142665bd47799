/*
 * Supplies an OkHttpClient that HttpClientFactory.buildClient assembles from a progress listener,
 * a logging interceptor, a header interceptor, a connectivity interceptor and a WelcomeListener.
 * create stores the module and five providers. get goes through provide, which pulls one value
 * from each provider in that order and passes them to the static provideProfile. provideProfile
 * delegates to the module and sends the client through Preconditions.checkNotNullFromProvides.
 * Nothing is cached here, so each get yields whatever buildClient returns for freshly fetched
 * parts. The two static int fields are shared by every instance.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.interceptor.HeaderInterceptor;
import com.telrofen.welcome_sdk.commons.interceptor.ProgressCallback;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds an OkHttpClient through module.buildClient from five injected parts. Unlike SessionFactory, it
 * takes no SslPinningInterceptor. ReportFactory and SummaryFactory each take an OkHttpClient provider as
 * input.
 */
public final class ProfileFactory implements Provider {
  /**
   * Does the actual client building. This factory only collects its inputs.
   */
  private final HttpClientFactory module;
  private static int branchState;
  private static int branchSeed = 1;
  private final Provider<ProgressCallback> progressListenerProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * Nothing here checks this value for null before it reaches buildClient. A provider such as
   * WelcomeConfigFactory passes its listener on unchecked.
   */
  private final Provider<IncodeWelcome.WelcomeListener> welcomeListenerProvider;

  public ProfileFactory(HttpClientFactory module, Provider<ProgressCallback> progressListenerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider, Provider<IncodeWelcome.WelcomeListener> welcomeListenerProvider) {
    this.module = module;
    this.progressListenerProvider = progressListenerProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.welcomeListenerProvider = welcomeListenerProvider;
  }

  /**
   * Arguments go to the constructor in the same order. Every provider has a distinct type
   * argument, so with typed providers a swapped pair fails to compile.
   */
  public static ProfileFactory create(HttpClientFactory module, Provider<ProgressCallback> progressListenerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider, Provider<IncodeWelcome.WelcomeListener> welcomeListenerProvider) {
    ProfileFactory profileFactory = new ProfileFactory(module, progressListenerProvider, loggingInterceptorProvider, headerInterceptorProvider, connectivityInterceptorProvider, welcomeListenerProvider);
    int i = branchSeed + 37;
    branchState = i % 128;
    int i1 = i % 2;
    return profileFactory;
  }

  /**
   * Static, so callers can build a client from values they already hold, without the providers.
   * The null check turns a null client into an exception.
   */
  public static OkHttpClient provideProfile(HttpClientFactory httpClientFactory, ProgressCallback progressListener,
      HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor, ConnectivityInterceptor connectivityInterceptor,
      IncodeWelcome.WelcomeListener welcomeListener) {
    int i = branchSeed + 105;
    branchState = i % 128;
    int i1 = i % 2;
    OkHttpClient client = httpClientFactory.buildClient(progressListener, loggingInterceptor, headerInterceptor, connectivityInterceptor, welcomeListener);
    Preconditions.checkNotNullFromProvides(client);
    int i2 = branchSeed + 77;
    branchState = i2 % 128;
    int i3 = i2 % 2;
    return client;
  }

  /**
   * Providers are read left to right, so progressListenerProvider runs first and
   * welcomeListenerProvider last. A provider with side effects sees that order.
   */
  public final OkHttpClient provide() {
    int i = branchState + 77;
    branchSeed = i % 128;
    int i1 = i % 2;
    OkHttpClient provideProfile = provideProfile(this.module, this.progressListenerProvider.get(), this.loggingInterceptorProvider.get(), this.headerInterceptorProvider.get(), this.connectivityInterceptorProvider.get(), this.welcomeListenerProvider.get());
    int i2 = branchSeed + 3;
    branchState = i2 % 128;
    int i3 = i2 % 2;
    return provideProfile;
  }

  @Override // Provider
  public final Object get() {
    int i = branchSeed + 37;
    branchState = i % 128;
    int i1 = i % 2;
    OkHttpClient provide = provide();
    int i2 = branchState + 85;
    branchSeed = i2 % 128;
    if (i2 % 2 != 0) {
      return provide;
    }
    try {
      int i3 = 11 / 0;
      return provide;
    } catch (Throwable th) {
      throw th;
    }
  }
}
