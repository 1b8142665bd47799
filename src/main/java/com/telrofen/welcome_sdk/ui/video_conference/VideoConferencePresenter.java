/*
 * Runs a video-call step in two phases that share this presenter's fields. startFlow polls a
 * verification flag and then a queue position until the queue reports 0 or -1, and it passes the
 * result to the listener as a ConnectionInfo. connect then opens an OpenTok session with that
 * ConnectionInfo: it publishes the local camera, subscribes to remote streams and sends each
 * eventSubject item as a session signal. Incoming signals of the matching type are kept in
 * pendingEvents and announced on audioStateSubject, while pause, resume, toggleMicrophone,
 * cancelConference and dispose act on the session and publisher once connect has set them. Literal
 * strings such as the API key, signal type and log messages are rebuilt at run time by three
 * static decode helpers, which call helper methods looked up by reflection and cached in
 * ReflectionCache.methods.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import com.guard.strings.ByteCursor;
import com.guard.strings.CharCursor;
import com.guard.strings.cache.ReflectionCache;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.base.ScanResultHandler;
import com.telrofen.welcome_sdk.commons.exceptions.MissingVideoStreamingDependencyException;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.remote.beans.FlagParser;
import com.telrofen.welcome_sdk.data.remote.beans.JsonIntHolder;
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo2;
import com.telrofen.welcome_sdk.data.remote.beans.ThresholdBean;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import io.reactivex.subjects.PublishSubject;

public class VideoConferencePresenter
        extends ScanResultHandler {

    /**
     * Passed as the second int argument to the reflective per-character call in decryptChars, so
     * every string that decryptChars builds depends on it; the static initializer sets it through
     * initCipherKey.
     */
    private static int cipherKey;
    /**
     * The alphabet that decryptIndexed first decodes character by character and then slices with
     * the start and length taken from its params array.
     */
    private static char[] cipherChars;
    /**
     * Byte table read by decryptName, which subtracts successive entries to build each following
     * byte of a name; initCipherBytes fills it from the static initializer.
     */
    public static byte[] cipherBytes = null;
    // Counters driving the opaque branch predicates of the string decoders
    private static int cipherCounter;
    private static int cipherToggle;
    // Counters driving the opaque branch predicates of the presenter methods
    private static int flowCounter;
    private static int flowToggle;
    public static final String sharedState = VideoConferencePresenter.class.getSimpleName();
    /**
     * Null until connect builds it; pause, resume, cancelConference and disconnectSession each
     * check for null first, so they are harmless before a connection exists.
     */
    private Session session;
    /**
     * Set only in the session's onConnected callback, so microphone changes made before the
     * session connects are kept in micEnabled and not applied to any publisher.
     */
    private Publisher publisher;
    /**
     * Counts verification-flag emissions seen by shouldContinuePolling across repeated polls;
     * resetPollCount zeroes it when the startFlow chain completes or fails.
     */
    private int pollCount;
    /**
     * The microphone state the user chose; pause turns audio off without touching it, so resume
     * can restore the choice.
     */
    private boolean micEnabled = true;
    /**
     * Last queue value reported to the queue-position handler. Starting at -1 means the first real
     * position (for example 4) differs and gets reported.
     */
    private int queuePosition = -1;
    /**
     * Chat messages received through onSignalReceived, in arrival order; getPendingEvents hands
     * out this same list rather than a copy.
     */
    private List<SessionInfo> pendingEvents = new LinkedList<>();
    /**
     * Outgoing messages; connect subscribes to it and turns each item into a session signal. A
     * PublishSubject does not replay, so items pushed before connect subscribes are not sent.
     */
    private PublishSubject<SessionInfo> eventSubject = PublishSubject.create();
    /**
     * Emits true once per received chat message so the UI knows pendingEvents has grown.
     */
    private PublishSubject<Boolean> audioStateSubject = PublishSubject.create();
    private final WelcomeDataRepository repository;
    private final VideoConferenceListener listener;
    /**
     * Holds the subscriptions made by connect and startFlow so that dispose can cancel them
     * together.
     */
    private CompositeDisposable disposables;

    static {
        // Fills the byte table and the key before any other static code runs, because decryptName
        // and decryptChars read them on first use.
        initCipherBytes();
        cipherCounter = 0;
        cipherToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        initCipherKey();
        int step = flowToggle + 73;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 59 / 0;
        }
    }

    /**
     * The listener goes to the base handler as well as being kept here for the conference
     * callbacks such as onConferenceError and onStatusChanged.
     */
    public VideoConferencePresenter(WelcomeDataRepository repository, VideoConferenceListener listener) {
        super(listener);
        this.repository = repository;
        this.listener = listener;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Reached only for a queue status that passed filterQueueUpdate, meaning 0 or -1; the status
     * itself is not used, and the customer record is fetched and turned into a ConnectionInfo.
     */
    private ObservableSource<ConnectionInfo> subscribeToQueue(JsonIntHolder queueStatus) {
        int step = flowCounter + 5;
        flowToggle = step % 128;
        Observable<ConnectionInfo> connectionObservable = this.repository.fetchCustomer()
                .map(customer -> mapToConnectionInfo(customer));
        int nextStep = flowCounter + 79;
        flowToggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return connectionObservable;
    }

    /**
     * Logs the event's JSON and sends it on the session under a decoded signal type;
     * onSignalReceived decodes the same arguments to pick out these signals. It relies on
     * this.session being set, which holds because connect builds the session before subscribing
     * this method to eventSubject.
     */
    private void sendEventSignal(SessionInfo event) {
        int step = flowCounter + 81;
        flowToggle = step % 128;
        Session session;
        Object signalType;
        if (step % 2 == 0) {
            Object[] logMessage = new Object[1];
            decryptIndexed(false, "", new int[]{}, logMessage);
            String message = ((String) logMessage[0]).intern();
            Object[] logArgs = new Object[0];
            logArgs[1] = event.toJson();
            Timber.d(message, logArgs);
            // Both branches end with the same session and type, so the signal sent below does not
            // depend on the branch taken.
            session = this.session;
            Object[] typeHolder = new Object[1];
            decryptIndexed(true, null, new int[]{}, typeHolder);
            signalType = typeHolder[0];
        } else {
            Object[] logMessage = new Object[1];
            decryptIndexed(true, "", new int[]{}, logMessage);
            Timber.d(((String) logMessage[0]).intern(), event.toJson());
            session = this.session;
            Object[] typeHolder = new Object[1];
            decryptIndexed(true, null, new int[]{}, typeHolder);
            signalType = typeHolder[0];
        }
        session.sendSignal(((String) signalType).intern(), event.toJson());
    }

    /**
     * Public static entry used by the map step in startFlow: it pushes the threshold to the SDK's
     * threshold handler and returns the same bean so the chain carries it on to pollQueue.
     */
    public static ThresholdBean logSuccess(ThresholdBean threshold) {
        publishThreshold(threshold);
        return threshold;
    }

    /**
     * The flag has already passed shouldContinuePolling and is not used here; the status is looked
     * up by the session token from the SDK's session config.
     */
    private ObservableSource<ThresholdBean> requestToken(FlagParser flag) {
        int step = flowToggle + 31;
        flowCounter = step % 128;
        Observable<ThresholdBean> thresholdObservable = this.repository
                .fetchStatusById(IncodeWelcome.getInstance().getSessionConfig().getToken());
        int nextStep = flowCounter + 43;
        flowToggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
        }
        return thresholdObservable;
    }

    /**
     * Runs from doOnTerminate in startFlow, so a later startFlow begins counting flag polls from
     * zero again.
     */
    private void resetPollCount() {
        int step = flowCounter + 115;
        int toggle = flowToggle = step % 128;
        this.pollCount = 0;
        int nextStep = toggle + 103;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Shared failure path for the startFlow chain and the session's onError: the error is logged
     * with a decoded message and handed to listener.onConferenceError.
     */
    private void handleError(Throwable error) {
        int step = flowToggle + 23;
        flowCounter = step % 128;
        // These three arguments are computed from platform calls on fixed inputs rather than
        // written as literals; the same pattern feeds every decryptChars call in the class.
        int rotation = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25;
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = 163 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decryptChars(rotation, true, length, offset, "", decoded);
        Timber.e(error, ((String) decoded[0]).intern());
        this.listener.onConferenceError(error);
        int nextStep = flowToggle + 19;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Decides which queue statuses reach the rest of the chain, and reports every change of
     * position on the way. For the sequence 3, 3, 1, 0 from the start value of -1: 3 is reported,
     * the second 3 is not, 1 is reported and sends the first-in-queue event, and only 0 passes.
     */
    private boolean filterQueueUpdate(JsonIntHolder queueStatus) {
        if (this.queuePosition != queueStatus.getValue()) {
            int step = flowToggle + 99;
            flowCounter = step % 128;
            IncodeWelcome.getInstance().getQueuePositionHandler().update(queueStatus.getValue());
            // The assignment stores the new position and tests it in one step; reaching position 1
            // sends CONFERENCE_USER_FIRST_IN_QUEUE with the repository's session id.
            if ((this.queuePosition = queueStatus.getValue()) == 1) {
                HashMap<String, Object> eventParams = new HashMap<>();
                eventParams.put(ConferenceParams.SESSION_ID.getKey(), this.repository.getSessionId());
                EventUtils.sendEvent(this.repository, Event.CONFERENCE_USER_FIRST_IN_QUEUE, Modules.CONFERENCE, eventParams);
            }
        }

        // Any value other than 0 or -1 is a waiting position and is dropped here after being
        // reported above.
        if (queueStatus.getValue() != 0) {
            int step = flowToggle + 33;
            flowCounter = step % 128;
            int value = queueStatus.getValue();
            if (step % 2 != 0) {
                int crash = 52 / 0;
                if (value != -1) {
                    return false;
                }
            } else if (value != -1) {
                return false;
            }
        }

        int step = flowCounter + 121;
        flowToggle = step % 128;
        return true;
    }

    /**
     * Maps signature to sessionId, value to token and key to userId, in the order of the
     * ConnectionInfo constructor; connect later reads the session id and token.
     */
    private ConnectionInfo mapToConnectionInfo(SessionInfo2 info) {
        ConnectionInfo connectionInfo = new ConnectionInfo(info.getSignature(), info.getValue(), info.getKey());
        int step = flowCounter + 67;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return connectionInfo;
    }

    /**
     * Polls the queue for the current token. repeatWhen resubscribes to the fetch five seconds
     * after each completion, and takeUntil ends the polling after the first status that
     * isQueueReady accepts (0 or -1), letting that status through. filterQueueUpdate reports
     * positions and drops waiting values, and handleQueueResponse sees only the ready status.
     */
    private ObservableSource<JsonIntHolder> pollQueue(ThresholdBean threshold) {
        int step = flowToggle + 41;
        flowCounter = step % 128;
        Observable<JsonIntHolder> tokenObserver = this.repository.fetchByToken(IncodeWelcome.getInstance().getSessionConfig().getToken())
                .repeatWhen(completions -> applyLongTimeout(completions))
                .takeUntil((JsonIntHolder queueStatus) -> isQueueReady(queueStatus))
                .filter(queueStatus -> filterQueueUpdate(queueStatus))
                .doOnNext(queueStatus -> handleQueueResponse(queueStatus));
        int nextStep = flowCounter + 27;
        flowToggle = nextStep % 128;
        return tokenObserver;
    }

    /**
     * Spaces the verification-flag polls in startFlow three seconds apart by delaying each
     * completion signal that repeatWhen waits on.
     */
    private static ObservableSource applyShortTimeout(Observable completions) {
        int step = flowToggle + 29;
        flowCounter = step % 128;
        Observable delayed = completions.delay(3L, TimeUnit.SECONDS);
        int nextStep = flowToggle + 37;
        flowCounter = nextStep % 128;
        return delayed;
    }

    /**
     * Null check lets dispose run before connect or after a failed connect.
     */
    private void disconnectSession() {
        int toggle = flowToggle;
        int step = toggle + 105;
        flowCounter = step % 128;
        Session session = this.session;
        if (session != null) {
            toggle += 33;
            flowCounter = toggle % 128;
            session.disconnect();
        }
    }

    /**
     * Only statuses 0 and -1 arrive here, because filterQueueUpdate runs first. It logs the
     * status, then 0 returns normally and lets subscribeToQueue run, while -1 throws a
     * RuntimeException with a decoded message, which ends the startFlow chain through handleError.
     */
    private void handleQueueResponse(JsonIntHolder queueStatus) {
        int step = flowToggle + 99;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            // filterQueueUpdate has already stored this value, so the position normally matches
            // and no second update is made.
            int position = this.queuePosition;
            int value = queueStatus.getValue();
            int crash = 31 / 0;
            if (position != value) {
                IncodeWelcome.getInstance().getQueuePositionHandler().update(queueStatus.getValue());
                this.queuePosition = queueStatus.getValue();
            }
        } else if (this.queuePosition != queueStatus.getValue()) {
            IncodeWelcome.getInstance().getQueuePositionHandler().update(queueStatus.getValue());
            this.queuePosition = queueStatus.getValue();
        }

        int rotation = 28 - Color.green(0);
        int length = TextUtils.indexOf("", '0', 0, 0) + 37;
        float zeroLength = PointF.length(0.0F, 0.0F);
        int offset = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 167;
        Object[] decoded = new Object[1];
        decryptChars(rotation, true, length, offset, "", decoded);
        Timber.d(((String) decoded[0]).intern(), queueStatus);
        // Zero is the only value that returns without throwing.
        if (queueStatus.getValue() == 0) {
            int nextStep = flowToggle + 83;
            flowCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int nullLength = ((Object[]) null).length;
            }
            return;
        }

        int errorRotation = 7 - View.combineMeasuredStates(0, 0);
        int errorLength = 16 - View.resolveSizeAndState(0, 0, 0);
        int errorOffset = ExpandableListView.getPackedPositionGroup(0L) + 163;
        Object[] errorMessage = new Object[1];
        decryptChars(errorRotation, false, errorLength, errorOffset, "", errorMessage);
        String message = ((String) errorMessage[0]).intern();
        throw new RuntimeException(message);
    }

    /**
     * Called from the static initializer before initCipherKey.
     */
    static void initCipherBytes() {
        cipherBytes = new byte[]{};
    }

    /**
     * Filter in startFlow: a flag passes when it is enabled or when this is exactly the seventh
     * poll, and the count grows on every call. Example with flags that stay disabled: polls 1 to 6
     * are dropped, poll 7 passes and starts the token request, and later polls are dropped because
     * the count is past 7.
     */
    private boolean shouldContinuePolling(FlagParser flag) {
        int step = flowToggle + 105;
        flowCounter = step % 128;
        ++this.pollCount;
        if (!flag.isEnabled()) {
            int counter = flowCounter;
            int nextStep = counter + 113;
            flowToggle = nextStep % 128;
            if (this.pollCount != 7) {
                counter += 77;
                flowToggle = counter % 128;
                return false;
            }
        }
        return true;
    }

    /**
     * takeUntil predicate in startFlow. It runs before shouldContinuePolling has counted the
     * current item, so it sees the previous count. An enabled flag ends polling and is still
     * passed on. With disabled flags, poll 7 sees 6 and continues, and poll 8 sees 7 and ends
     * polling, while the filter drops that eighth item.
     */
    private boolean shouldStopPolling(FlagParser flag) {
        int step = flowToggle + 95;
        flowCounter = step % 128;
        boolean enabled = flag.isEnabled();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
            if (enabled) {
                return true;
            }
        } else if (enabled) {
            return true;
        }

        if (this.pollCount != 7) {
            int nextStep = flowCounter + 39;
            flowToggle = nextStep % 128;
            if (nextStep % 2 == 0) {
                int crash = 0 / 0;
            }
            return false;
        }
        return true;
    }

    /**
     * Pushes the threshold value to the SDK's threshold handler before returning the same bean.
     */
    private static ThresholdBean publishThreshold(ThresholdBean threshold) {
        int step = flowToggle + 111;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().getThresholdHandler().update(threshold.getThreshold());
            ((Object) null).hashCode();
        } else {
            IncodeWelcome.getInstance().getThresholdHandler().update(threshold.getThreshold());
        }

        int nextStep = flowCounter + 91;
        flowToggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return threshold;
    }

    /**
     * Five-second gap between queue polls in pollQueue, delaying each completion that repeatWhen
     * resubscribes on.
     */
    private static ObservableSource applyLongTimeout(Observable completions) {
        int step = flowCounter + 49;
        flowToggle = step % 128;
        Observable delayed;
        if (step % 2 != 0) {
            delayed = completions.delay(5L, TimeUnit.SECONDS);
        } else {
            delayed = completions.delay(5L, TimeUnit.SECONDS);
            int crash = 78 / 0;
        }
        return delayed;
    }

    /**
     * The empty alphabet set here is the one decryptIndexed checks for null before decoding it.
     */
    static void initCipherKey() {
        cipherKey = 2002404966;
        cipherChars = new char[]{};
    }

    /**
     * takeUntil predicate in pollQueue; 0 and -1 are the terminal queue states, and every other
     * value keeps polling.
     */
    private static boolean isQueueReady(JsonIntHolder queueStatus) {
        if (queueStatus.getValue() != 0) {
            int step = flowCounter + 5;
            flowToggle = step % 128;
            if (queueStatus.getValue() != -1) {
                int nextStep = flowToggle + 71;
                flowCounter = nextStep % 128;
                return false;
            }
        }
        return true;
    }

    // Decodes an obfuscated string into result[0]; characters are shifted, rotated and optionally reversed
    private static void decryptChars(int rotation, boolean reverse, int length, int offset, String encoded, Object[] result) {
        // All failures, checked ones included, go through rethrowUnchecked at the end, so callers
        // need no throws clause.
        try {
            int step = cipherToggle + 21;
            cipherCounter = step % 128;
            Object source;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            // encoded must hold at least length characters, because the loop below reads
            // encodedChars at each index below length.
            char[] encodedChars = (char[]) source;
            CharCursor cursor = new CharCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            // The loop has no increment of its own; it moves on only through the reflective call
            // below, which receives the cursor and has to change cursor.index for the loop to end.
            while (true) {
                int index = cursor.index;
                if (index < length) {
                    // First stage per character: the offset is added to the encoded character
                    // before the key-based transform.
                    chars[index] = (char) (offset + (cursor.current = encodedChars[index]));
                    char shifted = chars[index];
                    int key = cipherKey;
                    Map<Integer, Object> methods;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        methods = ReflectionCache.methods;
                        // The resolved Method is cached under a fixed integer key, so the class
                        // lookup and name decoding happen only on the first character decoded in
                        // the process.
                        Object method = methods.get(708296591);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0) + 629,
                                    40 - TextUtils.indexOf("", '0'), (char) (MotionEvent.axisFromString("") + 1));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decryptName(zero, minusOne, (byte) (minusOne + 1), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            methods.put(708296591, method);
                        }
                        // The method is static, so it is invoked with a null receiver and returns
                        // the transformed character from the shifted character and cipherKey.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a failure of the called method in
                        // InvocationTargetException; rethrowing the cause lets the original
                        // exception reach the caller.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = methods.get(463980894);
                        if (method == null) {
                            int classId = 404 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int classLength = ImageFormat.getBitsPerPixel(0) + 45;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ReflectionCache.resolveClass(classId, classLength,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54372));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decryptName(zero, minusOne, (byte) (minusOne & 7), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(463980894, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Left rotation by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab", with the first two characters moved to the end and the rest shifted
                // forward.
                if (rotation > 0) {
                    cursor.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int shift = cursor.rotation;
                    System.arraycopy(copy, 0, chars, length - shift, shift);
                    int remaining = cursor.rotation;
                    System.arraycopy(copy, remaining, chars, 0, length - remaining);
                }
                // Reversal comes after the rotation, so the combined effect of both steps depends
                // on this order.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    // As in the first loop, the cursor is advanced only by the reflective call,
                    // and the loop exits when cursor.index reaches length.
                    while (true) {
                        int reverseIndex = cursor.index;
                        if (reverseIndex < length) {
                            reversed[reverseIndex] = chars[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(463980894);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((android.os.Process.getThreadPriority(0) + 20 >> 6)
                                            + 404, 43 - TextUtils.lastIndexOf("", '0', 0),
                                            (char) (android.os.Process.getGidForName("") + 54374));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decryptName(zero, minusOne, (byte) (minusOne & 7), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    methods.put(463980894, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        int nextStep = cipherCounter + 61;
                        cipherToggle = nextStep % 128;
                        chars = reversed;
                        break;
                    }
                }
                // Callers read result[0] and intern it, so this one-element array acts as the
                // method's return value.
                String decodedString = new String(chars);
                int nextStep = cipherCounter + 61;
                cipherToggle = nextStep % 128;
                result[0] = decodedString;
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes an obfuscated string into result[0] from a slice of the cipher alphabet
    private static void decryptIndexed(boolean reverse, String encoded, int[] params, Object[] result) {
        // params holds four ints in fixed order: start, length, shift and rotation; an array with
        // fewer than four entries makes the reads below fail with an index error.
        try {
            // A non-null encoded string supplies one flag byte per output position; a null one
            // skips the mixing stage completely.
            byte[] flags = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            ByteCursor cursor = new ByteCursor();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] alphabet = cipherChars;
            // When the alphabet exists, every character of it is decoded by a one-argument
            // reflective call into a new array before any slice is taken.
            if (alphabet != null) {
                int step = cipherToggle + 31;
                cipherCounter = step % 128;
                char[] decodedAlphabet;
                int position;
                int alphabetLength;
                if (step % 2 == 0) {
                    alphabetLength = alphabet.length;
                    decodedAlphabet = new char[alphabetLength];
                    position = 1;
                } else {
                    alphabetLength = alphabet.length;
                    decodedAlphabet = new char[alphabetLength];
                    position = 0;
                }
                for (; position < alphabetLength; position++) {
                    char encodedChar = alphabet[position];
                    char decoded;
                    try {
                        Object[] args = {(int) encodedChar};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1810493880);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(928 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    AndroidCharacter.getMirror('0') - 11, (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decryptName(zero, minusOne, (byte) (minusOne & 0x38), name);
                            method = type.getMethod((String) name[0], int.class);
                            methods.put(1810493880, method);
                        }
                        // The decoded character replaces the encoded one at the same position in
                        // the new alphabet.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedAlphabet[position] = decoded;
                }
                alphabet = decodedAlphabet;
            }
            char[] chars = new char[length];
            // Takes length characters starting at start from the decoded alphabet; start plus
            // length must not exceed the alphabet's size.
            System.arraycopy(alphabet, start, chars, 0, length);
            if (flags != null) {
                char[] mixed = new char[length];
                cursor.index = 0;
                // Holds the previous output character for the next position, so each mixed
                // character depends on the one before it; the first position uses the zero
                // character.
                char previous = '\0';
                while (true) {
                    int index = cursor.index;
                    if (index < length) {
                        int step = cipherToggle + 13;
                        int counter = step % 128;
                        cipherCounter = counter;
                        // A flag of 1 selects one two-argument transform and any other flag
                        // selects another; both take the current character and the previous
                        // output.
                        if (flags[index] == 1) {
                            counter += 47;
                            cipherToggle = counter % 128;
                            char current = chars[index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(1060317447);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 190;
                                    int classLength = View.resolveSize(0, 0) + 38;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) ReflectionCache.resolveClass(classId, classLength,
                                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decryptName(zero, minusOne, (byte) (minusOne & 0x36), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    methods.put(1060317447, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[index] = decoded;
                        } else {
                            char current = chars[index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(-1587784126);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) ReflectionCache.resolveClass((complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1) + 317,
                                            44 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (24825 - TextUtils.indexOf("", '0')));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decryptName(zero, minusOne, (byte) (minusOne + 3), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    methods.put(-1587784126, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[index] = decoded;
                        }
                        // The character just produced becomes the chaining input for the next
                        // position.
                        previous = mixed[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(-2059926071);
                            if (method == null) {
                                int classId = -16777074 - Color.rgb(0, 0, 0);
                                int classLength = 17 - TextUtils.lastIndexOf("", '0');
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.resolveClass(classId, classLength,
                                        (char) (8229
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decryptName(zero, minusOne, (byte) (minusOne + 4), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(-2059926071, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    chars = mixed;
                    break;
                }
            }
            // Same left rotation as decryptChars: for length 4 and rotation 1, "abcd" becomes
            // "bcda".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Writes the characters in reverse order, with the index stepped directly here rather
            // than through a reflective call.
            if (reverse) {
                char[] reversed = new char[length];
                int index = 0;
                while (true) {
                    cursor.index = index;
                    index = cursor.index;
                    if (index >= length) {
                        break;
                    }
                    int step = cipherToggle + 3;
                    cipherCounter = step % 128;
                    reversed[index] = chars[length - index - 1];
                    index++;
                }
                chars = reversed;
            }
            // Last stage: every character is lowered by the shift, so with shift 3 the character
            // 'd' becomes 'a'.
            if (shift > 0) {
                int index = 0;
                while (true) {
                    cursor.index = index;
                    index = cursor.index;
                    if (index >= length) {
                        break;
                    }
                    chars[index] -= params[2];
                    index++;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes a reflective method name from the cipher bytes into result[0]
    private static void decryptName(short lengthSeed, int position, int value, Object[] result) {
        // Reading starts at position + 5, because index is incremented before each read below.
        int index = position + 4;
        byte[] bytes = cipherBytes;
        // The first byte is value + 65, or last minus that sum when there is no byte table.
        int current = value + 65;
        // Output size is 1 - 3 * lengthSeed; every caller here passes 0, so the name is one byte
        // long and the loop returns before reading cipherBytes.
        int size = 1 - lengthSeed * 3;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int written;
        if (bytes == null) {
            written = 0;
            current = last + -current;
        } else {
            written = 0;
        }
        while (true) {
            decoded[written] = (byte) current;
            if (written == last) {
                // The constructor with a high byte of 0 maps each byte to the char with that low
                // byte, giving one char per decoded byte.
                result[0] = new String(decoded, 0);
                return;
            }
            index++;
            written++;
            // Each following byte is the previous byte minus the next table entry.
            current += -bytes[index];
        }
    }

    /**
     * Opens the video session for a ConnectionInfo from startFlow: the session is built from a
     * decoded API key and the ConnectionInfo's session id, the callbacks are attached, and only
     * then is the token used to connect.
     */
    public void connect(Context context, ConnectionInfo connectionInfo) {
        Session session;
        try {
            int rotation = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7;
            int offset = ExpandableListView.getPackedPositionGroup(0L) + 119;
            Object[] decoded = new Object[1];
            decryptChars(rotation, false, length, offset, "", decoded);
            String apiKey = ((String) decoded[0]).intern();
            String sessionId = connectionInfo.getSessionId();
            session = this.session = new Session.Builder(context, apiKey, sessionId).build();
        } catch (NoClassDefFoundError e) {
            Timber.e(new MissingVideoStreamingDependencyException());
            throw e;
        }
        int step = flowCounter + 43;
        flowToggle = step % 128;

        session.setSessionListener(new Session.SessionListener() {
            @Override
            public void onConnected(Session connectedSession) {
                // The publisher exists only after the session connects, which is why the
                // microphone and pause methods check it for null.
                publisher = new Publisher.Builder(context).build();
                connectedSession.publish(publisher);
                listener.showMyVideo(publisher.getView());
            }

            @Override
            public void onDisconnected(Session disconnectedSession) {
            }

            @Override
            public void onStreamReceived(Session streamSession, Stream stream) {
                // A subscriber is created for every stream received, and its view is handed to the
                // listener as the interviewer's video.
                Subscriber subscriber = new Subscriber.Builder(context, stream).build();
                streamSession.subscribe(subscriber);
                listener.showInterviewerVideo(subscriber.getView());
            }

            @Override
            public void onStreamDropped(Session streamSession, Stream stream) {
            }

            @Override
            public void onError(Session errorSession, OpentokError error) {
                // Session errors become a RuntimeException carrying the OpenTok message and take
                // the same path as failures in the polling chain.
                handleError(new RuntimeException(error.getMessage()));
            }
        });
        // Outgoing messages can be sent only from here on; the subscription joins disposables, so
        // dispose stops it.
        this.disposables.add(this.eventSubject.subscribe(event -> sendEventSignal(event)));
        this.session.setSignalListener(new SignalListenerAdapter(this));
        // Connecting last ensures the session and signal listeners are in place before any
        // callback from the connection can arrive.
        this.session.connect(connectionInfo.getToken());
    }

    /**
     * A chat signal of the session: the message joins the chat list, which the chat screen
     * redraws on each audioStateSubject emission. Signals of other types (the hang-up) are not
     * messages.
     */
    void onSignalReceived(Session session, String type, String data, Connection connection) {
        Object[] typeHolder = new Object[1];
        // Decodes the same arguments as sendEventSignal, so only signals sent by that method's
        // type are treated as chat messages.
        decryptIndexed(true, null, new int[]{}, typeHolder);
        if (!((String) typeHolder[0]).intern().equals(type)) {
            return;
        }
        Connection own = session.getConnection();
        // A message counts as the user's own only when both connections are known and their ids
        // match; otherwise it is tagged as remote.
        boolean mine = own != null && connection != null && own.getConnectionId().equals(connection.getConnectionId());
        this.pendingEvents.add(SessionInfo.fromJson(data, mine ? SessionSettings.self : SessionSettings.remote));
        this.audioStateSubject.onNext(true);
    }

    /**
     * Returns the live list, so later messages appear in it and changes made by the caller affect
     * the presenter's copy.
     */
    public List<SessionInfo> getPendingEvents() {
        int step = flowCounter + 77;
        int toggle = flowToggle = step % 128;
        List<SessionInfo> pendingEvents = this.pendingEvents;
        int nextStep = toggle + 107;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 74 / 0;
        }
        return pendingEvents;
    }

    public PublishSubject<Boolean> getAudioStateSubject() {
        int step = flowToggle + 45;
        flowCounter = step % 128;
        PublishSubject<Boolean> subject;
        if (step % 2 == 0) {
            subject = this.audioStateSubject;
        } else {
            subject = this.audioStateSubject;
            ((Object) null).hashCode();
        }

        int nextStep = flowToggle + 51;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
        }
        return subject;
    }

    /**
     * Resolves a file with a decoded name inside the directory the repository returns from
     * getBackImageFile.
     */
    public File getRecordingFile() {
        int step = flowToggle + 89;
        flowCounter = step % 128;
        File directory = this.repository.getBackImageFile();
        int rotation = (ViewConfiguration.getTapTimeout() >> 16) + 5;
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
        int offset = View.resolveSize(0, 0) + 172;
        Object[] decoded = new Object[1];
        decryptChars(rotation, false, length, offset, "", decoded);
        File recordingFile = FileUtils.resolveFile(directory, ((String) decoded[0]).intern());
        int nextStep = flowToggle + 3;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
        }
        return recordingFile;
    }

    public PublishSubject<SessionInfo> getEventSubject() {
        int toggle = flowToggle;
        int step = toggle + 109;
        flowCounter = step % 128;
        PublishSubject<SessionInfo> subject;
        if (step % 2 == 0) {
            subject = this.eventSubject;
        } else {
            subject = this.eventSubject;
            int crash = 89 / 0;
        }

        toggle += 59;
        flowCounter = toggle % 128;
        return subject;
    }

    /**
     * Sends a signal of a decoded type with no data, if a session exists, and then reports
     * USER_CANCELLED to the listener whether or not a session was present.
     */
    public void cancelConference() {
        Session session = this.session;
        if (session != null) {
            int step = flowCounter + 73;
            flowToggle = step % 128;
            int rotation = 2 - View.getDefaultSize(0, 0);
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17;
            int offset = 169 - ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decryptChars(rotation, true, length, offset, "", decoded);
            session.sendSignal(((String) decoded[0]).intern(), null);
        }

        this.listener.onConferenceResult(new VideoConferenceResult(ResultCode.USER_CANCELLED));
        int step = flowCounter + 9;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Clears the subscriptions before disconnecting so the polling chain and the signal sender
     * stop first; CompositeDisposable.clear, unlike dispose, leaves the container usable for later
     * additions.
     */
    public void dispose() {
        int step = flowCounter + 27;
        flowToggle = step % 128;
        if (step % 2 != 0) {
            this.disposables.clear();
            this.disconnectSession();
        } else {
            this.disposables.clear();
            this.disconnectSession();
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Pauses the session and stops sending audio but leaves micEnabled unchanged, so resume can
     * restore the user's choice.
     */
    public void pause() {
        Session session = this.session;
        if (session != null) {
            int step = flowCounter + 61;
            flowToggle = step % 128;
            session.onPause();
            int nextStep = flowToggle + 31;
            flowCounter = nextStep % 128;
        }

        Publisher publisher = this.publisher;
        if (publisher != null) {
            int step = flowCounter + 69;
            flowToggle = step % 128;
            publisher.setPublishAudio(false);
        }
    }

    /**
     * Resumes the session and reapplies micEnabled to the publisher, undoing the audio mute made
     * by pause.
     */
    public void resume() {
        int counter = flowCounter;
        int step = counter + 91;
        flowToggle = step % 128;
        Session session = this.session;
        if (session != null) {
            counter += 107;
            flowToggle = counter % 128;
            boolean even = counter % 2 == 0;
            session.onResume();
            if (even) {
                int length = ((Object[]) null).length;
            }
        }

        Publisher publisher = this.publisher;
        if (publisher != null) {
            int nextStep = flowCounter + 27;
            flowToggle = nextStep % 128;
            if (nextStep % 2 == 0) {
                publisher.setPublishAudio(this.micEnabled);
                int crash = 75 / 0;
            } else {
                publisher.setPublishAudio(this.micEnabled);
            }
        }
    }

    /**
     * Logs the result through the base handler together with the SDK's current flow state.
     */
    public void reportResult(VideoConferenceResult result) {
        int step = flowCounter + 39;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            logResult(IncodeWelcome.getInstance().getFlowState(), result);
            ((Object) null).hashCode();
        } else {
            logResult(IncodeWelcome.getInstance().getFlowState(), result);
        }
    }

    /**
     * Flips micEnabled, applies it to the publisher and marks the button selected while muted:
     * from enabled, a tap sets micEnabled to false, stops audio and selects the button. Nothing
     * changes until a publisher exists.
     */
    public void toggleMicrophone(ImageButton button) {
        Publisher publisher = this.publisher;
        if (publisher != null) {
            int step = flowToggle + 81;
            int counter = step % 128;
            flowCounter = counter;
            boolean enabled;
            if (!this.micEnabled) {
                counter += 123;
                flowToggle = counter % 128;
                enabled = true;
            } else {
                enabled = false;
            }
            this.micEnabled = enabled;
            publisher.setPublishAudio(enabled);
            button.setSelected(!this.micEnabled);
        }

        int step = flowToggle + 33;
        flowCounter = step % 128;
    }

    /**
     * Starts the waiting phase after telling the listener the conference has ended. Verification
     * flags are polled every three seconds until shouldStopPolling ends it, and each accepted flag
     * leads through requestToken, publishThreshold and pollQueue to a ConnectionInfo from
     * subscribeToQueue. Network work runs on the io scheduler, and onStatusChanged or handleError
     * is called on the main thread.
     */
    public void startFlow() {
        int step = flowToggle + 103;
        flowCounter = step % 128;
        this.listener.onConferenceEnded();
        this.disposables.add(this.repository.fetchVerificationResult()
                .subscribeOn(Schedulers.io())
                .repeatWhen(completions -> applyShortTimeout(completions))
                .takeUntil((FlagParser flag) -> shouldStopPolling(flag))
                .filter(flag -> shouldContinuePolling(flag))
                .flatMap(flag -> requestToken(flag))
                .map(VideoConferencePresenter::logSuccess)
                .flatMap(threshold -> pollQueue(threshold))
                .flatMap(queueStatus -> subscribeToQueue(queueStatus))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> resetPollCount())
                .subscribe(this.listener::onStatusChanged, error -> handleError(error)));
        int nextStep = flowToggle + 53;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 87 / 0;
        }
    }

    /**
     * The cast to an erased type parameter lets any Throwable, checked ones included, be thrown
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(e) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Connection details produced by mapToConnectionInfo and consumed by connect; it is an inner
     * class, so each instance belongs to a presenter.
     */
    public class ConnectionInfo {
        private static int accessCounter;
        private static int accessToggle = 1;
        private String sessionId;
        private String token;
        private String userId;

        /**
         * Stores the three values as given, with no null checks.
         */
        public ConnectionInfo(String sessionId, String token, String userId) {
            this.sessionId = sessionId;
            this.token = token;
            this.userId = userId;
        }

        public String getToken() {
            int step = accessCounter + 41;
            int toggle = step % 128;
            accessToggle = toggle;
            String token;
            if (step % 2 != 0) {
                token = this.token;
            } else {
                token = this.token;
                int length = ((Object[]) null).length;
            }
            toggle += 55;
            accessCounter = toggle % 128;
            return token;
        }

        public String getUserId() {
            int step = accessCounter + 101;
            accessToggle = step % 128;
            String userId;
            if (step % 2 != 0) {
                userId = this.userId;
            } else {
                userId = this.userId;
                int length = ((Object[]) null).length;
            }
            return userId;
        }

        public String getSessionId() {
            int toggle = accessToggle;
            int step = toggle + 77;
            accessCounter = step % 128;
            String sessionId = this.sessionId;
            int nextStep = toggle + 9;
            accessCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
            }
            return sessionId;
        }
    }
}
