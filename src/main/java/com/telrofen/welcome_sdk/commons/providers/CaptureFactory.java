/*
 * Produces the ProgressCallback that HttpClientFactory.createProgressListener builds around a
 * PublishSubject of IntPair records. create binds a module and a provider of that subject. get
 * calls provide, which takes a subject from recordsProvider and hands both to the static
 * provideCapture. provideCapture returns the listener once it passes
 * Preconditions.checkNotNullFromProvides. Whether callers share one subject depends on what
 * recordsProvider returns; a provider such as RecordsFactory queries its module on each call. The
 * static int fields are shared by all instances.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.commons.interceptor.ProgressCallback;
import com.telrofen.welcome_sdk.data.api.IntPair;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CaptureFactory implements Provider {
  private final HttpClientFactory module;
  private static int branchState;
  private static int branchSeed = 1;
  /**
   * Read once per provide call, so the listener gets the subject this provider returns at that
   * moment.
   */
  private final Provider<PublishSubject<IntPair>> recordsProvider;

  public CaptureFactory(HttpClientFactory module, Provider<PublishSubject<IntPair>> recordsProvider) {
    this.module = module;
    this.recordsProvider = recordsProvider;
  }

  public static CaptureFactory create(HttpClientFactory module,
      Provider<PublishSubject<IntPair>> recordsProvider) {
    CaptureFactory captureFactory = new CaptureFactory(module, recordsProvider);
    int i = branchSeed + 29;
    branchState = i % 128;
    if (i % 2 != 0) {
      try {
        Object obj = null;
        obj.hashCode();
        return captureFactory;
      } catch (Throwable th) {
        throw th;
      }
    }
    return captureFactory;
  }

  /**
   * Static, so it can be called without a factory instance. The module does the building, and a
   * null result throws here instead of reaching the caller.
   */
  public static ProgressCallback provideCapture(HttpClientFactory module,
      PublishSubject<IntPair> records) {
    int i = branchState + 63;
    branchSeed = i % 128;
    int i1 = i % 2;
    ProgressCallback progressCallback = module.createProgressListener(records);
    Preconditions.checkNotNullFromProvides(progressCallback);
    int i2 = branchSeed + 95;
    branchState = i2 % 128;
    if (i2 % 2 != 0) {
      try {
        Object[] objArr = null;
        int length = objArr.length;
        return progressCallback;
      } catch (Throwable th) {
        throw th;
      }
    }
    return progressCallback;
  }

  @Override // Provider
  public final Object get() {
    int i = branchSeed + 119;
    branchState = i % 128;
    int i1 = i % 2;
    ProgressCallback provide = provide();
    int i2 = branchState + 33;
    branchSeed = i2 % 128;
    int i3 = i2 % 2;
    return provide;
  }

  public final ProgressCallback provide() {
    int i = branchState + 103;
    branchSeed = i % 128;
    ProgressCallback provideCapture;
    if (i % 2 != 0) {
      provideCapture = provideCapture(this.module, this.recordsProvider.get());
    } else {
      provideCapture = provideCapture(this.module, this.recordsProvider.get());
      try {
        Object obj = null;
        obj.hashCode();
      } catch (Throwable th) {
        throw th;
      }
    }
    return provideCapture;
  }
}
