/*
 * Holds the QR scan module's enabled flag and its placement rules. verifyConfiguration runs the
 * inherited verifyAddAndProcessDataNotAfterApprove check and then verifyNotAfter against
 * INE_VALIDATION, while getEnabled returns the flag. Both methods step the shared state and
 * lastState counters.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public final class QrScanModule extends BaseModule {

    /**
     * Defaults to true, and the one-argument constructor replaces it with the caller's value.
     */
    private boolean enabled;
    // Rolling counters that pick the branches below; the odd-parity paths throw on purpose.
    private static int lastState = 0;
    private static int state = 1;

    public QrScanModule() {
        super(Modules.QR_SCAN);
        this.enabled = true;
    }

    public QrScanModule(boolean enabled) {
        super(Modules.QR_SCAN);
        this.enabled = true;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        int next = state + 31;
        int mod = lastState = next % 128;
        int parity = next % 2;
        boolean value = this.enabled;
        int after = mod + 17;
        state = after % 128;
        // state stays odd across both methods: from 1, getEnabled leaves 49 and
        // verifyConfiguration then leaves 15. So after is odd here and the flag is returned
        // normally.
        if ((after % 2 == 0 ? 39 : 54) != 54) {
            try {
                int quotient = 44 / 0;
                return value;
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    @Override
    public final void verifyConfiguration(List<Modules> modules) {
        int next = state + 75;
        lastState = next % 128;
        int flag = next % 2 != 0 ? 86 : 96;
        verifyAddAndProcessDataNotAfterApprove(modules);
        // From state 1, next is 76, even, giving flag 96 and the else branch.
        if (flag != 96) {
            verifyNotAfter(modules, Modules.INE_VALIDATION);
            try {
                int quotient = 81 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            verifyNotAfter(modules, Modules.INE_VALIDATION);
        }
        int after = lastState + 67;
        state = after % 128;
        int afterParity = after % 2;
    }
}
