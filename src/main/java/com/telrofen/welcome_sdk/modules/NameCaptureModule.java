/*
 * A NAME_CAPTURE step with no options, created through its public constructor.
 */
package com.telrofen.welcome_sdk.modules;

public final class NameCaptureModule extends BaseModule {

    public NameCaptureModule() {
        super(Modules.NAME_CAPTURE);
    }
}
