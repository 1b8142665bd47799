/*
 * Declares the RESULTS module with a ResultsMode that defaults to DEFAULT and is returned by
 * getResult. verifyConfiguration calls verifyIfAfterEither with ID or QR_SCAN, then verifyIfAfter
 * with SELFIE. The two methods share the counters: getResult reads state and writes lastState, and
 * verifyConfiguration reads lastState and writes both.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;

import java.util.List;

public final class ResultsModule extends BaseModule {
    private IncodeWelcome.ResultsMode result;
    // Rolling counters that pick the branches below; the even-parity path throws on purpose.
    private static int lastState = 0;
    private static int state = 1;

    public ResultsModule() {
        super(Modules.RESULTS);
        this.result = IncodeWelcome.ResultsMode.DEFAULT;
    }

    /**
     * The argument is stored as given, replacing the DEFAULT assigned on the line before, even
     * when it is null.
     */
    public ResultsModule(IncodeWelcome.ResultsMode result) {
        super(Modules.RESULTS);
        this.result = IncodeWelcome.ResultsMode.DEFAULT;
        this.result = result;
    }

    /**
     * Leaves lastState at state + 103 modulo 128; for example, from state 1 it becomes 104.
     */
    public final IncodeWelcome.ResultsMode getResult() {
        int current = state;
        int next = current + 27;
        lastState = next % 128;
        int parity = next % 2;
        IncodeWelcome.ResultsMode value = this.result;
        int after = current + 103;
        lastState = after % 128;
        int afterParity = after % 2;
        return value;
    }

    @Override
    public final void verifyConfiguration(List<Modules> modules) {
        int next = lastState + 1;
        state = next % 128;
        // lastState starts at 0 and stays even: getResult sets it to an odd state plus 103, and
        // this method adds 62. So next is odd and the else branch runs.
        if ((next % 2 == 0 ? 53 : 25) != 25) {
            verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
            verifyIfAfter(modules, Modules.SELFIE);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
            verifyIfAfter(modules, Modules.SELFIE);
        }
        int after = state + 61;
        lastState = after % 128;
        int afterParity = after % 2;
    }
}
