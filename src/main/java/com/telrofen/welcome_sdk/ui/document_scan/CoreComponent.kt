/*
 * Shows a bottom sheet with three tappable texts for the document scan screen and passes each tap
 * to the listener typed by DocumentScanView. newInstance stores one boolean argument under a key
 * built by decryptArgs. onCreate rebuilds a key with decryptString and reads that flag into
 * isButtonVisible, which onViewCreated uses to show or hide text1. Taps on text2, text3 and text1
 * go through static click helpers into startScanOrCancel, notifyConfirm and notifyRetake, and each
 * of these calls the listener and then dismisses. Companion counters shared by all instances are
 * advanced modulo 128 on most calls, and their parity picks branches or raises exceptions.
 */
package com.telrofen.welcome_sdk.ui.document_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obfuscation.runtime.CipherState
import com.obfuscation.runtime.LoopIndex
import com.obfuscation.runtime.reflect.ReflectionCache
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer
import com.telrofen.welcome_sdk.commons.ui.BottomSheetDialogFragmentWithListener
import com.telrofen.welcome_sdk.databinding.ThreeTextsBinding
import com.telrofen.welcome_sdk.views.IncodeTextView

import java.lang.reflect.Method

/**
 * The base class supplies listener and dismiss. This subclass only builds the view, reads its
 * single argument and routes taps.
 */
class CoreComponent : BottomSheetDialogFragmentWithListener<DocumentScanView>() {

    /**
     * Set in onCreateView and cleared in onDestroyView. It is read only through getBinding, whose
     * !! throws while it is null.
     */
    private var binding: ThreeTextsBinding? = null
    /**
     * Stays false when arguments are absent. onCreate sets it from the stored boolean, and
     * onViewCreated uses it to choose text1's visibility.
     */
    private var isButtonVisible = false

    /**
     * Holds the shared tables, the string builders and the static click handlers. Its state is
     * shared by every instance, so counter updates made by one fragment change the branches
     * another one takes.
     */
    companion object {
        /**
         * Assigned by initTables inside the static initializer, before any method can read it.
         * decryptString indexes it with offset-based positions.
         */
        private lateinit var decodeChars: CharArray
        /**
         * Passed unchanged as the third argument of the per-character mixing call in
         * decryptString.
         */
        private var decodeKey = 0L

        /**
         * Step table for buildKeyString, which adds each entry it reads to the running byte. It is
         * a public JVM field, so other code can reassign it.
         */
        @JvmField
        var byteTable: ByteArray? = null

        /**
         * Advanced modulo 128 in decryptString. The parity of callDepthAlt + 49 picks which source
         * index formula each character uses.
         */
        private var callDepth = 0
        private var callDepthAlt = 0
        /**
         * Advanced modulo 128 by the lifecycle, click and binding methods. The parity of the sums
         * they compute decides which branch runs or whether an exception is thrown.
         */
        private var opCounter = 0
        private var opCounterAlt = 0

        /**
         * Step table for decodeName, which subtracts each entry it reads from the running byte.
         */
        @JvmField
        var keyTable: ByteArray? = null

        private var counterA = 0
        private var counterB = 0
        /**
         * Passed with every shifted char to the two-int mapping call in decryptArgs.
         */
        private var seedValue = 0

        /**
         * Runs once, on first use of the class. Tables are filled before the counters are set, and
         * the final parity check decides whether class initialization completes. Traced:
         * opCounterAlt is 1, so next is 74 and opCounter becomes 74; 74 is even, so nothing is
         * thrown.
         */
        init {
            initByteTable()
            callDepth = 0
            callDepthAlt = 1
            opCounter = 0
            opCounterAlt = 1
            initTables()
            AudioTrack.getMinVolume()
            TextUtils.getOffsetAfter("", 0)
            ImageFormat.getBitsPerPixel(0)
            initKeyTable()
            counterA = 0
            counterB = 0
            seedValue = 2002404986
            val next = opCounterAlt + 73
            opCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds the fragment with its single boolean argument. onCreate must rebuild the same key
         * string, otherwise the flag reads as false.
         */
        fun newInstance(showClose: Boolean): CoreComponent {
            val fragment = CoreComponent()
            val args = Bundle()
            // indexOf of an empty string in an empty string is 0, so length is 18.
            val length = TextUtils.indexOf("", "") + 18
            // '0' has no mirror character, so getMirror returns it unchanged: 48 + 152 = 200.
            val base = AndroidCharacter.getMirror('0').code + 152
            val rotate = 5 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val out0 = arrayOfNulls<Any>(1)
            // The arguments are arraySize 18, baseValue 200, reverse on, and a rotation of 5 minus
            // the key repeat timeout shifted right by 16. The result arrives in out0[0].
            decryptArgs(length, base, "", true, rotate, out0)
            val key0 = out0[0] as String

            // Bundle keys are matched by equality, so interning does not affect the lookup; only
            // the string content must match.
            args.putBoolean(key0.intern(), showClose)
            fragment.arguments = args
            return fragment
        }

        // Decodes a string by passing each char through reflectively resolved helpers.
        private fun decryptString(
            key: Char,
            length: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            // Nothing in this method increments counter.index. Both loops end only because the
            // reflective advance call receives counter and moves it forward.
            val counter = LoopIndex()
            // Holds one 64-bit mixed value per output char. Only the low 16 bits survive the
            // toInt().toChar() in the second loop.
            val xorArray = LongArray(length)
            counter.index = 0
            // callDepthAlt is updated before the loop, so the first parity test depends on the
            // previous callDepth plus 15.
            val start = callDepth + 15
            callDepthAlt = start % 128

            while (counter.index < length) {
                val idx = counter.index
                val next = callDepthAlt + 49
                callDepth = next % 128
                // Odd sums read decodeChars[offset ushr idx] and even sums read decodeChars[offset
                // + idx]. With offset 0, the odd branch reads index 0 for every idx, while the
                // even branch reads idx.
                if (next % 2 != 0) {
                    val source = decodeChars[offset ushr idx]
                    val cache = ReflectionCache.cache
                    val xored: Long = try {
                        // Each Method is resolved once and stored in ReflectionCache.cache under a
                        // fixed integer key, so later characters skip loadClass and getMethod.
                        // Both branches use the same keys and share those entries.
                        var method = cache[-133930281]
                        if (method == null) {
                            // indexOf of '0' in an empty string is -1, so classIndex is 984.
                            // Thread CPU time is never negative, so compareTo(-1) gives 1 and the
                            // second argument is 45.
                            val classIndex = 983 - TextUtils.indexOf("", '0')
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.loadClass(
                                classIndex,
                                46 - threadTime.compareTo(-1L),
                                (13182 - Color.argb(0, 0, 0, 0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // buildKeyString with variant 0 yields a one-byte name for the
                            // single-int method.
                            buildKeyString(-1, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-133930281] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException.
                        // Rethrowing the cause lets callers see the original exception, and
                        // failures without a cause, such as a failed lookup, are rethrown as they
                        // are.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The transformed char is passed together with its position, decodeKey and the
                    // key char. The resolved method decides how these combine into the stored
                    // value.
                    val position = counter.index.toLong()
                    val keyValue = decodeKey
                    val mixed: Long = try {
                        var method = cache[-606456589]
                        if (method == null) {
                            val fraction = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.loadClass(
                                1342 - fraction.compareTo(0.0f),
                                Color.alpha(0) + 38,
                                (TextUtils.indexOf("", '0', 0, 0) + 37154).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                "", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            cache[-606456589] = method
                        }
                        (method as Method).invoke(null, xored, position, keyValue, key.code) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    xorArray[idx] = mixed
                    // Receives counter twice. It is the only step that can change counter.index
                    // during the first loop.
                    try {
                        var method = cache[-1614599003]
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionCache.loadClass(
                                1049 - nanos.compareTo(0L),
                                20 - maxVolume.compareTo(0.0f),
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildKeyString(-1, 0, 1, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-1614599003] = method
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                } else {
                    val source = decodeChars[offset + idx]
                    val cache = ReflectionCache.cache
                    val xored: Long = try {
                        var method = cache[-133930281]
                        if (method == null) {
                            // getOffsetAfter on an empty string at offset 0 returns 0, and indexOf
                            // returns -1. This branch therefore resolves loadClass with 984, 45
                            // and 13182, the same arguments as the odd branch.
                            val classIndex = 984 - TextUtils.getOffsetAfter("", 0)
                            val nameIndex = TextUtils.indexOf("", '0', 0, 0) + 46
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                classIndex,
                                nameIndex,
                                (fraction.compareTo(0.0f) + 13182).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildKeyString(-1, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-133930281] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val position = counter.index.toLong()
                    val keyValue = decodeKey
                    val mixed: Long = try {
                        var method = cache[-606456589]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1341 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 38,
                                (37153 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                "", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            cache[-606456589] = method
                        }
                        (method as Method).invoke(null, xored, position, keyValue, key.code) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    xorArray[idx] = mixed
                    try {
                        var method = cache[-1614599003]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1048,
                                (android.os.Process.myPid() shr 22) + 19,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildKeyString(-1, 0, 1, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-1614599003] = method
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }

            // The second pass narrows each mixed value to a char and again relies on the
            // reflective call to advance counter.
            val tmp = CharArray(length)
            // Reset is required because the first loop left counter.index at length.
            counter.index = 0

            while (counter.index < length) {
                val idx = counter.index
                // For example, a mixed value of 0x12345678 becomes the char 0x5678.
                tmp[idx] = xorArray[idx].toInt().toChar()
                try {
                    val cache = ReflectionCache.cache
                    var method = cache[-1614599003]
                    if (method == null) {
                        val classIndex = View.MeasureSpec.getMode(0) + 1048
                        val nameIndex = 18 - TextUtils.indexOf("", '0', 0)
                        val fraction = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            classIndex,
                            nameIndex,
                            fraction.compareTo(0.0f).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(-1, 0, 1, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1614599003] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // The result is returned through out[0], the same way every string helper here returns
            // its value.
            out[0] = String(tmp)
        }

        /**
         * Builds arraySize chars: each keyText char is shifted by baseValue and mapped with
         * seedValue by a reflective call. The result is then rotated left by rotate places and, if
         * reverse is set, reversed. keyText must be non-null and hold at least arraySize chars,
         * because keyChars!! is indexed up to arraySize - 1. A rotate of zero or below skips
         * rotation, and a rotate above arraySize makes System.arraycopy throw.
         */
        private fun decryptArgs(
            arraySize: Int,
            baseValue: Int,
            keyText: String?,
            reverse: Boolean,
            rotate: Int,
            out: Array<Any?>
        ) {
            val keyChars: CharArray? = keyText?.toCharArray()
            // CipherState carries the index, the current char and the rotation. Its index is
            // advanced only by the reflective call cached under 463980894.
            val state = CipherState()
            var resultA = CharArray(arraySize)
            state.index = 0

            while (state.index < arraySize) {
                val idx = state.index
                state.current = keyChars!![idx]
                // Example: with baseValue 200, a source char with code 10 becomes char 210 before
                // mapping.
                resultA[idx] = (baseValue + state.current.code).toChar()
                val current = resultA[idx]
                val seed = seedValue
                val cache = ReflectionCache.cache
                val mapped: Char = try {
                    var method = cache[708296591]
                    if (method == null) {
                        // indexOf returns -1, so classIndex is 629.
                        val classIndex = TextUtils.indexOf("", '0', 0) + 630
                        val nameIndex = 41 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            classIndex,
                            nameIndex,
                            degrees.compareTo(0.0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // decodeName(0, 0, 1) names the two-int mapping method, and decodeName(0,
                        // 0, 0) below names the advance method.
                        decodeName(0, 0, 1, name)
                        method = type.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[708296591] = method
                    }
                    (method as Method).invoke(null, current.code, seed) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                resultA[idx] = mapped
                // Advancing state here is what lets the while loop end.
                try {
                    var method = cache[463980894]
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getWindowTouchSlop() shr 8) + 404
                        val nameIndex = TextUtils.indexOf("", "", 0) + 44
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(
                            classIndex,
                            nameIndex,
                            (54373 - minVolume.compareTo(0.0f)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[463980894] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // Rotates the decoded chars left by the given amount.
            if (rotate > 0) {
                // Example: arraySize 5, rotate 2, chars abcde. The first copy puts tmp[0..2) at
                // positions 3..4 and the second puts tmp[2..5) at 0..2, giving cdeab.
                state.rotation = rotate
                val tmp = CharArray(arraySize)
                // The snapshot in tmp is needed because both copies write into resultA while
                // reading the order from before rotation.
                System.arraycopy(resultA, 0, tmp, 0, arraySize)
                System.arraycopy(tmp, 0, resultA, arraySize - state.rotation, state.rotation)
                System.arraycopy(tmp, state.rotation, resultA, 0, arraySize - state.rotation)
            }

            // Reversal runs after rotation, so cdeab becomes baedc. Reversing first would produce
            // a different string.
            if (reverse) {
                val reversed = CharArray(arraySize)
                // The index must restart at 0 because the first loop left it at arraySize.
                state.index = 0

                while (state.index < arraySize) {
                    val idx = state.index
                    reversed[idx] = resultA[arraySize - idx - 1]
                    try {
                        val cache = ReflectionCache.cache
                        var method = cache[463980894]
                        if (method == null) {
                            val classIndex = TextUtils.indexOf("", "", 0) + 404
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                classIndex,
                                44 - fraction.compareTo(0.0f),
                                (54373 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[463980894] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                resultA = reversed
            }

            out[0] = String(resultA)
        }

        /**
         * Builds a Latin-1 string byte by byte. The first byte is 72 - width * 7, and each later
         * byte subtracts the next keyTable entry, starting at index 4 - first * 2. The length is 1
         * - second * 4; every caller here passes second = 0, so one byte is written and the method
         * returns before keyTable is read.
         */
        private fun decodeName(first: Short, second: Short, width: Int, out: Array<Any?>) {
            var tableIndex = 4 - first * 2
            val stringLen = 1 - second * 4
            var value = 72 - width * 7
            val keyTableSafe = keyTable
            val byteArray = ByteArray(stringLen)
            val last = stringLen - 1
            var pos: Int
            // When keyTable is null, the starting value becomes last minus tableIndex and
            // tableIndex moves on by one.
            if (keyTableSafe == null) {
                value = last + -tableIndex
                tableIndex++
                pos = 0
            } else {
                pos = 0
            }

            while (true) {
                byteArray[pos] = value.toByte()
                val nextPos = pos + 1
                if (pos == last) {
                    // ISO-8859-1 maps every byte to the char with the same low byte
                    out[0] = String(byteArray, Charsets.ISO_8859_1)
                    return
                }
                // Reached only for strings longer than one byte, which is the only case where the
                // table is dereferenced.
                value += -keyTableSafe!![tableIndex]
                tableIndex++
                pos = nextPos
            }
        }

        /**
         * Works like decodeName but adds table steps instead of subtracting them. The first byte
         * is seed * 6 + 98 and the length is variant * 4 + 1. Every caller passes variant 0, so a
         * single byte is written and byteTable is never read.
         */
        private fun buildKeyString(offset: Int, variant: Byte, seed: Byte, out: Array<Any?>) {
            var value = seed * 6 + 98
            var byteIndex = offset + 4
            val table = byteTable
            val keyLen = variant * 4 + 1
            val bytes = ByteArray(keyLen)
            val last = keyLen - 1
            var pos: Int
            // When byteTable is null, the starting value is replaced by byteIndex + last.
            if (table == null) {
                pos = 0
                value = byteIndex + last
            } else {
                pos = 0
            }

            while (true) {
                // byteIndex is incremented before each write, so with offset -1 the first table
                // read would be at index 4.
                byteIndex++
                bytes[pos] = value.toByte()
                val nextPos = pos + 1
                if (pos == last) {
                    // ISO-8859-1 maps every byte to the char with the same low byte
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![byteIndex]
                pos = nextPos
                value += step
            }
        }

        /**
         * Called from the static initializer before any decryptString call, which is what keeps
         * the lateinit decodeChars assigned before use.
         */
        private fun initTables() {
            decodeChars = charArrayOf()
            decodeKey = -9075700348945595914L
        }

        private fun initKeyTable() {
            keyTable = byteArrayOf()
        }

        private fun initByteTable() {
            byteTable = byteArrayOf()
        }

        /**
         * Static target of text2's click listener. It delegates to startScanOrCancel and then
         * throws NullPointerException when opCounter + 19 is even. Example: with opCounterAlt 11,
         * opCounter becomes 82, next is 101, which is odd, so nothing is thrown.
         */
        private fun handleCancelClick(
            instance: CoreComponent,
            view: View
        ) {
            opCounter = (opCounterAlt + 71) % 128

            instance.startScanOrCancel()

            val next = opCounter + 19
            opCounterAlt = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Static target of text3's click listener. The parity sum is read from opCounterAlt as
         * notifyConfirm left it, not from the opCounter set on the first line.
         */
        private fun handleConfirmClick(
            instance: CoreComponent,
            view: View
        ) {
            opCounter = (opCounterAlt + 41) % 128

            instance.notifyConfirm()

            val next = opCounterAlt + 1
            opCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Static target of text1's click listener, and it never throws itself. notifyRetake
         * changes opCounter, so the second update of opCounterAlt uses that new value and
         * overwrites the first.
         */
        private fun handleRetakeClick(
            instance: CoreComponent,
            view: View
        ) {
            opCounterAlt = (opCounter + 85) % 128

            instance.notifyRetake()

            opCounterAlt = (opCounter + 87) % 128
        }
    }

    /**
     * arguments are null when the fragment was built without newInstance, which leaves
     * isButtonVisible false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        opCounterAlt = (opCounter + 113) % 128

        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Even sums decode with length 18 and offset 0, the same length newInstance uses. Odd
            // sums use 77 shl getPackedPositionGroup(1L); the group bits of 1L are 0, so the
            // length is 77, and Color.alpha(1) gives offset 0.
            val next = opCounterAlt + 9
            opCounter = next % 128
            val key: Any?
            if (next % 2 == 0) {
                val out = arrayOfNulls<Any>(1)
                decryptString(
                    Color.red(0).toChar(),
                    18 - ExpandableListView.getPackedPositionGroup(0L),
                    Color.alpha(0),
                    out
                )
                key = out[0]
            } else {
                val out = arrayOfNulls<Any>(1)
                decryptString(
                    Color.red(0).toChar(),
                    77 shl ExpandableListView.getPackedPositionGroup(1L),
                    Color.alpha(1),
                    out
                )
                key = out[0]
            }
            // getBoolean returns false when the key is absent, so a key that differs from the
            // stored one leaves text1 hidden.
            isButtonVisible = args.getBoolean((key as String).intern())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        opCounter = (opCounterAlt + 49) % 128
        // binding must be set here because getBinding on the next line throws while it is null.
        binding = ThreeTextsBinding.inflate(inflater, container)
        val layout: ConstraintLayout = getBinding().root
        val next = opCounterAlt + 69
        opCounter = next % 128
        // When this throws, binding stays assigned, since onDestroyView is what clears it.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return layout
    }

    /**
     * Parity is computed first from opCounterAlt + 23. binding is cleared before super, and the
     * exception comes only after super returns, so the base teardown always runs. getBinding fails
     * from here until the next onCreateView.
     */
    override fun onDestroyView() {
        val next = opCounterAlt + 23
        opCounter = next % 128
        val someBool = next % 2 != 0
        binding = null
        super.onDestroyView()

        if (someBool) {
            throw ArithmeticException("/ by zero")
        }

        opCounterAlt = (opCounter + 91) % 128
    }

    /**
     * text1 starts as GONE. It is changed only when isButtonVisible is true: an even opCounterAlt
     * + 123 gives View.VISIBLE, and an odd one assigns the raw value 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retakeView: View = getBinding().text1
        var visibility = View.GONE
        if (isButtonVisible) {
            val next = opCounterAlt + 123
            opCounter = next % 128
            visibility = if (next % 2 != 0) 1 else View.VISIBLE
        }
        retakeView.visibility = visibility
        // text2 leads to startScan, text3 to showPreview and text1 to stopScan. Each handler runs
        // through a static helper that also updates the shared counters.
        getBinding().text2.setOnClickListener { handleCancelClick(this, it) }
        getBinding().text3.setOnClickListener { handleConfirmClick(this, it) }
        getBinding().text1.setOnClickListener { handleRetakeClick(this, it) }

        // Checked after all listeners are set, so a throw here leaves the click routing in place.
        val trailing = opCounterAlt + 41
        opCounter = trailing % 128
        if (trailing % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Handles text3: passes it to ButtonDebouncer.disableLong, calls listener.showPreview and then
     * dismisses. The binding is read before dismiss because onDestroyView clears it. Both parity
     * checks come after dismiss, so any exception is raised once the sheet has already been asked
     * to close.
     */
    private fun notifyConfirm() {
        val next = opCounter + 21
        opCounterAlt = next % 128

        val textView: IncodeTextView = getBinding().text3
        ButtonDebouncer.disableLong(textView)

        listener.showPreview()
        dismiss()
        if (next % 2 == 0) {
            throw NullPointerException()
        }

        val trailing = opCounter + 37
        opCounterAlt = trailing % 128
        if (trailing % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Handles text1: passes it to ButtonDebouncer.disableLong, calls listener.stopScan and
     * dismisses, with no parity checks.
     */
    private fun notifyRetake() {
        opCounter = (opCounterAlt + 89) % 128

        val textView: IncodeTextView = getBinding().text1
        ButtonDebouncer.disableLong(textView)

        listener.stopScan()
        dismiss()

        opCounterAlt = (opCounter + 13) % 128
    }

    /**
     * Handles text2: passes it to ButtonDebouncer.disableLong, calls listener.startScan and
     * dismisses, with no parity checks.
     */
    private fun startScanOrCancel() {
        opCounterAlt = (opCounter + 49) % 128

        val textView: IncodeTextView = getBinding().text2
        ButtonDebouncer.disableLong(textView)

        listener.startScan()
        dismiss()

        opCounterAlt = (opCounter + 25) % 128
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding!! throws
     * NullPointerException. Each call advances both counters, so every getBinding changes the
     * parity seen by later checks.
     */
    private fun getBinding(): ThreeTextsBinding {
        opCounterAlt = (opCounter + 73) % 128
        val committedBinding = binding!!
        opCounter = (opCounterAlt + 61) % 128

        return committedBinding
    }
}
