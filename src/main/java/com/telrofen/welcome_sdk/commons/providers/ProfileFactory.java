package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.interceptor.HeaderInterceptor;
import com.telrofen.welcome_sdk.commons.interceptor.ProgressCallback;

import k.a.a;

/**
 * Builds a p.c0 through module.buildClient from five injected parts. Unlike SessionFactory, it
 * takes no SslPinningInterceptor. ReportFactory and SummaryFactory each take a p.c0 provider as
 * input.
 */
public final class ProfileFactory implements a {
  private final HttpClientFactory module;
  /**
   * Static and shared across instances. Each write takes % 128, keeping the value in 0..127.
   */
  private static int branchState;
  private static int branchSeed = 1;
  private final a<ProgressCallback> captureProvider;

  private final a<p.l0.a> settingsProvider;

  /**
   * As in SessionFactory, imageProvider supplies the HeaderInterceptor, faceProvider the
   * ConnectivityInterceptor and configProvider the WelcomeListener.
   */
  private final a<HeaderInterceptor> imageProvider;

  private final a<ConnectivityInterceptor> faceProvider;

  private final a<IncodeWelcome.WelcomeListener> configProvider;

  public ProfileFactory(HttpClientFactory module, a<ProgressCallback> captureProvider,
      a<p.l0.a> settingsProvider, a<HeaderInterceptor> imageProvider,
      a<ConnectivityInterceptor> faceProvider, a<IncodeWelcome.WelcomeListener> configProvider) {
    this.module = module;
    this.captureProvider = captureProvider;
    this.settingsProvider = settingsProvider;
    this.imageProvider = imageProvider;
    this.faceProvider = faceProvider;
    this.configProvider = configProvider;
  }

  public static ProfileFactory create(HttpClientFactory module, a<ProgressCallback> captureProvider,
      a<p.l0.a> settingsProvider, a<HeaderInterceptor> imageProvider,
      a<ConnectivityInterceptor> faceProvider, a<IncodeWelcome.WelcomeListener> configProvider) {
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
  public static p.c0 provideProfile(HttpClientFactory httpClientFactory, ProgressCallback capture,
      p.l0.a settings, HeaderInterceptor image, ConnectivityInterceptor face,
      IncodeWelcome.WelcomeListener config) {
    int i = branchSeed + 105;
    branchState = i % 128;
    int i1 = i % 2;
    p.c0 buildClient = httpClientFactory.buildClient(capture, settings, image, face, config);
    h.b.b.d(buildClient);
    p.c0 client = buildClient;
    int i2 = branchSeed + 77;
    branchState = i2 % 128;
    int i3 = i2 % 2;
    return client;
  }

  public final p.c0 provide() {
    int i = branchState + 77;
    branchSeed = i % 128;
    int i1 = i % 2;
    // The five providers are read on every call, in argument order, and each call reaches
    // buildClient again.
    p.c0 provideProfile = provideProfile(this.module, this.captureProvider.get(), this.settingsProvider.get(), this.imageProvider.get(), this.faceProvider.get(), this.configProvider.get());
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
    p.c0 provide = provide();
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
