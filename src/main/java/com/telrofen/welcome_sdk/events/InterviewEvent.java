/*
 * Immutable record of one interview event as the host hands it over. The constructor sets every
 * field once, and the getters only read them back.
 */
package com.telrofen.welcome_sdk.events;

import java.util.Map;

/**
 * An interview event the host reports to the backend: its name, where it happened, when, and
 * any extra values.
 */
public final class InterviewEvent {
    private final String eventName;
    private final String moduleName;
    private final String screenName;
    /**
     * A boxed Long, so the timestamp may be null.
     */
    private final Long eventTimeStamp;
    /**
     * The map is stored as passed, not copied, so later changes to the caller's map show through
     * getPayload.
     */
    private final Map<String, Object> payload;

    public InterviewEvent(String eventName, String moduleName, String screenName, Long eventTimeStamp,
                          Map<String, Object> payload) {
        this.eventName = eventName;
        this.moduleName = moduleName;
        this.screenName = screenName;
        this.eventTimeStamp = eventTimeStamp;
        this.payload = payload;
    }

    public String getEventName() {
        return eventName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getScreenName() {
        return screenName;
    }

    public Long getEventTimeStamp() {
        return eventTimeStamp;
    }

    public Map<String, Object> getPayload() {
        return payload;
    }
}
