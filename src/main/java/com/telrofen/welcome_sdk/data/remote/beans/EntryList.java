package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.runtime.CipherState;
import com.cipher.runtime.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

public final class EntryList {
    public static byte[] nameData = null;
    public static int nameSeed;
    private static int tickA;
    private static int tickB;
    private static int tickC;
    private static int tickD;
    private static char[] alphabet;
    private static char offset;
    private List<RemoteSettings> entries;

    static {
        nameSeed = 0;
        initNameData();
        tickA = 0;
        tickB = 1;
        tickC = 0;
        tickD = 1;
        alphabet = new char[]{};
        offset = '\ub9e2';
    }

    private EntryList(List<RemoteSettings> entries) {
        this.entries = entries;
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decode(int length, byte shift, String input, Object[] result) {
        try {
            Object source;
            if (input != null) {
                int tick = tickA + 125;
                tickB = tick % 128;
                if (tick % 2 == 0) {
                    source = input.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    source = input.toCharArray();
                }
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            char[] table = alphabet;
            if (table != null) {
                int tick = tickA + 121;
                tickB = tick % 128;
                int parity = tick % 2;
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char entry = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) entry};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-335180843);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') + 526,
                                    17 - TextUtils.lastIndexOf("", '0'),
                                    (char) (17863 - ExpandableListView.getPackedPositionChild(0L)));
                            byte seedA = (byte) (nameSeed & 3);
                            byte seedB = (byte) (seedA - 1);
                            Object[] name = new Object[1];
                            decodeName(seedA, seedB, (byte) seedB, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(-335180843, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[index] = mappedChar;
                }
                table = mapped;
            }
            char key = offset;
            char width;
            try {
                Object[] args = {(int) key};
                Map<Integer, Object> cache = ReflectionCache.methods;
                Object method = cache.get(-335180843);
                if (method == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class type = (Class) ReflectionCache.loadClass(573
                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            17 - android.os.Process.getGidForName(""), (char) (17864 - View.resolveSize(0, 0)));
                    byte seedA = (byte) (nameSeed & 3);
                    byte seedB = (byte) (seedA - 1);
                    Object[] name = new Object[1];
                    decodeName(seedA, seedB, (byte) seedB, name);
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
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                int tick = tickA + 21;
                tickB = tick % 128;
                int parity = tick % 2;
                pairLength = length - 1;
                output[pairLength] = (char) (chars[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                int tick = tickA + 57;
                tickB = tick % 128;
                int parity = tick % 2;
                state.pos = 0;
                while (true) {
                    int pos = state.pos;
                    if (pos >= pairLength) {
                        break;
                    }
                    char first = chars[pos];
                    state.ca = first;
                    char second = chars[pos + 1];
                    state.cb = second;
                    if (first == second) {
                        int innerTick = tickA + 35;
                        tickB = innerTick % 128;
                        if (innerTick % 2 == 0) {
                            output[pos] = (char) (first + shift);
                            output[pos >>> 1] = (char) (second % shift);
                        } else {
                            output[pos] = (char) (first - shift);
                            pos++;
                            output[pos] = (char) (second - shift);
                        }
                    } else {
                        Map<Integer, Object> cache;
                        int lookup;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            cache = ReflectionCache.methods;
                            Object method = cache.get(1539870450);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 1048,
                                        Color.blue(0) + 19,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                byte seedA = (byte) 0;
                                byte seedB = (byte) seedA;
                                Object[] name = new Object[1];
                                decodeName(seedA, seedB, (byte) seedB, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[13];
                                parameterTypes[0] = Object.class;
                                parameterTypes[1] = Object.class;
                                Class<Integer> intType = int.class;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = Object.class;
                                parameterTypes[4] = Object.class;
                                parameterTypes[5] = intType;
                                parameterTypes[6] = Object.class;
                                parameterTypes[7] = Object.class;
                                parameterTypes[8] = intType;
                                parameterTypes[9] = Object.class;
                                parameterTypes[10] = Object.class;
                                parameterTypes[11] = intType;
                                parameterTypes[12] = Object.class;
                                method = type.getMethod(methodName, parameterTypes);
                                cache.put(1539870450, method);
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int rowB = state.rowB;
                        if (lookup == rowB) {
                            int tableIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = cache.get(1493819069);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(736
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 37,
                                            (char) TextUtils.indexOf("", "", 0));
                                    byte seedA = (byte) 2;
                                    byte seedB = (byte) (seedA - 2);
                                    Object[] name = new Object[1];
                                    decodeName(seedA, seedB, (byte) seedB, name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[11];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = Object.class;
                                    parameterTypes[6] = intType;
                                    parameterTypes[7] = intType;
                                    parameterTypes[8] = Object.class;
                                    parameterTypes[9] = intType;
                                    parameterTypes[10] = Object.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    cache.put(1493819069, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            int next = state.colB * width + state.rowB;
                            int at = state.pos;
                            output[at] = table[tableIndex];
                            output[at + 1] = table[next];
                            int endTick = tickB + 71;
                            tickA = endTick % 128;
                            int endParity = endTick % 2;
                        } else {
                            int rowA = state.rowA;
                            int colB = state.colB;
                            if ((rowA == colB ? 0 : 1) != 1) {
                                int colA = state.colA = (state.colA + width - 1) % width;
                                int newRowB = state.rowB = (rowB + width - 1) % width;
                                int at = state.pos;
                                output[at] = table[rowA * width + colA];
                                output[at + 1] = table[colB * width + newRowB];
                            } else {
                                int next = colB * width + state.colA;
                                int at = state.pos;
                                output[at] = table[rowA * width + rowB];
                                output[at + 1] = table[next];
                            }
                        }
                    }
                    state.pos += 2;
                }
            }
            int tick = tickA + 95;
            tickB = tick % 128;
            int parity = tick % 2;
            for (int index = 0; (index < length ? 37 : 4) != 4; index++) {
                int loopTick = tickB + 93;
                tickA = loopTick % 128;
                int loopParity = loopTick % 2;
                output[index] ^= 0x359a;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from nameData into result[0].
    private static void decodeName(byte seed, byte start, byte half, Object[] result) {
        int size = half * 2 + 1;
        byte[] data = nameData;
        int index = 4 - start * 2;
        int value = 101 - seed * 2;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (data == null) {
            value = -index + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = data[index];
            index++;
            value = -delta + value;
        }
    }

    public static EntryList fromResponse(ResponseBody responseBody) throws java.io.IOException {
        String body = responseBody.string();
        List<RemoteSettings> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(body);
            int keyLength = Color.alpha(0) + 18;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte keyShift = (byte) ((degrees > 0.0 ? 1
                    : degrees == 0.0 ? 0 : -1) + 23);
            Object[] key = new Object[1];
            decode(keyLength, keyShift, "",
                    key);
            JSONArray jSONArray = json.getJSONArray(((String) key[0]).intern());
            int index = 0;
            while (true) {
                if (index >= jSONArray.length()) {
                    int tick = tickD + 57;
                    tickC = tick % 128;
                    int parity = tick % 2;
                    break;
                }
                int tick = tickD + 19;
                tickC = tick % 128;
                int parity = tick % 2;
                list.add(RemoteSettings.fromJson((JSONObject) jSONArray.get(index)));
                index++;
            }
        } catch (JSONException e) {
            timber.log.Timber.e(e);
        }
        return new EntryList(list);
    }

    static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 85;
    }

    public final List<RemoteSettings> getEntries() {
        int tick = tickD + 45;
        int next = tickC = tick % 128;
        int parity = tick % 2;
        List<RemoteSettings> list = this.entries;
        int secondTick = next + 51;
        tickD = secondTick % 128;
        if ((secondTick % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
