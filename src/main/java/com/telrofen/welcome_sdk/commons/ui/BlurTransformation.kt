/*
 * Blurs bitmaps for Glide with a RenderScript intrinsic blur, and supplies Glide's disk cache key
 * from a string that the companion object decodes at runtime. transform copies the source into a
 * mutable ARGB_8888 bitmap, blurs it from an input allocation into an output allocation, and
 * copies the result back. updateDiskCacheKey calls decodeString, which turns each input char into
 * a Long through a reflected method cached in ReflectionCache, then XORs it with the companion's
 * key. The companion's counters are shared by every instance, and the instance methods and
 * decodeString update them modulo 128.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Process
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View

import com.cipher.strings.DecodeCursor
import com.cipher.strings.reflect.ReflectionCache
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.lang.reflect.Method
import java.security.MessageDigest


/**
 * Glide transformation that blurs bitmaps with a RenderScript intrinsic blur.
 */
class BlurTransformation(context: Context) : BitmapTransformation() {

    /**
     * Created once per instance and reused by every transform call, while the allocations and blur
     * script are created fresh on each call.
     */
    private val renderScript: RenderScript = RenderScript.create(context)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With encodeSlot at its initial 0, encodeCursor becomes 103 % 128 = 103, and encodeSlot
        // then becomes (103 + 19) % 128 = 122.
        var counter = encodeSlot + 103
        encodeCursor = counter % 128
        // lastIndexOf finds nothing in an empty string and returns -1, so seed is 61357.
        val seed = 61356 - TextUtils.lastIndexOf("", '0', 0, 0)
        // The cache key is a ciphered string decoded at runtime
        val bytes = decodeString("", seed).intern().toByteArray(Charsets.UTF_8)
        // Only these bytes go into the digest, and the blur radius is fixed, so no per-instance
        // parameter is added to the key.
        messageDigest.update(bytes)
        counter = encodeCursor + 19
        encodeSlot = counter % 128
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var counter = encodeSlot + 81
        encodeCursor = counter % 128
        // copy returns a new mutable bitmap, so toTransform is not modified; its 4 bytes per pixel
        // match the U8_4 element of the blur script.
        val blurred: Bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        val input: Allocation = Allocation.createFromBitmap(renderScript, blurred, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED)
        // The output has the same type, meaning the same size and element, as the input, so copyTo
        // can write it straight back into blurred.
        val output: Allocation = Allocation.createTyped(renderScript, input.type)
        val blur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blur.setInput(input)
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blur.setRadius(25.0f)
        blur.forEach(output)
        output.copyTo(blurred)
        counter = encodeCursor + 29
        encodeSlot = counter % 128
        return blurred
    }

    companion object {

        /**
         * Table that decodeChunk adds into its running value; it is filled by initKeyBytes when
         * the companion loads.
         */
        var keyBytes: ByteArray? = null

        // Control-flow counters of the string cipher
        private var decodeSlot: Int = 0

        private var decodeCursor: Int = 0

        private var encodeSlot: Int = 0

        private var encodeCursor: Int = 0

        /**
         * XOR mask that decodeString combines with a constant; it is set by initKey.
         */
        private var key: Long = 0L


        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
        }

        private fun initKey() {
            key = -1330367184262988463L
        }

        /**
         * Builds a string of v * 3 + 1 chars, reading keyBytes from offset 4 - encodedSize * 3.
         * With v = 0 the chunk size is 1, so the loop returns after the first byte without reading
         * keyBytes.
         */
        private fun decodeChunk(v: Short, seed: Short, encodedSize: Short): String {
            var byteOffset = 4 - encodedSize * 3
            val bytes = keyBytes
            val chunkSize: Int = v * 3 + 1
            var lastSeed = seed + 112
            val decoded = ByteArray(chunkSize)
            var decodedIndex: Int
            // When keyBytes is null, the start value is replaced by chunkSize plus the offset, and
            // the offset moves one ahead.
            if (bytes == null) {
                lastSeed = chunkSize + byteOffset
                byteOffset++
                decodedIndex = 0
            } else {
                decodedIndex = 0
            }
            while (true) {
                val nextIndex = decodedIndex + 1
                decoded[decodedIndex] = lastSeed.toByte()
                if (nextIndex == chunkSize) {
                    // Each byte becomes the char of its unsigned value
                    return String(CharArray(chunkSize) { (decoded[it].toInt() and 0xff).toChar() })
                }
                // Running sum: each byte is the previous value plus the next table entry,
                // truncated by toByte.
                lastSeed += bytes!![byteOffset]
                byteOffset++
                decodedIndex = nextIndex
            }
        }

        /**
         * Decodes v in two passes, using DecodeCursor.getCameraFacing as the shared index and
         * seeding valueOf with index. A second reflected method that takes the cursor must advance
         * getCameraFacing, because nothing else moves it and each loop ends only when it reaches
         * the array size.
         */
        private fun decodeString(v: String, index: Int): String {
            var counter = decodeSlot + 101
            decodeCursor = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            val encodedArr: CharArray = v.toCharArray()
            counter = decodeCursor + 121
            decodeSlot = counter % 128
            val cursor = DecodeCursor()
            cursor.valueOf = index
            val encodedValues = LongArray(encodedArr.size)
            cursor.getCameraFacing = 0
            while (cursor.getCameraFacing < encodedArr.size) {
                val lastIndex = cursor.getCameraFacing
                val value: Long
                try {
                    val args = arrayOf<Any?>(encodedArr[lastIndex].code, cursor, cursor)
                    // Each method is looked up once and stored under a fixed int key, so later
                    // calls skip loadClass and getMethod.
                    var method = ReflectionCache.methodCache[-32782552]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (Process.myTid() shr 22) + 160,
                            Color.green(0) + 30,
                            (28335 - View.resolveSize(0, 0)).toChar()
                        ) as Class<*>
                        // The name comes from decodeChunk with v = 0, so it is one char long; the
                        // parameters are (int, Object, Object).
                        method = owner.getMethod(decodeChunk(0, 0, 0), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-32782552, method)
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present, which
                    // surfaces the original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Every value is XORed with the same combined mask, key XOR the constant.
                encodedValues[lastIndex] = value xor (key xor -0x352a58dc8a670570L)
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache[-1362531101]
                    if (method == null) {
                        val first = 873 - TextUtils.getCapsMode("", 0, 0)
                        val second = TextUtils.lastIndexOf("", '0', 0) + 18
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            first,
                            second,
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 64635).toChar()
                        ) as Class<*>
                        // This uses the same cache slot and decodeChunk arguments as the lookup in
                        // the second pass, so whichever pass runs first fills the cache for both.
                        method = owner.getMethod(decodeChunk(0, 1, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1362531101, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                counter = decodeSlot + 45
                decodeCursor = counter % 128
            }
            val decodedEncodedValues = CharArray(encodedArr.size)
            cursor.getCameraFacing = 0
            while (cursor.getCameraFacing < encodedArr.size) {
                val lastIndex = cursor.getCameraFacing
                // toInt().toChar() keeps the low 16 bits of each decoded Long as a UTF-16 char.
                decodedEncodedValues[lastIndex] = encodedValues[lastIndex].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache[-1362531101]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            872 - TextUtils.indexOf("", '0', 0),
                            Color.red(0) + 17,
                            (Process.getGidForName("") + 64636).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeChunk(0, 1, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1362531101, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            return String(decodedEncodedValues)
        }

        /**
         * Runs once when the companion loads, so keyBytes and key are set before any decode reads
         * them. Because decodeSlot starts at 1, decodeString's first counter is 102, which is even
         * and passes its parity check; encodeCursor then becomes (0 + 59) % 128 = 59.
         */
        init {
            initKeyBytes()
            decodeCursor = 0
            decodeSlot = 1
            encodeSlot = 0
            encodeCursor = 1
            initKey()
            val counter = encodeSlot + 59
            encodeCursor = counter % 128
            if (counter % 2 == 0) {
                14 / 0
            }
        }
    }
}
