/*
 * Holds a mutable float rectangle that is moved and resized in place, then turned into an integer
 * android.graphics.Rect, so any code sharing an instance sees each change. toString interleaves
 * the coordinates with strings from the companion's decodeString. That function unpacks its input
 * with CharCipher and passes each character through two reflectively loaded methods cached in
 * ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Color
import android.graphics.Rect
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.protection.strings.CharCipher
import com.protection.strings.reflection.ReflectionCache
import java.lang.reflect.Method

class FloatRect(left: Float, top: Float, right: Float, bottom: Float) {

    /** A view's bounds, in its parent's pixels. */
    constructor(left: Int, top: Int, right: Int, bottom: Int) :
        this(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    var left = left
        private set
    var top = top
        private set
    var right = right
        private set
    var bottom = bottom
        private set

    /**
     * Float to Int conversion truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
     */
    fun toRect(): Rect {
        return Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }

    fun offset(dx: Int, dy: Int) {
        left += dx
        top += dy
        right += dx
        bottom += dy
    }

    /**
     * Resizes both sides by widthScale around a fixed center: (0, 0, 100, 50) with 0.5 gives w 50
     * and h 25, then left 25 and top 12.5, so (25, 12.5, 75, 37.5), still centered on (50, 25).
     */
    fun scaleFromCenter(widthScale: Float) {
        val width = right - left
        val height = bottom - top

        val w = width * widthScale
        val h = height * widthScale

        left += width / 2.0f - w / 2.0f
        top += height / 2.0f - h / 2.0f

        right = left + w
        bottom = top + h
    }

    /**
     * Scales every coordinate about the origin, so the rectangle moves as well as resizes: (10,
     * 10, 20, 20) times 2 becomes (20, 20, 40, 40).
     */
    fun scale(scale: Float) {
        left *= scale
        top *= scale
        right *= scale
        bottom *= scale
    }

    /** From screen to frame pixels; scaleFactor is the viewport width over the frame width. */
    fun applyScaleFactor(scaleFactor: Float) {
        // Divides each coordinate by scaleFactor: with a viewport width of 1080 and a frame width
        // of 540 the factor is 2, so a left of 200 becomes 100.
        scale(1f / scaleFactor)
    }

    override fun toString(): String {
        // One decoded string is appended before each coordinate and one after bottom, and each is
        // interned so repeated calls reuse one instance.
        val builder = StringBuilder(32)
        builder.append(decodeString("", (ViewConfiguration.getEdgeSlop() shr 16) + 1).intern()).append(left)
        builder.append(decodeString("", 1 - KeyEvent.getDeadChar(0, 0)).intern()).append(top)
        builder.append(decodeString("", View.MeasureSpec.getMode(0) + 1).intern()).append(right)
        builder.append(decodeString("", (KeyEvent.getMaxKeyCode() shr 16) + 1).intern()).append(bottom)
        builder.append(decodeString("", View.combineMeasuredStates(0, 0) + 1).intern())
        return builder.toString()
    }

    companion object {
        @JvmField
        val nameBytes: ByteArray? = byteArrayOf()

        private const val CIPHER_KEY = 5497400575556128418L

        // Decodes a protected string; every character after the 4-char header goes through a reflectively resolved routine.
        private fun decodeString(encoded: String?, seed: Int): String {
            val chars = CharCipher.unpack(CIPHER_KEY xor 0x89d2dc9547494d05uL.toLong(), encoded?.toCharArray(), seed)
            val state = CharCipher()
            // Starts after the 4-char header, whose chars are mixed into each later char through
            // index % 4 and left out of the returned string.
            state.index = 4
            while (state.index < chars.size) {
                val index = state.index
                val position = index - 4
                state.charIndex = position
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val cache = ReflectionCache.cache
                val transformed: Char
                try {
                    // Looked up under a fixed key and resolved only on a cache miss, so later
                    // chars and later calls reuse the same Method.
                    var method: Any? = cache[-2025521385]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val classId = 1125 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val classSize = (Process.myTid() shr 22) + 19
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val holder = ReflectionCache.loadClass(
                            classId,
                            classSize,
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 27356).toChar()
                        ) as Class<*>
                        val methodName = decodeName(0, -1, 0)
                        val longType = Long::class.javaPrimitiveType
                        method = holder.getMethod(methodName, longType, longType, longType)
                        cache[-2025521385] = method
                    }
                    transformed = (method as Method).invoke(null, mixed, position.toLong(), CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors thrown by the target in
                    // InvocationTargetException, and rethrowing the cause exposes the original
                    // error.
                    throw e.cause ?: e
                }
                chars[index] = transformed
                try {
                    var method: Any? = cache[436163777]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 1440,
                            Color.blue(0) + 32,
                            (4586 - (Process.myPid() shr 22)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[436163777] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        private fun decodeName(size: Short, offset: Byte, start: Int): String {
            var position = offset + 4
            // Produces size * 3 + 1 bytes: the first is 117 - start * 3 and each later byte is the
            // previous one minus the next table entry.
            val length = size * 3 + 1
            val table = nameBytes
            var value = 117 - start * 3
            val bytes = ByteArray(length)
            val last = length - 1
            var index = 0
            if (table == null) {
                value = -last + value
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // each byte becomes the char with the same low byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = table!![position]
                index++
                value = -next + value
            }
        }
    }
}
