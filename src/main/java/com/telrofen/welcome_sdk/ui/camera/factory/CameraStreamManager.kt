/*
 * Starts a video session for a named stream type and builds the camera publisher for it.
 * startPublishing asks the repository for session info on an I/O thread; on the main thread
 * connectSession builds and connects an OpenTok Session, then stores the session, token and API
 * key in the SessionController that findState picks for that stream type. createCapturer and
 * createPublisher wrap a Camera in a CameraCapturer and a Publisher at high resolution and 30 fps
 * without audio, then hand the publisher to a PublisherController. Texts such as the API key, log
 * labels and the publisher style pair come from decodeChars and decodeKeyed, which read companion
 * tables and call helpers resolved by reflection and cached in ReflectionCache. Small companion
 * counters kept in 0..127 are stepped on many calls and are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.camera.factory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import android.app.Application
import android.graphics.Color
import android.hardware.Camera
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.strings.getLocalizationLanguage
import com.guard.strings.getThemeConfiguration
import com.guard.strings.cache.ReflectionCache
import com.telrofen.welcome_sdk.data.StreamStateKeys
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo
import com.telrofen.welcome_sdk.ui.camera.CameraCapturer
import com.opentok.android.Publisher
import com.opentok.android.Session
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Method

/**
 * Keeps one SessionController per stream type for each instance. The application context is passed
 * to the OpenTok Session and Publisher builders.
 */
class CameraStreamManager(private val application: Application, private val repository: WelcomeDataRepository) {
    /**
     * Every startPublishing call adds its repository subscription here.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * findState returns this, subscriberState and previewState for the three StreamStateKeys keys.
     * connectSession writes the new session into the matching one and logs the sessions of all
     * three.
     */
    private var publisherState: SessionController = SessionController()
    private var subscriberState: SessionController = SessionController()
    private var previewState: SessionController = SessionController()

    companion object {
        // longKey, values and charKey are set by initKeys and folded into every char that
        // decodeKeyed outputs.
        private var longKey: Long = 0L

        private var values: Int = 0

        private var charKey: Char = '\u0000'

        // Source of the slices that decodeChars cuts by offset and count. initKeys replaces it.
        private var charTable: CharArray? = null

        // Read by error as a sequence of increments added to a running byte value. It is public
        // for Java callers through @JvmField.
        @JvmField
        var byteTable: ByteArray? = null

        // These four counters are advanced by fixed steps and reduced modulo 128 in most methods,
        // so each stays in 0..127. In a few places the parity of a step picks a branch.
        private var getErrorConfigVersion: Int = 0

        private var readErrorSerialInterval: Int = 0

        private var stateCounter: Int = 0

        private var moveToNextValue: Int = 0

        // Runs once, when the companion is first used. byteTable is filled before initKeys sets
        // charTable and the keys, so both tables exist before any decode routine can run.
        init {
            initBytes()
            getErrorConfigVersion = 0
            readErrorSerialInterval = 1
            stateCounter = 0
            moveToNextValue = 1
            initKeys()
            val next = moveToNextValue + 39
            stateCounter = next % 128
            next % 2
        }

        // Sets the three scalar keys used by decodeKeyed and installs a new charTable array. A
        // later call swaps the table that every decodeChars call reads.
        internal fun initKeys() {
            values = 120914366
            charKey = '\ue39c'
            longKey = 5279885296609329598L
            charTable = charArrayOf()
        }

        // Installs a new byteTable. error reads this field on each call, so a swap affects later
        // name lookups.
        internal fun initBytes() {
            byteTable = byteArrayOf()
        }

        // Success handler for startPublishing, run on the Android main thread. The session
        // connects with the access token before it is stored. For a stream type that findState
        // does not know, the session still connects but is kept by no state and appears only in
        // the log.
        private fun connectSession(cameraStreamManager: CameraStreamManager, streamType: String, sessionInfo: SessionInfo) {
            val application = cameraStreamManager.application
            val apiKeyResult = arrayOfNulls<Any>(1)
            // Each decode routine writes its string into slot 0 of a one-element array. The cast
            // and intern read it back from there.
            decodeChars(false, intArrayOf(), "", apiKeyResult)
            val apiKey = (apiKeyResult[0] as String).intern()
            // The session id comes from the repository response; the API key comes from the
            // decoded text above.
            val session = Session.Builder(application, apiKey, sessionInfo.sessionId).build()
            session.connect(sessionInfo.accessToken)
            // Matching is by string key. A null result means streamType is not one of the three
            // StreamStateKeys keys.
            val state = cameraStreamManager.findState(streamType)
            if (state != null) {
                val next = stateCounter + 25
                moveToNextValue = next % 128
                val even = next % 2 == 0
                // Session, token and key are set on the state before clearListener runs, so the
                // state holds the new session when its listener is cleared.
                state.setSession(session)
                state.setUserToken(sessionInfo.accessToken)
                state.setApiKey(apiKey)
                state.clearListener()
                if (even) {
                    (null as Any?)!!.hashCode()
                }
            } else {
                val next = moveToNextValue + 63
                stateCounter = next % 128
                next % 2
            }
            // Builds one debug line that joins three decoded labels with the sessions held by the
            // publisher, subscriber and preview states. After each connect it shows which states
            // hold a session.
            val builder = StringBuilder()
            val firstLabel = arrayOfNulls<Any>(1)
            decodeChars(true, intArrayOf(), "", firstLabel)
            builder.append((firstLabel[0] as String).intern()).append(cameraStreamManager.publisherState.getSession())
            val secondLabel = arrayOfNulls<Any>(1)
            decodeChars(true, intArrayOf(), "", secondLabel)
            builder.append((secondLabel[0] as String).intern()).append(cameraStreamManager.subscriberState.getSession())
            val thirdLabel = arrayOfNulls<Any>(1)
            decodeChars(false, intArrayOf(), "", thirdLabel)
            Timber.d(builder.append((thirdLabel[0] as String).intern()).append(cameraStreamManager.previewState.getSession()).toString())
        }

        // Decodes an obfuscated string with a keyed mixing table; the steps run through reflectively resolved helpers.
        private fun decodeKeyed(currentTimeMillis: Char, getErrorMessage: String?, setErrorDelayMs: String?, getLogMessage: String?, getLogMaxStorage: Int, result: Array<Any?>) {
            // Moves the shared counters before any input is read, so every call changes them even
            // if it later fails.
            val start = getErrorConfigVersion + 81
            var counter = start % 128
            readErrorSerialInterval = counter
            start % 2
            // Each of the three strings becomes a fresh char array, or null when absent. Seed,
            // table and data are all dereferenced with !! below, so a null for any of them ends
            // the call with a NullPointerException.
            val tableChars: CharArray? = if (getLogMessage == null) {
                null
            } else {
                counter += 63
                getErrorConfigVersion = counter % 128
                counter % 2
                getLogMessage.toCharArray()
            }
            val dataChars: CharArray? = if (setErrorDelayMs != null) setErrorDelayMs.toCharArray() else null
            val seedChars: CharArray? = if (getErrorMessage != null) {
                val chars = getErrorMessage.toCharArray()
                val next = readErrorSerialInterval + 11
                getErrorConfigVersion = next % 128
                next % 2
                chars
            } else {
                null
            }
            // This configuration object carries the loop position in CameraFacing and the next
            // seed char in nextChar. The reflected helpers all receive it.
            val configuration = getThemeConfiguration()
            // The loop changes seed and table in place, so it works on copies. The seed needs at
            // least four chars, because the loop reads seedCopy at CameraFacing % 4. The table
            // needs at least three, for the write at index 2.
            val seedLength = seedChars!!.size
            val seedCopy = CharArray(seedLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // The key char is XORed into the first seed char only. For example, seed char 0x41
            // with key 0x01 becomes 0x40.
            seedCopy[0] = (seedCopy[0].code xor currentTimeMillis.code).toChar()
            // The offset is added to the third table char and the sum is cut to 16 bits. For
            // example, 0x0010 plus 0x10000 stays 0x0010.
            tableCopy[2] = (tableCopy[2].code + getLogMaxStorage).toChar()
            val dataLength = dataChars!!.size
            val decoded = CharArray(dataLength)
            configuration.CameraFacing = 0
            // Produces exactly one output char for each data char, in order.
            while (configuration.CameraFacing < dataLength) {
                val step = readErrorSerialInterval + 9
                getErrorConfigVersion = step % 128
                step % 2
                // Each reflected helper is cached in ReflectionCache.methods under a fixed integer
                // key. The class lookup and the name built by error therefore run only the first
                // time that key is missing.
                val methods = ReflectionCache.methods
                // Both indices come from helpers that read configuration. They choose which table
                // and seed slots this step uses and updates.
                val firstIndex = try {
                    var method = methods[1778797213]
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(AndroidCharacter.getMirror('0').code + 1203,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        error(0, 0, 6, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        methods[1778797213] = method
                    }
                    (method as Method).invoke(null, configuration) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val secondIndex = try {
                    var method = methods[319711181]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.resolveClass((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1216,
                                18 - KeyEvent.getModifierMetaStateMask().toByte(),
                                Color.argb(0, 0, 0, 0).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        error(0, 0, 7, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        methods[319711181] = method
                    }
                    (method as Method).invoke(null, configuration) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The product of a seed char and a constant goes, with a table char, to a helper
                // whose return value is ignored. Anything it does is seen only through
                // configuration, whose nextChar is read after the next helper.
                val rotated = seedCopy[configuration.CameraFacing % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    var method = methods[1851941350]
                    if (method == null) {
                        val type = ReflectionCache.resolveClass((ViewConfiguration.getFadingEdgeLength() shr 16) + 448,
                                25 - (ViewConfiguration.getTapTimeout() shr 16),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        error(0, 0, 5, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[1851941350] = method
                    }
                    (method as Method).invoke(null, configuration, rotated, tableChar.code)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // A second product, from the seed slot at secondIndex, is combined by another
                // helper with the same table char. The result replaces the table entry at
                // secondIndex.
                val mixed = seedCopy[secondIndex].code * 32718
                val nextTableChar = tableCopy[firstIndex]
                val charValue = try {
                    var method = methods[1023029907]
                    if (method == null) {
                        val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 965
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.resolveClass(first,
                                20 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (Color.rgb(0, 0, 0) + 16823410).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        error(0, 0, 3, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[1023029907] = method
                    }
                    (method as Method).invoke(null, mixed, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                tableCopy[secondIndex] = charValue
                // The seed slot at secondIndex takes configuration.nextChar. Later steps therefore
                // depend on every earlier step, and the order of steps matters.
                seedCopy[secondIndex] = configuration.nextChar
                val position = configuration.CameraFacing
                val dataChar = dataChars[position]
                // Each output char is the updated seed char XORed with the data char and with
                // values derived from longKey, values and charKey, each first XORed with the same
                // constant. The 64-bit result is cut to a Char, so only its low 16 bits survive.
                decoded[position] = (seedCopy[secondIndex].code.toLong() xor dataChar.code.toLong() xor (longKey xor 0x4945ebb4073501beL)
                        xor (values.toLong() xor 0x4945ebb4073501beL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x4945ebb4073501beL).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing CameraFacing here is the only loop step in this method.
                configuration.CameraFacing = position + 1
            }
            // The decoded text goes in slot 0 of the caller's array.
            result[0] = String(decoded)
        }

        // Decodes an obfuscated string from the shared char table: slice, optional byte-driven mixing, rotation, reversal and shift.
        private fun decodeChars(reverse: Boolean, shifts: IntArray, text: String?, result: Array<Any?>) {
            // Non-null text gives one byte per char position, and each byte picks which helper
            // transforms that char. Null text skips that pass.
            val bytes: ByteArray? = if (text != null) (text as java.lang.String).getBytes("") else null
            val language = getLocalizationLanguage()
            // shifts must have at least four entries: slice offset, slice length, char shift and
            // rotation amount. The caller's array is only read, never written.
            val offset = shifts[0]
            val count = shifts[1]
            val shift = shifts[2]
            val rotation = shifts[3]
            // With a table present, every table char is mapped by a cached reflected helper into a
            // new array. The shared charTable itself is left unchanged. The two branches differ
            // only in how the class is found on a cache miss; both store under the same cache key.
            var table = charTable
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                var index = 0
                while (index < length) {
                    val step = getErrorConfigVersion + 73
                    readErrorSerialInterval = step % 128
                    if (step % 2 == 0) {
                        val tableChar = table[index]
                        val charValue = try {
                            val methods = ReflectionCache.methods
                            var method = methods[1810493880]
                            if (method == null) {
                                val type = ReflectionCache.resolveClass(927 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 37,
                                        (-1 - MotionEvent.axisFromString("")).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                error(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                methods[1810493880] = method
                            }
                            (method as Method).invoke(null, tableChar.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        converted[index] = charValue
                        index = index shr 0
                    } else {
                        val tableChar = table[index]
                        val charValue = try {
                            val methods = ReflectionCache.methods
                            var method = methods[1810493880]
                            if (method == null) {
                                val first = 928 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val second = (ViewConfiguration.getTapTimeout() shr 16) + 37
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ReflectionCache.resolveClass(first, second,
                                        ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                error(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                methods[1810493880] = method
                            }
                            (method as Method).invoke(null, tableChar.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        converted[index] = charValue
                        index++
                    }
                }
                table = converted
            }
            // Takes count chars starting at offset. offset plus count must not exceed the table
            // length, or arraycopy throws IndexOutOfBoundsException.
            var chars = CharArray(count)
            System.arraycopy(table, offset, chars, 0, count)
            // The loop position lives in language.values. Nothing in the loop body changes it
            // except the helper that receives language, so the loop advances only through that
            // helper.
            if (bytes != null) {
                val decoded = CharArray(count)
                language.values = 0
                var previous = '\u0000'
                while (true) {
                    val position = language.values
                    if (position >= count) {
                        chars = decoded
                        break
                    }
                    val step = readErrorSerialInterval + 111
                    getErrorConfigVersion = step % 128
                    step % 2
                    // A byte value of 1 picks one helper and any other value picks the second.
                    // Both take the current char and the previously decoded char, so each output
                    // depends on the one before it.
                    if (bytes[position].toInt() != 1) {
                        val current = chars[position]
                        val charValue = try {
                            val methods = ReflectionCache.methods
                            var method = methods[-1587784126]
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val first = 318 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 44
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val type = ReflectionCache.resolveClass(first, second,
                                        ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 24826).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                error(0, 0, 0x36, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methods[-1587784126] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                        val next = getErrorConfigVersion + 103
                        readErrorSerialInterval = next % 128
                        next % 2
                    } else {
                        val current = chars[position]
                        val charValue = try {
                            val methods = ReflectionCache.methods
                            var method = methods[1060317447]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = ReflectionCache.resolveClass(191 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 38,
                                        TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                error(0, 0, 2, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methods[1060317447] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                    }
                    // The just-decoded char becomes the previous char for the next position. The
                    // first position uses char 0.
                    previous = decoded[language.values]
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods[-2059926071]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.resolveClass(143 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18,
                                    ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 8228).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            error(0, 0, 0x35, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methods[-2059926071] = method
                        }
                        (method as Method).invoke(null, language, language)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
            // Rotates left by rotation. For example, count 5 and rotation 2 turn "abcde" into
            // "cdeab": the first two chars move to the end. rotation must not exceed count.
            if (rotation > 0) {
                val step = readErrorSerialInterval + 121
                getErrorConfigVersion = step % 128
                step % 2
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Writes chars into a new array from the end, so "abc" becomes "cba". language.values
            // mirrors the position on each pass.
            if (reverse) {
                val step = readErrorSerialInterval + 99
                getErrorConfigVersion = step % 128
                step % 2
                val reversed = CharArray(count)
                var position = 0
                while (true) {
                    language.values = position
                    position = language.values
                    if (position >= count) {
                        break
                    }
                    val next = readErrorSerialInterval + 103
                    getErrorConfigVersion = next % 128
                    if (next % 2 != 0) {
                        reversed[position] = chars[count * position % 1]
                        position += 0
                        continue
                    }
                    reversed[position] = chars[count - position - 1]
                    position++
                }
                chars = reversed
            }
            // Subtracts the shift from every char. For example, 'd' (100) with shift 3 becomes 'a'
            // (97). shifts[2] is the same value as shift.
            if (shift > 0) {
                val step = getErrorConfigVersion + 21
                readErrorSerialInterval = step % 128
                step % 2
                var position = 0
                while (true) {
                    language.values = position
                    position = language.values
                    if (position >= count) {
                        break
                    }
                    chars[position] = (chars[position].code - shifts[2]).toChar()
                    position++
                }
            }
            // The result is a new String. Neither charTable nor the caller's text is changed.
            result[0] = String(chars)
        }

        // Builds a short string from the byte table as running sums; used for the reflective method names.
        private fun error(log: Int, editLogAlt: Short, deleteErrorLog: Short, getLogSize: Array<Any?>) {
            // The first byte is 121 minus deleteErrorLog. Each later byte adds the next byteTable
            // entry, starting after index 3 - 4*log, to the running value. Length is
            // editLogAlt*3+1, so with editLogAlt 0, as in every call here, the result is a single
            // byte and byteTable is not read.
            var index = 3 - log * 4
            val table = byteTable
            val length = editLogAlt * 3 + 1
            var value = 121 - deleteErrorLog
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            // When byteTable is null, the start index is added to the first value. The table is
            // still dereferenced if more than one byte is needed.
            if (table == null) {
                value = index + value
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // This String constructor takes 0 as the high byte of every char, so each byte
                    // maps directly to one char.
                    getLogSize[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += table!![index]
            }
        }

        // Failure handler for the repository request in startPublishing, run on the main thread.
        // The error is sent to Timber.
        private fun logError(e: Throwable) {
            val start = stateCounter + 89
            moveToNextValue = start % 128
            start % 2
            Timber.e(e)
            val next = stateCounter + 33
            moveToNextValue = next % 128
            if (next % 2 != 0) {
                return
            }
            val zero = 24 / 0
        }
    }

    /**
     * Returns at once. The session is connected later by connectSession, on the main thread, if
     * fetchDocument2 succeeds. Errors go to logError. Calling it twice starts two requests and two
     * sessions, and the later one overwrites the stored state.
     */
    fun startPublishing(streamType: String) {
        val builder = StringBuilder()
        // The key char and offset for decodeKeyed come from fixed platform calls plus constants;
        // the decoded label prefixes the logged stream type.
        val key = (MotionEvent.axisFromString("") + 11066).toChar()
        val offset = Color.rgb(0, 0, 0) + 336051676
        val label = arrayOfNulls<Any>(1)
        decodeKeyed(key, "", "", "", offset, label)
        Timber.d(builder.append((label[0] as String).intern()).append(streamType).toString())
        // The request runs on the I/O scheduler and results are delivered on the Android main
        // thread, where connectSession builds the Session.
        disposables.add(repository.fetchDocument2(streamType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sessionInfo -> connectSession(this, streamType, sessionInfo) }, { error -> logError(error) }))
        val next = moveToNextValue + 57
        stateCounter = next % 128
        next % 2
    }

    /**
     * Compares against the key strings of StreamStateKeys in order, so the first matching branch
     * wins. Any other string, including an empty one, gives null.
     */
    fun findState(streamType: String): SessionController? = when (streamType) {
        StreamStateKeys.PUBLISHER.key -> {
            val current = moveToNextValue
            val next = current + 103
            stateCounter = next % 128
            val state = publisherState
            if (next % 2 != 0) {
                val zero = 96 / 0
            }
            stateCounter = (current + 29) % 128
            (current + 29) % 2
            state
        }

        StreamStateKeys.SUBSCRIBER.key -> {
            moveToNextValue = (stateCounter + 111) % 128
            (stateCounter + 111) % 2
            subscriberState
        }

        // The preview branch and the no-match branch leave the shared counters untouched.
        StreamStateKeys.PREVIEW.key -> {
            previewState
        }

        else -> {
            null
        }
    }

    /**
     * Uses the same HIGH resolution and FPS_30 rate that createPublisher sets, so the capturer and
     * the publisher agree on format.
     */
    fun createCapturer(display: Display, camera: Camera, info: Camera.CameraInfo): CameraCapturer {
        val capturer = CameraCapturer(display, Publisher.CameraCaptureResolution.HIGH, Publisher.CameraCaptureFrameRate.FPS_30, camera, info)
        moveToNextValue = (stateCounter + 59) % 128
        (stateCounter + 59) % 2
        return capturer
    }

    /**
     * Expects a capturer such as one from createCapturer. The Publisher is built without an audio
     * track.
     */
    fun createPublisher(controller: SessionController, capturer: CameraCapturer): PublisherController {
        val publisher = Publisher.Builder(application).resolution(Publisher.CameraCaptureResolution.HIGH).frameRate(Publisher.CameraCaptureFrameRate.FPS_30).capturer(capturer).audioTrack(false).build()
        val styleKeyResult = arrayOfNulls<Any>(1)
        // The style key comes from decodeChars and the style value from decodeKeyed. Both are
        // applied with one setStyle call before the publisher is wrapped.
        decodeChars(true, intArrayOf(), "", styleKeyResult)
        val styleKey = (styleKeyResult[0] as String).intern()
        val styleChar = (56579 - Gravity.getAbsoluteGravity(0, 0)).toChar()
        val styleOffset = ExpandableListView.getPackedPositionChild(0L) + 1
        val styleValueResult = arrayOfNulls<Any>(1)
        decodeKeyed(styleChar, "", "", "", styleOffset, styleValueResult)
        publisher.setStyle(styleKey, (styleValueResult[0] as String).intern())
        // The controller gets this manager, the publisher and the caller's session state. Its
        // listener is attached only after construction, and the controller is returned already
        // listening.
        val publisherController = PublisherController(this, publisher, controller)
        publisherController.attachListener()
        moveToNextValue = (stateCounter + 99) % 128
        (stateCounter + 99) % 2
        return publisherController
    }
}
