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
 * Builds a p.c0 through module.buildClient from five injected parts. Unlike SessionFactory, it
 * takes no SslPinningInterceptor. ReportFactory and SummaryFactory each take a p.c0 provider as
 * input.
 */
public final class ProfileFactory implements Provider {
  private final HttpClientFactory module;
  /**
   * Static and shared across instances. Each write takes % 128, keeping the value in 0..127.
   */
  private static int branchState;
  private static int branchSeed = 1;
  private final Provider<ProgressCallback> captureProvider;

  private final Provider<HttpLoggingInterceptor> settingsProvider;

  /**
   * As in SessionFactory, imageProvider supplies the HeaderInterceptor, faceProvider the
   * ConnectivityInterceptor and configProvider the WelcomeListener.
   */
  private final Provider<HeaderInterceptor> imageProvider;

  private final Provider<ConnectivityInterceptor> faceProvider;

  private final Provider<IncodeWelcome.WelcomeListener> configProvider;

  public ProfileFactory(HttpClientFactory module, Provider<ProgressCallback> captureProvider,
      Provider<HttpLoggingInterceptor> settingsProvider, Provider<HeaderInterceptor> imageProvider,
      Provider<ConnectivityInterceptor> faceProvider, Provider<IncodeWelcome.WelcomeListener> configProvider) {
    this.module = module;
    this.captureProvider = captureProvider;
    this.settingsProvider = settingsProvider;
    this.imageProvider = imageProvider;
    this.faceProvider = faceProvider;
    this.configProvider = configProvider;
  }

  public static ProfileFactory create(HttpClientFactory module, Provider<ProgressCallback> captureProvider,
      Provider<HttpLoggingInterceptor> settingsProvider, Provider<HeaderInterceptor> imageProvider,
      Provider<ConnectivityInterceptor> faceProvider, Provider<IncodeWelcome.WelcomeListener> configProvider) {
    ProfileFactory profileFactory = new ProfileFactory(module, captureProvider, settingsProvider, imageProvider, faceProvider, configProvider);
    int i = branchSeed + 37;
    branchState = i % 128;
    int i1 = i % 2;
    return profileFactory;
  }

  /**
   * The first parameter is named httpClientFactory here but plays the role that module plays in
   * the other factories.
   */
  public static OkHttpClient provideProfile(HttpClientFactory httpClientFactory, ProgressCallback capture,
      HttpLoggingInterceptor settings, HeaderInterceptor image, ConnectivityInterceptor face,
      IncodeWelcome.WelcomeListener config) {
    int i = branchSeed + 105;
    branchState = i % 128;
    int i1 = i % 2;
    OkHttpClient client = httpClientFactory.buildClient(capture, settings, image, face, config);
    Preconditions.checkNotNullFromProvides(client);
    int i2 = branchSeed + 77;
    branchState = i2 % 128;
    int i3 = i2 % 2;
    return client;
  }

  public final OkHttpClient provide() {
    int i = branchState + 77;
    branchSeed = i % 128;
    int i1 = i % 2;
    // The five providers are read on every call, in argument order, and each call reaches
    // buildClient again.
    OkHttpClient provideProfile = provideProfile(this.module, this.captureProvider.get(), this.settingsProvider.get(), this.imageProvider.get(), this.faceProvider.get(), this.configProvider.get());
    int i2 = branchSeed + 3;
    branchState = i2 % 128;
    int i3 = i2 % 2;
    return provideProfile;
  }

  @Override // k.a.a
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
