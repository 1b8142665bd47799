package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a host gets when it sets the SDK up with only an address and a key, and the settings it
 * hands in reaching the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class IncodeWelcomeSettingsTest {

    @Test
    public void defaultsOfAPlainSetUp() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:8080/", "key").build();
        assertSame(welcome, IncodeWelcome.getInstance());
        assertFalse(welcome.isTestMode() || welcome.isOfflineMode() || welcome.isCaptureOnlyMode()
                || welcome.isSubmitOnly() || welcome.isFastModeEnabled() || welcome.isEmulator());
        assertFalse(welcome.isOnboarding());
        assertNull(welcome.getScreenState());
        assertTrue(welcome.getConfig().isCancelAllowed());
        assertTrue(welcome.permissions().shouldProceedOnGrant());
        assertEquals(3, welcome.getConfig().getMaxRetries());
        assertEquals(0.3F, welcome.getIdScanSettings().getGlareThreshold(), 0F);
        assertEquals(0.5F, welcome.getSdkConfig().getSpoofThreshold(), 0F);
    }

    @Test
    public void hostSettingsReachTheScreens() {
        CommonConfig config = new CommonConfig.Builder().setMaskThreshold(0.7F).setCancelAllowed(false).build();
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:8080/", "key").setCommonConfig(config).setOfflineMode(true).build();
        assertTrue(welcome.isOfflineMode());
        assertFalse(IncodeWelcome.getInstance().getConfig().isCancelAllowed());
        assertEquals(0.7F, IncodeWelcome.get().getConfig().getMaskThreshold(), 0F);
    }
}
