/*
 * Carries the activity, as its presenter-facing view, into the members injector.
 */
package com.telrofen.welcome_sdk.ui.email_address

class ViewRef(
    val view: EmailAddressPresenter
)
