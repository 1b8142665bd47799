/*
 * Builds the presenter over a data repository with two proxies. The session store proxy logs every
 * call, and the remote API proxy throws on any call. The chooser component only records whether it
 * was dismissed. Each test runs one presenter action and checks the exact store calls; an action
 * that reached the API would fail with that method's name. The failure test also subscribes to the
 * SDK's ID scan result stream and checks that the same result object is stored and published.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The ID-type chooser's presenter: choosing saves the type for the ID, choosing again only
 * replaces the type, and a failed scan is saved and reported as an ID scan result of -2.
 */
@RunWith(RobolectricTestRunner.class)
public class IdScanPresenterTest {

    /** The session store's calls, as "name(args)". */
    private final List<String> stored = new ArrayList<>();
    /**
     * The first argument of each store call, or null for a call with no arguments, kept in the
     * same order as stored so the two lists' indexes line up.
     */
    private final List<Object> storedValues = new ArrayList<>();
    private boolean dismissed;
    private IdScanPresenter presenter;

    @Before
    public void setUp() {
        // The built instance is not kept here; it is built for its side effects before the
        // presenter is made.
        new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        // Returning null suits void and object-returning methods. A store method with a primitive
        // return would throw NullPointerException through the proxy.
        SessionStore store = (SessionStore) Proxy.newProxyInstance(SessionStore.class.getClassLoader(),
                new Class<?>[]{SessionStore.class}, (proxy, method, args) -> {
                    stored.add(method.getName() + Arrays.toString(args));
                    storedValues.add(args == null ? null : args[0]);
                    return null;
                });
        // Any API call throws UnsupportedOperationException named after the method, so these tests
        // fail if an action goes to the server.
        RemoteApi api = (RemoteApi) Proxy.newProxyInstance(RemoteApi.class.getClassLoader(),
                new Class<?>[]{RemoteApi.class}, (proxy, method, args) -> {
                    throw new UnsupportedOperationException(method.getName());
                });
        // Zero resource ids and a no-op setOnDismissAction. Only dismiss does anything: it sets
        // the flag the failure test reads.
        presenter = new IdScanPresenter(new WelcomeDataRepository(store, api), new IDTypeChooserComponent() {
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
                dismissed = true;
            }
        });
    }

    @Test
    public void startSavesTheTypeForItsId() {
        presenter.startScan(IdScan.IdType.PASSPORT, IdCategory.SECOND);
        // One store call only: the type and the category saved together.
        assertEquals(Arrays.asList("saveIdType[PASSPORT, SECOND]"), stored);
    }

    @Test
    public void restartOnlyReplacesTheType() {
        presenter.restartScan(IdScan.IdType.ID);
        // Restart uses a different store method, writes only the type and passes no category.
        assertEquals(Arrays.asList("setIdType[ID]"), stored);
    }

    @Test
    public void aFailedScanIsSavedAndReported() {
        List<IdScanResult> reported = new ArrayList<>();
        // Subscribed before the action, so a result emitted during it is captured.
        IncodeWelcome.getInstance().getIdScanResultObservable().subscribe(reported::add);
        presenter.reportScanFailure();
        assertEquals(1, reported.size());
        assertEquals(Integer.valueOf(-2), reported.get(0).scanStatus);
        assertTrue(stored.get(0).startsWith("setIdScanResult"));
        // The same object, not just an equal one: the stored result is the one that was published.
        assertSame(reported.get(0), storedValues.get(0));
        assertTrue(dismissed);
    }
}
