/*
 * A single test walks a map from module to expected activity class. Each entry gets a fresh
 * IncodeWelcome and runs alone through ScreenFlow.startAlone. The started intent's class name is
 * then compared with the expected class. The module's getModule().name() is the assertion message,
 * so a failure names the module. A LinkedHashMap keeps insertion order, so modules run in the
 * listed order and the first mismatch stops the loop.
 */
package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.CurpValidation;
import com.telrofen.welcome_sdk.modules.CustomWatchlistModule;
import com.telrofen.welcome_sdk.modules.DocumentScan;
import com.telrofen.welcome_sdk.modules.EmailModule;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.GeolocationModule;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.IneValidationModule;
import com.telrofen.welcome_sdk.modules.NameCaptureModule;
import com.telrofen.welcome_sdk.modules.OtpModule;
import com.telrofen.welcome_sdk.modules.QrScanModule;
import com.telrofen.welcome_sdk.modules.ResultsModule;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.modules.Signature;
import com.telrofen.welcome_sdk.modules.UserConsent;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity;
import com.telrofen.welcome_sdk.ui.captcha.CaptchaActivity;
import com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationActivity;
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity;
import com.telrofen.welcome_sdk.ui.document_scan.SelectDocumentSourceActivity;
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressActivity;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity;
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity;
import com.telrofen.welcome_sdk.ui.name.NameActivity;
import com.telrofen.welcome_sdk.ui.results.ResultsActivity;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormActivity;
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialVideoSelfieActivity;
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each of these modules opens its screen when a flow reaches it. (The intro and machine-learning
 * consent screens put their extras under hidden keys, so their modules are not run here; none of
 * the screens can be built here: their layouts hold the SDK's themed button or input, which read
 * the theme through the SDK graph, and the graph stops at a hidden string.)
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenModulesTest {

    @Test
    public void eachModuleOpensItsScreen() {
        Map<BaseModule, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put(new NameCaptureModule(), NameActivity.class);
        screens.put(new EmailModule(), EmailAddressActivity.class);
        // Built with a title and content. Only the screen it opens is checked.
        screens.put(new UserConsent.Builder().setTitle("Terms").setContent("We keep your data").build(),
                UserConsentActivity.class);
        screens.put(new GeolocationModule(), GeolocationActivity.class);
        screens.put(new Signature.Builder().build(), SignatureFormActivity.class);
        screens.put(new CustomWatchlistModule(), CustomWatchlistActivity.class);
        // The module name and the screen name differ. IneValidationModule opens
        // GovernmentValidationActivity.
        screens.put(new IneValidationModule(), GovernmentValidationActivity.class);
        // The OTP module opens CaptchaActivity first.
        screens.put(new OtpModule(), CaptchaActivity.class);
        // With ADDRESS_STATEMENT as the document type, the module opens the document-source
        // chooser rather than a camera.
        screens.put(new DocumentScan.Builder().setDocumentType(DocumentType.ADDRESS_STATEMENT).build(),
                SelectDocumentSourceActivity.class);
        // The ID-type chooser comes before the ID capture, the tips before the QR scan, and with
        // tutorials on (the selfie's default) the tutorial before the selfie or video selfie.
        screens.put(new IdScan.Builder().build(), IDTypeChooserActivity.class);
        screens.put(new QrScanModule(), QRCodeScanTipsActivity.class);
        screens.put(new SelfieScan.Builder().build(), TutorialSelfieActivity.class);
        // Tutorials are turned on explicitly, so this entry does not depend on the video selfie's
        // default.
        screens.put(new VideoSelfie.Builder().setShowTutorials(true).build(), TutorialVideoSelfieActivity.class);
        screens.put(new CurpValidation.Builder().build(), CurpValidationActivity.class);
        // FaceMatch's default builder opens FaceMatchActivity, which lives in the selfie_result
        // package.
        screens.put(new FaceMatch.Builder().build(), FaceMatchActivity.class);
        screens.put(new ResultsModule(), ResultsActivity.class);
        for (Map.Entry<BaseModule, Class<? extends Activity>> entry : screens.entrySet()) {
            // A new instance per module, so no flow or result from an earlier entry is still
            // active.
            IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:8080/", "key").build();
            // The empty listener is enough, because only the opened intent is read.
            Intent started = ScreenFlow.startAlone(welcome, entry.getKey(), new IncodeWelcome.IncodeWelcomeListener() { });
            // Compares class names, because the intent's component holds a name, not a Class.
            assertEquals(entry.getKey().getModule().name(), entry.getValue().getName(),
                    started.getComponent().getClassName());
        }
    }
}
