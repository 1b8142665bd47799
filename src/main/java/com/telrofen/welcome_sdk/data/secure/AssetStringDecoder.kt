package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.BlurThresholdHolder
import com.guard.runtime.RuntimeLoader
import com.guard.runtime.reflect.ReflectionCache
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * Decodes text assets, and the names it needs at run time, from tables set up when the object is
 * first used.
 */
object AssetStringDecoder {

    private var decodeFlag: Boolean = false
    private var swapFlag: Boolean = false
    @JvmField
    var keyBytes: ByteArray? = null
    private var charTable: CharArray? = null
    private var mask: Int = 0
    private var cursorA: Int = 0
    private var cursorB: Int = 0
    private var cursorC: Int = 0
    private var cursorD: Int = 0

    /**
     * initKey must run first, because initState and the later lookups read keyBytes and the table.
     */
    init {
        initKey()
        cursorA = 0
        cursorB = 1
        cursorC = 0
        cursorD = 1
        initState()
        cursorD = (cursorC + 39) % 128
    }

    /**
     * Splitting on '\n' keeps any '\r', and a trailing newline gives a last empty entry.
     */
    @JvmStatic
    fun loadLines(context: Context, assetName: String): Array<String> {
        val stream = openAsset(context.assets, assetName)
        val text = readDecodedText(stream)
        return text.split('\n').toTypedArray()
    }

    private fun openAsset(assets: AssetManager, assetName: String): InputStream {
        return try {
            val cache = RuntimeLoader.cache
            // The method is looked up once and reused from the cache under this key.
            var method: Any? = cache[1775440819]
            if (method == null) {
                val classId = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 26
                val key = (8266 - TextUtils.getOffsetBefore("", 0)).toChar()
                val length = PointF.length(0.0f, 0.0f)
                method = (RuntimeLoader.loadClass(classId, key, if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) as Class<*>)
                    .getMethod("CameraFacing", AssetManager::class.java, String::class.java)
                cache[1775440819] = method
            }
            (method as Method).invoke(null, assets, assetName) as InputStream
        } catch (e: Throwable) {
            // Unwrapping the cause lets callers see the exception the invoked method threw, not
            // the reflection wrapper.
            throw e.cause ?: e
        }
    }

    @Throws(IOException::class)
    private fun readDecodedText(stream: InputStream): String {
        val rawBytes = FileUtils.readAllBytes(stream)
        // The charset name is built at run time by invokeDecodeString and not written out here.
        val charset = Charset.forName(
            invokeDecodeString(null, null, 127 - View.combineMeasuredStates(0, 0), "\u0085\u0084\u0083\u0082\u0081").intern()
        )
        return String(rawBytes, charset)
    }

    private fun initState() {
        // With both flags true, invokeDecodeString always takes its last branch, which reads the
        // bytes argument.
        swapFlag = true
        decodeFlag = true
        mask = -281996716
        charTable = charArrayOf('\u12a3', '\u12a0', '\u1292', '\u128b', '\u129c')
    }

    /**
     * All branches read the input back to front: result[k] comes from input[limit - 1 - k]. Each
     * index must fall inside the table, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private fun invokeDecodeString(codes: IntArray?, chars: String?, processed: Int, bytes: String?): String {
        // ISO-8859-1 turns each char up to U+00FF into one byte, so the byte count equals the
        // string length.
        val encryptedBytes = bytes?.toByteArray(Charset.forName("ISO-8859-1"))
        val charArray = chars?.toCharArray()
        val holder = BlurThresholdHolder()

        // The table is mapped into a local copy; the stored table stays unchanged.
        var table = charTable
        if (table != null) {
            // Called with processed = 127 - combineMeasuredStates(0, 0), which is 127.
            cursorB = (cursorA + 33) % 128
            val source: CharArray = table
            table = CharArray(source.size) { i ->
                decodeCharFromMapping(source[i].code)
            }
        }

        val maskValue = decodeIntFromMapping(mask)

        return when {
            !swapFlag && !decodeFlag -> {
                val result = CharArray(codes!!.size)
                holder.limit = codes.size
                holder.position = 0
                // This branch moves the position itself; the other two rely on advanceCursor to do
                // it.
                while (holder.position < holder.limit) {
                    val k = holder.position
                    val decodedChar = table!![codes[holder.limit - 1 - k] - processed]
                    result[k] = (decodedChar.code - maskValue).toChar()
                    holder.position = k + 1
                }
                String(result)
            }
            !swapFlag -> {
                val result = CharArray(charArray!!.size)
                holder.limit = charArray.size
                holder.position = 0
                while (holder.position < holder.limit) {
                    val k = holder.position
                    val reversedChar = charArray[holder.limit - 1 - k]
                    val annex = (reversedChar.code - processed)
                    val decodedChar = table!![annex]
                    result[k] = (decodedChar.code - maskValue).toChar()
                    advanceCursor(holder) {
                        ReflectionCache.loadClass(
                            Color.green(0) + 522,
                            View.resolveSize(0, 0) + 18,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        )
                    }
                }
                String(result)
            }
            else -> {
                val source = encryptedBytes!!
                val result = CharArray(source.size)
                holder.limit = source.size
                holder.position = 0
                while (holder.position < holder.limit) {
                    val k = holder.position
                    val encrypted = source[holder.limit - 1 - k]
                    // Bytes above 0x7f are negative once widened: a byte of 0x81 is -127, and
                    // adding 127 gives index 0.
                    val decodedIndex = encrypted + processed
                    val decodedChar = table!![decodedIndex]
                    result[k] = (decodedChar.code - maskValue).toChar()
                    advanceCursor(holder) {
                        val length = PointF.length(0.0f, 0.0f)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        ReflectionCache.loadClass(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 522,
                            AndroidCharacter.getMirror('0').code - 30,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                        )
                    }
                }
                String(result)
            }
        }
    }

    private fun decodeCharFromMapping(code: Int): Char {
        return try {
            val cache = ReflectionCache.cache
            var method: Any? = cache[-356544116]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    873 - Gravity.getAbsoluteGravity(0, 0),
                    (android.os.Process.myTid() shr 22) + 17,
                    (TextUtils.indexOf("", "", 0, 0) + 64635).toChar()
                ) as Class<*>
                // The method name is built by decodeString, so it is never a literal here.
                method = owner.getMethod(decodeString(0, 5, 0), Int::class.javaPrimitiveType)
                cache[-356544116] = method
            }
            (method as Method).invoke(null, code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    private fun decodeIntFromMapping(code: Int): Int {
        return try {
            val cache = ReflectionCache.cache
            var method: Any? = cache[-958951840]
            if (method == null) {
                val classId = 1251 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val owner = ReflectionCache.loadClass(
                    classId,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 19,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                ) as Class<*>
                method = owner.getMethod(decodeString(0, 1, 0), Int::class.javaPrimitiveType)
                cache[-958951840] = method
            }
            (method as Method).invoke(null, code) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Called after each decoded character; the decoding loops rely on it to move the holder's position on.
    private fun advanceCursor(holder: BlurThresholdHolder, resolveOwner: () -> Any?) {
        try {
            val cache = ReflectionCache.cache
            var method: Any? = cache[1349624526]
            if (method == null) {
                val owner = resolveOwner() as Class<*>
                method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                cache[1349624526] = method
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Builds 1 + 3 * size bytes. With size 0 the result is the single byte 108 - offset, and
     * keyBytes is never read.
     */
    private fun decodeString(type: Byte, offset: Short, size: Byte): String {
        val tempByteArray = keyBytes
        val size1 = 4 + (2 * type)
        val size2 = (1 + 3 * size)
        var temp = 108 - offset

        val resultStringBuffer = ByteArray(size2)
        var index1 = 0
        var index2 = size1

        // With no key, the first byte comes from the buffer sizes instead of the offset.
        if (tempByteArray == null) {
            temp = index2 + (size2 - 1)
            index2++
        }

        while (true) {
            resultStringBuffer[index1] = temp.toByte()

            if (index1 == size2 - 1) {
                break
            }

            temp += tempByteArray!![index2]
            index1++
            index2++
        }

        // Each byte becomes the char with the same low eight bits.
        return String(CharArray(resultStringBuffer.size) { (resultStringBuffer[it].toInt() and 0xff).toChar() })
    }

    /**
     * keyBytes is a public field, so any code can replace it before later lookups.
     */
    private fun initKey() {
        keyBytes = byteArrayOf(0x4, 0x77, 0xa0.toByte(), 0x1b)
    }
}
