/*
 * Builds module lists in a set order and runs every module's verifyConfiguration against the full
 * list of their Modules values; a test passes if no check throws. The cases cover a full
 * onboarding that ends in approval, approval after INE validation with and without an ID scan, and
 * video-selfie acceptance placed ahead of its video step.
 */
package com.telrofen.welcome_sdk.modules;

import static org.junit.Assert.assertEquals;

import com.telrofen.welcome_sdk.IdCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The order rules each module checks before a flow starts. A broken order ends in the module's
 * ModuleDescriptor error, whose message is a hidden string, so only accepted orders are run here.
 */
public class ModuleOrderTest {

    /**
     * Every module's Modules value is collected before any check runs, so each check sees the
     * whole order and not just the modules before it.
     */
    private static List<Modules> verifyAll(BaseModule... modules) {
        List<Modules> order = new ArrayList<>();
        for (BaseModule module : modules) {
            order.add(module.getModule());
        }
        for (BaseModule module : modules) {
            module.verifyConfiguration(order);
        }
        return order;
    }

    @Test
    public void fullOnboardingOrderPassesEveryRule() {
        List<Modules> order = verifyAll(
                new UserConsent.Builder().setTitle("t").setContent("c").build(),
                new IdScan.Builder().setIdCategory(IdCategory.FIRST).build(),
                new SelfieScan.Builder().build(),
                new FaceMatch.Builder().build(),
                new GeolocationModule(),
                new CustomWatchlistModule(),
                new ResultsModule(),
                new ApproveModule());
        // The returned list keeps the input order, so its last entry is the value that
        // ApproveModule reports.
        assertEquals(Modules.APPROVE, order.get(order.size() - 1));
    }

    @Test
    public void approvalWithoutFaceMatchFollowsIneValidation() {
        verifyAll(new QrScanModule(), new SelfieScan.Builder().build(), new IneValidationModule(),
                new ApproveModule(true, true, false));
        // This is the same approval after IneValidationModule with an IdScan inserted between the
        // QR scan and the selfie, and both orders must pass.
        verifyAll(new QrScanModule(), new IdScan.Builder().build(), new SelfieScan.Builder().build(),
                new IneValidationModule(), new ApproveModule(true, true, false));
    }

    @Test
    public void acceptingTheVideoSelfieComesBeforeIt() {
        // The expected list shows that VideoSelfie reports VIDEO_ONBOARDING and OtpModule reports
        // OTP.
        assertEquals(Arrays.asList(Modules.ACCEPT_VIDEO_SELFIE, Modules.VIDEO_ONBOARDING, Modules.OTP),
                verifyAll(new AcceptVideoSelfieModule(), new VideoSelfie.Builder().build(), new OtpModule()));
    }
}
