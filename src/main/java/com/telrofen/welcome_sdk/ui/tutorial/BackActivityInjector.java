/*
 * Declares the one operation that fills a TutorialBackActivity with its dependencies.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public interface BackActivityInjector {
    void inject(TutorialBackActivity view);
}
