/*
 * Wraps an IncodeWelcome listener and relays each listener callback to a wrapped delegate. Most
 * callbacks call the delegate's method of the same name directly. The error, event, success,
 * cancellation and section-completed callbacks instead pass the delegate, together with one of
 * three FlowHook arrays, to a static accessor on IncodeWelcome. Every callback first steps two
 * static counters, each reduced modulo 128, and many then use the parity of the stepped value to
 * choose between two branches that both forward the same call. The counters are static, so all
 * instances share them and each callback changes what the next one computes.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.results.ApproveResult;
import com.telrofen.welcome_sdk.results.CaptchaResult;
import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.EmailAddressResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.IdValidationResult;
import com.telrofen.welcome_sdk.results.InterviewEventResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import core.flow.hook.FlowHook;

import java.util.HashMap;

/**
 * This class forwards the calls made to {@link IncodeWelcome.IncodeWelcomeListener} to the delegate
 */
class IncodeWelcomeCallbackForwarder extends IncodeWelcome.IncodeWelcomeListener {
    // Call counters, stepped on every callback to pick a branch
    private static int rotationState;
    /**
     * Starts at 1 while rotationState starts at 0. Each step adds an odd constant to one counter
     * and stores the sum modulo 128 in the other, so both stay within 0 to 127 and no sum can
     * overflow.
     */
    private static int rotationIndex = 1;
    /**
     * The SDK instance is handed to the IncodeWelcome accessors on onError and onUserCancelled. No
     * callback calls a method on it directly.
     */
    private IncodeWelcome welcomeSdk;
    /**
     * Receives every relayed callback. Methods that call it directly throw NullPointerException if
     * it is null.
     */
    private IncodeWelcome.IncodeWelcomeListener delegate;
    /**
     * Hooks passed to the accessors by onSuccess and onOnboardingSectionCompleted.
     */
    private FlowHook[] settlers;
    /**
     * Hooks passed to the accessor only by onError.
     */
    private FlowHook[] perturbers;
    /**
     * Hooks passed to the accessor only by onUserCancelled.
     */
    private FlowHook[] destroyers;

    /**
     * Stores the five references as given, with no null check and no copy. Later changes the
     * caller makes to these arrays are seen here.
     */
    IncodeWelcomeCallbackForwarder(final IncodeWelcome welcomeSdk, final IncodeWelcome.IncodeWelcomeListener delegate, final FlowHook[] settlers, final FlowHook[] perturbers, final FlowHook[] destroyers) {
        this.welcomeSdk = welcomeSdk;
        this.delegate = delegate;
        this.settlers = settlers;
        this.perturbers = perturbers;
        this.destroyers = destroyers;
    }

    @Override
    public void onOnboardingSessionCreated(final String sessionToken, final String sessionId, final String sessionData) {
        // From the initial counters (index 1, state 0), next is 4, so rotationState becomes 4.
        // After the delegate call, 4 + 121 = 125 sets rotationIndex to 125.
        int next = rotationIndex + 3;
        rotationState = next % 128;
        int parity = next % 2;
        this.delegate.onOnboardingSessionCreated(sessionToken, sessionId, sessionData);
        int after = rotationState + 121;
        rotationIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onError(final Throwable error) {
        // With rotationIndex at 1, next is 96, which is even, so the conditional yields 29 and the
        // else branch runs. An odd sum yields 21 and takes the first branch.
        int next = rotationIndex + 95;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 21 : 29) != 29) {
            // Both branches call the same accessor with the SDK, the error hooks, the delegate and
            // the error, in the same order.
            IncodeWelcome.access$3200(this.welcomeSdk, this.perturbers, this.delegate, error);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            IncodeWelcome.access$3200(this.welcomeSdk, this.perturbers, this.delegate, error);
        }
    }

    @Override
    public void onEvent(final Event event, final HashMap<String, Object> hashMap) {
        // This overload reads rotationState and writes rotationIndex twice. The second write
        // (rotationState + 77) replaces the first, because rotationState does not change in
        // between.
        int next = rotationState + 73;
        rotationIndex = next % 128;
        int parity = next % 2;
        // The event and its map go, with the delegate, to an IncodeWelcome accessor rather than
        // straight to the delegate.
        IncodeWelcome.access$4300(this.delegate, event, hashMap);
        int after = rotationState + 77;
        rotationIndex = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onEvent(final InterviewEventResult interviewEventResult) {
        // Steps rotationIndex from rotationState, then uses that new rotationIndex to step
        // rotationState, so within one call the two counters feed each other.
        int next = rotationState + 65;
        rotationIndex = next % 128;
        int parity = next % 2;
        IncodeWelcome.access$4400(this.delegate, interviewEventResult);
        int after = rotationIndex + 41;
        rotationState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onSuccess() {
        // An even sum gives marker 71 and the else branch; an odd sum gives 19 and the first
        // branch. Both branches call the same accessor with the success hooks and the delegate.
        int next = rotationState + 5;
        rotationIndex = next % 128;
        int marker = next % 2 == 0 ? 71 : 19;
        int zero = 0;
        if (marker != 71) {
            IncodeWelcome.access$4600(this.settlers, this.delegate);
        } else {
            IncodeWelcome.access$4600(this.settlers, this.delegate);
            try {
                int quotient = 6 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        // This step again derives rotationIndex from the unchanged rotationState and overwrites
        // the value set above. For example, a state of 4 first gives 9, then 45.
        int after = rotationState + 41;
        rotationIndex = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onUserCancelled() {
        // Cancellation goes through the accessor with the SDK and the destroyer hooks. Both steps
        // read rotationState, so only the second value of rotationIndex remains.
        int next = rotationState + 51;
        rotationIndex = next % 128;
        int parity = next % 2;
        IncodeWelcome.access$4100(this.welcomeSdk, this.destroyers, this.delegate);
        int after = rotationState + 37;
        rotationIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onApproveCompleted(final ApproveResult approveResult) {
        // A plain relay: the counters are stepped before and after the direct delegate call, and
        // the result object is passed through as received.
        int next = rotationState + 15;
        rotationIndex = next % 128;
        int parity = next % 2;
        this.delegate.onApproveCompleted(approveResult);
        int after = rotationIndex + 53;
        rotationState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onAddEmailCompleted(final EmailAddressResult emailAddressResult) {
        // An even sum yields 1 and the first branch; an odd sum yields 0 and the else branch. For
        // example, rotationIndex 125 gives 128, which is stored in rotationState as 0 and takes
        // the first branch.
        int next = rotationIndex + 3;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            this.delegate.onAddEmailCompleted(emailAddressResult);
        } else {
            this.delegate.onAddEmailCompleted(emailAddressResult);
            try {
                int zero = 17 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        // Reads the rotationState just written; in the example above this is 0 + 113 = 113.
        int after = rotationState + 113;
        rotationIndex = after % 128;
        if ((after % 2 == 0 ? 88 : 61) != 61) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onQRScanCompleted(final QRScanResult qrScanResult) {
        // An odd sum yields 0, which differs from 1, so odd sums take the first branch and even
        // sums take the else branch.
        int next = rotationIndex + 77;
        rotationState = next % 128;
        int parity = next % 2;
        int one = 1;
        if ((parity != 0 ? 0 : 1) != 1) {
            this.delegate.onQRScanCompleted(qrScanResult);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onQRScanCompleted(qrScanResult);
        }
        // Unlike most methods, both steps read rotationIndex and both write rotationState, so the
        // value stored by the first step is replaced.
        int after = rotationIndex + 57;
        rotationState = after % 128;
        if ((after % 2 != 0 ? 0 : one) != 0) {
            return;
        }
        try {
            int zero = 4 / 0;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public void onUserAcceptedVideoSelfie() {
        // An odd sum gives 3 and the first branch; an even sum gives 30 and the else branch. The
        // delegate call comes first in both.
        int next = rotationState + 107;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 30 : 3) != 30) {
            this.delegate.onUserAcceptedVideoSelfie();
        } else {
            this.delegate.onUserAcceptedVideoSelfie();
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onUserConsentCompleted() {
        // An odd sum gives 81 and the first branch; an even sum gives 88 and the else branch. This
        // method steps only one counter.
        int next = rotationState + 105;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 88 : 81) != 88) {
            this.delegate.onUserConsentCompleted();
        } else {
            this.delegate.onUserConsentCompleted();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onVideoRecorded(final VideoSelfieResult videoSelfieResult) {
        // Steps rotationState from rotationIndex, then steps rotationIndex from the new
        // rotationState, around a direct delegate call.
        int next = rotationIndex + 123;
        rotationState = next % 128;
        int parity = next % 2;
        this.delegate.onVideoRecorded(videoSelfieResult);
        int after = rotationState + 75;
        rotationIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onMachineLearningConsentCompleted(final MachineLearningConsentResult machineLearningConsentResult) {
        // An even sum yields 1 and the else branch; an odd sum yields 0 and the first branch.
        int next = rotationState + 67;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            this.delegate.onMachineLearningConsentCompleted(machineLearningConsentResult);
        } else {
            this.delegate.onMachineLearningConsentCompleted(machineLearningConsentResult);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int after = rotationIndex + 63;
        rotationState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onAddNameCompleted(final NameResult nameResult) {
        // The smallest step in the class. For example, rotationIndex 127 gives 128, which is
        // stored as 0 because every sum wraps modulo 128.
        int next = rotationIndex + 1;
        rotationState = next % 128;
        int parity = next % 2;
        this.delegate.onAddNameCompleted(nameResult);
        int after = rotationState + 11;
        rotationIndex = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onAddPhoneCompleted(final PhoneNumberResult phoneNumberResult) {
        // An odd sum gives 56 and the first branch; an even sum gives 32 and the else branch. The
        // delegate is called once on either path.
        int next = rotationIndex + 121;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 56 : 32) != 32) {
            this.delegate.onAddPhoneCompleted(phoneNumberResult);
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onAddPhoneCompleted(phoneNumberResult);
        }
    }

    @Override
    public void onQueuePositionChanged(final int position) {
        // The position is passed on with no range check, so zero or negative values reach the
        // delegate unchanged. Odd sums yield 0 and take the first branch.
        int next = rotationIndex + 115;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            this.delegate.onQueuePositionChanged(position);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onQueuePositionChanged(position);
        }
        int after = rotationState + 113;
        rotationIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onEstimatedWaitingTime(final int waitingTime) {
        // Both steps read rotationIndex and write rotationState, so only (rotationIndex + 23)
        // modulo 128 remains. For example, index 1 leaves rotationState at 24. The waiting time is
        // relayed unchanged.
        int next = rotationIndex + 123;
        rotationState = next % 128;
        int parity = next % 2;
        this.delegate.onEstimatedWaitingTime(waitingTime);
        int after = rotationIndex + 23;
        rotationState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onIntroCompleted() {
        // Odd sums yield 0 and take the first branch; even sums take the else branch.
        int next = rotationIndex + 115;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            this.delegate.onIntroCompleted();
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onIntroCompleted();
        }
        // Reads the rotationState just set. For example, index 1 gives state 116, and then
        // rotationIndex becomes (116 + 91) modulo 128 = 79.
        int after = rotationState + 91;
        rotationIndex = after % 128;
        if ((after % 2 == 0 ? 14 : 33) != 33) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onConferenceEnded() {
        // Steps only one counter. Odd sums take the first branch and even sums take the else
        // branch.
        int next = rotationIndex + 11;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            this.delegate.onConferenceEnded();
            try {
                int zero = 6 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onConferenceEnded();
        }
    }

    @Override
    public void onCurpValidationCompleted(final CurpValidationResult curpValidationResult) {
        // Odd sums yield 1 and take the first branch; even sums take the else branch. The result
        // object reaches the delegate unchanged.
        int next = rotationIndex + 71;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            this.delegate.onCurpValidationCompleted(curpValidationResult);
            try {
                int zero = 99 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onCurpValidationCompleted(curpValidationResult);
        }
    }

    @Override
    public void onSignatureCollected(final SignatureFormResult signatureFormResult) {
        // Here the rule is reversed: even sums yield 0 and take the first branch, and odd sums
        // take the else branch.
        int next = rotationIndex + 51;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            this.delegate.onSignatureCollected(signatureFormResult);
        } else {
            this.delegate.onSignatureCollected(signatureFormResult);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onCaptchaCollected(final CaptchaResult captchaResult) {
        // Odd sums yield 74 and take the first branch; even sums yield 0 and take the else branch.
        int next = rotationIndex + 43;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 74 : 0) != 0) {
            this.delegate.onCaptchaCollected(captchaResult);
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onCaptchaCollected(captchaResult);
        }
    }

    @Override
    public void onIdValidationCompleted(final IdValidationResult idValidationResult) {
        // Even sums yield 1 and take the else branch; odd sums take the first branch.
        int next = rotationState + 101;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            this.delegate.onIdValidationCompleted(idValidationResult);
        } else {
            this.delegate.onIdValidationCompleted(idValidationResult);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        // rotationState is unchanged by the step above, so this second write of rotationIndex
        // replaces the first.
        int after = rotationState + 45;
        rotationIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onDocumentValidationCompleted(final DocumentType documentType, final DocumentValidationResult documentValidationResult) {
        // Odd sums give 60 and the first branch; even sums give 11 and the else branch. The
        // document type and the result are passed together, in that order.
        int next = rotationState + 121;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 11 : 60) != 11) {
            this.delegate.onDocumentValidationCompleted(documentType, documentValidationResult);
        } else {
            this.delegate.onDocumentValidationCompleted(documentType, documentValidationResult);
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        // Adds the same 121 to the same unchanged rotationState, so this recomputes the identical
        // rotationIndex value and parity.
        int after = rotationState + 121;
        rotationIndex = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onGovernmentValidationCompleted(final boolean success) {
        // The boolean outcome is relayed as is; true and false follow the same path.
        int next = rotationIndex + 87;
        rotationState = next % 128;
        int parity = next % 2;
        this.delegate.onGovernmentValidationCompleted(success);
        int after = rotationState + 51;
        rotationIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onIdProcessed(final IdProcessResult idProcessResult) {
        // Odd sums yield 1 and take the first branch; even sums take the else branch.
        int next = rotationState + 37;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            this.delegate.onIdProcessed(idProcessResult);
        } else {
            this.delegate.onIdProcessed(idProcessResult);
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        // Adds 1 to the rotationIndex just written. Reducing modulo 128 keeps parity, so this sum
        // always has the opposite parity of the first one.
        int after = rotationIndex + 1;
        rotationState = after % 128;
        if ((after % 2 != 0 ? 90 : 35) != 35) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onCustomWatchlistProcessed(final CustomWatchlistResult customWatchlistResult) {
        // Odd sums yield 1 and take the first branch; even sums take the else branch.
        int next = rotationIndex + 53;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            this.delegate.onCustomWatchlistProcessed(customWatchlistResult);
            try {
                int zero = 63 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onCustomWatchlistProcessed(customWatchlistResult);
        }
    }

    @Override
    public void onGeolocationFetched(final GeolocationResult geolocationResult) {
        // Even sums yield 1 and take the first branch; odd sums take the else branch.
        int next = rotationState + 23;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            this.delegate.onGeolocationFetched(geolocationResult);
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onGeolocationFetched(geolocationResult);
        }
        int after = rotationIndex + 41;
        rotationState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onGeolocationUnavailable(final Throwable error) {
        // The error goes straight to the delegate, not through the error hooks that onError uses.
        // Even sums give 27 and the first branch.
        int next = rotationState + 125;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 27 : 49) != 49) {
            this.delegate.onGeolocationUnavailable(error);
            try {
                int zero = 32 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.delegate.onGeolocationUnavailable(error);
        }
        // An odd second sum yields 41, so the method returns at once.
        int after = rotationIndex + 105;
        rotationState = after % 128;
        if ((after % 2 != 0 ? 41 : 93) != 41) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public void onFaceMatchCompleted(final FaceMatchResult faceMatchResult) {
        // Steps rotationIndex from rotationState and then rotationState from the new index. For
        // example, state 0 gives index 15, then state 44.
        int next = rotationState + 15;
        rotationIndex = next % 128;
        int parity = next % 2;
        this.delegate.onFaceMatchCompleted(faceMatchResult);
        int after = rotationIndex + 29;
        rotationState = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onIdFrontCompleted(final IdScanResult idScanResult) {
        // Even sums yield 1 and take the first branch; odd sums take the else branch.
        int next = rotationIndex + 27;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            this.delegate.onIdFrontCompleted(idScanResult);
        } else {
            this.delegate.onIdFrontCompleted(idScanResult);
            try {
                int zero = 51 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int after = rotationState + 27;
        rotationIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onIdBackCompleted(final IdScanResult idScanResult) {
        // Odd sums give 1 and take the first branch; even sums give 47 and take the else branch.
        int next = rotationState + 117;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 47 : 1) != 47) {
            this.delegate.onIdBackCompleted(idScanResult);
        } else {
            this.delegate.onIdBackCompleted(idScanResult);
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        int after = rotationIndex + 105;
        rotationState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onNfcScanCompleted(final NfcScanResult nfcScanResult) {
        // Both steps read rotationIndex and write rotationState, so only (rotationIndex + 63)
        // modulo 128 remains.
        int next = rotationIndex + 39;
        rotationState = next % 128;
        int parity = next % 2;
        this.delegate.onNfcScanCompleted(nfcScanResult);
        int after = rotationIndex + 63;
        rotationState = after % 128;
        if ((after % 2 != 0 ? 24 : 76) != 76) {
            try {
                int zero = 20 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onSelfieScanCompleted(final SelfieScanResult selfieScanResult) {
        // Even sums give 80 and take the first branch; odd sums give 51 and take the else branch.
        int next = rotationIndex + 85;
        rotationState = next % 128;
        if ((next % 2 != 0 ? 51 : 80) != 51) {
            this.delegate.onSelfieScanCompleted(selfieScanResult);
        } else {
            this.delegate.onSelfieScanCompleted(selfieScanResult);
            try {
                int zero = 97 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onOnboardingSectionCompleted(final String sectionTag) {
        // The section tag is passed to an accessor with the settler hooks, the same array
        // onSuccess uses. Odd sums take the first branch.
        int next = rotationState + 107;
        rotationIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            IncodeWelcome.access$1600(this.settlers, this.delegate, sectionTag);
        } else {
            IncodeWelcome.access$1600(this.settlers, this.delegate, sectionTag);
            try {
                int zero = 85 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onClosed() {
        // For example, index 1 gives state 32, then rotationIndex (32 + 29) modulo 128 = 61, which
        // is odd and so returns normally.
        int next = rotationIndex + 31;
        rotationState = next % 128;
        int parity = next % 2;
        this.delegate.onClosed();
        int after = rotationState + 29;
        rotationIndex = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void onResultsShown(final UserScoreResult userScoreResult) {
        // For example, index 1 gives state 62, then rotationIndex (62 + 69) modulo 128 = 3. That
        // is odd, so it yields 30 and returns at once.
        int next = rotationIndex + 61;
        rotationState = next % 128;
        int parity = next % 2;
        this.delegate.onResultsShown(userScoreResult);
        int after = rotationState + 69;
        rotationIndex = after % 128;
        if ((after % 2 == 0 ? 62 : 30) != 62) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable t) {
            throw t;
        }
    }
}
