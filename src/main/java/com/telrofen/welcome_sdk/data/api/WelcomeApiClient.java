/*
 * Sends the SDK's session, document, face, consent and interview requests and turns each reply
 * into a result bean. A request method decodes the JSON keys and paths it needs with decodeString,
 * builds a JSONObject or a file body, wraps text through buildPart and, for uploads, wrapRequest,
 * and then calls the Retrofit client picked by getDataStore, pickEndpoint or getFaceDataStore from
 * the secured-network flag. The returned Observable is built at call time but the network call
 * runs only on subscription, and map then parses the reply. Shared static state includes the step
 * counters, the flowState and flowCounter pair, charTable and cachedBytes, and the reflective
 * method cache in MethodRegistry. The static initializer has to fill charTable and cachedBytes
 * before any decodeString or decodeBytes call. Most JSON building failures are logged through
 * Timber and return null instead of an Observable.
 */
package com.telrofen.welcome_sdk.data.api;

import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.protect.runtime.getIdAutoCaptureTimeout;
import com.protect.runtime.reflect.MethodRegistry;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.events.InterviewEvent;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.CachedFile;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import java.io.File;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.GeoRecord;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteSettings2;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import io.reactivex.Observable;
import java.util.List;
import org.json.JSONArray;
import android.view.Gravity;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import timber.log.Timber;
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.RecordParser;
import android.view.MotionEvent;
import com.telrofen.welcome_sdk.data.remote.beans.EncodedString;
import com.telrofen.welcome_sdk.data.remote.beans.RequiredStringField;
import com.telrofen.welcome_sdk.data.remote.beans.EntryList;
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ProtectedValue;
import com.telrofen.welcome_sdk.data.remote.beans.RegionParser;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResultBean;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeItemList;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeSettings;
import com.telrofen.welcome_sdk.data.remote.beans.CurpFormatter;
import com.telrofen.welcome_sdk.data.remote.beans.OptionalStringField;
import com.telrofen.welcome_sdk.data.remote.beans.ThresholdBean;
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo2;
import com.telrofen.welcome_sdk.data.remote.beans.StringBundle;
import com.telrofen.welcome_sdk.data.remote.beans.StringValue;
import com.telrofen.welcome_sdk.data.local.LocalError;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.beans.FaceResultBean;
import com.telrofen.welcome_sdk.data.remote.beans.FlagParser;
import com.telrofen.welcome_sdk.data.remote.beans.CoreComponent;
import com.telrofen.welcome_sdk.data.remote.beans.JsonIntHolder;
import com.telrofen.welcome_sdk.data.remote.beans.LoginResponse;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteToken;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import io.reactivex.Single;
import com.telrofen.welcome_sdk.data.remote.beans.ObfuscatedString;
import com.telrofen.welcome_sdk.data.remote.beans.SessionResult;
import com.telrofen.welcome_sdk.data.remote.beans.SessionStatus;
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResultsBundle;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeOption;
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo;
import com.telrofen.welcome_sdk.data.remote.beans.LookupResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResultCode2;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeConfig;

/**
 * Builds each request body as JSON or a file part, sends it through getDataStore() and hands the
 * reply to a parser through M. Field names and failure messages come from decodeString. The static
 * counters change on every call and pick between two return paths.
 */
// Request keys are stored encoded and decoded at runtime by decodeString.
// Builds the JSON request bodies, sends them through the service clients and logs failures.
// JSON keys, endpoint paths and log messages are produced at run time by decodeString.
/**
 * Implements RemoteApi by building a request for each call, sending it through getDataStore() and
 * mapping the reply with the parse function given to M. The JSON keys, media types and error texts
 * are never literals. Each comes from decodeString with a (seed, length, offset) triple and is
 * then interned.
 */
// Remote data source: builds request bodies, uploads files and maps the service responses.
// Request keys, paths and log messages are decoded at runtime through decodeString.
/**
 * Each call builds its request through getDataStore(), pickEndpoint() or
 * getFaceDataStore(), then maps the reply into a bean with M, or h for the Single result. JSON keys
 * and path values are not literals; decodeString produces them at call time.
 */
// Builds the JSON request bodies for the remote calls and maps the responses to beans.
// Every JSON key and log message is stored encoded and decoded at call time.
public final class WelcomeApiClient implements RemoteApi {

    /**
     * Source bytes for decodeBytes. initTable fills it during class initialization, before the
     * character table is read. Because it is public, static and mutable, a write from anywhere
     * changes the method names that decodeString resolves for every instance.
     */
    public static byte[] cachedBytes = null;
    /**
     * Paired with parityCounter from fetchProcessingResult onward: each method adds a constant to
     * one of the pair and stores the result, taken % 128, in the other. Values therefore stay in
     * 0..127, and the parity of the sum is what some methods test.
     */
    private static int callCounter;
    /**
     * With counterC, this is the counter pair most request methods step. A typical update is
     * counterC = (counterB + 107) % 128: with counterB at 30 that gives 137 % 128 = 9, and because
     * the sum 137 is odd, the odd branch is the one taken.
     */
    private static int counterB;
    private static int counterC;
    /**
     * Encoded characters read by decodeString. A call with (offset, length) reads
     * charTable[offset] up to charTable[offset + length - 1], so that span has to stay inside the
     * 2627 entries, or an ArrayIndexOutOfBoundsException is raised.
     */
    private static char[] charTable;

    // Seeds the counters and decodes the character table from its ISO-8859-1 byte form.
    static {
        try {
            // initTable has to run first. cachedBytes must be set before decodeString looks up its
            // first reflective method, because that lookup calls decodeBytes to build the method
            // name.
            initTable();
            callCounter = 1;
            counterB = 0;
            counterC = 1;
            roundCounter = 1;
            flowCounter = 1;
            // ISO-8859-1 maps each char 0..255 to exactly one byte, so getBytes hands back the
            // stored text byte for byte, with no multi-byte expansion.
            String encoding = "ISO-8859-1";
            byte[] encodedTable = "".getBytes(encoding);
            char[] cArr = new char[2627];
            // asCharBuffer takes the default big-endian order, so each char is made from two
            // consecutive bytes with the first as the high byte. Filling 2627 chars needs 5254
            // bytes, and if fewer remain, get throws BufferUnderflowException, which the catch
            // below rethrows.
            ByteBuffer buffer = ByteBuffer.wrap(encodedTable);
            CharBuffer charBuffer = buffer.asCharBuffer();
            charBuffer.get(cArr, 0, 2627);
            charTable = cArr;
            // decodeKey is the long seed that decodeString passes, as its third argument, to the
            // per-character conversion call. Changing it changes every decoded key, path and log
            // message.
            decodeKey = -1348592699907422769L;
        } catch (Throwable thrown) {
            // sneakyRethrow never returns, and the throw is there only to satisfy the compiler.
            // Any failure in this block makes class initialization fail: the JVM passes Errors
            // through as they are and wraps other exceptions in ExceptionInInitializerError, after
            // which the class cannot be used.
            throw sneakyRethrow(thrown);
        }
    }


    /**
     * Only read in decodeString, where its parity chooses between two conversion branches. Both
     * branches store the same narrowed value in chars[charIndex].
     */
    private static int decodeCounter;
    /**
     * flowState and flowCounter are stepped by wrapRequest, pickEndpoint, buildPart, toJson and
     * parseSuccess, always through a sum taken % 128, so both stay in 0..127.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * The seed given to each character conversion in decodeString. The static initializer sets it
     * after charTable.
     */
    private static long decodeKey;

    /**
     * client and plainClient are the two OmniApi targets. getDataStore returns client when
     * NetworkUtils.hasToUseSecuredNetwork() is true and plainClient otherwise. The flag is read on
     * every call, so a change takes effect with the next request.
     */
    private final OmniApi client;
    /**
     * api and authClient are the ConferenceQueueApi pair for pickEndpoint: api when the
     * secured-network flag is true, authClient when it is false.
     */
    private final ConferenceQueueApi api;
    /**
     * primaryStore and fallbackStore are the DownloadApi pair picked by getFaceDataStore, with
     * primaryStore on secured networks and fallbackStore otherwise.
     */
    private final DownloadApi primaryStore;
    private final OmniApi plainClient;
    private final ConferenceQueueApi authClient;
    private final DownloadApi fallbackStore;
    /**
     * Used only by wrapRequest, which hands it to every ProgressSink it builds, along with the
     * caller's listener.
     */
    private final boolean enabled;

    /**
     * Stores the three client pairs and the flag without null checks. A null client fails only
     * when a request reaches the selector that returns it, and then under the secured-network
     * setting that picks it.
     */
    public WelcomeApiClient(OmniApi client, ConferenceQueueApi api,
                            DownloadApi primaryStore, OmniApi plainClient,
                            ConferenceQueueApi authClient, DownloadApi fallbackStore,
                            boolean enabled) {
        this.client = client;
        this.api = api;
        this.primaryStore = primaryStore;
        this.plainClient = plainClient;
        this.authClient = authClient;
        this.fallbackStore = fallbackStore;
        this.enabled = enabled;
    }

    /**
     * Every multipart or file upload here passes through this wrapper. The wrapped body and the
     * listener go to ProgressSink together with this instance's enabled flag. The counter lines
     * only advance flowState and do not affect the result.
     */
    private RequestBody wrapRequest(RequestBody body, ProgressSink.WriteListener listener) {
        ProgressSink wrapped = new ProgressSink(body, listener, this.enabled);
        int step = flowCounter + 87;
        flowState = step % 128;
        int stepParity = step % 2;
        return wrapped;
    }

    // Decodes `length` chars of charTable starting at `offset` with `key` and stores the string in out[0].
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Runs in two phases. The first loop turns each encoded char into a long through two
        // cached reflective calls. The second narrows each long to a char and builds the String.
        // Any Throwable, including the cause unwrapped from a reflective failure, leaves through
        // sneakyRethrow as it is.
        try {
            // The loop index lives in state.getCameraFacing. This method only resets it to 0 and
            // then moves on only through the reflective call made with (state, state), so that
            // call is what lets each loop reach length.
            getIdAutoCaptureTimeout state = new getIdAutoCaptureTimeout();
            // One long per output character. The first loop fills values and the second reads it,
            // so the two loops must agree on length.
            long[] values = new long[length];
            state.getCameraFacing = 0;
            while (true) {
                int index = state.getCameraFacing;
                // The 73/46 ternary is true exactly when index < length. With length 0 the first
                // loop does no work, the second loop is skipped as well, and out[0] gets the empty
                // String.
                if ((index < length ? 73 : 46) != 46) {
                    int step = decodeCounter + 55;
                    int stepState = step % 128;
                    int stepParity = step % 2;
                    // offset is the start inside charTable. With offset 1019 and length 11, for
                    // example, chars 1019..1029 are read in order.
                    char encoded = charTable[offset + index];
                    Map<Integer, Object> methods;
                    long expanded;
                    try {
                        Object[] args = {(int) encoded};
                        // MethodRegistry.methods caches resolved Method objects by integer id. The
                        // first call loads the class, resolves the method and stores it, and later
                        // calls reuse the stored Method without reflection lookup.
                        methods = MethodRegistry.methods;
                        Object method = methods.get(-133930281);
                        if (method == null) {
                            Class type = (Class) MethodRegistry.loadClass(TextUtils.getTrimmedLength("") + 984,
                                    45 - View.combineMeasuredStates(0, 0), (char) (Color.red(0) + 13182));
                            // decodeBytes is given count 0, so it builds a one-character method
                            // name. The name is resolved with getMethod on the loaded class,
                            // taking a single int parameter.
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            Object[] methodName = new Object[1];
                            decodeBytes(one, zero, (byte) zero, methodName);
                            method = type.getMethod((String) methodName[0], int.class);
                            methods.put(-133930281, method);
                        }
                        // The null receiver means a static method is invoked. The Long it returns
                        // is unboxed into expanded, the first input to the next call.
                        expanded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's own exception in
                        // InvocationTargetException. Throwing the cause passes the real failure
                        // up, and a Throwable with no cause, such as a lookup failure, is rethrown
                        // unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = state.getCameraFacing;
                    long seed = WelcomeApiClient.decodeKey;
                    long decoded;
                    try {
                        // Arguments in order: the expanded char, the current index as a long, the
                        // decodeKey seed and the key char as an int. The same encoded char at two
                        // positions can therefore decode differently.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = expanded;
                        Object method = methods.get(-606456589);
                        if (method == null) {
                            Class type = (Class) MethodRegistry.loadClass(1342 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    TextUtils.getOffsetBefore("", 0) + 38,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 37154));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            // Looked up by the fixed name with three long parameters and one int,
                            // so the method's signature has to match exactly, or getMethod throws
                            // NoSuchMethodException.
                            method = type.getMethod("d", parameterTypes);
                            methods.put(-606456589, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The converted value for this position. It is narrowed to a char only in the
                    // second phase.
                    values[index] = decoded;
                    // This call, with state as both arguments, is what moves state.getCameraFacing
                    // forward, and continue restarts the loop at the new index.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methods.get(-1614599003);
                        if (method == null) {
                            Class type = (Class) MethodRegistry.loadClass(1048 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    18 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeBytes(zero, same, (byte) same, methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            methods.put(-1614599003, method);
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
                // Second phase: the index is reset to 0 and the same reflective advance walks
                // chars from 0 to length - 1.
                char[] chars = new char[length];
                state.getCameraFacing = 0;
                while (true) {
                    int charIndex = state.getCameraFacing;
                    if (charIndex < length) {
                        int step = decodeCounter + 65;
                        int stepState = step % 128;
                        if ((step % 2 != 0 ? 1 : 0) != 0) {
                            // Casting long to int and then to char keeps the low 16 bits, so
                            // 0x10041 becomes 0x0041. Higher bits of the converted value are
                            // dropped.
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> methods = MethodRegistry.methods;
                                Object method = methods.get(-1614599003);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) MethodRegistry.loadClass((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 1047,
                                            ImageFormat.getBitsPerPixel(0) + 20,
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] methodName = new Object[1];
                                    decodeBytes(zero, same, (byte) same, methodName);
                                    method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                    methods.put(-1614599003, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                int probe = ((Object[]) null).length;
                                continue;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // Same conversion as the other parity branch, so the choice of branch does
                        // not change the decoded text.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> methods = MethodRegistry.methods;
                            Object method = methods.get(-1614599003);
                            if (method == null) {
                                int classId = 1047 - ImageFormat.getBitsPerPixel(0);
                                int classLength = TextUtils.lastIndexOf("", '0', 0) + 20;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) MethodRegistry.loadClass(classId, classLength,
                                        (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] methodName = new Object[1];
                                decodeBytes(zero, same, (byte) same, methodName);
                                method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                methods.put(-1614599003, method);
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
                    // The result goes back through the one-element array because the method is
                    // void. Callers read out[0] and usually intern it.
                    out[0] = new String(chars);
                    return;
                }
            }
        } catch (Throwable failure) {
            // A Throwable from either phase, including an IndexOutOfBounds from a bad offset,
            // leaves unchanged through sneakyRethrow even though none is declared.
            throw sneakyRethrow(failure);
        }
    }

    // Rebuilds a short string from the running sums of cachedBytes and stores it in out[0].
    private static void decodeBytes(short offset, int count, int seed, Object[] out) {
        // The result is count * 2 + 1 bytes long. Source reading starts at cursor = seed * 4 + 4,
        // and the first byte comes from offset as 104 - offset * 6. With seed 1 and count 2, for
        // example, five bytes are produced and source is read from index 8 on.
        int cursor = seed * 4 + 4;
        int total = count * 2 + 1;
        byte[] source = WelcomeApiClient.cachedBytes;
        int current = 104 - offset * 6;
        byte[] destination = new byte[total];
        int index;
        // When source is null, the start value and cursor come from total and seed instead. The
        // loop ends without reading source only when total is 1, which is the case when count is
        // 0.
        if (source == null) {
            current = total + cursor;
            cursor++;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            int next = index + 1;
            // Each output byte is the running value. The next one adds source[cursor], so byte k
            // holds the start value plus the sum of the k source bytes read so far, kept to its
            // low 8 bits by the byte cast.
            destination[index] = (byte) current;
            if (next == total) {
                // String(byte[], int hibyte) makes each char (hibyte << 8) | (b & 0xFF). With
                // hibyte 0, every byte maps to the char 0..255 of the same value.
                out[0] = new String(destination, 0);
                return;
            }
            current += source[cursor];
            cursor++;
            index = next;
        }
    }

    // Secured networks use the primary queue API, others the alternate one.
    private ConferenceQueueApi pickEndpoint() {
        // The counter lines only advance flowState and flowCounter. The choice itself depends on
        // the secured-network flag alone, which is read again on every call.
        int step = flowCounter + 27;
        flowState = step % 128;
        int stepParity = step % 2;
        // The 1/0 comparison is true when hasToUseSecuredNetwork() is false, and that case returns
        // authClient.
        if ((NetworkUtils.hasToUseSecuredNetwork() ? 1 : 0) != 1) {
            ConferenceQueueApi selected = this.authClient;
            int next = flowCounter + 21;
            flowState = next % 128;
            int nextParity = next % 2;
            return selected;
        }
        int next = flowState + 85;
        int counter = flowCounter = next % 128;
        int nextParity = next % 2;
        ConferenceQueueApi selected = api;
        int last = counter + 103;
        flowState = last % 128;
        int lastParity = last % 2;
        return selected;
    }

    /**
     * Builds an RequestBody from name and a media type parsed from a decoded string. The string is decoded
     * again on every call.
     */
    private static RequestBody buildPart(String name) {
        // Every JSON request body in this class goes through here. The caller's JSON text becomes
        // the request content, and only the media type comes from the decoded string.
        int step = flowState + 95;
        flowCounter = step % 128;
        int stepParity = step % 2;
        MediaType.Companion mediaTypes = MediaType.Companion;
        char key = (char) TextUtils.getTrimmedLength("");
        int length = 16 - ExpandableListView.getPackedPositionGroup(0L);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = 1595 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // MediaType.get throws IllegalArgumentException when the decoded text is not a valid media
        // type. RequestBody.create(String, MediaType) encodes with the media type's charset, or
        // with UTF-8 when it names none.
        RequestBody part = RequestBody.create(name, mediaTypes.get(((String) decoded[0]).intern()));
        int next = flowCounter + 79;
        flowState = next % 128;
        int nextParity = next % 2;
        return part;
    }

    /**
     * Converts one InterviewEvent into the object sent by submitAnswers and submitRequest. The
     * event name and the nested parameters object are always added. Module, screen and timestamp
     * are added only when non-null.
     */
    private static JSONObject toJson(InterviewEvent event) {
        try {
            JSONObject payload = new JSONObject();
            char nameKey = (char) (16098 - TextUtils.indexOf("", ""));
            float complexToFloat = TypedValue.complexToFloat(0);
            int nameLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int nameOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 782;
            Object[] nameDecoded = new Object[1];
            decodeString(nameKey, nameLength, nameOffset, nameDecoded);
            // JSONObject.put with a null value removes the key, so a null event name leaves that
            // field out of the payload and raises no error.
            payload.put(((String) nameDecoded[0]).intern(), event.getEventName());
            if (event.getModuleName() != null) {
                int step = flowState + 35;
                flowCounter = step % 128;
                Object key;
                // Both parity branches decode the key under which the module name is put. The
                // counter parity decides only which arguments are passed to decodeString.
                if (step % 2 == 0) {
                    char moduleKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() << 56) + 12619);
                    int moduleLength = 86 % (ViewConfiguration.getFadingEdgeLength() / 99);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int moduleOffset = (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1) * 6477;
                    Object[] moduleDecoded = new Object[1];
                    decodeString(moduleKey, moduleLength, moduleOffset, moduleDecoded);
                    key = moduleDecoded[0];
                } else {
                    char moduleKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1464);
                    int moduleLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int moduleOffset = 788 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] moduleDecoded = new Object[1];
                    decodeString(moduleKey, moduleLength, moduleOffset, moduleDecoded);
                    key = moduleDecoded[0];
                }
                payload.put(((String) key).intern(), event.getModuleName());
            }
            // The 0/1 comparison is true when getScreenName() is non-null, so a null screen name
            // leaves its key out.
            if ((event.getScreenName() != null ? 0 : 1) != 1) {
                char screenKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 46668);
                int screenLength = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int screenOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 793;
                Object[] screenDecoded = new Object[1];
                decodeString(screenKey, screenLength, screenOffset, screenDecoded);
                payload.put(((String) screenDecoded[0]).intern(), event.getScreenName());
            }
            // Same rule for the timestamp: the key is written only when getEventTimeStamp() is
            // non-null.
            if ((event.getEventTimeStamp() != null ? 0 : 1) != 1) {
                char timeKey = (char) (20239 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int timeLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
                int timeOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 799;
                Object[] timeDecoded = new Object[1];
                decodeString(timeKey, timeLength, timeOffset, timeDecoded);
                payload.put(((String) timeDecoded[0]).intern(), event.getEventTimeStamp());
            }

            // Starts empty, so an event with a null or empty payload still sends an empty object
            // under the parameters key.
            JSONObject parameters = new JSONObject();
            if (event.getPayload() != null) {
                Iterator<Map.Entry<String, Object>> iterator = event.getPayload().entrySet().iterator();
                // The 81/10 ternary is just iterator.hasNext(). Entries are copied in the map's
                // own iteration order.
                while ((iterator.hasNext() ? 81 : 10) == 81) {
                    Map.Entry<String, Object> entry = iterator.next();
                    // Keys are copied as they are. A null key makes JSONObject.put throw
                    // JSONException, and a NaN or infinite Double value does the same. Either
                    // error reaches the caller through the catch below.
                    parameters.put(entry.getKey(), entry.getValue());
                    int step = flowCounter + 61;
                    flowState = step % 128;
                    int stepParity = step % 2;
                }
            }

            char parametersKey = (char) Drawable.resolveOpacity(0, 0);
            int parametersLength = 7 - View.getDefaultSize(0, 0);
            int parametersOffset = TextUtils.getOffsetAfter("", 0) + 814;
            Object[] parametersDecoded = new Object[1];
            decodeString(parametersKey, parametersLength, parametersOffset, parametersDecoded);
            // The nested object is added last and unconditionally, after all the top-level fields.
            payload.put(((String) parametersDecoded[0]).intern(), parameters);
            return payload;
        } catch (Throwable failure) {
            // The catch rethrows unchanged, so a JSONException from any put reaches submitAnswers
            // or submitRequest, whose catch blocks for JSONException then log it and return null.
            throw sneakyRethrow(failure);
        }
    }

    /**
     * Called at the very start of the static initializer. decodeBytes reads this array from index
     * seed * 4 + 4, so every seed passed to decodeBytes has to keep its reads within the array.
     */
    static void initTable() {
        cachedBytes = new byte[]{72, 59, 112, -5};
    }

    /**
     * Reads the reply body as JSON and copies one boolean field into a ResponseSuccess. The result
     * starts as false, so any failure produces an unsuccessful result rather than an error.
     */
    private static ResponseSuccess parseSuccess(ResponseBody payload) {
        ResponseSuccess response = new ResponseSuccess(false);
        try {
            if (false) {
                // Never runs; it only lets the IOException catch compile, since payload.string()
                // is declared to throw IOException.
                throw (IOException) null;
            }
            // ResponseBody.string() reads the whole body and closes it, so the body cannot be read
            // a second time by a later step.
            JSONObject dynamicProperties = new JSONObject(payload.string());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 29611);
            int length = 7 - Color.red(0);
            int offset = Color.argb(0, 0, 0, 0) + 2620;
            Object[] keyName = new Object[1];
            decodeString(key, length, offset, keyName);
            // getBoolean throws JSONException if the key is missing or the value is not a boolean
            // or the text "true" or "false". That case goes to the second catch and returns false.
            response.setSuccess(dynamicProperties.getBoolean(((String) keyName[0]).intern()));
        } catch (IOException e) {
            char key = (char) (42960 - TextUtils.getOffsetBefore("", 0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 27 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int offset = 2358 - View.resolveSize(0, 0);
            Object[] message = new Object[1];
            decodeString(key, length, offset, message);
            Timber.e(((String) message[0]).intern());
            return response;
        } catch (JSONException jsonException) {
            char key = (char) (42960 - (ViewConfiguration.getTapTimeout() >> 16));
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 27;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset = 2359 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] message = new Object[1];
            decodeString(key, length, offset, message);
            Timber.e(((String) message[0]).intern());
            return response;
        }
        int step = flowCounter + 113;
        flowState = step % 128;
        int stepParity = step % 2;
        return response;
    }

    /**
     * Success means HTTP 200 exactly. A 201 or 204 reply, for example, gives
     * ResponseSuccess(false), and the body is not read.
     */
    private static ResponseSuccess toSuccess(Response info) {
        return new ResponseSuccess(info.code() == HttpURLConnection.HTTP_OK);
    }



	/**
	 * Builds the face payload: device model, SDK level, label, image size, face and landmark
	 * data when present, brightness and sharpness, confidence when set, and the auth-mode fields.
	 * Returns null if any put fails, so callers must handle null.
	 */
	private static JSONObject buildFaceJson(float brightness, float sharpness, FaceProcessingUtils.DetectionData detection, String label, float confidence, float recognitionThreshold, float spoofThreshold, SelfieScan.FaceAuthMode authMode) {
		// Starts as the top-level object. jSONObject2 is created separately for nested groups, and
		// the top-level object is what gets returned.
		JSONObject jSONObject = new JSONObject();
		try {
			Object[] decoded = new Object[1];
			// Both the key and the value of this first field are decoded strings, so every payload
			// begins with the same fixed pair.
			decodeString((char) (39992 - ExpandableListView.getPackedPositionGroup(0L)), Long.compare(SystemClock.elapsedRealtime(), 0L) + 9, 509 - Long.compare(SystemClock.elapsedRealtime(), 0L), decoded);
			String key = ((String) decoded[0]).intern();
			decoded = new Object[1];
			decodeString((char) (View.MeasureSpec.getSize(0) + 56322), 8 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), 2384 - TextUtils.indexOf("", '0'), decoded);
			jSONObject.put(key, ((String) decoded[0]).intern());

			decoded = new Object[1];
			decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 1), Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 9, (android.os.Process.myTid() >> 22) + 2392, decoded);
			// Build.MODEL and SDK_INT are read at call time and describe the device sending the
			// request, not the one that took the picture.
			jSONObject.put(((String) decoded[0]).intern(), Build.MODEL);

			char sdkKeyChar = (char) (-1 - android.os.Process.getGidForName(""));
			float pointLength = PointF.length(0.0F, 0.0F);
			decoded = new Object[1];
			decodeString(sdkKeyChar, 7 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2402, decoded);
			jSONObject.put(((String) decoded[0]).intern(), Build.VERSION.SDK_INT);

			decoded = new Object[1];
			decodeString((char) (57599 - TextUtils.lastIndexOf("", '0', 0, 0)), 18 - Color.green(0), 2408 - TextUtils.indexOf("", '0', 0, 0), decoded);
			// A null label removes the key, because JSONObject.put with a null value deletes the
			// mapping.
			jSONObject.put(((String) decoded[0]).intern(), label);

			// Holds the bitmap width and height. It is stored under its own key below before the
			// variable is reused for the face group.
			JSONObject jSONObject2 = new JSONObject();
			char widthKeyChar = (char) KeyEvent.keyCodeFromString("");
			float maxVolume = AudioTrack.getMaxVolume();
			double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			decoded = new Object[1];
			decodeString(widthKeyChar, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4, 2044 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1), decoded);
			// detection.bitmap must be non-null. Only JSONException is caught, so a null bitmap
			// escapes as a NullPointerException.
			jSONObject2.put(((String) decoded[0]).intern(), detection.bitmap.getWidth());

			decoded = new Object[1];
			decodeString((char) (1 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), 6 - TextUtils.indexOf("", "", 0, 0), android.os.Process.getGidForName("") + 2050, decoded);
			jSONObject2.put(((String) decoded[0]).intern(), detection.bitmap.getHeight());

			char sizeKeyChar = (char) (android.os.Process.getGidForName("") + 1);
			int sizeKeyLength = TextUtils.lastIndexOf("", '0') + 10;
			double quartSecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			decoded = new Object[1];
			decodeString(sizeKeyChar, sizeKeyLength, (quartSecDegrees2 > 0.0 ? 1 : quartSecDegrees2 == 0.0 ? 0 : -1) + 2427, decoded);
			// The size object is added here, before the face block reassigns jSONObject2, so later
			// puts cannot change it.
			jSONObject.put(((String) decoded[0]).intern(), jSONObject2);

			// The face block also reads detection.faceLandmarksState and its leftEye and rightEye
			// points. These have to be non-null whenever face is set, because only JSONException
			// is caught.
			if (detection.face != null) {
				// A new object for the face rectangle, the eye points and the mouth point. It is
				// added to the top level at the end of this block.
				jSONObject2 = new JSONObject();
				decoded = new Object[1];
				decodeString((char) (Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 40032), 1 - TextUtils.getTrimmedLength(""), 2041 - TextUtils.indexOf("", '0', 0, 0), decoded);
				jSONObject2.put(((String) decoded[0]).intern(), detection.face.rect.x);

				decoded = new Object[1];
				decodeString((char) (23048 - (ViewConfiguration.getLongPressTimeout() >> 16)), -android.os.Process.getGidForName(""), TextUtils.indexOf("", '0', 0) + 2044, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), detection.face.rect.y);

				decoded = new Object[1];
				decodeString((char) TextUtils.indexOf("", ""), 5 - ExpandableListView.getPackedPositionType(0L), ExpandableListView.getPackedPositionType(0L) + 2044, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), detection.face.rect.width);

				decoded = new Object[1];
				decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 6, (android.os.Process.myTid() >> 22) + 2049, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), detection.face.rect.height);

				char leftEyeKeyChar = (char) (1 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L));
				float complexFloat = TypedValue.complexToFloat(0);
				decoded = new Object[1];
				decodeString(leftEyeKeyChar, 8 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1), 2056 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), decoded);
				jSONObject2.put(((String) decoded[0]).intern(), detection.faceLandmarksState.leftEye.x);

				decoded = new Object[1];
				decodeString((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1), View.MeasureSpec.makeMeasureSpec(0, 0) + 8, (android.os.Process.myTid() >> 22) + 2063, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), detection.faceLandmarksState.leftEye.y);

				decoded = new Object[1];
				decodeString((char) (TextUtils.indexOf("", "") + 43182), 9 - (ViewConfiguration.getDoubleTapTimeout() >> 16), android.os.Process.getGidForName("") + 2072, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), detection.faceLandmarksState.rightEye.x);

				decoded = new Object[1];
				decodeString((char) (6499 - Color.blue(0)), 9 - View.MeasureSpec.makeMeasureSpec(0, 0), AndroidCharacter.getMirror('0') + 2032, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), detection.faceLandmarksState.rightEye.y);

				// Mouth point: the bottom point when detected, else the midpoint of both corners, else -1
				FaceProcessingUtils.FaceLandmarksState faceLandmarksState = detection.faceLandmarksState;
				float mouthX;
				float mouthY;
				if (faceLandmarksState.bottomMouthDetected) {
					PointF bottomMouth = faceLandmarksState.bottomMouth;
					mouthX = bottomMouth.x;
					mouthY = bottomMouth.y;
					counterC = (counterB + 11) % 128;
				} else if (faceLandmarksState.rightMouthDetected && faceLandmarksState.leftMouthDetected) {
					counterB = (counterC + 73) % 128;
					PointF rightMouth = faceLandmarksState.rightMouth;
					PointF leftMouth = faceLandmarksState.leftMouth;
					// The midpoint is used only when both corners are detected. Right (120, 200)
					// and left (80, 210), for example, give (100, 205). With neither source
					// available, -1 is sent for both coordinates.
					mouthX = (rightMouth.x + leftMouth.x) / 2.0F;
					mouthY = (rightMouth.y + leftMouth.y) / 2.0F;
				} else {
					mouthY = -1.0F;
					mouthX = -1.0F;
				}

				decoded = new Object[1];
				decodeString((char) (-1 - TextUtils.lastIndexOf("", '0')), Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 5, Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 2437, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), mouthX);

				decoded = new Object[1];
				decodeString((char) (ImageFormat.getBitsPerPixel(0) + 1), 6 - (ViewConfiguration.getWindowTouchSlop() >> 8), 2441 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), decoded);
				jSONObject2.put(((String) decoded[0]).intern(), mouthY);

				float pointLength2 = PointF.length(0.0F, 0.0F);
				decoded = new Object[1];
				decodeString((char) ((pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1) + 7919), 10 - TextUtils.lastIndexOf("", '0'), 2449 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), decoded);
				// Adds the face group under its decoded key. Without a detected face the payload
				// has no face group at all.
				jSONObject.put(((String) decoded[0]).intern(), jSONObject2);
			}

			decoded = new Object[1];
			decodeString((char) (View.getDefaultSize(0, 0) + 29620), View.MeasureSpec.getMode(0) + 10, Color.red(0) + 2459, decoded);
			// brightness and sharpness are widened from float to double by put, so 0.1f is written
			// as 0.10000000149011612. A NaN or infinite value makes put throw JSONException, and
			// the whole method then returns null.
			jSONObject.put(((String) decoded[0]).intern(), brightness);

			decoded = new Object[1];
			decodeString((char) (24149 - TextUtils.getTrimmedLength("")), 10 - View.resolveSize(0, 0), 2469 - TextUtils.indexOf("", ""), decoded);
			jSONObject.put(((String) decoded[0]).intern(), sharpness);

			// confidence is sent only when it is above -1, so callers pass -1 (or less) to omit the
			// field. For example, 0.0 is sent and -1.0 is not.
			if (confidence > -1.0F) {
				decoded = new Object[1];
				decodeString((char) TextUtils.indexOf("", "", 0, 0), 21 - View.resolveSizeAndState(0, 0, 0), 2479 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), decoded);
				jSONObject.put(((String) decoded[0]).intern(), confidence);
				counterC = (counterB + 7) % 128;
			}

			// The mode is written as its lowercased enum name. HYBRID then adds recognitionThreshold and
			// spoofThreshold under two keys. LOCAL adds spoofThreshold under one key.
			// Any other mode adds nothing further, and a null mode skips this whole block.
			if (authMode != null) {
				float maxVolume2 = AudioTrack.getMaxVolume();
				decoded = new Object[1];
				decodeString((char) ((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 38516), TextUtils.indexOf("", "") + 20, TextUtils.indexOf("", "", 0, 0) + 2500, decoded);
				// toLowerCase() with no argument follows the device's default locale when it
				// lowercases the enum name.
				jSONObject.put(((String) decoded[0]).intern(), authMode.toString().toLowerCase());
				switch (authMode) {
					case HYBRID: {
						char firstKeyChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
						float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						decoded = new Object[1];
						decodeString(firstKeyChar, (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 26, 2519 - TextUtils.lastIndexOf("", '0', 0, 0), decoded);
						jSONObject.put(((String) decoded[0]).intern(), recognitionThreshold);

						char secondKeyChar = (char) (-1 - android.os.Process.getGidForName(""));
						float complexFloat2 = TypedValue.complexToFloat(0);
						decoded = new Object[1];
						decodeString(secondKeyChar, (complexFloat2 > 0.0F ? 1 : complexFloat2 == 0.0F ? 0 : -1) + 23, ExpandableListView.getPackedPositionChild(0L) + 2547, decoded);
						jSONObject.put(((String) decoded[0]).intern(), spoofThreshold);
						// HYBRID returns here directly, so the counter update after the switch
						// runs only for LOCAL.
						return jSONObject;
					}
					case LOCAL: {
						decoded = new Object[1];
						decodeString((char) (KeyEvent.getMaxKeyCode() >> 16), Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 22, 2546 - Color.alpha(0), decoded);
						jSONObject.put(((String) decoded[0]).intern(), spoofThreshold);
						break;
					}
					default:
						return jSONObject;
				}
				counterB = (counterC + 55) % 128;
			}
			return jSONObject;
		} catch (JSONException e) {
			Object[] message = new Object[1];
			decodeString((char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 1), 31 - (ViewConfiguration.getLongPressTimeout() >> 16), 2569 - ExpandableListView.getPackedPositionGroup(0L), message);
			Timber.e(e, ((String) message[0]).intern());
			return null;
		}
	}

	/**
	 * Picks fallbackStore when the network does not have to be secured and primaryStore when it
	 * does. The flag is read on each call, and the counters only record which branch ran.
	 */
	private DownloadApi getFaceDataStore() {
		int i = counterB + 107;
		counterC = i % 128;
		if (i % 2 == 0) {
			boolean hasToUseSecuredNetwork = NetworkUtils.hasToUseSecuredNetwork();
			int trap = 54 / 0;
			if (!hasToUseSecuredNetwork) {
				return fallbackStore;
			}
		} else if (!NetworkUtils.hasToUseSecuredNetwork()) {
			return fallbackStore;
		}
		counterC = (counterB + 41) % 128;
		return primaryStore;
	}

	/**
	 * CachedFile.createFromSource takes (source, name, file), a different order from this method's
	 * parameters, so the reply body comes first.
	 */
	private static CachedFile createFaceUploadBean(String name, File file, ResponseBody source) {
		int i = counterB + 89;
		counterC = i % 128;
		CachedFile result = CachedFile.createFromSource(source, name, file);
		i = counterB + 93;
		counterC = i % 128;
		if (i % 2 == 0) {
			((Object) null).hashCode();
		}
		return result;
	}

	/**
	 * Loads the file as a bitmap, base64-encodes it, then interleaves the text with its MAC
	 * computed over the key bytes from CryptoUtils. A caught failure gives null.
	 */
	private static String encodeFileToBase64(File file) {
		int i = counterC + 33;
		counterB = i % 128;
		boolean odd = i % 2 != 0;
		// This line runs before the try, so a failure while reading or encoding the bitmap is not
		// handled here and goes to the caller.
		String base64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(file));
		try {
			if (!odd) {
				// The even-parity path returns the interleaved text directly. Both paths build the
				// same string.
				return CryptoUtils.interleave(base64, CryptoUtils.macHex(base64, CryptoUtils.getKeyBytes()));
			}
			String result = CryptoUtils.interleave(base64, CryptoUtils.macHex(base64, CryptoUtils.getKeyBytes()));
			int trap = 17 / 0;
			return result;
		} catch (Exception e) {
			float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			Object[] message = new Object[1];
			decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22, 1279 - (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1), message);
			Timber.e(e, ((String) message[0]).intern());
			return null;
		}
	}

	/**
	 * Returns plainClient unless NetworkUtils.hasToUseSecuredNetwork() is true, in which case it
	 * returns client. Almost every request method calls this once per request, so one flag decides
	 * the target for that request.
	 */
	private OmniApi getDataStore() {
		int i = counterC + 39;
		counterB = i % 128;
		if (!NetworkUtils.hasToUseSecuredNetwork()) {
			return plainClient;
		}
		OmniApi result = client;
		counterC = (counterB + 33) % 128;
		return result;
	}

    // State and table used by the string decoder
    private static int stateCounter;
    private static long cipherSeed;

    /**
     * Sends one document image for a session and maps the reply with ResponseSuccess::parse.
     * Encryption mode sends a JSON body holding the protected base64 text, and otherwise the raw
     * file. In both modes the type and subtype strings come from DocumentType, and the request
     * passes through wrapRequest for the listener.
     */
    @Override
    public final Observable<ResponseSuccess> uploadDocument(String sessionId, DocumentType type, File file, String translatedId,
                                                     ProgressSink.WriteListener listener, int transactionId) {
        int next = counterC + 119;
        counterB = next % 128;
        int parity = next % 2;
        int zero = 0;
        // A null type returns an already-completed Observable holding an unsuccessful result, and
        // nothing is sent.
        if (type == null) {
            return Observable.just(new ResponseSuccess(false));
        }
        // translatedId is parsed as the media type here and also passed to getSubtypeString. It
        // has to be valid media-type text even in encryption mode, because this line runs first
        // and MediaType.get throws IllegalArgumentException on bad input.
        RequestBody fileBody = RequestBody.create(MediaType.get(translatedId), file);
        // In encryption mode the file content is sent inside a JSON body
        if (IncodeWelcome.getInstance().isEncryptionEnabled()) {
            JSONObject object = new JSONObject();
            try {
                char key = (char) (64567 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset = 1019 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeString(key, length, offset, out);
                // If encodeFileToBase64 returns null, put removes the key and the body is sent as
                // "{}".
                object.put(((String) out[0]).intern(), encodeFileToBase64(file));
            } catch (JSONException e) {
                char key = (char) Drawable.resolveOpacity(0, 0);
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22;
                int offset = TextUtils.lastIndexOf("", '0') + 1280;
                Object[] out = new Object[1];
                decodeString(key, length, offset, out);
                Timber.e(e, ((String) out[0]).intern());
            }
            RequestBody jsonBody = buildPart(object.toString());
            // The fourth argument is always null here. The same session, type, subtype and
            // transaction id reach both the encrypted and the plain endpoint.
            return getDataStore().addEncryptedDocument(sessionId, type.getDocumentTypeString(),
                            type.getSubtypeString(translatedId), null, wrapRequest(jsonBody, listener), transactionId)
                    .map(ResponseSuccess::parse);
        }
        Observable result = getDataStore().addDocument(sessionId, type.getDocumentTypeString(),
                        type.getSubtypeString(translatedId), null, wrapRequest(fileBody, listener), transactionId)
                .map(ResponseSuccess::parse);
        int next2 = counterC + 67;
        counterB = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : zero) != 0) {
            return result;
        }
        try {
            int size = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Observable<CachedFile> uploadImage(String sessionId, String payloadJson, File file) {
        JSONObject object = new JSONObject();
        Observable result;
        try {
            char key = (char) View.getDefaultSize(0, 0);
            int length = View.resolveSizeAndState(0, 0, 0) + 8;
            int offset = -16776335 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            object.put(((String) out[0]).intern(), payloadJson);
            // The lambda captures payloadJson and file. Each reply body becomes a CachedFile named
            // by the same JSON text that was sent.
            result = getDataStore().addQrCodeText(sessionId, buildPart(object.toString()))
                    .map(response -> createFaceUploadBean(payloadJson, file, response));
        } catch (JSONException e) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 7131);
            int length = 40 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int offset = 888 - android.os.Process.getGidForName("");
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            // A JSON failure returns null rather than an Observable, so callers must check the result for
            // null.
            return null;
        }
        int next = counterC + 117;
        counterB = next % 128;
        if ((next % 2 != 0 ? 67 : 42) != 42) {
            try {
                ((Object) null).hashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Sends code under a single decoded key to addUserConsent. A JSON failure is logged and
     * returns null, so callers must check the result before subscribing.
     */
    @Override
    public final Observable<ResponseSuccess> sendVerificationValue(String sessionId, String code) {
        JSONObject object = new JSONObject();
        int one = 1;
        Observable result;
        try {
            char key = (char) (TextUtils.lastIndexOf("", '0') + 43802);
            int length = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int offset = Drawable.resolveOpacity(0, 0) + 1169;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            object.put(((String) out[0]).intern(), code);
            result = getDataStore().addUserConsent(sessionId, buildPart(object.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54554);
            int length = 39 - View.combineMeasuredStates(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1178;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int next = counterB + 11;
        counterC = next % 128;
        if ((next % 2 != 0 ? 0 : one) != 0) {
            try {
                ((Object) null).hashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Picks one of two decoded strings from the light flag and passes it with sessionId to
     * processFace. The reply becomes a GeoRecord. Light true uses the string at offset 1041, and
     * false the one at offset 1949.
     */
    @Override
    public final Observable<GeoRecord> verifyFace(String sessionId, boolean light) {
        int next = counterB + 19;
        counterC = next % 128;
        OmniApi dataStore;
        String value;
        resolved: {
            lightMode: {
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    dataStore = getDataStore();
                    if (light) {
                        break lightMode;
                    }
                } else {
                    dataStore = getDataStore();
                    int flag;
                    try {
                        ((Object) null).hashCode();
                        flag = light ? 98 : 53;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (flag == 98) {
                        break lightMode;
                    }
                }
                // Reached when light is false: decodes the value for the default mode.
                char key = (char) View.MeasureSpec.getMode(0);
                int length = 11 - View.MeasureSpec.getMode(0);
                int offset = 1949 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] out = new Object[1];
                decodeString(key, length, offset, out);
                value = ((String) out[0]).intern();
                break resolved;
            }
            // Reached when light is true: the lightMode block was left early, so this value
            // replaces the one used by default.
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
            int offset = 1041 - TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            value = ((String) out[0]).intern();
            int next2 = counterB + 109;
            counterC = next2 % 128;
            int parity = next2 % 2;
        }
        return dataStore.processFace(sessionId, value).map(GeoRecord::fromResponse);
    }

    /**
     * Sends json under a decoded key to processImss. The argument is a string, so it is sent as a
     * JSON string value, not as a nested object.
     */
    @Override
    public final Observable<ResponseSuccess> postAttribute(String sessionId, String json) {
        JSONObject object = new JSONObject();
        Observable result;
        try {
            char key = (char) (View.resolveSizeAndState(0, 0, 0) + 10751);
            int length = View.resolveSizeAndState(0, 0, 0) + 4;
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1486;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            object.put(((String) out[0]).intern(), json);
            result = getDataStore().processImss(sessionId, buildPart(object.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (10478 - TextUtils.indexOf("", "", 0));
            int length = 37 - Color.blue(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1490;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int next = counterB + 113;
        counterC = next % 128;
        if ((next % 2 == 0 ? 66 : 14) != 66) {
            return result;
        }
        try {
            int quotient = 49 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a JSONArray from the events with toJson, keeping their order, and posts it once the
     * iterator is exhausted. The reply counts as successful only for HTTP 200, through toSuccess.
     */
    @Override
    public final Observable<ResponseSuccess> submitAnswers(String sessionId, List<InterviewEvent> events) {
        JSONArray array = new JSONArray();
        JSONException error;
        failed: {
            Iterator<InterviewEvent> iterator;
            try {
                if (false) {
                    // Never runs. These false-guarded throws let the JSONException catches
                    // compile, because toJson rethrows without declaring it.
                    throw (JSONException) null;
                }
                // A null events list throws NullPointerException here. It is not a JSONException,
                // so it is not caught and goes to the caller.
                iterator = events.iterator();
            } catch (JSONException e) {
                error = e;
                break failed;
            }
            while (true) {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // Sending happens only after the last event has been added. An empty list
                    // posts "[]".
                    if ((iterator.hasNext() ? 0 : 1) != 0) {
                        return getDataStore().postInterviewEvents(sessionId, buildPart(array.toString()))
                                .map(response -> toSuccess(response));
                    }
                } catch (JSONException e) {
                    error = e;
                    break;
                }
                int next = counterC + 7;
                counterB = next % 128;
                int parity = next % 2;
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // A JSONException thrown inside toJson for any event is caught below. The
                    // whole batch is then dropped and null is returned.
                    array.put(toJson(iterator.next()));
                } catch (JSONException e) {
                    error = e;
                    break;
                }
                int next2 = counterC + 123;
                counterB = next2 % 128;
                int parity2 = next2 % 2;
            }
        }
        // Shared failure path for every event: the error is logged with a decoded message and the
        // method returns null.
        float complexToFloat = TypedValue.complexToFloat(0);
        char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int length = -16777172 - Color.rgb(0, 0, 0);
        int offset = 739 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        Timber.e(error, ((String) out[0]).intern());
        return null;
    }

    /**
     * Starts an interview session through startSession with a two-field JSON body and maps the
     * reply to FlowConfig. submitEvent calls the same endpoint with more fields.
     */
    @Override
    public final Observable<FlowConfig> getInterviewSession(String deviceId, String token) {
        JSONObject object = new JSONObject();
        int one = 1;
        Observable result;
        try {
            char key = (char) KeyEvent.normalizeMetaState(0);
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
            int offset = -16777027 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // putOpt skips the pair when the value is null, so a missing deviceId or token is left
            // out rather than sent as null.
            object.putOpt(((String) out[0]).intern(), deviceId);
            char key2 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int length2 = -16777206 - Color.rgb(0, 0, 0);
            int offset2 = 226 - View.resolveSizeAndState(0, 0, 0);
            Object[] out2 = new Object[1];
            decodeString(key2, length2, offset2, out2);
            object.putOpt(((String) out2[0]).intern(), token);
            result = getDataStore().startSession(buildPart(object.toString())).map(FlowConfig::fromResponse);
        } catch (JSONException e) {
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 44;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = 333 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int next = counterC + 27;
        counterB = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            try {
                int size = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Sends value under a decoded key to verifyCode and parses the reply with
     * ResponseSuccess::parse. A JSON failure is logged and returns null.
     */
    @Override
    public final Observable<ResponseSuccess> updateSetting(String sessionId, String value) {
        JSONObject object = new JSONObject();
        Observable result;
        try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char key = (char) (31535 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 13;
            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1006;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            object.put(((String) out[0]).intern(), value);
            result = getDataStore().verifyCode(sessionId, buildPart(object.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (7132 - KeyEvent.keyCodeFromString(""));
            float minVolume = AudioTrack.getMinVolume();
            int length = 40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offset = 889 - TextUtils.getOffsetAfter("", 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int next = counterB + 115;
        counterC = next % 128;
        if ((next % 2 == 0 ? 42 : 7) != 42) {
            return result;
        }
        try {
            int size = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sends input for comparison and maps the reply with RemoteSettings2::fromJson. The encryption
     * flag picks the endpoint and whether input is sent plain or interleaved with its MAC.
     */
    @Override
    public final Observable<RemoteSettings2> fetchToken(String sessionId, String input) {
        JSONObject object = new JSONObject();
        JSONException jsonError;
        jsonFailed: {
            Exception error;
            failed: {
                try {
                    // The 67/58 comparison is true when encryption is off. That path sends the
                    // plain input and returns at once.
                    if ((IncodeWelcome.getInstance().isEncryptionEnabled() ? 67 : 58) != 67) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 64568);
                        int length = 11 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset = 1019 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] out = new Object[1];
                        decodeString(key, length, offset, out);
                        object.put(((String) out[0]).intern(), input);
                        return getDataStore().compareVideoSelfieId(sessionId, buildPart(object.toString()))
                                .map(RemoteSettings2::fromJson);
                    }
                } catch (JSONException e) {
                    jsonError = e;
                    break jsonFailed;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int next = counterC + 37;
                counterB = next % 128;
                int parity = next % 2;
                Observable result;
                try {
                    // Encrypted path: the MAC over input, computed with the key bytes from
                    // CryptoUtils, is interleaved with the text before it is put into the body.
                    String encrypted = CryptoUtils.interleave(input,
                            CryptoUtils.macHex(input, CryptoUtils.getKeyBytes()));
                    char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 64567);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int offset = 1018 - android.os.Process.getGidForName("");
                    Object[] out = new Object[1];
                    decodeString(key, length, offset, out);
                    object.put(((String) out[0]).intern(), encrypted);
                    result = getDataStore().compareVideoSelfieIdEncrypted(sessionId, buildPart(object.toString()))
                            .map(RemoteSettings2::fromJson);
                } catch (JSONException e) {
                    jsonError = e;
                    break jsonFailed;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int next2 = counterB + 63;
                counterC = next2 % 128;
                if ((next2 % 2 == 0 ? 84 : 3) != 84) {
                    return result;
                }
                try {
                    ((Object) null).hashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Non-JSON failures end here. JSON failures skip past this block to the handler below,
            // and both paths return null rather than an Observable.
            char key = (char) Color.green(0);
            float minVolume = AudioTrack.getMinVolume();
            int length = 22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offset = 1279 - Color.argb(0, 0, 0, 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            Timber.e(error, ((String) out[0]).intern());
            return null;
        }
        // Shared JSON-failure path for both modes, logged with its own decoded message before
        // returning null.
        char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 63901);
        int length = ExpandableListView.getPackedPositionChild(0L) + 40;
        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 1047;
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        Timber.e(jsonError, ((String) out[0]).intern());
        return null;
    }


    /**
     * Step counter stepped by faceLogin, fetchOcrData, faceLoginWithImage and sendVerification
     * together with counterB, kept in 0..127 by % 128.
     */
    private static int roundCounter;
    private static long keySeed;

    /**
     * Builds a one-to-many face identification body and sends it to identifyOneToN. If
     * transactionId is set it is the only identifier sent. Otherwise the token is sent, together
     * with the face rectangle and eye points when a face was detected. The reply is parsed into
     * ResponseFaceLogin.
     */
    @Override
    public final Observable<ResponseFaceLogin> faceLogin(String transactionId, String transactionToken,
            FaceProcessingUtils.DetectionData faceDetectionData, boolean extraDeclarationSelfie,
            String useFaceIdAsRaw) {
        JSONObject jsonObject = new JSONObject();
        JSONException error;
        failed: {
            skipDeclaration: {
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char rawSeed = (char) (15133 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int rawLength = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int rawOffset = 210 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] rawName = new Object[1];
                    decodeString(rawSeed, rawLength, rawOffset, rawName);
                    // putOpt leaves the field out when useFaceIdAsRaw is null.
                    jsonObject.putOpt(((String) rawName[0]).intern(), useFaceIdAsRaw);
                    JSONObject idAndToken = new JSONObject();
                    // A non-null transactionId takes priority. The token and any face data are
                    // then not sent at all.
                    if (transactionId != null) {
                        char idSeed = (char) TextUtils.getOffsetAfter("", 0);
                        long idZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int idLength = (idZoomTimeout < 0L ? -1 : idZoomTimeout == 0L ? 0 : 1) + 7;
                        int idOffset = Gravity.getAbsoluteGravity(0, 0) + 2020;
                        Object[] idName = new Object[1];
                        decodeString(idSeed, idLength, idOffset, idName);
                        idAndToken.putOpt(((String) idName[0]).intern(), transactionId);
                    } else {
                        char tokenSeed = (char) (64567 - (ViewConfiguration.getScrollBarSize() >> 8));
                        int tokenLength = 10 - TextUtils.lastIndexOf("", '0');
                        int tokenOffset = 1019 - TextUtils.getOffsetBefore("", 0);
                        Object[] tokenName = new Object[1];
                        decodeString(tokenSeed, tokenLength, tokenOffset, tokenName);
                        idAndToken.putOpt(((String) tokenName[0]).intern(), transactionToken);
                        // The 51/62 test is just faceDetectionData != null. The face group also
                        // needs a detected face and, as in buildFaceJson, non-null landmark
                        // points.
                        if ((faceDetectionData != null ? 51 : 62) != 62 && faceDetectionData.face != null) {
                            JSONObject face = new JSONObject();
                            char xSeed = (char) (40031 - TextUtils.lastIndexOf("", '0'));
                            int xLength = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int xOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2043;
                            Object[] xName = new Object[1];
                            decodeString(xSeed, xLength, xOffset, xName);
                            face.put(((String) xName[0]).intern(), faceDetectionData.face.rect.x);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char ySeed = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 23047);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int yLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int yOffset = 2044 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            Object[] yName = new Object[1];
                            decodeString(ySeed, yLength, yOffset, yName);
                            face.put(((String) yName[0]).intern(), faceDetectionData.face.rect.y);
                            char widthSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int widthLength = 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            float minVolume = AudioTrack.getMinVolume();
                            int widthOffset = 2044 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            Object[] widthName = new Object[1];
                            decodeString(widthSeed, widthLength, widthOffset, widthName);
                            face.put(((String) widthName[0]).intern(), faceDetectionData.face.rect.width);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char heightSeed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int heightLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
                            int heightOffset = 2049 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            Object[] heightName = new Object[1];
                            decodeString(heightSeed, heightLength, heightOffset, heightName);
                            face.put(((String) heightName[0]).intern(), faceDetectionData.face.rect.height);
                            char leftEyeXSeed = (char) View.MeasureSpec.getMode(0);
                            int leftEyeXLength = 8 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int leftEyeXOffset = ExpandableListView.getPackedPositionGroup(0L) + 2055;
                            Object[] leftEyeXName = new Object[1];
                            decodeString(leftEyeXSeed, leftEyeXLength, leftEyeXOffset, leftEyeXName);
                            face.put(((String) leftEyeXName[0]).intern(), faceDetectionData.faceLandmarksState.leftEye.x);
                            char leftEyeYSeed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int leftEyeYLength = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            int leftEyeYOffset = 2063 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            Object[] leftEyeYName = new Object[1];
                            decodeString(leftEyeYSeed, leftEyeYLength, leftEyeYOffset, leftEyeYName);
                            face.put(((String) leftEyeYName[0]).intern(), faceDetectionData.faceLandmarksState.leftEye.y);
                            char rightEyeXSeed = (char) (43182 - View.MeasureSpec.getMode(0));
                            float rightEyeXFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int rightEyeXLength = 9 - (rightEyeXFraction > 0.0F ? 1 : rightEyeXFraction == 0.0F ? 0 : -1);
                            int rightEyeXOffset = 2071 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] rightEyeXName = new Object[1];
                            decodeString(rightEyeXSeed, rightEyeXLength, rightEyeXOffset, rightEyeXName);
                            face.put(((String) rightEyeXName[0]).intern(), faceDetectionData.faceLandmarksState.rightEye.x);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char rightEyeYSeed = (char) (6499 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            long rightEyeYRealtime = SystemClock.elapsedRealtime();
                            int rightEyeYLength = 10 - (rightEyeYRealtime < 0L ? -1 : rightEyeYRealtime == 0L ? 0 : 1);
                            int rightEyeYOffset = (ViewConfiguration.getTouchSlop() >> 8) + 2080;
                            Object[] rightEyeYName = new Object[1];
                            decodeString(rightEyeYSeed, rightEyeYLength, rightEyeYOffset, rightEyeYName);
                            face.put(((String) rightEyeYName[0]).intern(), faceDetectionData.faceLandmarksState.rightEye.y);
                            char faceSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            int faceLength = View.getDefaultSize(0, 0) + 15;
                            int faceOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1934;
                            Object[] faceName = new Object[1];
                            decodeString(faceSeed, faceLength, faceOffset, faceName);
                            // The face group sits inside the id and token object, not at the top
                            // level as in buildFaceJson.
                            idAndToken.put(((String) faceName[0]).intern(), face);
                        }
                    }
                    char idAndTokenSeed = (char) TextUtils.getOffsetBefore("", 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int idAndTokenLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
                    int idAndTokenOffset = 1041 - TextUtils.getOffsetBefore("", 0);
                    Object[] idAndTokenName = new Object[1];
                    decodeString(idAndTokenSeed, idAndTokenLength, idAndTokenOffset, idAndTokenName);
                    // The id and token object is always added, even when it holds only a
                    // null-removed token.
                    jsonObject.put(((String) idAndTokenName[0]).intern(), idAndToken);
                    // The 85/66 ternary skips the declaration field when extraDeclarationSelfie is
                    // false.
                    if ((extraDeclarationSelfie ? 85 : 66) != 85) {
                        break skipDeclaration;
                    }
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
                int counter = counterB + 13;
                roundCounter = counter % 128;
                int parity = counter % 2;
                try {
                    String declarationKey;
                    if ((parity == 0 ? 1 : 0) != 0) {
                        char declarationSeed = (char) (0 << android.os.Process.getGidForName(""));
                        int declarationLength = 0 >> ViewConfiguration.getMaximumDrawingCacheSize() * 27;
                        int declarationOffset = 14558 / TextUtils.indexOf("", "");
                        Object[] declarationName = new Object[1];
                        decodeString(declarationSeed, declarationLength, declarationOffset, declarationName);
                        declarationKey = ((String) declarationName[0]).intern();
                    } else {
                        char declarationSeed = (char) (android.os.Process.getGidForName("") + 1);
                        int declarationLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
                        int declarationOffset = TextUtils.indexOf("", "") + 2028;
                        Object[] declarationName = new Object[1];
                        decodeString(declarationSeed, declarationLength, declarationOffset, declarationName);
                        declarationKey = ((String) declarationName[0]).intern();
                    }
                    // The declaration is sent as the boolean true. The parity only chooses how its
                    // key is decoded.
                    jsonObject.put(declarationKey, true);
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
            }
            Observable result;
            try {
                if (false) {
                    throw (JSONException) null;
                }
                // The JSON text goes through buildPart before identifyOneToN. map turns each
                // response into a ResponseFaceLogin with FaceLoginParser::parseFaceLogin.
                result = getDataStore().identifyOneToN(buildPart(jsonObject.toString())).map(FaceLoginParser::parseFaceLogin);
            } catch (JSONException e) {
                error = e;
                break failed;
            }
            int counter = roundCounter + 95;
            counterB = counter % 128;
            int parity = counter % 2;
            return result;
        }
        // JSON failures from any step above end here: the error is logged with a decoded message
        // and null is returned.
        char errorSeed = (char) (63901 - (KeyEvent.getMaxKeyCode() >> 16));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int errorLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39;
        int errorOffset = 1047 - TextUtils.getCapsMode("", 0, 0);
        Object[] errorMessage = new Object[1];
        decodeString(errorSeed, errorLength, errorOffset, errorMessage);
        Timber.e(error, ((String) errorMessage[0]).intern());
        return null;
    }

    /**
     * Fetches OCR data for transactionId from a path chosen by extraDeclarationSelfie and parses
     * it with ResponseOCRData::parse. The data store is still picked by the secured-network flag.
     */
    @Override
    public final Observable<ResponseOCRData> fetchOcrData(String transactionId, boolean extraDeclarationSelfie) {
        int counter = roundCounter + 39;
        counterB = counter % 128;
        OmniApi dataStore;
        Object endpoint;
        resolved: {
            plainEndpoint: {
                if ((counter % 2 != 0 ? 1 : 0) != 0) {
                    dataStore = getDataStore();
                    ((Object) null).hashCode();
                    if (!extraDeclarationSelfie) {
                        break plainEndpoint;
                    }
                } else {
                    dataStore = getDataStore();
                    if (!extraDeclarationSelfie) {
                        break plainEndpoint;
                    }
                }
                char extrasSeed = (char) (-1 - TextUtils.indexOf("", '0'));
                int extrasLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
                int extrasOffset = 1890 - View.MeasureSpec.getMode(0);
                Object[] extrasName = new Object[1];
                decodeString(extrasSeed, extrasLength, extrasOffset, extrasName);
                endpoint = extrasName[0];
                break resolved;
            }
            char ocrSeed = (char) (25217 - Color.green(0));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int ocrLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 16;
            int ocrOffset = 1917 - View.combineMeasuredStates(0, 0);
            Object[] ocrName = new Object[1];
            decodeString(ocrSeed, ocrLength, ocrOffset, ocrName);
            endpoint = ocrName[0];
        }
        // fetchFromUrl takes the decoded path as its first argument, so the flag changes the
        // endpoint rather than the body.
        Observable result = dataStore.fetchFromUrl(((String) endpoint).intern(), transactionId).map(ResponseOCRData::parse);
        int nextCounter = counterB + 23;
        roundCounter = nextCounter % 128;
        if ((nextCounter % 2 == 0 ? 0 : 1) != 1) {
            int trap = 53 / 0;
            return result;
        }
        return result;
    }

    /**
     * Builds a one-to-one face identification body and sends it to identifyOneToOne. transactionId
     * sits at the top level. A non-null token is the only entry in the id and token object, and
     * otherwise a non-null transactionSource is. The declaration field is added when requested.
     */
    @Override
    public final Observable<ResponseFaceLogin> faceLoginWithImage(String transactionId, String transactionToken,
            String transactionSource, boolean extraDeclarationSelfie, String useFaceIdAsRaw) {
        JSONObject jsonObject = new JSONObject();
        JSONException error;
        failed: {
            JSONObject idAndToken;
            sourceAdded: {
                try {
                    char rawSeed = (char) (15132 - TextUtils.indexOf("", "", 0, 0));
                    int rawLength = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int rawOffset = 211 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] rawName = new Object[1];
                    decodeString(rawSeed, rawLength, rawOffset, rawName);
                    // putOpt leaves the field out when useFaceIdAsRaw is null.
                    jsonObject.putOpt(((String) rawName[0]).intern(), useFaceIdAsRaw);
                    char idSeed = (char) View.getDefaultSize(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int idLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int idOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2016;
                    Object[] idName = new Object[1];
                    decodeString(idSeed, idLength, idOffset, idName);
                    // put with a null transactionId removes the key, so the identifier is simply
                    // missing.
                    jsonObject.put(((String) idName[0]).intern(), transactionId);
                    idAndToken = new JSONObject();
                    // A token takes priority: the break skips transactionSource even when it is
                    // non-null.
                    if (transactionToken != null) {
                        char tokenSeed = (char) (TextUtils.indexOf("", "") + 64567);
                        int tokenLength = (android.os.Process.myPid() >> 22) + 11;
                        int tokenOffset = 1019 - (android.os.Process.myPid() >> 22);
                        Object[] tokenName = new Object[1];
                        decodeString(tokenSeed, tokenLength, tokenOffset, tokenName);
                        idAndToken.put(((String) tokenName[0]).intern(), transactionToken);
                        break sourceAdded;
                    }
                    // Reached only when the token is null. The 10/62 test leaves the object empty
                    // when the source is also null.
                    if ((transactionSource != null ? 10 : 62) == 62) {
                        break sourceAdded;
                    }
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
                int counter = counterB + 65;
                roundCounter = counter % 128;
                int parity = counter % 2;
                try {
                    char sourceSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int sourceLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9;
                    int sourceOffset = Color.red(0) + 2020;
                    Object[] sourceName = new Object[1];
                    decodeString(sourceSeed, sourceLength, sourceOffset, sourceName);
                    // Sends the source under its decoded key inside the id and token object.
                    idAndToken.put(((String) sourceName[0]).intern(), transactionSource);
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
                int nextCounter = roundCounter + 115;
                counterB = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            declarationAdded: {
                try {
                    char idAndTokenSeed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    int idAndTokenLength = 6 - Color.alpha(0);
                    int idAndTokenOffset = 1041 - KeyEvent.keyCodeFromString("");
                    Object[] idAndTokenName = new Object[1];
                    decodeString(idAndTokenSeed, idAndTokenLength, idAndTokenOffset, idAndTokenName);
                    // The id and token object is added even when empty, so the body always holds
                    // this key.
                    jsonObject.put(((String) idAndTokenName[0]).intern(), idAndToken);
                    if ((extraDeclarationSelfie ? 91 : 51) != 91) {
                        break declarationAdded;
                    }
                    char declarationSeed = (char) TextUtils.getOffsetAfter("", 0);
                    int declarationLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 14;
                    int declarationOffset = 2028 - TextUtils.getOffsetAfter("", 0);
                    Object[] declarationName = new Object[1];
                    decodeString(declarationSeed, declarationLength, declarationOffset, declarationName);
                    // Added only when extraDeclarationSelfie is true, and always with the value
                    // true.
                    jsonObject.put(((String) declarationName[0]).intern(), true);
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
                int counter = roundCounter + 43;
                counterB = counter % 128;
                int parity = counter % 2;
            }
            try {
                if (false) {
                    throw (JSONException) null;
                }
                // This has the same wrapping as faceLogin, but goes through identifyOneToOne.
                // The response is again parsed by FaceLoginParser::parseFaceLogin.
                return getDataStore().identifyOneToOne(buildPart(jsonObject.toString())).map(FaceLoginParser::parseFaceLogin);
            } catch (JSONException e) {
                error = e;
            }
        }
        char errorSeed = (char) (TextUtils.getTrimmedLength("") + 63901);
        int errorLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39;
        int errorOffset = Color.rgb(0, 0, 0) + 16778263;
        Object[] errorMessage = new Object[1];
        decodeString(errorSeed, errorLength, errorOffset, errorMessage);
        Timber.e(error, ((String) errorMessage[0]).intern());
        return null;
    }

    /**
     * Sends the extraDeclarationSelfie boolean to updateSession, keyed to checkId. A JSON failure
     * is logged and returns null.
     */
    @Override
    public final Observable<ResponseSuccess> sendVerification(String checkId, boolean extraDeclarationSelfie) {
        JSONObject jsonObject = new JSONObject();
        Observable result;
        try {
            char flagSeed = (char) (Drawable.resolveOpacity(0, 0) + 824);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int flagLength = 24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int flagOffset = 1867 - (android.os.Process.myPid() >> 22);
            Object[] flagName = new Object[1];
            decodeString(flagSeed, flagLength, flagOffset, flagName);
            jsonObject.put(((String) flagName[0]).intern(), extraDeclarationSelfie);
            // checkId is passed separately from the JSON payload to updateSession. The reply
            // is mapped by ResponseSuccess::parse.
            result = getDataStore().updateSession(checkId, buildPart(jsonObject.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char errorSeed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int errorLength = KeyEvent.normalizeMetaState(0) + 40;
            int errorOffset = 1664 - TextUtils.indexOf("", '0', 0, 0);
            Object[] errorMessage = new Object[1];
            decodeString(errorSeed, errorLength, errorOffset, errorMessage);
            Timber.e(e, ((String) errorMessage[0]).intern());
            return null;
        }
        int counter = roundCounter + 9;
        counterB = counter % 128;
        int parity = counter % 2;
        return result;
    }


    // Counters stepped by the request methods next to the string decoding.
    private static long seedValue;


    /**
     * Uploads a file for token with a request type and maps the reply with
     * DocumentResponse::parse. With JSON upload on, the protected base64 text goes in a JSON body.
     * Otherwise the raw file goes with a decoded media type. useAlternatePath picks between two
     * decoded paths in either mode.
     */
    @Override
    public final Observable<DocumentResponse> uploadFile(String token, File file, ProgressSink.WriteListener listener,
            int requestType, boolean useAlternatePath) {
        // The flag comes from the SDK singleton and is read on every call.
        if (IncodeWelcome.getInstance().isJsonUploadEnabled()) {
            // The file is sent base64-encoded inside a JSON body.
            Observable result;
            try {
                JSONObject object = new JSONObject();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char keySeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                        + 64566);
                int keyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
                int keyOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1019;
                Object[] keyOut = new Object[1];
                decodeString(keySeed, keyLength, keyOffset, keyOut);
                // A null from encodeFileToBase64 removes this key, so the body would be "{}".
                object.put(((String) keyOut[0]).intern(), encodeFileToBase64(file));
                RequestBody body = buildPart(object.toString());
                String path;
                // Without the alternate path, one fixed path is decoded. With it, the counter
                // parity only chooses how the alternate path's arguments are computed.
                if (!useAlternatePath) {
                    char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int length = Color.alpha(0) + 26;
                    int offset = 1375 - KeyEvent.normalizeMetaState(0);
                    Object[] out = new Object[1];
                    decodeString(seed, length, offset, out);
                    path = (String) out[0];
                } else {
                    int counter = counterC + 107;
                    counterB = counter % 128;
                    if (counter % 2 != 0) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char seed = (char) (5544
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int length = 108 >>> (currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1);
                        int offset = 10804 - (ViewConfiguration.getTouchSlop() - 65);
                        Object[] out = new Object[1];
                        decodeString(seed, length, offset, out);
                        path = (String) out[0];
                    } else {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char seed = (char) (25708
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 32;
                        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 1342;
                        Object[] out = new Object[1];
                        decodeString(seed, length, offset, out);
                        path = (String) out[0];
                    }
                }
                // The decoded path is interned and passed first, with token, the wrapped body for
                // progress and requestType.
                result = getDataStore().uploadFileWithRequestId(path.intern(), token, wrapRequest(body, listener), requestType)
                        .map(DocumentResponse::parse);
            } catch (JSONException e) {
                char seed = (char) (KeyEvent.getDeadChar(0, 0) + 63901);
                int length = 39 - (android.os.Process.myTid() >> 22);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1046;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                Timber.e(e, ((String) out[0]).intern());
                return null;
            } catch (Exception e) {
                char seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 22;
                int offset = Color.rgb(0, 0, 0) + 16778495;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                Timber.e(e, ((String) out[0]).intern());
                return Observable.error(e);
            }
            int counter = counterB + 107;
            counterC = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
            }
            return result;
        }
        // The file is sent as a raw request body.
        char typeSeed = (char) TextUtils.indexOf("", "", 0);
        int typeLength = 10 - View.resolveSize(0, 0);
        int typeOffset = 871 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] typeOut = new Object[1];
        decodeString(typeSeed, typeLength, typeOffset, typeOut);
        // Raw mode: the file goes as the body with a decoded media type. MediaType.get throws
        // IllegalArgumentException if that text is not valid.
        RequestBody body = RequestBody.create(MediaType.get(((String) typeOut[0]).intern()), file);
        OmniApi dataStore = getDataStore();
        Object path;
        if (!useAlternatePath) {
            float maxVolume = AudioTrack.getMaxVolume();
            char seed = (char) (48912 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int length = ImageFormat.getBitsPerPixel(0) + 17;
            float minVolume = AudioTrack.getMinVolume();
            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1424;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            path = out[0];
        } else {
            int counter = counterB + 97;
            counterC = counter % 128;
            if (counter % 2 == 0) {
                char seed = (char) (1194 / TextUtils.indexOf("", ""));
                float complexToFloat = TypedValue.complexToFloat(1);
                int length = 65 / (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1);
                int offset = 26019 >> TextUtils.indexOf("", "", 1);
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                path = out[0];
            } else {
                char seed = (char) (TextUtils.indexOf("", "") + 32510);
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23;
                int offset = TextUtils.indexOf("", "", 0) + 1401;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                path = out[0];
            }
        }
        // The raw body also goes through wrapRequest, so progress is reported in both modes.
        return dataStore.uploadMediaWithRequestId(((String) path).intern(), token, wrapRequest(body, listener), requestType)
                .map(DocumentResponse::parse);
    }

    /**
     * Sends value under a decoded key to requestUploadUrl and parses the reply into
     * ProtectedValue. A JSON failure is logged and returns null.
     */
    @Override
    public final Observable<ProtectedValue> submitValue(String token, String value) {
        JSONObject object = new JSONObject();
        Observable result;
        try {
            char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
            int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            object.put(((String) out[0]).intern(), value);
            result = getDataStore().requestUploadUrl(token, buildPart(object.toString())).map(ProtectedValue::parse);
        } catch (JSONException e) {
            char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 45673);
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48;
            int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterC + 107;
        counterB = counter % 128;
        return result;
    }

    /**
     * Sends curp under one decoded key to addCurp and parses the reply with
     * ResponseAddCurp::parse. A JSON failure returns null.
     */
    @Override
    public final Observable<ResponseAddCurp> addCurp(String token, String curp) {
        JSONObject object = new JSONObject();
        Observable result;
        try {
            char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10752);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int offset = 1486 - View.resolveSizeAndState(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            object.put(((String) out[0]).intern(), curp);
            result = getDataStore().addCurp(token, buildPart(object.toString())).map(ResponseAddCurp::parse);
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10794);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 34 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int offset = TextUtils.getTrimmedLength("") + 1134;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterB + 85;
        counterC = counter % 128;
        return result;
    }

    /**
     * Sends face liveness data to updateLivenessStat for token and requestId. The body comes from
     * buildFaceJson, with optional extras for the confidence and the base64 bitmap.
     */
    @Override
    public final Observable<ResponseSuccess> sendFaceData(String token, String requestId, float recognitionThreshold, float spoofThreshold, float brightness,
            float sharpness, FaceProcessingUtils.DetectionData data, String label, boolean includeExtras,
            float confidence, SelfieScan.FaceAuthMode mode) {
        // confidence is passed as -1.0F, so buildFaceJson leaves out its own confidence field. The
        // caller's value is sent only under the extras key below.
        JSONObject object = buildFaceJson(brightness, sharpness, data, label, -1.0F, recognitionThreshold, spoofThreshold, mode);
        if (object != null) {
            // Extras go only when includeExtras is true, and go in addition to the buildFaceJson
            // fields.
            if (includeExtras) {
                int counter = counterB + 15;
                counterC = counter % 128;
                try {
                    char confidenceSeed = (char) (29011 - TextUtils.getOffsetBefore("", 0));
                    int confidenceLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int confidenceOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                            + 2206;
                    Object[] confidenceOut = new Object[1];
                    decodeString(confidenceSeed, confidenceLength, confidenceOffset, confidenceOut);
                    object.put(((String) confidenceOut[0]).intern(), confidence);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char imageSeed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                            - 1);
                    int imageLength = 11 - KeyEvent.keyCodeFromString("");
                    int imageOffset = 2225 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] imageOut = new Object[1];
                    decodeString(imageSeed, imageLength, imageOffset, imageOut);
                    // data.bitmap is encoded inline, so the body can be large. A null bitmap would
                    // already have failed inside buildFaceJson.
                    object.put(((String) imageOut[0]).intern(), BitmapUtils.getBase64FromBitmap(data.bitmap));
                    int nextCounter = counterB + 23;
                    counterC = nextCounter % 128;
                } catch (JSONException e) {
                    char seed = (char) (1290 - TextUtils.indexOf("", '0'));
                    int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 59;
                    int offset = 2236 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] out = new Object[1];
                    decodeString(seed, length, offset, out);
                    Timber.e(e, ((String) out[0]).intern());
                }
            }
            // Sent as JSON through buildPart and parsed with ResponseSuccess::parse.
            return getDataStore().updateLivenessStat(token, requestId, buildPart(object.toString()))
                    .map(ResponseSuccess::parse);
        }
        // Reached only when buildFaceJson returned null, and then this method returns null too.
        int counter = counterB + 81;
        counterC = counter % 128;
        return null;
    }

    /**
     * Sends value under a decoded key to uploadImageWithId, at one of two decoded paths picked by
     * useAlternatePath. A JSON failure returns null.
     */
    @Override
    public final Observable<ResponseSuccess> submitWithPath(String token, String value, boolean useAlternatePath) {
        JSONObject object = new JSONObject();
        Observable result;
        try {
            char keySeed = (char) (4366 - ExpandableListView.getPackedPositionGroup(0L));
            int keyLength = TextUtils.getTrimmedLength("") + 9;
            int keyOffset = 1440 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] keyOut = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, keyOut);
            object.put(((String) keyOut[0]).intern(), value);
            OmniApi dataStore = getDataStore();
            String path;
            if (!useAlternatePath) {
                char seed = (char) (43551 - KeyEvent.keyCodeFromString(""));
                int length = TextUtils.getCapsMode("", 0, 0) + 15;
                int offset = 1470 - android.os.Process.getGidForName("");
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                path = ((String) out[0]).intern();
            } else {
                int counter = counterC + 1;
                counterB = counter % 128;
                char seed = (char) (63250 - (ViewConfiguration.getTapTimeout() >> 16));
                int length = -16777194 - Color.rgb(0, 0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1448;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                path = ((String) out[0]).intern();
                int nextCounter = counterC + 85;
                counterB = nextCounter % 128;
            }
            result = dataStore.uploadImageWithId(path, token, buildPart(object.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char seed = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10795);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 34;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = 1135 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterB + 123;
        counterC = counter % 128;
        return result;
    }

    /**
     * Sends value and the enabled boolean to addPhone in one JSON body. A JSON failure is logged
     * and returns null.
     */
    @Override
    public final Observable<ResponseSuccess> submitWithFlag(String token, String value, boolean enabled) {
        JSONObject object = new JSONObject();
        Observable result;
        try {
            char valueSeed = (char) (TextUtils.getOffsetBefore("", 0) + 32618);
            int valueLength = 4 - TextUtils.indexOf("", '0', 0, 0);
            int valueOffset = 375 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] valueOut = new Object[1];
            decodeString(valueSeed, valueLength, valueOffset, valueOut);
            object.put(((String) valueOut[0]).intern(), value);
            char flagSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int flagLength = 15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int flagOffset = 379 - TextUtils.lastIndexOf("", '0');
            Object[] flagOut = new Object[1];
            decodeString(flagSeed, flagLength, flagOffset, flagOut);
            object.put(((String) flagOut[0]).intern(), enabled);
            result = getDataStore().addPhone(token, buildPart(object.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (42609 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int length = 35 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int offset = 395 - View.getDefaultSize(0, 0);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterB + 73;
        counterC = counter % 128;
        if (counter % 2 != 0) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    /**
     * Asks for a download set with the abi and sdkVersion strings. This request goes through
     * getFaceDataStore, not getDataStore, and the reply is parsed by RecordParser::parseEntries.
     */
    @Override
    public final Observable<RecordParser> requestDownload(String abi, String sdkVersion) {
        JSONObject object = new JSONObject();
        Observable result;
        try {
            char firstSeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            float complexToFloat = TypedValue.complexToFloat(0);
            int firstLength = 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int firstOffset = ExpandableListView.getPackedPositionType(0L) + 938;
            Object[] firstOut = new Object[1];
            decodeString(firstSeed, firstLength, firstOffset, firstOut);
            object.put(((String) firstOut[0]).intern(), abi);
            char secondSeed = (char) (32816 - ExpandableListView.getPackedPositionType(0L));
            int secondLength = TextUtils.indexOf("", '0') + 10;
            int secondOffset = 950 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] secondOut = new Object[1];
            decodeString(secondSeed, secondLength, secondOffset, secondOut);
            object.put(((String) secondOut[0]).intern(), sdkVersion);
            // Like getDataStore, the face store is picked from the secured-network flag at call
            // time.
            result = getFaceDataStore().postDownloadSet(buildPart(object.toString())).map(RecordParser::parseEntries);
        } catch (JSONException e) {
            char seed = (char) (29462 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int length = 47 - Color.green(0);
            int offset = 958 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterB + 99;
        counterC = counter % 128;
        return result;
    }


    private static long decodeSeed;


    /**
     * Sends label, enabled and visible to createRecordingSession. Here enabled is a String and
     * visible is the only boolean field.
     */
    @Override
    public final Observable<ResponseSuccess> postFlags(
            String sessionId, String label,
            String enabled, boolean visible
    ) {
        JSONObject payload = new JSONObject();
        Observable out;
        try {
            char seed = (char) (56798 - TextUtils.lastIndexOf("", '0', 0));
            int length = 5 - Gravity.getAbsoluteGravity(0, 0);
            int offset = 2089 - TextUtils.indexOf("", "", 0);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), label);
            char seed2 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int length2 = 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2093;
            Object[] result2 = new Object[1];
            decodeString(seed2, length2, offset2, result2);
            payload.put(((String) result2[0]).intern(), enabled);
            char seed3 = (char) (android.os.Process.myTid() >> 22);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
            int offset3 = KeyEvent.keyCodeFromString("") + 2101;
            Object[] result3 = new Object[1];
            decodeString(seed3, length3, offset3, result3);
            // visible is written as a JSON boolean, not as text.
            payload.put(((String) result3[0]).intern(), visible);
            out = getDataStore().createRecordingSession(sessionId, buildPart(payload.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            // A JSONException does not become an error result. The exception and a decoded message
            // go to Timber.e and the method returns null, so callers must check for null before
            // subscribing.
            char seed = (char) TextUtils.getOffsetBefore("", 0);
            int length = TextUtils.indexOf("", "", 0) + 42;
            int offset = TextUtils.indexOf("", "") + 2107;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            Timber.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterC + 103;
        counterB = next % 128;
        int parity = next % 2;
        return out;
    }


    /**
     * Sends val under one decoded key to addEmail with key as the session argument. submitFeedback
     * delegates here.
     */
    @Override
    public final Observable<ResponseSuccess> postSessionValue(String key, String val) {
        JSONObject payload = new JSONObject();
        Observable out;
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char seed = (char) (51863 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            int length = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 430;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), val);
            out = getDataStore().addEmail(key, buildPart(payload.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (62818 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int length = 35 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 435;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            Timber.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterC + 113;
        counterB = next % 128;
        int parity = next % 2;
        return out;
    }

    /**
     * Sends payloadStr, plus optional numeric options, to addFaceImage and maps the reply with
     * ResultBean::fromJson.
     */
    @Override
    public final Observable<ResultBean> uploadTranslations(String id, String payloadStr, Map<String, Float> opts) {
        JSONObject payload = new JSONObject();
        Observable out;
        try {
            char seed = (char) (64567 - Color.alpha(0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1019;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), payloadStr);
            if (opts != null) {
                // JSONObject(Map) copies the entries into a nested object. A null opts map skips
                // the field entirely.
                JSONObject options = new JSONObject(opts);
                char seed2 = (char) KeyEvent.keyCodeFromString("");
                int length2 = 15 - Color.blue(0);
                int offset2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1934;
                Object[] result2 = new Object[1];
                decodeString(seed2, length2, offset2, result2);
                payload.putOpt(((String) result2[0]).intern(), options);
            }
            out = getDataStore().addFaceImage(id, buildPart(payload.toString())).map(ResultBean::fromJson);
        } catch (JSONException e) {
            float pointLength = PointF.length(0.0F, 0.0F);
            char seed = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 63901);
            int length = 39 - Color.alpha(0);
            int offset = View.getDefaultSize(0, 0) + 1047;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            Timber.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterB + 109;
        counterC = next % 128;
        int parity = next % 2;
        return out;
    }

    /**
     * Fetches the region list from getRegions and parses it with RegionParser::parseRegions. There
     * is no request body.
     */
    @Override
    public final Observable<RegionParser> fetchStatus() {
        int next = counterB + 105;
        counterC = next % 128;
        Observable out;
        if ((next % 2 == 0 ? 6 : 45) != 6) {
            out = getDataStore().getRegions().map(RegionParser::parseRegions);
        } else {
            out = getDataStore().getRegions().map(RegionParser::parseRegions);
            ((Object) null).hashCode();
        }
        int next2 = counterB + 105;
        counterC = next2 % 128;
        int parity = next2 % 2;
        return out;
    }

    /**
     * Sends one event, converted by toJson, to addInterviewEvent for id and maps the reply with
     * EncodedString::fromResponse.
     */
    @Override
    public final Observable<EncodedString> submitRequest(String id, InterviewEvent evt) {
        int next = counterB + 73;
        counterC = next % 128;
        int variant = next % 2 == 0 ? 1 : 0;
        Observable out;
        try {
            if (false) {
                throw (JSONException) null;
            }
            if (variant != 1) {
                // A JSONException from toJson comes through sneakyRethrow and is handled by the
                // catch below.
                return getDataStore().addInterviewEvent(id, buildPart(toJson(evt).toString())).map(EncodedString::fromResponse);
            }
            out = getDataStore().addInterviewEvent(id, buildPart(toJson(evt).toString())).map(EncodedString::fromResponse);
        } catch (JSONException e) {
            char seed = (char) ExpandableListView.getPackedPositionType(0L);
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 697 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            Timber.e(e, ((String) result[0]).intern());
            return null;
        }
        ((Object) null).hashCode();
        return out;
    }

    /**
     * Asks processWorkflowNode to run the workflow node for id and parses the reply into
     * ModuleConfig.
     */
    @Override
    public final Observable<ModuleConfig> fetchModuleConfig(String id) {
        int next = counterB + 95;
        counterC = next % 128;
        Observable out;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            out = getDataStore().processWorkflowNode(id).map(ModuleConfig::parse);
            ((Object) null).hashCode();
        } else {
            out = getDataStore().processWorkflowNode(id).map(ModuleConfig::parse);
        }
        return out;
    }

    /**
     * Reads the current workflow node for id and parses it with the same ModuleConfig parser as
     * fetchModuleConfig.
     */
    @Override
    public final Observable<ModuleConfig> getInterviewStatus(String id) {
        int next = counterC + 73;
        counterB = next % 128;
        int parity = next % 2;
        Observable out = getDataStore().getCurrentWorkflowNode(id).map(ModuleConfig::parse);
        int next2 = counterC + 109;
        counterB = next2 % 128;
        if ((next2 % 2 != 0 ? 85 : 63) != 85) {
            return out;
        }
        int crash = 39 / 0;
        return out;
    }

    /**
     * Asks for a recording upload URL for id and docId and parses the reply into ProtectedValue.
     */
    @Override
    public final Observable<ProtectedValue> fetchProtectedValue(String id, String docId) {
        int next = counterB + 3;
        counterC = next % 128;
        int parity = next % 2;
        Observable out;
        if ((parity == 0 ? 1 : 0) != 0) {
            out = getDataStore().generateRecordingUploadUrl(id, docId).map(ProtectedValue::parse);
            int length = ((Object[]) null).length;
        } else {
            out = getDataStore().generateRecordingUploadUrl(id, docId).map(ProtectedValue::parse);
        }
        int next2 = counterC + 43;
        counterB = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            return out;
        }
        int length = ((Object[]) null).length;
        return out;
    }

    /**
     * PATCHes the raw file to the endpoint URL given by the caller, with a decoded media type. The
     * ResponseBody is returned unparsed.
     */
    @Override
    public final Observable<ResponseBody> uploadFile(String endpoint, File file) {
        int next = counterC + 47;
        counterB = next % 128;
        Object mediaType;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            char seed = (char) View.MeasureSpec.getMode(0);
            int length = 39 % Color.alpha(0);
            int offset = 4392 / View.MeasureSpec.makeMeasureSpec(1, 0);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            mediaType = result[0];
        } else {
            char seed = (char) View.MeasureSpec.getMode(0);
            int length = 10 - Color.alpha(0);
            int offset = 871 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            mediaType = result[0];
        }
        // The create(File, MediaType) overload takes the file first, the reverse of the order used
        // in the other uploads.
        RequestBody body = RequestBody.create(file, MediaType.get(((String) mediaType).intern()));
        return getDataStore().patchUrl(endpoint, body);
    }

    /**
     * Reads all flows for uuid from getAllFlows and parses the reply into WelcomeItemList.
     */
    @Override
    public final Observable<WelcomeItemList> getConfig(String uuid) {
        int next = counterB + 27;
        counterC = next % 128;
        int parity = next % 2;
        Observable out = getDataStore().getAllFlows(uuid).map(WelcomeItemList::parse);
        int next2 = counterC + 105;
        counterB = next2 % 128;
        int parity2 = next2 % 2;
        return out;
    }

    /**
     * Sends code for comparison and maps the reply with ResponseSuccess::parse. With encryption
     * on, the code interleaved with its MAC goes to the encrypted endpoint and returns at once.
     * Otherwise the plain code goes to compareVideoSelfieOcr.
     */
    @Override
    public final Observable<ResponseSuccess> verifyCode(String sessionId, String code) {
        JSONObject payload = new JSONObject();
        Observable out;
        try {
            if (IncodeWelcome.getInstance().isEncryptionEnabled()) {
                int next = counterB + 39;
                counterC = next % 128;
                int parity = next % 2;
                // The protected form of the code goes to its own endpoint
                String protectedCode = CryptoUtils.interleave(code, CryptoUtils.macHex(code, CryptoUtils.getKeyBytes()));
                char seed = (char) (TextUtils.indexOf("", '0', 0) + 64568);
                int length = 11 - TextUtils.indexOf("", "", 0, 0);
                int offset = 1019 - TextUtils.getTrimmedLength("");
                Object[] result = new Object[1];
                decodeString(seed, length, offset, result);
                payload.put(((String) result[0]).intern(), protectedCode);
                return getDataStore().compareVideoSelfieOcrEncrypted(sessionId, buildPart(payload.toString())).map(ResponseSuccess::parse);
            }
            char seed = (char) (64567 - Gravity.getAbsoluteGravity(0, 0));
            int length = View.MeasureSpec.getMode(0) + 11;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset = 1020 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), code);
            out = getDataStore().compareVideoSelfieOcr(sessionId, buildPart(payload.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (AndroidCharacter.getMirror('0') + 63853);
            int length = Color.red(0) + 39;
            int offset = View.getDefaultSize(0, 0) + 1047;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            Timber.e(e, ((String) result[0]).intern());
            return null;
        } catch (Exception e2) {
            char seed = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int length = 22 - TextUtils.getTrimmedLength("");
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1280;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            Timber.e(e2, ((String) result[0]).intern());
            return null;
        }
        int next = counterC + 35;
        counterB = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return out;
        }
        ((Object) null).hashCode();
        return out;
    }

    /**
     * Passes numberOfQuestions and voiceConsentQuestion through unchanged and parses the reply as an EntryList.
     */
    @Override
    public final Observable<EntryList> requestPage(String sessionId, int numberOfQuestions, boolean voiceConsentQuestion) {
        // The counter steps do not change the request.
        int next = counterB + 15;
        counterC = next % 128;
        int parity = next % 2;
        Observable result = getDataStore().getQuestionAndAnswer(sessionId, numberOfQuestions, voiceConsentQuestion).map(EntryList::fromResponse);
        int next2 = counterB + 9;
        counterC = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    /**
     * Sends code under one decoded key to addName. submitInterviewId delegates here.
     */
    @Override
    public final Observable<ResponseSuccess> postCode(String sessionId, String code) {
        JSONObject payload = new JSONObject();
        Observable out;
        try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char seed = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int length = 4 - Color.red(0);
            int offset = Color.rgb(0, 0, 0) + 16777686;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), code);
            out = getDataStore().addName(sessionId, buildPart(payload.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (44827 - ImageFormat.getBitsPerPixel(0));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = 35 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int offset = TextUtils.getCapsMode("", 0, 0) + 474;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            Timber.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterB + 59;
        counterC = next % 128;
        int parity = next % 2;
        return out;
    }

    /**
     * Reads the payment proof info for id and parses it into WelcomeSettings.
     */
    @Override
    public final Observable<WelcomeSettings> fetchSettings(String id) {
        int next = counterC + 87;
        counterB = next % 128;
        int parity = next % 2;
        Observable out = getDataStore().getPaymentProofInfo(id).map(WelcomeSettings::fromResponse);
        int next2 = counterC + 85;
        counterB = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 0) {
            int length = ((Object[]) null).length;
            return out;
        }
        return out;
    }

    /**
     * Sends the attachments list as a JSONArray to attachFlow. putOpt skips the field only when
     * the value passed is null.
     */
    @Override
    public final Observable<ResponseAttachFlow> postAttachments(String id, List<String> attachments) {
        JSONObject payload = new JSONObject();
        Observable out;
        try {
            char seed = (char) (10560 - MotionEvent.axisFromString(""));
            int length = 6 - (android.os.Process.myTid() >> 22);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 290;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.putOpt(((String) result[0]).intern(), new JSONArray(attachments));
            out = getDataStore().attachFlow(id, buildPart(payload.toString())).map(ResponseAttachFlow::parse);
        } catch (JSONException e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            char seed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11068);
            int length = Color.blue(0) + 36;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 297 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            Timber.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterB + 29;
        counterC = next % 128;
        int parity = next % 2;
        return out;
    }





    /**
     * Passes the four strings to getConsents as they are and maps the reply with
     * StringBundle::fromResponse.
     */
    @Override
    public Observable<StringBundle> fetchDocument(String token, String name, String type, String value) {
        counterB = (counterC + 83) % 128;
        final Observable result = getDataStore().getConsents(token, name, type, value).map(StringBundle::fromResponse);
        counterB = (counterC + 97) % 128;
        return result;
    }

    /**
     * Uploads a selfie side image with the request id and a flag that is true only when localError
     * equals LocalError.FLAGGED. Base64 mode sends a JSON body to uploadSelectedSide, and
     * otherwise the raw file goes to uploadSideWithRequestId. usePrimary picks between two decoded
     * paths in each mode.
     */
    @Override
    public Observable<DocumentResponse> uploadSelfie(String sessionId, File file, ProgressSink.WriteListener listener, int requestId, LocalError localError, boolean usePrimary) {
        // The counters only steer the alternating branches below.
        int counter = counterC + 107;
        counterB = counter % 128;
        boolean base64Upload;
        if (counter % 2 != 0) {
            base64Upload = IncodeWelcome.getInstance().isBase64UploadEnabled();
            ((Object) null).hashCode();
        } else {
            base64Upload = IncodeWelcome.getInstance().isBase64UploadEnabled();
        }
        // The base64 flag comes from the SDK singleton and is read on every call.
        if (base64Upload) {
            try {
                final JSONObject root = new JSONObject();
                Object[] decoded = new Object[1];
                decodeString((char) (TextUtils.indexOf("", '0', 0) + 64568),
                        11 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        1019 - KeyEvent.normalizeMetaState(0), decoded);
                // A null result from encodeFileToBase64 leaves the body as "{}", because put with
                // null removes the key.
                root.put(((String) decoded[0]).intern(), encodeFileToBase64(file));
                RequestBody body = buildPart(root.toString());
                String url;
                Object[] urlDecoded = new Object[1];
                if (usePrimary) {
                    int next = counterC + 35;
                    counterB = next % 128;
                    if (next % 2 != 0) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                        char seed = (char) ((degrees > 1.0 ? 1 : degrees == 1.0 ? 0 : -1) * 43134);
                        int length = 29 / (ViewConfiguration.getDoubleTapTimeout() >> 105);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        decodeString(seed, length, 21045 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), urlDecoded);
                    } else {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char seed = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 43134);
                        int length = 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        decodeString(seed, length, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1217, urlDecoded);
                    }
                    url = ((String) urlDecoded[0]).intern();
                } else {
                    decodeString((char) (KeyEvent.keyCodeFromString("") + 201),
                            26 - android.os.Process.getGidForName(""),
                            TextUtils.indexOf("", "", 0) + 1252, urlDecoded);
                    url = ((String) urlDecoded[0]).intern();
                    int next = counterB + 109;
                    counterC = next % 128;
                }
                // LocalError.FLAGGED.equals(localError) is null-safe, so a null localError sends
                // false.
                return getDataStore().uploadSelectedSide(url, sessionId, wrapRequest(body, listener), LocalError.FLAGGED.equals(localError), requestId)
                        .map(DocumentResponse::fromResponse);
            } catch (final JSONException ex) {
                long elapsed = SystemClock.elapsedRealtime();
                Object[] decoded = new Object[1];
                decodeString((char) (63901 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                        39 - (ViewConfiguration.getEdgeSlop() >> 16),
                        1048 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1), decoded);
                Timber.e(ex, ((String) decoded[0]).intern());
                return null;
            } catch (Exception e) {
                Object[] decoded = new Object[1];
                decodeString((char) View.resolveSizeAndState(0, 0, 0),
                        22 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        Color.blue(0) + 1279, decoded);
                Timber.e(e, ((String) decoded[0]).intern());
                return Observable.error(e);
            }
        }
        // Raw mode: the file is sent with a decoded media type.
        long cpuTime = android.os.Process.getElapsedCpuTime();
        Object[] decoded = new Object[1];
        decodeString((char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                9 - TextUtils.lastIndexOf("", '0'),
                TextUtils.lastIndexOf("", '0', 0, 0) + 872, decoded);
        RequestBody body = RequestBody.create(MediaType.get(((String) decoded[0]).intern()), file);
        OmniApi omni = getDataStore();
        String url;
        Object[] pathDecoded = new Object[1];
        if (usePrimary) {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float friction = ViewConfiguration.getScrollFriction();
            decodeString((char) (41975 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                    (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 23,
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1301, pathDecoded);
            url = ((String) pathDecoded[0]).intern();
        } else {
            decodeString((char) Drawable.resolveOpacity(0, 0),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 17,
                    1325 - TextUtils.getOffsetBefore("", 0), pathDecoded);
            url = ((String) pathDecoded[0]).intern();
            int next = counterC + 1;
            counterB = next % 128;
        }
        // Both paths go through wrapRequest, so the listener receives progress for raw uploads
        // too.
        return omni.uploadSideWithRequestId(url, sessionId, wrapRequest(body, listener), LocalError.FLAGGED.equals(localError), requestId)
                .map(DocumentResponse::fromResponse);
    }

    /**
     * Starts watchlist processing for token and parses the reply with ResponseSuccess::parse.
     * There is no body.
     */
    @Override
    public Observable<ResponseSuccess> getStatus(String token) {
        counterC = (counterB + 95) % 128;
        final Observable result = getDataStore().processWatchlist(token).map(ResponseSuccess::parse);
        counterC = (counterB + 105) % 128;
        return result;
    }

    /**
     * Sends the boolean value to updateOmniSession for token. A JSON failure is logged and returns
     * null.
     */
    @Override
    public Observable<ResponseSuccess> sendConsent(String token, boolean value) {
        final JSONObject body = new JSONObject();
        final Observable result;
        try {
            long elapsed = SystemClock.elapsedRealtime();
            Object[] decoded = new Object[1];
            decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 18,
                    Color.red(0) + 1646, decoded);
            body.put(((String) decoded[0]).intern(), value);
            result = getDataStore().updateOmniSession(token, buildPart(body.toString())).map(ResponseSuccess::parse);
        } catch (JSONException ex) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] decoded = new Object[1];
            decodeString((char) TextUtils.indexOf("", "", 0, 0),
                    40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1664, decoded);
            Timber.e(ex, ((String) decoded[0]).intern());
            return null;
        }
        int counter = counterB + 91;
        counterC = counter % 128;
        if (counter % 2 == 0) {
            int trap = 64 / 0;
        }
        return result;
    }

    /**
     * Passes the four strings to getFaceTemplate and parses the reply with CurpFormatter::parse.
     */
    @Override
    public Observable<CurpFormatter> submitCurpData(final String token, final String name, final String type, final String value) {
        int counter = counterB + 113;
        counterC = counter % 128;
        final Observable result;
        if (counter % 2 == 0) {
            result = getDataStore().getFaceTemplate(token, name, type, value).map(CurpFormatter::parse);
            int length = ((Object[]) null).length;
        } else {
            result = getDataStore().getFaceTemplate(token, name, type, value).map(CurpFormatter::parse);
        }
        return result;
    }

    /**
     * Sends an empty JSON object ("{}") as the body to addToConferenceQueue through pickEndpoint,
     * so the ConferenceQueueApi pair is chosen from the secured-network flag.
     */
    @Override
    public Observable<ThresholdBean> requestToken2(String tokenA, String tokenB) {
        final JSONObject body = new JSONObject();
        final Observable result = pickEndpoint().addToConferenceQueue(tokenA, tokenB, buildPart(body.toString()))
                .map(ThresholdBean::fromResponse);
        counterC = (counterB + 83) % 128;
        return result;
    }

    /** A new captcha for the session (omni/code/generate); the captcha screen shows its value. */
    @Override
    public Observable<RequiredStringField> fetchCaptcha(String sessionId) {
        // Uses the same generateCode call as fetchProfile2 but maps the reply with
        // RequiredStringField::fromJson.
        return getDataStore().generateCode(sessionId).map(RequiredStringField::fromJson);
    }

    /**
     * The same generateCode request as fetchCaptcha, with the reply mapped to EncodedString.
     */
    @Override
    public Observable<EncodedString> fetchProfile2(String token) {
        int counter = counterC + 39;
        counterB = counter % 128;
        final Observable next;
        if (counter % 2 == 0) {
            next = getDataStore().generateCode(token).map(EncodedString::fromResponse);
        } else {
            next = getDataStore().generateCode(token).map(EncodedString::fromResponse);
            int trap = 19 / 0;
        }
        counter = counterB + 57;
        counterC = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return next;
    }

    /**
     * Sends full face verification data to postLivenessStat. The body is buildFaceJson with the
     * caller's confidence, plus the score, the base64 bitmap and an optional extra string.
     */
    @Override
    public Observable<ResponseSuccess> submitFaceVerification(final String sessionId, final float confidence, final float score, final float recognitionThreshold, final float spoofThreshold, final float brightness, final float sharpness, final FaceProcessingUtils.DetectionData detection, final String label, final String extra, SelfieScan.FaceAuthMode mode) {
        int counter = counterC + 31;
        counterB = counter % 128;
        // The real confidence is passed here, so buildFaceJson includes it whenever it is above
        // -1.
        final JSONObject body = buildFaceJson(brightness, sharpness, detection, label, confidence, recognitionThreshold, spoofThreshold, mode);
        if (body != null) {
            try {
                Object[] scoreKey = new Object[1];
                decodeString((char) (29011 - (ViewConfiguration.getTouchSlop() >> 8)),
                        18 - Color.argb(0, 0, 0, 0),
                        2207 - View.MeasureSpec.makeMeasureSpec(0, 0), scoreKey);
                // score is written under the key that sendFaceData uses for its extras confidence.
                body.put(((String) scoreKey[0]).intern(), score);
                float friction = ViewConfiguration.getScrollFriction();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long uptime = SystemClock.uptimeMillis();
                Object[] imageKey = new Object[1];
                decodeString((char) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                        11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        2226 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), imageKey);
                // detection.bitmap is encoded inline after buildFaceJson has already read its
                // size.
                body.put(((String) imageKey[0]).intern(), BitmapUtils.getBase64FromBitmap(detection.bitmap));
                // The extra field is sent only when extra is non-null.
                if (extra != null) {
                    String key;
                    int next = counterB + 67;
                    counterC = next % 128;
                    Object[] extraKey = new Object[1];
                    if (next % 2 != 0) {
                        decodeString((char) (AndroidCharacter.getMirror('0') + 10852),
                                TextUtils.indexOf("", "", 0) + 6,
                                2295 - (ViewConfiguration.getEdgeSlop() >> 16), extraKey);
                    } else {
                        decodeString((char) (AndroidCharacter.getMirror('8') + 29658),
                                58 % TextUtils.indexOf("", "", 0),
                                ViewConfiguration.getEdgeSlop() * 77 * 4810, extraKey);
                    }
                    key = ((String) extraKey[0]).intern();
                    body.put(key, extra);
                    next = counterC + 119;
                    counterB = next % 128;
                }
                return getDataStore().postLivenessStat(sessionId, buildPart(body.toString())).map(ResponseSuccess::parse);
            } catch (final JSONException ex) {
                float maxVolume = AudioTrack.getMaxVolume();
                long elapsed = SystemClock.elapsedRealtime();
                Object[] decoded = new Object[1];
                decodeString((char) (16163 - ImageFormat.getBitsPerPixel(0)),
                        47 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 2300, decoded);
                Timber.e(ex, ((String) decoded[0]).intern());
            }
        }
        // Reached when buildFaceJson returned null or when adding a field failed.
        return null;
    }

    /**
     * Sends value under one decoded key to getReport for sid and parses the reply into
     * StringValue.
     */
    @Override
    public Observable<StringValue> fetchResult(String sid, String value) {
        final JSONObject body = new JSONObject();
        final Observable result;
        try {
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] decoded = new Object[1];
            decodeString((char) (41454 - ExpandableListView.getPackedPositionGroup(0L)),
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 6,
                    AndroidCharacter.getMirror('0') + 773, decoded);
            body.put(((String) decoded[0]).intern(), value);
            result = getDataStore().getReport(sid, buildPart(body.toString())).map(StringValue::fromResponse);
        } catch (final JSONException ex) {
            Object[] decoded = new Object[1];
            decodeString((char) (TextUtils.getOffsetAfter("", 0) + 4215),
                    (KeyEvent.getMaxKeyCode() >> 16) + 43,
                    827 - android.os.Process.getGidForName(""), decoded);
            Timber.e(ex, ((String) decoded[0]).intern());
            return null;
        }
        int counter = counterC + 27;
        counterB = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    /**
     * Sends the document file to addSpeech with a decoded media type. No progress wrapper is used
     * here.
     */
    @Override
    public Observable<ResponseSuccess> uploadDocument(String token, File document) {
        counterC = (counterB + 69) % 128;
        Object[] decoded = new Object[1];
        decodeString((char) KeyEvent.getDeadChar(0, 0),
                android.os.Process.getGidForName("") + 10,
                android.os.Process.getGidForName("") + 930, decoded);
        RequestBody body = RequestBody.create(MediaType.get(((String) decoded[0]).intern()), document);
        final Observable next = getDataStore().addSpeech(token, body).map(ResponseSuccess::parse);
        counterB = (counterC + 67) % 128;
        return next;
    }

    /**
     * Reads interviewer info through pickEndpoint, so the ConferenceQueueApi pair decides the
     * target, and parses the reply into SessionInfo2.
     */
    @Override
    public Observable<SessionInfo2> getCustomer(String token) {
        int counter = counterB + 31;
        counterC = counter % 128;
        final Observable next;
        if (counter % 2 == 0) {
            next = pickEndpoint().getInterviewerInfo(token).map(SessionInfo2::fromJson);
            ((Object) null).hashCode();
        } else {
            next = pickEndpoint().getInterviewerInfo(token).map(SessionInfo2::fromJson);
        }
        return next;
    }

    /**
     * Calls archiveValidation for token and parses the reply with OptionalStringField::fromJson.
     */
    @Override
    public Observable<OptionalStringField> fetchSettings2(String token) {
        counterC = (counterB + 7) % 128;
        final Observable next = getDataStore().archiveValidation(token).map(OptionalStringField::fromJson);
        int counter = counterB + 55;
        counterC = counter % 128;
        if (counter % 2 == 0) {
            int trap = 99 / 0;
        }
        return next;
    }



    // Rolling counters that pick which of the equivalent branches a call takes





    @Override
    public final Observable<ResultBean> uploadFaceScan(String sessionId, String code, boolean useAlt, Map<String, Float> scores) {
        // Sends code and optional scores to addFace, at a decoded path chosen by useAlt, and maps
        // the reply with ResultBean::fromJson. A JSON failure returns null.
        String fieldName;
        JSONObject body = new JSONObject();
        try {
            char nameChar = (char) (64567 - (ViewConfiguration.getScrollBarSize() >> 8));
            int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 11;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int nameCount = 1020 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
            Object[] decoded = new Object[1];
            // decodeString takes (key, length, offset), so nameOffset is the length passed and
            // nameCount the offset.
            decodeString(nameChar, nameOffset, nameCount, decoded);
            body.put(((String) decoded[0]).intern(), code);
            // JSONObject(Map) copies the scores into a nested object. A null map leaves the field
            // out.
            if (scores != null) {
                JSONObject scoreBody = new JSONObject(scores);
                char scoreChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                int scoreOffset = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int scoreCount = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1934;
                Object[] scoreDecoded = new Object[1];
                decodeString(scoreChar, scoreOffset, scoreCount, scoreDecoded);
                body.putOpt(((String) scoreDecoded[0]).intern(), scoreBody);
            }
            OmniApi omni = getDataStore();
            // The 10/83 ternary picks the first decoded path when useAlt is true and the other one
            // when it is false.
            if ((useAlt ? 10 : 83) != 83) {
                float minVolume = AudioTrack.getMinVolume();
                char modeChar = (char) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
                int modeOffset = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                int modeCount = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1041;
                Object[] modeDecoded = new Object[1];
                decodeString(modeChar, modeOffset, modeCount, modeDecoded);
                fieldName = ((String) modeDecoded[0]).intern();
                counterB = (counterC + 89) % 128;
            } else {
                char altChar = (char) View.combineMeasuredStates(0, 0);
                float minVolume = AudioTrack.getMinVolume();
                int altOffset = 11 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
                int altCount = (byte) KeyEvent.getModifierMetaStateMask() + 1950;
                Object[] altDecoded = new Object[1];
                decodeString(altChar, altOffset, altCount, altDecoded);
                fieldName = ((String) altDecoded[0]).intern();
                counterC = (counterB + 105) % 128;
            }
            // The body is serialized to a string and passed through buildPart before addFace.
            // Building the body first means a JSONException aborts before any request is made.
            Observable<ResultBean> result = omni.addFace(sessionId, fieldName, buildPart(body.toString()))
                    .map(ResultBean::fromJson);
            return result;
        } catch (JSONException err) {
            float maxVolume = AudioTrack.getMaxVolume();
            char errChar = (char) (63902 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)));
            int errOffset = 39 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int errCount = 1047 - View.combineMeasuredStates(0, 0);
            Object[] errDecoded = new Object[1];
            decodeString(errChar, errOffset, errCount, errDecoded);
            Timber.e(err, ((String) errDecoded[0]).intern());
            return null;
        }
    }

    /**
     * Calls getFlowById with sessionId and flag and parses the reply into LoginResponse. The
     * parity changes nothing in the request.
     */
    @Override
    public final Observable<LoginResponse> authenticate(String sessionId, String flag) {
        Observable<LoginResponse> result;
        int step = counterB + 55;
        counterC = step % 128;
        if (step % 2 == 0) {
            result = getDataStore().getFlowById(sessionId, flag).map(LoginResponse::fromJson);
            ((Object) null).hashCode();
        } else {
            result = getDataStore().getFlowById(sessionId, flag).map(LoginResponse::fromJson);
        }
        return result;
    }

    /**
     * Uploads the signature file to addSignature with a decoded media type. The body goes through
     * wrapRequest, so progressListener receives progress.
     */
    @Override
    public final Observable<ResponseSuccess> uploadFile(String sessionId, File file, ProgressSink.WriteListener progressListener) {
        counterC = (counterB + 71) % 128;
        char code = (char) (android.os.Process.myTid() >> 22);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 9;
        int count = 871 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(code, offset, count, decoded);
        RequestBody part = RequestBody.create(MediaType.get(((String) decoded[0]).intern()), file);
        Observable result = getDataStore().addSignature(sessionId, wrapRequest(part, progressListener))
                .map(ResponseSuccess::parse);
        counterC = (counterB + 95) % 128;
        return result;
    }

    /**
     * Passes arg straight to compareOtp, with no JSON body, and parses the reply with
     * ResponseSuccess::parse.
     */
    @Override
    public final Observable<ResponseSuccess> postVerification(String sessionId, String arg) {
        Observable result;
        counterC = (counterB + 65) % 128;
        result = getDataStore().compareOtp(sessionId, arg)
                .map(ResponseSuccess::parse);
        int step = counterB + 15;
        counterC = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    /**
     * Sends flowType.getValue() to sendOtp. A null flowType throws NullPointerException on this
     * call, before any request is built.
     */
    @Override
    public final Observable<ResponseSuccess> sendPayload(String sessionId, FlowType2 flowType) {
        counterB = (counterC + 13) % 128;
        Observable result = getDataStore().sendOtp(sessionId, flowType.getValue())
                .map(ResponseSuccess::parse);
        int step = counterB + 123;
        counterC = step % 128;
        if (step % 2 == 0) {
            int unused = 37 / 0;
        }
        return result;
    }

    /**
     * Reads the onboarding flow for the session and parses the reply into CoreComponent.
     */
    @Override
    public final Observable<CoreComponent> fetchStatus2(String sessionId) {
        Observable result;
        int step = counterB + 7;
        counterC = step % 128;
        if (step % 2 == 0) {
            result = getDataStore().getOnboardingFlow(sessionId)
                    .map(CoreComponent::fromJson);
            int length = ((Object[]) null).length;
        } else {
            result = getDataStore().getOnboardingFlow(sessionId)
                    .map(CoreComponent::fromJson);
        }
        return result;
    }

    /**
     * Sends curp, nombre, apellido, fechaNacimiento, sexo and email in one JSON body to addCurpV2.
     * Null values remove their keys, and a JSON failure is logged and returns null.
     */
    @Override
    public final Observable<ResponseAddCurpV2> addCurp(String sessionId, String curp, String nombre, String apellido, String fechaNacimiento, String sexo, String email) {
        JSONObject body = new JSONObject();
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            char code1 = (char) (1 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)));
            int offset1 = Color.green(0) + 4;
            int count1 = View.resolveSize(0, 0) + 470;
            Object[] decoded1 = new Object[1];
            decodeString(code1, offset1, count1, decoded1);
            body.put(((String) decoded1[0]).intern(), curp);
            char code2 = (char) (40275 - KeyEvent.keyCodeFromString(""));
            int offset2 = 13 - ExpandableListView.getPackedPositionType(0);
            int count2 = (KeyEvent.getMaxKeyCode() >> 16) + 1527;
            Object[] decoded2 = new Object[1];
            decodeString(code2, offset2, count2, decoded2);
            body.put(((String) decoded2[0]).intern(), nombre);
            char code3 = (char) (29648 - (byte) KeyEvent.getModifierMetaStateMask());
            int offset3 = (android.os.Process.myPid() >> 22) + 14;
            int count3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1540;
            Object[] decoded3 = new Object[1];
            decodeString(code3, offset3, count3, decoded3);
            body.put(((String) decoded3[0]).intern(), apellido);
            char code4 = (char) (42623 + TextUtils.indexOf("", '0', 0, 0));
            int offset4 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
            int count4 = KeyEvent.getDeadChar(0, 0) + 1554;
            Object[] decoded4 = new Object[1];
            decodeString(code4, offset4, count4, decoded4);
            body.put(((String) decoded4[0]).intern(), fechaNacimiento);
            char code5 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int offset5 = (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 9;
            int count5 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1560;
            Object[] decoded5 = new Object[1];
            decodeString(code5, offset5, count5, decoded5);
            body.put(((String) decoded5[0]).intern(), sexo);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char code6 = (char) (28885 - (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset6 = 6 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1));
            int count6 = (byte) KeyEvent.getModifierMetaStateMask() + 1570;
            Object[] decoded6 = new Object[1];
            decodeString(code6, offset6, count6, decoded6);
            body.put(((String) decoded6[0]).intern(), email);
            // Built only after all six fields are in place, so a failure on any field sends
            // nothing.
            Observable result = getDataStore().addCurpV2(sessionId, buildPart(body.toString()))
                    .map(ResponseAddCurpV2::parse);
            int step = counterB + 123;
            counterC = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
            return result;
        } catch (JSONException err) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char errChar = (char) (10796 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)));
            int errOffset = TextUtils.indexOf("", '0', 0, 0) + 36;
            int errCount = 1134 - TextUtils.getOffsetAfter("", 0);
            Object[] errDecoded = new Object[1];
            decodeString(errChar, errOffset, errCount, errDecoded);
            Timber.e(err, ((String) errDecoded[0]).intern());
            return null;
        }
    }

    /**
     * Asks generateVideoSelfieUrl for the session and parses the reply into RemoteToken. This
     * overload takes no input value.
     */
    @Override
    public final Observable<RemoteToken> fetchToken(String sessionId) {
        Observable result;
        int step = counterB + 23;
        counterC = step % 128;
        if (step % 2 == 0) {
            result = getDataStore().generateVideoSelfieUrl(sessionId)
                    .map(RemoteToken::fromJson);
            int length = ((Object[]) null).length;
        } else {
            result = getDataStore().generateVideoSelfieUrl(sessionId)
                    .map(RemoteToken::fromJson);
        }
        counterB = (counterC + 109) % 128;
        return result;
    }

    /**
     * Reads the conference queue index through pickEndpoint and parses the reply with
     * JsonIntHolder::parseFromJson.
     */
    @Override
    public final Observable<JsonIntHolder> getDocument(String sessionId, String index) {
        Observable result;
        counterC = (counterB + 37) % 128;
        result = pickEndpoint().getConferenceQueueIndex(sessionId, index)
                .map(JsonIntHolder::parseFromJson);
        int step = counterC + 113;
        counterB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    /**
     * Asks isPostprocessFinished for the session and parses the reply into FlagParser.
     */
    @Override
    public final Observable<FlagParser> fetchFlags(String sessionId) {
        Observable result;
        counterC = (counterB + 43) % 128;
        result = getDataStore().isPostprocessFinished(sessionId)
                .map(FlagParser::fromJson);
        counterB = (counterC + 69) % 128;
        return result;
    }

    /**
     * Calls submitMatch with a decoded path chosen by flipMode, mode.getValue() and sessionId, and
     * maps the reply to GeoRecord.
     */
    @Override
    public final Observable<GeoRecord> matchFace(String sessionId, FaceMatch.FaceMatchMode mode, boolean flipMode) {
        counterC = (counterB + 21) % 128;
        OmniApi omni = getDataStore();
        String decodedValue;
        if ((flipMode ? '\u001e' : 'D') != 30) {
            char code = (char) TextUtils.getOffsetBefore("", 0);
            float minVolume = AudioTrack.getMinVolume();
            int offset = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 17;
            int count = ImageFormat.getBitsPerPixel(0) + 1991;
            Object[] decoded = new Object[1];
            decodeString(code, offset, count, decoded);
            decodedValue = (String) decoded[0];
        } else {
            int step = counterC + 85;
            counterB = step % 128;
            if (step % 2 != 0) {
                char code = (char) (ViewConfiguration.getScrollBarSize() / 84 * 23217);
                int offset = 123 << TextUtils.lastIndexOf("", '\u001e', 0);
                int count = 11200 << View.MeasureSpec.makeMeasureSpec(1, 0);
                Object[] decoded = new Object[1];
                decodeString(code, offset, count, decoded);
                decodedValue = (String) decoded[0];
            } else {
                char code = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 23821);
                int offset = 29 - TextUtils.lastIndexOf("", '0', 0);
                int count = 1960 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] decoded = new Object[1];
                decodeString(code, offset, count, decoded);
                decodedValue = (String) decoded[0];
            }
        }
        // A null mode throws NullPointerException at mode.getValue(), after the path has been
        // decoded.
        return (Observable<GeoRecord>) omni.submitMatch(decodedValue.intern(), mode.getValue(), sessionId)
                .map(GeoRecord::fromResponse);
    }

    /**
     * Calls processPaymentProof for the session and parses the reply with ResponseSuccess::parse.
     */
    @Override
    public final Observable<ResponseSuccess> deleteResource(String sessionId) {
        Observable result;
        counterC = (counterB + 115) % 128;
        result = getDataStore().processPaymentProof(sessionId)
                .map(ResponseSuccess::parse);
        int step = counterB + 81;
        counterC = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    /**
     * Reads the ID summary for the session and parses it into FaceResultBean.
     */
    @Override
    public final Observable<FaceResultBean> getFaceResult(String sessionId) {
        Observable result;
        int step = counterC + 65;
        counterB = step % 128;
        if (step % 2 != 0) {
            result = getDataStore().getIdSummary(sessionId)
                    .map(FaceResultBean::fromJson);
            ((Object) null).hashCode();
        } else {
            result = getDataStore().getIdSummary(sessionId)
                    .map(FaceResultBean::fromJson);
        }
        counterC = (counterB + 51) % 128;
        return result;
    }

    /**
     * Returns a Single instead of an Observable: getCustomFields is mapped through
     * FaceLoginParser::parseStringMap into a map of field names to values.
     */
    @Override
    public final Single<Map<String, Object>> getSessionAttributes(String sessionId) {
        Single result;
        int step = counterC + 123;
        counterB = step % 128;
        if (step % 2 == 0) {
            result = getDataStore().getCustomFields(sessionId)
                    .map(FaceLoginParser::parseStringMap);
        } else {
            result = getDataStore().getCustomFields(sessionId)
                    .map(FaceLoginParser::parseStringMap);
            int unused = 63 / 0;
        }
        return result;
    }

    /**
     * Reads the medical OCR data for the session and parses it with ResponseMedicalDoc::parse.
     */
    @Override
    public final Observable<ResponseMedicalDoc> getMedicalDoc(String sessionId) {
        counterC = (counterB + 63) % 128;
        Observable result = getDataStore().getMedicalOcrData(sessionId)
                .map(ResponseMedicalDoc::parse);
        counterC = (counterB + 1) % 128;
        return result;
    }

    /**
     * Calls processAddress for the session and parses the reply with ResponseSuccess::parse.
     */
    @Override
    public final Observable<ResponseSuccess> cancelRequest(String sessionId) {
        Observable result;
        counterC = (counterB + 119) % 128;
        result = getDataStore().processAddress(sessionId)
                .map(ResponseSuccess::parse);
        counterC = (counterB + 1) % 128;
        return result;
    }

    /**
     * Sends the names of the requested image types as a JSON array to uploadFile, at a decoded
     * path chosen by flag, and parses the reply into ResponseGetImages.
     */
    @Override
    public final Observable<ResponseGetImages> getImages(String sessionId, ImageType[] types, boolean flag) {
        String fileType;
        JSONObject body = new JSONObject();
        JSONArray names = new JSONArray();
        try {
            int length = types.length;
            int index = 0;
            // The counter parity decides how far index moves on each pass.
            while (index < length) {
                int step = counterB + 63;
                counterC = step % 128;
                if (step % 2 != 0) {
                    names.put(types[index].name());
                    index++;
                } else {
                    // An even step advances the index by 71 instead of 1
                    names.put(types[index].name());
                    index += 71;
                }
            }
            char code1 = (char) (47380 - TextUtils.getOffsetBefore("", 0));
            int offset1 = View.resolveSize(0, 0) + 6;
            int count1 = 614 - TextUtils.lastIndexOf("", '0', 0);
            Object[] decoded1 = new Object[1];
            decodeString(code1, offset1, count1, decoded1);
            // The array of name() strings goes under one decoded key. An empty types array sends
            // an empty array.
            body.put(((String) decoded1[0]).intern(), names);
            OmniApi omni = getDataStore();
            // flag true picks the first decoded path and false the second one.
            if ((flag ? 1 : 0) == 1) {
                char code2 = (char) (Color.red(0) + 13647);
                int offset2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 25;
                long uptimeMillis = SystemClock.uptimeMillis();
                int count2 = 622 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1));
                Object[] decoded2 = new Object[1];
                decodeString(code2, offset2, count2, decoded2);
                fileType = ((String) decoded2[0]).intern();
            } else {
                char code3 = (char) TextUtils.getTrimmedLength("");
                int offset3 = 15 - Color.argb(0, 0, 0, 0);
                int count3 = 646 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] decoded3 = new Object[1];
                decodeString(code3, offset3, count3, decoded3);
                fileType = ((String) decoded3[0]).intern();
                counterC = (counterB + 105) % 128;
            }
            // The path, the session and the JSON body go to uploadFile on the OmniApi picked
            // above.
            Observable<ResponseGetImages> result = omni.uploadFile(fileType, sessionId, buildPart(body.toString()))
                    .map(ResponseGetImages::parse);
            return result;
        } catch (JSONException err) {
            char errChar = (char) TextUtils.getOffsetBefore("", 0);
            int errOffset = 34 - MotionEvent.axisFromString("");
            int errCount = 661 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] errDecoded = new Object[1];
            decodeString(errChar, errOffset, errCount, errDecoded);
            Timber.e(err, ((String) errDecoded[0]).intern());
            return null;
        }
    }

    /**
     * Downloads the result file through getFaceDataStore and returns the raw ResponseBody without
     * parsing it.
     */
    @Override
    public final Observable<ResponseBody> getResult(String sessionId) {
        counterB = (counterC + 51) % 128;
        Observable<ResponseBody> result = getFaceDataStore().downloadFile(sessionId);
        counterB = (counterC + 75) % 128;
        return result;
    }

    private static int initialCounter;
    private static int parityCounter;
    private static char[] encodedChars;

    /**
     * Reads the score for token and parses the reply into VerificationResultsBundle. The flag
     * parameter takes no part in the request.
     */
    @Override
    public final Observable<VerificationResultsBundle> fetchProcessingResult(String token, boolean flag) {
        int next = callCounter + 87;
        parityCounter = next % 128;
        int parity = next % 2;
        Observable<VerificationResultsBundle> result = getDataStore().getScore(token).map(VerificationResultsBundle::fromJson);
        int after = callCounter + 59;
        parityCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Reads the finish status for token and parses the reply with SessionStatus::fromJson.
     */
    @Override
    public final Observable<SessionStatus> getSessionStatus(String token) {
        int next = parityCounter + 53;
        callCounter = next % 128;
        int parity = next % 2;
        Observable<SessionStatus> result = getDataStore().getFinishStatus(token).map(SessionStatus::fromJson);
        int after = parityCounter + 51;
        callCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    @Override
    public final Observable<ObfuscatedString> submitLocation(String token, double latitude, double longitude, String firstValue,
            String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue,
            String seventhValue, String eighthValue, String ninthValue) {
        JSONObject body = new JSONObject();
        Observable<ObfuscatedString> result;
        try {
            char seed1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int length1 = TextUtils.getOffsetAfter("", 0) + 8;
            float minVolume = AudioTrack.getMinVolume();
            int offset1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1705;
            Object[] key1 = new Object[1];
            decodeString(seed1, length1, offset1, key1);
            // Coordinates are written as JSON numbers. A NaN or infinite value makes put throw
            // JSONException, and the method then returns null.
            body.put(((String) key1[0]).intern(), latitude);
            char seed2 = (char) (android.os.Process.myPid() >> 22);
            int length2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9;
            int offset2 = (ViewConfiguration.getTapTimeout() >> 16) + 1713;
            Object[] key2 = new Object[1];
            decodeString(seed2, length2, offset2, key2);
            body.put(((String) key2[0]).intern(), longitude);
            char seed3 = (char) TextUtils.getCapsMode("", 0, 0);
            int length3 = TextUtils.getOffsetAfter("", 0) + 13;
            int offset3 = 1722 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] key3 = new Object[1];
            decodeString(seed3, length3, offset3, key3);
            // Null strings in this chain remove their keys rather than failing.
            body.put(((String) key3[0]).intern(), firstValue);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char seed4 = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            long uptimeMillis = SystemClock.uptimeMillis();
            int length4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15;
            int offset4 = ImageFormat.getBitsPerPixel(0) + 1736;
            Object[] key4 = new Object[1];
            decodeString(seed4, length4, offset4, key4);
            body.put(((String) key4[0]).intern(), secondValue);
            long uptimeMillis1 = SystemClock.uptimeMillis();
            char seed5 = (char) (1 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length5 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 8;
            int offset5 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1751;
            Object[] key5 = new Object[1];
            decodeString(seed5, length5, offset5, key5);
            body.put(((String) key5[0]).intern(), thirdValue);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char seed6 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int length6 = 12 - TextUtils.getCapsMode("", 0, 0);
            int offset6 = 1759 - TextUtils.lastIndexOf("", '0', 0);
            Object[] key6 = new Object[1];
            decodeString(seed6, length6, offset6, key6);
            body.put(((String) key6[0]).intern(), fourthValue);
            char seed7 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            int length7 = 11 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
            int offset7 = Color.blue(0) + 1772;
            Object[] key7 = new Object[1];
            decodeString(seed7, length7, offset7, key7);
            body.put(((String) key7[0]).intern(), fifthValue);
            char seed8 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length8 = 12 - TextUtils.lastIndexOf("", '0', 0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset8 = 1783 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] key8 = new Object[1];
            decodeString(seed8, length8, offset8, key8);
            body.put(((String) key8[0]).intern(), sixthValue);
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            char seed9 = (char) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
            int length9 = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
            int offset9 = 1795 - View.MeasureSpec.getSize(0);
            Object[] key9 = new Object[1];
            decodeString(seed9, length9, offset9, key9);
            body.put(((String) key9[0]).intern(), seventhValue);
            char seed10 = (char) Color.alpha(0);
            int length10 = 12 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int offset10 = View.MeasureSpec.getMode(0) + 1806;
            Object[] key10 = new Object[1];
            decodeString(seed10, length10, offset10, key10);
            body.put(((String) key10[0]).intern(), eighthValue);
            char seed11 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int length11 = Color.green(0) + 12;
            int offset11 = -16775398 - Color.rgb(0, 0, 0);
            Object[] key11 = new Object[1];
            decodeString(seed11, length11, offset11, key11);
            body.put(((String) key11[0]).intern(), ninthValue);
            result = getDataStore().addGeolocation(token, buildPart(body.toString())).map(ObfuscatedString::parse);
        } catch (JSONException e) {
            char seed = (char) (android.os.Process.myTid() >> 22);
            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 37;
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = 1830 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        int next = parityCounter + 57;
        callCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Calls processGovernmentValidation for token and parses the reply into SessionResult.
     */
    @Override
    public final Observable<SessionResult> fetchSessionResult(String token) {
        int next = parityCounter + 95;
        callCounter = next % 128;
        Observable<SessionResult> result;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            result = getDataStore().processGovernmentValidation(token).map(SessionResult::fromJson);
        } else {
            result = getDataStore().processGovernmentValidation(token).map(SessionResult::fromJson);
            try {
                int trap = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Sends four caller values plus the device model, the SDK level and one fixed decoded pair to
     * addDeviceFingerprint. The reply is parsed by parseSuccess, which reads a boolean field.
     */
    @Override
    public final Observable<ResponseSuccess> submitPersonalData(String token, String firstValue, String secondValue,
            String thirdValue, String fourthValue) {
        JSONObject body = new JSONObject();
        Observable<ResponseSuccess> result;
        try {
            char seed1 = (char) (39991 - TextUtils.indexOf("", '0', 0));
            int length1 = 9 - ImageFormat.getBitsPerPixel(0);
            int offset1 = 507 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] key1 = new Object[1];
            decodeString(seed1, length1, offset1, key1);
            body.put(((String) key1[0]).intern(), firstValue);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char seed2 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length2 = 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int offset2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 518;
            Object[] key2 = new Object[1];
            decodeString(seed2, length2, offset2, key2);
            body.put(((String) key2[0]).intern(), secondValue);
            char seed3 = (char) (View.getDefaultSize(0, 0) + 42634);
            int length3 = 2 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int offset3 = Color.alpha(0) + 522;
            Object[] key3 = new Object[1];
            decodeString(seed3, length3, offset3, key3);
            body.put(((String) key3[0]).intern(), thirdValue);
            char seed4 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 13375);
            int length4 = 4 - View.resolveSize(0, 0);
            int offset4 = (ViewConfiguration.getTouchSlop() >> 8) + 524;
            Object[] key4 = new Object[1];
            decodeString(seed4, length4, offset4, key4);
            body.put(((String) key4[0]).intern(), fourthValue);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed5 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            int length5 = 11 - KeyEvent.keyCodeFromString("");
            float pointLength = PointF.length(0.0F, 0.0F);
            int offset5 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 528;
            Object[] key5 = new Object[1];
            decodeString(seed5, length5, offset5, key5);
            // Build.MODEL and SDK_INT are read on the device at call time.
            body.put(((String) key5[0]).intern(), Build.MODEL);
            char seed6 = (char) View.MeasureSpec.getSize(0);
            int length6 = 9 - Color.red(0);
            int offset6 = 539 - TextUtils.getOffsetBefore("", 0);
            Object[] key6 = new Object[1];
            decodeString(seed6, length6, offset6, key6);
            body.put(((String) key6[0]).intern(), Build.VERSION.SDK_INT);
            char seed7 = (char) (16978 - KeyEvent.normalizeMetaState(0));
            int length7 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset7 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 547;
            Object[] key7 = new Object[1];
            decodeString(seed7, length7, offset7, key7);
            // The key and the value of this last field are both decoded, so the pair is the same
            // on every request.
            String extraKey = ((String) key7[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char seed8 = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int length8 = (ViewConfiguration.getTouchSlop() >> 8) + 6;
            int offset8 = 558 - KeyEvent.keyCodeFromString("");
            Object[] value8 = new Object[1];
            decodeString(seed8, length8, offset8, value8);
            body.put(extraKey, ((String) value8[0]).intern());
            // parseSuccess reads the body instead of the HTTP code, and a malformed body gives an
            // unsuccessful result, not an error.
            result = getDataStore().addDeviceFingerprint(token, buildPart(body.toString())).map(response -> parseSuccess(response));
        } catch (JSONException e) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char seed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21349);
            int length = 42 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int offset = 247 - MotionEvent.axisFromString("");
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        int next = parityCounter + 11;
        callCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Passes value straight to approveInterview and parses the reply into WelcomeOption.
     */
    @Override
    public final Observable<WelcomeOption> fetchCheck(String token, String value) {
        int next = parityCounter + 81;
        callCounter = next % 128;
        int parity = next % 2;
        Observable<WelcomeOption> result = getDataStore().approveInterview(token, value).map(WelcomeOption::parse);
        int after = parityCounter + 7;
        callCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Wraps accepted and value in one consent object, puts that object into an array and sends the
     * array under a decoded key to submitConsents.
     */
    @Override
    public final Observable<ResponseSuccess> submitVerification(String token, boolean accepted, String value) {
        JSONObject body = new JSONObject();
        JSONObject consent = new JSONObject();
        JSONArray consents = new JSONArray();
        Observable<ResponseSuccess> result;
        try {
            char seed1 = (char) ((android.os.Process.myPid() >> 22) + 63561);
            int length1 = 8 - View.MeasureSpec.getSize(0);
            int offset1 = View.MeasureSpec.getMode(0) + 2149;
            Object[] key1 = new Object[1];
            decodeString(seed1, length1, offset1, key1);
            consent.put(((String) key1[0]).intern(), accepted);
            char seed2 = (char) (18589 - TextUtils.getOffsetBefore("", 0));
            int length2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
            int offset2 = 2157 - View.resolveSizeAndState(0, 0, 0);
            Object[] key2 = new Object[1];
            decodeString(seed2, length2, offset2, key2);
            consent.put(((String) key2[0]).intern(), value);
            // The array always holds exactly one consent object.
            consents.put(consent);
            char seed3 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 50220);
            int length3 = 8 - KeyEvent.keyCodeFromString("");
            int offset3 = 2159 - View.getDefaultSize(0, 0);
            Object[] key3 = new Object[1];
            decodeString(seed3, length3, offset3, key3);
            body.put(((String) key3[0]).intern(), consents);
            result = getDataStore().submitConsents(token, buildPart(body.toString())).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 64592);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39;
            int offset = android.os.Process.getGidForName("") + 2168;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        int next = callCounter + 105;
        parityCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * PATCHes the raw file to token with a decoded media type through patchUrlNoContent. The
     * Observable carries Void, so only completion or error is reported.
     */
    @Override
    public final Observable<Void> uploadFileRaw(String token, File file) {
        int next = callCounter + 13;
        parityCounter = next % 128;
        int parity = next % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int length = 8 - TextUtils.lastIndexOf("", '0');
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2006;
        Object[] decoded = new Object[1];
        decodeString(seed, length, offset, decoded);
        RequestBody requestBody = RequestBody.create(MediaType.get(((String) decoded[0]).intern()), file);
        Observable<Void> result = getDataStore().patchUrlNoContent(token, requestBody);
        int after = parityCounter + 49;
        callCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Starts a session through startSession, the same endpoint as getInterviewSession, with up to
     * four strings and an optional map. putOpt leaves out null values.
     */
    @Override
    public final Observable<FlowConfig> submitEvent(String firstValue, String secondValue, String thirdValue,
            Map<String, String> map, String fourthValue) {
        JSONObject body = new JSONObject();
        try {
            char seed1 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int length1 = 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offset1 = 189 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] key1 = new Object[1];
            decodeString(seed1, length1, offset1, key1);
            body.putOpt(((String) key1[0]).intern(), firstValue);
            char seed2 = (char) (31269 - View.resolveSizeAndState(0, 0, 0));
            int length2 = 11 - View.resolveSize(0, 0);
            int offset2 = 200 - TextUtils.indexOf("", "", 0, 0);
            Object[] key2 = new Object[1];
            decodeString(seed2, length2, offset2, key2);
            body.putOpt(((String) key2[0]).intern(), secondValue);
            char seed3 = (char) (TextUtils.lastIndexOf("", '0', 0) + 15133);
            int length3 = TextUtils.getOffsetAfter("", 0) + 15;
            int offset3 = 211 - Color.alpha(0);
            Object[] key3 = new Object[1];
            decodeString(seed3, length3, offset3, key3);
            body.putOpt(((String) key3[0]).intern(), thirdValue);
            char seed4 = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length4 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset4 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 225;
            Object[] key4 = new Object[1];
            decodeString(seed4, length4, offset4, key4);
            body.putOpt(((String) key4[0]).intern(), fourthValue);
            // JSONObject(Map) copies the string map into a nested object. A null map sends no
            // details field.
            if (map != null) {
                JSONObject details = new JSONObject(map);
                char seed5 = (char) Gravity.getAbsoluteGravity(0, 0);
                int length5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12;
                int offset5 = 236 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] key5 = new Object[1];
                decodeString(seed5, length5, offset5, key5);
                body.putOpt(((String) key5[0]).intern(), details);
                int next = callCounter + 17;
                parityCounter = next % 128;
                int parity = next % 2;
            }
            // Returns directly from inside the try, so a JSON failure at any step reaches the
            // catch and returns null.
            return getDataStore().startSession(buildPart(body.toString())).map(FlowConfig::fromResponse);
        } catch (JSONException e) {
            char seed = (char) (21350 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int length = 42 - (ViewConfiguration.getEdgeSlop() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 247;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
    }

    /** The e-mail address the email screen sends (omni/add/email). */
    @Override
    public final Observable<ResponseSuccess> submitFeedback(String sessionId, String text) {
        // Delegates to postSessionValue, so it uses the same key, the same addEmail endpoint and
        // the same null return on JSON failure.
        return postSessionValue(sessionId, text);
    }

    /** The name the name screen sends (omni/add/name). */
    @Override
    public final Observable<ResponseSuccess> submitInterviewId(String sessionId, String idDocument) {
        // Delegates to postCode, which sends idDocument to addName under the same key.
        return postCode(sessionId, idDocument);
    }

    /*
     * The calls below are made by the repository, but none of OmniApi, ConferenceQueueApi and
     * DownloadApi declares a backend path for them, so they end with an error instead of a request.
     */

    @Override
    public final Observable<ResponseSuccess> getConfirmation(String sessionId) {
        // The call itself returns normally, and subscribers get onError with
        // UnsupportedOperationException. The methods that follow behave the same way.
        return Observable.error(new UnsupportedOperationException("getConfirmation: no backend path is declared for this call"));
    }

    @Override
    public final Observable<WelcomeConfig> uploadFile(String sessionId, String documentType, File file) {
        return Observable.error(new UnsupportedOperationException("uploadFile: no backend path is declared for this call"));
    }

    @Override
    public final Observable<ResultCode2> getPendingMatch(String sessionId) {
        return Observable.error(new UnsupportedOperationException("getPendingMatch: no backend path is declared for this call"));
    }

    @Override
    public final Observable<ResponseSuccess> processId(String sessionId, String configurationId, boolean flag) {
        return Observable.error(new UnsupportedOperationException("processId: no backend path is declared for this call"));
    }

    @Override
    public final Observable<ResponseSuccess> getRecord(String sessionId, String cameraTag) {
        return Observable.error(new UnsupportedOperationException("getRecord: no backend path is declared for this call"));
    }

    @Override
    public final Observable<ResponseSuccess> getDocumentStatus(String sessionId, String documentType) {
        return Observable.error(new UnsupportedOperationException("getDocumentStatus: no backend path is declared for this call"));
    }

    @Override
    public final Observable<LookupResponse> getLookup(String sessionId, String key) {
        return Observable.error(new UnsupportedOperationException("getLookup: no backend path is declared for this call"));
    }

    @Override
    public final Observable<SessionInfo> getSessionInfo(String sessionId, String stage) {
        return Observable.error(new UnsupportedOperationException("getSessionInfo: no backend path is declared for this call"));
    }

    @Override
    public final Observable<ResponseSuccess> submitConsent(String sessionId) {
        return Observable.error(new UnsupportedOperationException("submitConsent: no backend path is declared for this call"));
    }

    @Override
    public final Observable<ResponseSuccess> updateStatus(String sessionId, String value) {
        return Observable.error(new UnsupportedOperationException("updateStatus: no backend path is declared for this call"));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so a checked exception passes
        // without a throws clause. The method never returns, and the RuntimeException return type
        // lets callers write throw sneakyRethrow(x).
        throw (T) thrown;
    }
}
