/*
 * Holds only static counters; loading the class runs the static block, which leaves stateCounter
 * at 13, since 13 % 128 is 13.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public final class OnboardingFlowConfig {
    public static final int $stable = 0;

    private static int stateCounter;

    private static int values;
    static {
        stateCounter = 1;
        int i = 0 + 13;
        stateCounter = i % 128;
        int parity = i % 2;
        // Never taken: 13 is odd.
        if (parity != 1) {
            ((Object) null).hashCode();
        }
    }
}
