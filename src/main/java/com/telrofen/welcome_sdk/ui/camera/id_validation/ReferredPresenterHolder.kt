/*
 * Drives the ID validation screen. start passes the chosen ID type to the presenter and, when
 * image download is enabled and the type is ID, fetches the cropped front and back images on an IO
 * thread and saves them on the main thread. The subscription lives in a CompositeDisposable that
 * dispose clears. getImageFile and saveImages build file names at run time with decodeString,
 * which maps each character through a method found by reflection, then rotates and may reverse the
 * result. The two status properties read the cached and current scan results, giving -1 when
 * either has no status.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.decoder.DecoderState
import com.guard.decoder.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.ImageType
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages
import com.telrofen.welcome_sdk.modules.IdScan.IdType
import com.telrofen.welcome_sdk.modules.IdScan.ScanStep
import java.io.File
import java.lang.reflect.Method

/**
 * Manages internal state for [ReferredPresenter]
 */
class ReferredPresenterHolder(
        private val session: WelcomeDataRepository,
        private val view: ReferredPresenter
) {

    /**
     * clear cancels the running fetch but leaves the container usable, so start can subscribe
     * again later.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read once at construction, so later changes to the session's scan result are not seen; a
     * missing result or chosen type falls back to IdType.ID.
     */
    private val idType = session.idScanResult?.chosenIdType ?: IdType.ID

    private fun loadImages() {
        // Both cropped images come back in one response, which saveImages splits by ImageType.
        disposables.add(
                session
                        .fetchScanImages(Array(2) {
                            // Index 0 maps to the front image and 1 to the back; with a size-2
                            // array the else branch is never reached.
                            when (it) {
                                0 -> ImageType.croppedFrontID
                                1 -> ImageType.croppedBackID
                                else -> throw IllegalArgumentException()
                            }
                        }, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Runs on the main thread because of observeOn.
                            saveImages(this, it)
                        }, ::onLoadError)
        )
    }

    /**
     * Errors are only logged, so nothing is saved and the screen carries on without the downloaded
     * images.
     */
    private fun onLoadError(e: Throwable) {
        Timber.e(e)
    }

    /** Drops an image download still running, so that a closed screen is not called back. */
    fun dispose() {
        disposables.clear()
    }

    /**
     * The presenter gets the ID type right away, and again from saveImages after a successful
     * download.
     */
    fun start() {
        view.setIdType(this.idType)
        // Any other ID type, or a disabled download, skips the fetch entirely.
        if (IncodeWelcome.getInstance().getSdkConfig().isIdImageDownloadEnabled() && idType == IdType.ID) {
            loadImages()
        }
    }

    /**
     * Reads the cached scan result; scanStatus below reads the current result the same way.
     */
    val status: Int
        get() = session.cachedIdScanResult?.scanStatus?.toInt() ?: -1

    val scanStatus: Int
        get() = session.idScanResult?.scanStatus?.toInt() ?: -1

    /**
     * FRONT and BOTH share one name, while BACK and PASSPORT each get their own decodeString call;
     * the name is then resolved against session.backImageFile.
     */
    fun getImageFile(type: IdType, step: ScanStep): File {
        val name = when (type) {
            IdType.ID -> {
                when (step) {
                    ScanStep.FRONT, ScanStep.BOTH -> {
                        // The sign of complexToFloat(0) adds -1, 0 or 1 to the offset passed
                        // below.
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val out = arrayOfNulls<Any>(1)
                        decodeString(14 - TextUtils.indexOf("", '0'),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 232,
                                "", false, 4 - Gravity.getAbsoluteGravity(0, 0), out)
                        out[0]
                    }
                    ScanStep.BACK -> {
                        val out = arrayOfNulls<Any>(1)
                        decodeString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14,
                                229 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                "", true, ExpandableListView.getPackedPositionGroup(0L) + 14, out)
                        out[0]
                    }
                }
            }
            IdType.PASSPORT -> {
                val out = arrayOfNulls<Any>(1)
                decodeString(View.resolveSize(0, 0) + 16, TextUtils.indexOf("", "", 0) + 233,
                        "", false, TextUtils.indexOf("", "") + 13, out)
                out[0]
            }
        }
        // The cast holds because decodeString always stores String(decoded) into out[0] before
        // returning.
        return FileUtils.resolveFile(session.backImageFile, (name as String).intern())
    }

    /**
     * The init block sets encodedBytes and key when the companion is first loaded, before
     * decodeString or decodeBytes can run.
     */
    companion object {

        @JvmField
        var encodedBytes: ByteArray? = null

        /**
         * Passed as the second int argument to the per-character method in decodeString.
         */
        private var key: Int = 0

        init {
            initEncodedBytes()
            initKey()
        }

        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
        }

        @JvmStatic
        fun initKey() {
            key = 2002404952
        }

        /**
         * Decodes [encoded] into out[0]; the per-character transform and the index step
         * are methods resolved through reflection and cached.
         */
        @JvmStatic
        private fun decodeString(length: Int, offset: Int, encoded: String?, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            // A null encoded gives a null source, and the !! below then throws.
            val source = encoded?.toCharArray()
            val state = DecoderState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                state.current = source!![position]
                // Each character is first shifted by offset; for example, offset 3 and a code of
                // 65 give 68, before the reflected method replaces it using that value and key.
                decoded[position] = (offset + state.current.code).toChar()
                val decodedChar = decoded[position]
                val currentKey = key
                // Resolved methods are cached under fixed ids, so loadClass and getMethod run only
                // on the first miss for each id.
                val methods = ReflectionCache.methods
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = currentKey
                    args[0] = decodedChar.code
                    var method: Any? = methods[708296591]
                    if (method == null) {
                        // On a miss the class is loaded from arguments built with platform calls,
                        // and the method name comes from decodeBytes; the method takes two int
                        // parameters.
                        val decoderClass = ReflectionCache.loadClass(629 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 41,
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar()) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(first.toShort(), second.toInt(), (second + 1).toByte().toShort(), nameOut)
                        val name = nameOut[0] as String
                        method = decoderClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods.put(708296591, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[position] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // The loop relies on this reflected call to advance state.index; nothing else
                    // in the loop body changes it.
                    var method: Any? = methods[463980894]
                    if (method == null) {
                        val stepClass = ReflectionCache.loadClass(404 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 44,
                                (View.resolveSizeAndState(0, 0, 0) + 54373).toChar()) as Class<*>
                        val first: Byte = 1
                        val second = (-first).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(first.toShort(), second.toInt(), (second + 1).toByte().toShort(), nameOut)
                        method = stepClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        methods.put(463980894, method)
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
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val cs2 = CharArray(length)
                System.arraycopy(decoded, 0, cs2, 0, length)
                System.arraycopy(cs2, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(cs2, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reverses after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val cs2 = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    cs2[position] = decoded[length - position - 1]
                    // As in the first loop, this reflected call is what moves state.index forward.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val methods = ReflectionCache.methods
                        var method: Any? = methods[463980894]
                        if (method == null) {
                            val stepClass = ReflectionCache.loadClass(404 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    44 - KeyEvent.normalizeMetaState(0),
                                    (AndroidCharacter.getMirror('0').code + 54325).toChar()) as Class<*>
                            val first: Byte = 1
                            val second = (-first).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(first.toShort(), second.toInt(), (second + 1).toByte().toShort(), nameOut)
                            method = stepClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            methods.put(463980894, method)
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
                // The reversed copy replaces decoded, so out[0] below reads it.
                decoded = cs2
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a reflected method name from [encodedBytes] into out[0].
         */
        @JvmStatic
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeBytes(seed: Short, start: Int, count: Short, out: Array<Any?>) {
            // Builds count*3+1 bytes: the first is seed*7+65, and each next one subtracts the
            // following entry of bytes, starting at index start+5.
            val bytes = encodedBytes
            var position = start + 4
            // Every caller passes a count of 0, so size is 1 and the loop returns on its first
            // pass without reading bytes.
            val size = count * 3 + 1
            var value = seed * 7 + 65
            val result = ByteArray(size)
            var index = -1
            val last = size - 1
            if (bytes == null) {
                value = position + -last
                index = -1
            }
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // The deprecated String(bytes, hibyte) constructor gives one char per byte
                    // with a high byte of 0, which is why the deprecation warning is suppressed.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += -bytes!![position]
            }
        }

        /**
         * Saves the cropped ID images from [response] into files
         * @param holder Enclosing instance
         * @param response Server response containing the cropped ID images
         */
        @JvmStatic
        private fun saveImages(holder: ReferredPresenterHolder, response: ResponseGetImages) {
            // Blank or missing images are skipped. Each saved image is written with
            // session.backImageFile and a name built by decodeString, and each name is interned.
            val frontImage = response.getImage(ImageType.croppedFrontID)
            val backImage = response.getImage(ImageType.croppedBackID)
            if (!TextUtils.isEmpty(frontImage)) {
                val file = holder.session.backImageFile
                val out = arrayOfNulls<Any>(1)
                decodeString((ViewConfiguration.getPressedStateDuration() shr 16) + 15,
                        232 - (ViewConfiguration.getTapTimeout() shr 16),
                        "", false, 3 - ExpandableListView.getPackedPositionChild(0L), out)
                BitmapUtils.saveBase64ImageToFile(frontImage, file, (out[0] as String).intern())
            }
            if (!TextUtils.isEmpty(backImage)) {
                val file = holder.session.backImageFile
                // The sign of the scroll friction adds -1, 0 or 1 to the rotation of 13.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val out = arrayOfNulls<Any>(1)
                decodeString(14 - View.getDefaultSize(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 229,
                        "", true, (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 13, out)
                BitmapUtils.saveBase64ImageToFile(backImage, file, (out[0] as String).intern())
            }
            // Runs even when neither image was present in the response.
            holder.view.setIdType(holder.idType)
        }
    }
}
