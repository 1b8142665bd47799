package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.QrScanModule;
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity;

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
}
