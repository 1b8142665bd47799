/*
 * Builds an immutable-looking bundle of verification results from an HTTP response body and
 * exposes each part through getters. fromJson reads the body as JSON and, for each of five
 * sections, builds a field name with extracted. It looks that name up as a nested object and hands
 * it to the matching parser, storing null when the section is absent. extracted builds each name
 * character by character through two reflectively loaded static methods, cached in
 * ReflectionCache.methodCache, that share a DecodeCursor. All static counters are shared by every
 * instance and thread, and each getter updates them before returning its field.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.decoder.DecodeCursor;
import com.strings.decoder.cache.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.ResultsParser;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds results of all scans.
 */
public class VerificationResultsBundle {

    /**
     * Delta bytes read by decodeMethodName; initTable sets it to an empty array in the static
     * initializer before any decoding can run.
     */
    public static byte[] lookupTable = null;
    /**
     * counterLow and counterHigh are updated only by extracted; each step keeps them in 0..127
     * with % 128.
     */
    private static int counterLow;
    private static int counterHigh;
    /**
     * stateLow and stateHigh are updated by fromJson and the instance getters in the same % 128
     * pattern, so calls from any instance or thread share them.
     */
    private static int stateLow;
    private static int stateHigh;
    /**
     * XOR mask that extracted applies to each value returned by the per-character method; it is
     * set once in the static initializer.
     */
    private static long keyValue;

    /**
     * first is the text passed to String.format in describeStatus, and second is the value
     * getStatus returns; the pair is null when the response has no status section.
     */
    private androidx.core.util.Pair<String, ResultsStatus> statusEntry;
    private IdVerificationResults idVerificationResults;
    private LivenessCheckResults livenessCheckResults;
    private FacialRecognitionResults facialRecognitionResults;
    private GovernmentValidationResults governmentValidationResults;
    /**
     * Map form of the whole top-level response object, so it repeats the sections that were also
     * parsed into typed fields.
     */
    private Map<String, Object> extras;

    static {
        // initTable must run before anything calls decodeMethodName, which reads lookupTable by
        // index.
        initTable();
        counterLow = 0;
        counterHigh = 1;
        stateLow = 0;
        stateHigh = 1;
        keyValue = 7924480050138009583L;
    }

    /**
     * Leaves every field null, so all getters return null and describeStatus returns null.
     */
    public VerificationResultsBundle() {}

    /**
     * Used only by fromJson; the arguments are stored as given, and any of the result objects may
     * be null.
     */
    private VerificationResultsBundle(androidx.core.util.Pair<String, ResultsStatus> statusEntry,
                                      IdVerificationResults idVerificationResults,
                                      LivenessCheckResults livenessCheckResults,
                                      FacialRecognitionResults facialRecognitionResults,
                                      GovernmentValidationResults governmentValidationResults,
                                      Map<String, Object> extras) {
        this.statusEntry = statusEntry;
        this.idVerificationResults = idVerificationResults;
        this.livenessCheckResults = livenessCheckResults;
        this.facialRecognitionResults = facialRecognitionResults;
        this.governmentValidationResults = governmentValidationResults;
        this.extras = extras;
    }

    /**
     * Any failure, such as an I/O error while reading, a malformed JSON document or a parser
     * exception, is caught at the end and rethrown unchanged without a checked declaration.
     */
    public static VerificationResultsBundle fromJson(okhttp3.ResponseBody body) {
        try {
            // ResponseBody.string() reads the whole body into memory and consumes it, so the same
            // body cannot be passed in twice.
            String json = body.string();
            JSONObject jsonObject = new JSONObject(json);

            // The touch slop is shifted right by 8, so for any slop below 256 this term is 0 and
            // the key is 15641.
            int statusKey = 15641 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] statusOut = new Object[1];
            // The key is the seed that extracted stores in the DecodeCursor; the name comes back
            // in statusOut[0] and is interned before lookup.
            extracted("", statusKey, statusOut);
            JSONObject statusObject = jsonObject.optJSONObject(((String) statusOut[0]).intern());
            GovernmentValidationResults governmentValidationResults = null;
            androidx.core.util.Pair<String, ResultsStatus> statusEntry;
            // optJSONObject returns null both when the key is missing and when its value is not an
            // object, and either case yields a null status entry.
            if (statusObject != null) {
                int counter = VerificationResultsBundle.stateHigh + 7;
                VerificationResultsBundle.stateLow = counter % 128;
                int parity = counter % 2;
                // parseStatus turns the status object into the pair that getStatus and
                // describeStatus read.
                statusEntry = ResultsParser.parseStatus(statusObject);
                if (parity != 0) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } else {
                statusEntry = null;
            }

            // TextUtils.lastIndexOf on an empty string returns -1, so this key is 15287.
            int idKey = TextUtils.lastIndexOf("", '0') + 15288;
            Object[] idOut = new Object[1];
            extracted("", idKey, idOut);
            JSONObject idObject = jsonObject.optJSONObject(((String) idOut[0]).intern());
            IdVerificationResults idVerificationResults;
            // Same pattern as the status section: the parsed id results are kept when the object
            // exists, otherwise null.
            if (idObject != null) {
                int counter = VerificationResultsBundle.stateHigh + 47;
                VerificationResultsBundle.stateLow = counter % 128;
                int parity = counter % 2;
                idVerificationResults = IdVerificationResults.parse(idObject);
                int counterAfter = VerificationResultsBundle.stateHigh + 113;
                VerificationResultsBundle.stateLow = counterAfter % 128;
                int parityAfter = counterAfter % 2;
            } else {
                idVerificationResults = null;
            }

            // Converting 0 quarter-seconds gives 0.0, so the sign expression adds 0 and the key is
            // 10343.
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int livenessKey = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 10343;
            Object[] livenessOut = new Object[1];
            extracted("", livenessKey, livenessOut);
            JSONObject livenessObject = jsonObject.optJSONObject(((String) livenessOut[0]).intern());
            // A missing liveness section simply leaves the field null.
            LivenessCheckResults livenessCheckResults = livenessObject != null ? LivenessCheckResults.parse(livenessObject)
                    : null;

            int facialKey = 19207 - TextUtils.indexOf("", "", 0, 0);
            Object[] facialOut = new Object[1];
            extracted("", facialKey, facialOut);
            JSONObject facialObject = jsonObject.optJSONObject(((String) facialOut[0]).intern());
            FacialRecognitionResults facialRecognitionResults;
            // The 64/90 comparison is true exactly when facialObject is non-null.
            if ((facialObject != null ? 64 : 90) != 90) {
                facialRecognitionResults = FacialRecognitionResults.parse(facialObject);
                int counter = VerificationResultsBundle.stateHigh + 121;
                VerificationResultsBundle.stateLow = counter % 128;
                int parity = counter % 2;
            } else {
                facialRecognitionResults = null;
            }

            // Only the sign of the packed position is used, which moves the key by at most one
            // from 4420.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int governmentKey = 4420 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] governmentOut = new Object[1];
            extracted("", governmentKey, governmentOut);
            JSONObject governmentObject = jsonObject.optJSONObject(((String) governmentOut[0]).intern());
            // When this section is missing, governmentValidationResults keeps the null it got when
            // it was declared.
            if (governmentObject != null) {
                int counter = VerificationResultsBundle.stateLow + 117;
                VerificationResultsBundle.stateHigh = counter % 128;
                if ((counter % 2 == 0 ? 12 : 78) != 78) {
                    governmentValidationResults = GovernmentValidationResults.parse(governmentObject);
                    try {
                        int unused = 25 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    // Both branches of the parity test parse the same object into the same field.
                    governmentValidationResults = GovernmentValidationResults.parse(governmentObject);
                }
            }

            // extras is built from the top-level object, not from a copy with the parsed sections
            // removed.
            return new VerificationResultsBundle(statusEntry,
                    idVerificationResults,
                    livenessCheckResults,
                    facialRecognitionResults,
                    governmentValidationResults,
                    ResultsParser.toMap(jsonObject));
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw only tells the compiler this path ends.
            throw rethrow(undeclared);
        }
    }

    // Decodes the given characters with the seed; the result is stored in out[0].
    private static void extracted(String source, int seed, Object[] out) {
        // Unwrapped and reflective failures all reach the final catch and leave through rethrow.
        try {
            // Advances counterLow into counterHigh; the parity of the sum picks one of the two
            // branches in the labelled block.
            int counter = counterLow + 87;
            counterHigh = counter % 128;
            Object chars;
            toChars: {
                if (counter % 2 == 0) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (source == null) {
                        chars = source;
                        break toChars;
                    }
                } else if ((source != null ? 58 : 46) == 46) {
                    chars = source;
                    break toChars;
                }
                // Converts the source text into the characters to decode; each character produces
                // one output character.
                chars = source.toCharArray();
                int next = counterHigh + 51;
                counterLow = next % 128;
                int parity = next % 2;
            }
            char[] sourceChars = (char[]) chars;
            // The cursor carries the seed and the current index, and both reflective methods
            // receive it as arguments.
            DecodeCursor cursor = new DecodeCursor();
            cursor.seed = seed;
            int length = sourceChars.length;
            // First-pass buffer with one long per source character, filled before any output
            // character is built.
            long[] mixed = new long[length];
            cursor.index = 0;
            // First pass: for each index, fetch a long for the character at cursor.index, mask it,
            // then step the cursor.
            while (true) {
                int index = cursor.index;
                if (index < sourceChars.length) {
                    char current = sourceChars[index];
                    Map<Integer, Object> methodCache;
                    long longValue;
                    try {
                        // Argument order is the character as an int followed by the cursor twice,
                        // matching getMethod(int, Object, Object).
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        methodCache = ReflectionCache.methodCache;
                        // A cached Method skips the class load and name building below, so that
                        // work happens only on the first call that misses.
                        Object method = methodCache.get(-32782552);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // elapsedRealtime counts up from boot, so its sign term is normally 1;
                            // normalizeMetaState(0) returns 0, so the length argument is 30.
                            Class decoderClass = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                    + 159, 30 - KeyEvent.normalizeMetaState(0),
                                    (char) (28383 - AndroidCharacter.getMirror('0')));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] nameOut = new Object[1];
                            // Every caller passes 0 as lengthUnits, so decodeMethodName builds a
                            // one-character name.
                            decodeMethodName(first, second, (byte) second, nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            methodCache.put(-32782552, method);
                        }
                        // The method is static, so invoke receives a null target; the boxed Long
                        // result is unboxed and would fail on a null return.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown inside the call, so the cause is
                        // rethrown to surface the original error instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each stored value is the method result XORed with keyValue and a fixed
                    // constant, so the same seed and source give the same output in every call.
                    mixed[index] = longValue ^ (keyValue ^ 0xcad5a7237598fa90L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The step method is the only thing that changes cursor.index between
                        // iterations, so both loops rely on it to move forward and end.
                        Object method = methodCache.get(-1362531101);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class decoderClass = (Class) ReflectionCache.loadClass(874
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) (64635 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(first, second, (byte) second, nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(-1362531101, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue rereads cursor.index at the top, so the next character is
                        // whatever index the step method left behind.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Second pass: rewind the cursor and narrow each masked long to a char.
                char[] decoded = new char[length];
                cursor.index = 0;
                while (true) {
                    int position = cursor.index;
                    // The 65/38 comparison is true exactly when position is still inside the
                    // source array.
                    if ((position < sourceChars.length ? 65 : 38) != 38) {
                        int next = counterHigh + 11;
                        counterLow = next % 128;
                        if (next % 2 != 0) {
                            // The (char)(int) cast keeps only the low 16 bits of the masked long.
                            decoded[position] = (char) (int) mixed[position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                // The same cache key as the first pass, so this lookup normally
                                // hits and the loader arguments below are only a fallback.
                                Object method = cache.get(-1362531101);
                                if (method == null) {
                                    int classSeed = 873 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    int classLength = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classLength,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 64634));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(first, second, (byte) second, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    cache.put(-1362531101, method);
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
                                int unused = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            // Same store and cursor step as the other parity branch; only the
                            // shared counters differ afterwards.
                            decoded[position] = (char) (int) mixed[position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1362531101);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 873,
                                            android.os.Process.getGidForName("") + 18,
                                            (char) (TextUtils.indexOf("", "", 0) + 64635));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(first, second, (byte) second, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    cache.put(-1362531101, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // Moves counterLow back into counterHigh so the next character's parity
                        // test reads an updated value.
                        int after = counterLow + 93;
                        counterHigh = after % 128;
                        int parity = after % 2;
                        continue;
                    }
                    // Reached once position passes the last index; the result is returned through
                    // out[0] rather than a return value.
                    out[0] = new String(decoded);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name for reflective lookup from the lookup table.
    private static void decodeMethodName(int offset, byte lengthUnits, int start, Object[] out) {
        // With start 0, as every caller passes, reading would begin at table index 4.
        int tableIndex = 4 - start * 2;
        // Name length is 4 * lengthUnits + 1; with lengthUnits 0 the size is 1, and last is 0.
        int size = lengthUnits * 4 + 1;
        byte[] table = VerificationResultsBundle.lookupTable;
        // The first character is 113 minus offset; later characters add deltas from the table to
        // the previous one.
        int value = 113 - offset;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        // A null table shifts the start index and adds last to the first value; with last 0 the
        // value itself does not change.
        if (table == null) {
            tableIndex++;
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The byte is written before the end test, so the final value is included; with size 1
            // the loop returns at once and never reads the table.
            bytes[position] = (byte) value;
            if (position == last) {
                // The deprecated hibyte constructor with 0 maps each byte to a char whose high
                // byte is zero.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = table[tableIndex];
            tableIndex++;
            value += delta;
        }
    }

    /**
     * Assigns an empty array; it is safe for current callers only because a size of 1 means no
     * entry is ever read.
     */
    static void initTable() {
        lookupTable = new byte[]{};
    }

    /**
     * Returns the stored field unchanged after updating the shared state counters; it is null when
     * the response had no such section.
     */
    public final GovernmentValidationResults getGovernmentValidationResults() {
        int current = VerificationResultsBundle.stateHigh;
        int counter = current + 61;
        stateLow = counter % 128;
        int parity = counter % 2;
        GovernmentValidationResults results = this.governmentValidationResults;
        int next = current + 55;
        stateLow = next % 128;
        if ((next % 2 != 0 ? 84 : 60) != 84) {
            return results;
        }
        try {
            int unused = ((Object[]) null).length;
            return results;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Null status gives null, MANUAL status gives a localized resource string, and any other
     * status gives a format string built by extracted applied to the pair's first value.
     */
    public final String describeStatus(Context context) {
        int counter = stateLow + 63;
        int reduced = counter % 128;
        VerificationResultsBundle.stateHigh = reduced;
        int parity = counter % 2;
        androidx.core.util.Pair statusEntry = this.statusEntry;
        if ((statusEntry != null ? 18 : 80) != 80) {
            // The 76/60 comparison is true exactly when the status is not MANUAL.
            if ((statusEntry.second == ResultsStatus.MANUAL ? 76 : 60) != 76) {
                int key = ImageFormat.getBitsPerPixel(0) + 51170;
                Object[] out = new Object[1];
                extracted("", key, out);
                // The format string is interned and receives the pair's first value as its only
                // argument.
                return String.format(((String) out[0]).intern(), this.statusEntry.first);
            }
            // For MANUAL status the pair's first value is ignored, and the text comes from the
            // context's resources.
            String string = context.getString(ResourceIdsGroupI.manualStatusMessage);
            int next = stateLow + 63;
            VerificationResultsBundle.stateHigh = next % 128;
            int nextParity = next % 2;
            return string;
        }
        // reduced already holds (stateLow + 63) % 128; adding 63 again before storing advances
        // stateLow twice in this path.
        reduced += 63;
        stateLow = reduced % 128;
        int nullParity = reduced % 2;
        return null;
    }

    /**
     * Returns the id results or null, after updating stateLow and then stateHigh.
     */
    public final IdVerificationResults getIdVerificationResults() {
        int counter = VerificationResultsBundle.stateHigh + 39;
        int reduced = stateLow = counter % 128;
        int parity = counter % 2;
        IdVerificationResults results = this.idVerificationResults;
        int next = reduced + 53;
        VerificationResultsBundle.stateHigh = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return results;
        }
        try {
            ((Object) null).hashCode();
            return results;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the facial results field after updating stateHigh.
     */
    public final FacialRecognitionResults getFacialRecognitionResults() {
        int counter = stateLow + 59;
        VerificationResultsBundle.stateHigh = counter % 128;
        FacialRecognitionResults results;
        if ((counter % 2 == 0 ? 77 : 52) != 77) {
            results = facialRecognitionResults;
        } else {
            results = facialRecognitionResults;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return results;
    }

    /**
     * Returns the same map stored at construction, not a copy, so callers who change it change
     * this bundle's extras.
     */
    public final Map<String, Object> getExtras() {
        int counter = VerificationResultsBundle.stateHigh + 35;
        stateLow = counter % 128;
        Map<String, Object> result;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            result = extras;
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = extras;
        }
        return result;
    }

    /**
     * Returns the liveness results or null; stateHigh is written twice and ends at the original
     * stateLow plus 9, modulo 128.
     */
    public final LivenessCheckResults getLivenessCheckResults() {
        int current = VerificationResultsBundle.stateLow;
        int counter = current + 125;
        VerificationResultsBundle.stateHigh = counter % 128;
        LivenessCheckResults results;
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            results = this.livenessCheckResults;
        } else {
            results = this.livenessCheckResults;
            try {
                int unused = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        current += 9;
        VerificationResultsBundle.stateHigh = current % 128;
        int parity = current % 2;
        return results;
    }

    /**
     * Returns the second value of the status pair, or null when fromJson found no status section.
     */
    public final ResultsStatus getStatus() {
        int counter = VerificationResultsBundle.stateHigh + 95;
        stateLow = counter % 128;
        int next;
        if (counter % 2 != 0) {
            androidx.core.util.Pair<String, ResultsStatus> entry = this.statusEntry;
            int present;
            try {
                ((Object) null).hashCode();
                present = entry != null ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (present != 1) {
                next = stateLow + 65;
                VerificationResultsBundle.stateHigh = next % 128;
                int parity = next % 2;
                return null;
            }
        } else if ((this.statusEntry != null ? 96 : 93) != 96) {
            next = stateLow + 65;
            VerificationResultsBundle.stateHigh = next % 128;
            int parity = next % 2;
            return null;
        }
        return this.statusEntry.second;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged whatever
        // its type.
        throw (T) thrown;
    }
}
