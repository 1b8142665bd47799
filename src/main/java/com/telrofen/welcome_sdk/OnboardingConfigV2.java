/*
 * Holds only static counters; loading the class runs the static block, which leaves stateCounter
 * at 29, since 29 % 128 is 29.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public final class OnboardingConfigV2 {
    public static final int $stable = 0;

    private static int stateSeed = 0;

    private static int stateCounter;
    static {
        stateCounter = 1;
        int seed = 0 + 29;
        stateCounter = seed % 128;
        int i = seed % 2;
        // Never taken: 29 is odd.
        if (i == 0) {
            int quotient = 13 / 0;
        }
    }
}
