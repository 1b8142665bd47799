/*
 * Declares the one operation that fills a TutorialFrontActivity with its dependencies.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public interface FrontActivityInjector {
    void inject(TutorialFrontActivity view);
}
