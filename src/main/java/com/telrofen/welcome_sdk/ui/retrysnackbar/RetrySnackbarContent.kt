/*
 * Shows a snackbar with a retry action and turns its outcome into updates of a shared Boolean
 * state and a retry callback. RetrySnackbar works out change bits for its two arguments and builds
 * a layout node from a modifier and four values read through restartComposer.x. It then keys a
 * ShowSnackbarEffect on show, the scaffold state, both strings and onRetry, so a change to any of
 * them builds a new effect. That effect waits for the host's result: a dismissal sets show to
 * false, and an action also calls onRetry. SnackbarContent draws each snackbar through
 * SnackbarView with a remembered RetrySnackbarDismissAction, and RetrySnackbarRestart calls
 * RetrySnackbar again with the arguments it captured. The private helpers build strings and
 * reflective method names from key tables, and every call reads and updates static counters held
 * in this object and its companions.
 */
package com.telrofen.welcome_sdk.ui.retrysnackbar

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.ui.platform.n0
import androidx.compose.ui.platform.u1

import com.telrofen.welcome_sdk.SdkStrings
import com.telrofen.welcome_sdk.ui.snackbar.SnackbarView
import com.protect.runtime.IndexDecodeState
import com.protect.runtime.LongDecodeState
import com.protect.runtime.PairDecodeState
import com.protect.runtime.TableDecodeState
import com.protect.runtime.cache.ReflectionCache

import f.e.b.b
import f.e.b.v.c0
import f.e.c.a0
import f.e.c.b0
import f.e.c.e0
import f.e.c.g0
import f.e.c.h0
import f.e.c.i0
import f.e.c.k0
import f.e.d.a1
import f.e.d.f2
import f.e.d.f_2
import f.e.d.i2.c
import f.e.d.i_2
import f.e.d.j1
import f.e.d.j_2
import f.e.d.l1
import f.e.d.s0
import f.e.d.t_2
import f.e.e.b0.e_2
import f.e.e.b0.p_2
import f.e.e.g_2
import f.e.e.u.r_2
import f.e.e.u.u

import java.lang.reflect.Method

import kotlin.jvm.internal.m_2

import m.d0.d
import m.d0.h_2
import m.g0.c.q_2
import m.y

import n.a.p0

/** Sign of a float as -1, 0 or 1; NaN counts as -1. */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/** Sign of a double as -1, 0 or 1; NaN counts as -1. */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

object RetrySnackbarContent {

    /**
     * Each key read from decodeByteTable or decodeShortKeys, and keyA or keyB when used as an
     * offset, is widened to a long, XORed with this mask and narrowed back to Int, Byte or Short.
     * Only the low 32, 8 or 16 bits of the mask therefore matter at any one site.
     */
    private const val XOR_MASK = 0x25b44a50ab0f0ec0L

    /**
     * Read only when decodeByteTable is null. It is indexed either from position shifted by keyA
     * or downward from state.position, one short key per character.
     */
    private var decodeShortKeys: ShortArray? = null

    @JvmField
    var initKeys: ByteArray? = null

    /**
     * These counter pairs are always updated as (other counter + constant) % 128. Because they
     * start at 0 or 1 and only ever add positive constants, they stay within 0..127. Several
     * branches below choose their path by the parity of the new value.
     */
    private var decodeCounterA = 0
    private var decodeCounterB = 0
    private var composeCounterA = 0
    private var composeCounterB = 0
    /**
     * keyA shifts table positions, keyB feeds the reflective length lookup and the length
     * correction, and keyC is passed to the reflective call that yields the first character of
     * each string.
     */
    private var keyA = 0
    private var keyB = 0
    private var keyC = 0
    /**
     * When this is non-null, decodeTableString takes its length and characters from byte keys.
     * When it is null, both come from decodeShortKeys.
     */
    private var decodeByteTable: ByteArray? = null
    /**
     * XORed with a fixed 64-bit constant in decodeLongString to give the one mask that every mixed
     * character value shares.
     */
    private var charKey = 0L

    /**
     * initKeyTable runs before the other assignments, so initKeys is in place before any field
     * below is set. The object finishes this block on first access, before any RetrySnackbar call
     * reads the keys.
     */
    init {
        initKeyTable()
        decodeCounterA = 0
        decodeCounterB = 1
        composeCounterA = 0
        composeCounterB = 1
        keyA = 867926210
        keyB = -1425076487
        keyC = -1786331243
        decodeByteTable = byteArrayOf()
        charKey = -9087570268180734249L
    }

    /**
     * Shows a snackbar with a retry action while [show] is true. Dismissing the snackbar sets [show] to false;
     * performing its action also sets [show] to false and then calls [onRetry].
     */
    @JvmStatic
    fun RetrySnackbar(show: s0<Boolean>, onRetry: m.g0.c.a<y>, composer: j_2, changed: Int) {
        // Every pass updates composeCounterB first. Later branches read the counters again and
        // store the other member of the pair.
        val entry = composeCounterA + 105
        composeCounterB = entry % 128
        val restartComposer = composer.m(22586253)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val restartName = arrayOfNulls<Any>(1)
        decodeTableString(
            (java.lang.Long.compare(elapsedRealtime, 0L) - 1).toShort(),
            -38 - ImageFormat.getBitsPerPixel(0),
            1732997630 - (ViewConfiguration.getEdgeSlop() shr 16),
            MotionEvent.axisFromString("") - 1049211153,
            ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 68).toByte(),
            restartName
        )
        (restartName[0] as String).intern()
        // dirty gathers change bits for the two arguments: bits under mask 0xe for show and bits
        // under 0x70 for onRetry. When the caller has already set a field's bits, those bits pass
        // through as they are and K is not asked about that argument.
        var dirty: Int
        // Worked case: changed = 0 with K(show) false gives showFlag 2, and K(show) true gives 4.
        // Either value is then ORed into the caller's bits.
        if ((changed and 0xe) == 0) {
            val next = composeCounterB + 117
            composeCounterA = next % 128
            val showFlag: Int
            if (next % 2 != 0) {
                val showChanged = restartComposer.K(show)
                (null as Any?)!!.hashCode()
                showFlag = if (!showChanged) 2 else 4
            } else {
                showFlag = if (!restartComposer.K(show)) 2 else 4
            }
            dirty = showFlag or changed
        } else {
            dirty = changed
        }
        // For onRetry, K false adds 16 and K true adds a flag other than 16. That keeps the masked
        // test below from matching whenever onRetry was reported.
        if ((changed and 0x70) == 0) {
            val retryFlag: Int
            if (restartComposer.K(onRetry)) {
                val next = composeCounterA + 101
                composeCounterB = next % 128
                retryFlag = if (next % 2 == 0) 3 else 32
            } else {
                retryFlag = 16
            }
            dirty = dirty or retryFlag
        }
        // Worked case: changed = 0 and K reports neither argument, so dirty = 2 or 16 = 18 and 18
        // and 0x5b = 18. If p() also holds, the whole body is skipped through w(). If show was
        // reported, dirty = 20 and 20 and 0x5b = 16, so the body runs.
        if ((dirty and 0x5b) == 18 && restartComposer.p()) {
            restartComposer.w()
        } else {
            // This one scaffoldState is handed both to the effect and to SnackbarContent. The
            // effect and the dismiss action therefore act on the same host, which they reach
            // through a().
            val scaffoldState: b0 = a0.a(null, null, restartComposer, 0, 3)
            restartComposer.d(773894976)
            val scopeName = arrayOfNulls<Any>(1)
            decodeLongString("", (ViewConfiguration.getPressedStateDuration() shr 16) + 63997, scopeName)
            (scopeName[0] as String).intern()
            restartComposer.d(-492369756)
            val rememberName = arrayOfNulls<Any>(1)
            decodeLongString("", 31991 - (ViewConfiguration.getScrollDefaultDelay() shr 16), rememberName)
            (rememberName[0] as String).intern()
            // The remembered slot is compared by identity with the sentinel from j_2.a_4.a(). A
            // scope wrapper is built from f.e.d.b0.h and stored with D only when the slot is
            // empty, so later passes reuse the stored instance.
            var scopeCanceller: Any? = restartComposer.e()
            if (scopeCanceller === j_2.a_4.a()) {
                val coroutineScope: p0 = f.e.d.b0.h(h_2.m, restartComposer)
                val canceller = t_2(coroutineScope)
                restartComposer.D(canceller)
                scopeCanceller = canceller
            }
            restartComposer.H()
            (scopeCanceller as t_2).c()
            restartComposer.H()
            val modifier: g_2 = b.b(c0.k(c0.i(g_2.b_3, 0.0f, 1, null), 0.0f, 1, null), f.e.e.r.b0.b.d(), null, 2, null)
            restartComposer.d(733328855)
            val boxName = arrayOfNulls<Any>(1)
            decodeTableString(
                (android.os.Process.myTid() shr 22).toShort(),
                (ViewConfiguration.getPressedStateDuration() shr 16) - 7,
                1732997649 - (ViewConfiguration.getTapTimeout() shr 16),
                TextUtils.lastIndexOf("", '0', 0, 0) - 1049211153,
                ((ViewConfiguration.getEdgeSlop() shr 16) - 42).toByte(),
                boxName
            )
            (boxName[0] as String).intern()
            // measurePolicy, density, layoutDirection and viewConfiguration are all read before
            // the node is emitted. Each is later passed to f2.b together with its matching
            // nodeCompanion accessor.
            val measurePolicy: u = f.e.b.v.g_2.g(f.e.e.a.a_4.h(), false, restartComposer, 0)
            restartComposer.d(-1323940314)
            val layoutName = arrayOfNulls<Any>(1)
            decodeLongString("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 63949, layoutName)
            (layoutName[0] as String).intern()
            val densityLocal: a1<e_2> = n0.d()
            val densityName = arrayOfNulls<Any>(1)
            decodeTableString(
                (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
                -29 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                1732997699 - java.lang.Long.compare(android.os.Process.getElapsedCpuTime(), 0L),
                signOf(TypedValue.complexToFloat(0)) - 1049211154,
                (-37 - signOf(TypedValue.complexToFloat(0))).toByte(),
                densityName
            )
            (densityName[0] as String).intern()
            val density: e_2 = restartComposer.x(densityLocal)
            val layoutDirectionLocal: a1<p_2> = n0.g()
            val layoutDirectionName = arrayOfNulls<Any>(1)
            decodeTableString(
                Gravity.getAbsoluteGravity(0, 0).toShort(),
                -28 - java.lang.Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
                1732997698 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                (ViewConfiguration.getLongPressTimeout() shr 16) - 1049211154,
                (-36 - java.lang.Long.compare(android.os.Process.getElapsedCpuTime(), 0L)).toByte(),
                layoutDirectionName
            )
            (layoutDirectionName[0] as String).intern()
            val layoutDirection: p_2 = restartComposer.x(layoutDirectionLocal)
            val viewConfigurationLocal: a1<u1> = n0.i()
            val viewConfigurationName = arrayOfNulls<Any>(1)
            decodeTableString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
                -29 - TextUtils.getOffsetAfter("", 0),
                signOf(ViewConfiguration.getScrollFriction()) + 1732997697,
                (ViewConfiguration.getWindowTouchSlop() shr 8) - 1049211154,
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 37).toByte(),
                viewConfigurationName
            )
            (viewConfigurationName[0] as String).intern()
            val viewConfiguration: u1 = restartComposer.x(viewConfigurationLocal)
            // nodeCompanion supplies both the factory used when a new node is emitted and the four
            // accessors that f2.b pairs with the values read above.
            val nodeCompanion: f.e.e.w.b.a = f.e.e.w.b.e_4
            val nodeFactory: m.g0.c.a<f.e.e.w.b> = nodeCompanion.a()
            val materialized: q_2<l1<f.e.e.w.b>, j_2, Int, y> = r_2.a(modifier)
            // When r() is not an f_2, both counter parities call i_2.c() and then throw
            // NullPointerException. The node steps that follow therefore run only when r() is an
            // f_2.
            if (restartComposer.r() !is f_2) {
                val next = composeCounterB + 73
                composeCounterA = next % 128
                if (next % 2 != 0) {
                    i_2.c()
                    throw NullPointerException()
                }
                i_2.c()
                throw NullPointerException()
            }
            restartComposer.o()
            // k() decides between emitting a new node from nodeFactory with t and taking the B()
            // path instead. q() follows on either branch.
            if (restartComposer.k()) {
                restartComposer.t(nodeFactory)
            } else {
                restartComposer.B()
            }
            restartComposer.q()
            // f2.a is called before the four f2.b calls. Each f2.b pairs one value read above with
            // its accessor, in this order: d, b, c and f.
            f2.a(restartComposer)
            f2.b(restartComposer, measurePolicy, nodeCompanion.d())
            f2.b(restartComposer, density, nodeCompanion.b())
            f2.b(restartComposer, layoutDirection, nodeCompanion.c())
            f2.b(restartComposer, viewConfiguration, nodeCompanion.f())
            restartComposer.g()
            l1.b(restartComposer)
            // materialized is the q_2 that r_2.a built from the modifier. It is invoked with
            // l1.a(restartComposer), the composer and 0, only after l1.b has been called.
            materialized.s(l1.a(restartComposer), restartComposer, 0)
            restartComposer.d(2058660585)
            restartComposer.d(-2137368960)
            val boxScopeName = arrayOfNulls<Any>(1)
            decodeTableString(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                TextUtils.indexOf("", "", 0, 0) - 33,
                ExpandableListView.getPackedPositionGroup(0L) + 1732997725,
                (ViewConfiguration.getPressedStateDuration() shr 16) - 1049211154,
                (View.MeasureSpec.getSize(0) - 104).toByte(),
                boxScopeName
            )
            (boxScopeName[0] as String).intern()
            // boxScope is used only to align the snackbar host, through its a() with g_2.b_3 and
            // f.e.e.a.a_4.a().
            val boxScope: f.e.b.v.h_2 = f.e.b.v.i_2.a
            // Both strings are looked up on every pass through the SdkStrings resources. Because
            // they are effect keys, a change of language or text builds a new effect.
            val message: String = f.e.e.x.g_2.b(SdkStrings.retrySnackbarMessage, restartComposer, 0)
            val actionLabel: String = f.e.e.x.g_2.b(SdkStrings.retrySnackbarAction, restartComposer, 0)
            // showValue is read once, here, before the keys are checked. It is the value passed as
            // the first argument to the effect call below.
            val showValue: Any? = show.getValue()
            // effectKeys holds five entries and the loop below checks exactly those five. Adding a
            // captured value to ShowSnackbarEffect needs a new slot here and a higher loop bound,
            // or the stored effect would keep the old value.
            val effectKeys = arrayOf<Any?>(show, scaffoldState, message, actionLabel, onRetry)
            restartComposer.d(-568225417)
            val effectName = arrayOfNulls<Any>(1)
            decodeLongString("", -16736255 - Color.rgb(0, 0, 0), effectName)
            (effectName[0] as String).intern()
            var keysChanged = false
            // Kotlin's infix or on Boolean does not short-circuit, so K is asked about every key
            // even after one of them has reported true.
            for (index in 0 until 5) {
                keysChanged = keysChanged or restartComposer.K(effectKeys[index])
            }
            var effect: Any? = restartComposer.e()
            var createEffect = true
            // A new ShowSnackbarEffect is built when any key reported a change or when the slot
            // still holds the sentinel. Otherwise the stored effect is reused as it is.
            if (!keysChanged) {
                val next = composeCounterA + 65
                composeCounterB = next % 128
                if (effect !== j_2.a_4.a()) {
                    createEffect = false
                }
            }
            if (createEffect) {
                // The completion is null here. create later copies the captured values into a new
                // instance that does have a completion, so this instance only ever acts as a
                // template.
                val newEffect = ShowSnackbarEffect(show, scaffoldState, message, actionLabel, onRetry, null)
                restartComposer.D(newEffect)
                effect = newEffect
            }
            restartComposer.H()
            @Suppress("UNCHECKED_CAST")
            f.e.d.b0.e(showValue, effect as m.g0.c.p_2<p0, d<in y>, Any?>, restartComposer, 0)
            // A new SnackbarContent is made on each pass and wrapped by c.b under key -1668301606
            // with true. The host and the content both read the same scaffoldState.
            @Suppress("UNCHECKED_CAST")
            h0.b(
                scaffoldState.a(),
                boxScope.a(g_2.b_3, f.e.e.a.a_4.a()),
                c.b(restartComposer, -1668301606, true, SnackbarContent(scaffoldState)) as q_2<e0, j_2, Int, y>,
                restartComposer,
                384,
                0
            )
            // These four H() calls match in number the d() calls, keyed -2137368960, 2058660585,
            // -1323940314 and 733328855, that have had no H() since they were made. Adding or
            // removing a d() above needs a matching change here.
            restartComposer.H()
            restartComposer.H()
            restartComposer.I()
            restartComposer.H()
            restartComposer.H()
        }
        // When s() returns null, nothing is registered and the method ends here.
        val scope: j1 = restartComposer.s() ?: return
        // The restart gets the caller's changed value, not dirty. The K checks above therefore run
        // again on a restart, unless the caller's own bits already cover an argument.
        scope.a(RetrySnackbarRestart(show, onRetry, changed))
    }

    /** Builds a string from the byte or short key tables through reflective lookups. */
    @JvmStatic
    private fun decodeTableString(shift: Short, lengthCode: Int, position: Int, seed: Int, mask: Byte, out: Array<Any?>) {
        val state = TableDecodeState()
        val builder = StringBuilder()
        // The length comes from a reflective call on (lengthCode, keyB). A result of -1 switches
        // to table mode, where the length is read from the key tables instead.
        val lengthKey = keyB
        var length = try {
            val args = arrayOf<Any?>(lengthCode, lengthKey)
            // Reflective methods are cached in ReflectionCache.methods under fixed int keys, and
            // the class is loaded and the method resolved by name only on the first miss. Key
            // -1340065474 is shared with the position lookup below, so both sites must resolve to
            // the same method taking two ints.
            val cache = ReflectionCache.methods
            var method = cache[-1340065474]
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    824 - TextUtils.indexOf("", '0', 0, 0),
                    TextUtils.indexOf("", "", 0, 0) + 48,
                    (KeyEvent.normalizeMetaState(0) + 35585).toChar()
                ) as Class<*>
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeName(zero.toInt(), (zero.toInt() or 8).toByte(), zero, name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                cache[-1340065474] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException.
            // Rethrowing the cause surfaces the target's own exception, and an error that has no
            // cause is rethrown unchanged.
            throw e.cause ?: e
        }
        // fromTable is 1 only for the -1 result. It later adds 1 to the start position and selects
        // where the length is read from.
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
            // The copy is remapped byte by byte through another cached reflective call, and
            // decodeByteTable itself stays unchanged.
            var table = decodeByteTable
            if (table != null) {
                val mapped = ByteArray(table.size)
                for (index in table.indices) {
                    val value = table[index]
                    val mappedValue = try {
                        val args = arrayOf<Any?>(value.toInt())
                        val cache = ReflectionCache.methods
                        var method = cache[931066196]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 228,
                                37 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (30919 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), (zero.toInt() or 7).toByte(), zero, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[931066196] = method
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedValue
                }
                table = mapped
            }
            // table is non-null exactly when decodeByteTable was non-null, so this chooses byte
            // keys over short keys.
            if (table != null) {
                val keys = decodeByteTable
                val positionKey = keyA
                val keyIndex = try {
                    val args = arrayOf<Any?>(position, positionKey)
                    val cache = ReflectionCache.methods
                    var method = cache[-1340065474]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            KeyEvent.keyCodeFromString("") + 825,
                            48 - Color.alpha(0),
                            (35585 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), (zero.toInt() or 8).toByte(), zero, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1340065474] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This reads the raw decodeByteTable, not the remapped copy, at the index returned
                // by the reflective position lookup. The result is a byte sum: for example,
                // narrowed values 10 and 250 add to 260, which becomes byte 4.
                length = ((keys!![keyIndex].toLong() xor XOR_MASK).toInt().toByte() +
                        (keyB.toLong() xor XOR_MASK).toInt()).toByte().toInt()
            } else {
                // The short-key length sits at position plus the keyA offset. It is read as a
                // short and adjusted by keyB in the same way as the byte path.
                length = ((decodeShortKeys!![position + (keyA.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                    .toInt().toShort() + (keyB.toLong() xor XOR_MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or below leaves builder empty, so out[0] receives an empty string.
        if (length > 0) {
            // The read position starts at position + length - 2 plus the keyA offset, plus 1 in
            // table mode: (0 or 1) xor 1 gives 1 only when fromTable is set. Keys are then
            // consumed downward, one per character.
            state.position = position + length - 2 + (keyA.toLong() xor XOR_MASK).toInt() +
                    ((if (fromTable != 0) 0 else 1) xor 1)
            val builderKey = keyC
            // The reflective call receives state, seed, keyC and builder. Its return is treated as
            // the builder and state.current is appended to it, so that call must leave the first
            // character in state.current.
            val started = try {
                val args = arrayOf<Any?>(state, seed, builderKey, builder)
                val cache = ReflectionCache.methods
                var method = cache[54129100]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        1575 - KeyEvent.getModifierMetaStateMask().toByte(),
                        43 - (android.os.Process.myTid() shr 22),
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar()
                    ) as Class<*>
                    method = cls.getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    cache[54129100] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (started as StringBuilder).append(state.current)
            state.previous = state.current
            // This XORed copy is used only for its null check. The loop below reads
            // decodeByteTable directly and applies XOR_MASK itself.
            var table = decodeByteTable
            if (table != null) {
                val mapped = ByteArray(table.size)
                for (index in table.indices) {
                    mapped[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
                }
                table = mapped
            }
            val useBytes = if (table != null) 1 else 0
            state.count = 1
            // Each further character is the previous character code plus ((key + shift) narrowed,
            // then XOR mask). For example, previous 100, key + shift = 7 and mask 0 give 107.
            // count runs from 1, since the first character is already in builder.
            while (state.count < length) {
                val next = decodeCounterA + 11
                var nextState = next % 128
                decodeCounterB = nextState
                if (useBytes != 0) {
                    val key = (decodeByteTable!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                    state.current = (state.previous.code + ((key + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val key = (decodeShortKeys!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                    state.current = (state.previous.code + ((key + shift).toShort().toInt() xor mask.toInt())).toChar()
                    // Only the short-key path writes decodeCounterA back. The byte path updates
                    // decodeCounterB alone.
                    nextState += 91
                    decodeCounterA = nextState % 128
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        out[0] = builder.toString()
    }

    /** Builds a string by mixing each character with [key] through reflective lookups. */
    @JvmStatic
    private fun decodeLongString(text: String?, key: Int, out: Array<Any?>) {
        // A null text leaves chars null and fails at chars!! below. The counter update happens
        // only for non-null text.
        val chars: CharArray?
        if (text != null) {
            chars = text.toCharArray()
            val next = decodeCounterB + 13
            decodeCounterA = next % 128
        } else {
            chars = null
        }
        // state carries key and index between this method and the reflective calls. It is passed
        // twice to the advance call and once more after the character code to the mix call.
        val state = LongDecodeState()
        state.key = key
        val length = chars!!.size
        val decoded = LongArray(length)
        state.index = 0
        // The first pass fills decoded. Once state.index reaches the end, it is reset, and the
        // second pass narrows each long to a char, writes out[0] and returns.
        while (true) {
            val index = state.index
            if (index >= chars.size) {
                val result = CharArray(length)
                state.index = 0
                while (true) {
                    val resultIndex = state.index
                    if (resultIndex >= chars.size) {
                        out[0] = String(result)
                        return
                    }
                    val next = decodeCounterB + 25
                    decodeCounterA = next % 128
                    // toInt().toChar() keeps only the low 16 bits, so a decoded value of 0x10041
                    // becomes char code 0x41.
                    result[resultIndex] = decoded[resultIndex].toInt().toChar()
                    try {
                        // Both passes rely on the call cached as -1362531101 to move state.index
                        // forward. Nothing else in this method changes it, so both loops end only
                        // through that call.
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methods
                        var method = cache[-1362531101]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 873,
                                17 - TextUtils.indexOf("", ""),
                                (ExpandableListView.getPackedPositionType(0L) + 64635).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero, zero, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-1362531101] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val after = decodeCounterB + 47
                    decodeCounterA = after % 128
                }
            }
            val current = chars[index]
            val cache = ReflectionCache.methods
            // The mix call gets the character code and the state, and it must return a Long, or
            // the cast throws.
            val mixed = try {
                val args = arrayOf<Any?>(current.code, state, state)
                var method = cache[-32782552]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        160 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        signOf(PointF.length(0.0f, 0.0f)) + 30,
                        (TextUtils.indexOf("", "", 0) + 28335).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toInt(), one, (one - 1).toByte(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    cache[-32782552] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Every mixed value is XORed with the same mask, charKey XOR a fixed constant, so the
            // mask does not vary from one position to the next.
            decoded[index] = mixed xor (charKey xor 0xcad5a7237598fa90uL.toLong())
            try {
                val args = arrayOf<Any?>(state, state)
                var method = cache[-1362531101]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (KeyEvent.getMaxKeyCode() shr 16) + 873,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 17,
                        (64634 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toInt(), zero, zero, name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache[-1362531101] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /** Builds a method name from [initKeys]. */
    @JvmStatic
    private fun decodeName(offset: Int, base: Byte, size: Byte, out: Array<Any?>) {
        // Length is 1 - size * 4, so size 0 gives one byte and size -1 gives five. A positive size
        // gives a negative length, and ByteArray then throws NegativeArraySizeException.
        val length = 1 - size * 4
        // The bytes follow a running value. The first is 113 - base, and each later byte subtracts
        // the key at keyIndex, which starts at offset * 4 + 4 and rises by one per byte.
        var value = 113 - base
        var keyIndex = offset * 4 + 4
        val keys = initKeys
        val bytes = ByteArray(length)
        var index = -1
        val last = length - 1
        // With no key table, the start value is mirrored to last - value. A one-byte name returns
        // before any key is read, so only longer names depend on initKeys.
        if (keys == null) {
            value = -value + last
            keyIndex++
            index = -1
        }
        while (true) {
            index++
            bytes[index] = value.toByte()
            if (index == last) {
                // The java.lang.String(bytes, 0) constructor builds each char as (0 shl 8) or (b
                // and 0xff). Negative bytes therefore become chars 128..255 rather than being
                // decoded as UTF-8.
                out[0] = java.lang.String(bytes, 0) as String
                return
            }
            value = -keys!![keyIndex] + value
            keyIndex++
        }
    }

    @JvmStatic
    internal fun initKeyTable() {
        // init calls this before setting any other field, so decodeName must not run before it.
        initKeys = byteArrayOf()
    }

    /** Shows the snackbar while it should be visible and applies the result to the state and callback. */
    @m.d0.k.a.f_2(
        c = "com.telrofen.welcome_sdk.ui.composables.retry_snackbar.RetrySnackbarKt\$RetrySnackbar\$1\$1\$1",
        f = "RetrySnackbar.kt",
        l = [46],
        m = "invokeSuspend"
    )
    private class ShowSnackbarEffect(
        private val show: s0<Boolean>,
        private val scaffoldState: b0,
        private val message: String,
        private val actionLabel: String,
        private val onRetry: m.g0.c.a<y>,
        completion: d<*>?
    ) : m.d0.k.a.l_2(2, @Suppress("UNCHECKED_CAST") (completion as d<Any?>?)), m.g0.c.p_2<Any?, Any?, Any?> {

        /**
         * label is 0 before the first run and 1 once the host call has been made. invokeSuspend
         * throws IllegalStateException for any other value.
         */
        private var label = 0

        companion object {
            @JvmField
            var memberNameTable: ByteArray? = null

            @JvmField
            var memberNameSeed = 0

            private var indexCounterA = 0
            private var indexCounterB = 0
            private var callCounterA = 0
            private var callCounterB = 0
            /**
             * decodeIndexed tries byte input first, then char input, then the code array. Both
             * flags are true after init, so the byte path is the one taken.
             */
            private var useCharInput = false
            private var useByteInput = false
            private var charShift = 0
            private var alphabet: CharArray? = null

            /**
             * memberNameSeed is set to 0 and then overwritten by initMemberNameTable. The later
             * value is the one every name lookup sees.
             */
            init {
                memberNameSeed = 0
                initMemberNameTable()
                indexCounterA = 0
                indexCounterB = 1
                callCounterA = 0
                callCounterB = 1
                useCharInput = true
                useByteInput = true
                charShift = -281996645
                alphabet = charArrayOf()
            }

            /** Maps the encoded input through the alphabet, read back to front. */
            @JvmStatic
            private fun decodeIndexed(codes: IntArray?, text: String?, offset: Int, encoded: String?, out: Array<Any?>) {
                val bytes = encoded?.toByteArray(charset(""))
                val chars = text?.toCharArray()
                val state = IndexDecodeState()
                // The alphabet is copied through a reflective mapping, one character at a time.
                // The stored field keeps its original characters.
                var table = alphabet
                if (table != null) {
                    val next = indexCounterB + 81
                    indexCounterA = next % 128
                    val length = table.size
                    val mapped = CharArray(length)
                    for (index in 0 until length) {
                        val step = indexCounterA + 77
                        indexCounterB = step % 128
                        val current = table[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(current.code)
                            val cache = ReflectionCache.methods
                            var method = cache[-356544116]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    873 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    16 - ImageFormat.getBitsPerPixel(0),
                                    (signOf(TypedValue.complexToFloat(0)) + 64635).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeMemberName(first.toShort(), second, second.toInt(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[-356544116] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                    }
                    table = mapped
                }
                // The shift comes from one more reflective call on charShift. It is subtracted
                // from every looked-up alphabet character.
                val shiftKey = charShift
                val shift = try {
                    val args = arrayOf<Any?>(shiftKey)
                    val cache = ReflectionCache.methods
                    var method = cache[-958951840]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            ImageFormat.getBitsPerPixel(0) + 1252,
                            20 - signOf(ViewConfiguration.getScrollFriction()),
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val first = memberNameTable!!.size.toByte()
                        val second = (first - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMemberName(first.toShort(), second, second.toInt(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[-958951840] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The byte branch always returns. The char branch therefore runs only when
                // useByteInput is false, and the code branch only when both flags are false.
                if (useByteInput) {
                    val next = indexCounterA + 95
                    indexCounterB = next % 128
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        val index = state.index
                        var end = state.length
                        if (index < end) {
                            // end becomes length - 1, so end - index walks the input back to
                            // front: for length 3, result indexes 0, 1 and 2 read input 2, 1 and
                            // 0. Byte input adds offset to find the alphabet slot, while char and
                            // code input subtract it.
                            end--
                            result[index] = (table!![bytes[end - index] + offset].code - shift).toChar()
                            try {
                                // As in decodeLongString, the call cached as 1349624526 must move
                                // state.index forward, or this loop never ends.
                                val args = arrayOf<Any?>(state, state)
                                val cache = ReflectionCache.methods
                                var method = cache[1349624526]
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 522,
                                        19 - signOf(AudioTrack.getMaxVolume()),
                                        View.MeasureSpec.getMode(0).toChar()
                                    ) as Class<*>
                                    // memberNameSeed is 205 after init, so first is 205 and 0x17 =
                                    // 5 and second is 0. That gives decodeMemberName a one-byte
                                    // name.
                                    val first = (memberNameSeed and 0x17).toByte()
                                    val second = (first - 5).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMemberName(first.toShort(), second, second.toInt(), name)
                                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    cache[1349624526] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val step = indexCounterA + 41
                            indexCounterB = step % 128
                            continue
                        }
                        out[0] = String(result)
                        return
                    }
                }
                if (useCharInput) {
                    state.length = chars!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        val index = state.index
                        var end = state.length
                        if (index < end) {
                            end--
                            result[index] = (table!![chars[end - index].code - offset].code - shift).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = ReflectionCache.methods
                                var method = cache[1349624526]
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        522 - TextUtils.indexOf("", ""),
                                        18 - TextUtils.indexOf("", "", 0),
                                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                                    ) as Class<*>
                                    val first = (memberNameSeed and 0x17).toByte()
                                    val second = (first - 5).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMemberName(first.toShort(), second, second.toInt(), name)
                                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    cache[1349624526] = method
                                }
                                (method as Method).invoke(null, *args)
                                continue
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(result)
                        return
                    }
                }
                // Here index is advanced locally and written back to state.index at the top of
                // each round, so no reflective call is needed.
                var index = 0
                state.length = codes!!.size
                val result = CharArray(state.length)
                while (true) {
                    state.index = index
                    index = state.index
                    var end = state.length
                    if (index >= end) {
                        break
                    }
                    end--
                    result[index] = (table!![codes[end - index] - offset].code - shift).toChar()
                    index++
                }
                out[0] = String(result)
            }

            /** Builds a method name from [memberNameTable]. */
            @JvmStatic
            private fun decodeMemberName(seed: Short, base: Byte, size: Int, out: Array<Any?>) {
                // The running value starts at seed + 103 and drops by each key read from keyIndex,
                // which starts at 4 - base * 2. Length is 1 - size * 2, so size 0 gives one byte
                // and size -1 gives three.
                var value = seed + 103
                var keyIndex = 4 - base * 2
                val keys = memberNameTable
                val length = 1 - size * 2
                val bytes = ByteArray(length)
                val last = length - 1
                var index: Int
                // With no table, the start value becomes keyIndex - last. A one-byte name returns
                // before keys!! is reached.
                if (keys == null) {
                    value = keyIndex + -last
                    keyIndex++
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        out[0] = java.lang.String(bytes, 0) as String
                        return
                    }
                    index++
                    val key = keys!![keyIndex]
                    keyIndex++
                    value += -key
                }
            }

            @JvmStatic
            fun initMemberNameTable() {
                memberNameTable = byteArrayOf()
                memberNameSeed = 205
            }
        }

        /**
         * Each launch gets a new instance with label 0 and the same captured values, so the
         * instance stored by RetrySnackbar never advances its own label.
         */
        override fun create(value: Any?, completion: d<*>): d<y> {
            val next = ShowSnackbarEffect(show, scaffoldState, message, actionLabel, onRetry, completion)
            val step = callCounterA + 69
            callCounterB = step % 128
            if (step % 2 == 0) {
                val trap = 76 / 0
                @Suppress("UNCHECKED_CAST")
                return next as d<y>
            }
            @Suppress("UNCHECKED_CAST")
            return next as d<y>
        }

        /**
         * This untyped entry point casts its arguments to the scope and the continuation, then
         * forwards them to the typed invoke.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val step = callCounterB + 87
            callCounterA = step % 128
            val checked = if (step % 2 != 0) 0 else 1
            @Suppress("UNCHECKED_CAST")
            val result = invoke(p1 as p0, p2 as d<in y>)
            if (checked != 1) {
                (null as Any?)!!.hashCode()
            }
            return result
        }

        /**
         * The fresh instance from create is run at once, with the unit value as its first resume
         * result.
         */
        fun invoke(scope: p0, completion: d<in y>): Any? {
            val step = callCounterA + 115
            callCounterB = step % 128
            val checked = if (step % 2 == 0) 0 else 1
            val result = (create(scope, completion) as ShowSnackbarEffect).invokeSuspend(y.a)
            if (checked == 0) {
                val trap = 79 / 0
            }
            val after = callCounterB + 13
            callCounterA = after % 128
            if (after % 2 == 0) {
                return result
            }
            val trap = 82 / 0
            return result
        }

        public override fun invokeSuspend(result: Any?): Any? {
            var outcome = result
            // outcome is compared by identity with the value from m.d0.j.b.c(). When they match,
            // that value is returned and a later resume comes back in with label 1.
            val suspended = m.d0.j.b.c()
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeIndexed(null, null, MotionEvent.axisFromString("") + 128, "", decoded)
                    val text = (decoded[0] as String).intern()
                    throw IllegalStateException(text)
                }
                m.q_2.b(outcome)
            } else {
                m.q_2.b(outcome)
                // When show is already false, the body finishes without reaching the host, so a
                // false show never puts a snackbar up.
                if (!show.getValue()) {
                    return y.a
                }
                val hostState: i0 = scaffoldState.a()
                // label is set to 1 before the host call. A resume after suspension therefore
                // skips straight to handling the result.
                label = 1
                outcome = hostState.d(message, actionLabel, g0.Indefinite, this)
                if (outcome === suspended) {
                    val step = callCounterB + 75
                    val counter = step % 128
                    callCounterA = counter
                    val next = counter + 15
                    callCounterB = next % 128
                    if (next % 2 == 0) {
                        (null as Array<Any>?)!!.size
                        return suspended
                    }
                    return suspended
                }
            }
            // On ActionPerformed, show is set to false before onRetry runs, so onRetry sees false
            // and may set it back to true. Any other k0 value leaves both show and onRetry
            // untouched.
            when (outcome as k0) {
                k0.Dismissed -> show.setValue(m.d0.k.a.b.a(false))
                k0.ActionPerformed -> {
                    show.setValue(m.d0.k.a.b.a(false))
                    onRetry.invoke()
                }
                else -> {}
            }
            return y.a
        }
    }

    /** Renders the current snackbar data with a dismiss action bound to the scaffold's snackbar host. */
    private class SnackbarContent(private val scaffoldState: b0) : m_2<Any?>(3), q_2<Any?, Any?, Any?, Any?> {

        companion object {
            @JvmField
            var methodNameTable: ByteArray? = null

            @JvmField
            var methodNameSeed = 0

            private var pairCounterA = 0
            private var pairCounterB = 0
            private var renderCounterA = 0
            private var renderCounterB = 0
            private var alphabet: CharArray? = null
            /**
             * gridSize is passed through a reflective char mapping to give gridWidth, the side of
             * the square grid. The cell at row r and column c is table index r * gridWidth + c.
             */
            private var gridSize: Char = '\u0000'

            init {
                methodNameSeed = 0
                initMethodNameTable()
                pairCounterA = 0
                pairCounterB = 1
                renderCounterA = 0
                renderCounterB = 1
                alphabet = charArrayOf()
                gridSize = '\ub9e3'
            }

            /** Decodes [text] pair by pair over a square alphabet grid. */
            @JvmStatic
            private fun decodePairs(length: Int, shift: Byte, text: String?, out: Array<Any?>) {
                // A null text leaves chars null. That fails at chars!! only when a lone last
                // character or a pair is read, so length 0 still yields an empty string.
                val chars: CharArray?
                if (text != null) {
                    val next = pairCounterA + 53
                    pairCounterB = next % 128
                    if (next % 2 == 0) {
                        chars = text.toCharArray()
                        (null as Any?)!!.hashCode()
                    } else {
                        chars = text.toCharArray()
                    }
                } else {
                    chars = null
                }
                val state = PairDecodeState()
                var table = alphabet
                if (table != null) {
                    val mapped = CharArray(table.size)
                    for (index in table.indices) {
                        val current = table[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(current.code)
                            val cache = ReflectionCache.methods
                            var method = cache[-335180843]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 574,
                                    18 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (TextUtils.indexOf("", '0') + 17865).toChar()
                                ) as Class<*>
                                // methodNameSeed is 87 after init, so 87 and 1 = 1 and second is
                                // 0, which gives a one-byte name.
                                val first = (methodNameSeed and 1).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toInt(), second.toShort(), second.toShort(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[-335180843] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                    }
                    table = mapped
                }
                val gridKey = gridSize
                val gridWidth = try {
                    val args = arrayOf<Any?>(gridKey.code)
                    val cache = ReflectionCache.methods
                    var method = cache[-335180843]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            574 - View.MeasureSpec.getMode(0),
                            java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 17,
                            (17863 - android.os.Process.getGidForName("")).toChar()
                        ) as Class<*>
                        val first = (methodNameSeed and 1).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second.toShort(), second.toShort(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[-335180843] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // An odd length decodes its last character alone as code - shift, and pairs cover
                // only the even prefix. Length 5, for example, gives pairs (0,1) and (2,3) and a
                // lone index 4.
                val result = CharArray(length)
                val pairsEnd: Int
                if (length % 2 != 0) {
                    pairsEnd = length - 1
                    result[pairsEnd] = (chars!![pairsEnd].code - shift).toChar()
                } else {
                    pairsEnd = length
                }
                if (pairsEnd > 1) {
                    state.index = 0
                    val next = pairCounterB + 111
                    pairCounterA = next % 128
                    while (true) {
                        var index = state.index
                        if (index >= pairsEnd) {
                            break
                        }
                        val first = chars!![index]
                        state.first = first
                        val second = chars[index + 1]
                        state.second = second
                        // Equal characters in a pair are each shifted back by shift without any
                        // grid lookup.
                        if (first == second) {
                            result[index] = (first.code - shift).toChar()
                            index++
                            result[index] = (second.code - shift).toChar()
                        } else {
                            val cache = ReflectionCache.methods
                            // After this call the code reads firstRow, firstColumn, secondRow and
                            // secondColumn from state, so the call must fill them in. Its return
                            // value is compared with secondColumn.
                            val probe = try {
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth.code, state, state, gridWidth.code, state,
                                    state, gridWidth.code, state, state, gridWidth.code, state
                                )
                                var method = cache[1539870450]
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        TextUtils.getCapsMode("", 0, 0) + 1048,
                                        (KeyEvent.getMaxKeyCode() shr 16) + 19,
                                        TextUtils.indexOf("", "").toChar()
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(zero.toInt(), zero.toShort(), zero.toShort(), name)
                                    val intType = Int::class.javaPrimitiveType
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                        intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    cache[1539870450] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondColumn = state.secondColumn
                            // When the probe equals secondColumn, the first output comes from
                            // shiftedIndex, given by another reflective call, and the second from
                            // secondRow * gridWidth + secondColumn.
                            if (probe == secondColumn) {
                                val shiftedIndex = try {
                                    val args = arrayOf<Any?>(
                                        state, state, gridWidth.code, gridWidth.code, state, state,
                                        gridWidth.code, gridWidth.code, state, gridWidth.code, state
                                    )
                                    var method = cache[1493819069]
                                    if (method == null) {
                                        val cls = ReflectionCache.loadClass(
                                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 736,
                                            37 - View.resolveSize(0, 0),
                                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                        ) as Class<*>
                                        // 87 and 0xa = 2, so base and size are 0 and the name is
                                        // one byte long.
                                        val seed = (methodNameSeed and 0xa).toByte()
                                        val base = (seed - 2).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeMethodName(seed.toInt(), base.toShort(), base.toShort(), name)
                                        val intType = Int::class.javaPrimitiveType
                                        method = cls.getMethod(
                                            name[0] as String,
                                            Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                            Any::class.java, intType, intType, Any::class.java, intType, Any::class.java
                                        )
                                        cache[1493819069] = method
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * gridWidth.code + state.secondColumn
                                val pairIndex = state.index
                                result[pairIndex] = table!![shiftedIndex]
                                result[pairIndex + 1] = table[secondIndex]
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                // When both characters share a row, each column moves one place
                                // left with wraparound, (c + w - 1) % w. In a width-5 grid, column
                                // 0 becomes 4 and column 3 becomes 2.
                                if (firstRow == secondRow) {
                                    val step = pairCounterA + 23
                                    pairCounterB = step % 128
                                    state.firstColumn = (state.firstColumn + gridWidth.code - 1) % gridWidth.code
                                    val firstColumn = state.firstColumn
                                    state.secondColumn = (secondColumn + gridWidth.code - 1) % gridWidth.code
                                    val shiftedSecond = state.secondColumn
                                    val pairIndex = state.index
                                    result[pairIndex] = table!![firstRow * gridWidth.code + firstColumn]
                                    result[pairIndex + 1] = table[secondRow * gridWidth.code + shiftedSecond]
                                } else {
                                    val secondIndex = secondRow * gridWidth.code + state.firstColumn
                                    val pairIndex = state.index
                                    result[pairIndex] = table!![firstRow * gridWidth.code + secondColumn]
                                    result[pairIndex + 1] = table[secondIndex]
                                }
                            }
                        }
                        // index advances by two per pair, whichever case ran, so an odd-length
                        // input never reads its last character here.
                        state.index += 2
                    }
                }
                // The final pass runs over the whole result. On an odd counter step the character
                // is XORed with 0x359a and position moves on by one. On an even step it is ORed
                // with 0x3478 and position jumps by 79, which skips the characters in between.
                var position = 0
                while (position < length) {
                    val step = pairCounterA + 111
                    pairCounterB = step % 128
                    if (step % 2 == 0) {
                        result[position] = (result[position].code or 0x3478).toChar()
                        position += 79
                        continue
                    }
                    result[position] = (result[position].code xor 0x359a).toChar()
                    position++
                }
                out[0] = String(result)
            }

            /** Builds a method name from [methodNameTable]. */
            @JvmStatic
            private fun decodeMethodName(seed: Int, base: Short, size: Short, out: Array<Any?>) {
                // keyIndex is incremented before each byte is stored, so the first key read is at
                // 4 - base * 2. value starts at 101 - seed * 2 and drops by each key, and the
                // length is 1 - size * 2.
                var keyIndex = 3 - base * 2
                var value = 101 - seed * 2
                val length = 1 - size * 2
                val keys = methodNameTable
                val bytes = ByteArray(length)
                val last = length - 1
                var index: Int
                // With no table, value is reduced by keyIndex before the first increment. A
                // one-byte name returns before keys!! is reached.
                if (keys == null) {
                    value += -keyIndex
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    keyIndex++
                    bytes[index] = value.toByte()
                    val nextIndex = index + 1
                    if (index == last) {
                        out[0] = java.lang.String(bytes, 0) as String
                        return
                    }
                    value += -keys!![keyIndex]
                    index = nextIndex
                }
            }

            @JvmStatic
            fun initMethodNameTable() {
                methodNameTable = byteArrayOf()
                methodNameSeed = 87
            }
        }

        /**
         * message and actionLabel are read from the snackbar data on every call. Only the dismiss
         * action is remembered between calls.
         */
        fun render(data: e0, composer: j_2, changed: Int) {
            val entry = renderCounterA + 101
            renderCounterB = entry % 128
            val message = data.o()
            val actionLabel = data.m()
            val scaffoldState = this.scaffoldState
            composer.d(1157296644)
            val groupName = arrayOfNulls<Any>(1)
            decodePairs(
                37 - KeyEvent.normalizeMetaState(0),
                (ExpandableListView.getPackedPositionType(0L) + 61).toByte(),
                "",
                groupName
            )
            (groupName[0] as String).intern()
            // The cached dismiss action is reused only when K(scaffoldState) reports no change and
            // the slot does not hold the sentinel. Otherwise a new RetrySnackbarDismissAction for
            // the current scaffoldState replaces it through D.
            val stateChanged = composer.K(scaffoldState)
            var dismiss: Any? = composer.e()
            if (!stateChanged) {
                val next = renderCounterB + 89
                renderCounterA = next % 128
                val even = if (next % 2 != 0) 0 else 1
                val empty = j_2.a_4.a()
                if (even != 0) {
                    if (dismiss !== empty) {
                        // Each path calls H() once before SnackbarView, matching the single
                        // d(1157296644) above.
                        composer.H()
                        @Suppress("UNCHECKED_CAST")
                        SnackbarView.SnackbarView(message, dismiss as m.g0.c.a<y>, actionLabel, composer, 0)
                        return
                    }
                } else {
                    (null as Array<Any>?)!!.size
                    if (dismiss !== empty) {
                        composer.H()
                        @Suppress("UNCHECKED_CAST")
                        SnackbarView.SnackbarView(message, dismiss as m.g0.c.a<y>, actionLabel, composer, 0)
                        return
                    }
                }
            }
            dismiss = RetrySnackbarDismissAction(scaffoldState)
            composer.D(dismiss)
            val next = renderCounterA + 9
            renderCounterB = next % 128
            composer.H()
            SnackbarView.SnackbarView(message, dismiss, actionLabel, composer, 0)
        }

        /**
         * This three-argument entry point casts its arguments to the snackbar data, the composer
         * and a boxed Int, forwards them to render and returns the unit value.
         */
        override fun s(p1: Any?, p2: Any?, p3: Any?): Any? {
            val step = renderCounterA + 105
            renderCounterB = step % 128
            render(p1 as e0, p2 as j_2, (p3 as Number).toInt())
            val result = y.a
            val after = renderCounterB + 113
            renderCounterA = after % 128
            return result
        }
    }

    /** Re-runs [RetrySnackbar] with the same arguments when its scope recomposes. */
    private class RetrySnackbarRestart(
        private val show: s0<Boolean>,
        private val onRetry: m.g0.c.a<y>,
        private val changed: Int
    ) : m_2<Any?>(2), m.g0.c.p_2<Any?, Any?, Any?> {

        /**
         * Nothing assigns restartCounter, so it stays 1 and both parity tests in this class always
         * take the same branch.
         */
        companion object {
            private var restartCounter = 1
        }

        /**
         * With restartCounter at 1, step is 48, so RetrySnackbar always receives changed with bit
         * 0 set. For example, 16 becomes 17 and 17 stays 17.
         */
        fun recompose(composer: j_2, force: Int) {
            val step = restartCounter + 47
            if (step % 2 == 0) {
                RetrySnackbar(show, onRetry, composer, 1 or changed)
            } else {
                RetrySnackbar(show, onRetry, composer, 0 xor changed)
            }
        }

        /**
         * step is 50, so checked is 1 and the call returns the unit value right after recompose.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val step = restartCounter + 49
            val checked = if (step % 2 != 0) 0 else 1
            recompose(p1 as j_2, (p2 as Number).toInt())
            val result = y.a
            if (checked != 1) {
                (null as Array<Any>?)!!.size
            }
            return result
        }
    }
}
