/*
 * Checks the conference module in two steps. First, ScreenFlow.startAlone runs the module alone
 * and the opened intent must name VideoConferenceActivity. Then a VideoConferencePresenter is
 * built over a repository whose store and API are recording proxies, and it reports a cancelled
 * result. The listener registered with the flow hears that report although the presenter is given
 * no reference to the flow, and the view is told to dismiss.
 */
package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.Conference;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceListener;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferencePresenter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The conference module opens its screen, and the conference's result reaches the host. (The
 * screen itself decodes hidden strings in its constructor, so its presenter is run here.)
 */
@RunWith(RobolectricTestRunner.class)
public class VideoModulesTest {

    /**
     * Records method names only, with no arguments. It returns 0 for int methods and null for all
     * others.
     */
    private static <T> T recording(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == int.class ? 0 : null;
                }));
    }

    /**
     * A fresh IncodeWelcome per call, so no earlier flow is still active.
     */
    private static Intent startAlone(BaseModule module, IncodeWelcome.IncodeWelcomeListener listener) {
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        return ScreenFlow.startAlone(welcome, module, listener);
    }

    @Test
    public void conferenceOpensAndItsEndReachesTheHost() {
        List<String> heard = new ArrayList<>();
        Intent started = startAlone(new Conference.Builder().build(),
                new IncodeWelcome.IncodeWelcomeListener() {
                    @Override
                    public void onConferenceEnded() {
                        heard.add("conferenceEnded");
                    }

                    @Override
                    public void onUserCancelled() {
                        heard.add("cancelled");
                    }
                });
        assertEquals(VideoConferenceActivity.class.getName(), started.getComponent().getClassName());

        List<String> screen = new ArrayList<>();
        // The store's and API's recordings are thrown away. Only the view's calls are checked.
        WelcomeDataRepository repository = new WelcomeDataRepository(
                recording(SessionStore.class, new ArrayList<>()), recording(RemoteApi.class, new ArrayList<>()));
        new VideoConferencePresenter(repository, recording(VideoConferenceListener.class, screen))
                .reportResult(new VideoConferenceResult(ResultCode.USER_CANCELLED));
        // Even a cancelled conference first reports onConferenceEnded, and onUserCancelled
        // follows.
        assertEquals(Arrays.asList("conferenceEnded", "cancelled"), heard);
        // Uses contains, so the presenter may make other view calls as well, as long as it
        // dismisses.
        assertTrue(screen.contains("dismiss"));
    }
}
