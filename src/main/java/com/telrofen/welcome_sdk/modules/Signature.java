/*
 * A SIGNATURE step with no options. The constructor is private, so only Builder.build() creates
 * one.
 */
package com.telrofen.welcome_sdk.modules;

public final class Signature extends BaseModule {

    private Signature() {
        super(Modules.SIGNATURE);
    }

    public static final class Builder {
        public Signature build() {
            return new Signature();
        }
    }
}
