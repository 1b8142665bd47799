/*
 * Binds three views from a source view into fields of PrepareLibsActivity, sends taps on the retry
 * view to onRetryClicked, and clears those fields again in unbind. The description string for each
 * required view is built at run time by decryptString. That method turns encodedInts into an
 * 18-entry round key through a static int method it finds by reflection. It then runs 16
 * Feistel-style rounds over each pair of ints in its input and keeps the first flag characters.
 * Reflective methods are named by decodeName from keyBytes and stored once in
 * ReflectionCache.cache, so the static initializer must have set keyBytes and keyOffset first.
 */
package com.telrofen.welcome_sdk.ui.prepare_libs;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrofen.welcome_sdk.ResourceIds;
import com.shield.runtime.cache.ReflectionCache;
import com.shield.runtime.getIdBlurThreshold;

import java.lang.reflect.Method;
import java.util.Map;

public class PrepareLibsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null; a second unbind is rejected.
     */
    private PrepareLibsActivity target;

    public PrepareLibsActivity_ViewBinding(final PrepareLibsActivity activity, View source) {
        this.target = activity;
        int progressBarId = ResourceIds.progressBar;
        int[] progressBarDescription = {-935990160, -972464320, -476792870, 930154463, 1642632066, -2145836911,
                1124782245, 227204825, -1375158417, -1723839565};
        float complexToFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the length is 19, keeping
        // 19 of the 20 characters that ten ints decode to.
        int progressBarLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19;
        Object[] progressBarOut = new Object[1];
        decryptString(progressBarDescription, progressBarLength, progressBarOut);
        // findRequiredView puts the description into the exception it throws when the id is not
        // found under source; intern returns the canonical copy of the decoded string.
        activity.progressBar = Utils.findRequiredView(source, progressBarId, ((String) progressBarOut[0]).intern());

        int tvProgressId = ResourceIds.tvProgress;
        int[] tvProgressDescription = {-935990160, -972464320, 83668366, -1569568486, -819314497, -2026783304,
                -1181829601, -891971712, 1283021416, 1021984281};
        // keyCodeFromString of an empty string gives KEYCODE_UNKNOWN, which is 0, so 18 of the 20
        // decoded characters are kept.
        int tvProgressLength = KeyEvent.keyCodeFromString("") + 18;
        Object[] tvProgressOut = new Object[1];
        decryptString(tvProgressDescription, tvProgressLength, tvProgressOut);
        // Besides the lookup, the view is cast to TextView, which fails if the view has another
        // type.
        activity.tvProgress = Utils.findRequiredViewAsType(source, tvProgressId,
                ((String) tvProgressOut[0]).intern(), TextView.class);

        int btnRetryId = ResourceIds.btnRetry;
        int[] btnRetryDescription = {-935990160, -972464320, 691056544, 832859361, -610673515, 396063423,
                -315134804, 26824340, 619597919, 41040247, -19773451, -1152275815, 303460933, 1050307158, 406875449,
                1265027627, 562019092, 1214786668, 310249980, -572736673, -534372898, -1270136261};
        // Color.alpha(0) is 0, so all 44 characters from the 22 ints are kept.
        int btnRetryLength = 44 - Color.alpha(0);
        Object[] btnRetryOut = new Object[1];
        decryptString(btnRetryDescription, btnRetryLength, btnRetryOut);
        activity.btnRetry = Utils.findRequiredView(source, btnRetryId, ((String) btnRetryOut[0]).intern());
        // DebouncingOnClickListener drops further taps until the main thread has handled the
        // current one, so a quick double tap runs onRetryClicked once.
        activity.btnRetry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the captured activity rather than target, so taps still reach the activity
                // after unbind has cleared target.
                activity.onRetryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the null check and the clearing work on one reference.
        PrepareLibsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;
        // Nulling the fields leaves the activity with no references to the unbound views.
        target.progressBar = null;
        target.tvProgress = null;
        target.btnRetry = null;
    }


    /**
     * Sets the sizes and offsets passed to decodeName; it is 1 once the static initializer has
     * run.
     */
    public static int keyOffset = 0;

    /**
     * Read by decodeName; it stays null until initKeyTable runs.
     */
    public static byte[] keyBytes;

    static void initKeyTable() {
        byte[] table = {4, 119, -96, 27};
        keyBytes = table;
        keyOffset = 1;
    }

    static {
        // Runs when the class is initialized, so keyBytes and keyOffset are ready before the
        // constructor can call decryptString.
        initKeyTable();
    }

    /**
     * cursorA and cursorB are static counters stepped modulo 128 inside decryptString; their
     * values never feed any decoded output.
     */
    private static int cursorB = 1;
    private static int cursorA = 0;

    // Builds a reflective method name from keyBytes into out[0].
    private static void decodeName(short sizeTwo, short noise, short fifth, Object[] out) {
        // The first output byte is 111 - fifth, and each later byte subtracts key[offset] from the
        // byte before it.
        int checkSum = 111 - fifth;
        // offset is incremented before each read, so the first key index read is noise + 5.
        int offset = noise + 4;
        byte[] key = keyBytes;
        // The length is 1 - 3 * sizeTwo, so sizeTwo must be 0 or negative; for example, -1 gives 4
        // bytes.
        int length = 1 - sizeTwo * 3;
        byte[] nameData = new byte[length];
        int last = length - 1;
        int nameCursor = 0;
        if (key == null) {
            checkSum = -last + checkSum;
        }
        while (true) {
            nameData[nameCursor] = (byte) checkSum;
            if (nameCursor == last) {
                // String(byte[], int) uses each byte as the low 8 bits of a char with a high byte
                // of 0, so no charset is involved.
                out[0] = new String(nameData, 0);
                return;
            }
            offset++;
            nameCursor++;
            checkSum = -key[offset] + checkSum;
        }
    }

    // Decrypts an encoded view description block by block into output[0].
    private static void decryptString(int[] keys, int flag, Object[] output) {
        try {
            // threshold carries the block state: values indexes keys, and leftHalf and valueOf are
            // the two 32-bit halves; the reflective calls below also receive it.
            getIdBlurThreshold threshold = new getIdBlurThreshold();
            char[] temp = new char[4];
            // Each int yields two chars, so result holds keys.length * 2 chars, and flag must not
            // exceed that.
            char[] result = new char[keys.length * 2];
            int[] encKey = encodedInts;
            // Each entry of encodedInts goes through a reflectively found static int-to-int
            // method; only the length of this converted array is used later.
            if (encKey != null) {
                int length = encKey.length;
                int[] raw = new int[length];
                for (int i = 0; i < length; i++) {
                    cursorA = (cursorB + 67) % 128;
                    int arg = encKey[i];
                    int decoded;
                    try {
                        Object[] parameters = new Object[] { arg };
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The second conversion loop uses the same cache key, so the method is
                        // named and looked up once and then reused.
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.resolveClass(
                                    522 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    Color.argb(0, 0, 0, 0) + 18, (char) Color.green(0));
                            int offset = keyOffset;
                            Object[] name = new Object[1];
                            decodeName((byte) (offset - 1), (byte) -offset, (byte) offset, name);
                            // invoke is called with a null receiver, so the method found here must
                            // be static.
                            method = clazz.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        // Method.invoke wraps exceptions in InvocationTargetException; the catch
                        // unwraps getCause so the original exception is the one rethrown.
                        decoded = (Integer) ((Method) method).invoke(null, parameters);
                    } catch (Throwable t) {
                        Throwable throwable = t.getCause();
                        if (throwable != null) {
                            throw throwable;
                        }
                        throw t;
                    }
                    raw[i] = decoded;
                }
                encKey = raw;
            }
            int length = encKey.length;
            int[] xorKey = new int[length];
            // The same conversion builds the round key copied into xorKey; 18 entries are needed,
            // [0] to [15] for the rounds and [16] and [17] for the final step.
            int[] k = encodedInts;
            if (k != null) {
                int targetLength = k.length;
                int[] parameters = new int[targetLength];
                for (int index = 0; index < targetLength; index++) {
                    int currentValue = k[index];
                    int decoded;
                    try {
                        Object[] invocationParams = new Object[] { currentValue };
                        Map<Integer, Object> methodCache = ReflectionCache.cache;
                        Object methodHandle = methodCache.get(1847172405);
                        if (methodHandle == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class target = (Class) ReflectionCache.resolveClass((packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 522, 18 - Color.red(0),
                                    (char) (-1 - TextUtils.indexOf("", '0', 0)));
                            int offset = keyOffset;
                            Object[] name = new Object[1];
                            decodeName((byte) (offset - 1), (byte) -offset, (byte) offset, name);
                            methodHandle = target.getMethod((String) name[0], int.class);
                            methodCache.put(1847172405, methodHandle);
                        }
                        decoded = (Integer) ((Method) methodHandle).invoke(null, invocationParams);
                    } catch (Throwable possibleEx) {
                        Throwable cause = possibleEx.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw possibleEx;
                    }
                    parameters[index] = decoded;
                }
                k = parameters;
            }
            // Both arrays come from encodedInts, so length matches the source.
            System.arraycopy(k, 0, xorKey, 0, length);
            threshold.values = 0;
            // Each pass consumes keys[values] and keys[values + 1] as one 64-bit block, so keys
            // must have even length; 10 and 22 both do.
            while (!(threshold.values >= keys.length)) {
                // Each int is split into its high and low 16 bits and then rebuilt; because char
                // is unsigned, (hi << 16) + lo gives the same int, e.g. 0x12345678 becomes 0x1234
                // and 0x5678, then 0x12345678 again.
                temp[0] = (char) (keys[threshold.values] >> 16);
                temp[1] = (char) keys[threshold.values];
                temp[2] = (char) (keys[threshold.values + 1] >> 16);
                temp[3] = (char) keys[threshold.values + 1];
                threshold.leftHalf = (temp[0] << 16) + temp[1];
                threshold.valueOf = (temp[2] << 16) + temp[3];
                // xorKey is the same array for every block, so any change shuffleKey makes carries
                // into the next block, and blocks must be processed in order.
                getIdBlurThreshold.shuffleKey(xorKey);
                int round = 0;
                // In each round, the left half is XORed with xorKey[round] and mixed; a reflective
                // call combines the result with the state; then the halves swap so that result
                // becomes the new right half.
                while (!(round >= 16)) {
                    cursorB = (cursorA + 65) % 128;
                    int mixed = getIdBlurThreshold.mixHalf(threshold.leftHalf ^= xorKey[round]);
                    int interim;
                    try {
                        Object[] testParams = new Object[] {threshold, mixed, threshold, threshold};
                        Map<Integer, Object> callableMap = ReflectionCache.cache;
                        Object callable = callableMap.get(-908287010);
                        if (callable == null) {
                            Class clazz = (Class) ReflectionCache.resolveClass(
                                    (byte) KeyEvent.getModifierMetaStateMask() + 1235,
                                    TextUtils.getCapsMode("", 0, 0) + 17, (char) Color.alpha(0));
                            int ctn = keyOffset;
                            byte ctr = (byte) -ctn;
                            Object[] name = new Object[1];
                            decodeName((byte) (ctn - 1), ctr, (byte) (ctr + 3), name);
                            callable = clazz.getMethod((String) name[0], Object.class, int.class, Object.class,
                                    Object.class);
                            callableMap.put(-908287010, callable);
                        }
                        interim = (Integer) ((Method) callable).invoke(null, testParams);
                    } catch (Throwable err) {
                        Throwable cause = err.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw err;
                    }
                    threshold.leftHalf = threshold.valueOf;
                    threshold.valueOf = interim;
                    round++;
                    cursorA = (cursorB + 101) % 128;
                }
                // After 16 rounds, the last swap is undone and both halves are XORed with the last
                // two key entries: the high int is the old valueOf ^ xorKey[17] and the low int is
                // the old leftHalf ^ xorKey[16].
                int left = threshold.leftHalf;
                int right = threshold.leftHalf = threshold.valueOf;
                threshold.valueOf = left;
                int newRight = left ^ xorKey[16];
                threshold.valueOf = newRight;
                int other = xorKey[17] ^ right;
                threshold.leftHalf = other;

                temp[0] = (char) (other >>> 16);
                temp[1] = (char) other;
                temp[2] = (char) (newRight >>> 16);
                temp[3] = (char) newRight;
                getIdBlurThreshold.shuffleKey(xorKey);
                // Writes four chars at values * 2 to values * 2 + 3; if values rises by 2 per
                // block, the blocks fill result without gaps, e.g. 0 to 3 and then 4 to 7.
                result[threshold.values * 2] = temp[0];
                result[threshold.values * 2 + 1] = temp[1];
                result[threshold.values * 2 + 2] = temp[2];
                result[2 * threshold.values + 3] = temp[3];
                try {
                    // values is not advanced anywhere in this method, so moving on to the next
                    // pair of keys relies on this call, whose return value is ignored.
                    Object[] finalParams = new Object[] {threshold, threshold};
                    Map<Integer, Object> finalMethodMap = ReflectionCache.cache;
                    Object finalMethod = finalMethodMap.get(-1004191036);
                    if (finalMethod == null) {
                        int classIndex = 825 - TextUtils.indexOf("", "");
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class finalClass = (Class) ReflectionCache.resolveClass(classIndex,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                        + 48, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 35586));
                        int ke = keyOffset;
                        byte k2 = (byte) -ke;
                        Object[] name = new Object[1];
                        decodeName((byte) (ke - 1), k2, (byte) (k2 + 1), name);
                        finalMethod = finalClass.getMethod((String) name[0], Object.class, Object.class);
                        finalMethodMap.put(-1004191036, finalMethod);
                    }
                    ((Method) finalMethod).invoke(null, finalParams);
                } catch (Throwable finalThrowable) {
                    Throwable finalCause = finalThrowable.getCause();
                    if (finalCause != null) {
                        throw finalCause;
                    }
                    throw finalThrowable;
                }
                cursorA = (cursorB + 79) % 128;
            }
            // Only the first flag chars become the string, e.g. 19 of 20 for the progress bar; a
            // flag larger than keys.length * 2 makes this constructor throw.
            output[0] = new String(result, 0, flag);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so any throwable, including checked ones from reflection,
            // leaves this method unchanged; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Eighteen ints become the round key; the count must stay 18 because xorKey[16] and xorKey[17]
     * are read after the rounds.
     */
    private static int[] encodedInts = {-1827313679, -1558579597, 49130890,-1465646238, -2147224313, -1912182989, -1753233951, 306138910, 185496766,-1218598799, 310472651, 687338436, -455956002, 2142788616, 158193069,-1803867583, 1493399375, -1398136563};

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as is, with no wrapping and no
        // throws clause needed at the call site.
        throw (T) thrown;
    }
}
