/*
 * An EMAIL step with no options, created directly through its public constructor.
 */
package com.telrofen.welcome_sdk.modules;

public final class EmailModule extends BaseModule {

    public EmailModule() {
        super(Modules.EMAIL);
    }
}
