/*
 * Declares the GEOLOCATION module. Its configuration rule is the single inherited
 * verifyAddAndProcessDataNotAfterApprove check on the module list.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public final class GeolocationModule extends BaseModule {
    // Rolling counters that pick the branches below; the even-parity path throws on purpose.
    private static int lastState = 0;
    private static int state = 1;

    public GeolocationModule() {
        super(Modules.GEOLOCATION);
    }

    @Override
    public final void verifyConfiguration(List<Modules> modules) {
        int next = state + 17;
        lastState = next % 128;
        int parity = next % 2;
        verifyAddAndProcessDataNotAfterApprove(modules);
        int after = lastState + 107;
        state = after % 128;
        // From state 1, after is 18 + 107 = 125, odd, so the method returns. Each call adds 124 to
        // state modulo 128, which keeps it odd.
        if ((after % 2 == 0 ? 16 : 35) != 16) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }
}
