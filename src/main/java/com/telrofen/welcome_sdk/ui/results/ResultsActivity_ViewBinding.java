/*
 * Binds the views of a ResultsActivity from a root view into the activity's fields, then wires its
 * back and report buttons to the activity's handlers through ButterKnife debouncing click
 * listeners. Each view lookup takes a description string built at run time by decodeString or
 * transformString, which return their text through a one-element Object array. Both helpers call
 * static methods located by reflection and cache them in ReflectionCache.cache under fixed int
 * keys, with method names built by buildString from stringBytes. The static fields slot, phase,
 * seed, payload and stringBytes are shared by all three helpers, so the static initializer must
 * run before any binding. unbind reverses the field assignments and may be called only once per
 * binding.
 */
package com.telrofen.welcome_sdk.ui.results;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;
import com.protection.runtime.CipherState;
import com.protection.runtime.RotationState;
import com.protection.runtime.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * ButterKnife Unbinder for ResultsActivity: the constructor performs every binding eagerly, and
 * the instance keeps the target only so that unbind can clear the same fields later.
 */
@SuppressWarnings("unchecked")
public class ResultsActivity_ViewBinding implements Unbinder {

    /**
     * Byte table read by buildString as a first value followed by running deltas; it starts null
     * and is filled by initStringBytes from the static initializer.
     */
    public static byte[] stringBytes = null;

    /**
     * Counter shared by the helpers and kept in 0..127 by each update (x % 128 of a non-negative
     * sum); its parity picks branches in decodeString and transformString.
     */
    private static int slot;

    /**
     * Companion counter to slot, also kept mod 128; each helper reads one of the pair and writes
     * the other, so their values depend on the order of earlier calls.
     */
    private static int phase;

    /**
     * Source of decodeString's round keys: each entry is passed through a reflectively found
     * int-to-int method before use, and at least 18 converted values are needed, because the final
     * step reads roundKeys[16] and roundKeys[17].
     */
    private static int[] payload;

    /**
     * Passed as the second int argument to the per-character mapping method in transformString, so
     * every character produced there depends on it.
     */
    private static int seed;

    static {
        initStringBytes();
        slot = 0;
        phase = 1;
        payload = new int[]{};
        seed = 2002404904;
    }

    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
     * call.
     */
    private ResultsActivity target;

    /**
     * Each binding follows the same steps: read the resource id from ResourceIds, compute a length
     * (and, for transformString, a shift and a char offset) from a constant adjusted by a platform
     * call, build the description string, then look up the view and store it in the target field.
     */
    public ResultsActivity_ViewBinding(final ResultsActivity target, View source) {
        this.target = target;
        int appBarLayoutId = ResourceIds.appBarLayout;
        int[] appBarLayoutKey = {};
        int appBarLayoutLength = TextUtils.getTrimmedLength("") + 20;
        Object[] appBarLayoutName = new Object[1];
        // decodeString writes its result into appBarLayoutName[0] rather than returning it, and
        // the cast to String below relies on that slot being filled.
        decodeString(appBarLayoutKey, appBarLayoutLength, appBarLayoutName);
        // Utils.findRequiredViewAsType finds the view by id and casts it to the given class; the
        // interned string is the description ButterKnife puts in the exception it throws when the
        // view is missing or of the wrong type.
        target.appBarLayout = Utils.findRequiredViewAsType(source, appBarLayoutId, ((String) appBarLayoutName[0]).intern(), AppBarLayout.class);

        int containerAvatarId = ResourceIds.containerAvatar;
        int containerAvatarShift = 16 - Drawable.resolveOpacity(0, 0);
        int containerAvatarLength = (ViewConfiguration.getEdgeSlop() >> 16) + 23;
        int containerAvatarOffset = android.os.Process.getGidForName("") + 109;
        Object[] containerAvatarName = new Object[1];
        // deserialize is false here, so transformString applies only the per-character mapping and
        // the rotation by containerAvatarShift, with no reversal.
        transformString(containerAvatarShift, false, containerAvatarLength, containerAvatarOffset,
                "",
                containerAvatarName);
        target.containerAvatar = Utils.findRequiredViewAsType(source, containerAvatarId, ((String) containerAvatarName[0]).intern(), FrameLayout.class);

        int ivAvatarId = ResourceIds.ivAvatar;
        int[] ivAvatarKey = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The comparison chain yields the sign of the elapsed realtime (-1, 0 or 1), so the length
        // is 17 minus that sign: 16 once the device clock has advanced past zero.
        int ivAvatarLength = 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] ivAvatarName = new Object[1];
        decodeString(ivAvatarKey, ivAvatarLength, ivAvatarName);
        target.ivAvatar = Utils.findRequiredViewAsType(source, ivAvatarId, ((String) ivAvatarName[0]).intern(), ImageView.class);

        int ivAvatarStatusId = ResourceIds.ivAvatarStatus;
        int ivAvatarStatusShift = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
        int ivAvatarStatusLength = 22 - View.MeasureSpec.getSize(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int ivAvatarStatusOffset = 109 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] ivAvatarStatusName = new Object[1];
        transformString(ivAvatarStatusShift, false, ivAvatarStatusLength, ivAvatarStatusOffset,
                "",
                ivAvatarStatusName);
        target.ivAvatarStatus = Utils.findRequiredViewAsType(source, ivAvatarStatusId, ((String) ivAvatarStatusName[0]).intern(), ImageView.class);

        int tvNameId = ResourceIds.tvName;
        int[] tvNameKey = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // Adds the sign of AudioTrack.getMaxVolume() to 13, so a positive maximum volume gives a
        // length of 14.
        int tvNameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13;
        Object[] tvNameName = new Object[1];
        decodeString(tvNameKey, tvNameLength, tvNameName);
        target.tvName = Utils.findRequiredViewAsType(source, tvNameId, ((String) tvNameName[0]).intern(), TextViewName.class);

        int tvScoreId = ResourceIds.tvScore;
        int[] tvScoreKey = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionForGroup(0) is compared with zero only to get a sign, which is then
        // added to 15 to give the length.
        int tvScoreLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 15;
        Object[] tvScoreName = new Object[1];
        decodeString(tvScoreKey, tvScoreLength, tvScoreName);
        target.tvScore = Utils.findRequiredViewAsType(source, tvScoreId, ((String) tvScoreName[0]).intern(), TextView.class);

        int tabLayoutId = ResourceIds.tabLayout;
        int tabLayoutShift = 5 - (byte) KeyEvent.getModifierMetaStateMask();
        int tabLayoutLength = 17 - Color.argb(0, 0, 0, 0);
        int tabLayoutOffset = View.MeasureSpec.getMode(0) + 105;
        Object[] tabLayoutName = new Object[1];
        // Same transformString path as containerAvatar, with its own shift, length and offset and
        // no reversal.
        transformString(tabLayoutShift, false, tabLayoutLength, tabLayoutOffset,
                "", tabLayoutName);
        target.tabLayout = Utils.findRequiredViewAsType(source, tabLayoutId, ((String) tabLayoutName[0]).intern(), PersistentIconsTabLayout.class);

        int viewPagerId = ResourceIds.viewPager;
        int viewPagerShift = 6 - Gravity.getAbsoluteGravity(0, 0);
        int viewPagerLength = 17 - KeyEvent.keyCodeFromString("");
        long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
        int viewPagerOffset = (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 104;
        Object[] viewPagerName = new Object[1];
        transformString(viewPagerShift, false, viewPagerLength, viewPagerOffset, "", viewPagerName);
        target.viewPager = Utils.findRequiredViewAsType(source, viewPagerId, ((String) viewPagerName[0]).intern(), ViewPager.class);

        int progressContainerId = ResourceIds.progressContainer;
        int progressContainerShift = Color.red(0) + 1;
        float maxVolumeAgain = AudioTrack.getMaxVolume();
        int progressContainerLength = (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) + 24;
        int progressContainerOffset = Color.rgb(0, 0, 0) + 16777326;
        Object[] progressContainerName = new Object[1];
        // deserialize is true here, so after the rotation transformString also reverses the
        // characters before storing the result.
        transformString(progressContainerShift, true, progressContainerLength, progressContainerOffset,
                "",
                progressContainerName);
        // findRequiredView is used because no view class is passed for this field, so the view is
        // stored as it is found, with no cast check.
        target.progressContainer = Utils.findRequiredView(source, progressContainerId, ((String) progressContainerName[0]).intern());

        int coordinatorLayoutId = ResourceIds.coordinatorLayout;
        int[] coordinatorLayoutKey = {};
        int coordinatorLayoutLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 25;
        Object[] coordinatorLayoutName = new Object[1];
        decodeString(coordinatorLayoutKey, coordinatorLayoutLength, coordinatorLayoutName);
        // Same decodeString and findRequiredView pattern as progressContainer, giving an untyped
        // view reference for the coordinator layout.
        target.coordinatorLayout = Utils.findRequiredView(source, coordinatorLayoutId, ((String) coordinatorLayoutName[0]).intern());

        int backButtonId = ResourceIds.backButton;
        int[] backButtonKey = {};
        int backButtonLength = TextUtils.indexOf("", "", 0, 0) + 20;
        Object[] backButtonName = new Object[1];
        decodeString(backButtonKey, backButtonLength, backButtonName);
        // The back button is not stored in a field; it is only given a listener, which is why
        // unbind has nothing to clear for it.
        Utils.findRequiredView(source, backButtonId, ((String) backButtonName[0]).intern()).setOnClickListener(new DebouncingOnClickListener() {
            // Static counters belong to this anonymous listener class, so all back-button
            // listeners created by any binding share them; doClick keeps both in 0..127.
            private static int counter;
            private static int step = 1;

            @Override
            public void doClick(View view) {
                int next = step + 113;
                counter = next % 128;
                int parity = next % 2;
                // Delegates the click to the activity through the target captured as a final
                // constructor parameter, not through this.target.
                target.onClickBack();
                int after = counter + 5;
                step = after % 128;
                int afterParity = after % 2;
            }
        });

        // The report button is also bound by id only, and its description string comes from
        // decodeString.
        int reportButtonId = ResourceIds.reportButton;
        int[] reportButtonKey = {};
        int reportButtonLength = TextUtils.getOffsetAfter("", 0) + 27;
        Object[] reportButtonName = new Object[1];
        decodeString(reportButtonKey, reportButtonLength, reportButtonName);
        Utils.findRequiredView(source, reportButtonId, ((String) reportButtonName[0]).intern()).setOnClickListener(new DebouncingOnClickListener() {
            // Not assigned anywhere in this listener, so it keeps its default of 0 when doClick
            // reads it.
            private static int counter;

            @Override
            public void doClick(View view) {
                int next = counter + 111;
                int wrapped = next % 128;
                int parity = next % 2;
                // Delegates the report click to the activity; with counter at 0, after is 109,
                // which is odd, so the following condition is false and doClick returns right
                // after this call.
                target.onBtnReportClicked();
                int after = counter + 109;
                int afterWrapped = after % 128;
                if ((after % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 86 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local first so that the fields below can be cleared after
        // this.target has been set to null.
        ResultsActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here, so each binding can be
            // released exactly once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes any later unbind call fail at the check above, even
        // though the view fields are cleared after this line.
        this.target = null;
        // Nulls each view field assigned in the constructor so the activity no longer holds the
        // views; the click listeners set on the two buttons are left in place.
        target.appBarLayout = null;
        target.containerAvatar = null;
        target.ivAvatar = null;
        target.ivAvatarStatus = null;
        target.tvName = null;
        target.tvScore = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.progressContainer = null;
        target.coordinatorLayout = null;
    }


    // Decrypts the packed blocks in _k (two ints per block) and stores the first len chars in store[0].
    private static void decodeString(int[] _k, int len, Object[] store) {
        try {
            // Holds the working state for one block: the 32-bit left and right halves plus
            // state.index, the position in _k, which also sets where output is written.
            CipherState state = new CipherState();
            // One block is two ints from _k, split into four 16-bit chars; the output is written
            // four chars per block, two for each input int.
            char[] buffer = new char[4];
            char[] out = new char[_k.length * 2];
            int[] keys = payload;
            // First pass over payload: each value goes through the cached int-to-int method, and
            // of the result only keys.length is read, to size roundKeys.
            if (keys != null) {
                int count = keys.length;
                int[] mapped = new int[count];
                int index = 0;
                while (index < count) {
                    int next = ResultsActivity_ViewBinding.phase + 15;
                    slot = next % 128;
                    // Both branches call the same cached method and store its result in
                    // mapped[index]; only the way index moves differs.
                    if (next % 2 != 0) {
                        int value = keys[index];
                        int result;
                        try {
                            Object[] args = {value};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1847172405);
                            if (method == null) {
                                int classIndex = 522 - (ViewConfiguration.getTouchSlop() >> 8);
                                int classLength = View.resolveSizeAndState(0, 0, 0) + 18;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                // The method's class is found with ReflectionCache.loadClass using
                                // three arguments built from platform calls; the method itself is
                                // then looked up by a name built with buildString.
                                Class owner = (Class) ReflectionCache.loadClass(classIndex, classLength,
                                        (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] nameHolder = new Object[1];
                                buildString(zero, offset, (byte) (offset | 0x2d), nameHolder);
                                method = owner.getMethod((String) nameHolder[0], int.class);
                                // Caching under this fixed key means the class and method are
                                // resolved only once per process, and the later branches below
                                // reuse the entry.
                                cache.put(1847172405, method);
                            }
                            // Invoked with a null receiver, so the target must be a static method
                            // taking one int and returning an Integer.
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Reflection wraps exceptions thrown by the invoked method; unwrapping
                            // the cause lets the original exception reach the caller unchanged.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = result;
                        index <<= 1;
                    } else {
                        int value = keys[index];
                        int result;
                        try {
                            Object[] args = {value};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1847172405);
                            if (method == null) {
                                float complex = TypedValue.complexToFloat(0);
                                Class owner = (Class) ReflectionCache.loadClass(522
                                        - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1),
                                        -16777198 - Color.rgb(0, 0, 0), (char) (TextUtils.lastIndexOf("", '0') + 1));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] nameHolder = new Object[1];
                                buildString(zero, offset, (byte) (offset | 0x2d), nameHolder);
                                method = owner.getMethod((String) nameHolder[0], int.class);
                                cache.put(1847172405, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = result;
                        index++;
                    }
                }
                keys = mapped;
            }
            int keyLength = keys.length;
            int[] roundKeys = new int[keyLength];
            int[] raw = payload;
            // The ternary only tests raw for null; when payload is null this pass is skipped and
            // raw stays null.
            if ((raw != null ? 63 : 0) == 63) {
                int rawLength = raw.length;
                int[] converted = new int[rawLength];
                // Second pass: every payload entry is converted again with the same cached method,
                // and these values become the round keys.
                for (int position = 0; position < rawLength; position++) {
                    int value = raw[position];
                    int result;
                    try {
                        Object[] args = {value};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", '0', 0, 0) + 523;
                            float complex = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                    (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 18,
                                    (char) ExpandableListView.getPackedPositionGroup(0L));
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            buildString(zero, offset, (byte) (offset | 0x2d), nameHolder);
                            method = owner.getMethod((String) nameHolder[0], int.class);
                            cache.put(1847172405, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[position] = result;
                }
                raw = converted;
            }
            // Copies the first keyLength converted values into roundKeys, so raw must hold at
            // least as many entries as keys.
            System.arraycopy(raw, 0, roundKeys, 0, keyLength);
            state.index = 0;
            // Labeled so that the reflective call at the end of a block can restart this outer
            // loop for the next block once state.index has moved on.
            blocks: while (true) {
                int index = state.index;
                if (index < _k.length) {
                    int next = slot + 15;
                    ResultsActivity_ViewBinding.phase = next % 128;
                    int parity = next % 2;
                    // Splits _k[index] and _k[index + 1] into high and low 16-bit halves; the
                    // local index++ does not change state.index.
                    buffer[0] = (char) (_k[index] >> 16);
                    buffer[1] = (char) _k[index];
                    buffer[2] = (char) (_k[index + 1] >> 16);
                    index++;
                    buffer[3] = (char) _k[index];
                    // Char values are unsigned 16-bit, so recombining rebuilds each int exactly:
                    // _k[index] = 0x00010002 gives buffer[0] = 1 and buffer[1] = 2, so left = (1
                    // << 16) + 2 = 0x00010002.
                    state.left = (buffer[0] << 16) + buffer[1];
                    state.right = (buffer[2] << 16) + buffer[3];
                    // Applied to roundKeys before the rounds of every block and again after, so
                    // the keys seen by a block depend on how many blocks came before it.
                    CipherState.expandKey(roundKeys);
                    int round = 0;
                    while (true) {
                        // The condition is false while round < 16, which falls through to the
                        // round step below; once round reaches 16 this branch finishes the block.
                        if ((round < 16 ? 76 : 11) != 76) {
                            // Undoes the swap made by the last round and then XORs the two halves
                            // with roundKeys[16] and roundKeys[17]; this is the only place those
                            // two entries are read.
                            int oldLeft = state.left;
                            int oldRight = state.left = state.right;
                            state.right = oldLeft;
                            int newRight = oldLeft ^ roundKeys[16];
                            state.right = newRight;
                            int newLeft = oldRight ^ roundKeys[17];
                            state.left = newLeft;
                            // Splits the finished halves back into four chars, newLeft first, in
                            // the same high-then-low order used for input.
                            buffer[0] = (char) (newLeft >>> 16);
                            buffer[1] = (char) newLeft;
                            buffer[2] = (char) (newRight >>> 16);
                            buffer[3] = (char) newRight;
                            CipherState.expandKey(roundKeys);
                            // Writes at twice state.index, the block's first input position, so
                            // output chars line up with input ints: block k of _k lands at
                            // out[2k..2k+3].
                            int outIndex = state.index;
                            out[outIndex * 2] = buffer[0];
                            out[outIndex * 2 + 1] = buffer[1];
                            out[outIndex * 2 + 2] = buffer[2];
                            out[outIndex * 2 + 3] = buffer[3];
                            try {
                                Object[] args = new Object[2];
                                // The same state object is passed as both arguments; state.index
                                // changes only through this call, and the loop relies on that to
                                // reach the next block.
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(-1004191036);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 825,
                                            48 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 35586));
                                    byte zero = (byte) 0;
                                    byte offset = (byte) zero;
                                    Object[] nameHolder = new Object[1];
                                    buildString(zero, offset, (byte) (offset | 0x2e), nameHolder);
                                    method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    cache.put(-1004191036, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue blocks;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // One round: XOR the left half with roundKeys[round], pass it through
                        // CipherState.mix, and hand that value plus the state to the cached
                        // four-argument method, which returns the new right half.
                        int mixed = CipherState.mix(state.left ^= roundKeys[round]);
                        int result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-908287010);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) ReflectionCache.loadClass((degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 1234,
                                        17 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (char) KeyEvent.getDeadChar(0, 0));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] nameHolder = new Object[1];
                                buildString(zero, offset, (byte) (offset | 0x2c), nameHolder);
                                method = owner.getMethod((String) nameHolder[0], Object.class, int.class, Object.class, Object.class);
                                cache.put(-908287010, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Feistel swap: the old right half becomes the left, and the value
                        // returned by the round method becomes the right.
                        state.left = state.right;
                        state.right = result;
                        round++;
                    }
                }
                // Only the first len chars of out are kept, so len must not exceed twice the
                // length of _k.
                store[0] = new String(out, 0, len);
                return;
            }
        } catch (Throwable undeclared) {
            // rethrow passes any Throwable, checked or not, up to the caller unwrapped, so callers
            // of this void method see the original exception.
            throw rethrow(undeclared);
        }
    }

    // Offsets and maps each char of name, then optionally rotates by unit and reverses; result goes to store[0].
    private static void transformString(int unit, boolean deserialize, int len, int hash, String name, Object[] store) {
        try {
            // Advances the shared counters on entry, as the other helpers do, so later parity
            // checks depend on how many transforms have already run.
            int next = slot + 115;
            int wrapped = next % 128;
            ResultsActivity_ViewBinding.phase = wrapped;
            int parity = next % 2;
            Object source;
            // The non-null branches both copy name into a char array; _k is then read at each
            // index below len, so name must have at least len characters.
            if (name != null) {
                wrapped += 65;
                slot = wrapped % 128;
                if (wrapped % 2 != 0) {
                    source = name.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = name.toCharArray();
                }
            } else {
                source = name;
            }
            char[] _k = (char[]) source;
            // Tracks the loop position (index), the raw input char (current) and the rotation
            // amount (shift) for this call only.
            RotationState crypt = new RotationState();
            char[] buf = new char[len];
            crypt.index = 0;
            while (true) {
                int index = crypt.index;
                if (index < len) {
                    // Adds hash to each input char, with the sum truncated to 16 bits: with hash
                    // 109 and the char 'A' (65), buf[index] becomes 174 before the mapping below.
                    buf[index] = (char) (hash + (crypt.current = _k[index]));
                    char current = buf[index];
                    // The shifted char and the static seed are passed to a cached static (int,
                    // int) method whose Character result replaces buf[index].
                    int seedValue = ResultsActivity_ViewBinding.seed;
                    Map<Integer, Object> cache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedValue;
                        args[0] = (int) current;
                        cache = ReflectionCache.cache;
                        Object method = cache.get(708296591);
                        if (method == null) {
                            float distance = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.loadClass(629 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                    ExpandableListView.getPackedPositionType(0L) + 41,
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            buildString(zero, offset, (byte) offset, nameHolder);
                            String methodName = (String) nameHolder[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod(methodName, parameterTypes);
                            cache.put(708296591, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    buf[index] = charValue;
                    // crypt.index changes only through this call; continue re-enters the loop to
                    // test the updated index against len.
                    try {
                        Object[] args = new Object[2];
                        args[1] = crypt;
                        args[0] = crypt;
                        Object method = cache.get(463980894);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(404 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 44,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 54374));
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            buildString(zero, offset, (byte) (offset | 7), nameHolder);
                            method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(463980894, method);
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
                // Rotates buf left by unit: with len 5, unit 2 and buf "abcde", chars[0..2) goes
                // to buf[3..5) and chars[2..5) to buf[0..3), giving "cdeab"; unit must not exceed
                // len or arraycopy throws.
                if ((unit > 0 ? 1 : 0) == 1) {
                    crypt.shift = unit;
                    char[] chars = new char[len];
                    System.arraycopy(buf, 0, chars, 0, len);
                    int shift = crypt.shift;
                    System.arraycopy(chars, 0, buf, len - shift, shift);
                    int shiftAgain = crypt.shift;
                    System.arraycopy(chars, shiftAgain, buf, 0, len - shiftAgain);
                }
                // Reverses buf into a new array, so chars[i] = buf[len - 1 - i]: "cdeab" becomes
                // "baedc".
                if (deserialize) {
                    char[] chars = new char[len];
                    crypt.index = 0;
                    while (true) {
                        int reverseIndex = crypt.index;
                        if (reverseIndex < len) {
                            chars[reverseIndex] = buf[len - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = crypt;
                                args[0] = crypt;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                // Reuses the cached method behind key 463980894, resolving it
                                // again only if the cache is still empty at this point.
                                Object method = cache.get(463980894);
                                if (method == null) {
                                    int classIndex = 404 - Color.alpha(0);
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                            (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 43,
                                            (char) (KeyEvent.keyCodeFromString("") + 54373));
                                    byte zero = (byte) 0;
                                    byte offset = (byte) zero;
                                    Object[] nameHolder = new Object[1];
                                    buildString(zero, offset, (byte) (offset | 7), nameHolder);
                                    method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    cache.put(463980894, method);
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
                        // Swaps in the reversed copy, and break ends the reversal loop once
                        // crypt.index reaches len.
                        buf = chars;
                        break;
                    }
                }
                String result = new String(buf);
                // Updates phase from slot on the way out, keeping the two counters in 0..127.
                int after = slot + 113;
                ResultsActivity_ViewBinding.phase = after % 128;
                if ((after % 2 == 0 ? 27 : 69) != 69) {
                    try {
                        ((Object) null).hashCode();
                        store[0] = result;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The finished string goes into store[0], where the constructor reads and interns
                // it.
                store[0] = result;
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from running sums over stringBytes and stores it in stringBuilder[0].
    private static void buildString(short size, int sum, int key, Object[] stringBuilder) {
        // index starts at 3 - 2 * sum and moves one step before each read, so the first delta
        // comes from stringBytes[4 - 2 * sum].
        int index = 3 - sum * 2;
        // count = 1 - 2 * size is the output length; every call here passes size 0, so count is 1
        // and the loop ends after the first byte, before source is read.
        int count = 1 - size * 2;
        // The first output byte is key + 65; each later byte adds the next stringBytes entry to
        // the previous one.
        int value = key + 65;
        byte[] source = ResultsActivity_ViewBinding.stringBytes;
        byte[] bytes = new byte[count];
        int position;
        // If the table has not been assigned yet, the starting value becomes count + index instead
        // of key + 65.
        if (source == null) {
            value = count + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) value;
            index++;
            if (nextPosition == count) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte maps to one char in the range 0..255.
                stringBuilder[0] = new String(bytes, 0);
                return;
            }
            value += source[index];
            position = nextPosition;
        }
    }

    /**
     * Called once from the static initializer; buildString reads the array assigned here.
     */
    static void initStringBytes() {
        stringBytes = new byte[]{};
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as-is without being
     * wrapped; the RuntimeException return type lets callers write throw rethrow(e) so the
     * compiler sees the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
