/*
 * Runs an ID-scan module inside a flow started by runModules from a Robolectric host activity, and
 * tells whether the module ended by which activity the host starts next. Each test first drains
 * the intent the module opened. It then pushes an IdScanResult into IncodeWelcome's front or back
 * scan subject, as the capture screen would, and reads the next started intent. JUnit builds a
 * fresh instance for every test method, so each test gets its own host and its own IncodeWelcome.
 */
package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.QrScanModule;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ID module of an onboarding: how each side's result ends it. (The tutorials and the capture
 * screens are opened with the phase and the ID category under hidden keys, so the screen that
 * follows a taken front stops at the hidden string and is not run here.)
 */
@RunWith(RobolectricTestRunner.class)
public class CameraModulesTest {
    /**
     * The host is fully set up (created, started, resumed) so that it can start activities and its
     * shadow records them.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final IncodeWelcome welcome = new IncodeWelcome.Builder(host.getApplication(), "http://127.0.0.1:8080/", "key").build();

    /** The taken back of an ID ends the module: the next one starts. */
    @Test
    public void theBackOfAnIdEndsTheModuleAndTheNextStarts() {
        welcome.runModules(host, Arrays.asList(new IdScan.Builder().build(), new QrScanModule()), new IncodeWelcome.IncodeWelcomeListener() {
        });
        // Drops the intent of the module's first screen (the ID-type chooser, per
        // ScreenModulesTest), so the next read sees only what the scan result starts.
        shadowOf(host).getNextStartedActivity();

        // A result that carries an ID type, sent on the back subject, ends the ID module, so the
        // QR module's first screen opens.
        welcome.getBackIdScanSubject().onNext(new IdScanResult(0, IdScan.IdType.ID));
        assertEquals(QRCodeScanTipsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A side that failed ends the module with its result: the next one starts. */
    @Test
    public void aFailedSideEndsTheIdModule() {
        welcome.runModules(host, Arrays.asList(new IdScan.Builder().build(), new QrScanModule()), new IncodeWelcome.IncodeWelcomeListener() {
        });
        shadowOf(host).getNextStartedActivity();

        // The one-argument result carries no ID type. Sent on the front subject, it still ends the
        // module instead of waiting for a back.
        welcome.getFrontIdScanSubject().onNext(new IdScanResult(9));
        assertEquals(QRCodeScanTipsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A passport has no back: its one side ends the module (here the last: the flow succeeds). */
    @Test
    public void aPassportEndsTheIdModule() {
        welcome.runModules(host, Collections.singletonList(new IdScan.Builder().build()), new IncodeWelcome.IncodeWelcomeListener() {
        });
        shadowOf(host).getNextStartedActivity();

        welcome.getFrontIdScanSubject().onNext(new IdScanResult(0, IdScan.IdType.PASSPORT));
        // Null means nothing was started, because the passport was the only module.
        assertNull(shadowOf(host).getNextStartedActivity());
        // The flow is over once its last module's result has been handled.
        assertFalse(welcome.isOnboarding());
    }
}
