/*
 * A CURP_VALIDATION step with no options. The constructor is private, so only Builder.build()
 * creates one.
 */
package com.telrofen.welcome_sdk.modules;

public final class CurpValidation extends BaseModule {

    private CurpValidation() {
        super(Modules.CURP_VALIDATION);
    }

    public static final class Builder {
        public CurpValidation build() {
            return new CurpValidation();
        }
    }
}
