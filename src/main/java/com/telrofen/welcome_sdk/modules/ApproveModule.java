/*
 * Models the approval module and its placement rules. Three flags are set at construction and read
 * back through getters. verifyConfiguration first works out whether QR_SCAN and ID are both in the
 * list, and always calls verifyIfAfter with SELFIE. It then picks which earlier modules to require
 * from that result and from faceMatchExcluded, and calls verifyNotTogether for FACE_MATCH when
 * face match is excluded. The getters and the check write the shared static counters state and
 * lastState, so the branch each call takes depends on the calls made before it.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public final class ApproveModule extends BaseModule {
    /**
     * Only the three-argument constructor sets these flags, and the no-argument constructor leaves
     * all three false.
     */
    private boolean qrScanRequired;
    /**
     * When true, verifyConfiguration leaves FACE_MATCH out of the required predecessors and calls
     * verifyNotTogether for it.
     */
    private boolean faceMatchExcluded;
    /**
     * Not consulted by verifyConfiguration; it is only returned by its getter.
     */
    private boolean videoSelfieRequired;
    // Rolling counters that pick the branches below; the odd-parity paths throw on purpose.
    private static int lastState = 0;
    /**
     * Starting at 1, the first verifyConfiguration sees 1 + 35 = 36, an even value, so it takes
     * the else branch without the lookups being repeated.
     */
    private static int state = 1;

    public ApproveModule() {
        super(Modules.APPROVE);
    }

    public ApproveModule(boolean qrScanRequired, boolean faceMatchExcluded, boolean videoSelfieRequired) {
        super(Modules.APPROVE);
        this.qrScanRequired = qrScanRequired;
        this.faceMatchExcluded = faceMatchExcluded;
        this.videoSelfieRequired = videoSelfieRequired;
    }

    /**
     * Reads state but writes only lastState. From state 1, next is 30 (even), so the field is
     * returned directly, and lastState ends at 104, which the other getters then start from.
     */
    public final boolean getQrScanRequired() {
        int current = state;
        int next = current + 29;
        lastState = next % 128;
        boolean value;
        if ((next % 2 != 0 ? 75 : 14) != 75) {
            value = this.qrScanRequired;
        } else {
            value = this.qrScanRequired;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        current += 103;
        lastState = current % 128;
        if ((current % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 74 / 0;
                return value;
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    /**
     * Starts from lastState and leaves its result in state. It returns normally whenever lastState
     * is even, because current + 61 is then odd; for example, lastState 0 gives 61.
     */
    public final boolean getFaceMatchExcluded() {
        int current = lastState;
        int next = current + 35;
        state = next % 128;
        int parity = next % 2;
        boolean value = this.faceMatchExcluded;
        int after = current + 61;
        state = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return value;
        }
        try {
            int quotient = 21 / 0;
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Has no branch and always returns the field while moving both counters. For example,
     * lastState 0 gives state 91 and then lastState (91 + 119) % 128 = 82.
     */
    public final boolean getVideoSelfieRequired() {
        int next = lastState + 91;
        int mod = state = next % 128;
        int parity = next % 2;
        boolean value = this.videoSelfieRequired;
        int after = mod + 119;
        lastState = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Decides bothPresent from the list, applies exactly one predecessor rule for that case, then
     * runs the face-match exclusion check.
     */
    @Override
    public final void verifyConfiguration(List<Modules> modules) {
        int next = state + 35;
        lastState = next % 128;
        int parity = next % 2;
        int zero = 0;
        boolean hasQrScan;
        boolean hasId;
        int bothPresent;
        decided:
        {
            notBoth:
            {
                if (parity != 0) {
                    hasQrScan = modules.contains(Modules.QR_SCAN);
                    hasId = modules.contains(Modules.ID);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (!hasQrScan) {
                        break notBoth;
                    }
                } else {
                    hasQrScan = modules.contains(Modules.QR_SCAN);
                    hasId = modules.contains(Modules.ID);
                    if ((hasQrScan ? 0 : 1) != 0) {
                        break notBoth;
                    }
                }
                // Reached only when QR_SCAN is present. With ID also present, bothPresent becomes
                // 1; otherwise control falls to the zero case below.
                if (hasId) {
                    bothPresent = 1;
                    break decided;
                }
            }
            int step = state + 81;
            lastState = step % 128;
            int stepParity = step % 2;
            // Covers QR_SCAN absent, or QR_SCAN present without ID.
            bothPresent = 0;
        }
        // Runs for every configuration, before any case-specific rule.
        verifyIfAfter(modules, Modules.SELFIE);
        Modules module;
        Modules first;
        Modules second;
        // Which earlier modules must precede approval depends on whether both QR scan and ID are present.
        if ((bothPresent != 0 ? 1 : 0) != 1) {
            // bothPresent is 0 here, so hasId being true means QR_SCAN is absent. An ID-only flow
            // asks for FACE_MATCH unless face match is excluded, and then asks for nothing more.
            if (hasId) {
                if (!this.faceMatchExcluded) {
                    int step = state + 41;
                    lastState = step % 128;
                    // With state at 1, step is 1 + 41 = 42, even, so the else branch below runs.
                    if (step % 2 != 0) {
                        verifyIfAfter(modules, Modules.FACE_MATCH);
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        module = Modules.FACE_MATCH;
                        verifyIfAfter(modules, module);
                    }
                }
            } else if ((!hasQrScan ? 1 : zero) != 0) {
                // Neither QR_SCAN nor ID is present, so either one is accepted as the predecessor.
                first = Modules.ID;
                second = Modules.QR_SCAN;
                verifyIfAfterEither(modules, first, second);
            } else {
                // QR_SCAN without ID requires INE_VALIDATION instead of face match.
                module = Modules.INE_VALIDATION;
                verifyIfAfter(modules, module);
            }
        } else if ((!this.faceMatchExcluded ? 1 : zero) == 1) {
            int step = state + 123;
            lastState = step % 128;
            // With state 1, step is 124, even, giving 80 and therefore the first branch.
            if ((step % 2 != 0 ? 9 : 80) != 9) {
                first = Modules.FACE_MATCH;
                second = Modules.INE_VALIDATION;
                verifyIfAfterEither(modules, first, second);
            } else {
                verifyIfAfterEither(modules, Modules.FACE_MATCH, Modules.INE_VALIDATION);
                try {
                    ((Object) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            // Both QR_SCAN and ID are present but face match is excluded, so only INE_VALIDATION
            // is required.
            module = Modules.INE_VALIDATION;
            verifyIfAfter(modules, module);
        }
        // Applied after the predecessor rules, whichever case ran.
        if (this.faceMatchExcluded) {
            int step = state + 109;
            lastState = step % 128;
            if ((step % 2 != 0 ? 79 : 36) != 36) {
                verifyNotTogether(modules, Modules.FACE_MATCH);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                verifyNotTogether(modules, Modules.FACE_MATCH);
            }
        }
        int last = state + 27;
        lastState = last % 128;
        // With state 1, last is 28, even, so the method returns normally.
        if (last % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
