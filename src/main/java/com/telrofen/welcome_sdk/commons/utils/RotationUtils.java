/*
 * Two degree-based angle helpers share the step and seed pair, which each call rewrites modulo 128
 * and whose parity picks branches.
 */
package com.telrofen.welcome_sdk.commons.utils;

public final class RotationUtils {
    private static int step = 0;
    private static int seed = 1;

    /**
     * Returns reference rounded to the nearest multiple of 90 (mod 360) when angle is -1, or when
     * the circular distance is at least 50 and seed + 19 is even; otherwise returns angle. With
     * seed 1: reference 100 and angle 200 give 90, while angle 120 gives 120.
     */
    public static int snapToRightAngle(int reference, int angle) {
        int next = seed + 113;
        step = next % 128;
        boolean useNearest = true;

        check:
        {
            if (next % 2 != 0) {
                int unused = 66 / 0;
                if (angle == -1) {
                    break check;
                }
            } else if (angle == -1) {
                break check;
            }

            int diff = Math.abs(reference - angle);
            if (Math.min(diff, 360 - diff) >= 50) {
                int branch = seed + 19;
                step = branch % 128;
                if (branch % 2 != 0) {
                    useNearest = false;
                }
            } else {
                int branch = seed + 15;
                step = branch % 128;
                useNearest = false;
            }
        }

        if (useNearest) {
            return (((reference + 45) / 90) * 90) % 360;
        }
        return angle;
    }

    public static int rotateAngle(int angle, int type, int degree) {
        int current = step;
        seed = (current + 15) % 128;

        if (!(type == 1)) {
            return (angle + degree) % 360;
        }

        current += 7;
        seed = current % 128;

        if (current % 2 == 0) {
            return (angle << degree) * 8691 / 13251;
        }

        // Subtracts degree and wraps into the 0 to 359 range when angle - degree is greater than
        // -360: angle 30 with degree 90 gives 300.
        return ((angle - degree) + 360) % 360;
    }
}
