/*
 * Builds the SDK's shared dependencies from an Application: a BarcodeDetector, a private
 * SharedPreferences file and a Room WelcomeDatabase. The file and database names are not stored as
 * literals; decode rebuilds them at run time. decode copies a window from the static char table,
 * maps each char through methods found by reflection and cached in ReflectionCache.methods, and
 * can then rotate, reverse and shift the result. decodeBytes turns the byte table into the method
 * names used for those reflective lookups. The static initializer must fill bytes and seed before
 * chars and decode run, because both decoders read them. The cursor fields are shared counters
 * that only choose branches.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.Room;

import com.guard.runtime.DecodeCursor;
import com.guard.runtime.reflection.ReflectionCache;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import java.lang.reflect.Method;
import java.util.Map;

public class SdkModule {
    /**
     * Source table for decode. Each entry is first passed through a reflective single-int mapping
     * before a window of it is copied out.
     */
    private static char[] chars;
    /**
     * Delta table read by decodeBytes. Each output byte after the first subtracts the next entry
     * from the running value.
     */
    public static byte[] bytes = null;
    /**
     * Masked with different constants to give decodeBytes its starting value for each reflective
     * lookup.
     */
    public static int seed;
    private static int cursorA;
    private static int cursorB;
    private static int cursorC;
    private static int cursorD;
    /**
     * Interned name of the preferences file. It is computed once in the static initializer and
     * reused by providePreferences.
     */
    public static String prefsName;

    static {
        seed = 0;
        // Must run first, since decode's method-name lookups call decodeBytes, which reads bytes
        // and seed.
        init__bytes();
        cursorA = 0;
        cursorB = 1;
        cursorC = 0;
        cursorD = 1;
        init__chars();
        int[] params = {};
        Object[] out = new Object[1];
        // reverse is false here, so the decoded name skips the reversal step.
        decode("",
                false, params, out);
        // Interning means every providePreferences call passes the same String instance to
        // getSharedPreferences.
        prefsName = ((String) out[0]).intern();
        int step = cursorC + 71;
        cursorD = step % 128;
        if ((step % 2 == 0 ? 17 : 15) != 15) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Fills the table that decode maps and slices.
     */
    static void init__chars() {
        chars = new char[]{};
    }

    /**
     * Decodes an obfuscated string from the char table and writes it to out[0].
     * The per-char transforms are looked up reflectively and cached.
     */
    private static void decode(String input, boolean reverse, int[] params, Object[] out) {
        try {
            // Starts as the input String so that a null input leaves data null, which later
            // disables the per-position transform pass.
            Object data = input;
            int step = cursorB + 19;
            cursorA = step % 128;
            if ((step % 2 != 0 ? 48 : 99) != 99) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (input != null) {
                    data = input.getBytes("ISO-8859-1");
                }
            } else if (input != null) {
                // ISO-8859-1 turns each char into exactly one byte, so flags[i] lines up with
                // output position i.
                data = input.getBytes("ISO-8859-1");
            }
            byte[] flags = (byte[]) data;
            DecodeCursor cursor = new DecodeCursor();
            // params supplies, in order, the start offset into chars, the output length, the shift
            // amount and the rotation count; the shift branch also reads params[5].
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = chars;
            // The mapping pass runs over the whole table before slicing. A null table skips it,
            // and the copy below then reads the unmapped source.
            if (source != null) {
                int sourceLength = source.length;
                char[] mapped = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char ch = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) ch};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        // Keyed by a fixed integer, so the class load and name decoding happen
                        // once and later chars reuse the cached Method.
                        Object method = cache.get(1810493880);
                        if (method == null) {
                            int classId = android.os.Process.getGidForName("") + 929;
                            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            double quartSecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class clazz = (Class) ReflectionCache.loadClass(classId,
                                    37 - (quartSecDegrees > 0.0 ? 1
                                    : quartSecDegrees == 0.0 ? 0 : -1),
                                    (char) (quartSecDegrees1 > 0.0 ? 1
                                    : quartSecDegrees1 == 0.0 ? 0 : -1));
                            byte start = (byte) (seed & 0xbe);
                            byte lengthSeed = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeBytes(start, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                            // The method name comes from decodeBytes and takes one int. It is
                            // invoked statically with the char widened to int and must return a
                            // Character.
                            method = clazz.getMethod((String) nameOut[0], int.class);
                            cache.put(1810493880, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the callee's exception. The cause is rethrown when
                        // present so callers see the real failure, and otherwise the wrapper
                        // itself is rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                source = mapped;
            }
            char[] result = new char[count];
            // Takes count chars starting at offset. An offset plus count beyond the table length
            // makes arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(source, offset, result, 0, count);
            if (flags != null) {
                char[] decoded = new char[count];
                cursor.values = 0;
                char previous = '\0';
                while (true) {
                    int position = cursor.values;
                    if (position < count) {
                        // A flag of 1 selects one two-int transform and any other byte selects a
                        // second one. Both receive the current char and the previously decoded
                        // char.
                        if (flags[position] == 1) {
                            char current = result[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // previous starts as '\0', so the first position is transformed
                                // against zero.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(1060317447);
                                if (method == null) {
                                    Class clazz = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 190,
                                            TextUtils.getTrimmedLength("") + 38, (char) View.MeasureSpec.getMode(0));
                                    byte start = (byte) (seed & 0xbc);
                                    byte lengthSeed = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(start, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = clazz.getMethod(name, types);
                                    cache.put(1060317447, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                        } else {
                            char current = result[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(-1587784126);
                                if (method == null) {
                                    Class clazz = (Class) ReflectionCache.loadClass(317 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            android.os.Process.getGidForName("") + 45,
                                            (char) (24826 - View.resolveSize(0, 0)));
                                    byte start = (byte) 0;
                                    byte lengthSeed = (byte) start;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(start, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = clazz.getMethod(name, types);
                                    cache.put(-1587784126, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                        }
                        // Feeding the decoded char forward chains the positions, so changing one
                        // output char alters every later one.
                        previous = decoded[cursor.values];
                        // Advances the cursor through a reflectively resolved helper.
                        try {
                            // The same DecodeCursor is passed as both arguments. The loop relies
                            // on this call to raise cursor.values, since nothing else in the loop
                            // body advances it.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(-2059926071);
                            if (method == null) {
                                Class clazz = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 142,
                                        TextUtils.indexOf("", '0', 0) + 19,
                                        (char) (8227 - MotionEvent.axisFromString("")));
                                byte start = (byte) (seed & 1);
                                byte lengthSeed = (byte) (start - 1);
                                Object[] nameOut = new Object[1];
                                decodeBytes(start, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                                method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-2059926071, method);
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
                    // The chained output replaces the copied window only when input was non-null.
                    result = decoded;
                    break;
                }
            }
            int index;
            // A rotation of zero or less leaves the window as it is.
            if ((rotation > 0 ? 82 : 15) != 82) {
                index = 0;
            } else {
                int rotateStep = cursorA + 91;
                cursorB = rotateStep % 128;
                int rotateParity = rotateStep % 2;
                char[] copy = new char[count];
                index = 0;
                System.arraycopy(result, 0, copy, 0, count);
                // Rotates left by rotation. For example, count 5, rotation 2 and [a,b,c,d,e] give
                // split 3 and [c,d,e,a,b].
                int split = count - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[count];
                while (true) {
                    cursor.values = index;
                    index = cursor.values;
                    if (index >= count) {
                        break;
                    }
                    // Mirrors positions. For example, count 4 maps result[3] to reversed[0] and
                    // result[0] to reversed[3].
                    reversed[index] = result[count - index - 1];
                    index++;
                }
                result = reversed;
            }
            // When shift is positive, each char is adjusted in place.
            if (shift > 0) {
                int shiftStep = cursorB + 123;
                cursorA = shiftStep % 128;
                int shiftParity = shiftStep % 2;
                int position = 0;
                while (true) {
                    cursor.values = position;
                    position = cursor.values;
                    if ((position < count ? 0 : 1) != 0) {
                        break;
                    }
                    int loopStep = cursorA + 117;
                    cursorB = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        result[position] /= params[5];
                        position *= 1;
                        continue;
                    }
                    // Subtracts params[2], the same value read as shift. For example, 'd' with
                    // shift 3 becomes 'a'.
                    result[position] -= params[2];
                    position++;
                }
            }
            out[0] = new String(result);
        } catch (Throwable throwable) {
            // Every failure, checked or not, is passed on unchanged through rethrow instead of
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a string from the byte table; used for reflective method names.
     */
    private static void decodeBytes(short start, short lengthSeed, int offset, Object[] out) {
        // Reading starts four entries past offset, and the position is incremented before each
        // read, so the first delta used is at offset + 5.
        int position = offset + 4;
        // Output length grows by three per unit of negative lengthSeed. For example, -1 gives 1 +
        // 3 = 4 bytes, while 0 gives a single byte holding only the start value.
        int size = 1 - lengthSeed * 3;
        byte[] source = SdkModule.bytes;
        // The first output byte is start plus 67, truncated to a byte.
        int value = start + 67;
        byte[] result = new byte[size];
        int last = size - 1;
        int index;
        if (source == null) {
            // With no byte table, the start value is reflected about last. The loop then still
            // reads source when size exceeds one.
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            if (index == last) {
                // The hibyte constructor with 0 turns each byte into a char whose high byte is
                // zero.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            // Each following byte is the previous value minus the next table entry, with the
            // arithmetic kept in int and only truncated on store.
            value = -source[position] + value;
        }
    }

    static void init__bytes() {
        bytes = new byte[]{};
        // seed is set here, before any decodeBytes call masks it.
        seed = 119;
    }

    public BarcodeDetector provideDetector(Application application) {
        // Builds a new detector on each call with default Builder settings.
        BarcodeDetector detector = new BarcodeDetector.Builder(application).build();
        int step = cursorD + 123;
        cursorC = step % 128;
        int parity = step % 2;
        return detector;
    }

    SharedPreferences providePreferences(Application application) {
        int step = cursorC + 101;
        cursorD = step % 128;
        int parity = step % 2;
        // MODE_PRIVATE limits the file to this app. The name is the decoded prefsName.
        SharedPreferences sharedPreferences = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        int nextStep = cursorC + 55;
        cursorD = nextStep % 128;
        if ((nextStep % 2 == 0 ? 41 : 49) != 41) {
            return sharedPreferences;
        }
        try {
            int length = ((Object[]) null).length;
            return sharedPreferences;
        } catch (Throwable e) {
            throw e;
        }
    }

    WelcomeDatabase provideDatabase(Application application) {
        int step = cursorC + 97;
        cursorD = step % 128;
        int parity = step % 2;
        int[] params = {};
        Object[] out = new Object[1];
        // Unlike prefsName, the database name is decoded with reverse true, so its chars are
        // mirrored after the transform pass.
        decode("", true, params, out);
        // Each call builds a separate Room database object for the same name, which is why callers
        // that share one instance must keep it themselves.
        WelcomeDatabase database = Room.databaseBuilder(application, WelcomeDatabase.class,
                ((String) out[0]).intern()).build();
        int nextStep = cursorD + 5;
        cursorC = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return database;
        }
        try {
            ((Object) null).hashCode();
            return database;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any Throwable, checked ones included, escape a method
        // that declares none. The RuntimeException return type lets callers write throw rethrow(t)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
