/*
 * Hosts a stack of sheets in one fragment container. On a fresh start it adds the sheet from
 * createFragment as the first back-stack entry; later sheets replace it through
 * commitFragmentTransaction with one of two animation pairings. Each back-stack change calls
 * handleFragmentReady, which applies the top sheet's soft-input mode, or the mode the window had
 * at creation. Back first asks the top sheet, then pops while more than one entry remains, and
 * asks to exit only at the root. The companion's tables and helpers produce the string that names
 * the first back-stack entry.
 */
package com.telrofen.welcome_sdk.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.runtime.strings.DecodeState
import com.runtime.strings.cache.ReflectionCache
import com.telrofen.welcome_sdk.AnimRes
import com.telrofen.welcome_sdk.LayoutIds
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet
import java.lang.reflect.Method

/**
 * Subclasses supply the layout, which must contain the fragmentContainer view, and the first
 * sheet.
 */
abstract class HostActivity : BaseScreenActivity() {

    /**
     * The window's soft-input mode as read in onCreate; it is restored whenever the top sheet
     * reports mode 0.
     */
    private var savedSoftInputMode: Int = 0
    open val layoutResId: Int = LayoutIds.DEFAULT

    /**
     * Called only on a fresh start, and it must return non-null there, because the result is
     * asserted with !!.
     */
    abstract fun createFragment(): BaseListenerSheet<*>?

    protected fun tryPopBackStack(): Boolean {
        // The first entry is never popped, so back on the root sheet returns false and leads to
        // the exit dialog. For example, stack [A, B] pops B and returns true, while stack [A]
        // returns false. popBackStack is asynchronous, so the stack changes after this method
        // returns.
        return (supportFragmentManager.backStackEntryCount > 1).also {
            if (it) {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Hook run in onCreate after the content view and the back-stack listener are set, and before
     * the first sheet is added.
     */
    open fun prepareHost() {}

    /**
     * Runs only when the user confirms leaving from the root sheet, just before finish.
     */
    open fun onBeforeFinish() {}

    protected fun showFragmentWithAnim(fragment: BaseListenerSheet<*>) {
        replaceFragmentWithAnim(fragment)
    }

    protected fun replaceFragmentWithAnim(fragment: BaseListenerSheet<*>, tag: String? = null) {
        // The custom enter and exit animations play moving forward; the platform slides play when
        // the entry is popped.
        commitFragmentTransaction(fragment, tag, AnimRes.enter, AnimRes.exit, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    /** Shows the next sheet (with the default animation), under the name the screens call. */
    protected fun showFragment(fragment: BaseListenerSheet<*>, tag: String? = null) {
        replaceFragmentWithAnim(fragment, tag)
    }

    protected fun showFragmentWithTransition(fragment: BaseListenerSheet<*>) {
        replaceFragmentWithTransition(fragment)
    }

    protected fun replaceFragmentWithTransition(fragment: BaseListenerSheet<*>, tag: String? = null) {
        // The reverse pairing: platform slides moving forward, the custom enter and exit
        // animations when popped.
        commitFragmentTransaction(fragment, tag, android.R.anim.slide_in_left, android.R.anim.slide_out_right, AnimRes.enter, AnimRes.exit)
    }

    private fun syncSoftInputMode(sheet: BaseListenerSheet<*>) {
        val window = window
        val currentMode: Int = window.attributes.softInputMode
        // A sheet value of 0 means no preference, so the mode saved at creation is used; a mode is
        // applied only if it differs from the window's current one, which avoids redundant window
        // updates.
        var mode: Int = sheet.softInputMode
        if (mode == 0) mode = savedSoftInputMode
        if (mode != currentMode) window.setSoftInputMode(mode)
    }

    // Adds the first fragment to the container.
    private fun addFirstFragment() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // createFragment runs only here, so a restored activity never calls it.
        transaction.add(ResourceIds.fragmentContainer, createFragment()!!)
        // One-slot holder that decryptString fills with its result.
        val decoded = arrayOfNulls<Any>(1)
        // The key and length arguments are computed from platform calls, and the decoded output
        // becomes the name of the first back-stack entry.
        decryptString(
            (TextUtils.lastIndexOf("", '0', 0, 0) + 19).toByte(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 5,
            "",
            decoded
        )
        // Interned, so the name is the canonical String instance of that text.
        transaction.addToBackStack((decoded[0] as String).intern())
        // The commit is asynchronous; when the entry lands, the back-stack listener applies the
        // first sheet's soft-input mode.
        transaction.commit()
    }

    private fun getCurrentFragment(): Fragment {
        val fm = supportFragmentManager
        // The most recently added fragment counts as current; with no fragments the index is -1
        // and the call throws.
        return fm.fragments[fm.fragments.size - 1]
    }

    private fun handleFragmentReady(activity: HostActivity) {
        // Fragments that are not sheets leave the window mode unchanged.
        val fragment = activity.getCurrentFragment()
        if (fragment is BaseListenerSheet<*>) {
            activity.syncSoftInputMode(fragment)
        }
    }

    private fun commitFragmentTransaction(
        fragment: BaseListenerSheet<*>,
        tag: String?,
        enter: Int,
        exit: Int,
        popEnter: Int,
        popExit: Int
    ) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // enter and exit apply when this transaction runs; popEnter and popExit apply when it is
        // popped.
        transaction.setCustomAnimations(enter, exit, popEnter, popExit)
        // replace removes the current sheet from the container and addToBackStack lets back
        // restore it; a null tag is allowed and leaves the entry unnamed.
        transaction.replace(ResourceIds.fragmentContainer, fragment)
        transaction.addToBackStack(tag).commit()
    }

    override fun onBackPressed() {
        var fragment: Fragment
        fragment = getCurrentFragment()
        // A sheet that returns true has handled back itself and nothing else happens; the close
        // button reaches this same path.
        if (fragment is BaseListenerSheet<*> && fragment.onBackPressed()) {
            return
        }
        if (!tryPopBackStack()) {
            // Reached only at the root: leave runs onBeforeFinish and then finish, and stay runs
            // the screen's exit action.
            onExitRequested(DialogInterface.OnClickListener { _, _ ->
                onBeforeFinish()
                finish()
            })
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must be set before any fragment transaction, because the transaction needs
        // the container view.
        setContentView(layoutResId)
        // Read before any sheet changes the mode, so it is the activity's own mode.
        savedSoftInputMode = window.attributes.softInputMode
        // Registered before the first fragment is added, so the first commit already triggers the
        // soft-input sync.
        supportFragmentManager.addOnBackStackChangedListener { handleFragmentReady(this@HostActivity) }
        prepareHost()

        // With saved state, the fragment manager restores the stack itself, so onCreate returns
        // early; adding the first sheet again would put a second one into the container.
        bundle?.let {
            return
        }?: addFirstFragment()
    }

    companion object {
        @JvmField
        var byteTable2: ByteArray? = null

        private var charTable2: CharArray? = null

        private var xorKey: Char = '\u0000'

        /**
         * Runs once, on first use of the companion, so both tables and xorKey are set before any
         * decode.
         */
        init {
            initByteTable()
            initCharTable()
        }

        private fun initByteTable() {
            byteTable2 = ByteArray(0)
        }

        private fun initCharTable() {
            charTable2 = CharArray(0)
            // xorKey is not used directly; decryptString passes it through the reflected mapper to
            // get the grid width.
            xorKey = '\ub9e0'
        }

        // Builds a reflected method name from the byte table and stores it in out[0].
        private fun decodeStringInto(length: Int, key: Byte, seed: Short, out: Array<Any?>) {
            // The output is built as a running sum. The first byte is 101 - key * 2, and each
            // later byte adds the table entry at tableIndex, which starts at 4 - seed * 4 and
            // moves up one per byte. For example, key 1 gives a first byte of 99, and a next table
            // entry of 3 makes the second byte 102.
            val table = byteTable2
            var value = 101 - key * 2
            // The output length is 1 - length * 4, so length 0 gives one byte and negative lengths
            // give longer output.
            val size = 1 - length * 4
            var tableIndex = 4 - seed * 4
            val result = ByteArray(size)
            var index = -1
            val last = size - 1
            // Without a table, the first byte is shifted by last and the index is moved; a null
            // table is read only if the output has more than one byte.
            if (table == null) {
                tableIndex++
                index = -1
                value = last + value
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into
                    // the char with the same low 8 bits.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val next = table!![tableIndex]
                tableIndex++
                value = next + value
            }
        }

        // Decodes a pair-substitution encoded string through the character table and stores it in out[0].
        private fun decryptString(key: Byte, length: Int, encrypted: String?, out: Array<Any?>) {
            // A null encrypted string leaves input null, and any later read of it throws.
            val input: CharArray? = encrypted?.toCharArray()
            val state = DecodeState()
            var table: CharArray? = charTable2
            // When a character table exists, each entry is remapped through a static int-to-char
            // method found by reflection; the remapped copy is used for all lookups below, and
            // charTable2 itself is not changed.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    mapped[i] = try {
                        val cache = ReflectionCache.methodCache
                        // Methods are cached in ReflectionCache.methodCache under fixed keys, so
                        // the class load and getMethod happen only on the first call; this lookup
                        // and the tableWidth one share the same key and therefore the same method.
                        var method: Any? = cache[-335180843]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val mapperClass = ReflectionCache.loadClass(
                                Color.argb(0, 0, 0, 0) + 574,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 19,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 17863).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeStringInto(0, 1, 0, name)
                            method = mapperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-335180843] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            // The grid width is the same mapper applied to xorKey; the table is read as rows of
            // that many chars, so a cell's index is row * width + col.
            val tableWidth: Char = try {
                val cache = ReflectionCache.methodCache
                var method: Any? = cache[-335180843]
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val mapperClass = ReflectionCache.loadClass(
                        573 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                        TextUtils.indexOf("", "", 0, 0) + 18,
                        (17863 - ImageFormat.getBitsPerPixel(0)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeStringInto(0, 1, 0, name)
                    method = mapperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-335180843] = method
                }
                (method as Method).invoke(null, xorKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = tableWidth.code

            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves one char outside the pairs, and it is decoded alone by
            // subtracting key; for example, length 5 gives pairs at 0 and 2 and a single char at
            // 4.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (input!![pairLength].code - key).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                // state is shared with the reflected helpers, which receive it in place of their
                // Object parameters.
                while (state.index < pairLength) {
                    val index = state.index
                    val first = input!![index]
                    state.firstChar = first
                    val second = input[index + 1]
                    state.secondChar = second
                    // Two equal chars are not looked up; each is only shifted down by key, so key
                    // 3 turns "dd" into "aa" before the final mask.
                    if (first == second) {
                        result[index] = (first.code - key).toChar()
                        result[index + 1] = (second.code - key).toChar()
                    } else {
                        val cache = ReflectionCache.methodCache
                        // After this call the branch reads row1, col1, row2 and col2 from state as
                        // the helper leaves them; the returned value is compared with col2 to
                        // choose the rule.
                        val position: Int = try {
                            var method: Any? = cache[1539870450]
                            if (method == null) {
                                val locatorClass = ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionType(0L) + 1048,
                                    19 - (android.os.Process.myTid() shr 22),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeStringInto(0, 0, 0, name)
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = locatorClass.getMethod(
                                    name[0] as String,
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache[1539870450] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val col2 = state.col2
                        // On a match, a second helper gives the first output's table index, and
                        // the second output is the cell at (row2, col2).
                        if (position == col2) {
                            val firstIndex: Int = try {
                                var method: Any? = cache[1493819069]
                                if (method == null) {
                                    val locatorClass = ReflectionCache.loadClass(
                                        Color.blue(0) + 736,
                                        37 - (ViewConfiguration.getTapTimeout() shr 16),
                                        (-1 - android.os.Process.getGidForName("")).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeStringInto(0, 2, 0, name)
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = locatorClass.getMethod(
                                        name[0] as String,
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache[1493819069] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // For example, width 5, row2 2 and col2 3 give index 13.
                            val secondIndex = state.row2 * width + state.col2
                            val target = state.index
                            result[target] = table!![firstIndex]
                            result[target + 1] = table[secondIndex]
                        } else {
                            val row1 = state.row1
                            val row2 = state.row2
                            if (row1 == row2) {
                                // Same row: both columns move one step left, wrapping around; with
                                // width 5, column 0 becomes 4 and column 3 becomes 2.
                                state.col1 = (state.col1 + width - 1) % width
                                val col1 = state.col1
                                state.col2 = (col2 + width - 1) % width
                                val shiftedCol2 = state.col2
                                val target = state.index
                                result[target] = table!![row1 * width + col1]
                                result[target + 1] = table[row2 * width + shiftedCol2]
                            } else {
                                // Different rows: the columns swap, so the first char comes from
                                // (row1, col2) and the second from (row2, col1); with width 5,
                                // row1 1, col1 0, row2 2 and col2 3, this reads table[8] and
                                // table[10].
                                val secondIndex = row2 * width + state.col1
                                val target = state.index
                                result[target] = table!![row1 * width + col2]
                                result[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Pairs advance by two, and the loop ends at pairLength, before the odd char
                    // that was handled earlier.
                    state.index += 2
                }
            }
            // Every char, paired or single, is finally XORed with the same fixed mask.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The result replaces out[0], and callers read it from there.
            out[0] = String(result)
        }
    }
}
