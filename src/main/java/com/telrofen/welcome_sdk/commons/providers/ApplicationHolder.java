/*
 * Keeps an Application reference for ApplicationFactory to read.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

public class ApplicationHolder {
  private static int branchState;
  /**
   * Package-private and non-final, so same-package code can replace it after construction.
   * getApplication returns whatever it holds at call time, including null.
   */
  Application application;

  public ApplicationHolder(Application application) {
    this.application = application;
  }

  Application getApplication() {
    int i = branchState + 81;
    int i1 = i % 128;
    Application application;
    if (i % 2 == 0) {
      application = this.application;
      try {
        Object[] objArr = null;
        int length = objArr.length;
      } catch (Throwable th) {
        throw th;
      }
    } else {
      application = this.application;
    }
    return application;
  }
}
