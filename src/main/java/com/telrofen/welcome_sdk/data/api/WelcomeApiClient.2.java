package com.telrofen.welcome_sdk.data.api;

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
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.events.InterviewEvent;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import p.a0;
import p.f0;
import p.h0;

import s.t_2;

/**
 * Remote API backed by two sets of Omni, conference-queue and download clients. The only choice
 * between sets shown here is in pickEndpoint. Every instance shares the static decode table and
 * step counters.
 */
public final class WelcomeApiClient implements RemoteApi {
    /**
     * Stays null until initTable runs. decodeBytes reads whatever array is here at call time.
     */
    public static byte[] cachedBytes = null;
    private static int decodeCounter;
    private static int flowState;
    private static int flowCounter;
    private static char[] charTable;
    private static long decodeKey;

    private final OmniApi client;
    private final ConferenceQueueApi api;
    private final DownloadApi primaryStore;
    private final OmniApi plainClient;
    private final ConferenceQueueApi authClient;
    private final DownloadApi fallbackStore;
    /**
     * Handed unchanged to every ProgressSink built by wrapRequest.
     */
    private final boolean enabled;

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
     * Returns a new ProgressSink around the body, so the listener hears about writes to the
     * wrapper, not to the original body.
     */
    private f0 wrapRequest(f0 body, ProgressSink.WriteListener listener) {
        ProgressSink wrapped = new ProgressSink(body, listener, this.enabled);
        int step = flowCounter + 87;
        flowState = step % 128;
        int stepParity = step % 2;
        return wrapped;
    }

    // Decodes `length` chars of charTable starting at `offset` with `key` and stores the string in out[0].
    private static void decodeString(char key, int length, int offset, Object[] out) {
        try {
            getIdAutoCaptureTimeout state = new getIdAutoCaptureTimeout();
            long[] values = new long[length];
            state.getCameraFacing = 0;
            // First pass: each encoded char becomes a long in values. A second pass then narrows
            // the longs to chars.
            while (true) {
                int index = state.getCameraFacing;
                // True exactly while index < length. A length of 0 skips both passes and yields an
                // empty string.
                if ((index < length ? 73 : 46) != 46) {
                    int step = decodeCounter + 55;
                    int stepState = step % 128;
                    int stepParity = step % 2;
                    char encoded = charTable[offset + index];
                    Map<Integer, Object> methods;
                    long expanded;
                    try {
                        Object[] args = {(int) encoded};
                        methods = MethodRegistry.methods;
                        // Reflected methods are cached in MethodRegistry.methods under fixed
                        // integer keys. Lookup and decodeBytes run only on a cache miss, and later
                        // calls reuse the stored Method.
                        Object method = methods.get(-133930281);
                        if (method == null) {
                            Class type = (Class) MethodRegistry.loadClass(TextUtils.getTrimmedLength("") + 984,
                                    45 - View.combineMeasuredStates(0, 0), (char) (Color.red(0) + 13182));
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            Object[] methodName = new Object[1];
                            decodeBytes(one, zero, (byte) zero, methodName);
                            method = type.getMethod((String) methodName[0], int.class);
                            methods.put(-133930281, method);
                        }
                        expanded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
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
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = expanded;
                        // Combines the expanded char with its position, decodeKey and key.
                        // Changing any of these changes every output char.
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
                    // values is indexed by the same counter that selects the source char, so
                    // output position matches input position.
                    values[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Nothing else here writes state.getCameraFacing. This loop ends only if
                        // the invoked method moves it up to length.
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
                // The counter is reset so the second pass walks the same indices from 0.
                char[] chars = new char[length];
                state.getCameraFacing = 0;
                while (true) {
                    int charIndex = state.getCameraFacing;
                    if (charIndex < length) {
                        int step = decodeCounter + 65;
                        int stepState = step % 128;
                        if ((step % 2 != 0 ? 1 : 0) != 0) {
                            // The cast keeps only the low 16 bits of each long.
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
                    // out[0] always receives a new String, one char per value.
                    out[0] = new String(chars);
                    return;
                }
            }
        } catch (Throwable failure) {
            throw sneakyRethrow(failure);
        }
    }

    // Rebuilds a short string from the running sums of cachedBytes and stores it in out[0].
    private static void decodeBytes(short offset, int count, int seed, Object[] out) {
        // Each call reads count * 2 source bytes starting at index seed * 4 + 4. For example,
        // count 2 and seed 1 give a 5-byte result and read source[8] to source[11].
        int cursor = seed * 4 + 4;
        int total = count * 2 + 1;
        byte[] source = WelcomeApiClient.cachedBytes;
        // The start value depends only on offset. Later bytes are this value plus a running sum of
        // source bytes.
        int current = 104 - offset * 6;
        byte[] destination = new byte[total];
        int index;
        // With no table, only count 0 avoids reading source, because a one-byte result returns
        // before the first read.
        if (source == null) {
            current = total + cursor;
            cursor++;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            int next = index + 1;
            destination[index] = (byte) current;
            if (next == total) {
                // The two-argument byte constructor sets the high byte of each char to 0, so each
                // char equals its byte taken as 0 to 255.
                out[0] = new String(destination, 0);
                return;
            }
            // current is an int, but only its low 8 bits are stored, so sums past a byte's range
            // wrap.
            current += source[cursor];
            cursor++;
            index = next;
        }
    }

    // Secured networks use the primary queue API, others the alternate one.
    private ConferenceQueueApi pickEndpoint() {
        int step = flowCounter + 27;
        flowState = step % 128;
        int stepParity = step % 2;
        // The test holds when hasToUseSecuredNetwork() is false, which selects authClient.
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
     * Builds an f0 from name and a media type parsed from a decoded string. The string is decoded
     * again on every call.
     */
    private static f0 buildPart(String name) {
        int step = flowState + 95;
        flowCounter = step % 128;
        int stepParity = step % 2;
        a0.a mediaTypes = a0.f;
        char key = (char) TextUtils.getTrimmedLength("");
        int length = 16 - ExpandableListView.getPackedPositionGroup(0L);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = 1595 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // intern() makes repeated calls share one String instance for the type text.
        f0 part = f0.d(name, mediaTypes.a(((String) decoded[0]).intern()));
        int next = flowCounter + 79;
        flowState = next % 128;
        int nextParity = next % 2;
        return part;
    }

    /**
     * Builds the JSON form of an interview event. The four top-level fields and the nested
     * parameters object sit under keys decoded at run time.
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
            // org.json drops the key when put is given a null value, so a null event name leaves
            // the field out instead of writing null.
            payload.put(((String) nameDecoded[0]).intern(), event.getEventName());
            // The module, screen and timestamp fields are written only when non-null. An absent
            // value means no key, not a JSON null.
            if (event.getModuleName() != null) {
                int step = flowState + 35;
                flowCounter = step % 128;
                Object key;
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
            if ((event.getScreenName() != null ? 0 : 1) != 1) {
                char screenKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 46668);
                int screenLength = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int screenOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 793;
                Object[] screenDecoded = new Object[1];
                decodeString(screenKey, screenLength, screenOffset, screenDecoded);
                payload.put(((String) screenDecoded[0]).intern(), event.getScreenName());
            }
            if ((event.getEventTimeStamp() != null ? 0 : 1) != 1) {
                char timeKey = (char) (20239 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int timeLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
                int timeOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 799;
                Object[] timeDecoded = new Object[1];
                decodeString(timeKey, timeLength, timeOffset, timeDecoded);
                payload.put(((String) timeDecoded[0]).intern(), event.getEventTimeStamp());
            }

            // Created even when getPayload() is null, so the result always holds a parameters
            // object, empty in that case.
            JSONObject parameters = new JSONObject();
            if (event.getPayload() != null) {
                Iterator<Map.Entry<String, Object>> iterator = event.getPayload().entrySet().iterator();
                while ((iterator.hasNext() ? 81 : 10) == 81) {
                    Map.Entry<String, Object> entry = iterator.next();
                    // Map keys are unique, so no entry overwrites another. A null key or a
                    // non-finite number makes put throw JSONException.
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
            // Written last. A payload entry cannot replace a top-level field, because each entry
            // goes into the nested object.
            payload.put(((String) parametersDecoded[0]).intern(), parameters);
            return payload;
        } catch (Throwable failure) {
            throw sneakyRethrow(failure);
        }
    }

    /**
     * Replaces any earlier table. decodeBytes calls made before this run see null.
     */
    static void initTable() {
        cachedBytes = new byte[]{72, 59, 112, -5};
    }

    /**
     * Reads a boolean under a decoded key from the body's JSON. Read or parse failures give a
     * false result instead of an exception.
     */
    private static ResponseSuccess parseSuccess(h0 payload) {
        // Starts as false, so every early return reports failure unless setSuccess ran.
        ResponseSuccess response = new ResponseSuccess(false);
        try {
            if (false) {
                throw (IOException) null;
            }
            JSONObject dynamicProperties = new JSONObject(payload.r());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 29611);
            int length = 7 - Color.red(0);
            int offset = Color.argb(0, 0, 0, 0) + 2620;
            Object[] keyName = new Object[1];
            decodeString(key, length, offset, keyName);
            // getBoolean throws JSONException when the key is missing or its value cannot be read
            // as a boolean. That path also ends in a false result.
            response.setSuccess(dynamicProperties.getBoolean(((String) keyName[0]).intern()));
        } catch (IOException e) {
            char key = (char) (42960 - TextUtils.getOffsetBefore("", 0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 27 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int offset = 2358 - View.resolveSize(0, 0);
            Object[] message = new Object[1];
            decodeString(key, length, offset, message);
            t.a.a.c(((String) message[0]).intern());
            return response;
        } catch (JSONException jsonException) {
            char key = (char) (42960 - (ViewConfiguration.getTapTimeout() >> 16));
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 27;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset = 2359 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] message = new Object[1];
            decodeString(key, length, offset, message);
            t.a.a.c(((String) message[0]).intern());
            return response;
        }
        int step = flowCounter + 113;
        flowState = step % 128;
        int stepParity = step % 2;
        return response;
    }

    /**
     * Only a value of exactly 200 counts as success. Every other value, including 201 or 204,
     * gives false.
     */
    private static ResponseSuccess toSuccess(t_2 info) {
        return new ResponseSuccess(info.b() == 200);
    }
}
