/*
 * Binds the chat fragment's message field, send button, interviewer name label and message list
 * from an inflated view, and wires the send button to the fragment's handler; unbind clears these
 * fields again. Each view lookup passes a description string that decodeString builds at run time
 * from CharCipher output and two static methods found by reflection. decodeName produces the name
 * of one of those methods from nameTable. The static block fills nameTable and cipherKey during
 * class initialization, before any constructor call can reach decodeString.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.guard.text.CharCipher;
import com.guard.text.cache.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.Map;

public class VideoConferenceChatFragment_ViewBinding implements Unbinder {
    /**
     * Byte table read by decodeName, which starts at index start * 4 + 4 and moves forward one
     * byte per output character after the first.
     */
    public static byte[] nameTable = null;
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Key used in decoding: XORed with a fixed constant for CharCipher.decode, and passed as is to
     * the per-character method.
     */
    private static long cipherKey;
    private VideoConferenceChatFragment target;

    static {
        initNameTable();
        flowCounter = 0;
        flowToggle = 1;
        cipherKey = -1924562211250361021L;
    }

    /**
     * Each view is found by id in source. The ButterKnife helpers throw IllegalStateException,
     * naming the decoded description, when an id is missing or the view has the wrong type, so a
     * layout lacking any of these four views fails here.
     */
    public VideoConferenceChatFragment_ViewBinding(VideoConferenceChatFragment target, View source) {
        this.target = target;
        // decodeString returns nothing and writes its result into out[0], so each description is
        // decoded into a one-slot array and read back from it.
        int etChatId = ResourceIds.etChat;
        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        Object[] etChatName = new Object[1];
        decodeString("",
                keyCodeFromString, etChatName);
        target.etChat = Utils.findRequiredViewAsType(source, etChatId, ((String) etChatName[0]).intern(), EditText.class);
        int btnSendId = ResourceIds.btnSend;
        int defaultSize = View.getDefaultSize(0, 0);
        Object[] btnSendViewName = new Object[1];
        decodeString("",
                defaultSize, btnSendViewName);
        View btnSendView = Utils.findRequiredView(source, btnSendId, ((String) btnSendViewName[0]).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int btnSendSeed = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] btnSendFieldName = new Object[1];
        decodeString("",
                btnSendSeed, btnSendFieldName);
        target.btnSend = Utils.castView(btnSendView, btnSendId, ((String) btnSendFieldName[0]).intern(), Button.class);
        // The listener calls onBtnSendClicked on the fragment passed to this constructor.
        // DebouncingOnClickListener drops a further click that arrives before its posted re-enable
        // runs, so a fast double tap calls the handler once.
        btnSendView.setOnClickListener(new DebouncingOnClickListener() {
            private static int flowCounter;
            private static int flowToggle = 1;

            @Override
            public void doClick(View clicked) {
                int step = flowToggle + 43;
                flowCounter = step % 128;
                if ((step % 2 != 0 ? 56 : 83) != 56) {
                    target.onBtnSendClicked();
                } else {
                    target.onBtnSendClicked();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int next = flowCounter + 77;
                flowToggle = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        });
        int interviewerNameId = ResourceIds.tvInterviewerName;
        int green = Color.green(0);
        Object[] interviewerName = new Object[1];
        decodeString("",
                green, interviewerName);
        target.tvInterviewerName = Utils.findRequiredViewAsType(source, interviewerNameId, ((String) interviewerName[0]).intern(), TextView.class);
        int rvChatId = ResourceIds.rvChat;
        int fadeSeed = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        Object[] rvChatName = new Object[1];
        decodeString("",
                fadeSeed, rvChatName);
        target.rvChat = Utils.findRequiredViewAsType(source, rvChatId, ((String) rvChatName[0]).intern(), RecyclerView.class);
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            int step = flowCounter + 23;
            int toggle = step % 128;
            flowToggle = toggle;
            int parity = step % 2;
            Object source;
            // A non-null encoded string becomes its char array; a null one stays null and goes to
            // CharCipher.decode as is.
            if ((encoded != null ? 0 : 1) != 1) {
                toggle += 99;
                flowCounter = toggle % 128;
                if ((toggle % 2 != 0 ? 47 : 31) != 31) {
                    source = encoded.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CharCipher cipher = new CharCipher();
            char[] decoded = CharCipher.decode(cipherKey ^ 0x89d2dc9547494d05L, chars, seed);
            cipher.index = 4;
            // Rewrites each payload character in place after a four-character prefix. Example:
            // with 10 decoded characters, indexes 4 to 9 are visited; at index 6 the character is
            // XORed with decoded[2], paired with offset 2 and the key, and replaced by what the
            // reflective method returns, and the result is the 6 characters after the prefix.
            while (true) {
                int index = cipher.index;
                if (index < decoded.length) {
                    int loopStep = flowCounter + 63;
                    flowToggle = loopStep % 128;
                    int loopParity = loopStep % 2;
                    int offset = cipher.offset = index - 4;
                    long mixed = decoded[index] ^ decoded[index % 4];
                    long offsetValue = offset;
                    long key = cipherKey;
                    Map<Integer, Object> methods;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        methods = ReflectionCache.cache;
                        // Method lookups are cached in ReflectionCache.cache under fixed integer
                        // keys, so reflection resolves each method once and later characters reuse
                        // it.
                        Object method = methods.get(-2025521385);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1124 - View.resolveSize(0, 0), Color.blue(0) + 19,
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 27357));
                            byte nameSeed = (byte) 0;
                            byte nameLength = (byte) nameSeed;
                            Object[] nameOut = new Object[1];
                            decodeName(nameSeed, nameLength, (byte) nameLength, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = owner.getMethod(methodName, parameterTypes);
                            methods.put(-2025521385, method);
                        }
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; the catch rethrows the cause so callers see
                        // the target's own exception.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                    // The second cached method receives the cipher twice. The loop ends only if
                    // this call moves cipher.index forward, because nothing else in the loop
                    // changes it.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = methods.get(436163777);
                        if (method == null) {
                            int classId = KeyEvent.keyCodeFromString("") + 1440;
                            int classSize = 32 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classId, classSize,
                                    (char) (4587
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(436163777, method);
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
                String result = new String(decoded, 4, decoded.length - 4);
                int endStep = flowToggle + 109;
                flowCounter = endStep % 128;
                if (endStep % 2 != 0) {
                    try {
                        ((Object) null).hashCode();
                        out[0] = result;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                out[0] = result;
                return;
            }
        } catch (Throwable thrown) {
            // Rethrows through sneakyThrow, so checked exceptions from reflection leave this
            // method, which declares none, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from the byte table and stores it in out[0].
    private static void decodeName(byte seed, short start, short length, Object[] out) {
        // The first character value is 117 - seed * 4 and length * 3 + 1 bytes are built; each
        // later byte is the previous one minus the next table entry. Example: seed 2, start 1 and
        // length 1 give position 8, first value 109 and four bytes, the second being 109 -
        // nameTable[8].
        int position = start * 4 + 4;
        int value = 117 - seed * 4;
        int size = length * 3 + 1;
        byte[] table = VideoConferenceChatFragment_ViewBinding.nameTable;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int written;
        if (table == null) {
            value = -position + last;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (written == last) {
                // The hibyte-0 String constructor maps each byte b to the character b & 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            written++;
            byte delta = table[position];
            position++;
            value = -delta + value;
        }
    }

    @Override
    public void unbind() {
        // Reads target before clearing it, so a second unbind finds null and throws, while the
        // first call clears all four fields on the fragment.
        VideoConferenceChatFragment bound = this.target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bound.etChat = null;
        bound.btnSend = null;
        bound.tvInterviewerName = null;
        bound.rvChat = null;
    }

    static void initNameTable() {
        nameTable = new byte[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
