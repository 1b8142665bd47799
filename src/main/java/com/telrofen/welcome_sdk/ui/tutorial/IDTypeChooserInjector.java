/*
 * Declares the one operation that fills an IDTypeChooserActivity with its dependencies.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public interface IDTypeChooserInjector {
    void inject(IDTypeChooserActivity view);
}
