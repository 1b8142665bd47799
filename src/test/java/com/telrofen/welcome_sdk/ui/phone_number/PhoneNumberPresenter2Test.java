/*
 * Builds PhoneNumberPresenter2 over a real WelcomeDataRepository whose RemoteApi and SessionStore
 * are dynamic proxies. It records four outputs: numbers sent to the server, numbers passed to the
 * selection callback, results emitted on a subject, and loading states. Two constructor flags pick
 * the path, and serverAccepts decides the server's answer, so it must be set before verify runs.
 * Schedulers run inline, so every list is final when verify returns.
 */
package com.telrofen.welcome_sdk.ui.phone_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.ResultCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What verify does with a typed number: report it at once when the host asked for that, otherwise
 * add it on the server and then hand it to the listener or report it, or report nothing when the
 * server refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberPresenter2Test {

    /**
     * Numbers the fake server received through submitWithFlag.
     */
    private final List<String> addedPhones = new ArrayList<>();
    /**
     * Numbers the presenter handed to the selection callback.
     */
    private final List<String> selectedPhones = new ArrayList<>();
    private final List<PhoneNumberResult> results = new ArrayList<>();
    /**
     * Every setLoading value in call order; the last one is the state the screen ends with.
     */
    private final List<Boolean> loading = new ArrayList<>();
    /**
     * Read inside the server proxy on each call, so a change applies to the next verify.
     */
    private boolean serverAccepts = true;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The repository over a backend that records the added number and answers as set. */
    private WelcomeDataRepository repository() {
        RemoteApi api = (RemoteApi) Proxy.newProxyInstance(RemoteApi.class.getClassLoader(),
                new Class<?>[]{RemoteApi.class}, (proxy, method, args) -> {
                    // Only submitWithFlag is answered; its second argument is the number, and the
                    // reply's success follows serverAccepts.
                    if (method.getName().equals("submitWithFlag")) {
                        addedPhones.add((String) args[1]);
                        return Observable.just(new ResponseSuccess(serverAccepts));
                    }
                    // Any other API method throws with its name, so an unexpected server call
                    // surfaces as an error.
                    throw new UnsupportedOperationException(method.getName());
                });
        SessionStore store = (SessionStore) Proxy.newProxyInstance(SessionStore.class.getClassLoader(),
                new Class<?>[]{SessionStore.class}, (proxy, method, args) -> {
                    // The session store answers only getSessionId, with a fixed id.
                    if (method.getName().equals("getSessionId")) {
                        return "session";
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        return new WelcomeDataRepository(store, api);
    }

    private PhoneNumberPresenter2 presenter(boolean deliverToListener, boolean emitResult) {
        // Subscribed before the presenter exists, so every emitted result lands in results.
        PublishSubject<PhoneNumberResult> subject = PublishSubject.create();
        subject.subscribe(results::add);
        // A minimal loading view: only setLoading records anything, and getContext returns the
        // Robolectric application.
        PhoneNumberLoadingView view = new PhoneNumberLoadingView() {
            @Override
            public void setLoading(boolean isLoading) {
                loading.add(isLoading);
            }

            @Override
            public void showNoConnectionError(Function0<Unit> retry) {
            }

            @Override
            public int getLayoutRes() {
                return 0;
            }

            @Override
            public int getIconRes() {
                return 0;
            }

            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public void setOnDismissAction(Function0<Unit> listener) {
            }

            @Override
            public void dismiss() {
            }
        };
        // Argument order: repository, phone utility, result subject, selection callback, view,
        // deliverToListener, default region MX, emitResult.
        return new PhoneNumberPresenter2(repository(), PhoneNumberUtil.getInstance(), subject,
                selectedPhones::add, view, deliverToListener, "MX", emitResult);
    }

    @Test
    public void theHostOptionReportsTheNumberWithoutTheServer() {
        // Spaces and the dash are dropped: the typed number is reported as +525512345678, and the
        // server never sees it.
        presenter(false, true).verify("+52 55 1234-5678");
        assertTrue(addedPhones.isEmpty());
        assertEquals(1, results.size());
        assertEquals(ResultCode.SUCCESS, results.get(0).resultCode);
        assertEquals("+525512345678", results.get(0).phone);
    }

    @Test
    public void anAddedNumberGoesToTheListenerInAMultiStepFlow() {
        // With deliverToListener the number is sent to the server and also given to the selection
        // callback in normalized form, and no result is emitted.
        presenter(true, false).verify("+52 55 1234 5678");
        assertEquals("+525512345678", addedPhones.get(0));
        assertEquals("+525512345678", selectedPhones.get(0));
        assertTrue(results.isEmpty());
    }

    @Test
    public void anAddedNumberIsReportedOtherwise() {
        // With both flags off, the accepted number comes back as a SUCCESS result that carries the
        // normalized number and no error.
        presenter(false, false).verify("+52 55 1234 5678");
        assertEquals(1, results.size());
        assertEquals(ResultCode.SUCCESS, results.get(0).resultCode);
        assertEquals("+525512345678", results.get(0).phone);
        assertNull(results.get(0).error);
    }

    @Test
    public void aRefusedNumberReportsNothing() {
        serverAccepts = false;
        // The server still received the number once, but a refused answer emits no result, selects
        // nothing and leaves loading off.
        presenter(false, false).verify("+52 55 1234 5678");
        assertEquals(1, addedPhones.size());
        assertTrue(results.isEmpty());
        assertTrue(selectedPhones.isEmpty());
        assertEquals(Boolean.FALSE, loading.get(loading.size() - 1));
    }
}
