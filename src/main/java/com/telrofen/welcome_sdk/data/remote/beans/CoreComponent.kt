/*
 * Holds four integer edges (left, top, right, bottom) and builds them from an HTTP response.
 * fromJson passes the body to JsonFactory.parseInsets, which reads it as one JSON object and takes
 * one int per edge through optInt. The key names and the toString labels are built at run time by
 * decodeChars and decodeString. Both of these push data through methods found by reflection and
 * kept in ReflectionCache.methodCache under fixed integer ids, so each lookup happens once. The
 * companion counters accessCount and accessStep are shared by all instances, and the getters,
 * equals, hashCode, toString and fromJson all rewrite them, so even plain reads change shared
 * static state.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.cipher.BlockState
import com.guard.cipher.CharCipher
import com.guard.cipher.runtime.ReflectionCache
import okhttp3.ResponseBody
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Immutable value of four edges. equals and hashCode both use exactly these four fields, so
 * instances with equal edges also hash alike.
 */
class CoreComponent(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) {

	/**
	 * Turns a response body into a CoreComponent. Its companion keeps the byte table and key that
	 * decodeName and decodeChars use to rebuild the JSON key names.
	 */
	class JsonFactory {

		companion object {

			@JvmField
			var data: ByteArray? = null

			private var parseStep = 0
			private var parseCount = 0
			/**
			 * Used twice in decodeChars: XORed with a constant to seed CharCipher.prepare, and
			 * passed unchanged as the third argument of the reflected char method.
			 */
			private var cipherKey: Long = 0

			/**
			 * initData has to run before the key is assigned so that the table is in place. Every
			 * field here is set before parseInsets can call decodeChars.
			 */
			init {
				initData()
				parseStep = 1
				parseCount = 0
				cipherKey = 6024696230586811382L
			}

			@JvmStatic
			internal fun initData() {
				data = byteArrayOf()
			}

			@JvmStatic
			private fun decodeName(count: Byte, start: Short, seed: Int, objectArray: Array<Any?>) {
				val decodeCount = count * 3 + 1
				val table = data
				var value = 117 - seed * 3
				var index = start * 3 + 4
				val result = ByteArray(decodeCount)
				var position = -1
				val resultLimit = decodeCount - 1
				// With no table, the first byte is taken from index and resultLimit instead of
				// seed, and index moves one step further.
				if (table == null) {
					value = index + -resultLimit
					position = -1
					index++
				}
				while (true) {
					position++
					result[position] = value.toByte()
					if (position == resultLimit) {
						// The hibyte form of the String constructor puts 0 in each char's high
						// byte, so each byte maps straight to a char from 0 to 255.
						objectArray[0] = java.lang.String(result, 0).toString()
						return
					}
					value += -table!![index]
					index++
				}
			}

			@JvmStatic
			private fun decodeChars(str: String?, i: Int, objectArray: Array<Any?>) {
				val n1 = parseStep + 51
				n1 % 128
				n1 % 2
				val cArray: CharArray? = if (str == null) null else str.toCharArray()

				val ciper = CharCipher()
				val result = CharCipher.prepare(cipherKey xor 0x89d2dc9547494d05uL.toLong(), cArray, i)
				ciper.index = 4
				// Nothing in this loop increments ciper.index itself. The loop moves forward only
				// through the second reflected call, which receives ciper, so it ends when that
				// call pushes index to result.size.
				while (true) {
					val index = ciper.index
					if (index >= result.size) {
						objectArray[0] = String(result, 4, result.size - 4)
						return
					}
					val o1 = parseStep + 113
					o1 % 128
					o1 % 2
					// offset counts positions after the header. It is stored on ciper and also
					// passed to the char method as its position argument.
					val offset = index - 4
					ciper.offset = offset
					val mixed = (result[index].code xor result[index % 4].code).toLong()
					val position = offset.toLong()
					val key = cipherKey
					val cache = ReflectionCache.methodCache
					val charValue = try {
						val args = arrayOf<Any?>(mixed, position, key)
						// The method is looked up only when the cache has nothing under this id.
						// The class comes from ReflectionCache.loadClass, the method name from
						// decodeName, and the result is stored for later calls. It is invoked with
						// a null receiver, so it must be static.
						var method = cache.get(-2025521385)
						if (method == null) {
							val cls = ReflectionCache.loadClass(1123 - TextUtils.lastIndexOf("", '0', 0),
								android.os.Process.getGidForName("") + 20,
								(27357 - View.MeasureSpec.getSize(0)).toChar()) as Class<*>
							val nameSeed = 0.toByte()
							val nameOffset = nameSeed
							val name = arrayOfNulls<Any>(1)
							decodeName(nameSeed, nameOffset.toShort(), nameOffset.toInt(), name)
							method = cls.getMethod(name[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
							cache.put(-2025521385, method)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						// Method.invoke wraps any exception the target throws in an
						// InvocationTargetException. Rethrowing the cause lets callers see the
						// original exception, while lookup failures that have no cause are
						// rethrown as they are.
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
					result[index] = charValue
					try {
						val args = arrayOf<Any?>(ciper, ciper)
						var method = cache.get(436163777)
						if (method == null) {
							method = (ReflectionCache.loadClass(1488 - AndroidCharacter.getMirror('0').code,
								View.resolveSize(0, 0) + 32,
								(4586 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()) as Class<*>)
								.getMethod("", Any::class.java, Any::class.java)
							cache.put(436163777, method)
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
			}

			@JvmStatic
			fun parseInsets(body: ResponseBody): CoreComponent {
				// ResponseBody.string reads the whole body into memory and consumes it, so the
				// body cannot be read again after this. JSONObject throws JSONException unless the
				// text is a JSON object.
				val json = body.string()
				val jsonObject = JSONObject(json)
				val table: Any? = CoreComponent.codeBytes

				val leftLength = 1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
				val leftName = arrayOfNulls<Any>(1)
				decodeChars("", leftLength, leftName)
				// optInt returns 0 when the key is missing or its value cannot be read as an int,
				// so a missing edge becomes 0 rather than an error.
				val left = jsonObject.optInt((leftName[0] as java.lang.String).intern())

				val topLength = Drawable.resolveOpacity(0, 0) + 1
				val topName = arrayOfNulls<Any>(1)
				decodeChars("", topLength, topName)
				val top = jsonObject.optInt((topName[0] as java.lang.String).intern())

				val complexToFloat = TypedValue.complexToFloat(0)
				// The three-way sign test turns complexToFloat(0), which is 0.0, into 0, so
				// rightLength comes out as 1.
				val rightLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1
				val rightName = arrayOfNulls<Any>(1)
				decodeChars("", rightLength, rightName)
				val right = jsonObject.optInt((rightName[0] as java.lang.String).intern())

				val bottomLength = 1 - TextUtils.getOffsetAfter("", 0)
				val bottomName = arrayOfNulls<Any>(1)
				decodeChars("", bottomLength, bottomName)
				val bottom = jsonObject.optInt((bottomName[0] as java.lang.String).intern())

				// The arguments go in primary-constructor order, left, top, right, bottom, so each
				// decoded key must match the edge in its position.
				val insets = CoreComponent(left, top, right, bottom)
				val n1 = parseCount + 47
				n1 % 128
				n1 % 2

				return insets
			}
		}
	}

	/**
	 * Delegates to the private Byte overload, which fixes the edges at left 3, top 25, right 3 and
	 * bottom 25. The Byte argument only picks that overload.
	 */
	constructor(): this(0.toByte())
	@Suppress("UNUSED_PARAMETER")
	private constructor(v: Byte): this(left = 0x3, top = 0x19, right = 0x3, bottom = 0x19)

	/**
	 * Returns top and writes accessCount twice using accessStep. For example, with accessStep at
	 * 1, o1 is 50 so accessCount becomes 50, and o2 is 32 so accessCount becomes 32. Because 32 is
	 * even, the guarded branch is skipped.
	 */
	fun getTop(): Int {
		val seed = accessStep
		val o1 = seed + 49
		accessCount = o1 % 128
		o1 % 2
		val t = this.top
		val o2 = seed + 31
		accessCount = o2 % 128
		if (o2 % 2 != 0) {
			(null as Array<Any>?)!!.size
		}
		return t
	}

	fun getRight(): Int {
		val seed = accessStep
		val o1 = seed + 77
		accessCount = o1 % 128
		o1 % 2
		val t = this.right
		val o2 = seed + 33
		accessCount = o2 % 128
		if (o2 % 2 != 0) {
			34 / 0
		}
		return t
	}

	fun getBottom(): Int {
		val seed = accessStep
		val o1 = seed + 13
		accessCount = o1 % 128
		o1 % 2
		val t = this.bottom
		val o2 = seed + 121
		accessCount = o2 % 128
		if (o2 % 2 != 0) {
			88 / 0
		}
		return t
	}

	/**
	 * Unlike the other getters, this one reads accessCount and writes accessStep. For example,
	 * with accessCount at 0, o1 is 101, so accessStep becomes 101 and the odd branch returns left.
	 * Then o2 is 152, so accessCount becomes 24.
	 */
	fun getLeft(): Int {
		val o1 = accessCount + 101
		var o2 = o1 % 128
		accessStep = o2
		val t: Int
		if (o1 % 2 != 0) {
			t = this.left
		} else {
			t = this.left
			52 / 0
		}
		o2 += 51
		accessCount = o2 % 128
		if (o2 % 2 != 0) {
			(null as Any?)!!.hashCode()
		}
		return t
	}

	/**
	 * Joins a label from decodeString with each edge in the order left, top, right, bottom, then
	 * closes the text with ')'. Every label needs its own decodeString call.
	 */
	override fun toString(): String {
		val stringBuilder = StringBuilder()

		val leftPart = intArrayOf()
		val leftLength = 42 - KeyEvent.getModifierMetaStateMask().toByte()
		val leftLabel = arrayOfNulls<Any>(1)
		decodeString(leftPart, leftLength, leftLabel)
		val append = stringBuilder.append((leftLabel[0] as java.lang.String).intern()).append(left)

		val topPart = intArrayOf()
		val topLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
		val topLabel = arrayOfNulls<Any>(1)
		decodeString(topPart, topLength, topLabel)
		val append3 = append.append((topLabel[0] as java.lang.String).intern()).append(top)

		val rightPart = intArrayOf()
		val rightLength = 22 - TextUtils.lastIndexOf("", '0', 0)
		val rightLabel = arrayOfNulls<Any>(1)
		decodeString(rightPart, rightLength, rightLabel)
		val append5 = append3.append((rightLabel[0] as java.lang.String).intern()).append(right)

		val bottomPart = intArrayOf()
		val bottomLength = 23 - (ViewConfiguration.getTapTimeout() shr 16)
		val bottomLabel = arrayOfNulls<Any>(1)
		decodeString(bottomPart, bottomLength, bottomLabel)
		val ret = append5.append((bottomLabel[0] as java.lang.String).intern()).append(bottom).append(')').toString()

		val o1 = accessStep + 91
		accessCount = o1 % 128
		o1 % 2

		return ret
	}

	/**
	 * Uses the usual 31-multiplier combination of the four edges. For example, edges (3, 25, 3,
	 * 25) give 3 * 31 + 25 = 118, then 118 * 31 + 3 = 3661, then 3661 * 31 + 25 = 113516.
	 */
	override fun hashCode(): Int {
		val o1 = accessCount + 5
		accessStep = o1 % 128
		o1 % 2

		val res = ((left * 31 + top) * 31 + right) * 31 + bottom
		val o2 = accessStep + 75
		accessCount = o2 % 128

		if (o2 % 2 == 0) return res

		(null as Array<Any>?)!!.size
		return res
	}

	/**
	 * An identity match returns true at once. Otherwise a non-CoreComponent returns false, and the
	 * edges are compared in the order left, top, right, bottom, stopping at the first difference.
	 */
	override fun equals(other: Any?): Boolean {
		if (this !== other) {
			if (other !is CoreComponent) {
				return false
			}
			if (left != other.left) {
				return false
			}
			if (top != other.top) {
				val o1 = accessCount + 51
				accessStep = o1 % 128
				o1 % 2
				return false
			}
			return right == other.right && bottom == other.bottom
		}

		val o1 = accessCount + 93
		accessStep = o1 % 128
		o1 % 2
		return true
	}

	companion object {

		/**
		 * Int table for decodeString. It is decoded entry by entry through a reflected int-to-int
		 * method, and the result supplies the round keys.
		 */
		private var codeTable: IntArray? = null

		@JvmField
		var codeBytes: ByteArray? = null

		@JvmField
		var codeSeed: Int = 0

		private var decodeCount = 0
		private var decodeStep = 0
		private var accessCount = 0
		private var accessStep = 0

		/**
		 * initByteTable runs before the counters are reset and initIntTable runs after, so
		 * codeBytes, codeSeed and codeTable are all set before any decode method can read them.
		 */
		init {
			initByteTable()
			decodeCount = 0
			decodeStep = 1
			accessCount = 0
			accessStep = 1
			initIntTable()
			val o1 = accessCount + 59
			accessStep = o1 % 128
			if (o1 % 2 == 0) {
				(null as Array<Any>?)!!.size
			}
		}

		@JvmStatic
		fun fromJson(body: ResponseBody): CoreComponent {
			val o1 = accessStep + 93
			accessCount = o1 % 128
			val parity = if (o1 % 2 != 0) 0 else 1
			val insets = JsonFactory.parseInsets(body)
			if (parity == 0) {
				50 / 0
			}
			return insets
		}

		@JvmStatic
		private fun decodeBytes(seed: Short, count: Int, offset: Short, result: Array<Any?>) {
			val decodeCount = 1 - count * 3
			var index = 3 - offset * 3
			var value = seed + 109
			val table = codeBytes
			val inputResult = ByteArray(decodeCount)
			val inputLimit = decodeCount - 1
			var i: Int
			if (table == null) {
				value += index
				i = 0
			} else {
				i = 0
			}
			while (true) {
				index++
				inputResult[i] = value.toByte()
				if (i == inputLimit) {
					result[0] = java.lang.String(inputResult, 0).toString()
					return
				}
				i++
				value = table!![index] + value
			}
		}

		@JvmStatic
		internal fun initIntTable() {
			codeTable = intArrayOf()
		}

		@JvmStatic
		internal fun initByteTable() {
			codeBytes = byteArrayOf()
			codeSeed = 0x83
		}

		// Decodes pairs of ints into chars by running each block through the reflected cipher rounds
		@JvmStatic
		private fun decodeString(intArray: IntArray, i: Int, objectArray: Array<Any?>) {
			val cipher = BlockState()
			val quad = CharArray(4)
			val result = CharArray(intArray.size * 2)

			// Every entry is mapped through the reflected int method with id 1847172405. The
			// parity of decodeStep + 93 picks position 1 or 0 to start from, and when it is 1,
			// entry 0 of decodedTable stays 0. For example, a decodeStep of 1 gives 94, which is
			// even, so decoding starts at 0.
			var table = codeTable
			if (table != null) {
				val seed = decodeStep
				val step = seed + 93
				decodeCount = step % 128
				val parity = step % 2
				val tableSize = table.size
				val decodedTable: IntArray
				var position: Int
				if (parity != 0) {
					decodedTable = IntArray(tableSize)
					position = 1
				} else {
					decodedTable = IntArray(tableSize)
					position = 0
				}
				val next = seed + 79
				decodeCount = next % 128
				next % 2
				while (position < tableSize) {
					val entry = table[position]
					val value = try {
						val args = arrayOf<Any?>(entry)
						val cache = ReflectionCache.methodCache
						var method = cache.get(1847172405)
						if (method == null) {
							val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
							val cls = ReflectionCache.loadClass((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 522,
								TextUtils.indexOf("", "", 0) + 18, (48 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>
							val nameSeed = (codeSeed and 5).toByte()
							val nameOffset = (nameSeed - 1).toByte()
							val name = arrayOfNulls<Any>(1)
							decodeBytes(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
							method = cls.getMethod(name[0] as String, Integer.TYPE)
							cache.put(1847172405, method)
						}
						(method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
					decodedTable[position] = value
					position++
				}
				table = decodedTable
			}

			// keys takes its size from the decoded table and its contents from a second decoding
			// of codeTable. The rounds below read keys[0] to keys[17], so the table needs at least
			// 18 entries.
			val keyCount = table!!.size
			val keys = IntArray(keyCount)
			var source = codeTable
			if (source != null) {
				val step = decodeStep + 17
				decodeCount = step % 128
				step % 2
				val sourceSize = source.size
				val decodedSource = IntArray(sourceSize)
				for (position in 0 until sourceSize) {
					val entry = source[position]
					val value = try {
						val args = arrayOf<Any?>(entry)
						val cache = ReflectionCache.methodCache
						var method = cache.get(1847172405)
						if (method == null) {
							val cls = ReflectionCache.loadClass(Color.alpha(0) + 522,
								17 - TextUtils.lastIndexOf("", '0', 0), KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
							val nameSeed = (codeSeed and 5).toByte()
							val nameOffset = (nameSeed - 1).toByte()
							val name = arrayOfNulls<Any>(1)
							decodeBytes(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
							method = cls.getMethod(name[0] as String, Integer.TYPE)
							cache.put(1847172405, method)
						}
						(method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
					decodedSource[position] = value
				}
				source = decodedSource
			}
			System.arraycopy(source, 0, keys, 0, keyCount)

			cipher.index = 0
			while (true) {
				var i2 = cipher.index
				// Each block reads two ints at i2 and i2 + 1, so intArray must have an even
				// length. Each int is split into high and low 16-bit chars, and these are packed
				// again into the 32-bit halves left and right.
				if (i2 < intArray.size) {
					quad[0] = (intArray[i2] shr 16).toChar()
					quad[1] = intArray[i2].toChar()
					quad[2] = (intArray[i2 + 1] shr 16).toChar()
					i2++
					quad[3] = intArray[i2].toChar()
					cipher.left = (quad[0].code shl 16) + quad[1].code
					cipher.right = (quad[2].code shl 16) + quad[3].code
					BlockState.permuteKeys(keys)
					var round = 0
					// Each of the 16 rounds XORs left with keys[round] and passes BlockState.mix
					// of it, together with cipher, to a reflected method. Then it moves right into
					// left and puts the method's result into right.
					while (round < 16) {
						cipher.left = cipher.left xor keys[round]
						val mixed = BlockState.mix(cipher.left)
						val value = try {
							val args = arrayOf<Any?>(cipher, mixed, cipher, cipher)
							val cache = ReflectionCache.methodCache
							var method = cache.get(-908287010)
							if (method == null) {
								val cls = ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 1234,
									View.getDefaultSize(0, 0) + 17, (-1 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>
								val nameSeed = 0.toByte()
								val nameOffset = nameSeed
								val name = arrayOfNulls<Any>(1)
								decodeBytes(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
								method = cls.getMethod(name[0] as String, Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
								cache.put(-908287010, method)
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							val cause = e.cause
							if (cause != null) {
								throw cause
							}
							throw e
						}
						cipher.left = cipher.right
						cipher.right = value
						round++
						val step = decodeCount + 39
						decodeStep = step % 128
						step % 2
					}
					// These lines undo the swap left by the last round, then XOR the halves with
					// keys[16] and keys[17]. The new left becomes right ^ keys[17] and the new
					// right becomes left ^ keys[16].
					val left = cipher.left
					cipher.left = cipher.right
					val right = cipher.left
					cipher.right = left
					val right1 = left xor keys[16]
					cipher.right = right1
					val left1 = right xor keys[17]
					cipher.left = left1
					quad[0] = (left1 ushr 16).toChar()
					quad[1] = left1.toChar()
					quad[2] = (right1 ushr 16).toChar()
					quad[3] = right1.toChar()
					BlockState.permuteKeys(keys)
					// A block starting at int index n writes chars 2n to 2n + 3. Because each
					// block uses two ints, blocks at 0, 2 and 4 fill chars 0–3, 4–7 and 8–11, so
					// no two blocks overlap.
					val offset = cipher.index
					result[offset * 2] = quad[0]
					result[offset * 2 + 1] = quad[1]
					result[offset * 2 + 2] = quad[2]
					result[offset * 2 + 3] = quad[3]
					// The reflected call with id -1004191036 receives cipher and is the only step
					// in this loop that can advance cipher.index toward intArray.size.
					try {
						val args = arrayOf<Any?>(cipher, cipher)
						val cache = ReflectionCache.methodCache
						var method = cache.get(-1004191036)
						if (method == null) {
							val cls = ReflectionCache.loadClass(825 - (KeyEvent.getMaxKeyCode() shr 16),
								48 - View.combineMeasuredStates(0, 0),
								(35585 - View.combineMeasuredStates(0, 0)).toChar()) as Class<*>
							val nameSeed = (codeSeed and 0xe).toByte()
							val nameOffset = (nameSeed - 2).toByte()
							val name = arrayOfNulls<Any>(1)
							decodeBytes(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
							method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
							cache.put(-1004191036, method)
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
					continue
				}
				// Only the first i decoded chars are kept, so i is the output length and can be no
				// more than intArray.size * 2.
				objectArray[0] = String(result, 0, i)
				return
			}
		}
	}
}
