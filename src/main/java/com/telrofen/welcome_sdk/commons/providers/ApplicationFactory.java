/*
 * Supplies the Android Application held by an ApplicationHolder through the javax.inject Provider
 * interface. create builds a factory bound to one holder. get delegates to provide, which passes
 * that holder to the static provideApplication. provideApplication reads the holder's field and
 * runs it through Preconditions.checkNotNullFromProvides. No value is cached, so each get reads
 * the holder afresh. The two static int fields are shared by every instance and by the static
 * methods, and calls rewrite them.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
  /**
   * The one holder this factory reads. It is fixed at construction, and every provide call goes to
   * it.
   */
  private final ApplicationHolder module;
  /**
   * Shared by all instances. Each update stores a sum mod 128 built from non-negative values, so
   * it stays in 0..127.
   */
  private static int branchState;
  private static int branchSeed = 1;

  public ApplicationFactory(ApplicationHolder module) {
    this.module = module;
  }

  public static ApplicationFactory create(ApplicationHolder module) {
    ApplicationFactory applicationFactory = new ApplicationFactory(module);
    int i = branchSeed + 1;
    branchState = i % 128;
    if (i % 2 != 0) {
      try {
        int i1 = 65 / 0;
        return applicationFactory;
      } catch (Throwable th) {
        throw th;
      }
    }
    return applicationFactory;
  }

  /**
   * Reads the holder's Application at call time, so a later change to
   * ApplicationHolder.application shows up on the next call. The value passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static Application provideApplication(ApplicationHolder module) {
    int i = branchState + 23;
    branchSeed = i % 128;
    boolean z = i % 2 == 0;
    Application application = module.getApplication();
    Preconditions.checkNotNullFromProvides(application);
    if (z) {
      try {
        Object[] objArr = null;
        int length = objArr.length;
      } catch (Throwable th) {
        throw th;
      }
    }
    int i2 = branchState + 3;
    branchSeed = i2 % 128;
    if (i2 % 2 == 0) {
      try {
        Object obj = null;
        obj.hashCode();
        return application;
      } catch (Throwable th) {
        throw th;
      }
    }
    return application;
  }

  @Override // Provider
  public final Object get() {
    int i = branchState + 15;
    branchSeed = i % 128;
    int i1 = i % 2;
    Application provide = provide();
    int i2 = branchSeed + 67;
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
   * Typed entry point used by get. It takes no dependency besides the holder, so no other provider
   * is queried.
   */
  public final Application provide() {
    Application application;

    int i = branchState + 109;
    branchSeed = i % 128;
    if (i % 2 != 0) {
      application = provideApplication(this.module);
    } else {
      application = provideApplication(this.module);
      try {
        Object[] objArr = null;
        int length = objArr.length;
      } catch (Throwable th) {
        throw th;
      }
    }
    return application;
  }
}
