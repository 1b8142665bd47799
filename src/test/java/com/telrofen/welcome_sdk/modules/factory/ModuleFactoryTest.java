/*
 * Checks that ModuleFactory.createModule builds the right BaseModule subclass from a ModuleConfig
 * and copies flags from the config's ConsentSettings into it. Every case goes through create,
 * which wraps a node name and optional settings in a ModuleConfig. The settings helper builds
 * those ConsentSettings, turning on each flag whose word appears in a space-separated string. The
 * tests cast each result to its expected module type, so a wrong mapping fails with a
 * ClassCastException rather than at an assertion.
 */
package com.telrofen.welcome_sdk.modules.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentOption;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentSettings;
import com.telrofen.welcome_sdk.data.remote.beans.EncodedToken;
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig;
import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.DocumentScan;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.MachineLearningConsent;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.Phone;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.modules.UserConsent;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import org.junit.Test;

/**
 * The modules a workflow node turns into: ModuleFactory reads the node's module name and the
 * flags of its settings.
 */
public class ModuleFactoryTest {

    /** Settings whose flags are all off except the ones named, in ConsentSettings' order. */
    private static ConsentSettings settings(String on, ConsentOption option, int version) {
        // A flag is on when its word occurs in the string as a case-sensitive substring, so
        // "required visible" sets only the required and visible arguments. The literal false and 0
        // arguments are the same in every test. version is passed through unchanged as the last
        // argument.
        return new ConsentSettings(on.contains("enabled"), "Title", "Subtitle", MachineLearningConsent.ConsentType.US,
                on.contains("accepted"), on.contains("required"), on.contains("visible"), false,
                on.contains("active"), 0, 0, option, on.contains("remote"), on.contains("sticky"),
                on.contains("legacy"), on.contains("recommended"), 0, 0, on.contains("locked"),
                on.contains("defaultEnabled"), on.contains("checked"), on.contains("expanded"),
                on.contains("hidden"), false, false, false, false, version);
    }

    /**
     * The name is used both as the node name and as the token's value, and the module slot is
     * always Modules.ID. The USER_CONSENT, PHONE and other cases below still get their own
     * modules, so that slot does not pick the module. details may be null, meaning no settings.
     */
    private static BaseModule create(String name, ConsentSettings details) {
        return ModuleFactory.createModule(new ModuleConfig(name, 0, Modules.ID, "", "", "",
                new EncodedToken(name, true), details));
    }

    @Test
    public void eachNodeNameGivesItsModule() {
        // Pairs of node name and expected Modules constant. Several names share a module:
        // ID_CAPTURE and ID both give ID, and ADDRESS and DOCUMENT_CAPTURE both give
        // DOCUMENT_CAPTURE.
        String[][] expected = {
                {"USER_CONSENT", "USER_CONSENT"}, {"ML_CONSENT", "ML_CONSENT"}, {"NAME_CAPTURE", "NAME_CAPTURE"},
                {"PHONE", "PHONE"}, {"EMAIL", "EMAIL"}, {"ID_CAPTURE", "ID"}, {"ID", "ID"}, {"SELFIE", "SELFIE"},
                {"FACE_MATCH", "FACE_MATCH"}, {"GEOLOCATION", "GEOLOCATION"}, {"INCODE_WATCHLIST", "CUSTOM_WATCHLIST"},
                {"DOCUMENT_CAPTURE", "DOCUMENT_CAPTURE"}, {"ADDRESS", "DOCUMENT_CAPTURE"}, {"SIGNATURE", "SIGNATURE"},
                {"CURP_VALIDATION", "CURP_VALIDATION"}, {"CONFERENCE", "CONFERENCE"}, {"VIDEO_ONBOARDING", "VIDEO_ONBOARDING"}};
        for (String[] pair : expected) {
            // The node name is the assertion message, so a failure names the node that mapped
            // wrong. Passing null settings shows that every one of these modules can be built
            // without settings.
            assertEquals(pair[0], Modules.valueOf(pair[1]), create(pair[0], null).getModule());
        }
        // RESULTS is a node with no module: the factory returns null rather than throwing.
        assertNull(create("RESULTS", null));
        // ADDRESS and DOCUMENT_CAPTURE build the same DocumentScan module and differ only in its
        // document type.
        assertEquals(DocumentType.ADDRESS_STATEMENT, ((DocumentScan) create("ADDRESS", null)).getDocumentType());
        assertEquals(DocumentType.OTHER_DOCUMENT_1, ((DocumentScan) create("DOCUMENT_CAPTURE", null)).getDocumentType());
    }

    @Test
    public void consentPhoneAndIdSettingsReachTheModules() {
        // Even with every flag off, the settings' title reaches the consent module, and its
        // subtitle becomes the content.
        UserConsent consent = (UserConsent) create("USER_CONSENT", settings("", null, 0));
        assertEquals("Title", consent.getTitle());
        assertEquals("Subtitle", consent.getContent());
        // The enabled flag becomes OTP verification for the phone module; with no settings at all
        // it stays off.
        assertTrue(((Phone) create("PHONE", settings("enabled", null, 0))).isOtpVerificationEnabled());
        assertFalse(((Phone) create("PHONE", null)).isOtpVerificationEnabled());

        // accepted turns on the ID tutorials, and ConsentOption.SECOND gives IdCategory.SECOND.
        IdScan id = (IdScan) create("ID_CAPTURE", settings("accepted required", ConsentOption.SECOND, 0));
        assertTrue(id.isShowIdTutorials());
        assertEquals(IdCategory.SECOND, id.getIdCategory());
        // The ID type comes from the required and visible flags. required without visible gives
        // ID, and visible alone gives PASSPORT. Both together give null, which leaves the type
        // unset.
        assertEquals(IdScan.IdType.ID, id.getIdType());
        assertEquals(IdScan.IdType.PASSPORT, ((IdScan) create("ID_CAPTURE", settings("visible", null, 0))).getIdType());
        assertNull(((IdScan) create("ID_CAPTURE", settings("required visible", null, 0))).getIdType());
    }

    @Test
    public void selfieAndVideoSelfieFlagsReachTheModules() {
        // expanded and checked together turn the selfie tutorials on, and with only these two
        // flags neither the lenses check nor the mask check is on.
        SelfieScan selfie = (SelfieScan) create("SELFIE", settings("expanded checked", null, 0));
        assertTrue(selfie.isShowTutorials());
        assertFalse(selfie.isLensesCheckEnabled() || selfie.isMaskCheckEnabled());

        // Together, legacy, hidden and remote turn on liveness, voice consent and random
        // questions, while tutorials, ID scan and document scan stay off and the mode is
        // FACE_MATCH. The version, 3, becomes the random question count.
        VideoSelfie video = (VideoSelfie) create("VIDEO_ONBOARDING", settings("legacy hidden remote", null, 3));
        assertTrue(video.isLivenessEnabled() && video.isVoiceConsentEnabled() && video.isRandomQuestionsEnabled());
        assertFalse(video.isShowTutorials() || video.isIdScanEnabled() || video.isDocumentScanEnabled());
        assertEquals(3, video.getRandomQuestionsCount());
        assertEquals(VideoSelfie.SelfieMode.FACE_MATCH, video.getSelfieMode());
        // With no flags and version 0, random questions stay off.
        assertFalse(((VideoSelfie) create("VIDEO_ONBOARDING", settings("", null, 0))).isRandomQuestionsEnabled());
    }
}
