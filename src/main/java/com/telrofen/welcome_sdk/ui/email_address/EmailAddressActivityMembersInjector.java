/*
 * Contract for filling an existing EmailAddressActivity's dependencies in one call.
 */
package com.telrofen.welcome_sdk.ui.email_address;

public interface EmailAddressActivityMembersInjector {
  void injectMembers(EmailAddressActivity activity);
}
