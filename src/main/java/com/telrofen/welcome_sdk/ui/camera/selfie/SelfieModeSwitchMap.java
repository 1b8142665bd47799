/*
 * Builds three static int arrays, one per SelfieScan enum, that map each constant's ordinal to a
 * case number starting at 1, filled once in the static initializer when the class loads.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.modules.SelfieScan;

// Ordinal lookup tables used by switches over the SelfieScan enums.
class SelfieModeSwitchMap {
    private static int counter;
    /**
     * Indexed by LivenessDetectionMode ordinal: LOCAL maps to 1, SERVER to 2, and any other
     * constant keeps the default 0.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$LivenessDetectionMode = new int[SelfieScan.LivenessDetectionMode.values().length];
    static final int[] $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode;
    static final int[] $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode;

    static {
        try {
            // Catching NoSuchFieldError lets the table still build when a named constant is absent
            // from the enum at run time; that entry just stays 0.
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$LivenessDetectionMode[SelfieScan.LivenessDetectionMode.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$LivenessDetectionMode[SelfieScan.LivenessDetectionMode.SERVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Sized from values() so every current constant has a slot; FaceAuthMode LOCAL, HYBRID and
        // SERVER become 1, 2 and 3.
        $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode = new int[SelfieScan.FaceAuthMode.values().length];
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.HYBRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.SERVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Mode table: LOGIN is 1, MASK_CHECK is 2, ENROLL is 3.
        $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode = new int[SelfieScan.Mode.values().length];
        loginEntry: {
            try {
                $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[SelfieScan.Mode.LOGIN.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                // If LOGIN is missing, the break leaves this block and continues with the
                // MASK_CHECK entry.
                break loginEntry;
            }
            int i = counter + 47;
            int remainder = i % 128;
            int parity = i % 2;
        }
        maskCheckEntry: {
            try {
                $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[SelfieScan.Mode.MASK_CHECK.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break maskCheckEntry;
            }
            int i = counter + 35;
            int remainder = i % 128;
            int parity = i % 2;
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[SelfieScan.Mode.ENROLL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
