/*
 * Runs the location-permission screen of the welcome flow and shows the address it is given once
 * one arrives. An injected GeolocationPresenter2 is set up in onCreate, loads on each onStart and
 * is disposed in onDestroy, while the activity overrides the GeolocationPresenter view methods
 * that switch the layout between a waiting state and a location-found state. A permission request
 * goes out with code 1001, and onRequestPermissionsResult either retries through the presenter or
 * shows a rationale InfoDialog. That dialog is postponed to onResumeFragments when state has
 * already been saved. Permission names, the settings intent parts and the dialog tag are built at
 * run time by companion helpers that invoke reflectively found methods cached in
 * ClassRegistry.methodCache and share the decodeStep and decodeParity counters.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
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
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.util.Strings
import com.guard.runtime.TableDecodeState
import com.guard.runtime.TextDecodeState
import com.guard.runtime.loader.ClassRegistry
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StringRes
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.base.DialogListener
import com.telrofen.welcome_sdk.base.InfoDialog
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.commons.view.disableLong
import com.telrofen.welcome_sdk.databinding.GroupedProgressBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method

/**
 * Acts as both the GeolocationPresenter view and the DialogListener of the rationale dialog, so
 * the dialog's outcome comes back through onDismissed and onConfirmed.
 */
class GeolocationActivity : BaseScreenActivity(), GeolocationPresenter, DialogListener {

    private lateinit var binding: GroupedProgressBinding

    /**
     * Filled by GeolocationMembersInjector in onCreate; being lateinit, any use before injection
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: GeolocationPresenter2

    /**
     * Becomes true on the first onSaveInstanceState and is never reset here, so every later denial
     * takes the deferred dialog path.
     */
    private var instanceSaved: Boolean = false
    /**
     * Marks a rationale dialog that still has to be shown; onResumeFragments consumes and clears
     * it.
     */
    private var dialogPending: Boolean = false
    /**
     * Limits the extra permission request made on Android S and later to one per activity
     * instance.
     */
    private var permissionRequested: Boolean = false

    override val screenName: ScreenName
        get() = ScreenName.GEOLOCATION_PERMISSIONS_EXPLAINED
    override val modules: Modules
        get() = Modules.GEOLOCATION

    /**
     * Order matters: the binding must exist before setContentView and the click listener, and
     * injection must finish before presenter.initialize touches the lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupedProgressBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Builds the injector from the IncodeWelcome DI component and a PresenterHolder wrapping
        // this activity, then assigns the presenter field.
        GeolocationMembersInjector.builder()
                .component(IncodeWelcome.getInstance().getDiComponent())
                .setProvider(PresenterHolder(this))
                .build()
                .injectMembers(this)

        presenter.initialize()

        // The button first gets disableLong and then asks the presenter to dispatch its current
        // state.
        binding.actionButton.setOnClickListener {
            binding.actionButton.disableLong()
            presenter.dispatchState()
        }
        // The exit action resets the presenter's store rather than delivering a result.
        setExitAction { presenter.resetStore() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back from the settings screen starts loading again.
        presenter.startLoading()
    }

    override fun onDestroy() {
        // The presenter is disposed before the superclass tears the activity down.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The listener is passed to onExitRequested; when it is invoked, it reports USER_CANCELLED
        // without an exception.
        onExitRequested(DialogInterface.OnClickListener { _, _ ->
            presenter.deliverResult(GeolocationResult(ResultCode.USER_CANCELLED))
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After the state is saved, committing a fragment such as the rationale dialog throws
        // IllegalStateException, which is why handlePermissionDenied checks this flag.
        instanceSaved = true
    }

    /**
     * Closing the rationale dialog ends the screen as a cancellation that carries a
     * PermissionDeniedException.
     */
    override fun onDismissed() {
        presenter.deliverResult(GeolocationResult(
                ResultCode.USER_CANCELLED,
                PermissionDeniedException()
        ))
    }

    /**
     * Opens an activity for the user to act on the permission: the action comes from the
     * character-table decoder and the data URI is the decoded scheme with this app's packageName.
     */
    override fun onConfirmed() {
        val action = decodeWithTable(null, null, 127 - (KeyEvent.getMaxKeyCode() shr 16), "").intern()
        val intent = Intent(action)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Each inline comparison chain maps a value to -1, 0 or 1 by its sign; here the length of
        // a zero vector gives 0.
        val pointLength = PointF.length(0.0f, 0.0f)
        val scheme = decodeString(
                ((ViewConfiguration.getScrollBarSize() shr 8) - 93).toByte(),
                -68 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                1307774606 - KeyEvent.getDeadChar(0, 0),
                View.getDefaultSize(0, 0) + 1826411455,
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toShort()
        )
        // Uri.fromParts takes the package name as the scheme-specific part and gets a null
        // fragment.
        intent.data = Uri.fromParts(scheme.intern(), packageName, null)
        startActivity(intent)
    }

    /**
     * The first address wins: later addresses are dropped while the message text is not blank.
     */
    override fun showAddress(address: String) {
        if (Strings.isEmptyOrWhitespace(binding.messageText.text.toString())) {
            showMessage(address)
        }
    }

    /**
     * Shows the spinner and blocks the action button until showMessage or startLocationUpdates
     * enables it again.
     */
    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.actionButton.isEnabled = false
    }

    /**
     * Below Android S one decoded permission is requested; from S on, two are requested together
     * in the order first, second, which onRequestPermissionsResult relies on when it reads
     * grantResults index 1.
     */
    override fun requestPermission() {
        val permissions: Array<String>
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val permission = decodeString(
                    (94 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
                    (Process.myPid() shr 22) - 36,
                    1307774591 - TextUtils.indexOf("", "", 0, 0),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1826411377,
                    View.resolveSizeAndState(0, 0, 0).toShort()
            )
            permissions = arrayOf(permission.intern())
        } else {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val first = decodeString(
                    (TextUtils.indexOf("", '0', 0) + 95).toByte(),
                    (ViewConfiguration.getScrollBarSize() shr 8) - 36,
                    1307774591 - (ViewConfiguration.getEdgeSlop() shr 16),
                    1826411377 - View.resolveSize(0, 0),
                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toShort()
            )
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val second = decodeString(
                    (92 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
                    -33 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                    View.getDefaultSize(0, 0) + 1307774591,
                    TextUtils.lastIndexOf("", '0', 0) + 1826411416,
                    (Process.myPid() shr 22).toShort()
            )
            permissions = arrayOf(first.intern(), second.intern())
        }
        // The request code 1001 is the only one onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(this, permissions, 1001)
    }

    /**
     * Reports whether the decoded permissions are granted, not whether the device's location
     * services are on.
     */
    override fun isLocationEnabled(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val permission = decodeString(
                    (TextUtils.indexOf("", "") + 94).toByte(),
                    -36 - ExpandableListView.getPackedPositionGroup(0L),
                    Color.green(0) + 1307774591,
                    1826411376 - ImageFormat.getBitsPerPixel(0),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
            )
            // Below S a single permission grant decides the answer.
            return ContextCompat.checkSelfPermission(this, permission.intern()) == PackageManager.PERMISSION_GRANTED
        }
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val minVolume = AudioTrack.getMinVolume()
        val first = decodeString(
                (94 - TextUtils.indexOf("", "", 0, 0)).toByte(),
                TextUtils.indexOf("", '0', 0, 0) - 35,
                1307774592 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                1826411377 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                (-1 - TextUtils.indexOf("", '0')).toShort()
        )
        // From S on, both permissions must be granted; the second check runs only when the first
        // passes.
        if (ContextCompat.checkSelfPermission(this, first.intern()) == PackageManager.PERMISSION_GRANTED) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val second = decodeString(
                    ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 92).toByte(),
                    MotionEvent.axisFromString("") - 33,
                    Gravity.getAbsoluteGravity(0, 0) + 1307774591,
                    1826411414 - TextUtils.indexOf("", '0', 0, 0),
                    Color.green(0).toShort()
            )
            if (ContextCompat.checkSelfPermission(this, second.intern()) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    /**
     * Hides the spinner, enables the button and resets the icon and groups through
     * stopLocationUpdates before setting the waiting subtitle; it starts no updates itself.
     */
    override fun startLocationUpdates() {
        binding.progressBar.visibility = View.GONE
        binding.actionButton.isEnabled = true
        stopLocationUpdates()
        binding.subtitleText.setText(StringRes.incode_action__waiting_location_updates)
    }

    /**
     * INVISIBLE keeps group2's space in the layout, so toggling between the two groups does not
     * shift the other views.
     */
    override fun stopLocationUpdates() {
        binding.group1.visibility = View.VISIBLE
        binding.group2.visibility = View.INVISIBLE
        binding.icon.setImageResource(DrawableRes.ic_pick_location)
    }

    /**
     * A blank or whitespace-only message means the location is still pending, so the progress
     * state is shown instead of the text.
     */
    override fun showMessage(message: String) {
        if (Strings.isEmptyOrWhitespace(message)) {
            binding.progressBar.visibility = View.VISIBLE
            binding.actionButton.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.actionButton.isEnabled = true
            showLocationFound()
            // The text is set only after the view switches to the found state.
            binding.messageText.text = message
        }
    }

    /**
     * Mirrors stopLocationUpdates: it swaps which group is visible and shows the success icon.
     */
    private fun showLocationFound() {
        binding.group1.visibility = View.INVISIBLE
        binding.group2.visibility = View.VISIBLE
        binding.icon.setImageResource(DrawableRes.ic_ok_mono)
    }

    /**
     * Only finishes the activity; any result is delivered separately through deliverResult.
     */
    override fun dismiss() {
        finish()
    }

    /**
     * The dialog is shown through supportFragmentManager under a tag decoded at run time, and its
     * callbacks reach onConfirmed and onDismissed.
     */
    private fun showRationaleDialog() {
        InfoDialog.newInstance(
                DrawableRes.ic_location_permission,
                StringRes.incode_permission_gps_dialog__title,
                StringRes.incode_permission_dialog__body
        ).show(
                supportFragmentManager,
                decodeWithTable(null, null, Process.getGidForName("") + 128, "").intern()
        )
    }

    // The dialog cannot be shown after the state was saved, so it is postponed until fragments resume.
    private fun handlePermissionDenied() {
        // While the activity is finishing, only the flag is set, so the dialog appears only if
        // fragments resume again.
        if (!isFinishing) {
            if (instanceSaved) {
                dialogPending = true
                return
            }
            showRationaleDialog()
            return
        }
        dialogPending = true
    }

    /**
     * Permission results with any other request code are ignored after the superclass call.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            // getOrNull makes an empty grantResults, as from a cancelled request, count as a
            // denial instead of throwing.
            if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                presenter.onRetry()
                return
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                handlePermissionDenied()
            } else {
                // From S on, if only the second permission was granted, for example grantResults
                // [DENIED, GRANTED], the pair is requested once more; a repeat of that outcome
                // then goes to the rationale dialog because permissionRequested is true.
                if (grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED && !permissionRequested) {
                    requestPermission()
                    permissionRequested = true
                    return
                }
                handlePermissionDenied()
            }
        }
    }

    /**
     * fragments can be committed again here, so a postponed rationale dialog is shown now and the
     * flag is cleared.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        if (dialogPending) {
            showRationaleDialog()
            dialogPending = false
        }
    }

    companion object {
        /**
         * Table entries and keys are XORed with this mask as longs; toInt keeps the low 32 bits
         * and the narrowing casts keep fewer.
         */
        private const val MASK = 0x25b44a50ab0f0ec0L

        /**
         * Source bytes that decodeName subtracts as deltas, and whose entries or size also seed
         * the name arguments.
         */
        @JvmField
        val nameTable: ByteArray = byteArrayOf()

        /**
         * Only its low four bits are used, as the start value for the name of the per-character
         * state method.
         */
        @JvmField
        val nameSeed: Int = 149

        /**
         * decodeStep and decodeParity are shared by every decode call; each update takes a sum
         * modulo 128, so starting from 0 and 1 they stay within 0..127.
         */
        private var decodeStep = 0
        private var decodeParity = 1

        /**
         * Passed, after masking, as the offset added to positions in the byte and short tables.
         */
        private val tableOffset = 942416463
        /**
         * Key used for the first count lookup and added after masking to the length read from a
         * table.
         */
        private val lookupKey = -1425076597
        private val appendKey = 419692322
        /**
         * When present, each byte is first passed through a cached method and used to read the
         * string length; a null here sends length reads to shortTable.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        /**
         * Remapped entry by entry through a cached method before decodeWithTable indexes into it.
         */
        private val charTable: CharArray? = charArrayOf()
        private val charShiftKey = -281996694
        /**
         * useBytes is checked first, so the byte branch of decodeWithTable wins whenever both
         * flags are true.
         */
        private val useChars = true
        private val useBytes = true

        init {
            View.resolveSize(0, 0)
            Color.alpha(0)
            Drawable.resolveOpacity(0, 0)
            ViewConfiguration.getPressedStateDuration()
            Color.rgb(0, 0, 0)
            ViewConfiguration.getMaximumFlingVelocity()
            View.MeasureSpec.getMode(0)
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
            ViewConfiguration.getMaximumDrawingCacheSize()
            ViewConfiguration.getMinimumFlingVelocity()
        }

        /**
         * Starts the screen from any context with a plain explicit intent that carries no extras.
         */
        @JvmStatic
        fun launch(context: Context) {
            val starter = Intent(context, GeolocationActivity::class.java)
            context.startActivity(starter)
        }

        // Looks up a runtime helper method once, caches it and invokes it, rethrowing the original cause.
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            // The cache is keyed by the int id, so the lookup lambda runs only on the first call
            // for each id.
            try {
                val cache = ClassRegistry.methodCache
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // A null receiver means the looked-up method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
                // to surface the method's own exception; a throwable without a cause is rethrown
                // as is.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the name table.
        private fun decodeName(start: Short, length: Byte, offset: Short): String {
            // The output has length * 4 + 1 bytes, so length 2 gives 9; the first byte is start +
            // 103, and each next byte subtracts the next table entry, read from index offset + 5
            // onward.
            var index = offset + 4
            val table: ByteArray? = nameTable
            val size = length * 4 + 1
            var value = start + 103
            val result = ByteArray(size)
            var position = 0
            // Without a table the starting value comes from size and index instead of start.
            if (table == null) {
                value = -size + index
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals
                    // size.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val delta = table!![index]
                position = next
                value = -delta + value
            }
        }

        /**
         * Derives the decodeName arguments from nameTable[2] and finds a public method on the
         * given type that takes two ints.
         */
        private fun lookupIndexMethod(type: Class<*>): Method {
            val first = (nameTable[2] - 1).toByte()
            val second = (first - 2).toByte()
            val name = decodeName(first.toShort(), second, (second - 1).toByte().toShort())
            return type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        }

        // Decodes an obfuscated string from the byte or short table.
        private fun decodeString(xorKey: Byte, seed: Int, mode: Int, position: Int, addend: Short): String {
            // The state object carries index, step and the current and previous chars between the
            // steps and the reflectively called method.
            val state = TextDecodeState()
            val builder = StringBuilder()
            // A count of -1 means the string length is stored in a table instead of being returned
            // here.
            var count = invokeCached(-1340065474, arrayOf<Any?>(seed, lookupKey)) {
                val type = ClassRegistry.loadClass(
                        Color.argb(0, 0, 0, 0) + 825,
                        Color.argb(0, 0, 0, 0) + 48,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 35585).toChar()
                ) as Class<*>
                lookupIndexMethod(type)
            } as Int
            val fromTable = count == -1
            if (fromTable) {
                var bytes = byteTable
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (j in bytes.indices) {
                        // Each table byte is converted through the same cached method, which is
                        // looked up only once for id 931066196.
                        converted[j] = invokeCached(931066196, arrayOf<Any?>(bytes[j].toInt())) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = ClassRegistry.loadClass(
                                    228 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 37,
                                    (30919 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            ) as Class<*>
                            val first = nameTable[2]
                            val second = (first - 3).toByte()
                            type.getMethod(
                                    decodeName(first.toShort(), second, (second - 1).toByte().toShort()),
                                    Int::class.javaPrimitiveType
                            )
                        } as Byte
                    }
                    bytes = converted
                }
                if (bytes != null) {
                    val index = invokeCached(-1340065474, arrayOf<Any?>(position, tableOffset)) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ClassRegistry.loadClass(
                                ExpandableListView.getPackedPositionGroup(0L) + 825,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 48,
                                (35585 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        ) as Class<*>
                        lookupIndexMethod(type)
                    } as Int
                    // The length is the masked table byte plus the masked lookupKey, cut to a
                    // signed byte, so it can wrap to a negative value.
                    count = ((byteTable!![index].toLong() xor MASK).toInt().toByte() +
                            (lookupKey.toLong() xor MASK).toInt()).toByte().toInt()
                    val step = decodeStep + 73
                    decodeParity = step % 128
                } else {
                    count = ((shortTable!![position + (tableOffset.toLong() xor MASK).toInt()].toLong() xor MASK)
                            .toInt().toShort() + (lookupKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less returns an empty string.
            if (count > 0) {
                // The read index starts at the far end of the entry, so the loop below walks the
                // table backward.
                state.index = position + count - 2 + (tableOffset.toLong() xor MASK).toInt() + (if (fromTable) 1 else 0)
                // The first char is produced by the reflectively called method from the state,
                // mode and appendKey, and is appended to the builder it returns.
                val appended = invokeCached(54129100, arrayOf<Any?>(state, mode, appendKey, builder)) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val type = ClassRegistry.loadClass(
                            KeyEvent.normalizeMetaState(0) + 1576,
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 42,
                            TextUtils.getOffsetAfter("", 0).toChar()
                    ) as Class<*>
                    type.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Any::class.java)
                } as StringBuilder
                appended.append(state.current)
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val step = decodeStep + 117
                    decodeParity = step % 128
                    val masked = ByteArray(bytes.size)
                    var j = if (step % 2 == 0) 1 else 0
                    while (j < bytes.size) {
                        masked[j] = (bytes[j].toLong() xor MASK).toInt().toByte()
                        j++
                    }
                    bytes = masked
                }
                // Chooses between the byte and short tables for the rest of the characters,
                // depending only on whether byteTable is non-null.
                val readBytes = bytes != null
                state.step = 1
                // The first char was already appended, so count - 1 more are produced; with count
                // 1 the loop does not run.
                while (state.step < count) {
                    val step = decodeStep + 11
                    decodeParity = step % 128
                    if (readBytes) {
                        decodeStep = (decodeParity + 61) % 128
                        // Each char is the previous one plus (entry + addend) XOR xorKey; for
                        // example, a previous code of 100, an entry of 5, an addend of 0 and a key
                        // of 3 give 100 + (5 xor 3) = 106.
                        val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code +
                                ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same step for the short table, where the sum is cut to a short instead
                        // of a byte before the XOR.
                        val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code +
                                ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    // The new char becomes the base for the next one, so a single wrong entry
                    // corrupts every char after it.
                    builder.append(state.current)
                    state.previous = state.current
                    state.step = state.step + 1
                }
            }
            return builder.toString()
        }

        // Decodes an obfuscated string through the character table.
        private fun decodeWithTable(chars: String?, codes: IntArray?, offset: Int, encoded: String?): String {
            var bytes: ByteArray? = null
            if (encoded != null) {
                val step = decodeStep + 69
                decodeParity = step % 128
                bytes = encoded.toByteArray(charset(""))
            }
            val charArray = chars?.toCharArray()
            val state = TableDecodeState()
            // The char table is copied through a cached per-char method; the original array is
            // left unchanged.
            var table = charTable
            if (table != null) {
                val step = decodeParity + 15
                decodeStep = step % 128
                val converted = CharArray(table.size)
                for (j in table.indices) {
                    converted[j] = invokeCached(-356544116, arrayOf<Any?>(table[j].code)) {
                        val type = ClassRegistry.loadClass(
                                873 - View.getDefaultSize(0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16) + 17,
                                ((ViewConfiguration.getTouchSlop() shr 8) + 64635).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        type.getMethod(
                                decodeName(first.toShort(), second, (second - 1).toByte().toShort()),
                                Int::class.javaPrimitiveType
                        )
                    } as Char
                }
                table = converted
            }
            // A shift subtracted from every output char, obtained once from charShiftKey through a
            // cached method.
            val shift = invokeCached(-958951840, arrayOf<Any?>(charShiftKey)) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val type = ClassRegistry.loadClass(
                        1250 - TextUtils.indexOf("", '0'),
                        20 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        (Process.myPid() shr 22).toChar()
                ) as Class<*>
                val first = nameTable.size.toByte()
                val second = (first - 4).toByte()
                type.getMethod(
                        decodeName(first.toShort(), second, (second - 1).toByte().toShort()),
                        Int::class.javaPrimitiveType
                )
            } as Int
            if (useBytes) {
                val step = decodeParity + 51
                decodeStep = step % 128
                // The output is reversed: result[i] comes from bytes[length - 1 - i], so input
                // bytes [a, b, c] fill the result from c.
                state.length = bytes!!.size
                val result = CharArray(state.length)
                // The start position depends on the parity of the step, so position 0 is skipped
                // when the step is odd.
                state.position = if (step % 2 == 0) 0 else 1
                while (state.position < state.length) {
                    val next = decodeStep + 33
                    decodeParity = next % 128
                    val index = state.position
                    // Each char is the char table entry at byte + offset, minus the shift.
                    result[index] = (table!![bytes[state.length - 1 - index] + offset].code - shift).toChar()
                    // The loop body never advances state.position itself; the method invoked with
                    // the state twice is what moves it.
                    invokeCached(1349624526, arrayOf<Any?>(state, state)) {
                        val type = ClassRegistry.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 522,
                                18 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        ) as Class<*>
                        val first = (nameSeed and 0xf).toByte()
                        val second = (first - 5).toByte()
                        type.getMethod(
                                decodeName(first.toShort(), second, (second - 1).toByte().toShort()),
                                Any::class.java, Any::class.java
                        )
                    }
                }
                return String(result)
            }
            if (useChars) {
                val step = decodeStep + 73
                decodeParity = step % 128
                state.length = charArray!!.size
                val result = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    val index = state.position
                    // The char branch subtracts offset instead of adding it when it indexes the
                    // table.
                    result[index] = (table!![charArray[state.length - 1 - index].code - offset].code - shift).toChar()
                    invokeCached(1349624526, arrayOf<Any?>(state, state)) {
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ClassRegistry.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 522,
                                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 18,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val first = (nameSeed and 0xf).toByte()
                        val second = (first - 5).toByte()
                        type.getMethod(
                                decodeName(first.toShort(), second, (second - 1).toByte().toShort()),
                                Any::class.java, Any::class.java
                        )
                    }
                }
                return String(result)
            }
            // Reached only when both flags are false; this branch advances the position itself
            // and, like the char branch, subtracts offset.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.position = 0
            while (state.position < state.length) {
                val index = state.position
                result[index] = (table!![codes[state.length - 1 - index] - offset].code - shift).toChar()
                state.position = index + 1
            }
            val text = String(result)
            val step = decodeStep + 125
            decodeParity = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return text
        }
    }
}
