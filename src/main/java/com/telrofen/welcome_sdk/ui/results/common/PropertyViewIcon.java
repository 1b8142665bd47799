package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.telrofen.welcome_sdk.ResourceIds;
import butterknife.ButterKnife;

import com.protect.runtime.cache.ReflectionCache;
import com.protect.runtime.DecryptState;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.Layouts;
import com.telrofen.welcome_sdk.Styleables;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class PropertyViewIcon extends LinearLayout {
	private static long maskLong;
	private static char maskChar;
	private static int maskInt;
    public static byte[] keyData;
    private static int seedA;
    private static int seedB;
    private static int stateA;
    private static int stateB;

    @BindView(ResourceIds.tvIndex)
    TextView tvIndex;
    @BindView(ResourceIds.tvName)
    TextView tvName;
    @BindView(ResourceIds.ivStatus)
    ImageView ivStatus;

    private ResultsStatus status;

    static {
        initKeyData();
        seedA = 0;
        seedB = 1;
        stateA = 0;
        stateB = 1;
        maskInt=-2144358801;
        maskChar=446;
        maskLong=5279885296609329598L;
	}

	public PropertyViewIcon(Context context) {
		this(context, null);
    	}

    public PropertyViewIcon(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
    	}

	public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(attrs);
    }

    private void initView(AttributeSet attrs) {
    	inflate(getContext(), Layouts.propertyViewIcon, this);
        ButterKnife.bind(this);
        if (!(!(attrs != null))) {
            int counter = stateB + 79;
            stateA = counter % 128;
            int parity = counter % 2;
            TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleables.PropertyViewIcon, 0, 0);
            setIndex(ta.getInteger(Styleables.PropertyViewIcon_index, 0));
            int nameId = ta.getResourceId(Styleables.PropertyViewIcon_name, 0);
            if (nameId != 0) {
                tvName.setText(nameId);
            }
            ta.recycle();
            int exitCounter = stateA + 33;
            stateB = exitCounter % 128;
            int exitParity = exitCounter % 2;
        }
    }

    // Decodes an obfuscated string into output[0]; the helper methods it needs are looked up reflectively and cached.
    private static void decryptString(char start, String digest, String alphabet, String film, int packetLength, Object[] output) {
        try {
            int counter = seedA + 53;
            seedB = counter % 128;
            char[] filmChars;
            if (counter % 2 != 0) {
                filmChars = (char[]) (film != null ? film.toCharArray() : film);
            } else {
                int length = ((Object[]) null).length;
                filmChars = (char[]) (film != null ? film.toCharArray() : film);
            }
            char[] alphaChars;
            if (alphabet != null) {
                int alphaCounter = seedA + 95;
                seedB = alphaCounter % 128;
                if (alphaCounter % 2 == 0) {
                    alphaChars = alphabet.toCharArray();
                    ((Object) null).hashCode();
                } else {
                    alphaChars = alphabet.toCharArray();
                }
            } else {
                alphaChars = null;
            }
            char[] digestChars = (char[]) (digest != null ? digest.toCharArray() : digest);
            DecryptState intChecksum = new DecryptState();
            char[] accumulator = new char[digestChars.length];
            char[] filmCopy = new char[filmChars.length];
            System.arraycopy(digestChars, 0, accumulator, 0, digestChars.length);
            System.arraycopy(filmChars, 0, filmCopy, 0, filmChars.length);
            accumulator[0] = (char) (accumulator[0] ^ start);
            filmCopy[2] = (char) (filmCopy[2] + packetLength);
            char[] filmResult = new char[alphaChars.length];
            intChecksum.index = 0;
            int loopCounter = seedB + 27;
            seedA = loopCounter % 128;
            int loopParity = loopCounter % 2;
            while (intChecksum.index < filmResult.length) {
                int iterationCounter = seedA + 41;
                seedB = iterationCounter % 128;
                int iterationParity = iterationCounter % 2;
                Map<Integer, Object> cache;
                int firstIndex;
                try {
                    Object[] args = {intChecksum};
                    cache = ReflectionCache.cache;
                    Object method = cache.get(1778797213);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int offset = 1251 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int length = 19 - TextUtils.getOffsetBefore("", 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class methodOwner = (Class) ReflectionCache.loadClass(offset, length,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                        byte letters = (byte) 0;
                        byte numbers = (byte) (letters + 3);
                        Object[] methodName = new Object[1];
                        unpackString(letters, numbers, (byte) (numbers - 3), methodName);
                        method = methodOwner.getMethod((String) methodName[0], Object.class);
                        cache.put(1778797213, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {intChecksum};
                    Object method = cache.get(319711181);
                    if (method == null) {
                        Class methodOwner = (Class) ReflectionCache.loadClass(1215 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                19 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) Drawable.resolveOpacity(0, 0));
                        byte numbers = (byte) keyData.length;
                        Object[] methodName = new Object[1];
                        unpackString((byte) 0, numbers, (byte) (numbers - 4), methodName);
                        method = methodOwner.getMethod((String) methodName[0], Object.class);
                        cache.put(319711181, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int codeDigest = accumulator[intChecksum.index % 4] * 32718;
                char filmChecksum = filmCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) filmChecksum;
                    args[1] = codeDigest;
                    args[0] = intChecksum;
                    Object method = cache.get(1851941350);
                    if (method == null) {
                        int offset = 447 - TextUtils.lastIndexOf("", '0', 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class methodOwner = (Class) ReflectionCache.loadClass(offset,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24,
                                (char) ExpandableListView.getPackedPositionGroup(0L));
                        byte letters = (byte) 0;
                        byte numbers = (byte) (letters + 2);
                        Object[] methodName = new Object[1];
                        unpackString(letters, numbers, (byte) (numbers - 2), methodName);
                        String name = (String) methodName[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = methodOwner.getMethod(name, parameterTypes);
                        cache.put(1851941350, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int codeDigest2 = accumulator[secondIndex] * 32718;
                char filmChecksum2 = filmCopy[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) filmChecksum2;
                    args[0] = codeDigest2;
                    Object method = cache.get(1023029907);
                    if (method == null) {
                        Class methodOwner = (Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 966, TextUtils.indexOf("", '0', 0) + 20,
                                (char) (46194 - View.getDefaultSize(0, 0)));
                        byte letters = (byte) 0;
                        byte numbers = (byte) letters;
                        Object[] methodName = new Object[1];
                        unpackString(letters, numbers, (byte) numbers, methodName);
                        String name = (String) methodName[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = methodOwner.getMethod(name, parameterTypes);
                        cache.put(1023029907, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                filmCopy[secondIndex] = mixed;
                accumulator[secondIndex] = intChecksum.value;
                int position = intChecksum.index;
                char filmChar = alphaChars[position];
                long mixedBits = accumulator[secondIndex] ^ filmChar ^ (maskLong ^ 0x4945ebb4073501beL);
                filmResult[position] = (char) (int) ((int) (maskInt ^ 0x4945ebb4073501beL) ^ mixedBits
                        ^ (char) (int) (maskChar ^ 0x4945ebb4073501beL));
                intChecksum.index = position + 1;
            }
            output[0] = new String(filmResult);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeyData() {
        byte[] data = new byte[4];
	data[0] = (byte) 22;
	data[1] = (byte) 80;
	data[2] = (byte) 118;
	data[3] = (byte) (256 - 40);
        keyData = data;
    	}

    private void updateStatusIcon() {
        int counter = stateA + 35;
        stateB = counter % 128;
        int parity = counter % 2;
        if (parity == 0) {
            ivStatus.setImageResource(status.getIconResId());
            int trap = 99 / 0;
        } else {
            ivStatus.setImageResource(status.getIconResId());
        }
        int exitCounter = stateB + 17;
        stateA = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public void setIndex(int indexIn) {
        int counter = stateA + 31;
        stateB = counter % 128;
        int parity = counter % 2;
        TextView textView = tvIndex;
        Locale locale = Locale.US;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char start = (char) (5411 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)));
        int packetLength = TextUtils.indexOf("", '0', 0, 0) + 1;
        Object[] decoded = new Object[1];
        decryptString(start, "\uba1b\u0c96\u2263\uf815", "\u31ac\ua362", "\u0000\u0000\u0000\u0000", packetLength, decoded);
        textView.setText(String.format(locale, ((String) decoded[0]).intern(), new Object[]{Integer.valueOf(indexIn)}));
        int exitCounter = stateB + 107;
        stateA = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setName(int nameIn) {
        int counter = stateB + 95;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            tvName.setText(nameIn);
            ((Object) null).hashCode();
        } else {
            tvName.setText(nameIn);
        }
        int exitCounter = stateB + 103;
        stateA = exitCounter % 128;
        int divElem = exitCounter % 2;
    }

    public void setName(String nameIn) {
        int counter = stateA + 43;
        stateB = counter % 128;
        int offset2 = counter % 2;
        tvName.setText(nameIn);
        int exitCounter = stateB + 95;
        stateA = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    public void setValue(Pair<String, ResultsStatus> item) {
        int counter = stateA + 95;
        stateB = counter % 128;
        int offset = counter % 2 == 0 ? 5 : 64;
        status = item.second;
        updateStatusIcon();
        if (offset != 64) {
            int length = ((Object[]) null).length;
        }
        int exitCounter = stateA + 27;
        stateB = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    // Builds a short string from the key data into output[0].
    private static void unpackString(byte letters, int numbers, short input, Object[] output) {
        int value = 118 - numbers;
        int length = 1 - input * 4;
        int keyIndex = letters * 2 + 4;
        byte[] key = keyData;
        byte[] unpacked = new byte[length];
        int lastIndex = length - 1;
        int outIndex;
        if (key == null) {
            int nextKeyIndex = keyIndex;
            nextKeyIndex++;
            outIndex = 0;
            value = -keyIndex + value;
            keyIndex = nextKeyIndex;
        } else {
            outIndex = 0;
        }
        while (true) {
            unpacked[outIndex] = (byte) value;
            int nextIndex = outIndex + 1;
            if (outIndex == lastIndex) {
                output[0] = new String(unpacked, 0);
                return;
            }
            byte step = key[keyIndex];
            keyIndex++;
            outIndex = nextIndex;
            value = -step + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
