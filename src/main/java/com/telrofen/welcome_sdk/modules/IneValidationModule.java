/*
 * Declares the INE_VALIDATION module and checks its position in the configured list. It runs the
 * inherited verifyAddAndProcessDataNotAfterApprove check, then verifyIfAfter with SELFIE, then
 * verifyIfAfterEither with ID or QR_SCAN.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public final class IneValidationModule extends BaseModule {

    // Branch counter; never updated, so the throwing path is not taken.
    private static int state = 0;

    public IneValidationModule() {
        super(Modules.INE_VALIDATION);
    }

    @Override
    public final void verifyConfiguration(List<Modules> modules) {
        int next = state + 59;
        int mod = next % 128;
        int flag = next % 2 == 0 ? 0 : 1;
        verifyAddAndProcessDataNotAfterApprove(modules);
        // state stays 0, so next is 59 and flag is 1, and the else branch runs on every call.
        if (flag != 1) {
            verifyIfAfter(modules, Modules.SELFIE);
            verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            verifyIfAfter(modules, Modules.SELFIE);
            verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
        }
        int after = state + 37;
        int afterMod = after % 128;
        int afterParity = after % 2;
    }
}
