/*
 * Builds the parameter maps of analytics events and hands them to WelcomeDataRepository.sendEvent,
 * the only way events leave this class. Every public sender goes through the four-argument
 * sendEvent, which copies the caller's map and adds the source enum's name under the type or
 * screen-name key. The other helpers turn face and ID validation states into camelCase names and
 * choose the link and upload events by upload type.
 */
package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The events that the screens report (through the repository) to the host and the backend: the
 * event, and a parameter map with the module (under "type"), the screen and the event's own data.
 */
public final class EventUtils {
    /**
     * Parameter keys of this class's own events, used beside the ConferenceParams keys.
     */
    static final String STATES_KEY = "states";
    static final String CAMERA_KEY = "camera";
    static final String ID_CATEGORY_KEY = "idCategory";
    static final String SCAN_KEY = "scan";
    static final String QUESTION_KEY = "question";
    /** The upload type of a video-selfie recording (the other uploads are screen recordings). */
    static final String VIDEO_SELFIE_UPLOAD = "videoSelfie";

    private EventUtils() {
    }

    public static void sendEvent(WelcomeDataRepository repository, Event event, Modules module) {
        // With no extra parameters, the map sent holds only the module under the type key.
        sendEvent(repository, event, module, null);
    }

    /**
     * Sends the event with the parameters; source, when given, is the module (sent as "type") or
     * the screen (sent as "screenName") that the event comes from.
     */
    public static void sendEvent(WelcomeDataRepository repository, Event event, Enum<?> source, Map<String, ?> params) {
        // Copied so the caller's map is never changed and a null map still yields one. A type or
        // screenName entry the caller put there is replaced by the source's name.
        HashMap<String, Object> all = params == null ? new HashMap<>() : new HashMap<>(params);
        // A null source, or an enum of any other type, adds no key, since instanceof is false for
        // both.
        if (source instanceof Modules) {
            all.put(ConferenceParams.TYPE.getKey(), source.name());
        } else if (source instanceof ScreenName) {
            all.put(ConferenceParams.SCREEN_NAME.getKey(), source.name());
        }
        repository.sendEvent(event, all);
    }

    /** The user went on from the screen. */
    public static void sendContinueEvent(WelcomeDataRepository repository, BaseScreenActivity screen) {
        // The screen supplies both its screen name and its module.
        sendScreenEvent(repository, Event.CONTINUE, screen.getScreenName(), screen.getModules());
    }

    public static void sendTutorialShownEvent(WelcomeDataRepository repository, BaseScreenActivity screen) {
        sendScreenEvent(repository, Event.TUTORIAL_SHOWN, screen.getScreenName(), screen.getModules());
    }

    public static void sendTutorialShownEvent(WelcomeDataRepository repository, BaseScreenActivity screen, IdCategory idCategory) {
        HashMap<String, Object> params = new HashMap<>();
        // A null category is still sent, as the key with a null value, which HashMap allows.
        params.put(ID_CATEGORY_KEY, idCategory == null ? null : idCategory.name());
        params.put(ConferenceParams.SCREEN_NAME.getKey(), screen.getScreenName().name());
        // Here the screen name goes in the map and the module is the source, so the event carries
        // both keys.
        sendEvent(repository, Event.TUTORIAL_SHOWN, screen.getModules(), params);
    }

    public static void sendScreenOpened(WelcomeDataRepository repository, ScreenName screen, Modules module) {
        sendScreenEvent(repository, Event.SCREEN_OPENED, screen, module);
    }

    public static void sendScreenClosed(WelcomeDataRepository repository, ScreenName screen, Modules module) {
        sendScreenEvent(repository, Event.SCREEN_CLOSED, screen, module);
    }

    /** The camera (its facing) was opened on the screen. */
    public static void sendCameraOpenedEvent(WelcomeDataRepository repository, Event event, Modules module, ScreenName screen, int camera) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ConferenceParams.SCREEN_NAME.getKey(), screen.name());
        // camera is sent as the int it was given; the caller fixes what each value means.
        params.put(CAMERA_KEY, camera);
        sendEvent(repository, event, module, params);
    }

    /** An ID side was detected in a scan; eventName is the name of the detection event. */
    public static void sendIdDetectedEvent(WelcomeDataRepository repository, String scanName, String eventName) {
        // The event is found by a linear scan over all events by name; the first match is sent,
        // and an eventName that matches none sends nothing.
        for (Event event : Event.values()) {
            if (event.getName().equals(eventName)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put(SCAN_KEY, scanName);
                sendEvent(repository, event, Modules.ID, params);
                return;
            }
        }
    }

    /** The capture switched to manual after the given face or ID states. */
    public static void sendSwitchToManualCaptureEvent(WelcomeDataRepository repository, Event event, Modules module, List<String> states) {
        // The state names go as one list under the states key; the list object is put in the map
        // as it is.
        sendStatesEvent(repository, event, module, states);
    }

    public static void sendVideoSelfieProcessingEvent(WelcomeDataRepository repository, Event event, Modules module, List<String> states) {
        // Sends exactly what the switch-to-manual event sends, under the given event.
        sendStatesEvent(repository, event, module, states);
    }

    /** The user answered the video selfie's question with the given index. */
    public static void sendVideoSelfieQuestionAnsweredEvent(WelcomeDataRepository repository, int index) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(QUESTION_KEY, index);
        sendEvent(repository, Event.VIDEO_SELFIE_QUESTION_ANSWERED, Modules.VIDEO_ONBOARDING, params);
    }

    public static Event getLinkGeneratedEvent(String uploadType) {
        // Any uploadType other than exactly videoSelfie, null included, counts as a screen
        // recording.
        return VIDEO_SELFIE_UPLOAD.equals(uploadType)
                ? Event.VIDEO_SELFIE_VIDEO_LINK_GENERATED : Event.SCREEN_RECORD_VIDEO_LINK_GENERATED;
    }

    public static Event getVideoUploadedEvent(String uploadType) {
        return VIDEO_SELFIE_UPLOAD.equals(uploadType)
                ? Event.VIDEO_SELFIE_VIDEO_UPLOADED : Event.SCREEN_RECORD_VIDEO_UPLOADED;
    }

    /** The name a face state is reported under (FACE_TOO_CLOSE: "faceTooClose"), null for EMPTY. */
    public static String faceProcessingStateToEvent(FaceProcessingUtils.FaceProcessingState state) {
        // EMPTY maps to null so that callers can leave it out; every other state goes through
        // camelCase.
        return state == FaceProcessingUtils.FaceProcessingState.EMPTY ? null : camelCase(state.name());
    }

    /** The name an ID validation state is reported under, null for DETECTION_EMPTY. */
    public static String validationStateToEvent(ValidationState state) {
        // Uses the same camelCase conversion as the face states, so the face and ID captures
        // report names in one style.
        return state == ValidationState.DETECTION_EMPTY ? null : camelCase(state.name());
    }

    private static void sendScreenEvent(WelcomeDataRepository repository, Event event, ScreenName screen, Modules module) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ConferenceParams.SCREEN_NAME.getKey(), screen.name());
        sendEvent(repository, event, module, params);
    }

    private static void sendStatesEvent(WelcomeDataRepository repository, Event event, Modules module, List<String> states) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(STATES_KEY, states);
        sendEvent(repository, event, module, params);
    }

    static String camelCase(String constant) {
        StringBuilder name = new StringBuilder();
        for (String word : constant.toLowerCase(Locale.US).split("_")) {
            // Leading, trailing or doubled underscores give empty pieces, which are skipped: _A__B
            // gives aB.
            if (word.isEmpty()) {
                continue;
            }
            name.append(name.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return name.toString();
    }
}
