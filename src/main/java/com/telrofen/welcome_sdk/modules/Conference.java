/*
 * A CONFERENCE step with no options. The constructor is private, so Builder.build() is the only
 * way to create one.
 */
package com.telrofen.welcome_sdk.modules;

public final class Conference extends BaseModule {

    private Conference() {
        super(Modules.CONFERENCE);
    }

    public static final class Builder {
        public Conference build() {
            return new Conference();
        }
    }
}
