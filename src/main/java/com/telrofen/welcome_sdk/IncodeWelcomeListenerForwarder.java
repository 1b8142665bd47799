/*
 * Relays errors, both event overloads, section completion, session creation, success and
 * cancellation to a wrapped delegate. Every one of these except session creation goes through a
 * static IncodeWelcome accessor together with one of three FlowHook arrays. Each callback first
 * steps static counters that all instances share, modulo 128. Several callbacks then choose by
 * parity between two branches that forward the same call.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.results.InterviewEventResult;

import core.flow.hook.FlowHook;

import java.util.HashMap;

/**
 * This class forwards the calls made to {@link IncodeWelcome.IncodeWelcomeListener} to the delegate
 */
class IncodeWelcomeListenerForwarder extends IncodeWelcome.IncodeWelcomeListener {
    // Call counters, stepped on every callback to pick a branch
    private static int rotationState;
    /**
     * Starts at 1 while rotationState starts at 0, and both stay within 0 to 127.
     */
    private static int rotationIndex = 1;
    private IncodeWelcome welcomeSdk;
    private IncodeWelcome.IncodeWelcomeListener delegate;
    private FlowHook[] settlers;
    private FlowHook[] perturbers;
    private FlowHook[] destroyers;

    /**
     * Stores the five references as given, without checks or copies.
     */
    IncodeWelcomeListenerForwarder(final IncodeWelcome welcomeSdk, final IncodeWelcome.IncodeWelcomeListener delegate, final FlowHook[] settlers, final FlowHook[] perturbers, final FlowHook[] destroyers) {
        this.welcomeSdk = welcomeSdk;
        this.delegate = delegate;
        this.settlers = settlers;
        this.perturbers = perturbers;
        this.destroyers = destroyers;
    }

    @Override
    public void onError(final Throwable error) {
        // From the initial state 0, next is 65, so rotationIndex becomes 65 and then rotationState
        // becomes (65 + 85) modulo 128 = 22. The error goes through the accessor with the error
        // hooks.
        int next = rotationState + 65;
        rotationIndex = next % 128;
        int parity = next % 2;
        IncodeWelcome.access$3200(this.welcomeSdk, this.perturbers, this.delegate, error);
        int after = rotationIndex + 85;
        rotationState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onEvent(final Event event, final HashMap<String, Object> hashMap) {
        // Even sums yield 0 and take the first branch; odd sums take the else branch.
        int next = rotationIndex + 63;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            IncodeWelcome.access$4300(this.delegate, event, hashMap);
        } else {
            IncodeWelcome.access$4300(this.delegate, event, hashMap);
            try {
                int zero = 99 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int after = rotationState + 11;
        rotationIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onEvent(final InterviewEventResult interviewEventResult) {
        // Steps rotationIndex from rotationState, then steps rotationState from the new index
        // around the accessor call.
        int next = rotationState + 3;
        rotationIndex = next % 128;
        int parity = next % 2;
        IncodeWelcome.access$4400(this.delegate, interviewEventResult);
        int after = rotationIndex + 59;
        rotationState = after % 128;
        if ((after % 2 != 0 ? 60 : 30) != 30) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onOnboardingSectionCompleted(final String sectionTag) {
        // Odd sums yield 0 and take the first branch. Both branches pass the settler hooks and the
        // tag.
        int next = rotationIndex + 69;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            IncodeWelcome.access$1600(this.settlers, this.delegate, sectionTag);
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            IncodeWelcome.access$1600(this.settlers, this.delegate, sectionTag);
        }
    }

    @Override
    public void onOnboardingSessionCreated(final String sessionToken, final String sessionId, final String sessionData) {
        // Even sums yield 1 and take the first branch; odd sums take the else branch. This is the
        // only callback here that calls the delegate directly.
        int next = rotationIndex + 123;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            this.delegate.onOnboardingSessionCreated(sessionToken, sessionId, sessionData);
        } else {
            this.delegate.onOnboardingSessionCreated(sessionToken, sessionId, sessionData);
            try {
                int zero = 31 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onSuccess() {
        // Even sums take the first branch; both branches call the same success accessor.
        int next = rotationIndex + 15;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            IncodeWelcome.access$4600(this.settlers, this.delegate);
        } else {
            IncodeWelcome.access$4600(this.settlers, this.delegate);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onUserCancelled() {
        // Both steps read rotationState, so the second write of rotationIndex replaces the first.
        // Odd second sums return at once.
        int next = rotationState + 33;
        rotationIndex = next % 128;
        int parity = next % 2;
        IncodeWelcome.access$4100(this.welcomeSdk, this.destroyers, this.delegate);
        int after = rotationState + 3;
        rotationIndex = after % 128;
        if ((after % 2 == 0 ? 53 : 32) != 53) {
            return;
        }
        try {
            int zero = 87 / 0;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }
}
