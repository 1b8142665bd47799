/*
 * Copies each outgoing OkHttp request, adds one or two headers and sends the copy on down the
 * chain. The first header is set only when the IncodeWelcome singleton reports that extra headers
 * are not disabled. The second header is added on every request. Both header names come from
 * decrypt, which starts from cipherChars and passes each char through a static method looked up by
 * reflection. It then slices, masks, rotates, reverses and shifts the result, in that order. The
 * reflective method names come from decodeName, which reads keyBytes, and the companion's init
 * fills keyBytes before any decode. Each resolved Method is cached by an integer key.
 */
package com.telrofen.welcome_sdk.commons.interceptor

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.StringDecryptor
import com.protect.runtime.IndexHolder
import com.protect.runtime.reflect.ReflectionCache
import java.lang.reflect.Method
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val original = chain.request()
		val requestBuilder = original.newBuilder()

		if (IncodeWelcome.getInstance().isExtraHeaderDisabled().not()) {
			// header replaces any value of this name already on the request, so the name ends up
			// with exactly one value.
			requestBuilder.header(decrypt("", true, intArrayOf()).intern(), StringDecryptor.decodedStringA)
		}
		// addHeader appends, so a value of this name already on the request is kept next to the
		// new one.
		requestBuilder.addHeader(decrypt("", false, intArrayOf()).intern(), StringDecryptor.decodedStringD)
		requestBuilder.method(original.method, original.body)
		return chain.proceed(requestBuilder.build())
	}

	companion object {
		@JvmField
		var keyBytes: ByteArray? = null

		/**
		 * Runs when the companion is first loaded, so keyBytes is set before decodeName can read
		 * it.
		 */
		init {
			initKeyBytes()
		}

		private var cipherChars: CharArray? = charArrayOf()

		// Decodes an encoded header name: params holds offset, length, shift and rotation.
		private fun decrypt(input: String?, reverse: Boolean, params: IntArray): String {
			val mask = input?.toByteArray(Charsets.ISO_8859_1)
			val counter = IndexHolder()
			val offset = params[0]
			val length = params[1]
			val shift = params[2]
			val rotation = params[3]
			var source = cipherChars
			if (source != null) {
				val mapped = CharArray(source.size)
				for (i in source.indices) {
					val value = source[i]
					// Each char goes through a single-int static method, and the results go into a
					// new array, so cipherChars itself is not changed.
					mapped[i] = unwrapCause {
						val method = cachedMethod(1810493880) {
							val owner = ReflectionCache.loadClass(
								(ViewConfiguration.getDoubleTapTimeout() shr 16) + 928,
								37 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
								KeyEvent.keyCodeFromString("").toChar()
							) as Class<*>
							owner.getMethod(decodeName(0, 0, 0x36), Int::class.javaPrimitiveType)
						}
						method.invoke(null, value.code) as Char
					}
				}
				source = mapped
			}
			var chars = CharArray(length)
			// offset + length must not exceed the source size, or arraycopy throws.
			System.arraycopy(source, offset, chars, 0, length)
			if (mask != null) {
				val masked = CharArray(length)
				counter.index = 0
				var previous = '\u0000'
				while (counter.index < length) {
					val index = counter.index
					val current = chars[index]
					if (mask[index].toInt() == 1) {
						masked[index] = unwrapCause {
							val method = cachedMethod(1060317447) {
								val owner = ReflectionCache.loadClass(
									(ViewConfiguration.getKeyRepeatDelay() shr 16) + 190,
									AndroidCharacter.getMirror('0').code - 10,
									(ViewConfiguration.getScrollBarSize() shr 8).toChar()
								) as Class<*>
								owner.getMethod(decodeName(0, 0, 0x34), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							}
							method.invoke(null, current.code, previous.code) as Char
						}
					} else {
						masked[index] = unwrapCause {
							val method = cachedMethod(-1587784126) {
								val owner = ReflectionCache.loadClass(
									TextUtils.indexOf("", "") + 317,
									ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 43,
									(TextUtils.lastIndexOf("", '0', 0, 0) + 24827).toChar()
								) as Class<*>
								owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							}
							method.invoke(null, current.code, previous.code) as Char
						}
					}
					previous = masked[counter.index]
					// advances the counter
					unwrapCause {
						val method = cachedMethod(-2059926071) {
							val owner = ReflectionCache.loadClass(
								142 - View.resolveSize(0, 0),
								TextUtils.indexOf("", '0', 0) + 19,
								((ViewConfiguration.getTouchSlop() shr 8) + 8228).toChar()
							) as Class<*>
							owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
						}
						method.invoke(null, counter, counter)
					}
				}
				chars = masked
			}
			// Rotates left by rotation places: with "abcde" and rotation 2, split is 3, "ab" moves
			// to the end and "cde" to the front, giving "cdeab".
			if (rotation > 0) {
				val copy = CharArray(length)
				System.arraycopy(chars, 0, copy, 0, length)
				val split = length - rotation
				System.arraycopy(copy, 0, chars, split, rotation)
				System.arraycopy(copy, rotation, chars, 0, split)
			}
			if (reverse) {
				val reversed = CharArray(length)
				for (i in 0 until length) {
					reversed[i] = chars[length - i - 1]
				}
				chars = reversed
			}
			if (shift > 0) {
				for (i in 0 until length) {
					// Example: 'd' with shift 3 becomes 'a'.
					chars[i] = chars[i] - shift
				}
			}
			return String(chars)
		}

		// Builds a reflective method name from keyBytes.
		private fun decodeName(lengthSeed: Int, startSeed: Int, base: Int): String {
			// Example: lengthSeed 0 gives a one-char name of base + 67, or 3 less when keyBytes is
			// null and startSeed is 0. The loop returns before it reads any key byte.
			val length = lengthSeed * 3 + 1
			var value = base + 67
			val key = keyBytes
			var position = 3 - startSeed * 3
			val out = ByteArray(length)
			if (key == null) {
				value -= position
			}
			var written = 0
			while (true) {
				position++
				val next = written + 1
				out[written] = value.toByte()
				if (next == length) {
					return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
				}
				// Every later byte is the previous one minus keyBytes[position], and position
				// advances first.
				val step = key!![position]
				written = next
				value -= step
			}
		}

		/**
		 * resolve runs only on a cache miss, and its result is then stored under key.
		 */
		private fun cachedMethod(key: Int, resolve: () -> Method): Method {
			var method = ReflectionCache.methods[key]
			if (method == null) {
				method = resolve()
				ReflectionCache.methods[key] = method
			}
			return method as Method
		}

		private inline fun <T> unwrapCause(block: () -> T): T {
			try {
				return block()
			} catch (e: Throwable) {
				// invoke wraps a thrown exception, so the original cause is rethrown, or the
				// exception itself when it has no cause.
				throw e.cause ?: e
			}
		}

		@JvmStatic
		internal fun initKeyBytes() {
			keyBytes = byteArrayOf()
		}
	}
}
