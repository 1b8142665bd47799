/*
 * Contract for an object that supplies the dependencies of a NameActivity.
 */
package com.telrofen.welcome_sdk.ui.name;

public interface NameActivityInjector {
    void inject(NameActivity target);
}
