/*
 * Shows a captured document image so the user can keep it or retake it, and reports the choice
 * back to the activity that launched it. launch adds the config bundle and the document type to
 * the intent and starts this activity for a result. onCreate inflates the layout, injects the
 * controller, loads the image file and runs the enter transition. When that transition ends, a
 * portrait image of an ID-like type is rotated and then scaled. Both buttons and the back key log
 * an event, return RESULT_OK with a PhotoReviewResult extra and finish; the companion's decode
 * helpers rely on the state its init block sets.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.kogitune.activitytransition.ActivityTransition
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.strings.CipherState
import com.guard.strings.DecodeCursor
import com.guard.strings.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.ui.AnimatorEndListener
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.commons.view.disableLong
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.databinding.TwoButtonGuidelineBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method

/**
 * The activity passes itself to PhotoDataModule during injection, so it serves as the PhotoData
 * source for that module.
 */
class ReviewPhotoActivity : BaseScreenActivity(), PhotoData {

    private lateinit var binding: TwoButtonGuidelineBinding
    /**
     * Assigned from the intent in onCreate; modules, screenName and needsReview all read it, so
     * none of them may be used before that assignment.
     */
    private lateinit var documentType: DocumentType
    /**
     * Captured in rotateImage before the rotation starts and read by scaleImage once it ends.
     */
    private var measuredHeight: Int = 0

    /**
     * Set by inject(this) in onCreate; loadDocumentImage and both click paths call into it.
     */
    internal lateinit var controller: ReviewPhotoController

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TwoButtonGuidelineBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Injection has to come before loadDocumentImage and the click handlers, because they use
        // the injected controller.
        ReviewPhotoPresenter.newBuilder()
            .setConfig(IncodeWelcome.getInstance().getSdkComponent())
            .setPhotoDataModule(PhotoDataModule(this))
            .build()
            .inject(this)


        // Posted so the widths are equalized after the buttons have been laid out, instead of
        // while onCreate is still running.
        binding.secondButton.post {
            equalizeButtons()
        }

        // needsReview reads the drawable set by this load, so the image must be loaded before the
        // enter transition can finish.
        documentType = IntentUtils.getDocumentTypeExtra(intent)

        loadDocumentImage(documentType)
        // The 900 ms enter animation targets imageView; only after it ends is the
        // rotate-then-scale chain started.
        ActivityTransition.with(intent).run {
            duration(900)
            to(binding.imageView)
            enterListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    if (needsReview()) {
                        rotateImage()
                    }
                }
            })
            start(savedInstanceState)
        }

        // Retake is wired to secondButton and continue to firstButton.
        binding.secondButton.setOnClickListener(::onRetakeClick)
        binding.firstButton.setOnClickListener(::onContinueClick)
    }

    private fun equalizeButtons() {
        LayoutUtils.equalizeWidths(
            binding.secondButton,
            binding.firstButton
        )
    }

    /**
     * If the controller has no file for this type, the view stays empty and needsReview later
     * returns false. If the file cannot be decoded, decodeFile yields null, which is passed to
     * setImageBitmap.
     */
    private fun loadDocumentImage(type: DocumentType) {
        controller.getDocumentFile(type)?.let { documentFile ->
            binding.imageView.setImageBitmap(BitmapFactory.decodeFile(documentFile.absolutePath))
        }
    }

    private fun onRetakeClick(v: View) {
        // The view is passed to disableLong before the result is set and the activity finishes.
        v.disableLong()
        retakePhoto()
    }

    private fun onContinueClick(v: View) {
        v.disableLong()
        continueWithPhoto()
    }

    /**
     * Pivots are set to the view centre so the 90° turn happens in place. For a 600×800 view the
     * pivot is (300, 400). The height is stored first because scaleImage compares it with the
     * screen width, since after the turn that height runs across the screen.
     */
    private fun rotateImage() {
        measuredHeight = binding.imageView.measuredHeight
        binding.imageView.pivotX = (binding.imageView.width / 2).toFloat()
        binding.imageView.pivotY = (binding.imageView.height / 2).toFloat()
        // The end listener chains scaleImage after the rotation, so scaling always follows a
        // finished turn.
        binding.imageView.animate().rotation(90f).setListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                scaleImage()
            }
        }).start()
    }

    /**
     * Both outcomes return RESULT_OK, so the caller tells them apart only by the PhotoReviewResult
     * value stored in the extra.
     */
    private fun continueWithPhoto() {
        controller.logEvent(Event.RETAKE_CONTINUE, modules, screenName)
        val resultKey = arrayOfNulls<Any>(1)
        // decodeString writes the extra key into the one-element array; it is then cast to String
        // and interned.
        decodeString("", 43889 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), resultKey)
        setResult(Activity.RESULT_OK, Intent().putExtra((resultKey[0] as String).intern(), PhotoReviewResult.RESULT_CONTINUE))
        finish()
    }

    private fun retakePhoto() {
        // Also reached from onBackPressed, so the back key logs RETAKE_TRY_AGAIN too.
        controller.logEvent(Event.RETAKE_TRY_AGAIN, modules, screenName)
        val resultKey = arrayOfNulls<Any>(1)
        decodeString("", KeyEvent.keyCodeFromString("") + 43889, resultKey)
        setResult(Activity.RESULT_OK, Intent().putExtra((resultKey[0] as String).intern(), PhotoReviewResult.RESULT_RETAKE))
        finish()
        // Called after finish() so the exit uses fade animations instead of the default window
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The image shrinks to 0.8 when its pre-rotation height reaches the screen width. It grows to
     * 1.1 when that height is at least 150 px narrower, and otherwise stays at 1. With widthPixels
     * 1080: a height of 1200 gives 0.8, 900 gives 1.1 (a gap of 180) and 1000 gives 1.0 (a gap of
     * 80).
     */
    private fun scaleImage() {
        val height = measuredHeight
        val scale = when {
            height >= resources.displayMetrics.widthPixels -> .8f
            resources.displayMetrics.widthPixels - height >= 150 -> 1.1f
            else -> 1f
        }
        // setListener(null) clears the listener left on the view's animator by rotateImage.
        // Without it, the end of this scale would call scaleImage again.
        binding.imageView.animate().scaleX(scale).setListener(null).start()
        binding.imageView.animate().scaleY(scale).setListener(null).start()
    }

    /**
     * Returns true only for FRONT_ID, BACK_ID, PASSPORT and MEDICAL_DOC, and only when the loaded
     * drawable is taller than it is wide. A 1000×1500 image gives true, a 1500×1000 image gives
     * false, and a missing drawable gives false.
     */
    private fun needsReview(): Boolean {
        return if (documentType == DocumentType.FRONT_ID ||
            documentType == DocumentType.BACK_ID ||
            documentType == DocumentType.PASSPORT ||
            documentType == DocumentType.MEDICAL_DOC
        ) {
            // As the ID summary does, an image that is not horizontal is turned.
            binding.imageView.drawable?.let { it.intrinsicHeight > it.intrinsicWidth } == true
        } else {
            false
        }
    }

    /**
     * MEDICAL_DOC is rotated like an ID in needsReview but is reported here under
     * DOCUMENT_CAPTURE, along with every other non-ID type.
     */
    override val modules get() = when (documentType) {
        DocumentType.FRONT_ID,
        DocumentType.PASSPORT,
        DocumentType.BACK_ID -> Modules.ID
        else -> Modules.DOCUMENT_CAPTURE
    }

    /**
     * PASSPORT shares the front-ID review screen name; every type other than the three ID types
     * maps to the generic document screen.
     */
    override val screenName get() = when (documentType) {
        DocumentType.FRONT_ID,
        DocumentType.PASSPORT -> ScreenName.FRONT_ID_REVIEW_PHOTO
        DocumentType.BACK_ID -> ScreenName.BACK_ID_REVIEW_PHOTO
        else -> ScreenName.DOCUMENT_REVIEW_PHOTO
    }

    /**
     * Back is treated as a retake, so the caller gets RESULT_OK with RESULT_RETAKE rather than a
     * cancelled result.
     */
    override fun onBackPressed() {
        retakePhoto()
    }

    /**
     * Holds the shared state read by the decode helpers; the init block fills it when the
     * companion is first used.
     */
    companion object {
        /**
         * Combined in decodeString with a fixed constant, and that combined value is XORed into
         * every decoded code.
         */
        private var stringKey: Long = 0

        /**
         * Read by decodeMethodName as per-step increments after the first byte.
         */
        @JvmField
        var methodNameData: ByteArray? = null

        /**
         * decodeString takes its low three bits when it first resolves its helper.
         */
        @JvmField
        var methodNameSeed: Int = 0

        /**
         * Read by decodeLauncherMethodName as per-step decrements after the first byte.
         */
        @JvmField
        var launcherMethodNameData: ByteArray? = null

        /**
         * Each entry is passed through a reflectively resolved helper in decodeExtraKey, and the
         * results become the round keys.
         */
        private var cipherKey: IntArray? = null

        /**
         * The seed is reset to 0 and then overwritten by initMethodNameData, so it ends as 129;
         * cipherKey is assigned last.
         */
        init {
            methodNameSeed = 0
            initMethodNameData()
            initStringKey()
            initLauncherMethodNameData()
            cipherKey = intArrayOf()
        }

        /**
         * The config bundle is copied onto the intent first, and the document-type extra is added
         * afterwards. A caller's onActivityResult must match request code 18087 to receive the
         * PhotoReviewResult extra.
         */
        @JvmStatic
        fun launch(activity: Activity, documentType: DocumentType, config: Bundle) {
            val intent = Intent(activity, ReviewPhotoActivity::class.java)
                .putExtras(config)
            val extraKey = arrayOfNulls<Any>(1)
            // decodeExtraKey produces the extra key and writes it into the one-element array.
            decodeExtraKey(intArrayOf(), View.getDefaultSize(0, 0) + 17, extraKey)
            intent.putExtra((extraKey[0] as String).intern(), documentType)

            activity.startActivityForResult(
                intent,
                18087
            )

            // A zero enter and exit animation leaves the visible transition to ActivityTransition
            // in onCreate.
            activity.overridePendingTransition(0, 0)
        }

        private fun initMethodNameData() {
            methodNameData = byteArrayOf()
            methodNameSeed = 129
        }

        private fun initStringKey() {
            stringKey = -1142009991346607615L
        }

        private fun initLauncherMethodNameData() {
            launcherMethodNameData = byteArrayOf()
        }

        // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
        private fun decodeString(encoded: String, key: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                val encodedChar = chars[index]
                val value = try {
                    var method = ReflectionCache.methods[-32782552]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0) + 160,
                            TextUtils.lastIndexOf("", '0') + 31,
                            (28335 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val first = (methodNameSeed and 7).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second, (second - 1).toByte().toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods[-32782552] = method
                    }
                    (method as Method).invoke(null, encodedChar.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each helper result is XORed with stringKey xor the constant; only the low 16
                // bits survive into the output.
                decoded[index] = value xor (stringKey xor -0x352a58dc8a670570L)
                try {
                    var method = ReflectionCache.methods[-1362531101]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            873 - (ViewConfiguration.getScrollBarSize() shr 8),
                            AndroidCharacter.getMirror('0').code - 31,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 64636).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second, (second - 1).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1362531101] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns each decoded Long into a char, again relying on the helper to
            // advance cursor.index.
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                result[index] = decoded[index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods[-1362531101]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            873 - ExpandableListView.getPackedPositionGroup(0L),
                            ExpandableListView.getPackedPositionType(0L) + 17,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 64635).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second, (second - 1).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1362531101] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through out[0] instead of a return value, which is the same
            // pattern every caller uses.
            out[0] = String(result)
        }

        // Builds the name of a reflectively called helper from methodNameData.
        private fun decodeMethodName(offset: Int, sizeSeed: Byte, start: Short, out: Array<Any?>) {
            var value = 113 - offset
            val data = methodNameData
            val size = 1 - sizeSeed * 2
            var position = start + 4
            val bytes = ByteArray(size)
            val last = size - 1
            var index = 0
            if (data == null) {
                value += position
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += data!![position]
            }
        }

        // Decodes a block-ciphered string of the given length and stores it in out[0].
        private fun decodeExtraKey(encoded: IntArray, outputLength: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val result = CharArray(encoded.size * 2)
            var keys = cipherKey
            if (keys != null) {
                val length = keys.size
                val mapped = IntArray(length)
                // Each key entry is passed through a reflectively resolved helper, and the mapped
                // array replaces keys.
                for (i in 0 until length) {
                    mapped[i] = try {
                        var method = ReflectionCache.methods[1847172405]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 522,
                                Drawable.resolveOpacity(0, 0) + 18,
                                TextUtils.getCapsMode("", 0, 0).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLauncherMethodName(first, second.toInt(), (second - 1).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[1847172405] = method
                        }
                        (method as Method).invoke(null, keys[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            val length = keys!!.size
            val roundKeys = IntArray(length)
            var source = cipherKey
            if (source != null) {
                val sourceLength = source.size
                val mapped = IntArray(sourceLength)
                var i = 0
                while (i < sourceLength) {
                    mapped[i] = try {
                        var method = ReflectionCache.methods[1847172405]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                522 - View.resolveSize(0, 0),
                                17 - TextUtils.indexOf("", '0'),
                                (android.os.Process.myPid() shr 22).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLauncherMethodName(first, second.toInt(), (second - 1).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[1847172405] = method
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i++
                }
                source = mapped
            }
            // Only the first keys.size mapped entries are copied, and the rounds read indices up
            // to 17 of roundKeys.
            System.arraycopy(source, 0, roundKeys, 0, length)
            state.index = 0
            // Reads encoded[index + 1], so encoded needs an even length. The third helper must
            // advance state.index, which selects where the next block's four chars are written.
            while (state.index < encoded.size) {
                val index = state.index
                // Each int is split into a high and a low 16-bit char, and two ints form the
                // 32-bit left and right halves. For example, 0x00410042 gives the chars 0x41 and
                // 0x42.
                block[0] = (encoded[index] shr 16).toChar()
                block[1] = encoded[index].toChar()
                block[2] = (encoded[index + 1] shr 16).toChar()
                block[3] = encoded[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.prepareKeys(roundKeys)
                // Each round XORs the left half with that round's key and passes the result
                // through CipherState.round. It then shifts right into left and uses the helper's
                // output as the new right half.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.round(state.left)
                    val next = try {
                        var method = ReflectionCache.methods[-908287010]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 1234,
                                TextUtils.indexOf("", "") + 17,
                                KeyEvent.keyCodeFromString("").toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLauncherMethodName(first, second.toInt(), (second - 2).toByte().toShort(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-908287010] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The last round's swap is undone, and then keys 16 and 17 are XORed into the
                // right and left halves.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val finalRight = left xor roundKeys[16]
                state.right = finalRight
                val finalLeft = right xor roundKeys[17]
                state.left = finalLeft
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                CipherState.prepareKeys(roundKeys)
                val position = state.index
                // Writes at position·2, so if the index steps by two per block, each pair of input
                // ints fills four consecutive output chars.
                result[position * 2] = block[0]
                result[position * 2 + 1] = block[1]
                result[position * 2 + 2] = block[2]
                result[position * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methods[-1004191036]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            826 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                            49 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                    + 35586).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeLauncherMethodName(first, second.toInt(), second.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1004191036] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result, 0, outputLength)
        }

        // Builds the name of a reflectively called helper from launcherMethodNameData.
        private fun decodeLauncherMethodName(start: Byte, offset: Int, sizeSeed: Short, out: Array<Any?>) {
            var value = 111 - offset
            val size = 1 - sizeSeed * 3
            var position = 3 - start * 2
            val data = launcherMethodNameData
            val bytes = ByteArray(size)
            if (data == null) {
                value += -size
            }
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -data!![position]
                index = next
            }
        }
    }
}
