package com.telrofen.welcome_sdk.commons.providers;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

/**
 * Turns an OkHttpClient into a Retrofit through module.createDefaultRetrofit. SummaryFactory does the same with
 * createAlternateRetrofit.
 */
public final class ReportFactory implements Provider {
  private final HttpClientFactory module;
  private static int branchState;
  private static int branchSeed = 1;

  private final Provider<OkHttpClient> profileProvider;

  public ReportFactory(HttpClientFactory module, Provider<OkHttpClient> profileProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
  }

  public static ReportFactory create(HttpClientFactory module, Provider<OkHttpClient> profileProvider) {
    ReportFactory reportFactory = new ReportFactory(module, profileProvider);
    int i = branchState + 121;
    branchSeed = i % 128;
    int i1 = i % 2;
    return reportFactory;
  }

  /**
   * Queries no provider itself. The OkHttpClient is read in provide() and handed in, and the result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Retrofit provideReport(HttpClientFactory httpClientFactory, OkHttpClient profile) {
    int i = branchSeed + 97;
    branchState = i % 128;
    boolean z = i % 2 != 0;
    Retrofit apiService = httpClientFactory.createDefaultRetrofit(profile);
    Preconditions.checkNotNullFromProvides(apiService);
    if (z) {
      try {
        Object[] objArr = null;
        int length = objArr.length;
      } catch (Throwable th) {
        throw th;
      }
    }
    int i2 = branchSeed + 113;
    branchState = i2 % 128;
    int i3 = i2 % 2;
    return apiService;
  }

  @Override // Provider
  public final Object get() {
    int i = branchSeed + 3;
    branchState = i % 128;
    int i1 = i % 2;
    Retrofit provide = provide();
    int i2 = branchSeed + 45;
    branchState = i2 % 128;
    int i3 = i2 % 2;
    return provide;
  }

  /**
   * A fresh profileProvider.get() is taken on every call, so each Retrofit is built on whatever OkHttpClient
   * that provider returns at that moment.
   */
  public final Retrofit provide() {
    int i = branchSeed + 87;
    branchState = i % 128;
    Retrofit apiService;
    if (i % 2 == 0) {
      apiService = provideReport(this.module, this.profileProvider.get());
    } else {
      apiService = provideReport(this.module, this.profileProvider.get());
      try {
        Object[] objArr = null;
        int length = objArr.length;
      } catch (Throwable th) {
        throw th;
      }
    }
    return apiService;
  }
}
