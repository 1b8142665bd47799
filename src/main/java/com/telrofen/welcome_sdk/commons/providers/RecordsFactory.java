/*
 * Supplies the PublishSubject<IntPair> that HttpClientFactory.createProgressSubject returns,
 * through the Provider interface. get calls provide, which calls the static provideRecords with
 * the stored module. provideRecords checks that the subject is not null before returning it. The
 * factory keeps no copy, so a second get asks the module again and receives whatever the module
 * returns then.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.data.api.IntPair;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RecordsFactory implements Provider {
  /**
   * Source of every subject this factory hands out.
   */
  private final HttpClientFactory module;
  private static int branchState;
  private static int branchSeed = 1;

  public RecordsFactory(HttpClientFactory module) {
    this.module = module;
  }

  public static RecordsFactory create(HttpClientFactory module) {
    RecordsFactory recordsFactory = new RecordsFactory(module);
    int i = branchState + 107;
    branchSeed = i % 128;
    int i1 = i % 2;
    return recordsFactory;
  }

  /**
   * Needs only the module. Preconditions.checkNotNullFromProvides throws instead of returning a
   * null subject.
   */
  public static PublishSubject<IntPair> provideRecords(HttpClientFactory module) {
    int i = branchSeed + 99;
    branchState = i % 128;
    boolean z = i % 2 != 0;
    PublishSubject<IntPair> progressSubject = module.createProgressSubject();
    Preconditions.checkNotNullFromProvides(progressSubject);
    if (z) {
      try {
        int i2 = 17 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    return progressSubject;
  }

  @Override // Provider
  public final Object get() {
    int i = branchSeed + 67;
    branchState = i % 128;
    int i1 = i % 2;
    PublishSubject<IntPair> provide = provide();
    int i2 = branchSeed + 25;
    branchState = i2 % 128;
    if (i2 % 2 != 0) {
      try {
        Object[] objArr = null;
        int length = objArr.length;
        return provide;
      } catch (Throwable th) {
        throw th;
      }
    }
    return provide;
  }

  /**
   * Typed entry point used by get. It has no provider inputs, only the module.
   */
  public final PublishSubject<IntPair> provide() {
    int i = branchState + 123;
    branchSeed = i % 128;
    int i1 = i % 2;
    PublishSubject<IntPair> provideRecords = provideRecords(this.module);
    int i2 = branchState + 67;
    branchSeed = i2 % 128;
    if (i2 % 2 != 0) {
      return provideRecords;
    }
    try {
      Object obj = null;
      obj.hashCode();
      return provideRecords;
    } catch (Throwable th) {
      throw th;
    }
  }
}
