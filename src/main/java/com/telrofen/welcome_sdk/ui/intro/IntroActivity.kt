/*
 * Shows a screen listing intro checks that the user ticks before continuing, and reports the
 * outcome to the result handler from IncodeWelcome. start puts the list of IntroChecks into the
 * Intent under a key built by decodeString, and onCreate reads it back under a key built by
 * decodeText, maps each entry to its string resource and hands the texts to a RecyclerView
 * adapter. Each tap flips that row's flag in checkedStates, and the action button is enabled while
 * the configuration allows continuing or every row is ticked. The button reports SUCCESS and back
 * press reports USER_CANCELLED, each after sending an event. The companion's init block fills the
 * tables and seeds that both decoders read, and it runs at class initialization, before any
 * companion method can be called.
 */
package com.telrofen.welcome_sdk.ui.intro

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.protect.strings.DecodeBuffer
import com.protect.strings.DecodeState
import com.protect.strings.reflect.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.ui.checks.IntroChecksAdapter
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.databinding.RecyclerScreenBinding
import com.telrofen.welcome_sdk.modules.IntroChecks
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.Dimens
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.sign

/**
 * Screen activity whose modules and screenName values tag every event it sends through EventUtils.
 */
class IntroActivity : BaseScreenActivity() {

    /**
     * Pixel gap read in onCreate; every row gets it as top offset and the last row also as bottom
     * offset.
     */
    private var itemSpacing: Int = 0

    /**
     * One flag per intro check, with index i matching adapter position i; assigned in onCreate
     * before the adapter is attached, so the tap callback never sees it uninitialized.
     */
    private lateinit var checkedStates: BooleanArray

    /**
     * Copy of the config flag; when true the button stays enabled whatever the ticks are, because
     * each tap ORs it with allChecked().
     */
    private var continueEnabled: Boolean = false

    override val modules: Modules = Modules.INTRO

    override val screenName: ScreenName = ScreenName.INTRO

    private lateinit var binding: RecyclerScreenBinding

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When the lambda runs is up to onExitRequested in the base class; once it does, the
        // cancel result is reported before finish() closes the screen.
        onExitRequested { _, _ ->
            EventUtils.sendEvent(sessionState, Event.CLOSE_INTRO, modules)
            IncodeWelcome.getInstance().getResultHandler().onResult(ResultCode.USER_CANCELLED)
            finish()
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content first, because the decoration, adapter and
        // button code below all reach views through it.
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Sent on every onCreate, so a recreated activity sends INTRO again.
        EventUtils.sendEvent(sessionState, Event.INTRO, modules)

        // The signs of the two clocks feed the decodeText arguments; with both clocks positive the
        // shift is 58 - 1 = 57 and the length is 17 - 1 = 16.
        val uptimeMillis = SystemClock.uptimeMillis()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val extraKey = arrayOfNulls<Any>(1)
        decodeText((58 - uptimeMillis.sign).toByte(), 17 - elapsedRealtimeNanos.sign, "", extraKey)
        // The key read here has to equal the key that start wrote, or the lookup returns null; the
        // extra is read as a Serializable and cast unchecked to the list type.
        var introChecks: ArrayList<IntroChecks>? =
            intent.getSerializableExtra((extraKey[0] as String).intern()) as ArrayList<IntroChecks>?

        if (introChecks == null){
            // A missing extra becomes an empty list: no rows are shown, no tap can happen, so the
            // button keeps the state that continueEnabled gives it.
            introChecks = ArrayList()
        }
        // Sized from the same list as the adapter texts, so a tap position is always a valid index
        // here.
        checkedStates = BooleanArray(introChecks.size)
        Arrays.fill(checkedStates, false)

        // Keeps list order, so the text at adapter position i belongs to the check whose flag sits
        // at checkedStates[i].
        val introCheckStrings: Array<String> = introChecks.map {
            getResources().getString(it.introCheckResId)
        }.toTypedArray()

        itemSpacing = getResources().getDimensionPixelSize(Dimens.introItemSpacing)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration(
            ) {
                // Gives every row a top gap and only the last row a bottom gap; with 3 texts,
                // positions 0, 1 and 2 get top = itemSpacing and only position 2 (size - 1) also
                // gets bottom.
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State,
                ) {
                    // The default implementation zeroes outRect, so left, right and (for rows that
                    // are not last) bottom stay 0.
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = itemSpacing
                    if (parent.getChildAdapterPosition(view) == introCheckStrings.size - 1) {
                        outRect.bottom = itemSpacing
                    }
                }
            },
        )
        // The callback's first argument is ignored; for example, with two rows and continueEnabled
        // false, ticking row 0 gives [true, false] and the button stays disabled, ticking row 1
        // enables it, and unticking row 0 disables it again.
        binding.recyclerView.setAdapter(IntroChecksAdapter(introCheckStrings) { _, position ->
            val checkedState = !checkedStates[position]
            checkedStates[position] = checkedState
            binding.actionButton.isEnabled = continueEnabled || allChecked()
        })

        // Read after the adapter is attached; the initial button state comes from the config
        // alone, since every flag starts false.
        continueEnabled = IncodeWelcome.getInstance().getConfig().isContinueEnabled()
        binding.actionButton.isEnabled = continueEnabled
        binding.actionButton.setOnClickListener { _ ->
            proceed()
        }
    }

    /**
     * An empty array counts as all checked, because all returns true when there are no elements.
     */
    private fun allChecked() = checkedStates.all { it }

    private fun proceed() {
        // ButtonDebouncer.disableLong is applied to the button first, then the continue event is
        // sent, and only after that is SUCCESS reported and the activity finished.
        binding.actionButton.let {
            ButtonDebouncer.disableLong(it)
            EventUtils.sendContinueEvent(sessionState, this)
            finishWithSuccess()
        }
    }

    private fun finishWithSuccess() {
        // The result is handed to the handler before finish(), the same order onBackPressed uses
        // for its cancel result.
        IncodeWelcome.getInstance().getResultHandler().onResult(ResultCode.SUCCESS)
        finish()
    }

    /**
     * Holds the lookup tables and seeds, plus the two decoders that build the Intent extra key and
     * the helpers that build reflected method names.
     */
    companion object {

        /**
         * Read by decodeMethodName; tableSeed is masked to produce that helper's arguments.
         */
        @JvmField
        var methodNameTable: ByteArray? = null

        @JvmField
        var tableSeed: Int = 0

        /**
         * Character table that decodeText reads as rows of a width taken from gridSize, so a cell
         * index is row * width + column.
         */
        private var grid: CharArray? = null

        private var gridSize: Char = '\u0000'

        /**
         * Read by decodeLookupName; decodeString also reads its size and its element at index 2
         * when it builds lookup names.
         */
        @JvmField
        var keyBytes: ByteArray? = null

        /**
         * Together with useByteSource this picks decodeString's input: bytes are tried first, then
         * chars, and the codes array is used only when both flags are false.
         */
        private var useCharSource: Boolean = false

        private var useByteSource: Boolean = false

        /**
         * Passed to a reflected Int-to-Int method in decodeString; that method's result is
         * subtracted from every character decodeString produces.
         */
        private var charOffsetSeed: Int = 0

        /**
         * Alphabet that decodeString indexes with each input value, adjusted by offset.
         */
        private var keyChars: CharArray? = null

        /**
         * Runs once at class initialization, before start or any decoder can run; setting both
         * flags true makes decodeString take its byte path.
         */
        init {
            initMethodNameTable()
            initGrid()
            initKeyBytes()
            useCharSource = true
            useByteSource = true
            charOffsetSeed = -281996578
            keyChars = charArrayOf()
        }

        private fun initMethodNameTable() {
            methodNameTable = byteArrayOf()
            // With 51, the masks used in decodeText give 51 and 5 = 1 and 51 and 0xe = 2, so every
            // decodeMethodName call there gets a lengthSeed of 0.
            tableSeed = 51
        }

        private fun initGrid() {
            grid = charArrayOf()
            gridSize = '\ub9e2'
        }

        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
        }

        @JvmStatic
        fun start(context: Context, introChecks: ArrayList<IntroChecks>) {
            val intent = Intent(context, IntroActivity::class.java)
            val extraKey = arrayOfNulls<Any>(1)
            // The offset is 127 - (tid shr 22), which is 127 for any thread id below 4194304; the
            // key built here has to equal the one decodeText builds in onCreate.
            decodeString(null, null, 127 - (Process.myTid() shr 22), "", extraKey)
            // putExtra takes the ArrayList through its Serializable overload, which is why
            // onCreate reads it back with getSerializableExtra.
            intent.putExtra((extraKey[0] as String).intern(), introChecks)
            context.startActivity(intent)
        }

        // Builds a reflected method name from methodNameTable; the result is stored in out[0].
        private fun decodeMethodName(valueSeed: Int, indexSeed: Int, lengthSeed: Byte, out: Array<Any?>) {
            // Derives its values from the seeds: start index 3 - 2 * indexSeed, length 1 - 4 *
            // lengthSeed, first byte 101 - 2 * valueSeed, and each later byte subtracts the next
            // table entry from the running value; for example lengthSeed -1 gives 5 bytes, while a
            // positive lengthSeed gives a negative size and the ByteArray constructor throws.
            var index = 3 - indexSeed * 2
            val length = 1 - lengthSeed * 4
            val table = methodNameTable
            var value = 101 - valueSeed * 2
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            // With no table the first byte becomes last - index, and only a one-byte result then
            // returns without reaching table!!.
            if (table == null) {
                value = -index + last
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 turns each byte into the char with the same unsigned value, so
                    // the name has exactly length characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value = -table!![index] + value
            }
        }

        // Decodes an obfuscated string pairwise through the character grid; the result is stored in out[0].
        private fun decodeText(shift: Byte, length: Int, text: String?, out: Array<Any?>) {
            // Source stays null when text is null; the code below uses source!!, so that case only
            // returns without throwing when length is 0.
            val source = text?.toCharArray()
            // This method writes index, first and second into state, while the row and column
            // fields it reads later are not written here before being read, so they come from the
            // reflected calls that receive state.
            val state = DecodeState()
            var table = grid
            // Each grid char is mapped through a reflected static Int-to-Char method into a new
            // array; the grid field itself is left unchanged.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        // The cache key is shared with the width lookup below, so whichever runs
                        // first stores the Method and the other reuses it.
                        var method: Any? = cache.get(-335180843)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionCache.loadClass(
                                packedPositionForChild.sign + 575,
                                18 - TextUtils.getTrimmedLength(""),
                                (Color.red(0) + 17864).toChar(),
                            ) as Class<*>
                            // With tableSeed 51, b2 = 1 and b3 = 0, so the name has length 1 and
                            // decodeMethodName returns without reading its table.
                            val b2 = (tableSeed and 5).toByte()
                            val b3 = (b2 - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b2.toInt(), b3.toInt(), b3, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-335180843, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            val width: Char
            try {
                // The width comes from gridSize through the same reflected method and serves as
                // the row length in every cell index below.
                val args = arrayOf<Any?>(gridSize.code)
                val cache = ReflectionCache.methodCache
                var method: Any? = cache.get(-335180843)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        Process.getGidForName("") + 575,
                        Color.alpha(0) + 18,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 17864).toChar(),
                    ) as Class<*>
                    val b2 = (tableSeed and 5).toByte()
                    val b3 = (b2 - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(b2.toInt(), b3.toInt(), b3, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache.put(-335180843, method)
                }
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val result = CharArray(length)
            val pairs: Int
            // With an odd length the last char is not paired and is only shifted; for example,
            // length 5 gives pairs = 4, result[4] = source[4] - shift, and the loop handles (0,1)
            // and (2,3).
            if (length % 2 != 0) {
                pairs = length - 1
                result[pairs] = (source!![pairs].code - shift).toChar()
            } else {
                pairs = length
            }
            // Lengths 0 and 1 skip the pair loop.
            if (pairs > 1) {
                state.index = 0
                while (state.index < pairs) {
                    val index = state.index
                    val first = source!![index]
                    state.first = first
                    val second = source[index + 1]
                    state.second = second
                    // A pair of equal chars skips the grid and has both chars shifted down by
                    // shift.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        // A reflected call with 13 arguments returns a column, and the branch
                        // taken depends on whether it equals state.firstColumn.
                        val cache = ReflectionCache.methodCache
                        val column: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state,
                            )
                            var method: Any? = cache.get(1539870450)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = ReflectionCache.loadClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1048,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                ) as Class<*>
                                val b2 = 0.toByte()
                                val b3 = b2
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(b2.toInt(), b3.toInt(), b3, name)
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(
                                    name[0] as String,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType,
                                )
                                cache.put(1539870450, method)
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val firstColumn = state.firstColumn
                        // On a column match a second reflected call returns the first output cell,
                        // and the second output comes from secondRow and firstColumn.
                        if (column == firstColumn) {
                            val cell: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state,
                                )
                                var method: Any? = cache.get(1493819069)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val owner = ReflectionCache.loadClass(
                                        ExpandableListView.getPackedPositionType(0L) + 736,
                                        37 - (Process.myPid() shr 22),
                                        (packedPositionForChild.sign + 1).toChar(),
                                    ) as Class<*>
                                    val b2 = (tableSeed and 0xe).toByte()
                                    val b3 = (b2 - 2).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(b2.toInt(), b3.toInt(), b3, name)
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod(
                                        name[0] as String,
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType,
                                    )
                                    cache.put(1493819069, method)
                                }
                                // The reflected call gets width.code as int arguments, so the cell
                                // it returns can index table directly.
                                cell = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val secondCell = state.secondRow * width.code + state.firstColumn
                            val position = state.index
                            result[position] = table!![cell]
                            result[position + 1] = table[secondCell]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // In the same row both columns move one step left with wraparound, (c
                            // + width - 1) % width; for example, with width 5, column 0 becomes 4
                            // and column 3 becomes 2; the outputs then swap columns, taking the
                            // first from firstRow and the shifted second column.
                            if (firstRow == secondRow) {
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val secondColumn = state.secondColumn
                                state.firstColumn = (firstColumn + width.code - 1) % width.code
                                val shiftedFirstColumn = state.firstColumn
                                val position = state.index
                                result[position] = table!![firstRow * width.code + secondColumn]
                                result[position + 1] = table[secondRow * width.code + shiftedFirstColumn]
                            } else {
                                // Otherwise the first output is read at firstRow and firstColumn
                                // (the column captured before any shift) and the second at
                                // secondRow and secondColumn.
                                val secondCell = secondRow * width.code + state.secondColumn
                                val position = state.index
                                result[position] = table!![firstRow * width.code + firstColumn]
                                result[position + 1] = table[secondCell]
                            }
                        }
                    }
                    // Advances by one pair; since pairs is even, the loop stops exactly at pairs
                    // and never reaches the odd tail.
                    state.index += 2
                }
            }
            // Every output char, the odd tail included, is XORed with the same constant as the
            // final step.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflected method name from keyBytes; the result is stored in out[0].
        private fun decodeLookupName(lengthSeed: Short, indexSeed: Int, valueSeed: Short, out: Array<Any?>) {
            // Mirrors decodeMethodName but adds table entries instead of subtracting them: start
            // index indexSeed + 4, first byte valueSeed + 103, length 1 - 3 * lengthSeed; every
            // call in this file passes lengthSeed 0, so each name is one byte long and the table
            // is never read.
            var index = indexSeed + 4
            var value = valueSeed + 103
            val table = keyBytes
            val length = 1 - lengthSeed * 3
            val bytes = ByteArray(length)
            var position = 0
            // With no table the first byte becomes length + index.
            if (table == null) {
                value = length + index
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (++position == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = table!![index] + value
            }
        }

        // Decodes an obfuscated string from codes, chars or bytes through keyChars; the result is stored in out[0].
        private fun decodeString(codes: IntArray?, chars: String?, offset: Int, bytes: String?, out: Array<Any?>) {
            // ISO_8859_1 turns each char 0..255 into one byte; Kotlin bytes are signed, so chars
            // 128..255 come out negative, which matters where the byte path adds offset.
            val byteSource = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charSource = chars?.toCharArray()
            // DecodeBuffer carries the output length in keyCount and the cursor in pos between
            // this method and the reflected calls.
            val buffer = DecodeBuffer()
            var alphabet = keyChars
            // The alphabet is mapped char by char through a reflected Int-to-Char method cached
            // under its own key, the same way decodeText maps the grid.
            if (alphabet != null) {
                val size = alphabet.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = alphabet[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache.get(-356544116)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0') + 874,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 16,
                                ((ViewConfiguration.getTouchSlop() shr 8) + 64635).toChar(),
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = (b1 - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLookupName(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-356544116, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                alphabet = mapped
            }
            // The seed is passed through a reflected Int-to-Int method, and the result is
            // subtracted from every output char on all three paths.
            val seed = charOffsetSeed
            val shift: Int
            try {
                val args = arrayOf<Any?>(seed)
                val cache = ReflectionCache.methodCache
                var method: Any? = cache.get(-958951840)
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectionCache.loadClass(
                        View.combineMeasuredStates(0, 0) + 1251,
                        elapsedCpuTime.sign + 18,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                    ) as Class<*>
                    val b2 = 0.toByte()
                    val b3 = keyBytes!!.size.toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLookupName(b2.toShort(), (b2 - 1).toByte().toInt(), b3.toShort(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache.put(-958951840, method)
                }
                shift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // With both flags true, as init sets them, the byte path at the end runs and the codes
            // and char paths are skipped.
            if (!useByteSource) {
                if (!useCharSource) {
                    // The codes path reverses its input and subtracts offset before indexing the
                    // alphabet; for example, with 3 codes, result[0] comes from codes[2] and
                    // result[2] from codes[0].
                    buffer.keyCount = codes!!.size
                    val result = CharArray(buffer.keyCount)
                    var position = 0
                    while (true) {
                        // Pos is written and read back each round, so keyCount and pos in the
                        // buffer track the local counter.
                        buffer.pos = position
                        position = buffer.pos
                        val count = buffer.keyCount
                        if (position >= count) {
                            break
                        }
                        result[position] = (alphabet!![codes[count - 1 - position] - offset].code - shift).toChar()
                        position++
                    }
                    out[0] = String(result)
                    return
                }
                // The char path also reverses, using each char's code minus offset as the alphabet
                // index.
                buffer.keyCount = charSource!!.size
                val result = CharArray(buffer.keyCount)
                buffer.pos = 0
                // Pos is not changed in this loop body; the reflected call that receives the
                // buffer twice is the only other place it can change, so the loop ends only once
                // that call advances pos to keyCount.
                while (buffer.pos < buffer.keyCount) {
                    val position = buffer.pos
                    val count = buffer.keyCount
                    result[position] =
                        (alphabet!![charSource[count - 1 - position].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(buffer, buffer)
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache.get(1349624526)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 522,
                                (Process.myPid() shr 22) + 18,
                                Color.red(0).toChar(),
                            ) as Class<*>
                            val b2 = 0.toByte()
                            val b3 = keyBytes!![2]
                            val name = arrayOfNulls<Any>(1)
                            decodeLookupName(b2.toShort(), (b2 - 1).toByte().toInt(), b3.toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache.put(1349624526, method)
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
                out[0] = String(result)
                return
            }
            // The byte path also reverses, but it adds offset to each signed byte; for example,
            // with offset 127, byte 5 reads alphabet[132] and byte -3 reads alphabet[124].
            buffer.keyCount = byteSource!!.size
            val result = CharArray(buffer.keyCount)
            buffer.pos = 0
            // As in the char path, the loop relies on the reflected call to move buffer.pos toward
            // keyCount.
            while (buffer.pos < buffer.keyCount) {
                val position = buffer.pos
                val count = buffer.keyCount
                result[position] = (alphabet!![byteSource[count - 1 - position] + offset].code - shift).toChar()
                try {
                    val args = arrayOf<Any?>(buffer, buffer)
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache.get(1349624526)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            521 - KeyEvent.getModifierMetaStateMask().toByte(),
                            Drawable.resolveOpacity(0, 0) + 18,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        ) as Class<*>
                        val b2 = 0.toByte()
                        val b3 = keyBytes!![2]
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(b2.toShort(), (b2 - 1).toByte().toInt(), b3.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(1349624526, method)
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
            // Only the byte path reaches this line; the other two paths store their result and
            // return early.
            out[0] = String(result)
        }
    }
}
