/*
 * Only keeps a reference to an ID type chooser view.
 */
package com.telrofen.welcome_sdk.ui.tutorial

class PresenterHolder(val view: IDTypeChooserComponent)
