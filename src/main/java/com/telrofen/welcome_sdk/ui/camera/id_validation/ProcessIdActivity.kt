/*
 * Runs the ID scan screen. start() packs the summary-screen flag and the ID category of a
 * ProcessId into intent extras and launches the activity. onCreate builds a component that injects
 * the presenter, reads both extras back and starts the scan. The extra keys are not literals:
 * start() computes them with decrypt() and onCreate with decode(), so each pair must give equal
 * strings or the extras fall back to their defaults. Both helpers call routines found by
 * reflection, and cachedMethod stores each resolved Method in ReflectionCache under a numeric id.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.runtime.CharCounter
import com.protection.runtime.CipherState
import com.protection.runtime.reflect.ReflectionCache
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.LayoutIds
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.math.sign

/**
 * Implements ProcessIdData so onCreate can hand this activity, wrapped in a ViewWrapper, to the
 * component as its data provider.
 */
class ProcessIdActivity : BaseScreenActivity(), ProcessIdData {

    override val screenName = ScreenName.ID_PROCESS
    override val modules = Modules.ID

    /**
     * Assigned by the inject call in onCreate, so it must not be used before that call runs.
     */
    @Inject
    internal lateinit var presenter: IdValidationPresenter

    /**
     * The close button is off; leaving the screen goes through the exit action set in onCreate.
     */
    override val isCloseButtonEnabled: Boolean
        get() = false

    override fun dismiss() = finish()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, whatever the request code, end here without involving the
        // presenter.
        if (resultCode != Activity.RESULT_OK) return
        presenter.publishCurrentResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.processIdLayout)
        // Uses the repository from the IncodeWelcome singleton, and inject fills presenter, which
        // every later line of onCreate relies on.
        ProcessIdComponentImpl.newBuilder()
            .setRepository(IncodeWelcome.getInstance().getRepository())
            .setDataProvider(ViewWrapper(this))
            .build()
            .inject(this)

        // The offset and mask are built from platform calls at run time, so no key text appears in
        // the source.
        val categoryKey = decode(
            ViewConfiguration.getGlobalActionKeyTimeout().sign - 1631036606,
            "", "", "",
            (Color.blue(0) + 35733).toChar()
        )
        // A missing extra gives null, which is not SECOND, so the scan starts with false.
        val idCategory = intent.getSerializableExtra(categoryKey.intern()) as IdCategory?
        val visibilityKey = decode(
            -1 - TextUtils.lastIndexOf("", '0', 0, 0),
            "", "", "",
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        )
        // Defaults to true when the extra is missing.
        presenter.setVisible(intent.getBooleanExtra(visibilityKey.intern(), true))
        // Passes true only when the category is SECOND.
        presenter.startScan(idCategory == IdCategory.SECOND)
        // Installs an exit action that restarts the same scan, with the same flag as the first
        // start.
        setExitAction {
            presenter.startScan(idCategory == IdCategory.SECOND)
        }
    }

    companion object {
        @JvmField
        var nameBytes: ByteArray? = ByteArray(0)
        /**
         * These three values reach decode only after each is XORed with the same 64-bit mask, so
         * the stored numbers are not the ones applied.
         */
        private val cipherSeed = 120914366
        private val cipherChar = '\u9bad'
        private val cipherKey = 5279885296609329598L

        @JvmField
        var lookupBytes: ByteArray? = ByteArray(0)
        /**
         * Used by decrypt: roundKey1 and roundKey3 are masked before mixing, while roundKey2 and
         * roundKey4 go unchanged to the reflective round step.
         */
        private val roundKey1 = '\uf346'
        private val roundKey2 = '\ua7de'
        private val roundKey3 = '\ua6e0'
        private val roundKey4 = '\u5415'

        @JvmStatic
        fun start(context: Context, id: ProcessId) {
            val intent = Intent(context, ProcessIdActivity::class.java)
            // The length argument depends on the sign of a platform result, so the key length is
            // fixed at run time, not in the source.
            val visibilityKey = decrypt("", 20 - signOf(TypedValue.complexToFraction(0, 0f, 0f)))
            intent.putExtra(visibilityKey.intern(), id.isEnabledIdSummaryScreen)
            val categoryKey = decrypt("", 16 - signOf(AudioTrack.getMaxVolume()))
            intent.putExtra(categoryKey.intern(), id.idCategory)
            context.startActivity(intent)
        }

        /**
         * Maps a float to -1, 0 or 1. NaN fails both tests and gives -1, and signOf(0.5f) gives 1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Reflective calls report failures wrapped; the underlying cause is rethrown when present.
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }

        /**
         * Runs resolve only when the id is not cached. decrypt uses the id -1039995665 in two
         * places, so whichever runs first supplies the Method for both.
         */
        private fun cachedMethod(id: Int, resolve: () -> Method): Method {
            val cache = ReflectionCache.methodCache
            val cached = cache[id]
            if (cached != null) return cached as Method
            val method = resolve()
            cache[id] = method
            return method
        }

        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Rebuilds a reflective method name from the name table.
        private fun methodName(first: Int, second: Int, shift: Int): String {
            // Produces second * 4 + 1 chars. The first char is 118 - shift, and each later char
            // adds the next table byte, starting at index 4 - first * 3 because tableIndex is
            // raised before each read.
            var value = 118 - shift
            val table = nameBytes
            val length = second * 4 + 1
            var tableIndex = 3 - first * 3
            val bytes = ByteArray(length)
            val last = length - 1
            // A null table only raises the start value; the table is read only when more than one
            // char is produced.
            if (table == null) {
                value += last
            }
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                tableIndex++
                if (i == last) return latin1String(bytes)
                i++
                value += table!![tableIndex]
            }
        }

        // Decodes an obfuscated string using the seed and key texts and the reflective cipher steps.
        private fun decode(offset: Int, seedText: String, keyText: String, data: String, mask: Char): String {
            // Produces one char per char of data, so the output length always equals data.length.
            val encoded = data.toCharArray()
            val key = keyText.toCharArray()
            val seed = seedText.toCharArray()
            val state = CipherState()
            // Needs seedText to have at least one char and keyText at least three, or these writes
            // throw.
            seed[0] = (seed[0].code xor mask.code).toChar()
            key[2] = (key[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            state.index = 0
            while (state.index < encoded.size) {
                // Reflective step that reads state and returns an index into key.
                val keyIndex = rethrowingCause {
                    cachedMethod(1778797213) {
                        val minVolume = AudioTrack.getMinVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            signOf(minVolume) + 1251,
                            20 - signOf(scrollFriction),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        owner.getMethod(methodName(0, 0, 3), Any::class.java)
                    }.invoke(null, state) as Int
                }
                // Second reflective step; its result picks the key and seed slots that are
                // rewritten at the end of this pass.
                val stateIndex = rethrowingCause {
                    cachedMethod(319711181) {
                        val owner = ReflectionCache.loadClass(
                            signOf(PointF.length(0f, 0f)) + 1215,
                            19 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        owner.getMethod(methodName(0, 0, nameBytes!!.size.toByte().toInt()), Any::class.java)
                    }.invoke(null, state) as Int
                }
                // Indexing with state.index % 4 needs seedText to have at least four chars.
                val mixed = seed[state.index % 4].code * 32718
                val keyChar = key[keyIndex]
                // Updates state from the mixed seed value and the current key char; its result is
                // discarded, and state.result is read below.
                rethrowingCause {
                    cachedMethod(1851941350) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            449 - elapsedRealtimeNanos.sign,
                            25 - View.resolveSizeAndState(0, 0, 0),
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        owner.getMethod(methodName(0, 0, 2), Any::class.java, intType, intType)
                    }.invoke(null, state, mixed, keyChar.code)
                }
                val seedMix = seed[stateIndex].code * 32718
                val nextKeyChar = key[keyIndex]
                // Computes the replacement key char from the seed char at stateIndex.
                val nextKey = rethrowingCause {
                    cachedMethod(1023029907) {
                        val owner = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 965,
                            19 - TextUtils.getCapsMode("", 0, 0),
                            (Color.rgb(0, 0, 0) + 16823410).toChar()
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        owner.getMethod(methodName(0, 0, 0), intType, intType)
                    }.invoke(null, seedMix, nextKeyChar.code) as Char
                }
                // Both slots are overwritten only after they have been read above, so a later pass
                // sees the new values.
                key[stateIndex] = nextKey
                seed[stateIndex] = state.result
                val position = state.index
                // The constant terms are the same for every position, so only the seed char and
                // the data char change the output.
                decoded[position] = ((seed[stateIndex].code xor encoded[position].code).toLong()
                        xor (cipherKey xor 0x4945ebb4073501beL)
                        xor (cipherSeed.toLong() xor 0x4945ebb4073501beL).toInt().toLong()
                        xor (cipherChar.code.toLong() xor 0x4945ebb4073501beL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The only change to state.index in the loop, so each pass handles one char.
                state.index = position + 1
            }
            return String(decoded)
        }

        // Rebuilds a reflective method name from the lookup table.
        private fun lookupName(first: Int, second: Int, shift: Int): String {
            val table = lookupBytes
            // Produces second * 3 + 1 chars starting at 122 - shift * 3, reading the table from
            // index 5 - first * 2 onward, since the read follows the first write.
            var tableIndex = 4 - first * 2
            val length = second * 3 + 1
            var value = 122 - shift * 3
            val bytes = ByteArray(length)
            var i = -1
            val last = length - 1
            // As in methodName, a null table matters only when more than one char is produced.
            if (table == null) {
                tableIndex++
                value += last
            }
            while (true) {
                i++
                bytes[i] = value.toByte()
                if (i == last) return latin1String(bytes)
                val step = table!![tableIndex]
                tableIndex++
                value += step
            }
        }

        // Decrypts pairs of chars with 16 rounds each and keeps the first length chars.
        private fun decrypt(data: String, length: Int): String {
            // Reads two chars per block, so data must have an even length, and length must not
            // exceed data.length.
            val encrypted = data.toCharArray()
            val counter = CharCounter()
            val output = CharArray(encrypted.size)
            counter.position = 0
            val block = CharArray(2)
            while (counter.position < encrypted.size) {
                val start = counter.position
                block[0] = encrypted[start]
                block[1] = encrypted[start + 1]
                var sum = 58224
                // Each round updates block[1] from block[0] and then block[0] from the new
                // block[1]; swapping this order changes every result.
                for (round in 0 until 16) {
                    val second = block[1]
                    val firstMix = (block[0].code + sum) xor ((block[0].code shl 4) +
                            (roundKey1.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                    val firstShift = block[0].code ushr 5
                    block[1] = rethrowingCause {
                        cachedMethod(-1039995665) {
                            val owner = ReflectionCache.loadClass(
                                1506 - ((Process.getThreadPriority(0) + 20) shr 6),
                                37 - TextUtils.getOffsetAfter("", 0),
                                TextUtils.getCapsMode("", 0, 0).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            owner.getMethod("", intType, intType, intType, intType)
                        }.invoke(null, second.code, firstMix, firstShift, roundKey2.code) as Char
                    }
                    val first = block[0]
                    val secondMix = (block[1].code + sum) xor ((block[1].code shl 4) +
                            (roundKey3.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                    val secondShift = block[1].code ushr 5
                    block[0] = rethrowingCause {
                        cachedMethod(-1039995665) {
                            val owner = ReflectionCache.loadClass(
                                SystemClock.elapsedRealtime().sign + 1505,
                                37 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            owner.getMethod("", intType, intType, intType, intType)
                        }.invoke(null, first.code, secondMix, secondShift, roundKey4.code) as Char
                    }
                    // After 16 rounds sum falls from 58224 to -589824, well inside the Int range.
                    sum -= 40503
                }
                val position = counter.position
                output[position] = block[0]
                output[position + 1] = block[1]
                // No other line moves counter.position, so this reflective call must advance it
                // past the block for the loop to end.
                rethrowingCause {
                    cachedMethod(1505494523) {
                        val owner = ReflectionCache.loadClass(
                            591 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            18 - View.resolveSize(0, 0),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        owner.getMethod(lookupName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, counter, counter)
                }
            }
            // Drops the output past length, so the returned string can be shorter than data.
            return String(output, 0, length)
        }
    }
}
