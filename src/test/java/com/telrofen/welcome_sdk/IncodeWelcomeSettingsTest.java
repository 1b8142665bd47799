/*
 * Hands a CommonConfig and offline mode to the Builder, then reads them back. Offline mode is read
 * from the built object. The config is read through both static accessors, getInstance() and
 * get(), so build() must make the new instance reachable from each.
 */
package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings a host hands in reach the screens, whichever accessor they read them through.
 */
@RunWith(RobolectricTestRunner.class)
public class IncodeWelcomeSettingsTest {

    @Test
    public void hostSettingsReachTheScreens() {
        // Sets two values that the assertions below read back.
        CommonConfig config = new CommonConfig.Builder().setMaskThreshold(0.7F).setCancelAllowed(false).build();
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:8080/", "key").setCommonConfig(config).setOfflineMode(true).build();
        assertTrue(welcome.isOfflineMode());
        assertFalse(IncodeWelcome.getInstance().getConfig().isCancelAllowed());
        // A delta of zero demands an exact match, which holds because the same float literal is
        // stored and read.
        assertEquals(0.7F, IncodeWelcome.get().getConfig().getMaskThreshold(), 0F);
    }
}
