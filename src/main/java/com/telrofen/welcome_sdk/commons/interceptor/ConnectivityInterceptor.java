/*
 * Guards outgoing OkHttp calls by checking the device's active network before each request and
 * turning a missing connection or a socket timeout into NoConnectivityException. intercept calls
 * the static isNetworkAvailable with the stored Application, then forwards a rebuilt request down
 * the chain. The service name used for that check, and the names of helper methods found through
 * ReflectionCache, are built at run time by decode and decodeBytes from the static key fields
 * filled in the static initializer. The static counters checkState/checkStep and
 * decodeState/decodeStep advance modulo 128 on each pass, and their parity picks between branches
 * that do the same work.
 */
package com.telrofen.welcome_sdk.commons.interceptor;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.CipherState;
import com.guard.runtime.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {

    /**
     * Serves as the Context for every connectivity check; it is set once by the constructor and
     * never replaced.
     */
    private Application application;

    public ConnectivityInterceptor(Application application){
        this.application = application;
    }

    /**
     * Returns true only when getActiveNetworkInfo reports a network and that network reports
     * isConnected; a null NetworkInfo gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        // Advances the shared counter pair; on the first call checkStep is 1, so round is 72,
        // checkState becomes 72, and because 72 is even the else branch runs.
        int round = checkStep + 71;
        checkState = round % 128;
        NetworkInfo networkInfo;
        if (round % 2 != 0) {
            // Addition binds tighter than >>>, so the shift distance is myTid() + 46, of which
            // Java uses only the low five bits.
            int length = 3 >>> android.os.Process.myTid() + 46;
            byte offset = (byte) (-16777138 >>> Color.rgb(1, 1, 1));
            Object[] out = new Object[1];
            // decode writes its String into out[0]; that String is the name passed to
            // getSystemService, and the result is cast to ConnectivityManager.
            decode(length, offset, "", out);
            ConnectivityManager cm
                    = (ConnectivityManager)context.getSystemService(((String) out[0]).intern());
            networkInfo = cm.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so the method returns before
            // isConnected is called.
            if (networkInfo == null) {
                return false;
            }
        } else {
            int length = 12 - (android.os.Process.myTid() >> 22);
            byte offset = (byte) (-16777138 - Color.rgb(0, 0, 0));
            Object[] out = new Object[1];
            decode(length, offset, "", out);
            ConnectivityManager cm
                    = (ConnectivityManager)context.getSystemService(((String) out[0]).intern());
            networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }
        }
        if (networkInfo.isConnected()) {
            // The counters move on only when the network is connected; the false paths leave
            // checkStep as it was.
            int next = checkState + 51;
            checkStep = next % 128;
            return true;
        }
        return false;
    }

    /**
     * Fails fast with NoConnectivityException when no connected network exists, so the request is
     * never sent in that case.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) {
        // The outer catch takes any Throwable, including a checked IOException from proceed, and
        // rethrows it unchanged through sneakyThrow, even though intercept declares no checked
        // exceptions.
        try {
            int round = checkState + 53;
            checkStep = round % 128;
            if (round % 2 == 0) {
                boolean available = isNetworkAvailable(application);
                ((Object) null).hashCode();
                if (!available) {
                    throw new NoConnectivityException();
                }
            } else if (!isNetworkAvailable(application)) {
                throw new NoConnectivityException();
            }
            Response response;
            try {
                // newBuilder followed by build gives a request equal to the incoming one, because
                // no builder setters are called in between.
                Request.Builder builder = chain.request().newBuilder();
                response = chain.proceed(builder.build());
            } catch (Exception e) {
                // Timeouts are reported with the same exception type as a missing network, so
                // callers handle both cases in one place; any other exception propagates as
                // thrown.
                if (e instanceof SocketTimeoutException) {
                    throw new NoConnectivityException();
                }
                throw e;
            }
            int next = checkState + 61;
            checkStep = next % 128;
            if (next % 2 == 0) {
                int quotient = 5 / 0;
            }
            // The response is returned as received, with no change to headers or body.
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string and stores the result in the first slot of the output array.
     *
     * @param length
     *            The length of the decoded text.
     * @param offset
     *            The offset subtracted from characters that are not substituted through the table.
     * @param input
     *            The encoded text.
     * @param out
     *            Receives the decoded String at index 0.
     */
    private static void decode(int length, byte offset, String input, Object[] out) {
        // Any Throwable from the steps below, including ones unwrapped from reflective calls,
        // leaves through sneakyThrow at the end.
        try {
            int step = decodeStep + 117;
            decodeState = step % 128;
            // A null input gives a null char array, which the odd-length and pair steps below
            // index directly.
            char[] inputChars = input != null ? input.toCharArray() : null;
            CipherState state = new CipherState();
            // If the key table is null, the mapping step is skipped and the table stays null.
            char[] table = keyChars_s;
            if (table != null) {
                // map every table character through a reflectively resolved, cached method
                int tableLength = table.length;
                // Each table character is converted into this new array; keyChars_s itself is not
                // changed.
                char[] mapped = new char[tableLength];
                int i = 0;
                while (i < tableLength) {
                    int round = decodeStep + 101;
                    decodeState = round % 128;
                    if (round % 2 != 0) {
                        char source = table[i];
                        char converted;
                        try {
                            Object[] args = {(int) source};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            // Every conversion in this method shares one cache key, so the
                            // reflected int-to-Character method is looked up once and reused
                            // afterwards.
                            Object method = cache.get(-335180843);
                            // On the first lookup the class comes from
                            // ReflectionCache.resolveClass, the method name from decodeBytes, and
                            // the Method found with one int parameter is stored under the same
                            // key.
                            if (method == null) {
                                int classSeed = View.resolveSizeAndState(0, 0, 0) + 574;
                                int classLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.resolveClass(classSeed, classLength,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 17864));
                                byte zero = (byte) 0;
                                byte zeroCopy = zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(-335180843, method);
                            }
                            // The Method is invoked with a null receiver, so it must be static;
                            // its boxed Character result is unboxed into converted.
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is rethrown to expose the
                            // original failure; a Throwable without a cause, such as one from the
                            // lookup, is rethrown as it is.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        mapped[i] = converted;
                        i <<= 1;
                        continue;
                    }
                    char source = table[i];
                    char converted;
                    try {
                        Object[] args = {(int) source};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-335180843);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 574,
                                    KeyEvent.getDeadChar(0, 0) + 18,
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 17864));
                            byte zero = (byte) 0;
                            byte zeroCopy = zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(-335180843, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[i] = converted;
                    i++;
                }
                // Later lookups read the converted characters, so table[row * width + column]
                // refers to the mapped array from here on.
                table = mapped;
            }
            // The seed character goes through the same cached conversion, and the result becomes
            // width, the row length used to turn a row and column into a table index.
            char seed = seedChar_s;
            char width;
            try {
                Object[] args = {(int) seed};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-335180843);
                if (method == null) {
                    int classSeed = (ViewConfiguration.getScrollBarSize() >> 8) + 574;
                    int classLength = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class type = (Class) ReflectionCache.resolveClass(classSeed, classLength,
                            (char) (17865 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                    byte zero = (byte) 0;
                    byte zeroCopy = zero;
                    Object[] name = new Object[1];
                    decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    cache.put(-335180843, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            char[] result = new char[length];
            int pairLength;
            // Only an even count of characters is decoded in pairs; for length 5, pairLength is 4
            // and result[4] is inputChars[4] minus offset.
            if (length % 2 == 0) {
                pairLength = length;
            } else {
                // an odd trailing character is only shifted
                pairLength = length - 1;
                result[pairLength] = (char) (inputChars[pairLength] - offset);
                int round = decodeStep + 107;
                decodeState = round % 128;
            }
            // With a pairLength of 0 the pair loop is skipped, and result holds only the optional
            // trailing character.
            if (pairLength > 1) {
                int round = decodeState + 111;
                decodeStep = round % 128;
                int index = 0;
                // characters are decoded in pairs through the substitution table
                while (true) {
                    // The position is stored in state before it is read back, so the reflected
                    // helpers given state see the pair being decoded.
                    state.index = index;
                    int current = state.index;
                    if (current >= pairLength) {
                        break;
                    }
                    int pairRound = decodeState + 53;
                    decodeStep = pairRound % 128;
                    char first = inputChars[current];
                    state.first = first;
                    char second = inputChars[current + 1];
                    state.second = second;
                    // Two equal characters take no table lookup; each is shifted by offset in the
                    // else branch below.
                    if (first != second) {
                        Map<Integer, Object> cache;
                        int column;
                        try {
                            // The argument order must match the parameterTypes array used in the
                            // lookup, with Object for each state slot and int for width; after
                            // this call the code reads row and column fields from state, which
                            // this method itself sets only through index, first and second.
                            Object[] args = {state, state, (int) width, state, state, (int) width,
                                    state, state, (int) width, state, state, (int) width, state};
                            cache = ReflectionCache.cache;
                            Object method = cache.get(1539870450);
                            if (method == null) {
                                int classSeed = 1047 - ImageFormat.getBitsPerPixel(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.resolveClass(classSeed,
                                        20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = {Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class};
                                method = type.getMethod(methodName, parameterTypes);
                                cache.put(1539870450, method);
                            }
                            // The Integer returned here is compared with state.secondColumn to
                            // choose how the pair is mapped.
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int secondColumn = state.secondColumn;
                        // When the returned column equals the second column, the first character's
                        // table index comes from a second reflected helper, and the second uses
                        // the ordinary row * width + column formula.
                        if (column == secondColumn) {
                            int sourceIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state,
                                        (int) width, (int) width, state, (int) width, state};
                                Object method = cache.get(1493819069);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass(736
                                            - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            View.combineMeasuredStates(0, 0) + 37,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = {Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class};
                                    method = type.getMethod(methodName, parameterTypes);
                                    cache.put(1493819069, method);
                                }
                                sourceIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // For example, with width 5, secondRow 2 and secondColumn 3,
                            // secondIndex is 2 * 5 + 3 = 13.
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            int position = state.index;
                            result[position] = table[sourceIndex];
                            result[position + 1] = table[secondIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            // With rows that differ, the columns are swapped: with width 5,
                            // firstRow 1, firstColumn 0, secondRow 3 and secondColumn 2, the
                            // results are table[1 * 5 + 2] = table[7] and table[3 * 5 + 0] =
                            // table[15].
                            if (firstRow != secondRow) {
                                int secondIndex = secondRow * width + state.firstColumn;
                                int position = state.index;
                                result[position] = table[firstRow * width + secondColumn];
                                result[position + 1] = table[secondIndex];
                            } else {
                                int sameRowRound = decodeState + 13;
                                decodeStep = sameRowRound % 128;
                                // On a shared row each column moves one place left and wraps: with
                                // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4; the shifted
                                // columns are also written back into state.
                                int shiftedFirst = state.firstColumn = (state.firstColumn + width - 1) % width;
                                int shiftedSecond = state.secondColumn = (secondColumn + width - 1) % width;
                                int position = state.index;
                                result[position] = table[firstRow * width + shiftedFirst];
                                result[position + 1] = table[secondRow * width + shiftedSecond];
                            }
                        }
                    } else {
                        // current is the pair's start, so this writes result[current] and
                        // result[current + 1], the same slots the table branches fill.
                        result[current] = (char) (first - offset);
                        current++;
                        result[current] = (char) (second - offset);
                    }
                    // The next position is read from state.index rather than from the local index,
                    // so a helper that changes state.index also changes where decoding continues.
                    index = state.index + 2;
                }
            }
            // All length characters, including the odd trailing one, are XORed with the same
            // constant as the last step before the String is built.
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a short string from the static key bytes and stores it in the first slot of the output array.
     */
    private static void decodeBytes(byte keyOffsetSeed, short lengthSeed, int valueSeed, Object[] out) {
        // Every call in this document passes lengthSeed 0, so length is 1 and the output String
        // has one character.
        int length = 1 - lengthSeed * 4;
        // Each call site passes a different valueSeed of 0, 1 or 2, so the three lookups get
        // different byte values and so different method names.
        int value = valueSeed * 2 + 97;
        byte[] key = keyBytes;
        // keyOffsetSeed is 0 at every call, so keyIndex starts at 4.
        int keyIndex = 4 - keyOffsetSeed * 3;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // Only a null key changes the starting value and index; an empty array takes the else
        // branch.
        if (key == null) {
            value = last + -keyIndex;
            keyIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // With length 1, index equals last on the first pass, so the method returns before key
            // is ever indexed.
            bytes[index] = (byte) value;
            if (index == last) {
                // The String constructor taking a high byte of 0 turns each byte into a char whose
                // upper eight bits are zero.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -key[keyIndex];
            keyIndex++;
        }
    }

    /**
     * The unchecked cast to the type parameter is erased at run time, so any Throwable, checked or
     * not, is thrown without a throws clause; the RuntimeException return type lets callers write
     * throw sneakyThrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These counters are static and shared by every call; each update keeps them in the range 0 to
     * 127, and only their parity affects which branch runs.
     */
    private static int decodeState = 0;
    private static int decodeStep = 1;
    private static int checkState = 0;

    private static int checkStep = 1;

    /**
     * Assigned an empty array in the static initializer, so the mapping loop in decode runs zero
     * times and the table it produces is empty.
     */
    private static char[] keyChars_s;

    /**
     * Converted through the reflected method in decode to give the table width.
     */
    private static char seedChar_s = '\ub9e5';

    static {
        // decodeStaticData runs first and assigns keyBytes; the declaration of keyBytes further
        // down has no initializer, so it does not overwrite that value.
        decodeStaticData();
        keyChars_s = new char[]{};
    }

    static void decodeStaticData() {
        keyBytes = new byte[]{};
    }

    /**
     * Read only by decodeBytes, which stops before indexing it when the length is 1.
     */
    public static byte[] keyBytes;

}
