/*
 * Drives the device vibrator from RxJava chains. A success emits one duration that is mapped to a
 * single vibration. A failure emits pulse indexes on a timer, vibrates on each, waits after the
 * last one and then cancels. Each chain's Disposable from subscribe() is dropped, so a started
 * pattern is not stopped from here.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.annotation.SuppressLint;
import android.os.Vibrator;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Haptic feedback of the capture screens: one short buzz for a success, three pulses for a
 * failure. The steps run through the Rx adapters {@link VibratorConsumer},
 * {@link VibratorAction} and {@link VibrationCanceler}.
 */
public final class VibrationUtils {
    /**
     * All durations are in milliseconds; a 150 ms period after each 60 ms pulse leaves a 90 ms gap
     * between pulses.
     */
    static final long SUCCESS_MS = 100L;
    static final long PULSE_MS = 60L;
    static final long PULSE_PERIOD_MS = 150L;
    static final int FAILURE_PULSES = 3;

    private VibrationUtils() {
    }

    public static void vibrate(Vibrator vibrator, boolean success) {
        if (success) {
            Observable.just(SUCCESS_MS).map(new VibratorConsumer(vibrator)).subscribe();
        } else {
            // intervalRange(0, 3, 0, 150 ms) emits 0, 1 and 2 at 0, 150 and 300 ms, and each one
            // triggers a 60 ms pulse. takeLast(1) passes only the final index, once the range
            // completes, so the cancel runs about 60 ms after the third pulse, near 360 ms.
            Observable.intervalRange(0, FAILURE_PULSES, 0, PULSE_PERIOD_MS, TimeUnit.MILLISECONDS)
                    .map(new VibratorAction(vibrator))
                    .takeLast(1)
                    .delay(PULSE_MS, TimeUnit.MILLISECONDS)
                    .map(new VibrationCanceler(vibrator))
                    .subscribe();
        }
    }

    /** Vibrates for the given number of milliseconds. */
    @SuppressLint("MissingPermission")
    static void vibrate(Vibrator vibrator, Long duration) {
        vibrator.vibrate(duration);
    }

    /** One pulse of a failure pattern, for the pulse with the given index. */
    static void pulse(Vibrator vibrator, Long index) {
        vibrate(vibrator, PULSE_MS);
    }

    /** Stops the vibration once the pattern is over. */
    @SuppressLint("MissingPermission")
    static void cancelVibration(Vibrator vibrator, Long index) {
        vibrator.cancel();
    }
}
