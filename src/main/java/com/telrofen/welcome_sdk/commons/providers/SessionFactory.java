/*
 * Supplies an OkHttpClient that HttpClientFactory.buildPinnedClient assembles from a progress
 * listener, logging, header and connectivity interceptors, a WelcomeListener and an
 * SslPinningInterceptor. create and the constructor store the module and six providers. get calls
 * provide, which reads each provider once, in the constructor's order, and passes the values to
 * the static provideSession. provideSession delegates to the module and rejects a null client.
 * Nothing is cached, so each get builds from freshly fetched parts. The static int fields are
 * shared by every instance and rewritten on each call.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.interceptor.HeaderInterceptor;
import com.telrofen.welcome_sdk.commons.interceptor.ProgressCallback;
import com.telrofen.welcome_sdk.commons.interceptor.SslPinningInterceptor;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds an OkHttpClient through module.buildPinnedClient from six injected parts. ProfileFactory does the
 * same without the SslPinningInterceptor.
 */
public final class SessionFactory implements Provider {
  /**
   * Builds the client. This class only gathers its inputs.
   */
  private final HttpClientFactory module;
  private static int branchState;
  private static int branchSeed = 1;
  private final Provider<ProgressCallback> progressListenerProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * Its value is not checked for null here before being passed on.
   */
  private final Provider<IncodeWelcome.WelcomeListener> welcomeListenerProvider;

  /**
   * The one input ProfileFactory lacks. A provider such as ResultFactory asks its module again on
   * each get.
   */
  private final Provider<SslPinningInterceptor> sslPinningInterceptorProvider;

  public SessionFactory(HttpClientFactory module, Provider<ProgressCallback> progressListenerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider, Provider<IncodeWelcome.WelcomeListener> welcomeListenerProvider,
      Provider<SslPinningInterceptor> sslPinningInterceptorProvider) {
    this.module = module;
    this.progressListenerProvider = progressListenerProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.welcomeListenerProvider = welcomeListenerProvider;
    this.sslPinningInterceptorProvider = sslPinningInterceptorProvider;
  }

  /**
   * Arguments go to the constructor in the same order. Every provider has a distinct type
   * argument, so with typed providers a swapped pair fails to compile.
   */
  public static SessionFactory create(HttpClientFactory module,
      Provider<ProgressCallback> progressListenerProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider, Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.WelcomeListener> welcomeListenerProvider, Provider<SslPinningInterceptor> sslPinningInterceptorProvider) {
    SessionFactory sessionFactory = new SessionFactory(module, progressListenerProvider, loggingInterceptorProvider,
        headerInterceptorProvider, connectivityInterceptorProvider, welcomeListenerProvider, sslPinningInterceptorProvider);
    int i = branchSeed + 81;
    branchState = i % 128;
    int i1 = i % 2;
    return sessionFactory;
  }

  /**
   * Argument order must match buildPinnedClient.
   */
  public static OkHttpClient provideSession(HttpClientFactory module, ProgressCallback progressListener,
      HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor, ConnectivityInterceptor connectivityInterceptor,
      IncodeWelcome.WelcomeListener welcomeListener, SslPinningInterceptor sslPinningInterceptor) {
    int i = branchSeed + 113;
    branchState = i % 128;
    int i1 = i % 2;
    OkHttpClient client = module.buildPinnedClient(progressListener, loggingInterceptor, headerInterceptor, connectivityInterceptor, welcomeListener, sslPinningInterceptor);
    // A null client from the module throws here, so provide and get never return null.
    Preconditions.checkNotNullFromProvides(client);
    int i2 = branchState + 9;
    branchSeed = i2 % 128;
    int i3 = i2 % 2;
    return client;
  }

  public final OkHttpClient provide() {
    int i = branchSeed + 73;
    branchState = i % 128;
    int i1 = i % 2;
    // Providers are read left to right, with sslPinningInterceptorProvider last. Each read is a
    // fresh get, so a provider that builds on demand does so once per client.
    OkHttpClient provideSession = provideSession(this.module, this.progressListenerProvider.get(), this.loggingInterceptorProvider.get(), this.headerInterceptorProvider.get(), this.connectivityInterceptorProvider.get(), this.welcomeListenerProvider.get(), this.sslPinningInterceptorProvider.get());
    int i2 = branchState + 99;
    branchSeed = i2 % 128;
    if (i2 % 2 == 0) {
      try {
        Object[] objArr = null;
        int length = objArr.length;
        return provideSession;
      } catch (Throwable th) {
        throw th;
      }
    }
    return provideSession;
  }

  @Override // Provider
  public final Object get() {
    OkHttpClient client;
    int i = branchState + 15;
    branchSeed = i % 128;
    if (i % 2 != 0) {
      client = provide();
    } else {
      client = provide();
      try {
        Object obj = null;
        obj.hashCode();
      } catch (Throwable th) {
        throw th;
      }
    }
    return client;
  }
}
