package com.telrofen.welcome_sdk.commons.providers;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

/**
 * Turns an OkHttpClient into a Retrofit through module.createAlternateRetrofit. ReportFactory builds the same
 * pair with createDefaultRetrofit.
 */
public final class SummaryFactory implements Provider {
  private final HttpClientFactory module;
  /**
   * Static and shared across instances. Each write takes % 128, keeping the value in 0..127.
   */
  private static int branchState;
  private static int branchSeed = 1;

  private final Provider<OkHttpClient> profileProvider;

  public SummaryFactory(HttpClientFactory module, Provider<OkHttpClient> profileProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
  }

  public static SummaryFactory create(HttpClientFactory module, Provider<OkHttpClient> profileProvider) {
    SummaryFactory summaryFactory = new SummaryFactory(module, profileProvider);
    int i = branchSeed + 125;
    branchState = i % 128;
    int i1 = i % 2;
    return summaryFactory;
  }

  /**
   * The result of createAlternateRetrofit passes through Preconditions.checkNotNullFromProvides before it is returned, and this
   * method reads no provider itself.
   */
  public static Retrofit provideSummary(HttpClientFactory module, OkHttpClient profile) {
    int i = branchSeed + 47;
    branchState = i % 128;
    boolean z = i % 2 != 0;
    Retrofit apiService = module.createAlternateRetrofit(profile);
    Preconditions.checkNotNullFromProvides(apiService);
    if (z) {
      try {
        Object obj = null;
        obj.hashCode();
      } catch (Throwable th) {
        throw th;
      }
    }
    int i2 = branchSeed + 15;
    branchState = i2 % 128;
    if (i2 % 2 == 0) {
      return apiService;
    }
    try {
      Object[] objArr = null;
      int length = objArr.length;
      return apiService;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override // Provider
  public final Object get() {
    Retrofit apiService;

    int i = branchSeed + 29;
    branchState = i % 128;
    if (i % 2 == 0) {
      apiService = provide();
    } else {
      apiService = provide();
      try {
        Object obj = null;
        obj.hashCode();
      } catch (Throwable th) {
        throw th;
      }
    }
    return apiService;
  }

  /**
   * profileProvider.get() runs on every call, so each Retrofit is built against the OkHttpClient that provider
   * returns at that time.
   */
  public final Retrofit provide() {
    int i = branchState + 111;
    branchSeed = i % 128;
    int i1 = i % 2;
    Retrofit provideSummary = provideSummary(this.module, this.profileProvider.get());
    int i2 = branchState + 5;
    branchSeed = i2 % 128;
    if (i2 % 2 == 0) {
      try {
        Object obj = null;
        obj.hashCode();
        return provideSummary;
      } catch (Throwable th) {
        throw th;
      }
    }
    return provideSummary;
  }
}
