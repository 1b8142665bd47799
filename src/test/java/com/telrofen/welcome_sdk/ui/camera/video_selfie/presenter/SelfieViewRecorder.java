/*
 * Fakes the selfie screen for presenter tests with a dynamic proxy. Every interface call except
 * getContext goes into a shared call log, and each call returns a harmless default.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import android.content.Context;

import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A capture screen for the step presenters' tests: it records each call as "name" or, for a call
 * with one String argument, "name:argument", and hands out the given Context.
 */
final class SelfieViewRecorder {
    /**
     * Wrapped in a synchronized list, so appends from other threads and reads by the test are
     * serialized.
     */
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    final SelfieView view;

    SelfieViewRecorder(Context context) {
        view = (SelfieView) Proxy.newProxyInstance(SelfieView.class.getClassLoader(),
                new Class<?>[]{SelfieView.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    // getContext answers before the log is touched, so the log holds only the
                    // screen commands.
                    if (name.equals("getContext")) {
                        return context;
                    }
                    calls.add(args != null && args.length == 1 && args[0] instanceof String
                            ? name + ":" + args[0] : name);
                    Class<?> type = method.getReturnType();
                    // Primitive boolean and int returns get FALSE and 0 because the proxy unboxes
                    // the result, and a null there would throw.
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
    }
}
