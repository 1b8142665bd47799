/*
 * Declares the one operation that fills a TutorialPassportActivity with its dependencies.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public interface PassportActivityInjector {
    void inject(TutorialPassportActivity view);
}
