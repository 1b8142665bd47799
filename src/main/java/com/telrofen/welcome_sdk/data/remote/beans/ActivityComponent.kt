/*
 * Parses a JSON network response into a holder of five strings and renders that holder as labelled
 * text. None of the JSON keys or display labels appear as literals; each is rebuilt at runtime by
 * a decoding routine. ActivityComponent.fromResponse passes the OkHttp ResponseBody to
 * BundleParser.parse, which reads the first object of a JSON array and hands five of its fields to
 * the constructor. The decoders look up static helper methods by reflection, caching each Method
 * in ReflectionCache.cache under a fixed integer id, and write their result into element 0 of an
 * array the caller supplies. Both companions keep counters, shared by every instance, that each
 * call advances modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.obfuscator.runtime.DecodeCursor
import com.obfuscator.runtime.DecodeState
import com.obfuscator.runtime.IndexHolder
import com.obfuscator.runtime.reflection.ReflectionCache
import java.lang.reflect.Method
import org.json.JSONObject
import okhttp3.ResponseBody

/**
 * Immutable holder for key, label, value, hint and description. All five properties are private,
 * so outside code reads key and value through getKey and getValue, and sees the other three only
 * in toString. equals and hashCode read the fields directly, and two components from the same JSON
 * entry hash alike.
 */
class ActivityComponent(
    private val key: String,
    private val label: String,
    private val value: String,
    private val hint: String,
    private val description: String
) {
    /**
     * Decoding state for ActivityComponent: integer keys, encoded tables and two pairs of
     * counters. Every field is static, so all instances and every decode call read and write the
     * same values, and a decode result can depend on which calls ran before it.
     */
    companion object {
        /**
         * Integer keys read by decodeText, set once in initKeys. offsetKey moves the table start
         * and is the second argument of the position lookup. lengthKey goes to the length helper
         * and is added to the recovered length. charKey goes to the first-character helper. Each
         * key is XOR-masked with the 64-bit constant before it takes part in arithmetic.
         */
        private var offsetKey: Int = 0
        private var lengthKey: Int = 0
        private var charKey: Int = 0
        /**
         * Encoded tables. decodeText reads keyBytes and falls back to keyShorts when keyBytes is
         * null. decodeChars reads keyChars. Each read goes either through a reflective converter
         * or through an XOR mask with the 64-bit constant followed by narrowing.
         */
        private var keyBytes: ByteArray? = null
        private var keyShorts: ShortArray? = null
        private var keyChars: CharArray? = null

        /**
         * A static Java field that decodeMethodName walks one byte at a time, adding each byte to
         * a running total that becomes a helper method name.
         */
        @JvmField
        var nameBytes: ByteArray? = null

        /**
         * Base seed for method-name decoding. Lookups pass nameSeed, nameSeed - 1 or nameSeed and
         * 1 as the first decodeMethodName argument, so changing it changes every such name and
         * therefore which method getMethod must find.
         */
        @JvmField
        var nameSeed: Int = 0
        /**
         * Counters advanced only by decodeText and decodeChars. Each step adds a fixed amount to
         * one counter and stores the result modulo 128 in the other, so both stay in 0..127. In
         * places the parity of a step picks a branch, which ties the output to the order of
         * earlier calls.
         */
        private var cipherCounter: Int = 0
        private var cipherToggle: Int = 0
        /**
         * Second counter pair, advanced in the same way by the companion init, fromResponse and
         * the instance methods. For example, flowToggle 1 plus 25 gives 26, which is stored in
         * flowCounter as 26 % 128.
         */
        private var flowCounter: Int = 0
        private var flowToggle: Int = 0

        /**
         * Runs once when the class loads, before any decoder or instance method can run.
         * initNameTable gives the name table and seed their values, the counters start at 0 and 1,
         * and initKeys fills the keys and tables. The decoders read all of these without checking,
         * so they must be set here first.
         */
        init {
            nameSeed = 0
            initNameTable()
            cipherCounter = 0
            cipherToggle = 1
            flowCounter = 0
            flowToggle = 1
            initKeys()
            // With flowToggle freshly set to 1, step is 26, flowCounter becomes 26, and the even
            // step makes the inner value 1.
            val step = flowToggle + 25
            flowCounter = step % 128
            if ((if (step % 2 != 0) 0 else 1) != 1) {
                val quotient = 4 / 0
            }
        }

        /**
         * Static entry point that turns an OkHttp response body into an ActivityComponent by
         * delegating to BundleParser.parse. An exception thrown while reading the body or parsing
         * JSON reaches the caller unchanged. Reading consumes the body, so the caller must not
         * have read it and cannot read it again.
         */
        @JvmStatic
        fun fromResponse(body: ResponseBody): ActivityComponent {
            // Advances flowCounter from flowToggle and records whether the step was even before
            // parsing. isEven is computed before parse, so the nested parse call, which keeps its
            // own counters, does not change it.
            val step = flowToggle + 83
            flowCounter = step % 128
            val isEven = if (step % 2 != 0) 0 else 1
            val component = BundleParser.parse(body)
            if (isEven == 0) {
                val size = (null as Array<Any>?)!!.size
            }
            // Second step in the opposite direction, writing flowToggle from flowCounter. Both
            // return statements hand back the same parsed component.
            val next = flowCounter + 39
            flowToggle = next % 128
            if ((if (next % 2 == 0) 0 else 1) != 1) {
                val quotient = 48 / 0
                return component
            }
            return component
        }

        // Decodes a string from the key tables; helper methods are resolved reflectively and cached by id.
        private fun decodeText(
            len: Short,
            alpha: Int,
            startBase: Int,
            baseShift: Int,
            seedByte: Byte,
            chunks: Array<Any?>
        ) {
            // state carries the cursor between this method and the reflective helpers. index is
            // the next table position read, current and previous are the last two characters
            // produced, and count is the number of characters written so far.
            val state = DecodeState()
            val builder = StringBuilder()
            // The length comes first from the two-int helper cached under -1340065474, called with
            // alpha and lengthKey. A result of -1 means the length has to be recovered from the
            // tables below; any other value is used directly.
            val lengthSeed = lengthKey
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSeed
                args[0] = alpha
                val cache = ReflectionCache.cache
                // On a cache miss the class comes from ReflectionCache.loadClass, with each
                // argument a literal adjusted by a platform call on fixed inputs. The method name
                // comes from decodeMethodName, and the resolved Method is stored so later calls
                // skip this block. invoke with a null receiver only works because the helper is
                // static.
                var method = cache[-1340065474]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val type = ReflectionCache.loadClass(
                        826 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                        TextUtils.indexOf("", '0', 0) + 49,
                        (35585 - TextUtils.getCapsMode("", 0, 0)).toChar()
                    ) as Class<*>
                    // The name seed is nameSeed - 1. With lengthSeed 0, decodeMethodName emits a
                    // single character and never touches nameBytes.
                    val seed = (nameSeed - 1).toByte()
                    val zero = 0.toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(seed, zero.toShort(), zero.toInt(), nameOut)
                    val name = nameOut[0] as String
                    // Both parameters are declared as primitive int so that getMethod matches a
                    // signature taking two ints; the boxed Integer arguments are unboxed by
                    // invoke.
                    val types = arrayOfNulls<Class<*>>(2)
                    types[0] = Int::class.javaPrimitiveType
                    types[1] = types[0]
                    method = type.getMethod(name, *types)
                    cache[-1340065474] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the helper throws in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and a throwable
                // without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
            // Turns the sentinel into a flag. hasLength is 0 only for -1, and computeLength is its
            // inverse, so computeLength is 1 exactly when the helper returned -1.
            val hasLength = if (length == -1) 0 else 1
            val computeLength: Int
            if (hasLength != 0) {
                computeLength = 0
            } else {
                computeLength = 1
            }
            // Length recovery has two paths. When keyBytes exists, one entry at a helper-chosen
            // position, unmasked and added to the masked lengthKey, gives the length. Otherwise a
            // keyShorts entry at startBase plus the masked offsetKey is used the same way.
            if (computeLength != 0) {
                var table = keyBytes
                if (table != null) {
                    val step = cipherCounter + 1
                    cipherToggle = step % 128
                    val parity = step % 2
                    val source: ByteArray = table
                    val size = source.size
                    // Each keyBytes entry is passed through the one-int helper cached under
                    // 931066196, which returns a Byte. The 53/64 values in the loop test only
                    // encode index < size.
                    val copy = ByteArray(size)
                    var index = 0
                    while ((if (index < size) 53 else 64) != 64) {
                        val next = cipherToggle + 45
                        cipherCounter = next % 128
                        val nextParity = next % 2
                        val current = source[index]
                        val converted = try {
                            val args = arrayOf<Any?>(current.toInt())
                            val cache = ReflectionCache.cache
                            var method = cache[931066196]
                            if (method == null) {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val type = ReflectionCache.loadClass(
                                    229 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                    37 - View.MeasureSpec.getMode(0),
                                    (30920 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                ) as Class<*>
                                // The converter's name is decoded from nameSeed itself, while the
                                // length and position lookups use nameSeed - 1, which is how the
                                // two helpers are told apart.
                                val seed = nameSeed.toByte()
                                val zero = 0.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(seed, zero.toShort(), zero.toInt(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                cache[931066196] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = converted
                        index++
                    }
                    table = copy
                }
                if (table != null) {
                    val original = keyBytes
                    val offsetSeed = offsetKey
                    // The position comes from the same helper as the length lookup, this time
                    // called with startBase and offsetKey, so both calls share one cached Method.
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetSeed
                        args[0] = startBase
                        val cache = ReflectionCache.cache
                        var method = cache[-1340065474]
                        if (method == null) {
                            val classIndex = 824 - ExpandableListView.getPackedPositionChild(0L)
                            val fraction = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.loadClass(
                                classIndex,
                                48 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (35585 - KeyEvent.getDeadChar(0, 0)).toChar()
                            ) as Class<*>
                            val seed = (nameSeed - 1).toByte()
                            val zero = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, zero.toShort(), zero.toInt(), nameOut)
                            val name = nameOut[0] as String
                            val types = arrayOfNulls<Class<*>>(2)
                            types[0] = Int::class.javaPrimitiveType
                            types[1] = types[0]
                            method = type.getMethod(name, *types)
                            cache[-1340065474] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry at that position is unmasked by XOR with the 64-bit constant and
                    // narrowed to a byte, then the masked lengthKey is added and the sum is
                    // narrowed to a byte again. The length therefore ends up in -128..127, and
                    // only a positive result produces text.
                    length = ((original!![position].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                            + (lengthKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toByte().toInt()
                } else {
                    // Short-table variant. The index is startBase plus the masked offsetKey, and
                    // the final sum is narrowed to a short, so the length lies in -32768..32767.
                    length = ((keyShorts!![startBase + (offsetKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()]
                        .toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort()
                            + (lengthKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toShort().toInt()
                }
            }
            // Only a positive length yields characters. Zero or a negative length leaves the
            // builder empty, and that empty text is what reaches chunks[0].
            if (length > 0) {
                // The backward walk starts at startBase + length - 2 plus the masked offsetKey,
                // one entry higher when the length was recovered from the tables. For example,
                // startBase 10, length 4 and a masked offset of 0 give 12, or 13 with the extra
                // entry, and the loop then reads three entries downward from there.
                val start = startBase + length - 2 + (offsetKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()
                val extra: Int
                if (computeLength != 0) {
                    val step = cipherToggle + 77
                    cipherCounter = step % 128
                    val parity = step % 2
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                // The four-argument helper under 54129100 receives state, baseShift, charKey and
                // the builder. The first character appended is whatever state.current holds after
                // the call, added to the StringBuilder the helper returns.
                val charSeed = charKey
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charSeed
                    args[1] = baseShift
                    args[0] = state
                    val cache = ReflectionCache.cache
                    var method = cache[54129100]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Color.green(0) + 1576,
                            43 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        val types = arrayOfNulls<Class<*>>(4)
                        types[0] = Any::class.java
                        types[1] = Int::class.javaPrimitiveType
                        types[2] = types[1]
                        types[3] = Any::class.java
                        method = type.getMethod("", *types)
                        cache[54129100] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous seeds the running sum: each later character is the previous character's
                // code plus a transformed table entry.
                state.previous = state.current
                // A copy of keyBytes with every entry XOR-masked is built here. After that, only
                // whether a table exists matters, and hasBytes records it to choose between
                // keyBytes and keyShorts in the loop.
                var table = keyBytes
                if (table != null) {
                    val source: ByteArray = table
                    val step = cipherCounter + 35
                    cipherToggle = step % 128
                    val size: Int
                    val copy: ByteArray
                    var index: Int
                    if (step % 2 == 0) {
                        size = source.size
                        copy = ByteArray(size)
                        index = 1
                    } else {
                        size = source.size
                        copy = ByteArray(size)
                        index = 0
                    }
                    while ((if (index < size) 0 else 1) != 1) {
                        copy[index] = (source[index].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                        index++
                    }
                    table = copy
                }
                val hasBytes = if (table != null) 1 else 0
                state.count = 1
                // Produces characters 2 through length. Each step reads the entry at state.index
                // and then decrements the index, unmasks the entry, adds len, narrows to the
                // table's width, XORs with seedByte, and adds the result to the previous character
                // code. For example, previous 'A' (65) plus a transformed value of 3 gives 'D'
                // (68).
                while (state.count < length) {
                    val step = cipherToggle + 103
                    cipherCounter = step % 128
                    val parity = step % 2
                    if (hasBytes != 0) {
                        // Narrowing after adding len keeps the byte in -128..127 before the XOR,
                        // so a negative transformed value lowers the character code instead of
                        // raising it.
                        val current = (keyBytes!![state.index--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                        state.current = (state.previous.code + ((current + len).toByte().toInt() xor seedByte.toInt())).toChar()
                    } else {
                        // Same step for the short table, narrowed to 16 bits instead of 8, which
                        // allows larger jumps between neighbouring characters.
                        val current = (keyShorts!![state.index--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort()
                        state.current = (state.previous.code + ((current + len).toShort().toInt() xor seedByte.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                    val next = cipherCounter + 9
                    cipherToggle = next % 128
                    val nextParity = next % 2
                }
            }
            // The text leaves through chunks[0], the single-element out array that callers then
            // cast to String.
            chunks[0] = builder.toString()
        }

        /**
         * Builds text from a slice of keyChars. spec gives start, count, shift and rotation in
         * that order, so it needs at least four entries, and start..start+count must lie inside
         * the table. flags turns on a per-character mixing pass, and reverse flips the result.
         */
        private fun decodeChars(reverse: Boolean, spec: IntArray, flags: String?, chunks: Array<Any?>) {
            // Each output position gets one flag byte. A null flags leaves bytes null and skips
            // the mixing pass entirely.
            val bytes = flags?.toByteArray(charset(""))
            val holder = IndexHolder()
            val start = spec[0]
            val count = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            // Every keyChars entry is first passed through the one-int helper under 1810493880, so
            // the slice below copies converted characters rather than the stored ones.
            var table = keyChars
            if (table != null) {
                val source: CharArray = table
                val size = source.size
                val copy = CharArray(size)
                var index = 0
                while (true) {
                    if ((if (index < size) 1 else 0) != 1) {
                        table = copy
                        break
                    }
                    val current = source[index]
                    val converted = try {
                        val args = arrayOf<Any?>(current.code)
                        val cache = ReflectionCache.cache
                        var method = cache[1810493880]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                928 - TextUtils.getCapsMode("", 0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16) + 37,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            ) as Class<*>
                            val zero = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(54.toByte(), zero.toShort(), zero.toInt(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            cache[1810493880] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[index] = converted
                    index++
                }
            }
            // arraycopy throws IndexOutOfBoundsException when start or count runs past the
            // converted table. Otherwise output holds exactly count characters.
            var output = CharArray(count)
            System.arraycopy(table, start, output, 0, count)
            // Mixing pass. Each character is combined by one of two two-int helpers with the
            // previously mixed character, so a result can depend on everything before it. The
            // flags must supply at least count bytes.
            if (bytes != null) {
                val mixed = CharArray(count)
                holder.index = 0
                var previous = '\u0000'
                while (true) {
                    // Inside this loop, holder.index is changed only by the helper invoked with
                    // the holder at the end of each pass, so that call is what moves the loop
                    // toward count.
                    val position = holder.index
                    if (position >= count) {
                        output = mixed
                        break
                    }
                    // The helper depends on both the flag byte and the counter parity. For an odd
                    // step, a flag of 0 selects the helper under 1060317447; for an even step, a
                    // flag of 1 does. Every other case uses the helper under -1587784126.
                    val step = cipherToggle + 93
                    cipherCounter = step % 128
                    if (if ((if (step % 2 != 0) 39 else 23) != 39) bytes[position].toInt() == 1 else bytes[position].toInt() == 0) {
                        val current = output[position]
                        val converted = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionCache.cache
                            var method = cache[1060317447]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 190,
                                    38 - TextUtils.indexOf("", ""),
                                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                ) as Class<*>
                                val zero = 0.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(52.toByte(), zero.toShort(), zero.toInt(), nameOut)
                                val name = nameOut[0] as String
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = type.getMethod(name, *types)
                                cache[1060317447] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = converted
                    } else {
                        val current = output[position]
                        val converted = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionCache.cache
                            var method = cache[-1587784126]
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ReflectionCache.loadClass(
                                    316 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                    44 - KeyEvent.keyCodeFromString(""),
                                    (Color.rgb(0, 0, 0) + 16802042).toChar()
                                ) as Class<*>
                                val zero = 0.toByte()
                                val sameZero = zero
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, sameZero.toShort(), sameZero.toInt(), nameOut)
                                val name = nameOut[0] as String
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = type.getMethod(name, *types)
                                cache[-1587784126] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = converted
                        val next = cipherToggle + 89
                        cipherCounter = next % 128
                        val parity = next % 2
                    }
                    // previous takes the character just written, so the next position is mixed
                    // with it; the first position is mixed with the NUL character.
                    previous = mixed[holder.index]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = holder
                        args[0] = holder
                        val cache = ReflectionCache.cache
                        var method = cache[-2059926071]
                        if (method == null) {
                            val classIndex = 141 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                classIndex,
                                18 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (8228 - View.getDefaultSize(0, 0)).toChar()
                            ) as Class<*>
                            // The name seed is the low bit of nameSeed, and both length arguments
                            // are one less than that seed.
                            val seed = (nameSeed and 1).toByte()
                            val lower = (seed - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, lower.toShort(), lower.toInt(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[-2059926071] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Left rotation by rotation places: copy[rotation..count) moves to the front and
            // copy[0..rotation) to the end. For count 5 and rotation 2, split is 3 and "abcde"
            // becomes "cdeab". A rotation larger than count gives a negative split, which makes
            // arraycopy throw.
            if (rotation > 0) {
                val step = cipherToggle + 55
                cipherCounter = step % 128
                val parity = step % 2
                val copy = CharArray(count)
                System.arraycopy(output, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, output, split, rotation)
                System.arraycopy(copy, rotation, output, 0, split)
            }
            // Reversal runs after rotation, and the two do not commute: "abcde" rotated by 2 and
            // then reversed gives "baedc", whereas reversing first and then rotating gives
            // "cbaed".
            if (reverse) {
                val step = cipherCounter + 91
                cipherToggle = step % 128
                val reversed: CharArray
                if ((if (step % 2 == 0) 33 else 25) != 25) {
                    reversed = CharArray(count)
                    holder.index = 1
                } else {
                    reversed = CharArray(count)
                    holder.index = 0
                }
                while (true) {
                    var position = holder.index
                    if (position >= count) {
                        break
                    }
                    // Position i takes its character mirrored from the end, at count - i - 1,
                    // reading from output, which stays unchanged until the loop ends.
                    reversed[position] = output[count - position - 1]
                    position++
                    holder.index = position
                }
                val next = cipherToggle + 119
                cipherCounter = next % 128
                val parity = next % 2
                output = reversed
            }
            // Shift runs last and lowers every character code by spec[2]. Char minus Int wraps
            // within 16 bits, so 'e' with shift 2 becomes 'c', and a code below the shift wraps to
            // the top of the range.
            if (shift > 0) {
                val step = cipherToggle + 119
                cipherCounter = step % 128
                val parity = step % 2
                holder.index = 0
                while (true) {
                    var position = holder.index
                    if ((if (position < count) 72 else 76) != 72) {
                        break
                    }
                    output[position] = output[position] - spec[2]
                    position++
                    holder.index = position
                    val next = cipherCounter + 125
                    cipherToggle = next % 128
                    val nextParity = next % 2
                }
            }
            // The finished array becomes a String in chunks[0].
            chunks[0] = String(output)
        }

        /**
         * Produces a helper method name as a running sum. The first byte is seed + 67, and each
         * following byte adds the next nameBytes entry, read from offsetSeed * 2 + 4 onward. The
         * name has lengthSeed * 2 + 1 characters, always an odd count.
         */
        private fun decodeMethodName(seed: Byte, offsetSeed: Short, lengthSeed: Int, chunks: Array<Any?>) {
            var index = offsetSeed * 2 + 4
            var current = seed + 67
            val table = nameBytes
            val size = lengthSeed * 2 + 1
            val bytes = ByteArray(size)
            // position starts at -1 and is incremented before each write, so the first byte lands
            // at 0 and the method returns right after writing index last.
            var position = -1
            val last = size - 1
            // Without a table, the start value is moved forward by last and the read index by one.
            // With lengthSeed 0, last is 0, so only the index moves.
            if (table == null) {
                current += last
                index++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    // java.lang.String(bytes, 0) is the hibyte constructor: each char is the
                    // byte's unsigned value with a zero high byte, so every character falls in
                    // 0..255 and no charset is involved.
                    chunks[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // The table is read only from the second character on, so nameBytes must be
                // non-null and long enough whenever lengthSeed is above 0.
                current += table!![index]
                index++
            }
        }

        /**
         * Sets the three integer keys and the byte and char tables read by decodeText and
         * decodeChars. It is called once, from the companion init, after initNameTable.
         */
        private fun initKeys() {
            offsetKey = -322152706
            lengthKey = -1425076572
            charKey = 1644563133
            keyBytes = byteArrayOf()
            keyChars = charArrayOf()
        }

        /**
         * Sets the name table and seed that decodeMethodName and every reflective lookup depend
         * on.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 39
        }
    }

    /**
     * Returns the key passed to the constructor, after one flow-counter step that writes
     * flowCounter.
     */
    fun getKey(): String {
        val step = flowToggle + 95
        flowCounter = step % 128
        val result: String
        if ((if (step % 2 != 0) 1 else 0) != 1) {
            result = key
        } else {
            result = key
            val quotient = 87 / 0
        }
        return result
    }

    /**
     * Identity short-circuits to true, and null or any object that is not an ActivityComponent
     * gives false. Otherwise key, label, value and hint are compared in that order, and the first
     * difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        var same = true
        if (this === other) {
            val step = flowToggle + 119
            flowCounter = step % 128
            val parity = step % 2
            return true
        }
        // The 1/0 flag only encodes other !is ActivityComponent; only a matching type reaches the
        // field comparisons and the cast below it.
        if ((if (other !is ActivityComponent) 1 else 0) != 1) {
            val other1 = other as ActivityComponent
            if (key != other1.key) {
                return false
            }
            if (label != other1.label) {
                return false
            }
            if (value != other1.value) {
                return false
            }
            if ((if (hint != other1.hint) 0 else 1) != 1) {
                return false
            }
            if (description != other1.description) {
                val step = flowCounter + 97
                flowToggle = step % 128
                if (step % 2 != 0) {
                    same = false
                }
            }
            return same
        }
        return false
    }

    /**
     * Folds the five field hashes in declaration order with multiplier 31, so equal fields give
     * equal hashes, and the Int arithmetic wraps on overflow. For field hashes 1, 2, 3, 4 and 5,
     * the result is (((1*31+2)*31+3)*31+4)*31+5 = 986115.
     */
    override fun hashCode(): Int {
        val step = flowCounter + 1
        flowToggle = step % 128
        val parity = step % 2
        val hash = ((((key.hashCode() * 31 + label.hashCode()) * 31 + value.hashCode()) * 31
                + hint.hashCode()) * 31 + description.hashCode())
        val next = flowCounter + 19
        flowToggle = next % 128
        if ((if (next % 2 == 0) 0 else 1) != 0) {
            return hash
        }
        val quotient = 8 / 0
        return hash
    }

    /**
     * Returns the value passed to the constructor after two flow-counter steps, which write
     * flowCounter and then flowToggle.
     */
    fun getValue(): String {
        val step = flowToggle + 25
        flowCounter = step % 128
        val result: String
        if ((if (step % 2 != 0) 1 else 0) != 0) {
            result = value
            (null as Any?)!!.hashCode()
        } else {
            result = value
        }
        val next = flowCounter + 89
        flowToggle = next % 128
        if ((if (next % 2 == 0) 39 else 8) != 8) {
            (null as Any?)!!.hashCode()
            return result
        }
        return result
    }

    /**
     * Produces the text form: five decoded labels, each followed by its field, then a closing
     * parenthesis. The first, third and fourth labels come from decodeText, and the second and
     * fifth from decodeChars. Each label is interned before it is appended.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // Each decodeText argument combines a literal with a platform call on fixed inputs, such
        // as Color.red(0), which is 0, or a sign test on a clock reading. Changing either half
        // changes the decoded label.
        val firstShift = (43 - Drawable.resolveOpacity(0, 0)).toShort()
        val firstAlpha = TextUtils.getOffsetAfter("", 0) - 66
        val firstStart = -1203984446 + Color.red(0)
        val firstBase = 922155989 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val firstMask = (6 - TextUtils.indexOf("", '0', 0, 0)).toByte()
        val oddResult = 1
        val firstOut = arrayOfNulls<Any>(1)
        // Each decoder call gets a fresh one-element array, and the String is read from element 0
        // straight after the call.
        decodeText(firstShift, firstAlpha, firstStart, firstBase, firstMask, firstOut)
        val withKey = builder.append((firstOut[0] as String).intern()).append(key)
        val secondSpec = intArrayOf()
        val secondOut = arrayOfNulls<Any>(1)
        // The second label is sliced without reversal; the fifth call below passes true, so its
        // characters are reversed after rotation.
        decodeChars(false, secondSpec, "", secondOut)
        val withLabel = withKey.append((secondOut[0] as String).intern()).append(label)
        val thirdShift = (Gravity.getAbsoluteGravity(0, 0) + 49).toShort()
        val thirdAlpha = Color.green(0) - 93
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val thirdStart = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) - 1203984412
        val maxVolume = AudioTrack.getMaxVolume()
        val thirdBase = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 922155950
        val thirdMask = (Gravity.getAbsoluteGravity(0, 0) + 59).toByte()
        val thirdOut = arrayOfNulls<Any>(1)
        decodeText(thirdShift, thirdAlpha, thirdStart, thirdBase, thirdMask, thirdOut)
        val withValue = withLabel.append((thirdOut[0] as String).intern()).append(value)
        val nanos = SystemClock.elapsedRealtimeNanos()
        val fourthShift = (74 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toShort()
        val threadTime = SystemClock.currentThreadTimeMillis()
        val fourthAlpha = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 84
        val fourthStart = -1203984407 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val fourthBase = 922155951 - (android.os.Process.myTid() shr 22)
        val fourthMask = (Color.blue(0) - 121).toByte()
        val fourthOut = arrayOfNulls<Any>(1)
        decodeText(fourthShift, fourthAlpha, fourthStart, fourthBase, fourthMask, fourthOut)
        val withHint = withValue.append((fourthOut[0] as String).intern()).append(hint)
        val fifthSpec = intArrayOf()
        val fifthOut = arrayOfNulls<Any>(1)
        decodeChars(true, fifthSpec, "", fifthOut)
        // description is appended last, then ')', and the builder is turned into the returned
        // string.
        val text = withHint.append((fifthOut[0] as String).intern()).append(description).append(')').toString()
        val step = flowCounter + 41
        flowToggle = step % 128
        if ((if (step % 2 == 0) 0 else oddResult) != 0) {
            return text
        }
        val quotient = 23 / 0
        return text
    }

    /**
     * Parses a response body into an ActivityComponent. Its companion has its own keys, tables and
     * counters, and it shares ReflectionCache entries with ActivityComponent's decoders.
     */
    class BundleParser {
        companion object {
            /**
             * Short table that decodeStringB reads instead of dataBytes when dataBytes is null.
             */
            private var seedE: ShortArray? = null

            /**
             * Step table for decodeTable. It is set first in the init block so that later name
             * lookups can read it.
             */
            @JvmField
            var payloadKey: ByteArray? = null
            /**
             * Counters advanced by decodeStringB and decodeName, each step written modulo 128 into
             * the other counter, so both stay in 0..127.
             */
            private var cursorA: Int = 0
            private var cursorB: Int = 0
            /**
             * Read only by parse for its counter step. salt is private and written only in the
             * init block, so after class loading it stays 0 and that step is 117.
             */
            private var salt: Int = 0
            /**
             * Keys for decodeStringB. cipherKey is the position-lookup argument and, masked, the
             * start offset. seedB goes to the length helper and, masked, is added to the recovered
             * length. seedC goes to the first-character helper.
             */
            private var cipherKey: Int = 0
            private var seedB: Int = 0
            private var seedC: Int = 0
            /**
             * dataBytes is decodeStringB's byte table; dataChars becomes decodeName's grid after
             * per-character conversion.
             */
            private var dataBytes: ByteArray? = null
            private var dataChars: CharArray? = null
            /**
             * Passed through the char helper in decodeName to give keyChar, whose code is the grid
             * width.
             */
            private var seedChar: Char = '\u0000'

            /**
             * initPayload runs first so payloadKey exists before anything else; the other fields
             * then get fixed starting values.
             */
            init {
                initPayload()
                cursorA = 0
                cursorB = 1
                salt = 0
                cipherKey = 1827777670
                seedB = -1425076547
                seedC = 820426458
                dataBytes = byteArrayOf()
                dataChars = charArrayOf()
                seedChar = '\ub9e2'
            }

            /**
             * Reads the entire body as text and parses it as a JSON object. It takes the first
             * object of the array under the first decoded key and reads five string fields from
             * that object. The JSONObject constructor and getJSONArray throw JSONException on
             * malformed text or a missing array; a missing field key makes optString return an
             * empty string.
             */
            @JvmStatic
            fun parse(body: ResponseBody): ActivityComponent {
                // string() reads the whole body into memory and consumes it, so this method must
                // get an unread body.
                val text = body.string()
                val json = JSONObject(text)
                val arrayShift = ((KeyEvent.getMaxKeyCode() shr 16) + 78).toShort()
                val arrayAlpha = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 117
                val threadTime = SystemClock.currentThreadTimeMillis()
                val arrayStart = 939613627 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val arrayBase = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1679181897
                val arrayMask = (113 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
                val arrayOut = arrayOfNulls<Any>(1)
                decodeStringB(arrayShift, arrayAlpha, arrayStart, arrayBase, arrayMask, arrayOut)
                // optJSONObject(0) returns null when the array is empty or its first element is
                // not an object; entries after the first are ignored.
                val entry = json.getJSONArray((arrayOut[0] as String).intern()).optJSONObject(0)
                val nameTable: Any? = ActivityComponent.nameBytes
                val keyShift = (32 - android.os.Process.getGidForName("")).toShort()
                val keyAlpha = -123 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val maxVolume = AudioTrack.getMaxVolume()
                val keyStart = 939613634 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val keyBase = 1679181903 - View.resolveSize(0, 0)
                val keyMask = (59 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
                val keyOut = arrayOfNulls<Any>(1)
                // Keys for key, label and value are rebuilt by decodeStringB, and those for hint
                // and description by decodeName; each is interned before the lookup.
                decodeStringB(keyShift, keyAlpha, keyStart, keyBase, keyMask, keyOut)
                val key: String = entry.optString((keyOut[0] as String).intern())
                val labelShift = (50 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort()
                val labelAlpha = View.MeasureSpec.getMode(0) - 120
                val labelStart = KeyEvent.normalizeMetaState(0) + 939613634
                val labelBase = (ViewConfiguration.getLongPressTimeout() shr 16) + 1679181914
                val labelMask = (122 - TextUtils.getOffsetBefore("", 0)).toByte()
                val labelOut = arrayOfNulls<Any>(1)
                decodeStringB(labelShift, labelAlpha, labelStart, labelBase, labelMask, labelOut)
                val label: String = entry.optString((labelOut[0] as String).intern())
                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                val valueShift = ((if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1) - 70).toShort()
                val valueAlpha = -121 - View.getDefaultSize(0, 0)
                val valueStart = ImageFormat.getBitsPerPixel(0) + 939613639
                val elapsed = SystemClock.elapsedRealtime()
                val valueBase = 1679181915 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                val valueMask = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 9).toByte()
                val valueOut = arrayOfNulls<Any>(1)
                decodeStringB(valueShift, valueAlpha, valueStart, valueBase, valueMask, valueOut)
                val value: String = entry.optString((valueOut[0] as String).intern())
                val hintThreadTime = SystemClock.currentThreadTimeMillis()
                val hintMask = (102 - (if (hintThreadTime < -1L) -1 else if (hintThreadTime == -1L) 0 else 1)).toByte()
                val hintLength = 14 - TextUtils.getTrimmedLength("")
                val hintOut = arrayOfNulls<Any>(1)
                // The third argument sets how many characters the key has: 14 minus the trimmed
                // length of an empty string for hint, and 11 plus a combined measure state of
                // zeros for description.
                decodeName(hintMask, "", hintLength, hintOut)
                val hint: String = entry.optString((hintOut[0] as String).intern())
                val descriptionMask = (79 - TextUtils.getCapsMode("", 0, 0)).toByte()
                val descriptionLength = View.combineMeasuredStates(0, 0) + 11
                val descriptionOut = arrayOfNulls<Any>(1)
                decodeName(descriptionMask, "", descriptionLength, descriptionOut)
                val description: String = entry.optString((descriptionOut[0] as String).intern())
                // Fields go to the constructor in its declaration order: key, label, value, hint,
                // description.
                val component = ActivityComponent(key, label, value, hint, description)
                // salt is 0, so step is 117, which is odd; the branch value is 76, and the first
                // return hands back the component.
                val step = salt + 117
                val wrapped = step % 128
                if ((if (step % 2 == 0) 28 else 76) != 28) {
                    return component
                }
                val quotient = 29 / 0
                return component
            }

            /**
             * Counterpart of decodeText for BundleParser's tables. It uses the same length lookup,
             * the same backward table walk and the same running-sum characters. seedB, cipherKey
             * and seedC stand in for lengthKey, offsetKey and charKey, dataBytes and seedE are the
             * tables, and helper names come from decodeTable.
             */
            private fun decodeStringB(
                len: Short,
                alpha: Int,
                startBase: Int,
                baseShift: Int,
                seedByte: Byte,
                chunks: Array<Any?>
            ) {
                val decoderContext = DecodeState()
                val sb = StringBuilder()
                // The length request passes alpha and seedB to the helper under -1340065474.
                // decodeText caches its own length helper under the same id, so whichever runs
                // first stores the Method that both then use.
                val useCounter = seedB
                var length = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = useCounter
                    args[0] = alpha
                    val cache = ReflectionCache.cache
                    var method = cache[-1340065474]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            873 - AndroidCharacter.getMirror('0').code,
                            TextUtils.getOffsetBefore("", 0) + 48,
                            (TextUtils.indexOf("", "", 0) + 35585).toChar()
                        ) as Class<*>
                        val zero = 0.toByte()
                        val one = (zero + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        // decodeTable here gets dataLen 1 and op 0, so the helper name is a single
                        // character built without reading payloadKey.
                        decodeTable(zero.toShort(), one.toShort(), (one - 1).toByte().toShort(), nameOut)
                        val name = nameOut[0] as String
                        val types = arrayOfNulls<Class<*>>(2)
                        types[0] = Int::class.javaPrimitiveType
                        types[1] = types[0]
                        method = type.getMethod(name, *types)
                        cache[-1340065474] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same sentinel rule as decodeText: computeLength is 1 only when the helper
                // returned -1, with 89 and 80 just encoding that test.
                val marker = if (length == -1) 89 else 80
                val computeLength: Int
                if (marker != 89) {
                    computeLength = 0
                } else {
                    computeLength = 1
                }
                if (computeLength != 0) {
                    val step = cursorA + 115
                    cursorB = step % 128
                    var table: ByteArray?
                    if (step % 2 == 0) {
                        table = dataBytes
                        (null as Any?)!!.hashCode()
                    } else {
                        table = dataBytes
                    }
                    // Entries pass through the one-int helper under 931066196, the same cache id
                    // as decodeText's converter, so the two share a resolved Method.
                    if (table != null) {
                        val source: ByteArray = table
                        val next = cursorB + 31
                        cursorA = next % 128
                        val size: Int
                        val copy: ByteArray
                        var index: Int
                        if (next % 2 != 0) {
                            size = source.size
                            copy = ByteArray(size)
                            index = 1
                        } else {
                            size = source.size
                            copy = ByteArray(size)
                            index = 0
                        }
                        while (true) {
                            if ((if (index < size) 1 else 0) != 1) {
                                table = copy
                                break
                            }
                            val inner = cursorB + 11
                            cursorA = inner % 128
                            if (inner % 2 != 0) {
                                val current = source[index]
                                val converted = try {
                                    val args = arrayOf<Any?>(current.toInt())
                                    val cache = ReflectionCache.cache
                                    var method = cache[931066196]
                                    if (method == null) {
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                                        val type = ReflectionCache.loadClass(
                                            228 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                            37 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
                                            (30920 - (android.os.Process.myPid() shr 22)).toChar()
                                        ) as Class<*>
                                        val zero = 0.toByte()
                                        val sameZero = zero
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeTable(zero.toShort(), sameZero.toShort(), sameZero.toShort(), nameOut)
                                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                        cache[931066196] = method
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                copy[index] = converted
                                index += 0
                                continue
                            }
                            val current = source[index]
                            val converted = try {
                                val args = arrayOf<Any?>(current.toInt())
                                val cache = ReflectionCache.cache
                                var method = cache[931066196]
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val type = ReflectionCache.loadClass(
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 228,
                                        37 - (ViewConfiguration.getTapTimeout() shr 16),
                                        (30920 - TextUtils.getTrimmedLength("")).toChar()
                                    ) as Class<*>
                                    val zero = 0.toByte()
                                    val sameZero = zero
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeTable(zero.toShort(), sameZero.toShort(), sameZero.toShort(), nameOut)
                                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    cache[931066196] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            copy[index] = converted
                            index++
                        }
                    }
                    if (table != null) {
                        val original = dataBytes
                        val keySeed = cipherKey
                        // The position helper is called with startBase and cipherKey and shares
                        // the -1340065474 cache entry with the length lookup.
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = keySeed
                            args[0] = startBase
                            val cache = ReflectionCache.cache
                            var method = cache[-1340065474]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    825 - ExpandableListView.getPackedPositionType(0L),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 48,
                                    (ExpandableListView.getPackedPositionChild(0L) + 35586).toChar()
                                ) as Class<*>
                                val zero = 0.toByte()
                                val one = (zero + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeTable(zero.toShort(), one.toShort(), (one - 1).toByte().toShort(), nameOut)
                                val name = nameOut[0] as String
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = type.getMethod(name, *types)
                                cache[-1340065474] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // An unmasked dataBytes entry plus the masked seedB, narrowed to a byte,
                        // gives a length in -128..127.
                        length = ((original!![position].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                                + (seedB.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toByte().toInt()
                    } else {
                        length = ((seedE!![startBase + (cipherKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()]
                            .toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort()
                                + (seedB.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toShort().toInt()
                    }
                }
                // Only a positive length produces characters; 39 and 58 encode length > 0.
                if ((if (length > 0) 39 else 58) != 58) {
                    val step = cursorA + 29
                    cursorB = step % 128
                    val startOffset: Int
                    val extra: Int
                    if (step % 2 == 0) {
                        startOffset = (startBase % length + 2) shr (cipherKey * 2716878185538981568L).toInt()
                        if (computeLength == 0) {
                            extra = 0
                        } else {
                            extra = 1
                        }
                    } else {
                        // For an odd step the walk starts at startBase + length - 2 plus the
                        // masked cipherKey, one entry higher when the length was recovered from
                        // the tables, as in decodeText.
                        startOffset = startBase + length - 2 + (cipherKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()
                        if ((if (computeLength != 0) 83 else 11) == 11) {
                            extra = 0
                        } else {
                            extra = 1
                        }
                    }
                    decoderContext.index = startOffset + extra
                    // The first character comes from the four-argument helper under 54129100,
                    // shared with decodeText, called with the context, baseShift, seedC and the
                    // builder.
                    val charSeed = seedC
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = sb
                        args[2] = charSeed
                        args[1] = baseShift
                        args[0] = decoderContext
                        val cache = ReflectionCache.cache
                        var method = cache[54129100]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1576,
                                TextUtils.getTrimmedLength("") + 43,
                                Color.alpha(0).toChar()
                            ) as Class<*>
                            val types = arrayOfNulls<Class<*>>(4)
                            types[0] = Any::class.java
                            types[1] = Int::class.javaPrimitiveType
                            types[2] = types[1]
                            types[3] = Any::class.java
                            method = type.getMethod("", *types)
                            cache[54129100] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(decoderContext.current)
                    decoderContext.previous = decoderContext.current
                    // A masked copy of dataBytes is built, and hasBytes records whether a byte
                    // table exists, which selects dataBytes or seedE in the loop.
                    var table = dataBytes
                    if (table != null) {
                        val source: ByteArray = table
                        val size = source.size
                        val copy = ByteArray(size)
                        for (index in 0 until size) {
                            copy[index] = (source[index].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                        }
                        table = copy
                    }
                    val hasBytes: Int
                    if (table != null) {
                        hasBytes = 1
                    } else {
                        hasBytes = 0
                    }
                    decoderContext.count = 1
                    // Each step reads the entry at decoderContext.index and decrements the index,
                    // unmasks the entry, adds len, narrows it, XORs with seedByte and adds the
                    // result to the previous character, as in decodeText.
                    while (decoderContext.count < length) {
                        val next = cursorB + 61
                        cursorA = next % 128
                        if ((if (next % 2 != 0) 97 else 82) != 82) {
                            (null as Any?)!!.hashCode()
                            if (hasBytes == 0) {
                                val current = (seedE!![decoderContext.index--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort()
                                decoderContext.current = (decoderContext.previous.code + ((current + len).toShort().toInt() xor seedByte.toInt())).toChar()
                            } else {
                                val current = (dataBytes!![decoderContext.index--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                                decoderContext.current = (decoderContext.previous.code + ((current + len).toByte().toInt() xor seedByte.toInt())).toChar()
                            }
                        } else if (hasBytes == 0) {
                            val current = (seedE!![decoderContext.index--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort()
                            decoderContext.current = (decoderContext.previous.code + ((current + len).toShort().toInt() xor seedByte.toInt())).toChar()
                        } else {
                            val current = (dataBytes!![decoderContext.index--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                            decoderContext.current = (decoderContext.previous.code + ((current + len).toByte().toInt() xor seedByte.toInt())).toChar()
                        }
                        sb.append(decoderContext.current)
                        decoderContext.previous = decoderContext.current
                        decoderContext.count++
                    }
                }
                // The built text goes out through chunks[0].
                chunks[0] = sb.toString()
            }

            // Pair-wise table substitution over the character table.
            private fun decodeName(
                seedByte: Byte,
                pattern: String?,
                len: Int,
                chunks: Array<Any?>
            ) {
                // pattern holds the encoded characters and len sets how many are produced, so
                // pattern must have at least len characters. A null pattern is kept as null.
                val patternChars = pattern?.toCharArray()
                val syncCtx = DecodeCursor()
                // Each dataChars entry is converted through the helper under -335180843 into the
                // grid that the pair lookups index by row * width + column.
                var table = dataChars
                if ((if (table != null) 1 else 0) != 0) {
                    val source: CharArray = table!!
                    val size = source.size
                    val copy = CharArray(size)
                    var index = 0
                    while ((if (index < size) 31 else 36) != 36) {
                        val current = source[index]
                        val converted = try {
                            val args = arrayOf<Any?>(current.code)
                            val cache = ReflectionCache.cache
                            var method = cache[-335180843]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    622 - AndroidCharacter.getMirror('0').code,
                                    18 - View.resolveSizeAndState(0, 0, 0),
                                    (17864 - ExpandableListView.getPackedPositionType(0L)).toChar()
                                ) as Class<*>
                                val zero = 0.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeTable(zero.toShort(), (zero.toInt() or 7).toByte().toShort(), zero.toShort(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                cache[-335180843] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = converted
                        index++
                    }
                    table = copy
                }
                // keyChar comes from the same helper applied to seedChar. Its code is the grid
                // width, used both as the row stride and as the modulus for column shifts.
                val seed = seedChar
                val keyChar: Char = try {
                    val args = arrayOf<Any?>(seed.code)
                    val cache = ReflectionCache.cache
                    var method = cache[-335180843]
                    if (method == null) {
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(
                            574 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 17,
                            (TextUtils.lastIndexOf("", '0') + 17865).toChar()
                        ) as Class<*>
                        val zero = 0.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeTable(zero.toShort(), (zero.toInt() or 7).toByte().toShort(), zero.toShort(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        cache[-335180843] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // An odd len decodes the last character on its own by subtracting seedByte,
                // leaving an even count for the pair loop. For example, len 7 gives aligned 6,
                // pairs at 0, 2 and 4, and position 6 handled alone.
                val decoded = CharArray(len)
                val aligned: Int
                if ((if (len % 2 != 0) 1 else 0) != 0) {
                    aligned = len - 1
                    decoded[aligned] = (patternChars!![aligned].code - seedByte).toChar()
                } else {
                    aligned = len
                }
                if (aligned > 1) {
                    val step = cursorA + 37
                    cursorB = step % 128
                    val parity = step % 2
                    // syncCtx tracks the current pair: position, the two characters, and the row
                    // and column fields read in the branches below.
                    syncCtx.position = 0
                    while (true) {
                        var position = syncCtx.position
                        if (position >= aligned) {
                            break
                        }
                        val next = cursorB + 57
                        cursorA = next % 128
                        val nextParity = next % 2
                        val currentChar = patternChars!![position]
                        syncCtx.firstChar = currentChar
                        val nextChar = patternChars[position + 1]
                        syncCtx.secondChar = nextChar
                        // A pair of equal characters skips the grid; both just have seedByte
                        // subtracted from their codes.
                        if ((if (currentChar == nextChar) 1 else 0) != 0) {
                            decoded[position] = (currentChar.code - seedByte).toChar()
                            position++
                            decoded[position] = (nextChar.code - seedByte).toChar()
                        } else {
                            // The 13-argument helper under 1539870450 receives syncCtx and the
                            // grid width and returns a column, which is compared with
                            // syncCtx.secondColumn. The branches read the row and column fields
                            // that syncCtx holds after this call.
                            val cache = ReflectionCache.cache
                            val column = try {
                                val args = arrayOf<Any?>(
                                    syncCtx, syncCtx, keyChar.code,
                                    syncCtx, syncCtx, keyChar.code,
                                    syncCtx, syncCtx, keyChar.code,
                                    syncCtx, syncCtx, keyChar.code,
                                    syncCtx
                                )
                                var method = cache[1539870450]
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        1048 - TextUtils.indexOf("", "", 0),
                                        19 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                    ) as Class<*>
                                    val zero = 0.toByte()
                                    val five = (zero + 5).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeTable(zero.toShort(), five.toShort(), (five - 5).toByte().toShort(), nameOut)
                                    val name = nameOut[0] as String
                                    val types = arrayOfNulls<Class<*>>(13)
                                    types[0] = Any::class.java
                                    types[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    types[2] = intType
                                    types[3] = Any::class.java
                                    types[4] = Any::class.java
                                    types[5] = intType
                                    types[6] = Any::class.java
                                    types[7] = Any::class.java
                                    types[8] = intType
                                    types[9] = Any::class.java
                                    types[10] = Any::class.java
                                    types[11] = intType
                                    types[12] = Any::class.java
                                    method = type.getMethod(name, *types)
                                    cache[1539870450] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondColumn = syncCtx.secondColumn
                            // Same column: the first output uses the index returned by the
                            // 11-argument helper under 1493819069, and the second uses secondRow *
                            // width + secondColumn.
                            if (column == secondColumn) {
                                val inner = cursorB + 99
                                cursorA = inner % 128
                                val innerParity = inner % 2
                                val firstIndex = try {
                                    val args = arrayOf<Any?>(
                                        syncCtx, syncCtx, keyChar.code, keyChar.code,
                                        syncCtx, syncCtx, keyChar.code, keyChar.code,
                                        syncCtx, keyChar.code, syncCtx
                                    )
                                    var method = cache[1493819069]
                                    if (method == null) {
                                        val classIndex = Gravity.getAbsoluteGravity(0, 0) + 736
                                        val nameLength = Color.green(0) + 37
                                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val type = ReflectionCache.loadClass(
                                            classIndex,
                                            nameLength,
                                            (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                                        ) as Class<*>
                                        val zero = 0.toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeTable(zero.toShort(), (zero.toInt() or 9).toByte().toShort(), zero.toShort(), nameOut)
                                        val name = nameOut[0] as String
                                        val types = arrayOfNulls<Class<*>>(11)
                                        types[0] = Any::class.java
                                        types[1] = Any::class.java
                                        val intType = Int::class.javaPrimitiveType
                                        types[2] = intType
                                        types[3] = intType
                                        types[4] = Any::class.java
                                        types[5] = Any::class.java
                                        types[6] = intType
                                        types[7] = intType
                                        types[8] = Any::class.java
                                        types[9] = intType
                                        types[10] = Any::class.java
                                        method = type.getMethod(name, *types)
                                        cache[1493819069] = method
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // The index is row-major. With width 5, row 2 and column 3 give 2
                                // * 5 + 3 = 13.
                                val secondIndex = syncCtx.secondRow * keyChar.code + syncCtx.secondColumn
                                val target = syncCtx.position
                                decoded[target] = table!![firstIndex]
                                decoded[target + 1] = table[secondIndex]
                            } else {
                                val firstRow = syncCtx.firstRow
                                val secondRow = syncCtx.secondRow
                                // Same row: both columns move one step left with wraparound,
                                // (column + width - 1) % width. With width 5, column 0 becomes 4
                                // and column 3 becomes 2.
                                if ((if (firstRow == secondRow) 56 else 16) != 16) {
                                    syncCtx.firstColumn = (syncCtx.firstColumn + keyChar.code - 1) % keyChar.code
                                    val firstColumn = syncCtx.firstColumn
                                    syncCtx.secondColumn = (secondColumn + keyChar.code - 1) % keyChar.code
                                    val shiftedSecond = syncCtx.secondColumn
                                    val target = syncCtx.position
                                    decoded[target] = table!![firstRow * keyChar.code + firstColumn]
                                    decoded[target + 1] = table[secondRow * keyChar.code + shiftedSecond]
                                } else {
                                    // Different row and column: the characters swap columns, so
                                    // the first takes firstRow with secondColumn and the second
                                    // takes secondRow with firstColumn, the opposite corners of
                                    // their rectangle.
                                    val secondIndex = secondRow * keyChar.code + syncCtx.firstColumn
                                    val target = syncCtx.position
                                    decoded[target] = table!![firstRow * keyChar.code + secondColumn]
                                    decoded[target + 1] = table[secondIndex]
                                }
                            }
                        }
                        // The loop advances by a whole pair and ends once position reaches
                        // aligned, which is always even.
                        syncCtx.position += 2
                    }
                }
                // Final pass over all len characters, including an odd last one. On the odd-step
                // path, each character is XORed with a fixed 16-bit constant.
                var index = 0
                while (index < len) {
                    val step = cursorA + 73
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        decoded[index] = (decoded[index].code and 0x311c).toChar()
                        index += 115
                        continue
                    }
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                    index++
                }
                // The decoded characters become the key string in chunks[0].
                chunks[0] = String(decoded)
            }

            /**
             * Builds a helper name as a running difference. The first byte is 106 - dataLen, and
             * each later byte subtracts the next payloadKey entry, read from len * 3 + 4 onward.
             * The name has op * 2 + 1 characters, so op 0 yields one character without reading the
             * table.
             */
            private fun decodeTable(len: Short, dataLen: Short, op: Short, chunks: Array<Any?>) {
                var current = 106 - dataLen
                val table = payloadKey
                val size = op * 2 + 1
                var index = len * 3 + 4
                val data = ByteArray(size)
                var dataIdx = -1
                val last = size - 1
                // Without a table, the start value drops by the read index and the index moves on
                // by one.
                if (table == null) {
                    var nextIndex = index
                    nextIndex++
                    dataIdx = -1
                    current = -index + current
                    index = nextIndex
                }
                while (true) {
                    dataIdx++
                    data[dataIdx] = current.toByte()
                    if (dataIdx == last) {
                        // The hibyte String constructor keeps each byte's unsigned value, so a
                        // running value of -130 is stored as 126 and appears as character 126.
                        chunks[0] = java.lang.String(data, 0).toString()
                        return
                    }
                    // payloadKey must be non-null and long enough whenever op is above 0.
                    val step = table!![index]
                    index++
                    current = -step + current
                }
            }

            /**
             * Sets the step table that decodeTable reads. It is the first thing the BundleParser
             * companion init does.
             */
            private fun initPayload() {
                payloadKey = byteArrayOf()
            }
        }
    }
}
