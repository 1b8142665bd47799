/*
 * Writes the supplied EmailAddressPresenter2 into an EmailAddressActivity's presenter field,
 * replacing whatever it held.
 */
package com.telrofen.welcome_sdk.ui.email_address;

public final class EmailAddressFieldInjector {
  // Counter driving the opaque branch check below.
  private static int counter = 1;

  public static void setView(EmailAddressActivity instance, EmailAddressPresenter2 presenter) {
    int n3 = counter + 13;
    int n2 = n3 % 128;
    // counter is never written, so n3 is always 14 and n4 always 1.
    int n4 = n3 % 2 != 0 ? 0 : 1;
    instance.presenter = presenter;
    if (n4 != 1) {
      int n1 = 76 / 0;
    }
  }
}
