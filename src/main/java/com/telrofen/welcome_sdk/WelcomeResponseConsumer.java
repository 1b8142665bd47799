/*
 * Adapts a welcome instance to an RxJava Consumer: each emitted item is cast to CoreComponent and
 * passed, with that instance, to the static handleCoreComponent. An item of any other type throws
 * ClassCastException.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.CoreComponent;

import io.reactivex.functions.Consumer;

public final class WelcomeResponseConsumer implements Consumer {
    public final IncodeWelcome welcome;

    public WelcomeResponseConsumer(IncodeWelcome welcome) {
        this.welcome = welcome;
    }

    @Override  // Consumer
    public final void accept(Object object) {
        IncodeWelcome.handleCoreComponent(this.welcome, ((CoreComponent)object));
    }
}
