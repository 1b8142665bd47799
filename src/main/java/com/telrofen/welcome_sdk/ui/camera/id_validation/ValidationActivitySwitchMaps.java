/*
 * Builds two lookup tables that turn a ValidationState or a ValidationPhase constant into a case
 * number, the form a switch over those enums branches on. Each table is sized to its enum's value
 * count at run time and indexed by ordinal. A switch reads table[value.ordinal()] and jumps on the
 * stored number. The static initializer fills both tables once, when the class is first loaded.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

class ValidationActivitySwitchMaps {
    /**
     * ValidationState table. The 44 constants listed below get case numbers 1 to 44. Any slot left
     * unassigned keeps the default 0, which matches no numbered case.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState;
    private static int nextSeed;
    private static int lastSeed;
    /**
     * ValidationPhase table, numbered separately. Its values 1 to 4 are unrelated to the same
     * numbers in the ValidationState table, even where constant names repeat, such as
     * SCAN_ID_FRONT.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase;

    static {
        nextSeed = 1;
        // Sizing by values().length at run time gives the table a slot for every ordinal the enum
        // actually has, including constants this class never lists.
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState = new int[ValidationState.values().length];
        try {
            // Each assignment sits in its own try. If the enum has no constant of that name at run
            // time, the field lookup throws NoSuchFieldError and the catch drops it. That slot
            // stays 0 and the remaining entries still load. Example: if SCAN_ID_FRONT has ordinal
            // k, slot k holds 1, and a switch on SCAN_ID_FRONT takes its case 1.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_ID_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The stored numbers are independent of ordinals; DOCUMENT_VALIDATION_COMPLETED gets 2
            // wherever it sits in the enum.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_ID_BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_PASSPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // The image-quality states for processing a capture (too dark, blurred, glare
            // detected) take 5 to 7.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_DARK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_BLURRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_GLARE_DETECTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // The detection states for ID front, ID back and passport take 8 to 10.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_DETECTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_DETECTED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_DETECTED.ordinal()] = 10;
            int i = lastSeed + 45;
            nextSeed = i % 128;
            int i1 = i % 2;
        } catch (NoSuchFieldError e) {}
        try {
            // The four in-progress states take 11 to 14, one each for ID front, ID back, document
            // and passport.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_IN_PROGRESS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_IN_PROGRESS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // Front-side outcomes run from 15 to 24: completion; the glare, sharpness, shadow,
            // no-faces, readability, classification and general validation error states; total
            // failure; and ID_FRONT_BACK_ID_DETECTED.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_COMPLETED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_GLARE_ERROR.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_SHARPNESS_ERROR.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_SHADOW_ERROR.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_NO_FACES_FOUND.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_READABILITY_ERROR.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_CLASSIFICATION_ERROR.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_ERROR.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_BACK_ID_DETECTED.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            // 25 is the back-side counterpart of 24. The back-side error states follow as 26 to
            // 31, then completion as 32 and total failure as 33.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_FRONT_ID_DETECTED.ordinal()] = 25;
            int i = nextSeed + 115;
            lastSeed = i % 128;
            int i1 = i % 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_GLARE_ERROR.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_SHARPNESS_ERROR.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_SHADOW_ERROR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_READABILITY_ERROR.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_CLASSIFICATION_ERROR.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_ERROR.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_COMPLETED.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            // Document error and total failure take 34 and 35, apart from
            // DOCUMENT_VALIDATION_COMPLETED at 2.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_ERROR.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            // Passport outcomes take 36 to 43 in this order: completion, glare, sharpness, shadow,
            // classification, total failure, general error, readability.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_COMPLETED.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_GLARE_ERROR.ordinal()] = 37;
            int i = nextSeed + 97;
            lastSeed = i % 128;
            int i1 = i % 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_SHARPNESS_ERROR.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_SHADOW_ERROR.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_CLASSIFICATION_ERROR.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_ERROR.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_READABILITY_ERROR.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            // 44 is the last ValidationState entry, so the highest case number in this table
            // equals the count of listed constants.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_TYPE_UNACCEPTABLE.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        // Built after the ValidationState table is filled; the two tables share no data, so this
        // order does not change the values stored.
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase = new int[ValidationPhase.values().length];
        try {
            // Four scan phases: ID front is 1, passport 2, ID back 3 and document 4. Each sits in
            // its own try for the same missing-constant reason as the state table.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_PASSPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
