/*
 * Test helpers shared by the screen and module tests. startAlone wraps runModules around a
 * one-module list, so the module is both first and last and its result closes the flow and reaches
 * the listener. repository builds a WelcomeDataRepository over two dynamic proxies: a RemoteApi
 * answered from a map keyed by method name, and a SessionStore with fixed ids. recordingView
 * proxies any view interface and logs each call. The backend and store calls go into one list, so
 * their relative order can be asserted.
 */
package com.telrofen.welcome_sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.modules.BaseModule;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.robolectric.Robolectric;

/**
 * Test helper for the screens' jobs: runs one module as a flow of its own (so that the screen's
 * result reaches the listener), and builds the repository over a backend that answers the named
 * calls only.
 */
public final class ScreenFlow {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private ScreenFlow() {
    }

    /** Runs the module alone from a host activity and returns the Intent of the screen it opened. */
    public static Intent startAlone(IncodeWelcome welcome, BaseModule module, IncodeWelcome.IncodeWelcomeListener listener) {
        // A fresh host for every call, so its queue of started activities holds only this module's
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        welcome.runModules(host, Collections.singletonList(module), listener);
        // The first screen the module started, or null if it started none.
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * The repository of a session ("session", interview "interview") whose backend answers each
     * named call with the function's value for its arguments and records the call's name.
     */
    public static WelcomeDataRepository repository(Map<String, Function<Object[], Object>> answers, List<String> calls) {
        RemoteApi api = (RemoteApi) Proxy.newProxyInstance(RemoteApi.class.getClassLoader(),
                new Class<?>[]{RemoteApi.class}, (proxy, method, args) -> {
                    // Lookup is by name only, so every overload of a method shares one answer.
                    Function<Object[], Object> answer = answers.get(method.getName());
                    if (answer == null) {
                        // A call with no planned answer throws out of the call rather than quietly
                        // returning null.
                        throw new UnsupportedOperationException(method.getName());
                    }
                    // Recorded only once an answer exists, so calls lists just the answered calls,
                    // in call order.
                    calls.add(method.getName());
                    // The answer gets the raw argument array, which is null for methods without
                    // parameters.
                    return answer.apply(args);
                });
        SessionStore store = (SessionStore) Proxy.newProxyInstance(SessionStore.class.getClassLoader(),
                new Class<?>[]{SessionStore.class}, (proxy, method, args) -> {
                    // The two id getters answer with fixed values and are not recorded. Every
                    // other store call is recorded with its arguments and returns null.
                    switch (method.getName()) {
                        case "getSessionId":
                            return "session";
                        case "getInterviewId":
                            return "interview";
                        default:
                            calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                            return null;
                    }
                });
        WelcomeDataRepository repository = new WelcomeDataRepository(store, api);
        // Whatever calls setToken makes are cleared next, so the list starts with the test's own
        // calls.
        repository.setToken("session");
        calls.clear();
        return repository;
    }

    /** A view of the given interface that records each call's name and arguments. */
    public static <T> T recordingView(Class<T> type, List<String> calls) {
        return recordingView(type, calls, new java.util.ArrayList<>());
    }

    /** As above, and keeps the arguments of each call in arguments as well. */
    public static <T> T recordingView(Class<T> type, List<String> calls, List<Object> arguments) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    // Entries look like the method name followed by Arrays.toString of the
                    // arguments, for example name[a, b], or the bare name when there are none.
                    calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                    if (args != null) {
                        // Keeps the actual argument objects, so tests can inspect values that
                        // strings would flatten.
                        arguments.addAll(java.util.Arrays.asList(args));
                    }
                    Class<?> returned = method.getReturnType();
                    // Primitive return types get a default, because returning null from a proxy
                    // for a boolean or int method throws when unboxed.
                    if (returned == boolean.class) {
                        return false;
                    }
                    return returned == int.class ? 0 : null;
                }));
    }
}
