/*
 * Wraps one OptionalStringField as a raw Callable: call passes it to the static
 * handleOptionalStringField and then returns that same object, so an executor's result is always
 * the input.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.OptionalStringField;

import java.util.concurrent.Callable;

public final class PrefetchCallable implements Callable {
    public final OptionalStringField model;

    public PrefetchCallable(OptionalStringField model) {
        this.model = model;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() {
        IncodeWelcome.handleOptionalStringField(this.model);
        return this.model;
    }
}
