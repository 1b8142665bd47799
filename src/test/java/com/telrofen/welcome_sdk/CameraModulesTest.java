package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.QrScanModule;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ID module of an onboarding: its front, its back, then the next module. (The capture screens
 * are opened with extras under hidden keys, so their start stops at the hidden string.)
 */
@RunWith(RobolectricTestRunner.class)
public class CameraModulesTest {

    /** A taken ID front opens the tutorial of its back; the taken back ends the module, the next starts. */
    @Test
    public void theFrontOfAnIdIsFollowedByItsBackThenTheNextModule() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        welcome.runModules(host, Arrays.asList(new IdScan.Builder().build(), new QrScanModule()), new IncodeWelcome.IncodeWelcomeListener() {
        });
        shadowOf(host).getNextStartedActivity();

        welcome.getFrontIdScanSubject().onNext(new IdScanResult(0, IdScan.IdType.ID));
        Intent back = shadowOf(host).getNextStartedActivity();
        assertEquals(TutorialBackActivity.class.getName(), back.getComponent().getClassName());

        welcome.getBackIdScanSubject().onNext(new IdScanResult(0, IdScan.IdType.ID));
        assertEquals(QRCodeScanTipsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A passport has no back: its one side ends the module (here the last: the flow succeeds). */
    @Test
    public void aPassportEndsTheIdModule() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        welcome.runModules(host, Collections.singletonList(new IdScan.Builder().build()), new IncodeWelcome.IncodeWelcomeListener() {
        });
        shadowOf(host).getNextStartedActivity();

        welcome.getFrontIdScanSubject().onNext(new IdScanResult(0, IdScan.IdType.PASSPORT));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(welcome.isOnboarding());
    }
}
