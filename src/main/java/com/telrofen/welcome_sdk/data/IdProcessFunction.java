package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.results.IdProcessResult;

import j.d.w.f_2;

/**
 * Binds a repository and an IdProcessResult so that a later FlowConfig can be combined with them
 * through wrapResult.
 */
public final class IdProcessFunction implements f_2 {
    public final WelcomeDataRepository repository;
    public final IdProcessResult processResult;

    public IdProcessFunction(WelcomeDataRepository repository, IdProcessResult idProcessResult) {
        this.repository = repository;
        this.processResult = idProcessResult;
    }

    @Override
    public final Object a(Object obj) {
        // The input must be a FlowConfig; any other type fails the cast with ClassCastException.
        return WelcomeDataRepository.wrapResult(this.repository, this.processResult, (FlowConfig) obj);
    }
}
