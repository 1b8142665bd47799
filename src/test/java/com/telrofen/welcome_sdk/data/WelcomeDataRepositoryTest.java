/*
 * Exercises WelcomeDataRepository against two reflection proxies: a SessionStore backed by the
 * stored map, and a RemoteApi that logs each call into requests. The repository's static counters
 * are written back by reflection before each test, because static values would otherwise carry
 * over from earlier tests. The tests then check which backend calls go out, in what order and with
 * which session token.
 */
package com.telrofen.welcome_sdk.data;

import static org.junit.Assert.assertEquals;

import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeDataRepositoryTest {

    /**
     * All store proxies in a test share this map, so a new repository sees what an earlier one
     * saved unless the test clears it.
     */
    private final Map<String, Object> stored = new HashMap<>();
    /**
     * Each entry is the method name followed by Arrays.toString of its arguments, such as
     * sendPayload[tok-1, SMS]. A null argument prints as null.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * A new temporary directory is made for each test and returned by any store method whose
     * return type is File.
     */
    private File folder;

    /**
     * Runs before every test, so each one starts from the same counter values and its own folder.
     */
    @Before
    public void resetCounters() throws Exception {
        // The step counters start as they do when the program loads.
        for (String name : new String[]{"sequenceA", "stateCounter", "seedCounter", "flowSeed", "flowCounter",
                "decodeSeed", "decodeCounter", "stringCounterA"}) {
            setCounter(name, 0);
        }
        setCounter("sequenceB", 1);
        setCounter("stringCounterB", 1);
        folder = Files.createTempDirectory("session").toFile();
    }

    /**
     * Writes a private static int of WelcomeDataRepository. The null target works only because the
     * field is static, and a renamed field fails the setup with NoSuchFieldException.
     */
    private static void setCounter(String name, int value) throws Exception {
        Field field = WelcomeDataRepository.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(null, value);
    }

    /** The local store: each setX keeps its value under X, getX and isX read it back. */
    private SessionStore store() {
        // Answers each SessionStore call from its name and return type alone, checked in a fixed
        // order: File first, then one-argument setters, then getters.
        return (SessionStore) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SessionStore.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    Class<?> type = method.getReturnType();
                    // Any method returning File gets the temp folder, whatever its name, before
                    // the setter and getter rules are tried.
                    if (type == File.class) {
                        return folder;
                    }
                    // A one-argument setter stores its value under its name minus "set", so
                    // setToken("tok-1") puts tok-1 under Token.
                    if (name.startsWith("set") && args != null && args.length == 1) {
                        stored.put(name.substring(3), args[0]);
                        return null;
                    }
                    // Getters strip a leading get or is to find the key. An unset key gives null
                    // for objects, false for booleans and 0 for ints, because a null returned for
                    // a primitive return type would throw.
                    Object value = stored.get(name.replaceFirst("^(get|is)", ""));
                    if (value == null && type == boolean.class) {
                        return false;
                    }
                    if (value == null && type == int.class) {
                        return 0;
                    }
                    return value;
                });
    }

    /** The backend: each call is noted with its arguments; the session start hands back session "tok-9". */
    private RemoteApi backend() {
        return (RemoteApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{RemoteApi.class},
                (proxy, method, args) -> {
                    // The call is logged when the method is invoked, so it counts even if the
                    // returned observable is never subscribed.
                    requests.add(method.getName() + Arrays.toString(args));
                    if (method.getName().equals("getInterviewSession")) {
                        // Only getInterviewSession returns a FlowConfig. Every other method,
                        // whatever it declares, gets a successful ResponseSuccess.
                        return Observable.just(FlowConfig.fromResponse(ResponseBody.create(
                                "{\"token\":\"tok-9\",\"interviewId\":\"iv-1\"}", MediaType.get("application/json"))));
                    }
                    return Observable.just(new ResponseSuccess(true));
                });
    }

    @Test
    public void startsTheSessionOnlyWhenAnInterviewWaitsForOne() {
        // A session already exists: the call goes out with it.
        WelcomeDataRepository repository = new WelcomeDataRepository(store(), backend());
        repository.setToken("tok-1");
        // assertValue passes only if exactly one value arrives and its isSuccess is true.
        repository.submitInterviewId("Ana").test().assertValue(ResponseSuccess::isSuccess);
        assertEquals(Arrays.asList("submitInterviewId[tok-1, Ana]"), requests);

        // No interview id: nothing is started, the call goes out without a session.
        requests.clear();
        // Clearing the map removes everything earlier store calls saved, so the next repository's
        // store reads back null.
        stored.clear();
        // Only completion is checked here, not the emitted value.
        new WelcomeDataRepository(store(), backend()).submitInterviewId("Bo").test().assertComplete();
        assertEquals(Arrays.asList("submitInterviewId[null, Bo]"), requests);

        // An interview id and no session yet: the session is started first, with the interview id
        // and the token of the store. (What follows depends on the step counters; see saveSession.)
        requests.clear();
        stored.put("InterviewId", "iv-1");
        stored.put("CallbackUrl", "host-token");
        // Only the first request is asserted below, so the test holds whatever later calls do.
        new WelcomeDataRepository(store(), backend()).submitInterviewId("Cy").test();
        assertEquals("getInterviewSession[iv-1, host-token]", requests.get(0));
    }

    @Test
    public void theOtpStepSendsAndComparesTheCodeInTheSession() {
        WelcomeDataRepository repository = new WelcomeDataRepository(store(), backend());
        repository.setToken("tok-1");

        // Each test() subscribes at once, so requests lists the send before the comparison.
        repository.deleteFace(RemoteApi.FlowType2.SMS).test().assertComplete();
        repository.confirmValue("123456").test().assertValue(ResponseSuccess::isSuccess);

        assertEquals(Arrays.asList("sendPayload[tok-1, SMS]", "postVerification[tok-1, 123456]"), requests);
    }

    /** The Approve module's call: the session's interview is approved (omni/process/approve). */
    @Test
    public void theApprovalGoesOutForTheSessionsInterview() {
        WelcomeDataRepository repository = new WelcomeDataRepository(store(), backend());
        repository.setToken("tok-1");
        // The interview id is read from the store rather than passed in, so it has to be saved
        // before the call.
        stored.put("InterviewId", "iv-1");
        repository.approveOnboarding().test().assertComplete();
        assertEquals(Arrays.asList("fetchCheck[tok-1, iv-1]"), requests);
    }
}
