/*
 * Declares the ACCEPT_VIDEO_SELFIE module. Its only configuration rule is one inherited
 * verifyNotAfter call on the module list, checked against VIDEO_ONBOARDING.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public final class AcceptVideoSelfieModule extends BaseModule {

    // Branch counter; never updated.
    private static int state;

    /**
     * Fixes the module identity to ACCEPT_VIDEO_SELFIE, and there is no other constructor.
     */
    public AcceptVideoSelfieModule() {
        super(Modules.ACCEPT_VIDEO_SELFIE);
    }

    @Override
    public final void verifyConfiguration(List<Modules> modules) {
        int next = state + 79;
        int mod = next % 128;
        int parity = next % 2;
        verifyNotAfter(modules, Modules.VIDEO_ONBOARDING);
        int after = state + 43;
        int afterMod = after % 128;
        int afterParity = after % 2;
    }
}
