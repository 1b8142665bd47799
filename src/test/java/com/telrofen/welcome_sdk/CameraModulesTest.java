package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.QrScanModule;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The camera modules of an onboarding open their screens. (The selfie, ID processing and document
 * screens are opened with extras under hidden keys, so their start stops at the hidden string.)
 */
@RunWith(RobolectricTestRunner.class)
public class CameraModulesTest {

    private static Intent startAlone(BaseModule module) {
        Application app = RuntimeEnvironment.getApplication();
        IncodeWelcome welcome = new IncodeWelcome.Builder(app, "http://127.0.0.1:8080/", "key").build();
        welcome.runModules(app, Collections.singletonList(module), new IncodeWelcome.IncodeWelcomeListener() {
        });
        return shadowOf(app).getNextStartedActivity();
    }

    /** The ID-type chooser (screens1) comes before the capture; it opens the tutorial or the capture. */
    @Test
    public void idScanOpensTheTypeChooserBeforeTheCapture() {
        Intent started = startAlone(new IdScan.Builder().build());

        assertEquals(IDTypeChooserActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void qrScanOpensItsTipsFirst() {
        Intent started = startAlone(new QrScanModule());

        assertEquals(QRCodeScanTipsActivity.class.getName(), started.getComponent().getClassName());
    }

    /** With tutorials on (the default) the selfie tutorial comes first; continuing it opens the capture. */
    @Test
    public void selfieOpensItsTutorialFirst() {
        Intent started = startAlone(new SelfieScan.Builder().build());

        assertEquals(TutorialSelfieActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A taken ID front opens the tutorial of its back; the taken back ends the module, the next starts. */
    @Test
    public void theFrontOfAnIdIsFollowedByItsBackThenTheNextModule() {
        Application app = RuntimeEnvironment.getApplication();
        IncodeWelcome welcome = new IncodeWelcome.Builder(app, "http://127.0.0.1:8080/", "key").build();
        welcome.runModules(app, Arrays.asList(new IdScan.Builder().build(), new QrScanModule()), new IncodeWelcome.IncodeWelcomeListener() {
        });
        shadowOf(app).getNextStartedActivity();

        welcome.getFrontIdScanSubject().onNext(new IdScanResult(0, IdScan.IdType.ID));
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(TutorialBackActivity.class.getName(), back.getComponent().getClassName());

        welcome.getBackIdScanSubject().onNext(new IdScanResult(0, IdScan.IdType.ID));
        assertEquals(QRCodeScanTipsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A passport has no back: its one side ends the module (here the last: the flow succeeds). */
    @Test
    public void aPassportEndsTheIdModule() {
        Application app = RuntimeEnvironment.getApplication();
        IncodeWelcome welcome = new IncodeWelcome.Builder(app, "http://127.0.0.1:8080/", "key").build();
        welcome.runModules(app, Collections.singletonList(new IdScan.Builder().build()), new IncodeWelcome.IncodeWelcomeListener() {
        });
        shadowOf(app).getNextStartedActivity();

        welcome.getFrontIdScanSubject().onNext(new IdScanResult(0, IdScan.IdType.PASSPORT));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(welcome.isOnboarding());
    }
}
