/*
 * RxJava mapping step: it receives a FlowConfig and passes it to WelcomeDataRepository.wrapResult,
 * together with the repository and IdProcessResult captured at construction, and emits whatever
 * that call returns.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.results.IdProcessResult;

import io.reactivex.functions.Function;

public final class IdProcessFunction implements Function {
    public final WelcomeDataRepository repository;
    public final IdProcessResult processResult;

    public IdProcessFunction(WelcomeDataRepository repository, IdProcessResult idProcessResult) {
        this.repository = repository;
        this.processResult = idProcessResult;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast expects the upstream to emit FlowConfig values, and any other type ends in a
        // ClassCastException.
        return WelcomeDataRepository.wrapResult(this.repository, this.processResult, (FlowConfig) obj);
    }
}
