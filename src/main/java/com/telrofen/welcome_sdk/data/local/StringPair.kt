package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.support.decoder.IndexHolder
import com.support.decoder.reflect.ReflectionCache
import java.lang.reflect.Method

class StringPair (private val left: String, private val right: String) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun equals(others: Any?): Boolean {
                if (this === others) {
                        return true
                }

                if (others !is StringPair) {
                        return false
                }

                val pair = others
                if (left != pair.left) {
                        return false
                }
                if (right != pair.right) {
                        return false
                }
                return true
        }

        override fun hashCode(): Int {
                return left.hashCode() * 31 + right.hashCode()
        }

        override fun toString(): String {
                val builder = StringBuilder()
                val prefixOut = arrayOfNulls<Any>(1)
                decodeString("", true, intArrayOf(), prefixOut)
                val withLeft = builder.append((prefixOut[0] as String).intern()).append(left)
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString("", true, intArrayOf(), separatorOut)
                return withLeft.append((separatorOut[0] as String).intern()).append(right).append(')').toString()
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
                parcel.writeString(left)
                parcel.writeString(right)
        }

        fun getLeft(): String {
                return left
        }

        companion object {

                private var charTable: CharArray? = null

                @JvmField
                var byteTable: ByteArray? = null

                init {
                        initByteTable()
                        initCharTable()
                }

                @JvmField
                val CREATOR: Parcelable.Creator<StringPair> = object : Parcelable.Creator<StringPair> {

                        override fun createFromParcel(parcel: Parcel): StringPair {
                                val first = parcel.readString()
                                val second = parcel.readString()
                                return StringPair(first!!, second!!)
                        }

                        override fun newArray(size: Int): Array<StringPair?> {
                                return arrayOfNulls(size)
                        }
                }

                private fun initCharTable() {
                        charTable = CharArray(0)
                    }

                private fun initByteTable() {
                        byteTable = ByteArray(0)
                    }

                // Decodes a slice of the char table; each step calls helpers that are looked up by reflection.
                private fun decodeString(source: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                        val bytes: ByteArray? = source?.toByteArray(charset(""))
                        val holder = IndexHolder()
                        val start = params[0]
                        val length = params[1]
                        val shift = params[2]
                        val rotation = params[3]
                        var table = charTable
                        if (table != null) {
                            val size = table.size
                            val decodedTable = CharArray(size)
                            var i = 0
                            while (i < size) {
                                val ch = table[i]
                                val value = try {
                                    val cache = ReflectionCache.cache
                                    var method: Any? = cache[1810493880]
                                    if (method == null) {
                                        val classOffset = 928 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                        val classLength = 36 - TextUtils.lastIndexOf("", '0', 0, 0)
                                        val minVolume = AudioTrack.getMinVolume()
                                        val helperClass = ReflectionCache.loadClass(
                                            classOffset, classLength,
                                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                        ) as Class<*>
                                        val zero: Byte = 0
                                        val minusOne = (zero - 1).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        buildLookupName(zero.toInt(), minusOne, (minusOne + 1).toByte().toInt(), nameOut)
                                        method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                        cache[1810493880] = method
                                    }
                                    (method as Method).invoke(null, ch.code) as Char
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                decodedTable[i] = value
                                i++
                            }
                            table = decodedTable
                        }
                        var chars = CharArray(length)
                        System.arraycopy(table, start, chars, 0, length)
                        if (bytes != null) {
                            val result = CharArray(length)
                            holder.index = 0
                            var previous = '\u0000'
                            while (true) {
                                val index = holder.index
                                if (index >= length) {
                                    chars = result
                                    break
                                }
                                if (bytes[index].toInt() == 1) {
                                    val current = chars[index]
                                    result[index] = try {
                                        val cache = ReflectionCache.cache
                                        var method: Any? = cache[1060317447]
                                        if (method == null) {
                                            val helperClass = ReflectionCache.loadClass(
                                                190 - (KeyEvent.getMaxKeyCode() shr 16),
                                                38 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                            ) as Class<*>
                                            val zero: Byte = 0
                                            val minusOne = (zero - 1).toByte()
                                            val nameOut = arrayOfNulls<Any>(1)
                                            buildLookupName(zero.toInt(), minusOne, (minusOne + 3).toByte().toInt(), nameOut)
                                            method = helperClass.getMethod(
                                                nameOut[0] as String,
                                                Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType
                                            )
                                            cache[1060317447] = method
                                        }
                                        (method as Method).invoke(null, current.code, previous.code) as Char
                                    } catch (e: Throwable) {
                                        val cause = e.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw e
                                    }
                                } else {
                                    val current = chars[index]
                                    result[index] = try {
                                        val cache = ReflectionCache.cache
                                        var method: Any? = cache[-1587784126]
                                        if (method == null) {
                                            val helperClass = ReflectionCache.loadClass(
                                                Color.blue(0) + 317,
                                                44 - TextUtils.getTrimmedLength(""),
                                                (24826 - Color.blue(0)).toChar()
                                            ) as Class<*>
                                            val zero: Byte = 0
                                            val minusOne = (zero - 1).toByte()
                                            val nameOut = arrayOfNulls<Any>(1)
                                            buildLookupName(zero.toInt(), minusOne, (minusOne.toInt() and 0x36).toByte().toInt(), nameOut)
                                            method = helperClass.getMethod(
                                                nameOut[0] as String,
                                                Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType
                                            )
                                            cache[-1587784126] = method
                                        }
                                        (method as Method).invoke(null, current.code, previous.code) as Char
                                    } catch (e: Throwable) {
                                        val cause = e.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw e
                                    }
                                }
                                previous = result[holder.index]
                                // Advances the holder's index.
                                try {
                                    val cache = ReflectionCache.cache
                                    var method: Any? = cache[-2059926071]
                                    if (method == null) {
                                        val classOffset = 142 - (ViewConfiguration.getEdgeSlop() shr 16)
                                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                        val helperClass = ReflectionCache.loadClass(
                                            classOffset,
                                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 18,
                                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 8228).toChar()
                                        ) as Class<*>
                                        val zero: Byte = 0
                                        val minusOne = (zero - 1).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        buildLookupName(zero.toInt(), minusOne, (minusOne.toInt() and 0x35).toByte().toInt(), nameOut)
                                        method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                        cache[-2059926071] = method
                                    }
                                    (method as Method).invoke(null, holder, holder)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            }
                        }
                        if (rotation > 0) {
                            val copy = CharArray(length)
                            System.arraycopy(chars, 0, copy, 0, length)
                            val split = length - rotation
                            System.arraycopy(copy, 0, chars, split, rotation)
                            System.arraycopy(copy, rotation, chars, 0, split)
                        }
                        if (reverse) {
                            val reversed = CharArray(length)
                            var index = 0
                            while (true) {
                                holder.index = index
                                index = holder.index
                                if (index >= length) {
                                    break
                                }
                                reversed[index] = chars[length - index - 1]
                                index++
                            }
                            chars = reversed
                        }
                        if (shift > 0) {
                            var index = 0
                            while (true) {
                                holder.index = index
                                index = holder.index
                                if (index >= length) {
                                    break
                                }
                                chars[index] = (chars[index].code - params[2]).toChar()
                                index++
                            }
                        }
                        out[0] = String(chars)
                }

                // Builds the name of a reflectively looked-up method from the byte table.
                private fun buildLookupName(
                    offset: Int,
                    keyBytes: Byte,
                    charOffset: Int,
                    outResult: Array<Any?>,
                ) {
                    var value = 121 - charOffset
                    val size = offset * 4 + 1
                    val table = byteTable
                    var tableIndex = keyBytes + 4
                    val bytes = ByteArray(size)
                    val last = size - 1
                    var index = 0
                    if (table == null) {
                        value = -last + value
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            outResult[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        index++
                        tableIndex++
                        value = -table!![tableIndex] + value
                    }
                }
        }
}
