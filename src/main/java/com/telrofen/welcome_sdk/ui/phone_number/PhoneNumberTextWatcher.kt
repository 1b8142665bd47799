/*
 * Reformats phone-number text as it is typed, using the libphonenumber as-you-type formatter for
 * one region. afterTextChanged replays every non-separator character of the field into the
 * formatter, writes the formatted result back and restores the cursor. beforeTextChanged and
 * onTextChanged watch the characters being removed or inserted. Once any of them is not a
 * PhoneNumberUtils non-separator, onInputAccepted sets inputSeen and later edits are left as
 * typed. The companion object holds the tables and keys read by decode and decodeName, plus
 * counters whose parity picks between paired branches throughout.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.support.strings.DecodeState
import com.support.strings.cache.ReflectionCache
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.lang.reflect.Method
import java.util.Locale

class PhoneNumberTextWatcher(
    context: Context,
    countryCode: String? = Locale.getDefault().country,
) : TextWatcher {
    /**
     * Holds state between inputDigit calls, so formatNumber and onInputAccepted clear it before it
     * is used again.
     */
    private val formatter : AsYouTypeFormatter
    /**
     * Only used in init to obtain the formatter for the region.
     */
    private val registry : PhoneNumberUtil

    /**
     * While true, afterTextChanged leaves the text as typed. afterTextChanged resets it to false
     * only when the text is exactly one character long.
     */
    private var inputSeen: Boolean = false
    /**
     * Set around the replace in afterTextChanged, so the callbacks fired by that replace return
     * early instead of reacting to the watcher's own edit.
     */
    private var formatting: Boolean = false
    init {
        if (countryCode != null) {
            // PhoneNumberUtil is a process-wide singleton, and each formatter it returns is bound
            // to the region passed in.
            registry = PhoneNumberUtil.getInstance()
            formatter = registry.getAsYouTypeFormatter(countryCode)
        } else {
            // Without a region no formatter can be built. Values from platform calls are combined
            // with constants as decode arguments, and decode writes its message into out[0].
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = PointF.length(0.0f, 0.0f)
            val out = arrayOfNulls<Any>(1)
            decode(
                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 117).toShort(),
                View.resolveSize(0, 0) - 68,
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1981385454,
                -369746818 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                Color.green(0).toByte(),
                out
            )
            // The message decoded into out[0] becomes the text of the exception, so construction
            // fails whenever countryCode is null.
            throw IllegalArgumentException((out[0] as String).intern().toString())
        }
    }
    /**
     * Synchronized on the watcher, so only one thread at a time runs the read, replace and
     * cursor-restore sequence.
     */
    @Synchronized
    override fun afterTextChanged(s: Editable ) {
        val o3 : Int
        // The opCounter values are kept in 0..127 by the modulo, and their parity selects one of
        // two equivalent-looking branches.
        o3 = opCounterC+1
        opCounterD = o3 % 128
        val stopped : Boolean
        if (o3 % 2 != 0) {
            stopped = inputSeen
        } else {
            val seen = inputSeen
            val marker : Int = try {
                val zero = 14 / 0
                if (seen) 53 else 25
            } catch (e: Throwable) {
                throw e
            }
            stopped = marker != 25
        }
        var i: Boolean
        // In stopped mode, text of length 1 returns to formatting on the next edit, and any other
        // length keeps the watcher stopped. For example, typing "1-" stops it, and clearing down
        // to "5" restarts it.
        if (stopped) {
            if(s.length != 1){
                val o2 = opCounterD+37
                opCounterC = (o2 % 128);
                i = true;
            }else{
                val o1 = opCounterC + 63
                opCounterD = o1 % 128
                i = false;
            }
            inputSeen = i;

        } else {
            // A callback raised by our own replace below must not format again.
            if (formatting) {
                return
            }
            // Passes the cursor end so formatNumber can mark the digit just before it and let the
            // formatter remember where that digit ends up.
            val number = formatNumber(s, Selection.getSelectionEnd(s))
            if (number != null) {
                // Read before the replace, because it refers to positions in the formatter's
                // output and the replace can move the selection.
                val cursor = formatter.getRememberedPosition()
                formatting = true
                // Replaces the whole content, which fires all three callbacks again while
                // formatting is true.
                s.replace(0, s.length, number, 0, number.length)
                // The cursor is restored only if the editable now holds exactly the formatted
                // string. An InputFilter that changed the text would make the remembered position
                // meaningless.
                if (number == s.toString()) {
                    Selection.setSelection(s, cursor)
                }
                formatting = false
            }
        }
    }

    /**
     * Here s is the text before the edit, and start/count describe the characters about to be
     * removed. Deleting a character other than a non-separator stops formatting.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        var o1 : Int
        var o2  = 0

        // Edits made by afterTextChanged itself are ignored.
        if(!formatting){

            o1 = opCounterD+121
            opCounterC = o1 % 128
            o2 = o1%2

            if(o2 != 0){
                val seen = inputSeen
                try {
                    val missing : Array<Any>? = null
                    missing!!.size
                } catch (e: Throwable) {
                    throw e
                }
                if(seen) {
                    o1 = opCounterC+25
                    opCounterD = o1 % 128
                    o2 = o1 % 2
                    return
                }
            }else{
                // Once stopped, there is nothing more to check until afterTextChanged resets the
                // flag.
                if (inputSeen) {
                    o1 = opCounterC + 25
                    opCounterD = o1 % 128
                    o2 = o1 % 2
                    return
                }

            }

            if(count > 0){
                o1 = opCounterD+97
                opCounterC = o1 % 128
                o2 = o1 % 2
                // True when the removed range contains a character other than a non-separator,
                // such as a dash or space.
                val hasSeparator = hasDigitsInRange(s,start,count)

                if(o2 == 0){
                    if (hasSeparator) {
                        onInputAccepted()
                    }
                }else{
                    o1 = 74 / 0
                    if (hasSeparator) {
                        onInputAccepted()
                    }
                }

            }
            o1 = opCounterD + 83
            opCounterC = o1 % 128
            o2 = o1%2

            if(o2 == 0){
                return
            }
            try {
                val missing : Array<Any>? = null
                missing!!.size
            } catch (e: Throwable) {
                throw e
            }
        }else {
            o1 = opCounterC + 25
            opCounterD = o1 % 128
            o2 = o1 % 2
        }
    }

    /**
     * Here s is the text after the edit, and start/count describe the inserted characters. Typing
     * a character other than a non-separator stops formatting, just as deleting one does.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if(!formatting){
            var o1 : Int
            var o2 : Int
            o1 = opCounterC+121
            opCounterD = o1 % 128
            o2 = o1 % 2
            if(o2 == 0){
                val seen = inputSeen
                try {
                    val missing : Array<Any>? = null
                    missing!!.size
                } catch (e: Throwable) {
                    throw e
                }
                if(seen){
                    return
                }
            }else if(inputSeen){
                return
            }

            // Checking count first skips pure deletions, whose inserted range is empty.
            if(count > 0 && hasDigitsInRange(s, start, count)){
                o1 = opCounterC+123
                opCounterD = o1 % 128
                o2 = o1 % 2

                onInputAccepted()
                if(o2 == 0) {
                    try {
                        val missing : Any? = null
                        missing!!.hashCode()
                    } catch (e: Throwable) {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Marks the input as user-controlled and resets the formatter so no partial state is kept.
     */
    private fun onInputAccepted() {
        val o1 : Int = opCounterD + 51
        opCounterC = o1 % 128
        inputSeen = true
        formatter.clear()
    }

    /**
     * Rebuilds the formatted string from scratch. Each non-separator is fed one step late, so it
     * is known whether the cursor sits at or after that digit before it is fed. Returns null when
     * the text has no non-separator, and afterTextChanged then leaves the text alone.
     */
    private fun formatNumber(
        text: CharSequence,
        cursorPosition: Int
    ) : String? {
        val o1 : Int

        o1 = opCounterC + 95
        opCounterD = o1 % 128
        // The character just left of the cursor. With the cursor at 0 this is -1, which matches no
        // index, so no position is remembered.
        val cursorMarker : Int = cursorPosition - 1
        var o2 : Int
        // The formatter accumulates input, so it must start empty for every pass.
        formatter.clear()
        val n : Int = text.length;
        var formatted :String? = null;
        // A NUL char marks "nothing pending". The pending character is the last non-separator seen
        // and has not been fed yet.
        var cursor:Char = 0.toChar()
        var cursorForced = false;
        for(i in 0 until n){

            val ch : Char = text[i]

            if(PhoneNumberUtils.isNonSeparator(ch)) {
                if(cursor != 0.toChar()){
                    o2 = opCounterD+25
                    opCounterC = (o2 % 128)

                    // The pending digit is fed with the flag gathered since it was seen. The flag
                    // is then reset, because it belongs only to that digit.
                    formatted = formatDigit(cursor, cursorForced)
                    o2 = opCounterD+95
                    opCounterC = (o2 % 128)
                    cursorForced = false
                }
                cursor = ch
            }

            // Example: for "12-3" with the cursor at 3, the marker is 2. The '-' at index 2 sets
            // the flag while '2' is pending, so '2' is fed with its position remembered and the
            // cursor lands after its formatted form.
            if(cursorMarker == i){
                o2 = opCounterC+95
                opCounterD = o2 % 128
                cursorForced = true
            }
        }

        // Feeds the last pending digit. Its flag is set when the cursor is at or past it with only
        // separators after it.
        if(cursor != 0.toChar()){
            formatted = formatDigit(cursor, cursorForced)
        }
        // The formatter's output for the full input so far, that is, the formatted number.
        return formatted
    }

    /**
     * Feeds one character and, when the cursor belongs right after it, asks the formatter to track
     * where that character lands in the output.
     */
    private fun formatDigit(
        character: Char,
        cursorAtTheEnd : Boolean
    ) : String {
        val o1 = 53 + opCounterD
        opCounterC = o1 % 128

        if(o1 % 2 != 0){
            val o2 : Int = try{
                val o : Any? = null
                o!!.hashCode()
                if(cursorAtTheEnd) 36 else 67
            }catch (e: Throwable){
                throw e
            }
            if(o2 == 67)
                return formatter.inputDigit(character)
        }else{
            if(!cursorAtTheEnd)
                return formatter.inputDigit(character)
        }
        val o4 = opCounterD + 41
        opCounterC= o4 % 128
        // Later calls to getRememberedPosition in afterTextChanged return the cursor offset within
        // the formatted text.
        val o3 = formatter.inputDigitAndRememberPosition(character)
        if(o4 % 2 != 0) {
            val o5 = 56 / 0
        }
        return o3
    }

    /**
     * Static state shared by every watcher instance: the counters, plus the keys and tables read
     * by decode and decodeName.
     */
    companion object{
        private var offsetKey = 0
        private var lengthKey = 0
        private var seedKey = 0
        /**
         * The table decode reads from. Its entries are combined with a fixed long constant before
         * use.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Alternative table used by decode when encodedBytes is null. It is never assigned in this
         * class.
         */
        private var encodedShorts: ShortArray? = null
        @JvmField
        var nameKey: ByteArray? = null
        private var opCounterA = 0
        private var opCounterB = 0
        private var opCounterC = 0
        private var opCounterD = 0

        /**
         * initNameKey and initKeys must run before any decode or decodeName call, since both read
         * these fields. The counters start as A=0, B=1, C=0, D=1.
         */
        init {
            initNameKey()
            run {
                opCounterA = 0;
                opCounterB = 1;
                opCounterC = 0;
                opCounterD = 1;
            }
            initKeys()
            val o1 : Int
            val o2 : Int
            o1 = opCounterD+115
            o2 = o1 % 128
            opCounterC = o2;
            val hash : Int = o1 % 2;
        }

        /**
         * Returns true as soon as a character in the range is not a non-separator (a digit, '*',
         * '#', '+' and the pause/wait characters count as non-separators). Returns false for an
         * empty range or one made only of such characters.
         */
        private fun hasDigitsInRange(text: CharSequence, start: Int, count: Int): Boolean{
            val o1: Int
            val o3: Int
            val o2: Int
            var o4: Boolean
            o1 = opCounterC;
            o3 = o1+55
            opCounterD = o3 % 128
            o2 = o3 % 2
            val n: Int
            if(o2 != 0){
                // The end is exclusive, so the characters checked are start..start+count-1.
                n = start+count
            } else {
                n = start/count
            }
            opCounterD = (o1+5)%128

            for(j in start until n){
                val o9 = opCounterC+95
                opCounterD = o9 % 128
                if(o9 % 2 == 0){
                    o4 = PhoneNumberUtils.isNonSeparator(text[j])
                    try{
                        val missing : Any? = null
                        missing!!.hashCode()
                    } catch (e: Throwable){
                        throw e
                    }
                    if(!o4)
                        return true
                }else{
                    if(!PhoneNumberUtils.isNonSeparator(text[j]))
                        return true
                }
            }
            return false
        }

        /**
         * Sets the keys and the byte table that decode reads. It is called from the companion init
         * after the counters are set.
         */
        private fun initKeys(){
            offsetKey = 585726930
            lengthKey = -1425076605
            seedKey = -1123619564
            encodedBytes = byteArrayOf(21, -114, 76, 67, 83, 26, -7, 94, -74, 35, -121, -68, 85, 87, -73, 34, -120, 75, -65, 85, 64, 80, 88, 95)
        }
        private fun initNameKey(){
            nameKey = byteArrayOf(27, 79, -92, -58)
        }

        // Rebuilds an encoded message; the result is stored in out[0].
        private fun decode(shift: Short, lengthSeed: Int, offset: Int, seed: Int, mask: Byte, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The first reflective call turns lengthSeed and lengthKey into the message length. A
            // result of -1 sends decode to look the length up in a table instead.
            var length : Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKeyValue
                args[0] = lengthSeed
                val cache = ReflectionCache.cache
                var method = cache[-1340065474]
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val owner = ReflectionCache.resolveClass(
                        826 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        47 - ImageFormat.getBitsPerPixel(0),
                        (35585 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                    ) as Class<*>
                    val first : Byte = 0
                    val second : Byte = first
                    val nameOut = arrayOfNulls<Any>(1)
                    // The valueSeed passed here is 1. At the second lookup it is 0, so the two
                    // cached methods get different single-character names.
                    decodeName(first.toShort(), second.toInt(), (second + 1).toByte().toInt(), nameOut)
                    val name = nameOut[0] as String
                    method = owner.getMethod(name, Int::class.java, Int::class.java)
                    cache.put(-1340065474, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException.
                // Rethrowing the cause passes the original exception on unchanged, and any other
                // failure is rethrown as is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val lengthFromTable : Int
            // -1 means the length has to be read from a table entry rather than used as returned.
            if (length == -1) {
                val counter = opCounterB + 119
                opCounterA = counter % 128
                lengthFromTable = 1
            } else {
                lengthFromTable = 0
            }
            if (lengthFromTable != 0) {
                val counter = opCounterA + 3
                opCounterB = counter % 128
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Each byte is transformed by a reflectively resolved single-int method. The
                    // copy only replaces the local table reference, and encodedBytes itself is
                    // left unchanged.
                    for (index in 0 until size) {
                        val raw = table[index]
                        val value : Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = ReflectionCache.cache
                            var method = cache[931066196]
                            if (method == null) {
                                val owner = ReflectionCache.resolveClass(
                                    228 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    37 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (30920 - View.combineMeasuredStates(0, 0)).toChar()
                                ) as Class<*>
                                val first : Byte = 0
                                val second : Byte = first
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second.toInt(), second.toInt(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.java)
                                cache.put(931066196, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    val bytes = encodedBytes
                    val offsetKeyValue = offsetKey
                    val index : Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKeyValue
                        args[0] = offset
                        val cache = ReflectionCache.cache
                        var method = cache[-1340065474]
                        if (method == null) {
                            val classSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 826
                            val classSize = KeyEvent.getModifierMetaStateMask().toByte() + 49
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionCache.resolveClass(
                                classSeed,
                                classSize,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 35584).toChar()
                            ) as Class<*>
                            val first : Byte = 0
                            val second : Byte = first
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), (second + 1).toByte().toInt(), nameOut)
                            val name = nameOut[0] as String
                            method = owner.getMethod(name, Int::class.java, Int::class.java)
                            cache.put(-1340065474, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The length is the table byte at the computed index plus the adjusted
                    // lengthKey, truncated to a byte, so it falls in -128..127. Anything 0 or
                    // below yields an empty result.
                    length = ((bytes!![index].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                            + (lengthKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toByte().toInt()
                } else {
                    length = ((encodedShorts!![offset + (offsetKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()].toLong()
                            xor 0x25b44a50ab0f0ec0L).toInt().toShort()
                            + (lengthKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toShort().toInt()
                    val next = opCounterB + 57
                    opCounterA = next % 128
                }
            }
            // With a non-positive length the builder stays empty and out[0] receives an empty
            // string.
            if (length > 0) {
                val start = offset + length - 2 + (offsetKey.toLong() xor 0x25b44a50ab0f0ec0L).toInt()
                val adjust : Int
                if (lengthFromTable == 0) {
                    adjust = 0
                } else {
                    val counter = opCounterB + 83
                    opCounterA = counter % 128
                    adjust = 1
                }
                // The read position starts at the last entry of the run and moves backward. A
                // table-derived length moves the start forward by one.
                state.index = start + adjust
                val seedKeyValue = seedKey
                // This call writes the first character into state.current, based on seed and
                // seedKey, before the loop produces the rest from it.
                val result : Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedKeyValue
                    args[1] = seed
                    args[0] = state
                    val cache = ReflectionCache.cache
                    var method = cache[54129100]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            1576 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            TextUtils.getCapsMode("", 0, 0) + 43,
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        method = owner.getMethod("f", Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        cache.put(54129100, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                    }
                    val counter = opCounterA + 101
                    opCounterB = counter % 128
                    table = decoded
                }
                val useBytes : Int
                if (table != null) {
                    val counter = opCounterB + 47
                    opCounterA = counter % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                state.step = 1
                // Characters 2..length are built incrementally. Each one is the previous
                // character's code plus a delta derived from the next table entry, shift and mask,
                // reading the table from the end of the run toward its start.
                while (state.step < length) {
                    if (useBytes != 0) {
                        val counter = opCounterB + 87
                        opCounterA = counter % 128
                        val previous : Char
                        val delta : Int
                        if (counter % 2 != 0) {
                            val bytes = encodedBytes
                            val index = state.index
                            state.index = index / 0
                            val value = (bytes!![index] + 2716878185538981568L).toInt().toByte()
                            previous = state.previous
                            delta = (value * shift).toByte().toInt() and mask.toInt()
                        } else {
                            val value = (encodedBytes!![state.index--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                            previous = state.previous
                            delta = (value + shift).toByte().toInt() xor mask.toInt()
                        }
                        state.current = (previous.code + delta).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.step++
                }
            }
            // Always written, so callers can cast out[0] to String.
            out[0] = builder.toString()
        }

        // Builds a short method name from nameKey; the result is stored in out[0].
        private fun decodeName(offsetSeed: Short, sizeSeed: Int, valueSeed: Int, out: Array<Any?>) {
            var keyIndex = 4 - offsetSeed * 2
            val key = nameKey
            val size = 1 - sizeSeed * 3
            var value = 106 - valueSeed
            val bytes = ByteArray(size)
            val last = size - 1
            var index : Int
            // With no key the start value is derived from last and keyIndex. Any multi-byte name
            // would still need nameKey, because the loop reads it.
            if (key == null) {
                value = last + keyIndex
                keyIndex++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // This String constructor takes 0 as the high byte of every char, so each byte
                    // maps directly to the char of the same value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                value += key!![keyIndex]
                keyIndex++
            }
        }
    }
}
