/*
 * RxJava combining step that pairs a WelcomeOption with a ResponseOCRData by handing both to
 * WelcomeDataRepository.attachOcrData, then emits the same WelcomeOption instance.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeOption;

import io.reactivex.functions.BiFunction;

public final class OcrResponseConsumer implements BiFunction {
    public final WelcomeDataRepository repository;

    public OcrResponseConsumer(WelcomeDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        WelcomeOption option = (WelcomeOption) obj;
        WelcomeDataRepository.attachOcrData(this.repository, option, (ResponseOCRData) obj2);
        // The incoming option object is returned, not a new one, so any change attachOcrData makes
        // to it travels downstream.
        return option;
    }
}
