/*
 * Turns a module's JSON configuration into a typed bean. fromModule picks one ModuleBean subclass
 * per Modules value and fills each constructor argument from a JSON field, falling back to fixed
 * defaults when a field is absent. No JSON key appears as a literal: decodeString rebuilds each
 * one at call time from a slice of the companion's charTable, passing every character through
 * static methods found by reflection and cached in ReflectionCache.methodCache. Three of those
 * four reflective lookups take their method name from decodeMethodName, which derives bytes from
 * keyBytes. The companion's init block fills keyBytes, charTable and seedLong once, and fromModule
 * can only rebuild keys after that block has completed.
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
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.obfuscation.runtime.DecodeState
import com.obfuscation.runtime.reflect.ReflectionCache
import java.lang.reflect.Method
import java.nio.ByteBuffer
import org.json.JSONObject

/**
 * A closed family of per-module configuration holders. Every subclass is nested here, so a `when`
 * over ModuleBean can be exhaustive, and fromModule is the only code in this file that constructs
 * any of them.
 */
sealed class ModuleBean {
    /**
     * Holds the key-rebuilding state and the factory. Because the companion is named, Java callers
     * reach it as ModuleBean.StringDecoder, while Kotlin callers can still write
     * ModuleBean.fromModule. The init block runs once, when the companion is first used, and must
     * finish before decodeString can read charTable or seedLong.
     */
    companion object StringDecoder {

        @JvmField
        var keyBytes: ByteArray? = null

        /**
         * Source characters for every rebuilt key. Each decodeString call reads the range from
         * offset up to offset plus length, so every offset and length pair at the call sites must
         * stay within the 1497 entries, or the read throws ArrayIndexOutOfBoundsException.
         */
        private val charTable: CharArray

        /**
         * One constant passed unchanged to the second reflective transform for every character of
         * every key. Changing it therefore affects all keys at once, not just one field.
         */
        private val seedLong: Long

        /**
         * Runs in source order: keyBytes first, then the table, then the seed. None of these
         * assignments reads another here, but decodeString needs both charTable and seedLong
         * assigned before its first call, and any call to it made from inside this block would see
         * them unset.
         */
        init {
            // initKeyBytes is internal, so other code in the same module can also call it, which
            // would reassign keyBytes after this initialisation has run.
            initKeyBytes()

            // The table is sized to exactly 1497 characters, and the bulk get fills the whole
            // array in one call. If the buffer held fewer than 1497 chars, CharBuffer.get would
            // throw BufferUnderflowException and the companion, and with it ModuleBean, would fail
            // to initialise.
            charTable = CharArray(1497).also {
                // ISO-8859-1 maps each char of the literal to exactly one byte, and asCharBuffer
                // then pairs those bytes in ByteBuffer's default big-endian order, so every two
                // source characters become one table character.
                ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer()[it, 0, 1497]
            }

            // Assigned last, after the table. Only decodeString reads it, and only through the
            // second reflective transform.
            seedLong = 3793112423088843030L
        }

        /**
         * Replaces keyBytes with a newly built array. The loop in decodeMethodName indexes this
         * array without a range check, so the array's length limits how long a name can be rebuilt
         * from it.
         */
        internal fun initKeyBytes() {
            keyBytes = byteArrayOf()
        }

        /**
         * Reads every field through org.json's opt accessors, so a missing or unconvertible field
         * does not throw there. It yields either the default given at the call or org.json's own
         * fallback, which is false for optBoolean and 0 for optInt. Enum fields are the exception:
         * OptionLevel.valueOf and BeanKind.valueOf throw IllegalArgumentException when a present
         * value is not an exact constant name. A missing enum field resolves to OptionLevel.o or
         * BeanKind.m through the fallback name passed to optString. Every key is rebuilt and
         * interned on every call, so each parse costs one decode per field.
         */
        fun fromModule(module: Modules, json: JSONObject): ModuleBean {
            // Kotlin evaluates constructor arguments left to right, so for a given module the keys
            // are rebuilt and read in the order written. Any module not listed falls through to
            // EmptyBean.
            return when (module) {
                // Built with named arguments, so the order of these lines need not match
                // FaceMatchBean's parameter order. timeout has no explicit default, so a missing
                // timeout becomes 0. mode is passed as org.json's raw optString result to
                // FaceMatch.FaceMatchMode.fromString, which decides what unknown or missing text
                // maps to.
                Modules.FACE_MATCH -> FaceMatchBean(
                    level1 = OptionLevel.valueOf(
                        json.optString(
                            decodeString(
                                (52637 - TextUtils.indexOf("", "")).toChar(),
                                22 - TextUtils.indexOf("", '0', 0),
                                329 + ExpandableListView.getPackedPositionType(0L),
                            ).intern(),
                            OptionLevel.o.name
                        )
                    ),
                    flag1 = json.optBoolean(
                        decodeString(
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            14 - PointF.length(0.0F, 0.0F).compareTo(0.0F),
                            352 - Color.argb(0, 0, 0, 0),
                        ).intern()
                    ),
                    level2 = OptionLevel.valueOf(
                        json.optString(
                            decodeString(
                                (android.os.Process.myTid() shr 22).toChar(),
                                22 + TextUtils.indexOf("", "", 0),
                                366 + ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            ).intern(),
                            OptionLevel.o.name
                        )
                    ),
                    flag2 = json.optBoolean(
                        decodeString(
                            (35578 + Drawable.resolveOpacity(0, 0)).toChar(),
                            18 + (ViewConfiguration.getEdgeSlop() shr 16),
                            388 - TextUtils.getTrimmedLength(""),
                        ).intern()
                    ),
                    timeout = json.optInt(
                        decodeString(
                            (16811 + (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            21 + ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            406 + TextUtils.indexOf("", ""),
                        ).intern()
                    ),
                    mode = FaceMatch.FaceMatchMode.fromString(
                        json.optString(
                            decodeString(
                                (60242 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                13 - android.os.Process.getElapsedCpuTime()
                                    .compareTo(0L),
                                426 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            ).intern()
                        )
                    ),
                    flag3 = json.optBoolean(
                        decodeString(
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            25 - KeyEvent.keyCodeFromString(""),
                            437 + AudioTrack.getMaxVolume().compareTo(0.0F),
                        ).intern()
                    ),
                    messageType = BeanKind.valueOf(
                        json.optString(
                            decodeString(
                                (2103 - SystemClock.currentThreadTimeMillis()
                                    .compareTo(-1L)).toChar(),
                                6 + (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                463 - ExpandableListView.getPackedPositionGroup(0L),
                            ).intern(),
                            BeanKind.m.name
                        )
                    ),
                )
                // Three plain strings passed positionally as one, two and three. None has an
                // explicit fallback, so an absent key gives whatever optString returns by default,
                // and a non-string JSON value arrives in its string form.
                Modules.DOCUMENT_CAPTURE -> TripleStringBean(
                    json.optString(
                        decodeString(
                            (1 - SystemClock.currentThreadTimeMillis()
                                .compareTo(-1L)).toChar(),
                            15 + TextUtils.indexOf("", '0', 0, 0),
                            81 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ).intern()
                    ),
                    json.optString(
                        decodeString(
                            (19112 - TextUtils.indexOf("", "")).toChar(),
                            5 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            73 - SystemClock.uptimeMillis().compareTo(0L),
                        ).intern()
                    ), json.optString(
                        decodeString(
                            (1634 + (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            5 - android.os.Process.getElapsedCpuTime()
                                .compareTo(0L),
                            77 + TextUtils.indexOf("", ""),
                        ).intern()
                    )
                )

                // Arguments alternate between an optBoolean flag and a FlagState parsed by
                // FlagState.fromString, matching SevenOptionBean's flagN, optionN order. Every
                // argument is positional and all the flags share one type, so swapping two flag
                // lines here would not fail to compile and would silently pair a value with the
                // wrong parameter. No flag has an explicit default, so each missing flag reads as
                // false.
                Modules.EKYB -> SevenOptionBean(
                    json.optBoolean(
                        decodeString(
                            (55185 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            17 - KeyEvent.keyCodeFromString(""),
                            94 + SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        ).intern()
                    ),
                    FlagState.fromString(
                        json.optString(
                            decodeString(
                                Color.argb(0, 0, 0, 0).toChar(),
                                18 + Color.blue(0),
                                112 + KeyEvent.getDeadChar(0, 0),
                            ).intern()
                        )
                    ),
                    json.optBoolean(
                        decodeString(
                            (Color.alpha(0) + 63361).toChar(),
                            13 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                .compareTo(0.0),
                            (android.os.Process.myPid() shr 22) + 130,
                        ).intern()
                    ),
                    FlagState.fromString(
                        json.optString(
                            decodeString(
                                ((android.os.Process.getThreadPriority(0) + 20 shr 6).toChar()),
                                14 - Color.alpha(0),
                                142 - MotionEvent.axisFromString(""),
                            ).intern()
                        )
                    ),
                    json.optBoolean(
                        decodeString(
                            (KeyEvent.keyCodeFromString("").toChar()),
                            13 - (ViewConfiguration.getEdgeSlop() shr 16),
                            158 + ExpandableListView.getPackedPositionForChild(
                                0,
                                0
                            ).compareTo(0L),
                        ).intern()
                    ),
                    FlagState.fromString(
                        json.optString(
                            decodeString(
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 38173).toChar(),
                                14 + View.MeasureSpec.getMode(0),
                                170 - View.getDefaultSize(0, 0),
                            ).intern()
                        )
                    ),
                    json.optBoolean(
                        decodeString(
                            (49550 - MotionEvent.axisFromString("")).toChar(),
                            9 + (KeyEvent.getMaxKeyCode() shr 16),
                            184 - KeyEvent.keyCodeFromString(""),
                        ).intern()
                    ),
                    FlagState.fromString(
                        json.optString(
                            decodeString(
                                ((TextUtils.indexOf("", '0', 0) + 1).toChar()),
                                9 + ViewConfiguration.getZoomControlsTimeout()
                                    .compareTo(0L),
                                193 + KeyEvent.keyCodeFromString(""),
                            ).intern()
                        )
                    ),
                    json.optBoolean(
                        decodeString(
                            (3574 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            203 + Color.argb(0, 0, 0, 0),
                        ).intern()
                    ),
                    FlagState.fromString(
                        json.optString(
                            decodeString(
                                (9855 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                12 + ExpandableListView.getPackedPositionChild(0L),
                                213 - TextUtils.getTrimmedLength(""),
                            ).intern()
                        )
                    ),
                    json.optBoolean(
                        decodeString(
                            (Color.green(0).toChar()),
                            15 + TextUtils.getCapsMode("", 0, 0),
                            224 - KeyEvent.keyCodeFromString(""),
                        ).intern()
                    ),
                    FlagState.fromString(
                        json.optString(
                            decodeString(
                                (45597 - AudioTrack.getMaxVolume().compareTo(0.0F)).toChar(),
                                16 - View.resolveSize(0, 0),
                                239 - AudioTrack.getMinVolume().compareTo(0.0F),
                            ).intern()
                        )
                    ),
                    json.optBoolean(
                        decodeString(
                            (730 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                .compareTo(0.0)).toChar(),
                            18 - TextUtils.getTrimmedLength(""),
                            255 + (android.os.Process.myTid() shr 22),
                        ).intern()
                    ),
                    FlagState.fromString(
                        json.optString(
                            decodeString(
                                (PointF.length(
                                    0.0F,
                                    0.0F
                                ).compareTo(0.0F).toChar()),
                                19 - Drawable.resolveOpacity(0, 0),
                                273 - TextUtils.indexOf("", "", 0),
                            ).intern()
                        )
                    )
                )
                // Neither read has an explicit default, so parsing an empty object yields a bean
                // holding false and 0.
                Modules.EMAIL -> FlagIntBean(
                    json.optBoolean(
                        decodeString(
                            (TextUtils.indexOf("", "").toChar()),
                            15 - (android.os.Process.getThreadPriority(
                                0
                            ) + 20 shr 6),
                            293 - SystemClock.uptimeMillis().compareTo(0L),
                        ).intern()
                    ),
                    json.optInt(
                        decodeString(
                            (TextUtils.getCapsMode("", 0, 0).toChar()),
                            21 - ExpandableListView.getPackedPositionChild(0L),
                            306 + ViewConfiguration.getScrollFriction().compareTo(0.0F),
                        ).intern()
                    ),
                )
                // The most heavily defaulted bean. value1 falls back to 1.0; flag1 to flag4 and
                // flag6 fall back to true; flag5 and flag7 to flag11 fall back to false. timeout
                // falls back to 10, retryLimit and languageChangingTimeout to 30, each level to
                // OptionLevel.o and messageType to BeanKind.m. For example, parsing an empty
                // object gives value1 1.0, flag1 true, flag5 false, timeout 10 and retryLimit 30.
                Modules.ID -> DoubleConfigBean(
                    value1 = json.optDouble(
                        decodeString(
                            (33179 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            15 + View.resolveSize(0, 0),
                            468 + ViewConfiguration.getGlobalActionKeyTimeout()
                                .compareTo(0L),
                        ).intern(), 1.0
                    ),
                    flag1 = json.optBoolean(
                        decodeString(
                            (View.MeasureSpec.getSize(0).toChar()),
                            23 + (ViewConfiguration.getLongPressTimeout() shr 16),
                            484 - TextUtils.getOffsetAfter("", 0),
                        ).intern(), true
                    ),
                    level1 = OptionLevel.valueOf(
                        json.optString(
                            decodeString(
                                (ViewConfiguration.getScrollBarSize() shr 8)
                                    .toChar(),
                                23 + ViewConfiguration.getGlobalActionKeyTimeout()
                                    .compareTo(0L),
                                Color.rgb(0, 0, 0) + 16777723,
                            ).intern(),
                            OptionLevel.o.name
                        )
                    ),
                    flag2 = json.optBoolean(
                        decodeString(
                            (22436 + (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            21 - TextUtils.indexOf("", '0'),
                            531 + PointF.length(
                                0.0F,
                                0.0F
                            ).compareTo(0.0F),
                        ).intern(), true
                    ),
                    level2 = OptionLevel.valueOf(
                        json.optString(
                            decodeString(
                                (64923 + CdmaCellLocation.convertQuartSecToDecDegrees(
                                    0
                                ).compareTo(0.0)).toChar(),
                                23 + (ViewConfiguration.getFadingEdgeLength() shr 16),
                                553 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ).intern(),
                            OptionLevel.o.name
                        )
                    ),
                    flag3 = json.optBoolean(
                        decodeString(
                            (57616 - View.MeasureSpec.getMode(0)).toChar(),
                            18 - Color.argb(0, 0, 0, 0),
                            577 - ViewConfiguration.getScrollFriction().compareTo(0.0F),
                        ).intern(), true
                    ),
                    level3 = OptionLevel.valueOf(
                        json.optString(
                            decodeString(
                                (22959 + (SystemClock.uptimeMillis()
                                    .compareTo(0L))).toChar(),
                                19 + Color.blue(0),
                                594 + TextUtils.getOffsetAfter("", 0),
                            ).intern(),
                            OptionLevel.o.name
                        )
                    ),
                    flag4 = json.optBoolean(
                        decodeString(
                            (View.MeasureSpec.getMode(0).toChar()),
                            14 + (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            613 - TextUtils.getCapsMode("", 0, 0),
                        ).intern(), true
                    ),
                    flag5 = json.optBoolean(
                        decodeString(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            13 + ExpandableListView.getPackedPositionGroup(0L),
                            627 + (ViewConfiguration.getTouchSlop() shr 8),
                        ).intern()
                    ),
                    timeout = json.optInt(
                        decodeString(
                            (TypedValue.complexToFloat(0).compareTo(0.0F)
                                .toChar()),
                            13 + (ViewConfiguration.getJumpTapTimeout() shr 16),
                            640 + Color.green(0),
                        ).intern(), 10
                    ),
                    flag6 = json.optBoolean(
                        decodeString(
                            (CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                .compareTo(0.0)).toChar(),
                            17 + ViewConfiguration.getZoomControlsTimeout()
                                .compareTo(0L),
                            653 + TextUtils.getOffsetBefore("", 0),
                        ).intern(), true
                    ),
                    flag7 = json.optBoolean(
                        decodeString(
                            (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                            26 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            671 - TypedValue.complexToFraction(0, 0.0F, 0.0F)
                                .compareTo(0.0F),
                        ).intern()
                    ),
                    flag8 = json.optBoolean(
                        decodeString(
                            (-16740997 - Color.rgb(0, 0, 0)).toChar(),
                            13 - TextUtils.indexOf("", '0', 0, 0),
                            697 + View.MeasureSpec.getSize(0),
                        ).intern()
                    ),
                    flag9 = json.optBoolean(
                        decodeString(
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                            28 + (ViewConfiguration.getFadingEdgeLength() shr 16),
                            711 - Drawable.resolveOpacity(0, 0),
                        ).intern()
                    ),
                    flag10 = json.optBoolean(
                        decodeString(
                            (1 - android.os.Process.getElapsedCpuTime()
                                .compareTo(0L)).toChar(),
                            21 + (ViewConfiguration.getJumpTapTimeout() shr 16),
                            738 - MotionEvent.axisFromString(""),
                        ).intern()
                    ),
                    retryLimit = json.optInt(
                        decodeString(
                            (46796 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            23 - TextUtils.getTrimmedLength(""),
                            760 + View.MeasureSpec.getSize(0),
                        ).intern(), 30
                    ),
                    flag11 = json.optBoolean(
                        decodeString(
                            (CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                .compareTo(0.0)).toChar(),
                            19 - KeyEvent.getModifierMetaStateMask().toByte(),
                            784 + TextUtils.indexOf("", '0', 0),
                        ).intern()
                    ),
                    languageChangingTimeout = json.optInt(
                        decodeString(
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                            22 - TextUtils.indexOf("", "", 0, 0),
                            803 + TextUtils.getOffsetBefore("", 0),
                        ).intern(), 30
                    ),
                    messageType = BeanKind.valueOf(
                        json.optString(
                            decodeString(
                                (2101 - ExpandableListView.getPackedPositionForChild(0, 0)
                                    .compareTo(0L)).toChar(),
                                6 + ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                463 + (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            ).intern(),
                            BeanKind.m.name
                        )
                    ),
                )

                // Four booleans followed by two strings, passed positionally in the order country,
                // personalDataEnabled, changePersonalData, additional, countryStretegy,
                // countryTitle. All four flags default to false when absent.
                Modules.ADDRESS -> QuadFlagPairBean(
                    json.optBoolean(
                        decodeString(
                            (29241 - Color.green(0)).toChar(),
                            23 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            android.os.Process.myPid() shr 22,
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 18,
                            22 - (ViewConfiguration.getScrollBarSize() shr 8),
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 15,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 40,
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            Color.green(0).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 19,
                            TextUtils.indexOf("", '0') + 55,
                        ).intern()
                    ),
                    json.optString(
                        decodeString(
                            (View.getDefaultSize(0, 0) + 19112).toChar(),
                            4 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getTapTimeout() shr 16) + 72,
                        ).intern()
                    ),
                    json.optString(
                        decodeString(
                            (1634 - TypedValue.complexToFloat(0).compareTo(0.0F)).toChar(),
                            4 - Color.red(0),
                            77 - (android.os.Process.myTid() shr 22),
                        ).intern()
                    )
                )
                // Ten positional booleans, each false when its key is missing. The base offsets
                // grow from one argument to the next, so each flag reads its own slice of
                // charTable. A new flag inserted between two existing ones needs its own slice,
                // not a reused one.
                Modules.INE_VALIDATION -> TenFlagBean(
                    json.optBoolean(
                        decodeString(
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 16,
                            (ViewConfiguration.getTouchSlop() shr 8) + 825,
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            android.os.Process.getElapsedCpuTime().compareTo(0L) + 26,
                            841 - Color.red(0),
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            ((ViewConfiguration.getTouchSlop() shr 8) + 47970).toChar(),
                            14 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 868,
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                            14 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 883,
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            (5694 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            10 - TextUtils.indexOf("", "", 0, 0),
                            897 - View.MeasureSpec.getSize(0),
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            (1 - AudioTrack.getMaxVolume().compareTo(0.0F)).toChar(),
                            9 - ImageFormat.getBitsPerPixel(0),
                            907 - ExpandableListView.getPackedPositionType(0L),
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            (30408 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            17 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 917,
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            (38426 - TextUtils.indexOf("", '0', 0)).toChar(),
                            18 - TextUtils.indexOf("", '0', 0, 0),
                            TextUtils.getCapsMode("", 0, 0) + 934,
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            (25892 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 21,
                            Drawable.resolveOpacity(0, 0) + 953,
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                            TextUtils.indexOf("", "", 0) + 974,
                        ).intern()
                    ),
                )
                // A single field. The raw optString result goes to
                // MachineLearningConsent.ConsentType.fromString, which decides how missing or
                // unknown text is handled.
                Modules.ML_CONSENT -> ConsentTypeBean(
                    MachineLearningConsent.ConsentType.fromString(
                        json.optString(
                            decodeString(
                                (-16748296 - Color.rgb(0, 0, 0)).toChar(),
                                10 - TextUtils.lastIndexOf("", '0', 0, 0),
                                SystemClock.elapsedRealtime().compareTo(0L) + 979,
                            ).intern()
                        )
                    )
                )
                // Two positional flags, both false when their keys are absent.
                Modules.NFC_SCAN -> DoubleFlagBean(
                    json.optBoolean(
                        decodeString(
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 7161).toChar(),
                            15 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 991,
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            TypedValue.complexToFloat(0).compareTo(0.0F).toChar(),
                            13 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            1005 - TextUtils.lastIndexOf("", '0'),
                        ).intern()
                    ),
                )
                // Defaults here are flag1 to flag5 and flag8 true; flag6, flag7 and flag9 false;
                // timeout 24; retryLimit 3; languageChangingTimeout 1; and messageType BeanKind.m.
                // flag9 is read last, after messageType, which matches its position as the last
                // parameter of ConfigBean.
                Modules.TUTORIAL_ID -> ConfigBean(
                    flag1 = json.optBoolean(
                        decodeString(
                            (44284 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            12 - KeyEvent.normalizeMetaState(0),
                            Color.alpha(0) + 1019,
                        ).intern(), true
                    ),
                    flag2 = json.optBoolean(
                        decodeString(
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                            8 - View.combineMeasuredStates(0, 0),
                            1031 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ).intern(), true
                    ),
                    flag3 = json.optBoolean(
                        decodeString(
                            Color.blue(0).toChar(),
                            14 - View.MeasureSpec.getMode(0),
                            Color.green(0) + 1039,
                        ).intern(), true
                    ),
                    flag4 = json.optBoolean(
                        decodeString(
                            PointF.length(0.0F, 0.0F).compareTo(0.0F).toChar(),
                            Color.green(0) + 30,
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1054,
                        ).intern(), true
                    ),
                    flag5 = json.optBoolean(
                        decodeString(
                            (android.os.Process.getThreadPriority(0) + 20 shr 6).toChar(),
                            21 - (KeyEvent.getMaxKeyCode() shr 16),
                            View.resolveSize(0, 0) + 1083,
                        ).intern(), true
                    ),
                    flag6 = json.optBoolean(
                        decodeString(
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 8,
                            1104 - (KeyEvent.getMaxKeyCode() shr 16),
                        ).intern()
                    ),
                    flag7 = json.optBoolean(
                        decodeString(
                            (13217 - View.getDefaultSize(0, 0)).toChar(),
                            Color.rgb(0, 0, 0) + 16777223,
                            1112 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        ).intern()
                    ),
                    flag8 = json.optBoolean(
                        decodeString(
                            (48887 - TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F)).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 17,
                            1118 - TextUtils.lastIndexOf("", '0', 0),
                        ).intern(), true
                    ),
                    timeout = json.optInt(
                        decodeString(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 19,
                            1137 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                        ).intern(), 24
                    ),
                    retryLimit = json.optInt(
                        decodeString(
                            (53188 - TextUtils.indexOf("", '0')).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 15,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1153,
                        ).intern(), 3
                    ),
                    languageChangingTimeout = json.optInt(
                        decodeString(
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            18 - Gravity.getAbsoluteGravity(0, 0),
                            1217 - AndroidCharacter.getMirror('0').code,
                        ).intern(), 1
                    ),
                    messageType = BeanKind.valueOf(
                        json.optString(
                            decodeString(
                                (2102 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 6,
                                463 - Color.green(0),
                            ).intern(),
                            BeanKind.m.name
                        )
                    ),
                    flag9 = json.optBoolean(
                        decodeString(
                            (View.combineMeasuredStates(0, 0) + 19143).toChar(),
                            Color.red(0) + 17,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1187,
                        ).intern()
                    ),
                )
                // Shares the timeout default of 24 and the retryLimit default of 3 with
                // TUTORIAL_ID, and adds matchTimeout with a default of 30. flag1 and flag5 to
                // flag9 default to true, flag2 to flag4 default to false, and level1 defaults to
                // OptionLevel.o. level1 still throws if the JSON holds a name that is not an
                // OptionLevel constant.
                Modules.SELFIE -> SelfieBean(
                    flag1 = json.optBoolean(
                        decodeString(
                            (44283 - TextUtils.indexOf("", '0')).toChar(),
                            12 - ExpandableListView.getPackedPositionType(0L),
                            1019 - (ViewConfiguration.getScrollBarSize() shr 8),
                        ).intern(), true
                    ),
                    flag2 = json.optBoolean(
                        decodeString(
                            (41634 - (android.os.Process.myTid() shr 22)).toChar(),
                            11 - (ViewConfiguration.getTapTimeout() shr 16),
                            1204 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        ).intern()
                    ),
                    flag3 = json.optBoolean(
                        decodeString(
                            (42528 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            View.resolveSize(0, 0) + 1215,
                        ).intern()
                    ),
                    flag4 = json.optBoolean(
                        decodeString(
                            (12482 - TextUtils.indexOf("", "")).toChar(),
                            android.os.Process.getGidForName("") + 20,
                            ExpandableListView.getPackedPositionChild(0L) + 1234,
                        ).intern()
                    ),
                    timeout = json.optInt(
                        decodeString(
                            (android.os.Process.myTid() shr 22).toChar(),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 19,
                            TextUtils.indexOf("", '0', 0, 0) + 1137,
                        ).intern(), 24
                    ),
                    retryLimit = json.optInt(
                        decodeString(
                            (Color.blue(0) + 53189).toChar(),
                            15 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1154 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        ).intern(), 3
                    ),
                    flag5 = json.optBoolean(
                        decodeString(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            TextUtils.indexOf("", '0', 0) + 16,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1252,
                        ).intern(), true
                    ),
                    level1 = OptionLevel.valueOf(
                        json.optString(
                            decodeString(
                                (Drawable.resolveOpacity(0, 0) + 64356).toChar(),
                                16 - ExpandableListView.getPackedPositionType(0L),
                                KeyEvent.getModifierMetaStateMask().toByte() + 1268,
                            ).intern(),
                            OptionLevel.o.name
                        )
                    ),
                    flag6 = json.optBoolean(
                        decodeString(
                            (TextUtils.getOffsetBefore("", 0) + 24268).toChar(),
                            14 - Color.argb(0, 0, 0, 0),
                            1283 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        ).intern(), true
                    ),
                    flag7 = json.optBoolean(
                        decodeString(
                            (KeyEvent.normalizeMetaState(0) + 15472).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 16,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1297,
                        ).intern(), true
                    ),
                    flag8 = json.optBoolean(
                        decodeString(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            18 - (android.os.Process.myPid() shr 22),
                            1313 - View.resolveSizeAndState(0, 0, 0),
                        ).intern(), true
                    ),
                    flag9 = json.optBoolean(
                        decodeString(
                            (48887 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
                            17 - PointF.length(0.0F, 0.0F).compareTo(0.0F),
                            1119 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        ).intern(), true
                    ),
                    matchTimeout = json.optInt(
                        decodeString(
                            (16812 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 21,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 406,
                        ).intern(), 30
                    ),
                )
                // Two strings passed positionally as input1 and input2, each taking optString's
                // default when absent.
                Modules.USER_CONSENT -> DualStringBean(
                    json.optString(
                        decodeString(
                            (19112 - View.resolveSize(0, 0)).toChar(),
                            6 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            71 - TextUtils.indexOf("", '0', 0, 0),
                        ).intern()
                    ),
                    json.optString(
                        decodeString(
                            (1633 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            3 - TextUtils.indexOf("", '0'),
                            76 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        ).intern()
                    ),
                )
                // Positional arguments map to flag1, flag2, flag3, input1, flag4 to flag9, and
                // timeout. flag2 and flag4 to flag8 default to true; flag1, flag3 and flag9
                // default to false; timeout defaults to 2. The single string sits fourth, so its
                // line must stay between the third and fourth boolean reads.
                Modules.VIDEO_ONBOARDING -> ThresholdBean(
                    json.optBoolean(
                        decodeString(
                            TypedValue.complexToFloat(0).compareTo(0.0F).toChar(),
                            11 - TextUtils.indexOf("", "", 0),
                            1330 - KeyEvent.getModifierMetaStateMask().toByte(),
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            TypedValue.complexToFloat(0).compareTo(0.0F).toChar(),
                            Color.rgb(0, 0, 0) + 16777229,
                            1342 - TypedValue.complexToFloat(0).compareTo(0.0F),
                        ).intern(), true
                    ),
                    json.optBoolean(
                        decodeString(
                            ((ViewConfiguration.getTapTimeout() shr 16) + 6752).toChar(),
                            19 - View.MeasureSpec.getMode(0),
                            1355 - KeyEvent.keyCodeFromString(""),
                        ).intern()
                    ),
                    json.optString(
                        decodeString(
                            (7212 - TextUtils.indexOf("", '0')).toChar(),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 11,
                            1375 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        ).intern()
                    ),
                    json.optBoolean(
                        decodeString(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            android.os.Process.getGidForName("") + 14,
                            SystemClock.elapsedRealtime().compareTo(0L) + 1384,
                        ).intern(), true
                    ),
                    json.optBoolean(
                        decodeString(
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 8927).toChar(),
                            11 - TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F),
                            android.os.Process.getGidForName("") + 1399,
                        ).intern(), true
                    ),
                    json.optBoolean(
                        decodeString(
                            (49046 - Drawable.resolveOpacity(0, 0)).toChar(),
                            17 - (android.os.Process.myTid() shr 22),
                            1409 - (android.os.Process.myPid() shr 22),
                        ).intern(), true
                    ),
                    json.optBoolean(
                        decodeString(
                            (TextUtils.indexOf("", "", 0) + 19050).toChar(),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 16,
                            Color.green(0) + 1426,
                        ).intern(), true
                    ),
                    json.optBoolean(
                        decodeString(
                            (android.os.Process.myTid() shr 22).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 18,
                            TextUtils.getOffsetAfter("", 0) + 1442,
                        ).intern(), true
                    ),
                    json.optBoolean(
                        decodeString(
                            (SystemClock.uptimeMillis().compareTo(0L) + 38916).toChar(),
                            17 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            1459 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        ).intern()
                    ),
                    json.optInt(
                        decodeString(
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                            SystemClock.elapsedRealtime().compareTo(0L) + 20,
                            KeyEvent.getModifierMetaStateMask().toByte() + 1477,
                        ).intern(), 2
                    ),
                )
                else -> EmptyBean
            }
        }

        /**
         * Rebuilds [length] characters of the table starting at [offset], passing each one through
         * the runtime's reflective transforms keyed with [key].
         */
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?> = arrayOfNulls(1)): String {
            // A fresh state for each call, so separate decodes never share a cursor. Its index
            // field is the position both loops run on.
            val state = DecodeState()
            // Holds the transformed value for each position as a Long. Characters are only
            // produced from these values in the second pass.
            val values = LongArray(length)
            // Both passes start from position 0, whatever index a new DecodeState holds.
            state.index = 0
            // The loop body never assigns state.index itself. The loop ends only because the
            // reflective call at the end of each iteration moves the index forward.
            while (state.index < length) {
                // Captured before the index moves, so the slot written into values is the same one
                // that was read from the table.
                val position = state.index
                // Reads the table at offset plus position. For a call with offset 73 and length 5,
                // this visits entries 73 through 77 in order.
                val encoded = charTable[offset + position]
                // A map from fixed integer keys to looked-up methods, shared by every call. A
                // method is resolved on first use and then reused by later characters and later
                // keys.
                val cache = ReflectionCache.methodCache
                // The first transform turns the character's code into a Long through a static
                // method that takes a single int.
                val charValue = try {
                    var method = cache[-133930281]
                    if (method == null) {
                        // The owner class is loaded from three computed arguments and cast to
                        // Class. A load failure or a failed cast is rethrown by the catch block
                        // below.
                        val owner = ReflectionCache.loadClass(
                            984 - (android.os.Process.myPid() shr 22),
                            45 - KeyEvent.keyCodeFromString(""),
                            (13181 - ImageFormat.getBitsPerPixel(0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // With length 0, decodeMethodName builds a one-byte name; seed 0 selects
                        // the starting value for this lookup.
                        decodeMethodName(0, 0, 0, name)
                        // Requires a public static method with exactly one primitive int
                        // parameter. A NoSuchMethodException has no cause, so the catch block
                        // rethrows it unchanged.
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        // Stored so that later characters, and later keys, skip both the class
                        // load and the name rebuild.
                        cache[-133930281] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's own exception in InvocationTargetException.
                    // Rethrowing the cause passes the original exception on to fromModule's
                    // caller, and an exception without a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // The second transform receives the first result together with the position,
                // seedLong and the key character's code. It is the only step in the loop that sees
                // the key.
                val transformed = try {
                    var method = cache[-606456589]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.getDefaultSize(0, 0) + 1342,
                            android.os.Process.getElapsedCpuTime().compareTo(0L) + 37,
                            (37152 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        // This lookup takes its name from a literal, not from decodeMethodName. It
                        // requires three primitive long parameters followed by one int, matching
                        // the order of the arguments passed to invoke below.
                        method = owner.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        // Cached under its own key, separate from the first transform, so each of
                        // the two transforms is resolved once.
                        cache[-606456589] = method
                    }
                    (method as Method).invoke(null, charValue, position.toLong(), seedLong, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stored by position so the second pass can read the values back in the same
                // order.
                values[position] = transformed
                try {
                    // Requires a method with two Object parameters; both arguments passed to it
                    // are the same state object.
                    var method = cache[-1614599003]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionChild(0L) + 1049,
                            Color.rgb(0, 0, 0) + 16777235,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1614599003] = method
                    }
                    // Advances state.index.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Narrows each Long first to Int and then to Char, which keeps only the low 16 bits.
            // For example, a value of 65601 becomes the character with code 65.
            val chars = CharArray(length)
            // Reset again so the second pass walks from the start, moved forward by the same
            // reflective call as the first pass.
            state.index = 0
            while (state.index < length) {
                val position = state.index
                chars[position] = values[position].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    // Uses the same cache key as the first pass, so the method is normally already
                    // cached by now. The class-loading arguments below are evaluated only when
                    // that entry is absent.
                    var method = cache[-1614599003]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1048,
                            Color.rgb(0, 0, 0) + 16777235,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1614599003] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is written into out as well as returned, so a caller that passes its own
            // array can also read it there. The default for out is a new one-element array.
            out[0] = String(chars)
            return out[0] as String
        }

        /** Builds a reflective method name from [keyBytes]. */
        private fun decodeMethodName(length: Short, offset: Short, seed: Int, out: Array<Any?>) {
            // Read once into a local, so the array used cannot change partway through the loop
            // even if keyBytes is reassigned meanwhile.
            val key = keyBytes
            // Two bytes per unit of length plus one. For example, length 2 gives a five-byte name
            // and length 0 a single byte.
            val size = length * 2 + 1
            // The index just before the first increment. With offset 0 the first key byte read is
            // at index 4; with offset 1 it is at index 1.
            var index = 3 - offset * 3
            // The starting byte depends only on seed; seed 1 starts six above seed 0.
            var value = seed * 6 + 98
            val bytes = ByteArray(size)
            var position = 0
            // Only when keyBytes is null is the starting value lowered by the current index.
            if (key == null) {
                value = -index + value
            }
            // Each byte after the first equals the previous byte minus the next key byte, so
            // changing one key byte shifts every later byte of the name.
            while (true) {
                val next = position + 1
                // toByte keeps the low 8 bits, so a value outside the byte range wraps instead of
                // failing.
                bytes[position] = value.toByte()
                // Returns as soon as size bytes are written and before any further key byte is
                // read, so a one-byte name reads no key bytes at all.
                if (next == size) {
                    // ISO-8859-1 turns each byte into one char with the same unsigned value, so
                    // the name has exactly size characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = key!![index]
                position = next
                value = -delta + value
            }
        }
    }

    /**
     * A single shared instance, returned for every module that fromModule does not list.
     */
    object EmptyBean : ModuleBean()

    /**
     * Built only for DOCUMENT_CAPTURE, receiving the three strings in the order they are read.
     */
    class TripleStringBean(one: String, two: String, three: String) : ModuleBean()

    /**
     * Built only for ADDRESS. The four Boolean parameters come first and the two String parameters
     * last, which fromModule's positional arguments depend on.
     */
    class QuadFlagPairBean(
        country: Boolean,
        personalDataEnabled: Boolean,
        changePersonalData: Boolean,
        additional: Boolean,
        countryStretegy: String,
        countryTitle: String
    ) : ModuleBean()

    /**
     * Built only for FACE_MATCH through named arguments, so parameters can be renamed together
     * with that call site but not reordered without effect. mode comes from
     * FaceMatch.FaceMatchMode.fromString.
     */
    class FaceMatchBean(
        level1: OptionLevel,
        flag1: Boolean,
        level2: OptionLevel,
        flag2: Boolean,
        timeout: Int,
        mode: FaceMatch.FaceMatchMode,
        flag3: Boolean,
        messageType: BeanKind,
    ) : ModuleBean()

    /**
     * Built only for EKYB. Parameters alternate strictly between a Boolean and a FlagState, which
     * the alternating reads in fromModule follow one for one.
     */
    class SevenOptionBean(
        flag1: Boolean,
        option1: FlagState,
        flag2: Boolean,
        option2: FlagState,
        flag3: Boolean,
        option3: FlagState,
        flag4: Boolean,
        option4: FlagState,
        flag5: Boolean,
        option5: FlagState,
        flag6: Boolean,
        option6: FlagState,
        flag7: Boolean,
        option7: FlagState,
    ) : ModuleBean()

    /**
     * Built only for TUTORIAL_ID through named arguments. flag9 follows messageType here and in
     * fromModule alike.
     */
    class ConfigBean(
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        flag4: Boolean,
        flag5: Boolean,
        flag6: Boolean,
        flag7: Boolean,
        flag8: Boolean,
        timeout: Int,
        retryLimit: Int,
        languageChangingTimeout: Int,
        messageType: BeanKind,
        flag9: Boolean,
    ) : ModuleBean()

    /**
     * Built only for ID through named arguments. It is the only bean with a Double parameter,
     * which fromModule fills with a fallback of 1.0.
     */
    class DoubleConfigBean(
        value1: Double,
        flag1: Boolean,
        level1: OptionLevel,
        flag2: Boolean,
        level2: OptionLevel,
        flag3: Boolean,
        level3: OptionLevel,
        flag4: Boolean,
        flag5: Boolean,
        timeout: Int,
        flag6: Boolean,
        flag7: Boolean,
        flag8: Boolean,
        flag9: Boolean,
        flag10: Boolean,
        retryLimit: Int,
        flag11: Boolean,
        languageChangingTimeout: Int,
        messageType: BeanKind,
    ) : ModuleBean()

    /**
     * Built only for SELFIE through named arguments. It holds both timeout and matchTimeout as
     * separate Int values, defaulting to 24 and 30 respectively.
     */
    class SelfieBean(
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        flag4: Boolean,
        timeout: Int,
        retryLimit: Int,
        flag5: Boolean,
        level1: OptionLevel,
        flag6: Boolean,
        flag7: Boolean,
        flag8: Boolean,
        flag9: Boolean,
        matchTimeout: Int,
    ) : ModuleBean()

    /**
     * Built only for USER_CONSENT, receiving its two strings positionally.
     */
    class DualStringBean(input1: String, input2: String) : ModuleBean()

    /**
     * Built only for VIDEO_ONBOARDING through positional arguments. input1 sits fourth, between
     * flag3 and flag4, and timeout is the only Int and comes last.
     */
    class ThresholdBean(
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        input1: String,
        flag4: Boolean,
        flag5: Boolean,
        flag6: Boolean,
        flag7: Boolean,
        flag8: Boolean,
        flag9: Boolean,
        timeout: Int
    ) : ModuleBean()

    /**
     * Built only for INE_VALIDATION. All ten parameters are Boolean, so fromModule's argument
     * order alone decides which value lands in which flag.
     */
    class TenFlagBean(
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        flag4: Boolean,
        flag5: Boolean,
        flag6: Boolean,
        flag7: Boolean,
        flag8: Boolean,
        flag9: Boolean,
        flag10: Boolean,
    ) : ModuleBean()

    /**
     * Built only for ML_CONSENT from the result of MachineLearningConsent.ConsentType.fromString.
     */
    class ConsentTypeBean(type: MachineLearningConsent.ConsentType) : ModuleBean()

    /**
     * Built only for NFC_SCAN from two positional flag reads.
     */
    class DoubleFlagBean(flag1: Boolean, flag2: Boolean) : ModuleBean()

    /**
     * Built only for EMAIL. Both values fall back to org.json's defaults, false and 0, when their
     * keys are absent.
     */
    class FlagIntBean(
        flag1: Boolean,
        timeout: Int,
    ) : ModuleBean()
}
