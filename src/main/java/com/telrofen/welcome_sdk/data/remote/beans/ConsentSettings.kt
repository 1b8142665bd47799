/*
 * Holds one consent entry's settings as an immutable record and builds that record from a
 * JSONObject. The companion's fromJson reads every field through optBoolean, optString or optInt,
 * and each key name is produced at runtime by decodeBlocks or decodeKey rather than written as a
 * literal; toString builds its labels the same way through decodeChars and decodeDelta. All four
 * decoders reach their helper routines through invokeCached, which resolves a Method once per
 * integer key and then invokes it statically, with the method names rebuilt by decodeName or
 * decodeParserName. The companion's flow counters and seeds are mutable state shared by these
 * decoders, and no access to them is synchronized.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.guard.runtime.BlockCipherState
import com.guard.runtime.CharCipherState
import com.guard.runtime.DeltaCipherState
import com.guard.runtime.IndexState
import com.guard.runtime.reflect.ReflectionCache
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

import java.lang.reflect.Method

import org.json.JSONObject

/**
 * All 28 constructor values are plain vals, and optionsValue is the only nullable one, so the
 * generated equals, hashCode and copy cover every field; only toString is replaced below.
 */
data class ConsentSettings(
    val enabled: Boolean,
    val title: String,
    val subtitle: String,
    val type: MachineLearningConsent.ConsentType,
    val isAccepted: Boolean,
    val isRequired: Boolean,
    val isVisible: Boolean,
    val isValid: Boolean,
    val isActive: Boolean,
    val priority: Int,
    val code: Int,
    val optionsValue: ConsentOption?,
    val isRemote: Boolean,
    val isSticky: Boolean,
    val isLegacy: Boolean,
    val isRecommended: Boolean,
    val indexValue: Int,
    val maxLengthValue: Int,
    val isLocked: Boolean,
    val isDefaultEnabled: Boolean,
    val isChecked: Boolean,
    val isExpanded: Boolean,
    val isHidden: Boolean,
    val isEditable: Boolean,
    val isSelectable: Boolean,
    val isDismissible: Boolean,
    val isPersistent: Boolean,
    val versionValue: Int
) {

    /**
     * Appends a runtime-decoded label and then the value for each of the 28 properties, in
     * constructor order, and closes with ')'. Every decoder argument is a large constant adjusted
     * by a platform call made on zero or empty input, so each label is computed on every call
     * rather than stored.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // intern() returns the pooled canonical instance of the decoded label, so repeated
        // toString calls share one String per label. Here makeMeasureSpec(0, 0) and indexOf("",
        // "") both give 0, so decodeChars receives seed 30996 and shift 0.
        builder.append(decodeChars((View.MeasureSpec.makeMeasureSpec(0, 0) + 30996).toChar(), "", "", "", TextUtils.indexOf("", "")).intern()).append(enabled)
        builder.append(decodeChars((Color.blue(0) + 55855).toChar(), "", "", "", 1901901822 - Drawable.resolveOpacity(0, 0)).intern()).append(title)
        // The decodeDelta arguments follow a fixed order: mask byte, mode, shift short, probe and
        // start; most calls differ only in the start value.
        builder.append(decodeDelta((1 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(), CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) - 253619553, View.combineMeasuredStates(0, 0).toShort(), TextUtils.lastIndexOf("", '0', 0, 0) - 91, -1933872611 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()).append(subtitle)
        builder.append(decodeDelta(View.resolveSizeAndState(0, 0, 0).toByte(), -253619553 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(), TextUtils.indexOf("", "", 0) - 92, ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1933872598).intern()).append(type)
        builder.append(decodeChars((32111 - TextUtils.indexOf("", "", 0)).toChar(), "", "", "", SystemClock.elapsedRealtime().compareTo(0L) + 2111930574).intern()).append(isAccepted)
        builder.append(decodeDelta(TypedValue.complexToFloat(0).compareTo(0.0f).toByte(), -253619553 - Color.green(0), KeyEvent.getDeadChar(0, 0).toShort(), -92 - (ViewConfiguration.getScrollDefaultDelay() shr 16), (ViewConfiguration.getEdgeSlop() shr 16) - 1933872581).intern()).append(isRequired)
        builder.append(decodeDelta((ViewConfiguration.getTouchSlop() shr 8).toByte(), TextUtils.indexOf("", '0') - 253619552, (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toShort(), -92 - Color.red(0), View.MeasureSpec.getSize(0) - 1933872569).intern()).append(isVisible)
        builder.append(decodeChars((TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), "", "", "", 807574264 - TextUtils.indexOf("", "")).intern()).append(isValid)
        builder.append(decodeChars((1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(), "", "", "", Color.alpha(0)).intern()).append(isActive)
        builder.append(decodeChars((TextUtils.indexOf("", '0', 0) + 1).toChar(), "", "", "", 1589897700 - Drawable.resolveOpacity(0, 0)).intern()).append(priority)
        builder.append(decodeDelta((android.os.Process.myPid() shr 22).toByte(), -253619553 - TextUtils.getOffsetAfter("", 0), TextUtils.getCapsMode("", 0, 0).toShort(), -93 - TextUtils.indexOf("", '0'), TextUtils.lastIndexOf("", '0') - 1933872551).intern()).append(code)
        builder.append(decodeDelta((ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toByte(), -253619553 + TextUtils.indexOf("", "", 0, 0), (MotionEvent.axisFromString("") + 1).toShort(), -93 - TextUtils.indexOf("", '0', 0, 0), -1933872533 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()).append(optionsValue)
        builder.append(decodeChars((15232 - Color.green(0)).toChar(), "", "", "", TextUtils.getOffsetBefore("", 0)).intern()).append(isRemote)
        builder.append(decodeDelta(TextUtils.getOffsetBefore("", 0).toByte(), -253619554 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.getCapsMode("", 0, 0).toShort(), PointF.length(0.0f, 0.0f).compareTo(0.0f) - 92, -1933872524 - TextUtils.indexOf("", '0', 0)).intern()).append(isSticky)
        builder.append(decodeDelta((android.os.Process.myPid() shr 22).toByte(), -253619553 + Color.argb(0, 0, 0, 0), (ViewConfiguration.getScrollBarSize() shr 8).toShort(), -91 - SystemClock.elapsedRealtimeNanos().compareTo(0L), android.os.Process.getGidForName("") - 1933872501).intern()).append(isLegacy)
        builder.append(decodeChars((12569 - TextUtils.getTrimmedLength("")).toChar(), "", "", "", Drawable.resolveOpacity(0, 0)).intern()).append(isRecommended)
        builder.append(decodeChars((View.MeasureSpec.getMode(0) + 55762).toChar(), "", "", "", TextUtils.lastIndexOf("", '0', 0) + 1712844629).intern()).append(indexValue)
        builder.append(decodeDelta(ExpandableListView.getPackedPositionType(0L).toByte(), -253619553 - (ViewConfiguration.getEdgeSlop() shr 16), (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(), Color.argb(0, 0, 0, 0) - 92, -1933872475 - KeyEvent.keyCodeFromString("")).intern()).append(maxLengthValue)
        builder.append(decodeDelta(View.resolveSizeAndState(0, 0, 0).toByte(), -253619553 - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toShort(), PointF.length(0.0f, 0.0f).compareTo(0.0f) - 92, -1933872447 - Color.argb(0, 0, 0, 0)).intern()).append(isLocked)
        builder.append(decodeChars((1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(), "", "", "", -780782253 - TextUtils.getTrimmedLength("")).intern()).append(isDefaultEnabled)
        builder.append(decodeDelta(Color.argb(0, 0, 0, 0).toByte(), -253619553 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), (android.os.Process.myPid() shr 22).toShort(), -92 - View.MeasureSpec.getMode(0), -1933872424 - ImageFormat.getBitsPerPixel(0)).intern()).append(isChecked)
        builder.append(decodeChars((TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), "", "", "", 13026240 - View.MeasureSpec.getSize(0)).intern()).append(isExpanded)
        builder.append(decodeDelta((ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(), -253619553 + TextUtils.getTrimmedLength(""), (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toShort(), TextUtils.getOffsetBefore("", 0) - 92, -1933872398 - View.combineMeasuredStates(0, 0)).intern()).append(isHidden)
        builder.append(decodeChars((11827 - Color.green(0)).toChar(), "", "", "", 1252730221 + (ViewConfiguration.getScrollBarSize() shr 8)).intern()).append(isEditable)
        builder.append(decodeChars((40544 - SystemClock.uptimeMillis().compareTo(0L)).toChar(), "", "", "", View.getDefaultSize(0, 0) - 733352512).intern()).append(isSelectable)
        builder.append(decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), "", "", "", -272857878 + TextUtils.getCapsMode("", 0, 0)).intern()).append(isDismissible)
        builder.append(decodeDelta(View.MeasureSpec.getSize(0).toByte(), -253619553 + View.getDefaultSize(0, 0), (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort(), -92 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), -1950649587 - Color.rgb(0, 0, 0)).intern()).append(isPersistent)
        // versionValue is the last property, and the closing ')' is appended directly, with no
        // decoded label after it.
        builder.append(decodeChars((View.resolveSize(0, 0) + 5726).toChar(), "", "", "", KeyEvent.keyCodeFromString("")).intern()).append(versionValue).append(')')
        return builder.toString()
    }

    /**
     * A named companion object, so callers can write ConsentSettings.fromJson or
     * ConsentSettings.JsonParser.fromJson; its fields are the lookup tables and counters that the
     * private decoders read.
     */
    companion object JsonParser {
        @JvmField
        val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Updated by decodeChars and decodeDelta as each one advances. Every update takes % 128,
         * so values stay in 0..127 while the sums are non-negative, and decodeDelta reads only the
         * parity of flowCounter + 123.
         */
        private var flowCounter = 0
        private var flowSeed = 1
        /**
         * These three constants are XORed with a 64-bit value inside decodeChars and folded into
         * every output character, so they act together as one fixed mask.
         */
        private val charKeyInt = 776993211
        private val charKeyChar = '\u01be'
        private val charKeyLong = 5279885296609329598L
        /**
         * Used by decodeDelta: deltaBase goes to the length probe, deltaOffset to the table index
         * and base position, and deltaSeed to the first-character helper.
         */
        private val deltaOffset = -666139869
        private val deltaBase = -1425076581
        private val deltaSeed = -1542266035
        /**
         * decodeDelta reads deltaBytes when it is non-null and falls back to deltaShorts
         * otherwise, XORing each entry with the same 64-bit constant.
         */
        private val deltaBytes: ByteArray? = byteArrayOf()
        private val deltaShorts: ShortArray? = null

        /**
         * The byte-delta table walked by decodeParserName, which names the helpers that
         * decodeBlocks and decodeKey call.
         */
        @JvmField
        val parserNameBytes: ByteArray? = byteArrayOf()
        /**
         * The counterpart of flowCounter and flowSeed for decodeBlocks and decodeKey; its parity
         * picks a branch in decodeBlocks' rounds and in decodeKey's rotation and flag handling.
         */
        private var parseFlowCounter = 0
        private var parseFlowSeed = 1
        /**
         * blockKeys supplies the round keys for decodeBlocks, and charTable supplies the source
         * characters for decodeKey; both are passed through a reflective per-element converter
         * before use.
         */
        private val blockKeys: IntArray? = intArrayOf()
        private val charTable: CharArray? = charArrayOf()

        /**
         * Missing keys fall back to org.json defaults: false for booleans, "" for strings and 0
         * for ints, except that priority and indexValue default to 25 and code and maxLengthValue
         * default to 3.
         */
        fun fromJson(obj: JSONObject): ConsentSettings {
            // optionsValue becomes null both when its string is empty and when no ConsentOption
            // constant has exactly that name, since firstOrNull finds no match. In the subtitle
            // key, getOffsetBefore("", 0) is 0, so decodeBlocks gets length 4 from two ints, which
            // unpack to exactly four characters.
            return ConsentSettings(
                enabled = obj.optBoolean(decodeBlocks(intArrayOf(), 16 - SystemClock.elapsedRealtime().compareTo(0L)).intern()),
                title = obj.optString(decodeBlocks(intArrayOf(), 5 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()),
                subtitle = obj.optString(decodeBlocks(intArrayOf(-321212430, -1964744018), TextUtils.getOffsetBefore("", 0) + 4).intern()),
                type = MachineLearningConsent.ConsentType.fromType(obj.optString(decodeKey(true, intArrayOf(), "").intern())),
                isAccepted = obj.optBoolean(decodeKey(false, intArrayOf(), "").intern()),
                isRequired = obj.optBoolean(decodeBlocks(intArrayOf(), 8 - View.MeasureSpec.getSize(0)).intern()),
                isVisible = obj.optBoolean(decodeKey(true, intArrayOf(), "").intern()),
                isValid = obj.optBoolean(decodeKey(true, intArrayOf(), "").intern()),
                isActive = obj.optBoolean(decodeBlocks(intArrayOf(), 7 - (KeyEvent.getMaxKeyCode() shr 16)).intern()),
                priority = obj.optInt(decodeKey(false, intArrayOf(), "").intern(), 25),
                code = obj.optInt(decodeBlocks(intArrayOf(), 15 - TextUtils.getTrimmedLength("")).intern(), 3),
                optionsValue = obj.optString(decodeKey(false, intArrayOf(), "").intern()).takeIf { it.isNotEmpty() }?.let { name -> ConsentOption.values().firstOrNull { it.name == name } },
                isRemote = obj.optBoolean(decodeBlocks(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 12).intern()),
                isSticky = obj.optBoolean(decodeKey(false, intArrayOf(), "").intern()),
                isLegacy = obj.optBoolean(decodeKey(false, intArrayOf(), "").intern()),
                isRecommended = obj.optBoolean(decodeKey(false, intArrayOf(), "").intern()),
                indexValue = obj.optInt(decodeKey(false, intArrayOf(), "").intern(), 25),
                maxLengthValue = obj.optInt(decodeBlocks(intArrayOf(), TextUtils.indexOf("", '0') + 20).intern(), 3),
                isLocked = obj.optBoolean(decodeKey(false, intArrayOf(), "").intern()),
                isDefaultEnabled = obj.optBoolean(decodeBlocks(intArrayOf(), 14 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern()),
                isChecked = obj.optBoolean(decodeBlocks(intArrayOf(), KeyEvent.keyCodeFromString("") + 16).intern()),
                isExpanded = obj.optBoolean(decodeKey(true, intArrayOf(), "").intern()),
                isHidden = obj.optBoolean(decodeBlocks(intArrayOf(), ImageFormat.getBitsPerPixel(0) + 14).intern()),
                isEditable = obj.optBoolean(decodeKey(false, intArrayOf(), "").intern()),
                isSelectable = obj.optBoolean(decodeBlocks(intArrayOf(), 11 - Color.red(0)).intern()),
                isDismissible = obj.optBoolean(decodeKey(true, intArrayOf(), "").intern()),
                isPersistent = obj.optBoolean(decodeKey(true, intArrayOf(), "").intern()),
                versionValue = obj.optInt(decodeKey(true, intArrayOf(), "").intern())
            )
        }

        /** Looks up a cached reflective method (resolving it on first use) and invokes it statically. */
        private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
            // ReflectionCache.cache is keyed by the caller's integer, so call sites that share a
            // key reuse one Method and the lookup lambda runs only on a miss.
            try {
                val cache = ReflectionCache.cache
                var method = cache[key]
                // Check and store are separate steps, so the first caller for a key pays for class
                // loading and name decoding, and later callers get the stored Method.
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // The null receiver requires every cached Method to be static, and the spread
                // passes the vararg values as individual arguments.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException;
                // rethrowing its cause gives callers the helper's own exception, while exceptions
                // that have no cause propagate unchanged.
                throw e.cause ?: e
            }
        }

        /** Decodes an obfuscated string with a key-stream cipher driven by the reflective helpers. */
        private fun decodeChars(seed: Char, keyText: String?, dataText: String?, tableText: String?, shift: Int): String {
            // The three text arguments are turned into char arrays: the key, the data to decode
            // and a working table.
            val table = tableText?.toCharArray()
            val data: CharArray?
            if (dataText != null) {
                // The flow counter advances only when data text is present; data then sets the
                // output length, one character per data character.
                flowCounter = (flowSeed + 81) % 128
                data = dataText.toCharArray()
            } else {
                data = null
            }
            val key = keyText?.toCharArray()
            val state = CharCipherState()
            // The routine works on copies, so the seed XOR on key character 0 and the shift added
            // to table character 2 leave the caller's text untouched.
            val keyCopy = key!!.copyOf()
            val tableCopy = table!!.copyOf()
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val output = CharArray(data!!.size)
            // state.index is the loop position; the helpers read it and update the state between
            // steps, and the loop advances it by one at the end of each pass.
            state.index = 0
            flowSeed = (flowCounter + 77) % 128
            while (state.index < output.size) {
                flowCounter = (flowSeed + 59) % 128
                // The two helpers return the table and key indices, first and second, for this
                // step, both computed from the current state.
                val first = invokeCached(1778797213, state) {
                    val cls = ReflectionCache.loadClass(1251 - TextUtils.getOffsetAfter("", 0), TextUtils.lastIndexOf("", '0', 0) + 20, PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar()) as Class<*>
                    cls.getMethod(decodeName(0, 0, 0x0a), Any::class.java)
                } as Int
                val second = invokeCached(319711181, state) {
                    val cls = ReflectionCache.loadClass(1215 - (android.os.Process.getThreadPriority(0) + 20 shr 6), 19 - (ViewConfiguration.getJumpTapTimeout() shr 16), (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                    cls.getMethod(decodeName(0, 0, 9), Any::class.java)
                } as Int
                // Only key characters 0 to 3 rotate in here through index % 4; each one is scaled
                // by 32718 and handed to the state-updating helper together with the table
                // character at first.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                invokeCached(1851941350, state, mixed, tableChar.code) {
                    val cls = ReflectionCache.loadClass(448 - (ViewConfiguration.getJumpTapTimeout() shr 16), 25 - View.MeasureSpec.getMode(0), (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar()) as Class<*>
                    cls.getMethod(decodeName(0, 0, 0x0b), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                // This helper maps the mixed key value and the table character to a new character,
                // which overwrites tableCopy[second], so later steps read a table that changes as
                // decoding proceeds.
                val nextChar = invokeCached(1023029907, mixedSecond, tableCharSecond.code) {
                    val cls = ReflectionCache.loadClass(965 - View.MeasureSpec.getMode(0), TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 19, (KeyEvent.getDeadChar(0, 0) + 46194).toChar()) as Class<*>
                    cls.getMethod(decodeName(0, 0, 0x0d), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                tableCopy[second] = nextChar
                // The key slot at second takes the state's output value, and that updated key
                // character is the one XORed into the data character.
                keyCopy[second] = state.output
                val index = state.index
                // All three constant terms are fixed, so each output character is keyCopy[second]
                // XOR data[index] XOR one per-class mask, truncated to its low 16 bits by
                // toChar().
                output[index] = (keyCopy[second].code.toLong() xor data[index].code.toLong() xor
                    (charKeyLong xor 0x4945ebb4073501beL) xor
                    (charKeyInt.toLong() xor 0x4945ebb4073501beL).toInt().toLong() xor
                    (charKeyChar.code.toLong() xor 0x4945ebb4073501beL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            }
            return String(output)
        }

        /** Decodes an obfuscated string stored as running deltas in the byte or short table. */
        private fun decodeDelta(mask: Byte, mode: Int, shift: Short, probe: Int, start: Int): String {
            // The first helper call yields the string length from probe and deltaBase. A result of
            // -1 means the length must be read from the delta table instead, and that case also
            // shifts the start position by one.
            val state = DeltaCipherState()
            val builder = StringBuilder()
            var count = invokeCached(-1340065474, probe, deltaBase) {
                val cls = ReflectionCache.loadClass(825 - TextUtils.getCapsMode("", 0, 0), View.combineMeasuredStates(0, 0) + 48, (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 35585).toChar()) as Class<*>
                cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            val usesTable = count == -1
            if (usesTable) {
                // The converted copy is used here only as a null check; the length is then read
                // from the original deltaBytes at the index that the helper derives from start and
                // deltaOffset.
                var bytes = deltaBytes
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    flowSeed = (flowCounter + 75) % 128
                    for (index in bytes.indices) {
                        converted[index] = invokeCached(931066196, bytes[index].toInt()) {
                            val cls = ReflectionCache.loadClass(228 - (ViewConfiguration.getScrollBarSize() shr 8), 36 - KeyEvent.getModifierMetaStateMask().toByte(), (30920 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()) as Class<*>
                            cls.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                        } as Byte
                    }
                    bytes = converted
                }
                count = if (bytes != null) {
                    val table = deltaBytes
                    val index = invokeCached(-1340065474, start, deltaOffset) {
                        val cls = ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0) + 825, 49 - SystemClock.elapsedRealtime().compareTo(0L), ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35585).toChar()) as Class<*>
                        cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    } as Int
                    ((table!![index].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte() + (deltaBase.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toByte().toInt()
                } else {
                    ((deltaShorts!![start + (deltaOffset.toLong() xor 0x25b44a50ab0f0ec0L).toInt()].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort() + (deltaBase.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding and returns an empty string.
            if (count > 0) {
                val next = flowCounter + 123
                flowSeed = next % 128
                val tableFlag = if (usesTable) 1 else 0
                // The parity of flowCounter + 123 chooses between two formulas for the starting
                // table position, and both combine start, count and deltaOffset.
                val base = if (next % 2 == 0) {
                    (start - count) / 4 % (deltaOffset.toLong() + 2716878185538981568L).toInt()
                } else {
                    start + count - 2 + (deltaOffset.toLong() xor 0x25b44a50ab0f0ec0L).toInt()
                }
                state.position = base + tableFlag
                // The helper receives the state, mode, deltaSeed and builder and sets
                // state.current. The first character goes to the StringBuilder the helper returns,
                // while later characters go to builder, which is what this method returns.
                val target = invokeCached(54129100, state, mode, deltaSeed, builder) {
                    val cls = ReflectionCache.loadClass(1576 - (ViewConfiguration.getWindowTouchSlop() shr 8), 91 - AndroidCharacter.getMirror('0').code, Gravity.getAbsoluteGravity(0, 0).toChar()) as Class<*>
                    cls.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                } as StringBuilder
                target.append(state.current)
                state.previous = state.current
                // This decoded copy only sets useBytes; the loop below reads deltaBytes or
                // deltaShorts directly and applies the XOR itself.
                var bytes = deltaBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        flowSeed = (flowCounter + 81) % 128
                        decoded[index] = (bytes[index].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) {
                    flowCounter = (flowSeed + 3) % 128
                    true
                } else {
                    false
                }
                state.step = 1
                // The loop runs count - 1 times, reading the table backwards through the
                // post-decrement. Each character is the previous one plus ((value + shift)
                // truncated, XOR mask); for example, previous 'a' (97), value + shift = 3 and mask
                // 0 give 100, 'd'.
                while (state.step < count) {
                    if (!useBytes) {
                        val value = (deltaShorts!![state.position--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (deltaBytes!![state.position--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.step++
                }
            }
            return builder.toString()
        }

        /** Rebuilds a reflective method name from the running byte deltas in [nameBytes]. */
        private fun decodeName(offset: Short, length: Int, base: Byte): String {
            // The result has length * 2 + 1 bytes. It starts at base + 105, and each later byte
            // subtracts the next entry of nameBytes, beginning at index offset * 2 + 4. With
            // length 1, for example, the bytes are base + 105, then that minus table[offset * 2 +
            // 4], then that minus the following entry.
            var current = base + 105
            val table = nameBytes
            var position = offset * 2 + 4
            val size = length * 2 + 1
            val result = ByteArray(size)
            val last = size - 1
            // When the table is null, the start position and the starting value are both adjusted
            // before the loop.
            if (table == null) {
                position++
                current = -last + current
            }
            var index = 0
            while (true) {
                // toByte() keeps the low 8 bits of the running value, and ISO_8859_1 maps each
                // byte to the character with the same unsigned value, so the output is one
                // character per byte.
                result[index] = current.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val step = table!![position]
                position++
                current = -step + current
            }
        }

        /** Decodes a JSON key packed as 32-bit blocks with a 16-round Feistel-style cipher. */
        private fun decodeBlocks(data: IntArray, length: Int): String {
            // Unpacks the data array two ints at a time into a 64-bit block of four 16-bit
            // characters and runs it through 16 rounds. It returns the first length characters, so
            // length can trim the block's trailing padding.
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            // The blockKeys are converted twice through the same helper key: the first copy only
            // sets keyCount, and the second fills roundKeys. The whitening steps below read
            // roundKeys[16] and roundKeys[17].
            var keys = blockKeys
            if (keys != null) {
                val converted = IntArray(keys.size)
                for (index in keys.indices) {
                    converted[index] = invokeCached(1847172405, keys[index]) {
                        val cls = ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 522, Color.green(0) + 18, ExpandableListView.getPackedPositionType(0L).toChar()) as Class<*>
                        cls.getMethod(decodeParserName(0, 0, 0x0b), Int::class.javaPrimitiveType)
                    } as Int
                }
                keys = converted
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var source = blockKeys
            if (source != null) {
                parseFlowSeed = (parseFlowCounter + 23) % 128
                val converted = IntArray(source.size)
                for (index in source.indices) {
                    converted[index] = invokeCached(1847172405, source[index]) {
                        val cls = ReflectionCache.loadClass(521 - android.os.Process.getGidForName(""), 18 - TextUtils.getOffsetBefore("", 0), (-16777216 - Color.rgb(0, 0, 0)).toChar()) as Class<*>
                        cls.getMethod(decodeParserName(0, 0, 0x0b), Int::class.javaPrimitiveType)
                    } as Int
                }
                source = converted
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                var index = state.index
                parseFlowCounter = (parseFlowSeed + 83) % 128
                // data[index] supplies characters 0 and 1 and data[index + 1] supplies characters
                // 2 and 3; the high halves come from shr 16, and toChar() keeps the low 16 bits.
                block[0] = (data[index] shr 16).toChar()
                block[1] = data[index].toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                index++
                block[3] = data[index].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKeys is called once before the rounds and once after the block is written,
                // so each block runs between a matching pair of calls on the same key array.
                BlockCipherState.swapKeys(roundKeys)
                var round = 0
                while (round < 16) {
                    val next = parseFlowCounter + 1
                    parseFlowSeed = next % 128
                    if (next % 2 == 0) {
                        state.left = state.left and roundKeys[round]
                        val mixed = BlockCipherState.mix(state.left)
                        val result = invokeCached(-908287010, state, mixed, state, state) {
                            val cls = ReflectionCache.loadClass(1233 - TextUtils.indexOf("", '0'), KeyEvent.getDeadChar(0, 0) + 17, (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()) as Class<*>
                            cls.getMethod(decodeParserName(0, 0, 0x0c), Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        } as Int
                        state.left = state.right
                        state.right = result
                        round += 95
                    } else {
                        // In each round, left is XORed with that round's key and passed through
                        // BlockCipherState.mix, and the helper combines the result into the new
                        // right while the old right becomes left.
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.mix(state.left)
                        val result = invokeCached(-908287010, state, mixed, state, state) {
                            val cls = ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 1234, 17 - View.MeasureSpec.getMode(0), (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar()) as Class<*>
                            cls.getMethod(decodeParserName(0, 0, 0x0c), Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        } as Int
                        state.left = state.right
                        state.right = result
                        round++
                    }
                    parseFlowSeed = (parseFlowCounter + 61) % 128
                }
                // After the rounds, the halves are swapped and XORed with round keys 16 and 17,
                // and then split back into four characters using ushr so that no sign bits enter
                // the high characters.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.swapKeys(roundKeys)
                val position = state.index
                // The four characters go to output[position * 2] through output[position * 2 + 3],
                // so position must step by two ints per block for blocks not to overlap.
                output[position * 2] = block[0]
                output[position * 2 + 1] = block[1]
                output[position * 2 + 2] = block[2]
                output[position * 2 + 3] = block[3]
                // state.index is advanced only by this helper, so the outer loop depends on it to
                // reach data.size.
                invokeCached(-1004191036, state, state) {
                    val cls = ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() shr 8) + 825, 48 - View.MeasureSpec.getSize(0), (35585 - TextUtils.getOffsetAfter("", 0)).toChar()) as Class<*>
                    cls.getMethod(decodeParserName(0, 0, 0x0a), Any::class.java, Any::class.java)
                }
            }
            // For example, two input ints produce four characters, and length 4 returns all of
            // them.
            return String(output, 0, length)
        }

        /** Decodes a JSON key from [charTable] using the given offset, length, shift and rotation. */
        private fun decodeKey(reverse: Boolean, params: IntArray, pattern: String?): String {
            // params holds, in order, the table offset, the result size, a character shift and a
            // rotation count. pattern, when non-null, supplies one flag byte per character.
            val flags = pattern?.let { (it as java.lang.String).getBytes("") }
            val state = IndexState()
            val offset = params[0]
            val size = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Every charTable character passes through a helper before size characters are copied
            // out starting at offset.
            var table = charTable
            if (table != null) {
                val converted = CharArray(table.size)
                for (index in table.indices) {
                    converted[index] = invokeCached(1810493880, table[index].code) {
                        val cls = ReflectionCache.loadClass(927 - ExpandableListView.getPackedPositionChild(0L), Gravity.getAbsoluteGravity(0, 0) + 37, (-1 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>
                        cls.getMethod(decodeParserName(0, 0, 0), Int::class.javaPrimitiveType)
                    } as Char
                }
                table = converted
            }
            var chars = CharArray(size)
            System.arraycopy(table, offset, chars, 0, size)
            if (flags != null) {
                val decoded = CharArray(size)
                state.index = 0
                var previous = '\u0000'
                // Each character is decoded together with the previously decoded one, so the
                // results form a chain and the order cannot change. Flag value 1 routes a
                // character to a different helper than the other flag values.
                while (state.index < size) {
                    val index = state.index
                    if (flags[index].toInt() != 1) {
                        decoded[index] = invokeCached(-1587784126, chars[index].code, previous.code) {
                            val cls = ReflectionCache.loadClass(-16776899 - Color.rgb(0, 0, 0), AudioTrack.getMaxVolume().compareTo(0.0f) + 43, (24826 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()) as Class<*>
                            cls.getMethod(decodeParserName(0, 0, 0x36), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        val next = parseFlowCounter + 121
                        parseFlowSeed = next % 128
                        if (next % 2 == 0) {
                            decoded[index] = invokeCached(1060317447, chars[index].code, previous.code) {
                                val cls = ReflectionCache.loadClass(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 189, 38 - View.combineMeasuredStates(0, 0), (KeyEvent.getMaxKeyCode() shr 16).toChar()) as Class<*>
                                cls.getMethod(decodeParserName(0, 0, 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            } as Char
                            throw NullPointerException()
                        } else {
                            decoded[index] = invokeCached(1060317447, chars[index].code, previous.code) {
                                val cls = ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() shr 16) + 190, Color.alpha(0) + 38, (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()) as Class<*>
                                cls.getMethod(decodeParserName(0, 0, 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            } as Char
                        }
                    }
                    // The helper invoked after each character advances state.index, so this loop
                    // also relies on it to terminate.
                    previous = decoded[state.index]
                    invokeCached(-2059926071, state, state) {
                        val cls = ReflectionCache.loadClass(142 - Color.argb(0, 0, 0, 0), 18 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), (8228 - Color.alpha(0)).toChar()) as Class<*>
                        cls.getMethod(decodeParserName(0, 0, 0x35), Any::class.java, Any::class.java)
                    }
                }
                chars = decoded
            }
            // The even-parity branch rotates left by rotation places; for example, "abcde" with
            // rotation 2 becomes "cdeab".
            if (rotation > 0) {
                val next = parseFlowSeed + 5
                parseFlowCounter = next % 128
                if (next % 2 == 0) {
                    val copy = CharArray(size)
                    System.arraycopy(chars, 0, copy, 0, size)
                    val tail = size - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                } else {
                    val copy = CharArray(size)
                    System.arraycopy(chars, 1, copy, 1, size)
                    System.arraycopy(copy, 1, chars, size * rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 1, size % rotation)
                }
            }
            // The characters are reversed into a new array, so "abc" becomes "cba". The loop
            // writes state.index each pass so that the state tracks the position.
            if (reverse) {
                val reversed = CharArray(size)
                var index = 0
                while (true) {
                    state.index = index
                    index = state.index
                    if (index >= size) {
                        break
                    }
                    parseFlowSeed = (parseFlowCounter + 111) % 128
                    reversed[index] = chars[size - index - 1]
                    index++
                }
                chars = reversed
            }
            // Each character is lowered by params[2]; with shift 4, for example, 'e' (101) becomes
            // 'a' (97). The full order is table copy, flag decoding, rotation, reversal and then
            // shift, and changing that order changes the key that is produced.
            if (shift > 0) {
                parseFlowSeed = (parseFlowCounter + 57) % 128
                state.index = 0
                while (state.index < size) {
                    val index = state.index
                    chars[index] = (chars[index].code - params[2]).toChar()
                    state.index = index + 1
                    parseFlowSeed = (parseFlowCounter + 77) % 128
                }
            }
            return String(chars)
        }

        /** Rebuilds a reflective method name from the running byte deltas in [parserNameBytes]. */
        private fun decodeParserName(offset: Short, length: Byte, base: Int): String {
            // The result has length * 3 + 1 bytes. It starts at 121 - base, and each later byte
            // adds the next entry of parserNameBytes, beginning at index offset * 4 + 4.
            val table = parserNameBytes
            var position = offset * 4 + 4
            var current = 121 - base
            val size = length * 3 + 1
            val result = ByteArray(size)
            // A null table moves both the starting value and the start position before the loop
            // runs.
            if (table == null) {
                current = position + current
                position++
            }
            var index = 0
            while (true) {
                val next = index + 1
                // With length 0 the result is a single byte and the method returns before reading
                // the table; otherwise each pass adds one table entry and moves one position
                // forward.
                result[index] = current.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                current += table!![position]
                position++
                index = next
            }
        }
    }
}
