/*
 * Re-exports the dialog package's InfoDialog and DialogListener under this package.
 */
package com.telrofen.welcome_sdk.base

/** The info dialog and its listener, under the package its Kotlin callers import. */
typealias InfoDialog = com.telrofen.welcome_sdk.base.dialog.InfoDialog

typealias DialogListener = com.telrofen.welcome_sdk.base.dialog.DialogListener
