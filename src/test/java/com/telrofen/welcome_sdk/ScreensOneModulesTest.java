package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telrofen.welcome_sdk.modules.CurpValidation;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.ResultsModule;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationActivity;
import com.telrofen.welcome_sdk.ui.results.ResultsActivity;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialVideoSelfieActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starting a module opens its screen (CURP validation, face match, results; the video selfie's
 * tutorial). The flow is run from runModules
 * (startOnboarding first creates the session, which reads a hidden string), and the screens read
 * hidden strings as they are created, so only the opened screen is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensOneModulesTest {

    private Application app;
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new IncodeWelcome.Builder(app, "http://127.0.0.1:8080/", "key").build();
    }

    private String openedScreen() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void curpValidationOpensItsScreen() {
        IncodeWelcome.getInstance().runModules(app, Collections.singletonList(new CurpValidation.Builder().build()),
                new IncodeWelcome.IncodeWelcomeListener() {
                    @Override
                    public void onError(Throwable error) {
                        errors.add(error);
                    }
                });
        assertEquals(Collections.emptyList(), errors);
        assertEquals(CurpValidationActivity.class.getName(), openedScreen());
    }

    @Test
    public void theVideoSelfieShowsItsTutorialFirst() {
        IncodeWelcome.getInstance().runModules(app, Collections.singletonList(new VideoSelfie.Builder().setShowTutorials(true).build()),
                new IncodeWelcome.IncodeWelcomeListener() {
                });
        assertEquals(TutorialVideoSelfieActivity.class.getName(), openedScreen());
    }

    /** In a flow these come after the ID and the selfie; here each module is run alone. */
    @Test
    public void faceMatchAndResultsOpenTheirScreens() {
        IncodeWelcome.getInstance().runModules(app, Collections.singletonList(new FaceMatch.Builder().build()),
                new IncodeWelcome.IncodeWelcomeListener() {
                });
        assertEquals(FaceMatchActivity.class.getName(), openedScreen());
        IncodeWelcome.getInstance().runModules(app, Collections.singletonList(new ResultsModule()),
                new IncodeWelcome.IncodeWelcomeListener() {
                });
        assertEquals(ResultsActivity.class.getName(), openedScreen());
    }
}
