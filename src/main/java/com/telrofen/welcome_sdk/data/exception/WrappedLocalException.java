/*
 * Carries a LocalError as a Throwable so it can travel through error paths; the error is fixed in
 * the constructor and returned by getError.
 */
package com.telrofen.welcome_sdk.data.exception;

import com.telrofen.welcome_sdk.data.local.LocalError;

@SuppressWarnings({"WeakerAccess", "unused", "ThrowableNotThrown", "ThrowableInstanceNeverThrown", "ThrowFromFinallyBlock", "unchecked"})
public final class WrappedLocalException
        extends Throwable {
    // Each getError call rewrites both counters; the % 128 keeps each of them within 0..127 for
    // non-negative sums.
    private static int seed = 1;
    private static int nextSeed;

    private final LocalError error;

    public WrappedLocalException(final LocalError error) {
        this.error = error;
    }

    public LocalError getError() {
        final int i = seed + 117;
        nextSeed = i % 128;
        final int i2 = i % 2;
        LocalError error;
        if (i2 != 0) {
            error = this.error;
            ((Object) null).hashCode();
        } else {
            error = this.error;
        }
        final int i3 = nextSeed + 121;
        seed = i3 % 128;
        final int i4 = i3 % 2;
        return error;
    }
}
