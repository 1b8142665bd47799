/*
 * Hosts the phone-number input screen on top of HostActivity. The Launcher companion starts the
 * activity with a boolean extra. createFragment reads a boolean extra to build
 * PhoneNumberFragment2. When a number is picked, onPhoneNumberSelected swaps in
 * PhoneNumberFragment for the SMS flow. Extra names are not literals: start builds one with
 * decryptChars and createFragment with decryptString. Both resolve helper methods by reflection
 * and memoise them in ReflectionCache.methods. The companion's init block must fill the tables and
 * keys first, because both decoders and their name builders read those fields.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.decode.CipherState
import com.guard.decode.DecodeCursor
import com.guard.decode.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.HostActivity
import com.telrofen.welcome_sdk.commons.ui.ScreenFragment
import com.telrofen.welcome_sdk.data.api.RemoteApi
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * One activity instance serves as the listener for both fragment classes, so their callbacks land
 * in the overrides at the bottom of this class.
 */
class PhoneNumberActivity : HostActivity(), PhoneNumberFragment.Listener, PhoneNumberFragment2.PhoneNumberListener {
    /**
     * All fields here are static and shared by every instance. The decoders read them, so the init
     * block must finish before any decoding. Kotlin guarantees this on first access to the
     * companion.
     */
    companion object Launcher {
        @JvmField
        var nameTable: ByteArray? = null
        private var longKey: Long = 0L

        @JvmField
        var launcherTable: ByteArray? = null
        @JvmField
        var tableMask: Int = 0
        private var mixInt: Int = 0
        private var xorChar: Char = '\u0000'
        private var xorLong: Long = 0L

        /**
         * The order matters: tableMask is set to 0 and then overwritten by initTables, so it ends
         * at 139. The last three fields are read only by the xor mask in decryptChars.
         */
        init {
            initTable()
            initKey()
            tableMask = 0
            initTables()
            mixInt = 120914366
            xorChar = '\uDB57'
            xorLong = 5279885296609329598L
        }

        @JvmStatic
        fun start(context: Context, isMultiFlow: Boolean) {
            val intent = Intent(context, PhoneNumberActivity::class.java)
            val seed = (TextUtils.getOffsetAfter("", 0) + 20716).toChar()
            val shift = View.resolveSize(0, 0) + 1452108378
            val key = arrayOfNulls<Any>(1)
            decryptChars(seed, "", "", "\u0000\u0000\u0000\u0000", shift, key)
            // The cast assumes decryptChars has stored a String in slot 0. Any other value makes
            // this line throw.
            intent.putExtra((key[0] as String).intern(), isMultiFlow)
            context.startActivity(intent)
        }

        internal fun initKey() {
            // decryptString combines this with a constant into its per-character xor mask, so
            // initKey must run first.
            longKey = -5338491864288192583L
        }

        internal fun initTable() {
            nameTable = byteArrayOf()
        }

        internal fun initTables() {
            launcherTable = byteArrayOf()
            tableMask = 139
        }

        // Rethrows the underlying cause when a reflective call fails.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes an obfuscated string through the helpers loaded by ReflectionCache.
        private fun decryptString(source: String, key: Int, dest: Array<Any?>) {
            val chars = source.toCharArray()
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val position = cursor.index
                val current = chars[position]
                // The methods map is keyed by fixed int ids. Only the first lookup per id loads
                // the owner class, builds the method name and calls getMethod. Later iterations
                // reuse the cached Method.
                val methods = ReflectionCache.methods
                val value = unwrapped {
                    var method = methods[-32782552]
                    if (method == null) {
                        val touchLength = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 160,
                            30 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (28335 - (if (touchLength > 0.0f) 1 else if (touchLength == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        methods[-32782552] = method
                    }
                    (method as Method).invoke(null, current.code, cursor, cursor) as Long
                }
                // The mask is the same for every character: longKey xor a constant. Changing
                // longKey changes every decoded char.
                decoded[position] = value xor (longKey xor 0xcad5a7237598fa90uL.toLong())
                unwrapped {
                    var method = methods[-1362531101]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            873 - Gravity.getAbsoluteGravity(0, 0),
                            17 - (Process.myPid() shr 22),
                            (TextUtils.indexOf("", '0') + 64636).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods[-1362531101] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            val resultChars = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val position = cursor.index
                // Only the low 16 bits survive: toInt and then toChar turns 0x10041L into 65601
                // and then into 'A' (65).
                resultChars[position] = decoded[position].toInt().toChar()
                unwrapped {
                    val methods = ReflectionCache.methods
                    var method = methods[-1362531101]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            872 - TextUtils.indexOf("", '0', 0, 0),
                            -16777199 - Color.rgb(0, 0, 0),
                            (64634 - TextUtils.lastIndexOf("", '0')).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods[-1362531101] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            dest[0] = String(resultChars)
        }

        /**
         * Builds an ASCII-range name of lengthSeed*2+1 bytes. The first byte is 113-base. Each
         * later byte is the previous one minus the next table entry, starting from
         * table[4-seed*4]. With lengthSeed 0, the loop writes one byte and returns before it
         * touches the table.
         */
        private fun decodeMethodName(seed: Int, lengthSeed: Byte, base: Byte, dest: Array<Any?>) {
            var current = 113 - base
            val size = lengthSeed * 2 + 1
            var index = 3 - seed * 4
            val table = nameTable
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            if (table == null) {
                current = index - last
            }
            while (true) {
                bytes[position] = current.toByte()
                index++
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char (code = byte and 0xFF), so the
                    // string length equals size.
                    dest[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![index]
                position++
                current -= step
            }
        }

        // Decodes an obfuscated string with a rolling key and table driven by CipherState.
        private fun decryptChars(
            seed: Char,
            keySource: String,
            dataSource: String,
            tableSource: String,
            shift: Int,
            dest: Array<Any?>
        ) {
            val tableChars = tableSource.toCharArray()
            val dataChars = dataSource.toCharArray()
            val keyChars = keySource.toCharArray()
            val state = CipherState()
            val key = keyChars.copyOf()
            val table = tableChars.copyOf()
            // Only key[0] and table[2] are adjusted by the caller-supplied seed and shift. All
            // other key and table entries start as given.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + shift.toChar().code).toChar()
            val output = CharArray(dataChars.size)
            state.index = 0
            while (state.index < dataChars.size) {
                val methods = ReflectionCache.methods
                val tableIndex = unwrapped {
                    var method = methods[1778797213]
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0) + 1251,
                            TextUtils.lastIndexOf("", '0', 0) + 20,
                            (1 - elapsed.sign).toChar()
                        ) as Class<*>
                        val high = (tableMask and 5).toByte()
                        val low = (high - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLauncherName(high, low.toShort(), low, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        methods[1778797213] = method
                    }
                    (method as Method).invoke(null, state) as Int
                }
                val keyIndex = unwrapped {
                    var method = methods[319711181]
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(
                            elapsed.sign + 1214,
                            19 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLauncherName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        methods[319711181] = method
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // state.index % 4 cycles over the first four key chars; for example, position 5
                // uses key[1].
                val keyProduct = key[state.index % 4].code * 32718
                val tableChar = table[tableIndex]
                unwrapped {
                    var method = methods[1851941350]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (Process.myTid() shr 22) + 448,
                            View.resolveSize(0, 0) + 25,
                            (Process.getGidForName("") + 1).toChar()
                        ) as Class<*>
                        val high = (tableMask and 6).toByte()
                        val low = (high - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLauncherName(high, low.toShort(), low, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods[1851941350] = method
                    }
                    (method as Method).invoke(null, state, keyProduct, tableChar.code)
                }
                val secondProduct = key[keyIndex].code * 32718
                val secondChar = table[tableIndex]
                val mixedChar = unwrapped {
                    var method = methods[1023029907]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            965 - Color.alpha(0),
                            18 - ImageFormat.getBitsPerPixel(0),
                            (46193 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        // The table's size feeds the lookup arguments, so reassigning
                        // launcherTable changes which method name is built here.
                        val high = launcherTable!!.size.toByte()
                        val low = (high - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLauncherName(high, low.toShort(), low, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods[1023029907] = method
                    }
                    (method as Method).invoke(null, secondProduct, secondChar.code) as Char
                }
                // Writing the mixed char back into the table and state.output into the key makes
                // each output char depend on every earlier step. Decoding therefore has to run in
                // order from index 0.
                table[keyIndex] = mixedChar
                key[keyIndex] = state.output
                val position = state.index
                val dataChar = dataChars[position]
                val mixed = (key[keyIndex].code xor dataChar.code).toLong() xor
                        (xorLong xor 0x4945ebb4073501beL) xor
                        (mixInt.toLong() xor 0x4945ebb4073501beL).toInt().toLong() xor
                        (xorChar.code.toLong() xor 0x4945ebb4073501beL).toInt().toChar().code.toLong()
                output[position] = mixed.toInt().toChar()
                state.index = position + 1
            }
            dest[0] = String(output)
        }

        /**
         * Works like decodeMethodName, but with count*4+1 bytes and a first byte of high+114. It
         * walks launcherTable from index 4-spread*3, and the index advances after each read. With
         * count 0, it returns one byte without reading the table.
         */
        private fun decodeLauncherName(high: Byte, spread: Short, count: Byte, dest: Array<Any?>) {
            val table = launcherTable
            var index = 4 - spread * 3
            val size = count * 4 + 1
            var current = high + 114
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            if (table == null) {
                // On the null-table path, the start index also moves forward by one, which shifts
                // the first table entry read.
                current = index - last
                index++
            }
            while (true) {
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    dest[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                current -= table!![index]
                index++
            }
        }
    }

    /**
     * HostActivity uses this to identify the screen. The value is fixed for this activity.
     */
    override val screenName: ScreenName =
        ScreenName.PHONE_INPUT
    override val modules: Modules =
        Modules.PHONE

    /**
     * A missing extra yields false, so a launch without start() builds the non-multi-flow
     * fragment.
     */
    override fun createFragment(): ScreenFragment<*> {
        val key = arrayOfNulls<Any>(1)
        decryptString("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 34171, key)
        return PhoneNumberFragment2.newFragment(intent.getBooleanExtra((key[0] as String).intern(), false))
    }

    override fun onCancel() {
        // The pop happens only above one back-stack entry, so the root fragment stays. With one
        // entry or none, this method does nothing and does not finish the activity.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onBeforeFinish() {
        super.onBeforeFinish()
        // super runs first, then a USER_CANCELLED PhoneNumberResult goes to the shared result
        // publisher. This happens on every call, whatever path led to finishing.
        IncodeWelcome.getInstance().getResultPublisher().onNext(PhoneNumberResult(ResultCode.USER_CANCELLED))
    }

    /**
     * A selected number moves the flow forward to PhoneNumberFragment in the SMS flow type,
     * passing the number through unchanged.
     */
    override fun onPhoneNumberSelected(phoneNumber: String) {
        showFragment(
            PhoneNumberFragment.newInstance(
                RemoteApi.FlowType2.SMS,
                phoneNumber
            )
        )
    }

}
