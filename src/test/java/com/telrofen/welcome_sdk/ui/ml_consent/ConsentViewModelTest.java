/*
 * Tests ConsentViewModel's two calls in order. updateConsent fetches the consent text and shows
 * it. requestConsent then submits the choice with that text's token and publishes a
 * MachineLearningConsentResult. The backend is a map from method name to a function of the call's
 * arguments, turned into a repository by ScreenFlow. Trampoline schedulers make each answer land
 * before the call returns. The view records calls as strings like "showConsentText[...]". The last
 * test holds the text in a PublishSubject to check that dispose drops it.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.StringBundle;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.ResultCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The machine-learning consent: the consent text is fetched for the regulation and language and
 * shown, the user's choice goes back with the text's token, and the outcome is published.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentViewModelTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theChoiceGoesBackWithTheTokenOfTheTextShown() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        // A TestObserver subscribed before any call, so it collects every result published.
        TestObserver<BaseResult> published = welcome.getResultPublisher().test();
        List<String> asked = new ArrayList<>();
        Map<String, Function<Object[], Object>> backend = new HashMap<>();
        backend.put("fetchDocument", args -> {
            // Records args[1] to args[3], which must be "US", "EN_US" and "ml" in the order
            // updateConsent took them.
            asked.add(args[1] + " " + args[2] + " " + args[3]);
            // The bundle pairs a token with the HTML text; that token must come back on submit.
            return Observable.just(new StringBundle("token-7", "<p>We train models on your images</p>"));
        });
        backend.put("submitVerification", args -> {
            // args[1] is the choice and args[2] the token, giving "true token-7".
            asked.add(args[1] + " " + args[2]);
            return Observable.just(new ResponseSuccess(true));
        });
        List<String> screen = new ArrayList<>();
        ConsentViewModel viewModel = new ConsentViewModel(ScreenFlow.repository(backend, new ArrayList<>()),
                ScreenFlow.recordingView(MachineLearningConsentView.class, screen));

        viewModel.updateConsent("US", "EN_US", "ml");
        // The first view call shows the fetched HTML unchanged.
        assertEquals("showConsentText[<p>We train models on your images</p>]", screen.get(0));
        viewModel.requestConsent(true);

        // The order shows the fetch ran before the submit and that the submit reused the fetched
        // token.
        assertEquals(Arrays.asList("US EN_US ml", "true token-7"), asked);
        // Exactly one result, and the screen is then dismissed.
        published.assertValueCount(1);
        MachineLearningConsentResult result = (MachineLearningConsentResult) published.values().get(0);
        assertEquals(ResultCode.SUCCESS, result.resultCode);
        assertTrue(result.isConsented);
        assertTrue(screen.contains("dismiss"));
    }

    @Test
    public void aDeclinedConsentThatTheServerTakesIsReportedAsDeclined() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        TestObserver<BaseResult> published = welcome.getResultPublisher().test();
        Map<String, Function<Object[], Object>> backend = new HashMap<>();
        // Same answers as the first test; only the choice differs.
        backend.put("fetchDocument", args -> Observable.just(new StringBundle("token-7", "<p>We train models on your images</p>")));
        backend.put("submitVerification", args -> Observable.just(new ResponseSuccess(true)));
        ConsentViewModel viewModel = new ConsentViewModel(ScreenFlow.repository(backend, new ArrayList<>()),
                ScreenFlow.recordingView(MachineLearningConsentView.class, new ArrayList<>()));

        viewModel.updateConsent("US", "EN_US", "ml");
        viewModel.requestConsent(false);

        MachineLearningConsentResult result = (MachineLearningConsentResult) published.values().get(0);
        // The server accepted, so the code is SUCCESS; the decline shows only in isConsented being
        // false.
        assertEquals(ResultCode.SUCCESS, result.resultCode);
        assertFalse(result.isConsented);
    }

    @Test
    public void aClosedScreenHearsNoLateText() {
        // Emits only on onNext, which the test calls after dispose.
        PublishSubject<StringBundle> text = PublishSubject.create();
        List<String> screen = new ArrayList<>();
        ConsentViewModel viewModel = new ConsentViewModel(ScreenFlow.repository(
                Collections.singletonMap("fetchDocument", args -> text), new ArrayList<>()),
                ScreenFlow.recordingView(MachineLearningConsentView.class, screen));

        viewModel.updateConsent("US", "EN_US", "ml");
        viewModel.dispose();
        text.onNext(new StringBundle("token-7", "<p>We train models on your images</p>"));

        // Nothing was shown at all: dispose cut the fetch before the text arrived.
        assertTrue(screen.toString(), screen.isEmpty());
    }
}
