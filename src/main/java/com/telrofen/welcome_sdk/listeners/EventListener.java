package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.results.InterviewEventResult;

import java.util.HashMap;

/**
 * To receive results of the proctored interview you need to pass an instance of this
 * interface into the {@link IncodeWelcome#interview(String, EventListener)} method.
 * <p>
 * Events which occur during the proctored interview are reported through the onEvent() callbacks.
 */
@Keep
public interface EventListener extends BaseListener {
    /**
     * Called for an {@link Event} of the interview.
     *
     * @param event         The event that occurred.
     * @param partialResult The values attached to the event, as a HashMap.
     */
    void onEvent(Event event, HashMap<String, Object> partialResult);

    /**
     * Called with the {@link InterviewEventResult result} of an interview event.
     *
     * @param eventResult The event result.
     */
    void onEvent(InterviewEventResult eventResult);
}
