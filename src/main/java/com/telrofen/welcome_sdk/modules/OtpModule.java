/*
 * Declares the OTP module. Its verifyConfiguration applies no ordering rule and returns without
 * calling any check on the module list.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public final class OtpModule extends BaseModule {
    // Branch counter; never updated, so the throwing path is not taken.
    private static int state = 0;

    public OtpModule() {
        super(Modules.OTP);
    }

    @Override
    public final void verifyConfiguration(List<Modules> modules) {
        int next = state + 105;
        int mod = next % 128;
        // next is always 0 + 105, odd, which maps to 81, so the method returns at once.
        if ((next % 2 == 0 ? 94 : 81) != 94) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }
}
