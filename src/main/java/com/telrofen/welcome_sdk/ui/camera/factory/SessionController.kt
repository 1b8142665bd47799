/*
 * Holds an OpenTok Session together with the PublisherController last passed to publish, and tears
 * both down in close. Callers supply or swap the session with setSession, publish through it, and
 * can silence it by installing a listener that ignores every callback. Before tearing down, close
 * logs a message made by the companion's decode routine followed by the session id, then
 * unpublishes the held publisher, disconnects and drops the session. The companion fills two
 * tables in its init block; decode reads them, looks up helper methods by reflection through
 * ReflectionCache, and rebuilds text from character pairs. sessionEvents is exposed as a
 * PublishSubject, but this class itself never emits on it.
 */
package com.telrofen.welcome_sdk.ui.camera.factory

import timber.log.Timber
import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.opentok.android.OpentokError
import com.opentok.android.Session
import com.opentok.android.Stream
import com.shared.internal.CipherState
import com.shared.internal.reflection.ReflectionCache
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Method

/**
 * The session starts as null unless one is supplied, and every call on it goes through a safe
 * call, so with no session most operations do nothing; publish still records the holder.
 */
class SessionController(
    private var session: Session? = null,
    apiKey: String = "",
    userToken: String = ""
) {
    /**
     * Set by publish even when no session is present, and cleared only by close, and only when the
     * holder's publisher is non-null.
     */
    private var publisherHolder: PublisherController? = null

    /**
     * A PublishSubject delivers only items emitted after a subscriber joins, so late subscribers
     * see no earlier events.
     */
    private val sessionEvents: PublishSubject<SessionController> = PublishSubject.create()

    fun close() {
        val builder = StringBuilder()
        // The length, the offset and the empty encoded string are handed to decode, which always
        // leaves its text in out[0] when it returns normally.
        val length = 19 - KeyEvent.keyCodeFromString("")
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The sign of the timeout is mapped to -1, 0 or 1 and then shifted by 32, so the offset is
        // 31, 32 or 33; a positive timeout gives 33.
        val offset = ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 32).toByte()
        val out = arrayOfNulls<Any>(1)
        decode(length, offset, "", out)
        // intern returns the canonical instance of the decoded text before it is appended to the
        // builder.
        val message = builder.append((out[0] as String).intern())
        // Logging happens before the null check, so with no session the message ends in "null",
        // because StringBuilder appends a null String that way.
        Timber.d(message.append(this.session?.sessionId).toString());
        // An early return here leaves publisherHolder untouched, so a holder recorded without a
        // session survives close.
        if (this.session == null) {
            return;
        }
        // Unpublishing happens while the session is still connected, since disconnect comes only
        // afterwards; the holder is dropped only when it actually had a publisher.
        publisherHolder?.publisher?.let {
            this.session?.unpublish(it)
            publisherHolder = null
        }
        this.session?.disconnect()
        // Clearing the reference makes a second close log and then stop at the null check.
        this.session = null
    }

    fun getSessionEvents(): PublishSubject<SessionController> {
        return this.sessionEvents
    }

    fun getPublisherHolder(): PublisherController? {
        return this.publisherHolder
    }

    fun getSession(): Session? {
        return this.session
    }

    fun clearListener() {
        // Replaces the current listener with one that ignores all session events.
        this.session?.setSessionListener(object : Session.SessionListener {
            override fun onConnected(session: Session) {}

            override fun onDisconnected(session: Session) {}

            override fun onStreamReceived(session: Session, stream: Stream) {}

            override fun onStreamDropped(session: Session, stream: Stream) {}

            override fun onError(session: Session, error: OpentokError) {}
        })
    }

    /**
     * The holder is stored first, so getPublisherHolder returns it even if there was no session to
     * publish into.
     */
    fun publish(publisherHolder: PublisherController) {
        this.publisherHolder = publisherHolder
        this.session?.publish(publisherHolder.publisher)
    }

    /**
     * The previous session is replaced as is: it is not disconnected, and its listener and any
     * publisher stay attached to it.
     */
    fun setSession(session: Session?) {
        this.session = session
    }

    fun setApiKey(value: String) {
    }

    fun setUserToken(value: String) {
    }

    companion object {
        /**
         * Lookup table that decode converts character by character and then indexes as rows of
         * width seed, that is, row * seed + column.
         */
        private var cipherChars: CharArray? = null
        /**
         * Its code is converted by the same reflective helper as the table, and the result becomes
         * the row width and modulus used in decode.
         */
        private var cipherSeed: Char = '\u0000'

        @JvmField
        var byteTable: ByteArray? = null

        /**
         * Both tables are filled when the companion is initialized, before any call to decode can
         * read them.
         */
        init {
            initByteTable()
            initCharTable()
        }

        // Builds a method name from byteTable, used for the reflective lookups in decode.
        @JvmStatic
        private fun buildName(lengthKey: Byte, startKey: Byte, offsetKey: Byte, out: Array<Any?>) {
            val table = byteTable
            // The first byte is derived from startKey alone; every call in this file passes
            // lengthKey 0, which makes size 1.
            var value = startKey * 2 + 97
            val size = 1 - lengthKey * 4
            var position = 3 - offsetKey * 2
            val array = ByteArray(size)
            val last = size - 1
            var count = 0
            // With no table, the start value is shifted by the initial position instead of being
            // accumulated from table entries.
            if (table == null) {
                value += position
            }
            while (true) {
                array[count] = value.toByte()
                // With size 1, last is 0, so the loop stores only the start value and returns
                // before it ever reads the table.
                if (count == last) {
                    // Latin-1 maps each byte to exactly one char, so the name has size characters.
                    out[0] = String(array, charset("latin1"))
                    return
                }
                // Each further byte is a running sum: the previous value plus the next table
                // entry, read from position + 1 onwards.
                position++
                val next = table!![position]
                count++
                value = next + value
            }
        }

        internal fun initByteTable() {
            byteTable = ByteArray(0)
        }

        internal fun initCharTable() {
            cipherChars = CharArray(0)
            cipherSeed = '\ub9e5'
        }

        // Decodes a string encoded as character pairs over the cipherChars table.
        @JvmStatic
        private fun decode(length: Int, offset: Byte, encoded: String?, out: Array<Any?>) {
            // A null encoded string gives a null input, which the pair loop dereferences with !!.
            val input = encoded?.toCharArray()
            val state = CipherState()
            var table = cipherChars
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                for (index in 0 until size) {
                    val source = table[index]
                    // Each table char is passed through a static Int-to-Char method resolved by
                    // name and cached under a fixed key, so the reflective lookup happens only
                    // once per cache.
                    converted[index] = try {
                        val args = arrayOf<Any?>(source.code)
                        val cache = ReflectionCache.methods
                        var method = cache[-335180843]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                574 - (Process.myTid() shr 22),
                                ExpandableListView.getPackedPositionType(0L) + 18,
                                (View.combineMeasuredStates(0, 0) + 17864).toChar()
                            ) as Class<*>
                            val lengthKey: Byte = 0
                            val startKey = (lengthKey + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildName(lengthKey, startKey, (startKey - 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            cache[-335180843] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps the helper's own exception, so its cause is
                        // rethrown in place of the wrapper when one exists.
                        throw e.cause ?: e
                    }
                }
                table = converted
            }
            // The seed is produced by the same cached method as the table conversion, applied to
            // cipherSeed's code.
            val seed: Int = try {
                val args = arrayOf<Any?>(cipherSeed.code)
                val cache = ReflectionCache.methods
                var method = cache[-335180843]
                if (method == null) {
                    val classId = 574 - ExpandableListView.getPackedPositionGroup(0L)
                    val complexFloat = TypedValue.complexToFloat(0)
                    val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        classId,
                        (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 18,
                        ((if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 17864).toChar()
                    ) as Class<*>
                    val lengthKey: Byte = 0
                    val startKey = (lengthKey + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildName(lengthKey, startKey, (startKey - 1).toByte(), name)
                    method = owner.getMethod(name[0] as String, Int::class.java)
                    cache[-335180843] = method
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // An odd length is handled by decoding the last char alone with the offset; for
            // example, length 5 gives end 4, result[4] = input[4] - offset, and the pairs (0,1)
            // and (2,3).
            val result = CharArray(length)
            val end: Int
            if (length % 2 != 0) {
                end = length - 1
                result[end] = (input!![end].code - offset).toChar()
            } else {
                end = length
            }
            // At least two characters are needed before any pair can be processed.
            if (end > 1) {
                // decode writes only index, first and second into state; the row and column fields
                // read below are whatever the reflective helpers leave there.
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= end) {
                        break
                    }
                    val first = input!![position]
                    state.first = first
                    val second = input[position + 1]
                    state.second = second
                    // A pair of identical chars bypasses the table, and each char is just lowered
                    // by the offset.
                    if (first == second) {
                        result[position] = (first.code - offset).toChar()
                        result[position + 1] = (second.code - offset).toChar()
                    } else {
                        val cache = ReflectionCache.methods
                        val lookup: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, seed, state, state, seed, state,
                                state, seed, state, state, seed, state
                            )
                            var method = cache[1539870450]
                            if (method == null) {
                                val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val classId = (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 1048
                                val classSize = 67 - AndroidCharacter.getMirror('0').code
                                val complexFloat = TypedValue.complexToFloat(0)
                                val owner = ReflectionCache.loadClass(
                                    classId,
                                    classSize,
                                    (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val lengthKey: Byte = 0
                                val startKey = (lengthKey + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildName(lengthKey, startKey, (startKey - 2).toByte(), name)
                                val intType = Int::class.java
                                val objectType = Any::class.java
                                val parameterTypes = arrayOf<Class<*>>(
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                                method = owner.getMethod(name[0] as String, *parameterTypes)
                                cache[1539870450] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the helper's result matches the second column, the first char comes
                        // from the table at the index returned by the second helper, and the
                        // second from secondRow * seed + secondColumn.
                        if (lookup == secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, seed, seed, state, state,
                                    seed, seed, state, seed, state
                                )
                                var method = cache[1493819069]
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        AndroidCharacter.getMirror('0').code + 688,
                                        Color.red(0) + 37,
                                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                                    ) as Class<*>
                                    val lengthKey: Byte = 0
                                    val startKey: Byte = lengthKey
                                    val name = arrayOfNulls<Any>(1)
                                    buildName(lengthKey, startKey, startKey, name)
                                    val intType = Int::class.java
                                    val objectType = Any::class.java
                                    val parameterTypes = arrayOf<Class<*>>(
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    method = owner.getMethod(name[0] as String, *parameterTypes)
                                    cache[1493819069] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * seed + state.secondColumn
                            val target = state.index
                            result[target] = table!![firstIndex]
                            result[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Within one row, both columns move left by one with wraparound;
                            // adding seed before the modulus keeps the result non-negative, so
                            // with seed 5 column 0 becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + seed - 1) % seed
                                val firstColumn = state.firstColumn
                                // The second column is taken from the value captured before the
                                // first column was shifted.
                                state.secondColumn = (secondColumn + seed - 1) % seed
                                val shiftedSecondColumn = state.secondColumn
                                val target = state.index
                                result[target] = table!![firstRow * seed + firstColumn]
                                result[target + 1] = table[secondRow * seed + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * seed + state.firstColumn
                                val target = state.index
                                result[target] = table!![firstRow * seed + secondColumn]
                                result[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moving by two keeps the index on pair boundaries, and the loop stops once it
                    // reaches end.
                    state.index += 2
                }
            }
            // Every output char is XORed with 0x359a, including the odd tail and identical pairs,
            // as a last pass before the String is built.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }
    }
}
