/*
 * Drives a video-selfie capture screen. The fragment reads its configuration from the launching
 * intent, hands it to a presenter, and then draws whatever the presenter asks for through the
 * SelfieView callbacks: hints, validation cards, ID frames, status icons, recording labels and
 * overlays. Taps on the continue controls run whichever Runnable was last stored as the pending
 * action, so the flow moves on only through actions the view has installed. Results leave through
 * finish and verifyAndFinish, which release the presenter and notify the listener; onboarding
 * sessions also close the recording. Intent keys, the permission name and error messages are
 * resolved at run time by the companion's decodeString, which reads a character table and calls
 * helper methods that are looked up reflectively and cached.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.os.Vibrator
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.AnimRes
import com.telrofen.welcome_sdk.ColorRes
import com.telrofen.welcome_sdk.Dimens
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.Strings
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.base.dialog.InfoDialog
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.AudioNotMatchedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.PermissionsDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.VideoUploadException
import com.telrofen.welcome_sdk.commons.extensions.setDrawableTintColor
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.commons.utils.TextAutoSizer
import com.telrofen.welcome_sdk.commons.utils.VibrationUtils
import com.telrofen.welcome_sdk.data.local.StringPair
import com.telrofen.welcome_sdk.databinding.CaptureScreenBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.BaseCameraFragment
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType
import com.telrofen.welcome_sdk.ui.camera.id_validation.IdValidationStep
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FloatRect
import com.telrofen.welcome_sdk.ui.camera.video_selfie.IdCaptureStep
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ResultAction
import com.stringguard.core.CipherCursor
import com.stringguard.core.cache.ReflectionLoader
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.min
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import androidx.transition.Transition
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.core.widget.TextViewCompat

/**
 * Lifecycle order matters here: onCreate builds and initializes the presenter, and onViewCreated
 * configures it and installs the exit action. Every view method below reads binding, so each may
 * only run while a view exists.
 */
class VideoSelfieFragment : BaseCameraFragment(), SelfieView {

    /**
     * Backing field for binding. It is set in onCreateView and nulled in onDestroyView, so it is
     * non-null only between those two calls.
     */
    private var _binding: CaptureScreenBinding? = null
    /**
     * Read in onCreate right after the builder runs; as a lateinit it throws if nothing has
     * assigned it by then.
     */
    lateinit var presenter: VideoSelfiePresenter
    /**
     * Rectangle of the current face or ID target in preview coordinates. It is rebuilt by
     * toggleFlash and showDocumentPreview and returned by getState; null means no target is
     * active.
     */
    private var previewTransform: FloatRect? = null
    /**
     * Action run by both continueButton and continueLink. It is replaced through
     * updatePendingAction, so only the most recently installed action is live, and a tap does
     * nothing while it is null.
     */
    private var pendingAction: Runnable? = null
    private lateinit var vibrator: Vibrator
    private lateinit var fragmentContext: Context
    /**
     * True when the launching intent says permissions were already granted. In that case
     * startCamera and onRequestPermissionsResult start the camera without checking, and
     * verifyAndFinish accepts it in place of the camera permission.
     */
    private var hasPermissions = false
    /**
     * Set while a step that is not low priority is on screen, so low-priority steps arriving
     * meanwhile are dropped. It is cleared by the two delayed fade tasks and by stopTimer.
     */
    private var captureInProgress = false
    /**
     * Viewport width divided by frame width, set in onPreviewSizeChanged. It stays 1 until the
     * first preview size arrives, and is used to map screen rectangles into preview space and to
     * size ID frames.
     */
    private var scaleFactor = 1f
    /**
     * Holds the delayed error-finish timers started by onError. It is cleared in onDestroy so a
     * pending timer cannot finish a destroyed fragment.
     */
    private val disposables = CompositeDisposable()
    /**
     * Permission checked by hasCameraPermission and requested first in requestCameraPermission. It
     * is resolved once when the fragment is constructed, which works because the companion's init
     * block has already filled the table by then.
     */
    private val permissionName: String = run {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            31 - TextUtils.getCapsMode("", 0, 0),
            (58944 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
            TextUtils.getOffsetAfter("", 0),
            out
        )
        (out[0] as String).intern()
    }
    /**
     * The action the activity's exit action performs next. showWarning sets it, and the exit
     * action installed in onViewCreated consumes it and resets it to NONE.
     */
    private var selfieMode = ResultAction.NONE

    /**
     * Posted by showFaceFeedback after a non-sticky step's display duration has passed. It fades
     * validationHint out and releases captureInProgress so the next step can show.
     */
    private val showHintTask = Runnable {
        val transition: Transition = Fade()
        transition.addTarget(binding.validationHint)
        TransitionManager.beginDelayedTransition(binding.root, transition)
        updateValidationHintVisibility(false)
        captureInProgress = false
    }

    /**
     * Card counterpart of showHintTask: after the delay it fades validationCard out and clears
     * captureInProgress.
     */
    private val hideHintTask = Runnable {
        val transition: Transition = Fade()
        transition.addTarget(binding.validationCard)
        TransitionManager.beginDelayedTransition(binding.root, transition)
        updateHintVisibility(false)
        captureInProgress = false
    }

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding: CaptureScreenBinding
        get() = _binding!!

    /**
     * Holds the character table, key and byte source shared by decodeString and decodeName. The
     * init block fills them when the class is loaded, before any instance initializer such as
     * permissionName can call decodeString.
     */
    companion object NoArgMarker {

        /**
         * Byte source that decodeName reads after writing its first output byte.
         */
        private var cipherBytes: ByteArray? = null
        private lateinit var cipherTable: CharArray
        private var cipherKey: Long = 0L

        /**
         * Both fields must be set before decodeString or decodeName runs, so this block calls the
         * two setters first.
         */
        init {
            initCipherBytes()
            initCipherTable()
        }

        private fun initCipherBytes() {
            cipherBytes = byteArrayOf()
        }

        /**
         * Fills cipherTable with 955 chars, read as big-endian UTF-16 units from the ISO-8859-1
         * bytes of a string literal. It also sets cipherKey, which decodeString passes to its
         * second helper for every character.
         */
        private fun initCipherTable() {
            val chars = CharArray(955)
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 955)
            cipherTable = chars
            cipherKey = 8951764713414596844L
        }

        // Resolves an encoded string from the character table through reflectively loaded helpers.
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // The cursor is both the loop index and an argument to the third helper. Its position
            // is never changed in these loops except through that helper call, so each loop
            // depends on the call advancing it.
            val cursor = CipherCursor()
            // One long per output character; the first pass fills it and the second pass narrows
            // each value to a char.
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val position = cursor.position
                // Characters are read starting at offset, so a caller selects a string by its
                // start offset in the shared table and its length. An offset plus length beyond
                // 955 throws ArrayIndexOutOfBoundsException.
                val encoded = cipherTable[offset + position]
                // Methods are cached under fixed integer keys, so each helper's class is loaded
                // and its Method looked up only the first time any call needs it. Later calls
                // reuse the cached Method.
                val methodCache = ReflectionLoader.methodCache
                val charValue: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // First helper: it takes the table character's code and returns a long.
                    var method = methodCache[-133930281]
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            (Process.myPid() shr 22) + 984,
                            44 - ExpandableListView.getPackedPositionChild(0L),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 13182).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // decodeName supplies the helper's method name. Because getMethod is used
                        // and invoke gets a null receiver, the target must be a public static
                        // method of that name taking one int.
                        decodeName(first.toInt(), second, (second + 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        methodCache[-133930281] = method
                    }
                    charValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps a failure inside the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the helper's own
                    // exception; a throwable with no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                val decodedValue: Long
                try {
                    // Second helper: it combines the first helper's value, the position, cipherKey
                    // and the caller's key char. The arguments are filled by index to match the
                    // (long, long, long, int) signature looked up below.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = cipherKey
                    args[1] = position.toLong()
                    args[0] = charValue
                    var method = methodCache[-606456589]
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 1342,
                            View.combineMeasuredStates(0, 0) + 38,
                            (TextUtils.lastIndexOf("", '0', 0) + 37154).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[-606456589] = method
                    }
                    decodedValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decodedValue
                try {
                    // Third helper: it receives the cursor twice and is what moves the loop
                    // forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = methodCache[-1614599003]
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            Color.blue(0) + 1048,
                            20 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            ExpandableListView.getPackedPositionType(0L).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second, (-second).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[-1614599003] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: converts each stored long to a char, keeping its low 16 bits, and
            // advances through the same cache key. The class lookup is therefore skipped when the
            // first pass has already cached the helper.
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val position = cursor.position
                chars[position] = values[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val methodCache = ReflectionLoader.methodCache
                    var method = methodCache[-1614599003]
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            1048 - AudioTrack.getMinVolume().compareTo(0f),
                            TextUtils.indexOf("", "") + 19,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second, (-second).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[-1614599003] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read out[0] and intern it, so equal resolved strings share one instance.
            out[0] = String(chars)
        }

        /**
         * Builds a byte string of length 1 - 3 * seed. Every call here passes seed 0, so the
         * length is 1: the loop writes the single byte computed from base and returns before
         * reading cipherBytes. The String(byte[], hibyte) constructor with hibyte 0 turns each
         * byte into one char in the range 0..255.
         */
        private fun decodeName(seed: Int, start: Byte, base: Byte, out: Array<Any?>) {
            var index = start + 4
            val length = 1 - seed * 3
            val bytes = cipherBytes
            var value = base * 6 + 98
            val result = ByteArray(length)
            var written = 0
            if (bytes == null) {
                value = index + -length
            }
            while (true) {
                index++
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += -bytes!![index]
                written = next
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the presenter graph with the SDK dependencies and this fragment as the view.
        // presenter must be assigned by the time the last line of this method passes it to the
        // base initializer.
        val builder = SelfiePresenterFactory.newBuilder()
        builder.setDependencies(IncodeWelcome.getIncodeWelcomeSDKGraph().getDependencies())
        builder.setViewHolder(ViewHolder(this))
        builder.build().handleAction(this)
        // Cached because later callbacks, some of them run from runOnUiThread blocks, use it for
        // colors and permission checks.
        fragmentContext = requireContext()
        super.initialize(savedInstanceState, presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CaptureScreenBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Auto sizing is set up once here; methods that later change these texts call
        // TextAutoSizer.refresh first.
        TextAutoSizer.setup(binding.titleText)
        TextAutoSizer.setup(binding.validationHint)
        TextAutoSizer.setup(binding.validationCardText)
        TextAutoSizer.setup(binding.hintText)
        TextAutoSizer.setup(binding.statusText)
        TextAutoSizer.setup(binding.pauseText)

        // Both controls share pendingAction, so whichever flow installed the latest action decides
        // what either tap does.
        binding.continueButton.setOnClickListener { pendingAction?.run() }
        binding.continueLink.setOnClickListener { pendingAction?.run() }
        // Closing the switch-camera panel also tells the presenter to complete its current state,
        // so the flow moves forward rather than staying on the panel.
        binding.switchCameraLayout.closeButton.setOnClickListener {
            showSwitchCameraView(false)
            presenter.completeCurrentState()
        }

        val context = fragmentContext
        val serviceName = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 8,
            KeyEvent.normalizeMetaState(0).toChar(),
            (Process.myTid() shr 22) + 72,
            serviceName
        )
        // A missing service throws NullPointerException with a resolved message instead of leaving
        // vibrator unset; showInstruction relies on vibrator being set.
        val systemService = context.getSystemService((serviceName[0] as String).intern()) ?: run {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                (Process.myTid() shr 22) + 56,
                (TextUtils.indexOf("", '0') + 6326).toChar(),
                Process.getElapsedCpuTime().compareTo(0L) + 79,
                message
            )
            throw NullPointerException((message[0] as String).intern())
        }
        vibrator = systemService as Vibrator
        binding.continueLink.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // These defaults survive only when there is no intent. With an intent, the mode extra is
        // mandatory and the list falls back as handled below.
        var captureMode = VideoSelfie.SelfieMode.SELFIE_MATCH
        var idData = ArrayList<StringPair>()
        hasPermissions = false

        // Each extra below is read under a key resolved by decodeString, with a default that
        // matches the null-intent branch. The one exception is customText: it is "" without an
        // intent, but null when the intent lacks the extra.
        val intent = activity?.intent
        val firstFlag: Boolean
        val secondFlag: Boolean
        val thirdFlag: Boolean
        val fourthFlag: Boolean
        val firstNumber: Int
        val fifthFlag: Boolean
        val sixthFlag: Boolean
        val seventhFlag: Boolean
        val secondNumber: Int
        val thirdNumber: Int
        val eighthFlag: Boolean
        val fourthNumber: Int
        val ninthFlag: Boolean
        val fifthNumber: Int
        val sixthNumber: Int
        val tenthFlag: Boolean
        var customText: String?
        val seventhNumber: Int
        val eighthNumber: Int
        if (intent != null) {
            val key1 = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", "", 0) + 27,
                ((Process.myPid() shr 22) + 5372).toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 136,
                key1
            )
            firstFlag = intent.getBooleanExtra((key1[0] as String).intern(), true)

            val modeKey = arrayOfNulls<Any>(1)
            decodeString(
                View.getDefaultSize(0, 0) + 20,
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                211 - AndroidCharacter.getMirror('0').code,
                modeKey
            )
            // The mode extra has no default. A missing value throws NullPointerException, and a
            // value of another type throws ClassCastException at the cast below.
            val serializableExtra = intent.getSerializableExtra((modeKey[0] as String).intern()) ?: run {
                val message = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 90,
                    Color.red(0).toChar(),
                    183 - View.resolveSizeAndState(0, 0, 0),
                    message
                )
                throw NullPointerException((message[0] as String).intern())
            }
            captureMode = serializableExtra as VideoSelfie.SelfieMode

            val key3 = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", "", 0, 0) + 20,
                (54944 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 273,
                key3
            )
            secondFlag = intent.getBooleanExtra((key3[0] as String).intern(), false)

            val key4 = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 23,
                (View.getDefaultSize(0, 0) + 62989).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 294,
                key4
            )
            thirdFlag = intent.getBooleanExtra((key4[0] as String).intern(), true)

            val key5 = arrayOfNulls<Any>(1)
            decodeString(
                Color.argb(0, 0, 0, 0) + 21,
                (50673 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                316 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                key5
            )
            fourthFlag = intent.getBooleanExtra((key5[0] as String).intern(), false)

            val key6 = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", '0', 0) + 18,
                (KeyEvent.getModifierMetaStateMask().toByte() + 26783).toChar(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 336,
                key6
            )
            firstNumber = intent.getIntExtra((key6[0] as String).intern(), -1)

            val key7 = arrayOfNulls<Any>(1)
            decodeString(
                17 - TextUtils.indexOf("", '0'),
                AudioTrack.getMinVolume().compareTo(0f).toChar(),
                354 - ((Process.getThreadPriority(0) + 20) shr 6),
                key7
            )
            fifthFlag = intent.getBooleanExtra((key7[0] as String).intern(), false)

            val key8 = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.getMode(0) + 32,
                (TextUtils.getCapsMode("", 0, 0) + 63427).toChar(),
                371 - MotionEvent.axisFromString(""),
                key8
            )
            sixthFlag = intent.getBooleanExtra((key8[0] as String).intern(), false)

            val key9 = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 32,
                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 404,
                key9
            )
            seventhFlag = intent.getBooleanExtra((key9[0] as String).intern(), false)

            val key10 = arrayOfNulls<Any>(1)
            decodeString(
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 24,
                (View.combineMeasuredStates(0, 0) + 6718).toChar(),
                436 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
                key10
            )
            secondNumber = intent.getIntExtra((key10[0] as String).intern(), -1)

            val key11 = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23,
                (36202 - TextUtils.indexOf("", '0')).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 460,
                key11
            )
            thirdNumber = intent.getIntExtra((key11[0] as String).intern(), -1)

            val key12 = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", '0') + 25,
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                AudioTrack.getMinVolume().compareTo(0f) + 483,
                key12
            )
            eighthFlag = intent.getBooleanExtra((key12[0] as String).intern(), false)

            val key13 = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getTouchSlop() shr 8) + 29,
                TextUtils.getTrimmedLength("").toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 507,
                key13
            )
            fourthNumber = intent.getIntExtra((key13[0] as String).intern(), -1)

            val key14 = arrayOfNulls<Any>(1)
            decodeString(
                27 - TextUtils.getOffsetBefore("", 0),
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                536 - View.combineMeasuredStates(0, 0),
                key14
            )
            ninthFlag = intent.getBooleanExtra((key14[0] as String).intern(), false)

            val key15 = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.getTrimmedLength("") + 25,
                (View.getDefaultSize(0, 0) + 43832).toChar(),
                TextUtils.indexOf("", "", 0, 0) + 563,
                key15
            )
            fifthNumber = intent.getIntExtra((key15[0] as String).intern(), 0)

            // The class loader must be set before the parcelable list is read, so that StringPair
            // entries can be unparceled.
            intent.setExtrasClassLoader(StringPair::class.java.classLoader)
            val listKey = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", "", 0) + 25,
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 11768).toChar(),
                589 - SystemClock.elapsedRealtime().compareTo(0L),
                listKey
            )
            // A missing list becomes an empty one, so idData is never null.
            idData = intent.getParcelableArrayListExtra((listKey[0] as String).intern()) ?: ArrayList()

            // During onboarding an empty list is replaced by the three placeholder pairs from
            // getDefaultIdData.
            if (IncodeWelcome.getInstance().isOnboarding() && idData.size == 0) {
                idData = getDefaultIdData()
            }

            val key17 = arrayOfNulls<Any>(1)
            decodeString(
                32 - KeyEvent.getDeadChar(0, 0),
                (12582 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                614 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                key17
            )
            sixthNumber = intent.getIntExtra((key17[0] as String).intern(), -1)

            val key18 = arrayOfNulls<Any>(1)
            decodeString(
                (KeyEvent.getMaxKeyCode() shr 16) + 24,
                (Process.myTid() shr 22).toChar(),
                645 - KeyEvent.normalizeMetaState(0),
                key18
            )
            tenthFlag = intent.getBooleanExtra((key18[0] as String).intern(), false)

            val key19 = arrayOfNulls<Any>(1)
            decodeString(
                21 - AudioTrack.getMinVolume().compareTo(0f),
                (((Process.getThreadPriority(0) + 20) shr 6) + 8518).toChar(),
                Process.getGidForName("") + 670,
                key19
            )
            customText = intent.getStringExtra((key19[0] as String).intern())
            // Onboarding likewise replaces an empty or missing custom text with the default
            // string.
            if (IncodeWelcome.getInstance().isOnboarding() && StringUtils.isEmpty(customText)) {
                customText = getString(Strings.defaultCustomText)
            }

            val key20 = arrayOfNulls<Any>(1)
            decodeString(
                29 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (Color.alpha(0) + 19629).toChar(),
                690 - PointF.length(0f, 0f).compareTo(0f),
                key20
            )
            seventhNumber = intent.getIntExtra((key20[0] as String).intern(), -1)

            val key21 = arrayOfNulls<Any>(1)
            decodeString(
                20 - TextUtils.indexOf("", ""),
                (View.MeasureSpec.getMode(0) + 50136).toChar(),
                -16776497 - Color.rgb(0, 0, 0),
                key21
            )
            // Stored in the field rather than a local because the permission handling methods read
            // it later.
            hasPermissions = intent.getBooleanExtra((key21[0] as String).intern(), false)

            val key22 = arrayOfNulls<Any>(1)
            decodeString(
                19 - ExpandableListView.getPackedPositionGroup(0L),
                TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f).toChar(),
                740 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                key22
            )
            eighthNumber = intent.getIntExtra((key22[0] as String).intern(), 5)
        } else {
            customText = ""
            firstFlag = true
            secondFlag = false
            thirdFlag = true
            fourthFlag = false
            firstNumber = -1
            fifthFlag = false
            sixthFlag = false
            seventhFlag = false
            secondNumber = -1
            thirdNumber = -1
            eighthFlag = false
            fourthNumber = -1
            ninthFlag = false
            fifthNumber = 0
            sixthNumber = -1
            tenthFlag = false
            seventhNumber = -1
            eighthNumber = 5
        }

        // The arguments are positional and many share a type, so their order must match
        // configure's parameter list exactly; swapping two booleans or two ints still compiles.
        // This runs on every onViewCreated, so a recreated view reconfigures the presenter.
        presenter.configure(
            firstFlag,
            captureMode,
            secondFlag,
            thirdFlag,
            fourthFlag,
            firstNumber,
            fifthFlag,
            sixthFlag,
            seventhFlag,
            secondNumber,
            thirdNumber,
            eighthFlag,
            fourthNumber,
            ninthFlag,
            fifthNumber,
            idData,
            sixthNumber,
            tenthFlag,
            customText,
            seventhNumber,
            hasPermissions,
            eighthNumber
        )

        // Throws when there is no activity. The activity is also cast to BaseScreenActivity, which
        // fails with ClassCastException for any other activity type.
        val screenActivity = activity ?: run {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f) + 75,
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 37347).toChar(),
                Process.getElapsedCpuTime().compareTo(0L) + 757,
                message
            )
            throw NullPointerException((message[0] as String).intern())
        }
        (screenActivity as BaseScreenActivity).setExitAction {
            // Runs whatever showWarning last selected. CLOSE asks the presenter to close;
            // RETRY_CAPTURE hides the failed icon, shows the processing label, stops the spinner
            // and resumes capture; RETRY only resumes; HELP completes the current state; NONE does
            // nothing.
            when (selfieMode) {
                ResultAction.CLOSE -> presenter.onCloseRequested(true)
                ResultAction.RETRY_CAPTURE -> {
                    binding.statusIconFailed.visibility = View.INVISIBLE
                    binding.processingLabel.visibility = View.VISIBLE
                    hideAnimated(binding.loadingSpinner)
                    presenter.setCapturePaused(false)
                }
                ResultAction.RETRY -> presenter.setCapturePaused(false)
                ResultAction.HELP -> presenter.completeCurrentState()
                else -> {
                }
            }
            // Reset after every run, so a second exit press without a new warning does nothing.
            selfieMode = ResultAction.NONE
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here releases the view tree while the fragment itself may live on.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pending timers are disposed before the presenter is released, so none of them can call
        // finish afterwards.
        disposables.clear()
        presenter.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Removes pending fade tasks and hides both validation views, so nothing fades in or out
        // while the fragment is paused.
        resetValidationViews()
        super.onPause()
    }

    override fun onBackPressed(): Boolean {
        // The presenter is told first. The result is then SUCCESS during onboarding and
        // USER_CANCELLED otherwise, and true is always returned so the press counts as handled.
        presenter.handleBack()
        if (IncodeWelcome.getInstance().isOnboarding()) {
            finish(VideoSelfieResult(ResultCode.SUCCESS))
            return true
        }
        finish(VideoSelfieResult(ResultCode.USER_CANCELLED))
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks the state as saved after the base class has written its bundle.
        setStateSaved(true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Order matters here. The intent's hasPermissions flag skips the check entirely, a granted
        // camera permission defers to the base handler, and only the remaining case reaches
        // onPermissionNotGranted.
        when {
            hasPermissions -> super.startCamera()
            hasCameraPermission() -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            else -> onPermissionNotGranted()
        }
    }

    override fun showTryAgain(show: Boolean) {
        binding.tryAgainImage.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (show) {
            // Retry action: hides the try-again panel, restores the capture views and uploads the
            // recording again through the presenter. When show is false, the previously installed
            // action is left in place.
            updatePendingAction(Runnable {
                showTryAgain(false)
                startCapture()
                presenter.uploadRecording()
            })
        }
        binding.dimBackground.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (show) {
            binding.tryAgainTitle.setText(Strings.tryAgainTitle)
        } else {
            binding.tryAgainTitle.text = ""
        }
        binding.tryAgainTitle.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun showWarning(action: ResultAction) {
        // A repeat of the current action is ignored, so the exit action is refreshed only when the
        // choice changes.
        if (selfieMode == action) {
            return
        }
        selfieMode = action
        // Throws when detached. Otherwise it asks the BaseScreenActivity to refresh its exit
        // action, which will read the selfieMode stored just above.
        val screenActivity = activity ?: run {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                75 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                (37347 - View.combineMeasuredStates(0, 0)).toChar(),
                758 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                message
            )
            throw NullPointerException((message[0] as String).intern())
        }
        (screenActivity as BaseScreenActivity).refreshExitAction()
    }

    override fun setPreviewActive(switchable: Boolean) {
        // When not switchable, the switch hint is shown with the icon mirrored. Otherwise a facing
        // value other than 1 shows the back-camera hint unmirrored, and 1 shows the front-camera
        // hint mirrored.
        when {
            !switchable -> {
                binding.cameraHintText.setText(Strings.switchCameraHint)
                binding.cameraHintIcon.rotationY = 180f
            }
            getCameraFacing() != 1 -> {
                binding.cameraHintText.setText(Strings.backCameraHint)
                binding.cameraHintIcon.rotationY = 0f
            }
            else -> {
                binding.cameraHintText.setText(Strings.frontCameraHint)
                binding.cameraHintIcon.rotationY = 180f
            }
        }

        // All three hint views are shown together in every branch; hideCameraHint hides the same
        // three.
        binding.cameraHintText.visibility = View.VISIBLE
        binding.cameraHintBackground.visibility = View.VISIBLE
        binding.cameraHintIcon.visibility = View.VISIBLE
    }

    override fun hideCameraHint() {
        binding.cameraHintIcon.visibility = View.INVISIBLE
        binding.cameraHintBackground.visibility = View.INVISIBLE
        binding.cameraHintText.visibility = View.INVISIBLE
    }

    override fun startCapture() {
        // Clears the try-again and hint views left over from a previous attempt or question before
        // recording.
        binding.tryAgainImage.visibility = View.INVISIBLE
        binding.hintText.visibility = View.INVISIBLE
        binding.dimBackground.visibility = View.INVISIBLE

        // The recording label is shown only outside onboarding; during onboarding its visibility
        // is left unchanged.
        if (!IncodeWelcome.getInstance().isOnboarding()) binding.recordingLabel.visibility = View.VISIBLE
    }

    override fun finishCapture() {
        // Mirrors startCapture: only outside onboarding is the recording label hidden.
        if (!IncodeWelcome.getInstance().isOnboarding()) binding.recordingLabel.visibility = View.INVISIBLE
    }

    override fun setFlashEnabled(show: Boolean) {
        // Always sets FULL mode, even when hiding, so the overlay covers the whole preview the
        // next time it appears.
        binding.overlay.setMode(OverlayWithHoleImageView.Mode.FULL)
        binding.overlay.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setControlsVisible(isConnected: Boolean, firstTime: Boolean) {
        // Posted to the UI thread and skipped when there is no activity. GONE rather than
        // INVISIBLE lets the neighbouring views take the freed space.
        activity?.runOnUiThread {
            TextAutoSizer.refresh(binding.connectionLabel)
            TextAutoSizer.refresh(binding.firstTimeLabel)
            binding.connectionIndicator.visibility = if (isConnected) View.VISIBLE else View.GONE
            binding.firstTimeIndicator.visibility = if (firstTime) View.VISIBLE else View.GONE
        }
    }

    override fun showRecordingIndicator() {
        binding.recordingIndicator.visibility = View.VISIBLE
    }

    override fun hideRecordingIndicator() {
        binding.recordingIndicator.visibility = View.INVISIBLE
    }

    /**
     * Same output as showDefaultHint: the face-not-found text in the error color.
     */
    override fun showFaceNotFound() {
        showColoredHintRes(Strings.faceNotFound, ColorRes.error)
    }

    override fun hideOverlay() {
        // requireActivity throws if the fragment is detached, unlike the activity?.runOnUiThread
        // calls elsewhere, which skip instead.
        requireActivity().runOnUiThread {
            binding.statusFrame.visibility = View.INVISIBLE
        }
    }

    override fun setGuideVisible(visible: Boolean, target: Int) {
        // Pending delayed fades are cancelled first so they cannot undo the visibility set here.
        // Target 1 selects validationHint and any other value selects validationCard, matching
        // showFaceFeedback.
        stopTimer()

        if (target == 1) {
            updateValidationHintVisibility(visible)
            return
        }
        updateHintVisibility(visible)
    }

    override fun showText(text: String?) {
        // Reuses the try-again panel for a question: the same dim background, title view and
        // image, with the question text placed in hintText through showSubtitle.
        binding.dimBackground.visibility = View.VISIBLE
        binding.tryAgainTitle.setText(Strings.questionTitle)
        binding.tryAgainTitle.visibility = View.VISIBLE
        showSubtitle(text)
        binding.tryAgainImage.visibility = View.VISIBLE
    }

    override fun showResult(result: VideoSelfieResult) {
        getListener().onSelfieResult(result)
    }

    override fun showDefaultHint() {
        showColoredHintRes(Strings.faceNotFound, ColorRes.error)
    }

    override fun onFaceProcessingStateChanged(state: FaceProcessingUtils.FaceProcessingState?) {
    }

    override fun toggleFlash(analyzing: Boolean, onReady: Runnable?) {
        // When analyzing, the status views get the light text color; otherwise they get the
        // primary color. Both indicator labels also tint their drawables to match.
        val statusColor = ContextCompat.getColor(
            fragmentContext,
            if (analyzing) ColorRes.textLight else ColorRes.textPrimary
        )

        binding.titleText.setTextColor(statusColor)
        binding.statusText.setTextColor(statusColor)

        binding.connectionLabel.apply {
            setTextColor(statusColor)
            setDrawableTint(statusColor)
        }

        binding.firstTimeLabel.apply {
            setTextColor(statusColor)
            setDrawableTint(statusColor)
        }

        // Leaving analysis: the preview scale returns to 1 and all status views hide at once. The
        // overlay fades to transparent only after the preview is ready, then hides, resets and
        // runs onReady, which may be null.
        if (!analyzing) {
            getCameraPreview()?.setScale(1.0f)
            binding.faceGuide.visibility = View.INVISIBLE
            binding.statusFrame.visibility = View.INVISIBLE
            binding.processingLabel.visibility = View.INVISIBLE
            binding.statusIconFailed.visibility = View.INVISIBLE
            binding.statusIconTimeout.visibility = View.INVISIBLE
            binding.loadingSpinner.visibility = View.INVISIBLE
            binding.statusIconSuccess.visibility = View.INVISIBLE
            binding.statusIconExtra.visibility = View.INVISIBLE
            getCameraPreview()?.runWhenReady {
                binding.overlay.cancelAnimation()
                binding.overlay.animateColor(
                    ContextCompat.getColor(fragmentContext, android.R.color.transparent)
                ) {
                    binding.overlay.visibility = View.INVISIBLE
                    binding.overlay.reset()
                    onReady?.run()
                }
            }
        } else {
            // Entering analysis scales the preview by face frame width over default frame width.
            // For example, a 600 px frame with a 400 px default gives 1.5. onReady runs after the
            // accent fade finishes and once the preview is ready.
            val scale = binding.faceFrame.width.toFloat() / getDefaultFrameWidth()
            getCameraPreview()?.setScale(scale)
            binding.faceGuide.visibility = View.VISIBLE
            binding.statusFrame.visibility = View.VISIBLE
            binding.overlay.setMode(OverlayWithHoleImageView.Mode.FACE)
            binding.overlay.visibility = View.VISIBLE
            binding.overlay.animateColor(ContextCompat.getColor(fragmentContext, ColorRes.accent)) {
                getCameraPreview()?.runWhenReady(onReady)
            }
        }

        if (analyzing) {
            // Maps the face frame from screen pixels into preview space. It is divided by the
            // camera scale (1 when there is no preview), shifted by the negated preview offsets,
            // adjusted by scaleFactor, and finally scaled by 0.9, in that order, on one FloatRect.
            val transform = FloatRect(
                binding.faceFrame.left,
                binding.faceFrame.top,
                binding.faceFrame.right,
                binding.faceFrame.bottom
            )
            transform.scale(1f / (getCameraPreview()?.getCameraScale() ?: 1f))
            transform.offset(-getPreviewOffsetX(), -getPreviewOffsetY())
            transform.applyScaleFactor(scaleFactor)
            transform.scale(0.9f)
            previewTransform = transform
            return
        }
        // Outside analysis there is no target, so getState returns null.
        previewTransform = null
    }

    override fun setStatusVisible(visible: Boolean) {
        binding.statusText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onAudioNotMatched() {
        showFaceNotFoundHint(false)
        // Ends with an ERROR result carrying AudioNotMatchedException, subject to the permission
        // check in verifyAndFinish.
        verifyAndFinish(VideoSelfieResult(ResultCode.ERROR, AudioNotMatchedException()))
    }

    override fun setHintVisible(visible: Boolean) {
        binding.hintText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun getLayoutId(): Int {
        val nameOut = arrayOfNulls<Any>(1)
        decodeString(
            9 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            (3568 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
            (ViewConfiguration.getScrollBarSize() shr 8) + 31,
            nameOut
        )
        val name = (nameOut[0] as String).intern()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(
            34 - SystemClock.elapsedRealtime().compareTo(0L),
            (Color.blue(0) + 48894).toChar(),
            KeyEvent.getModifierMetaStateMask().toByte() + 40,
            prefixOut
        )
        throw NotImplementedError((prefixOut[0] as String).intern() + name)
    }

    /**
     * Pause mode: the overlay is hidden in FULL mode and a dimmed message is shown with its
     * highlight substring colored.
     */
    override fun showPauseMessage(show: Boolean) {
        binding.overlay.setMode(OverlayWithHoleImageView.Mode.FULL)
        binding.overlay.visibility = View.INVISIBLE

        val highlight = getString(Strings.pauseHighlight)
        val message = getString(Strings.pauseMessage)
        // Only the first occurrence of the highlight is colored. For example, message "Tap here to
        // continue" with highlight "here" gives start 4 and a span over 4..8. When the highlight
        // is absent, indexOf returns -1 and the text is shown plain.
        val highlightStart = message.indexOf(highlight)
        val spannable = SpannableString(message)
        if (highlightStart != -1) {
            val highlightColor = ContextCompat.getColor(fragmentContext, ColorRes.highlight)
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                highlightStart,
                highlight.length + highlightStart,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Continue gets a new action only when showing; hiding leaves the current action
        // installed.
        if (show) updatePendingAction(Runnable { presenter.checkStateCompletion() })

        TextAutoSizer.refresh(binding.pauseText)
        binding.pauseText.text = spannable
        binding.pauseText.visibility = if (show) View.VISIBLE else View.INVISIBLE
        // Color 0 is fully transparent, so the dim view carries no tint once hidden.
        binding.dimBackground.setBackgroundColor(
            if (show) ContextCompat.getColor(fragmentContext, ColorRes.dimBackground) else 0
        )
        binding.dimBackground.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onRecordingCompleted() {
        // After recording ends, the capture label is removed and the switch-camera panel opens.
        // Closing that panel completes the presenter's state.
        finishCapture()
        showSwitchCameraView(true)
    }

    override fun showFaceFeedback(step: IdValidationStep, target: Int) {
        activity?.runOnUiThread {
            // Runs on the UI thread. A low-priority step is dropped while a higher-priority one
            // holds captureInProgress; any step that does show sets the flag to whether it is high
            // priority.
            if (captureInProgress && step.isLowPriority()) {
                return@runOnUiThread
            }
            captureInProgress = !step.isLowPriority()

            // Target 1 shows the inline hint; every other target shows the card.
            if (target == 1) {
                showValidationHint(step)
            } else {
                showValidationCard(step)
            }

            // Sticky steps stay until they are replaced or reset. Other steps schedule their own
            // fade-out after displayDuration milliseconds, and the show methods remove any earlier
            // pending fade first.
            if (!step.isSticky()) {
                if (target == 1) {
                    binding.validationHint.postDelayed(showHintTask, step.displayDuration().toLong())
                    return@runOnUiThread
                }
                binding.validationCard.postDelayed(hideHintTask, step.displayDuration().toLong())
            }
        }
    }

    override fun isSelfieCapture(): Boolean {
        return true
    }

    override fun getPreviewType(): CameraPreviewType {
        return CameraPreviewType.FULLSCREEN
    }

    override fun getState(): FloatRect? {
        return previewTransform
    }

    override fun showDocumentPreview(idType: IdScan.IdType, captureSuccess: Boolean, operationId: Int) {
        // On success, the overlay gets a rounded hole over the ID frame, and the frame's bounds
        // become the state. They are mapped into preview space like the face frame, but without
        // the 0.9 shrink.
        val idView = getIdView(idType, operationId)

        if (captureSuccess) {
            // The callback may wait for the next layout, so previewTransform can be set after this
            // method has returned.
            getIdRectOnScreen(idType, operationId) { rect ->
                binding.overlay.setHole(rect, resources.getDimension(Dimens.holeCornerRadius).toInt())
                binding.overlay.setMode(OverlayWithHoleImageView.Mode.RECTANGLE)
                binding.overlay.visibility = View.VISIBLE
                idView.visibility = View.VISIBLE
                val transform = FloatRect(idView.left, idView.top, idView.right, idView.bottom)
                transform.scale(1f / (getCameraPreview()?.getCameraScale() ?: 1f))
                transform.offset(-getPreviewOffsetX(), -getPreviewOffsetY())
                transform.applyScaleFactor(scaleFactor)
                previewTransform = transform
            }
            return
        }
        // On failure, both overlay and frame hide and getState returns null straight away.
        binding.overlay.visibility = View.INVISIBLE
        idView.visibility = View.INVISIBLE
        previewTransform = null
    }

    override fun showDocumentInstruction(idType: IdScan.IdType, idStep: IdCaptureStep, operationId: Int) {
        var frameBackground = 0
        // Returns without effect when detached; otherwise the background is chosen and set on the
        // UI thread.
        val currentActivity = activity ?: return

        currentActivity.runOnUiThread {
            // FAILED, REJECTED and TIMED_OUT share the failed frame. This when is an expression
            // without else, so it must cover every IdCaptureStep value and will not compile if a
            // new one is left out.
            frameBackground = when (idStep) {
                IdCaptureStep.CAPTURED -> DrawableRes.idFrameCaptured
                IdCaptureStep.CAPTURING -> DrawableRes.idFrameCapturing
                IdCaptureStep.FAILED -> DrawableRes.idFrameFailed
                IdCaptureStep.REJECTED, IdCaptureStep.TIMED_OUT -> DrawableRes.idFrameFailed
                IdCaptureStep.IDLE -> DrawableRes.idFrameDefault
            }

            getIdView(idType, operationId).setBackgroundResource(frameBackground)
        }
    }

    override fun showInstruction(step: IdCaptureStep?, statusText: Int) {
        activity?.runOnUiThread {
            // CAPTURING starts the spinner and vibrates with true. FAILED, REJECTED and TIMED_OUT
            // vibrate with false, show their icon and stop the spinner. Null or IDLE clear every
            // status icon and indicator.
            when (step) {
                IdCaptureStep.CAPTURED -> {
                    binding.statusIconSuccess.visibility = View.VISIBLE
                    hideAnimated(binding.loadingSpinner)
                }
                IdCaptureStep.CAPTURING -> {
                    startError(binding.loadingSpinner)
                    VibrationUtils.vibrate(vibrator, true)
                }
                IdCaptureStep.FAILED, IdCaptureStep.REJECTED -> {
                    VibrationUtils.vibrate(vibrator, false)
                    binding.statusIconFailed.visibility = View.VISIBLE
                    binding.processingLabel.visibility = View.INVISIBLE
                    hideAnimated(binding.loadingSpinner)
                }
                IdCaptureStep.TIMED_OUT -> {
                    VibrationUtils.vibrate(vibrator, false)
                    binding.statusIconTimeout.visibility = View.VISIBLE
                    binding.processingLabel.visibility = View.INVISIBLE
                    hideAnimated(binding.loadingSpinner)
                }
                else -> {
                    binding.statusFrame.visibility = View.VISIBLE
                    binding.processingLabel.visibility = View.INVISIBLE
                    binding.statusIconSuccess.visibility = View.INVISIBLE
                    binding.statusIconFailed.visibility = View.INVISIBLE
                    binding.statusIconTimeout.visibility = View.INVISIBLE
                    binding.statusIconExtra.visibility = View.INVISIBLE
                    binding.connectionIndicator.visibility = View.GONE
                    binding.firstTimeIndicator.visibility = View.GONE
                    hideAnimated(binding.loadingSpinner)
                }
            }
            // The status text is updated after every branch, including null.
            showStatusText(statusText)
        }
    }

    /**
     * Takes a string resource id, not text, and refreshes auto sizing before setting it.
     */
    fun showStatusText(text: Int) {
        TextAutoSizer.refresh(binding.statusText)
        binding.statusText.setText(text)
        binding.statusText.visibility = View.VISIBLE
    }

    fun showHintRes(text: Int) {
        showColoredHintRes(text, ColorRes.textPrimary)
    }

    fun showColoredHintRes(text: Int, color: Int) {
        showColoredHint(getString(text), color)
    }

    fun showColoredHint(text: String?, color: Int) {
        // Removes any line limit and turns autosizing off (type 0 is none), so long hints wrap at
        // their set size. Every hint entry point ends here.
        binding.hintText.maxLines = Int.MAX_VALUE
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.hintText, 0)
        binding.hintText.text = text
        binding.hintText.setTextColor(ContextCompat.getColor(fragmentContext, color))
        binding.hintText.visibility = View.VISIBLE
    }

    override fun showSubtitle(text: String?) {
        showColoredHint(text, ColorRes.textPrimary)
    }

    override fun showTitle(text: String?) {
        TextAutoSizer.refresh(binding.titleText)
        binding.titleText.text = text
    }

    override fun onPreviewSizeChanged(frameWidth: Int, frameHeight: Int, viewportWidth: Int, viewportHeight: Int) {
        super.onPreviewSizeChanged(frameWidth, frameHeight, viewportWidth, viewportHeight)
        // For example, a 1080 px viewport over a 720 px frame gives 1.5. Later mappings divide
        // screen sizes by this value.
        scaleFactor = viewportWidth.toFloat() / frameWidth
    }

    override fun setProgressVisible(visible: Boolean) {
        // Also installs the completion check as the pending action, whether or not the button
        // becomes visible.
        showHintRes(Strings.continueHint)
        updatePendingAction(Runnable { presenter.checkStateCompletion() })
        binding.continueButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showFaceNotFoundHint(show: Boolean) {
        if (show) {
            finishCapture()
            showColoredHintRes(Strings.faceNotFound, ColorRes.error)
        }
    }

    override fun onCameraReady() {
        // A started presenter only reopens the camera with the current facing. Otherwise recording
        // starts, unless the exit action is set to close the screen.
        if (presenter.isStarted()) {
            getCameraController().openCamera(getCameraFacing())
            return
        }
        if (selfieMode != ResultAction.CLOSE) {
            presenter.startRecording()
        }
    }

    override fun onScreenVisible() {
        super.onScreenVisible()
        // Raises screen brightness each time the screen becomes visible.
        maximizeBrightness()
    }

    override fun onCameraStarted() {
        super.onCameraStarted()
        // States are set up only after the base class has started the camera.
        presenter.setupStates()
    }

    override fun startCamera() {
        // Same precedence as onRequestPermissionsResult: first the intent flag, then the granted
        // permission, and only otherwise a request.
        if (hasPermissions) {
            super.startCamera()
            return
        }
        if (hasCameraPermission()) {
            super.startCamera()
            return
        }
        requestCameraPermission()
    }

    override fun onAllStepsCompleted() {
        // Onboarding finishes with SUCCESS; otherwise finish runs with a null result.
        if (IncodeWelcome.getInstance().isOnboarding()) {
            finish(VideoSelfieResult(ResultCode.SUCCESS))
            return
        }
        finishWithoutResult()
    }

    override fun getScreenName(): String {
        // Resolved on each call and interned, so repeated calls return the same instance.
        val out = arrayOfNulls<Any>(1)
        decodeString(
            SystemClock.elapsedRealtime().compareTo(0L) + 22,
            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
            TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f) + 932,
            out
        )
        return (out[0] as String).intern()
    }

    override fun onPermissionsDenied() {
        // Goes through onError, so the denied result arrives after its one-second delay.
        onError(PermissionsDeniedException())
    }

    override fun onError(e: Throwable?) {
        // Connectivity errors are ignored here. Every other error finishes with an ERROR result
        // after a one-second timer on the main thread; both timer callbacks finish the same way,
        // and verifyAndFinish may still replace the error with a permissions error.
        if (e is NoConnectivityException) return

        disposables.add(
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { verifyAndFinish(VideoSelfieResult(ResultCode.ERROR, e)) },
                    { verifyAndFinish(VideoSelfieResult(ResultCode.ERROR, e)) }
                )
        )
    }

    override fun showLoading() {
        binding.processingLabel.visibility = View.VISIBLE
        // The spinner starts through startError, which also removes statusFrame from layout.
        startError(binding.loadingSpinner)
    }

    override fun hideLoading() {
        binding.processingLabel.visibility = View.INVISIBLE
        hideAnimated(binding.loadingSpinner)
    }

    override fun reset() {
        resetValidationViews()
    }

    override fun setRecordingEnabled(recording: Boolean) {
        if (recording) showRecordingIndicator() else hideRecordingIndicator()
    }

    override fun setCountdownVisible(visible: Boolean) {
        binding.recordingLabel.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showTimer(time: String) {
        binding.recordingLabel.text = time
    }

    /** Back to the camera from a question or the try-again screen. */
    override fun showCamera() {
        // Hides the same four views that the try-again and question panels show.
        binding.dimBackground.visibility = View.INVISIBLE
        binding.tryAgainTitle.visibility = View.INVISIBLE
        binding.tryAgainImage.visibility = View.INVISIBLE
        binding.hintText.visibility = View.INVISIBLE
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
    }

    override fun setAudioEnabled(enabled: Boolean) {
        setHintVisible(enabled)
    }

    override fun hideRetry() {
        showTryAgain(false)
    }

    override fun showSkip() {
        binding.continueLink.visibility = View.VISIBLE
    }

    override fun dismiss2() {
        hideOverlay()
    }

    /** Waits on the step's instructions until the user taps continue; then continue checks whether the step is done. */
    override fun showInstructions(stepId: Int, onDone: Runnable) {
        showHintRes(Strings.continueHint)
        binding.continueButton.visibility = View.VISIBLE
        // The pending action is swapped before onDone runs, so an action installed by onDone
        // itself wins; otherwise the next tap checks completion.
        updatePendingAction(Runnable {
            updatePendingAction(Runnable { presenter.checkStateCompletion() })
            onDone.run()
        })
    }

    override fun setCompleted(completed: Boolean) {
        // A false value is ignored; nothing is undone.
        if (completed) onRecordingCompleted()
    }

    override fun onUploadFailed() {
        verifyAndFinish(VideoSelfieResult(ResultCode.ERROR, VideoUploadException()))
    }

    private fun updateHintVisibility(visible: Boolean) {
        binding.validationCard.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun updateValidationHintVisibility(visible: Boolean) {
        // Hiding also hides hintIcon, while showing leaves the icon choice to showValidationHint.
        binding.validationHint.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        if (!visible) {
            binding.hintIcon.visibility = View.INVISIBLE
        }
    }

    private fun showSwitchCameraView(visible: Boolean) {
        binding.switchCameraLayout.root.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun stopTimer() {
        // Removes only the delayed fade tasks; the views keep their current visibility.
        binding.validationHint.removeCallbacks(showHintTask)
        binding.validationCard.removeCallbacks(hideHintTask)
        captureInProgress = false
    }

    private fun resetValidationViews() {
        stopTimer()
        updateValidationHintVisibility(false)
        updateHintVisibility(false)
    }

    private fun updatePendingAction(action: Runnable?) {
        pendingAction = action
    }

    private fun showValidationCard(step: IdValidationStep) {
        // A pending fade from an earlier step is removed and running transitions are ended before
        // the new fade starts, so the old fade cannot hide the new card.
        binding.validationCard.removeCallbacks(hideHintTask)
        TransitionManager.endTransitions(binding.root)
        TextAutoSizer.refresh(binding.validationCardText)
        val transition: Transition = Fade()
        transition.addTarget(binding.validationCard)
        TransitionManager.beginDelayedTransition(binding.root, transition)
        binding.validationCardText.text = getString(step.messageRes())
        binding.validationCardText.setCompoundDrawablesWithIntrinsicBounds(0, step.iconRes(), 0, 0)
        // The extra view shows only for LOOK_STRAIGHT, and is GONE otherwise so it takes no space.
        binding.validationCardExtra.visibility =
            if (step == IdValidationStep.LOOK_STRAIGHT) View.VISIBLE else View.GONE
        updateHintVisibility(true)
    }

    private fun showValidationHint(step: IdValidationStep) {
        binding.validationHint.removeCallbacks(showHintTask)
        TransitionManager.endTransitions(binding.root)
        TextAutoSizer.refresh(binding.validationHint)
        val transition: Transition = Fade()
        transition.addTarget(binding.validationHint)
        TransitionManager.beginDelayedTransition(binding.root, transition)
        binding.validationHint.setText(step.messageRes())
        // FACE_DETECTED uses the accent color; every other step uses the error color.
        setDrawableTintColor(binding.validationHint, getValidationColor(step))
        // LOOK_STRAIGHT swaps to the alternate icon; every other step uses hintIcon.
        if (step != IdValidationStep.LOOK_STRAIGHT) {
            binding.hintAlternateIcon.visibility = View.INVISIBLE
            binding.hintIcon.visibility = View.VISIBLE
        } else {
            binding.hintAlternateIcon.visibility = View.VISIBLE
            binding.hintIcon.visibility = View.INVISIBLE
        }
        updateValidationHintVisibility(true)
    }

    private fun getValidationColor(step: IdValidationStep): Int {
        if (step == IdValidationStep.FACE_DETECTED) {
            return ColorRes.accent
        }
        return ColorRes.error
    }

    private fun startError(view: View) {
        // statusFrame is removed from layout while the spinner and processing label show.
        binding.statusFrame.visibility = View.GONE

        val rotate = AnimationUtils.loadAnimation(fragmentContext, AnimRes.rotate)
        // fillAfter keeps the final rotation when the animation ends, and the linear interpolator
        // keeps the speed constant.
        rotate.fillAfter = true
        rotate.interpolator = LinearInterpolator()

        view.startAnimation(rotate)
        view.visibility = View.VISIBLE
        binding.processingLabel.visibility = View.VISIBLE
    }

    private fun hideAnimated(view: View) {
        // Clearing the animation first stops the rotation; GONE then takes the view out of layout.
        view.clearAnimation()
        view.visibility = View.GONE
    }

    private fun maximizeBrightness() {
        val window = activity?.window ?: return
        val attributes = window.attributes
        // A value of 1.0 is full brightness, for this window only. The attributes must be assigned
        // back for the change to take effect.
        attributes.screenBrightness = 1.0f
        window.attributes = attributes
    }

    private fun getIdView(idType: IdScan.IdType, operationId: Int): View {
        return when (idType) {
            IdScan.IdType.ID -> {
                // For ID cards, operation 1 selects the back frame and any other value the front
                // frame; passports always use one frame.
                if (operationId == 1) binding.idBackFrame else binding.idFrontFrame
            }
            IdScan.IdType.PASSPORT -> {
                binding.passportFrame
            }
        }
    }

    private fun getIdRectOnScreen(idType: IdScan.IdType, operationId: Int, action: (Rect) -> Unit) {
        val rect = Rect()
        val idView = getIdView(idType, operationId)

        idView.getGlobalVisibleRect(rect)

        // Frames narrower than 500 / scaleFactor px are widened. For example, scaleFactor 1.5
        // gives 333.3, so a 300 px frame gets min(333.3, screenWidth / 1.5) / previewWidth, capped
        // at 1. With a 1080 px screen and a preview width of 1000, that is 0.333.
        if (rect.width() < 500f / scaleFactor) {
            // Missing layout params throw NullPointerException, and params of another type throw
            // at the ConstraintLayout cast.
            val layoutParams = idView.layoutParams ?: run {
                val message = arrayOfNulls<Any>(1)
                decodeString(
                    98 - ImageFormat.getBitsPerPixel(0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    833 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    message
                )
                throw NullPointerException((message[0] as String).intern())
            }
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentWidth = min(min(500f / scaleFactor, getScreenWidth() / scaleFactor) / getPreviewWidth(), 1f)
            idView.layoutParams = params
            // The listener waits for the next layout so it sees the widened frame, and removes
            // itself so the callback fires once.
            idView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    v.getGlobalVisibleRect(rect)
                    action(rect)
                }
            })
            return
        }
        // A frame that is already wide enough gets the callback at once with its current rect.
        action(rect)
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(fragmentContext, permissionName) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        // Requests permissionName together with getCameraPermission under request code 1003; the
        // answer arrives in onRequestPermissionsResult.
        requestPermissions(arrayOf(permissionName, getCameraPermission()), 1003)
    }

    private fun onPermissionNotGranted() {
        // Shows the rationale dialog when shouldShowRationale says so; otherwise marks permissions
        // as denied.
        if (shouldShowRationale()) {
            showPermissionRationale()
            return
        }
        setPermissionsDenied(true)
    }

    private fun showPermissionRationale() {
        val dialog = InfoDialog.newInstance(
            DrawableRes.permissionIcon,
            Strings.permissionRationaleTitle,
            Strings.permissionRationaleMessage
        )
        // The dialog is handed to the listener rather than shown by this fragment.
        getListener().onCaptureResult(dialog)
    }

    private fun finish(result: VideoSelfieResult?) {
        // The presenter is released before the listener is notified. During onboarding the
        // presenter then also finishes the recording with the same result, which may be null.
        presenter.release()
        getListener().onResult(result)

        if (IncodeWelcome.getInstance().isOnboarding()) {
            presenter.finishRecording(result)
        }
    }

    private fun finishWithoutResult() {
        finish(null)
    }

    private fun verifyAndFinish(result: VideoSelfieResult) {
        // The result is replaced by ERROR with PermissionsDeniedException when isPermissionGranted
        // is false, or when the camera permission is missing and hasPermissions is false. For
        // example, an upload failure after the camera permission was revoked, with no intent flag,
        // reports denied permissions.
        if (!isPermissionGranted() || (!hasCameraPermission() && !hasPermissions)) {
            finish(VideoSelfieResult(ResultCode.ERROR, PermissionsDeniedException()))
        } else {
            finish(result)
        }
    }

    private fun getDefaultIdData(): ArrayList<StringPair> {
        // Three label/value pairs from string resources, used only during onboarding when the
        // intent supplied none.
        val idData = ArrayList<StringPair>()

        idData.add(StringPair(
            getString(Strings.defaultIdDataLabel1),
            getString(Strings.defaultIdDataValue1)
        ))

        idData.add(StringPair(
            getString(Strings.defaultIdDataLabel2),
            getString(Strings.defaultIdDataValue2)
        ))

        idData.add(StringPair(
            getString(Strings.defaultIdDataLabel3),
            getString(Strings.defaultIdDataValue3)
        ))

        return idData
    }
}
