/*
 * Lets the user pick where a document image comes from, for address statements, payment proofs,
 * medical documents and the three "other" document types, then hands the choice to a validation
 * activity. launch stores the document type, the validation activity class and a tutorial flag as
 * intent extras, and onCreate reads them back, builds the screen and subscribes to the SDK's
 * validation result subject so that any published result or error finishes this activity. The
 * Continue button opens a chooser dialog, and the DocumentScanView callbacks startScan, stopScan
 * and showPreview either start a system chooser or go straight to validation. onActivityResult
 * forwards a picked file's Uri into validation. Extra keys, intent actions, MIME types and an
 * error message are built at runtime by the companion decode helpers, which resolve their working
 * methods through ClassResolver and cache them in its methodCache.
 */
package com.telrofen.welcome_sdk.ui.document_scan

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.decoder.runtime.DecodeCursor
import com.decoder.runtime.DecodeState
import com.decoder.runtime.KeystreamState
import com.decoder.runtime.cache.ClassResolver
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer
import com.telrofen.welcome_sdk.databinding.ThreeTextScreenBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity
import java.lang.reflect.Method

class SelectDocumentSourceActivity : BaseScreenActivity(), DocumentScanView {

    /**
     * Holds the one subscription made in onCreate; onDestroy clears it so a late emission cannot
     * call finish on a destroyed activity.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Set first thing in onCreate; sendValidationResult, btnContinueClicked and both validation
     * launches read it, so reaching them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var documentType: DocumentType
    /**
     * Comes from a serializable intent extra and stays null if that extra is absent; it is passed
     * unchanged to the tutorial or to startValidation, which receive null in that case.
     */
    private var validationActivityClass: Class<out BaseValidationActivity>? = null
    private lateinit var binding: ThreeTextScreenBinding
    /**
     * Chooses in showPreview between opening the tutorial first and starting validation directly;
     * it defaults to false when the extra is missing.
     */
    private var tutorialRequested: Boolean = false
    override val screenName: ScreenName = ScreenName.DOCUMENT_CAPTURE_CHOOSER

    override val modules: Modules = Modules.DOCUMENT_CAPTURE

    /**
     * Publishes through the same getDocumentValidationResultSubject getter that onCreate
     * subscribes to, and the validation result is always emitted before the empty OCR data.
     */
    private fun sendValidationResult(validationResult: DocumentValidationResult) {
        IncodeWelcome.getActiveInstance().getDocumentValidationResultSubject().onNext(validationResult)
        // Address statements publish an empty OCR result as well
        if (documentType == DocumentType.ADDRESS_STATEMENT) {
            IncodeWelcome.getActiveInstance().getOcrDataSubject().onNext(IncodeWelcome.OCRData.createEmpty())
        }
    }

    /**
     * Runs only if onExitRequested invokes the callback; the dialog and button index are ignored,
     * and USER_CANCELLED is published before finish so listeners hear about the cancellation while
     * the activity still exists.
     */
    private fun onCancelDialog(activity: SelectDocumentSourceActivity, dialogInterface: DialogInterface, i: Int) {
        activity.sendValidationResult(DocumentValidationResult(ResultCode.USER_CANCELLED))
        activity.finish()
    }

    /**
     * super.onBackPressed is never called, so Back does not close the screen directly; closing
     * happens only through onCancelDialog.
     */
    override fun onBackPressed() {
        onExitRequested { dialog, which -> onCancelDialog(this, dialog, which) }
    }

    /**
     * startScan, stopScan and showPreview each call this first, so every path away from the
     * chooser records exactly one continue event before the next screen starts.
     */
    fun sendContinueEvent() {
        EventUtils.sendContinueEvent(IncodeWelcome.getActiveInstance().getSdkComponent().getEventRepository(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the when below, which uses it to choose between building the screen and
        // throwing.
        documentType = IntentUtils.getDocumentTypeExtra(intent)

        // The decode helpers return through a one-element array; every caller then casts slot 0 to
        // String and interns it before use.
        val classKey = arrayOfNulls<Any>(1)
        decodePairs(
            (AndroidCharacter.getMirror('0').code - 14).toByte(),
            20 - (KeyEvent.getMaxKeyCode() shr 16),
            "",
            classKey
        )
        // Unchecked cast; a missing extra gives null and a value of another type fails with
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        validationActivityClass = intent.getSerializableExtra((classKey[0] as String).intern()) as Class<out BaseValidationActivity>?

        val tutorialKey = arrayOfNulls<Any>(1)
        decodePairs(
            (88 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
            TextUtils.indexOf("", '0') + 19,
            "",
            tutorialKey
        )
        tutorialRequested = intent.getBooleanExtra((tutorialKey[0] as String).intern(), false)

        // Only the six listed types get a layout; any other type reaches the else branch and
        // throws, so the activity never appears for it.
        when (documentType) {
            DocumentType.ADDRESS_STATEMENT,
            DocumentType.PAYMENT_PROOF,
            DocumentType.MEDICAL_DOC,
            DocumentType.OTHER_DOCUMENT_1,
            DocumentType.OTHER_DOCUMENT_2,
            DocumentType.OTHER_DOCUMENT_3 -> {
                // binding is lateinit and assigned only in this branch, which is safe because the
                // else branch throws before anything can read it.
                binding = ThreeTextScreenBinding.inflate(layoutInflater)
                setContentView(binding.rootView)

                // Observed on the main thread so finish runs on the UI thread; whether the subject
                // emits a result or an error, the activity closes, which is how it goes away once
                // validation publishes its outcome.
                disposables.add(
                    IncodeWelcome.getActiveInstance().getDocumentValidationResultSubject().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        { result -> finishOnResult(this, result) },
                        { error -> finishOnError(this, error) }
                    )
                )

                // Routed through onContinueClick, which debounces the button before opening the
                // dialog.
                binding.actionButton.setOnClickListener { view -> onContinueClick(this, view) }
            }
            else -> {
                // The decoded message becomes the prefix of the exception text and the offending
                // document type is appended, so the crash names the unsupported type.
                val message = arrayOfNulls<Any>(1)
                decodeKeystream(
                    "",
                    -1980356216 - TextUtils.lastIndexOf("", '0', 0),
                    "",
                    "",
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    message
                )
                // Thrown from onCreate, which fails the activity start instead of showing an empty
                // screen.
                throw IllegalArgumentException(
                    StringBuilder().append((message[0] as String).intern()).append(documentType).toString()
                )
            }
        }
    }

    /**
     * Builds an intent whose action and type are both decoded at runtime and wraps it in a chooser
     * titled R.string.select_document; its result returns to onActivityResult under
     * GALLERY_REQUEST_CODE.
     */
    override fun startScan() {
        sendContinueEvent()

        val actionKey = arrayOfNulls<Any>(1)
        decodePairs(
            (75 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
            (KeyEvent.getMaxKeyCode() shr 16) + 26,
            "",
            actionKey
        )
        val cameraScanIntent = Intent((actionKey[0] as String).intern())
        val mimeType = arrayOfNulls<Any>(1)
        decodeKeystream(
            "",
            1528045492 - Color.argb(0, 0, 0, 0),
            "",
            "",
            (android.os.Process.myPid() shr 22).toChar(),
            mimeType
        )
        cameraScanIntent.type = (mimeType[0] as String).intern()
        // The chooser lets the system list every app that can handle the intent; cancelling it
        // returns a non-OK result that onActivityResult ignores.
        startActivityForResult(
            Intent.createChooser(
                cameraScanIntent,
                getString(R.string.select_document)
            ),
            GALLERY_REQUEST_CODE
        )
    }

    /**
     * Builds a second picking intent with a decoded action and type plus a two-entry MIME array
     * extra, and starts it in a chooser under FILE_SYSTEM_REQUEST_CODE.
     */
    override fun stopScan() {
        sendContinueEvent()

        val actionKey = arrayOfNulls<Any>(1)
        decodePairs(
            (125 - MotionEvent.axisFromString("")).toByte(),
            33 - TextUtils.indexOf("", "", 0, 0),
            "",
            actionKey
        )
        val fileSystemIntent = Intent((actionKey[0] as String).intern())

        // The length passed to decodePairs is 23 plus the sign of this float, mapped to -1, 0 or 1
        // by the if chain.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val typeValue = arrayOfNulls<Any>(1)
        decodePairs(
            (119 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(),
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 23,
            "",
            typeValue
        )
        fileSystemIntent.type = (typeValue[0] as String).intern()

        // Both slots are filled below by two separate decodes, the first by decodeKeystream and
        // the second by decodePairs, before the array goes into the intent.
        val mimeTypes = arrayOfNulls<String>(2)
        val complexToFloat = TypedValue.complexToFloat(0)
        val firstMimeType = arrayOfNulls<Any>(1)
        decodeKeystream(
            "",
            1528045492 - TextUtils.indexOf("", "", 0, 0),
            "",
            "",
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
            firstMimeType
        )
        mimeTypes[0] = (firstMimeType[0] as String).intern()
        val secondMimeType = arrayOfNulls<Any>(1)
        decodePairs(
            (70 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
            14 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            "",
            secondMimeType
        )
        mimeTypes[1] = (secondMimeType[0] as String).intern()

        val mimeTypesKey = arrayOfNulls<Any>(1)
        decodePairs(
            (121 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
            31 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            "",
            mimeTypesKey
        )
        // Stored as a String array extra under a decoded key, so the receiving picker reads both
        // types together.
        fileSystemIntent.putExtra((mimeTypesKey[0] as String).intern(), mimeTypes)

        startActivityForResult(Intent.createChooser(fileSystemIntent, getString(R.string.select_gallery)), FILE_SYSTEM_REQUEST_CODE)
    }

    /**
     * Builds the dialog via CoreComponent.newInstance with the document type's isPdfSupported flag
     * and shows it with its own tag; called only after onContinueClick has debounced the button.
     */
    fun btnContinueClicked() {
        val dialog = CoreComponent.newInstance(documentType.isPdfSupported)
        dialog.show(getDialogFragmentManager(), dialog.tag)
    }

    /**
     * Both branches pass the same validation class and document type; the direct branch passes a
     * null Uri because no file has been picked yet, unlike handleSelectedFile.
     */
    override fun showPreview() {
        sendContinueEvent()

        if (tutorialRequested) {
            TutorialDocumentScanActivity.launch(this, validationActivityClass, documentType)
        } else {
            BaseValidationActivity.startValidation(this, validationActivityClass, documentType,
                null
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other request codes and any non-OK result, including a cancelled chooser,
        // are ignored, so the user stays on this screen.
        if ((requestCode == GALLERY_REQUEST_CODE || requestCode == FILE_SYSTEM_REQUEST_CODE)
            && resultCode == Activity.RESULT_OK) {
            handleSelectedFile(data)
        }
    }

    /**
     * A null Intent shows R.string.select_document_error; a non-null Intent with a null data Uri
     * still starts validation, with a null Uri.
     */
    private fun handleSelectedFile(data: Intent?) {
        if (data != null) {
            val selectedFileUri: Uri? = data.data
            BaseValidationActivity.startValidation(
                this,
                validationActivityClass,
                documentType,
                selectedFileUri
            )
            // The return keeps the error toast from showing after validation has started.
            return
        }
        Toast.makeText(this, getString(R.string.select_document_error), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the subscription is gone before the base class tears
        // down.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * The two request codes differ, but onActivityResult treats them the same way; each only
         * marks which chooser produced the result.
         */
        private const val GALLERY_REQUEST_CODE = 44
        private const val FILE_SYSTEM_REQUEST_CODE = 45

        /**
         * Each character of this table is remapped through a reflective call in decodePairs before
         * use; a null table is left unmapped.
         */
        private val substitutionTable: CharArray? = charArrayOf()
        /**
         * Mapped through the same one-int reflective method as the table; the resulting char code
         * is the grid width decodePairs uses for rows and columns.
         */
        private val tableWidthKey: Char = '\ub9e1'
        /**
         * This, keystreamSeed and keystreamSalt are each XORed with the same 64-bit literal in
         * decodeKeystream before they enter the output character.
         */
        private val keystreamMask: Long = 2030989188518498694L
        private val keystreamSeed: Int = 120914366
        private val keystreamSalt: Char = '\u01be'

        /**
         * Source bytes for decodeMethodName; decodeKeystream also uses its size to set the name
         * length and starting offset of one lookup.
         */
        @JvmField
        val methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Source bytes for decodeCompanionMethodName, which decodeExtraKey uses to name its two
         * reflective methods.
         */
        @JvmField
        var extraKeyBytes: ByteArray? = byteArrayOf()

        /**
         * XORed with a fixed 64-bit literal, and the result XORed into every value decodeExtraKey
         * computes.
         */
        private val extraKeyMask: Long = -831285100472476380L

        /**
         * The three decoded keys must match the keys onCreate and IntentUtils.getDocumentTypeExtra
         * read back; they are produced here by decodeExtraKey but read with decodePairs, so both
         * helpers must yield identical strings or onCreate sees defaults.
         */
        @JvmStatic
        fun launch(
            context: Context,
            validationActivity: Class<out BaseValidationActivity>?,
            documentType: DocumentType,
            requestTutorial: Boolean
        ) {
            val intent = Intent(context, SelectDocumentSourceActivity::class.java)
            val typeKey = arrayOfNulls<Any>(1)
            // compareTo against 0L adds -1, 0 or 1 to the base key, so decodeExtraKey's key
            // argument moves by at most one.
            decodeExtraKey("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 38650, typeKey)
            intent.putExtra((typeKey[0] as String).intern(), documentType)
            val classKey = arrayOfNulls<Any>(1)
            decodeExtraKey("", 44449 - ExpandableListView.getPackedPositionType(0L), classKey)
            intent.putExtra((classKey[0] as String).intern(), validationActivity)
            val tutorialKey = arrayOfNulls<Any>(1)
            decodeExtraKey("", 12526 - TextUtils.lastIndexOf("", '0', 0), tutorialKey)
            intent.putExtra((tutorialKey[0] as String).intern(), requestTutorial)
            context.startActivity(intent)
        }

        /**
         * The error itself is dropped; any error from the subject closes the screen just as a
         * result does.
         */
        private fun finishOnError(activity: SelectDocumentSourceActivity, error: Throwable) {
            activity.finish()
        }

        /**
         * The result value is not inspected, so any emission, success or cancellation alike,
         * finishes the activity.
         */
        private fun finishOnResult(
            activity: SelectDocumentSourceActivity,
            validationResult: DocumentValidationResult
        ) {
            activity.finish()
        }

        private fun onContinueClick(activity: SelectDocumentSourceActivity, view: View) {
            // The button is disabled first so a fast double tap cannot open two dialogs.
            ButtonDebouncer.disableShort(view)
            activity.btnContinueClicked()
        }

        // Decodes a string pair by pair through a substitution table resolved at runtime
        private fun decodePairs(shift: Byte, length: Int, encoded: String?, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val cursor = DecodeCursor()
            var table = substitutionTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val tableChar = table[index]
                    mapped[index] = try {
                        val methodCache = ClassResolver.methodCache
                        // The cache key is the same in both lookups of this method, so whichever
                        // runs first resolves the owner class and method and every later call
                        // reuses them.
                        var method = methodCache[-335180843]
                        if (method == null) {
                            val owner = ClassResolver.resolveClass(
                                573 - ImageFormat.getBitsPerPixel(0),
                                18 - TextUtils.getOffsetAfter("", 0),
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17864).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0x13, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            methodCache[-335180843] = method
                        }
                        (method as Method).invoke(null, tableChar.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause, or the exception itself when there is none, lets
                        // callers see the real failure.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val width = try {
                val methodCache = ClassResolver.methodCache
                var method = methodCache[-335180843]
                if (method == null) {
                    val owner = ClassResolver.resolveClass(
                        574 - (ViewConfiguration.getEdgeSlop() shr 16),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 17,
                        (17864 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0x13, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.java)
                    methodCache[-335180843] = method
                }
                (method as Method).invoke(null, tableWidthKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // With an odd length the last character has no partner, so it is shifted on its own
            // and the pair loop stops one short; length 7 pairs indices 0 through 5 and shifts
            // index 6.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // A length below 2 skips the pair loop entirely, leaving only the shifted trailing
            // char if there is one.
            if (pairedLength > 1) {
                cursor.index = 0
                while (cursor.index < pairedLength) {
                    val position = cursor.index
                    val first = chars!![position]
                    cursor.firstChar = first
                    val second = chars[position + 1]
                    cursor.secondChar = second
                    // Equal characters bypass the grid lookups and are each shifted by shift
                    // alone.
                    if (first == second) {
                        result[position] = (first.code - shift).toChar()
                        result[position + 1] = (second.code - shift).toChar()
                    } else {
                        val methodCache = ClassResolver.methodCache
                        // After this call the code reads cursor.firstColumn, firstRow, secondRow
                        // and secondColumn, none of which this method sets beforehand, so the
                        // call's effect on cursor is what fills them.
                        val firstIndex = try {
                            val args = arrayOf<Any?>(
                                cursor, cursor, width.code,
                                cursor, cursor, width.code,
                                cursor, cursor, width.code,
                                cursor, cursor, width.code,
                                cursor
                            )
                            var method = methodCache[1539870450]
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val classIndex = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1048
                                val classLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19
                                val keyLength = PointF.length(0.0f, 0.0f)
                                val owner = ClassResolver.resolveClass(
                                    classIndex,
                                    classLength,
                                    (if (keyLength > 0.0f) 1 else if (keyLength == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0x11, 0, name)
                                val types = arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                                method = owner.getMethod(name[0] as String, *types)
                                methodCache[1539870450] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val firstColumn = cursor.firstColumn
                        // When the returned index equals firstColumn, a second reflective call
                        // gives the first output's table index and the second output comes from
                        // secondRow and firstColumn.
                        if (firstIndex == firstColumn) {
                            val secondIndex = try {
                                val args = arrayOf<Any?>(
                                    cursor, cursor, width.code, width.code,
                                    cursor, cursor, width.code, width.code,
                                    cursor, width.code, cursor
                                )
                                var method = methodCache[1493819069]
                                if (method == null) {
                                    val owner = ClassResolver.resolveClass(
                                        736 - (ViewConfiguration.getScrollBarSize() shr 8),
                                        Color.rgb(0, 0, 0) + 16777253,
                                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(0, 0x15, 0, name)
                                    val types = arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                    method = owner.getMethod(name[0] as String, *types)
                                    methodCache[1493819069] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val lastIndex = cursor.secondRow * width.code + cursor.firstColumn
                            val target = cursor.index
                            result[target] = table!![secondIndex]
                            result[target + 1] = table[lastIndex]
                        } else {
                            val firstRow = cursor.firstRow
                            val secondRow = cursor.secondRow
                            // Different rows: the first output is taken at (firstRow, firstColumn)
                            // and the second at (secondRow, secondColumn).
                            if (firstRow != secondRow) {
                                val secondPosition = secondRow * width.code + cursor.secondColumn
                                val target = cursor.index
                                result[target] = table!![firstRow * width.code + firstColumn]
                                result[target + 1] = table[secondPosition]
                            } else {
                                // Same row: both columns step one left with wraparound, so with
                                // width 5 column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2; the outputs then take the columns crosswise.
                                cursor.secondColumn = (cursor.secondColumn + width.code - 1) % width.code
                                val secondColumn = cursor.secondColumn
                                cursor.firstColumn = (firstColumn + width.code - 1) % width.code
                                val shiftedFirstColumn = cursor.firstColumn
                                val target = cursor.index
                                result[target] = table!![firstRow * width.code + secondColumn]
                                result[target + 1] = table[secondRow * width.code + shiftedFirstColumn]
                            }
                        }
                    }
                    // The cursor is advanced only here, by two, matching the two slots written for
                    // each pair.
                    cursor.index += 2
                }
            }
            // The XOR runs after the pair loop, so it also covers the trailing odd character
            // written earlier.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Decodes a string with a keystream whose steps are resolved at runtime
        private fun decodeKeystream(first: String?, offset: Int, encoded: String?, key: String?, seed: Char, out: Array<Any?>) {
            val keySource = key?.toCharArray()
            val encodedChars = encoded?.toCharArray()
            val firstSource = first?.toCharArray()
            val state = KeystreamState()
            val keyLength = keySource!!.size
            val keyChars = CharArray(keyLength)
            val firstLength = firstSource!!.size
            val firstChars = CharArray(firstLength)
            System.arraycopy(keySource, 0, keyChars, 0, keyLength)
            System.arraycopy(firstSource, 0, firstChars, 0, firstLength)
            // Only the first key char is mixed with seed, and only index 2 of the first string is
            // moved by offset, which is cut to its low 16 bits by toChar.
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            firstChars[2] = (firstChars[2].code + offset.toChar().code).toChar()
            val encodedLength = encodedChars!!.size
            val decoded = CharArray(encodedLength)
            state.position = 0
            // The loop advances by writing state.position + 1 at its end, so every encoded
            // position is visited once in order.
            while (state.position < encodedLength) {
                val methodCache = ClassResolver.methodCache
                val firstIndex = try {
                    var method = methodCache[1778797213]
                    if (method == null) {
                        val owner = ClassResolver.resolveClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1251,
                            19 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 3, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        methodCache[1778797213] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method = methodCache[319711181]
                    if (method == null) {
                        val owner = ClassResolver.resolveClass(
                            1214 - android.os.Process.getGidForName(""),
                            KeyEvent.getModifierMetaStateMask().toByte() + 20,
                            (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
                        ) as Class<*>
                        // The name length comes from methodNameBytes.size truncated to a byte, and
                        // the start offset is that length minus 4.
                        val nameLength = methodNameBytes!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, nameLength.toShort(), (nameLength - 4).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        methodCache[319711181] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index cycles through 0 to 3 with the position, so position 5 uses
                // keyChars[1].
                val keyProduct = keyChars[state.position % 4].code * 32718
                val firstSelected = firstChars[firstIndex]
                try {
                    val args = arrayOf<Any?>(state, keyProduct, firstSelected.code)
                    var method = methodCache[1851941350]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ClassResolver.resolveClass(
                            448 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (KeyEvent.getMaxKeyCode() shr 16) + 25,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 2, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        methodCache[1851941350] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyChars[secondIndex].code * 32718
                val secondSelected = firstChars[firstIndex]
                val mixed = try {
                    val args = arrayOf<Any?>(secondProduct, secondSelected.code)
                    var method = methodCache[1023029907]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = ClassResolver.resolveClass(
                            965 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 19,
                            (View.MeasureSpec.getMode(0) + 46194).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        methodCache[1023029907] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char replaces the entry at secondIndex, and the key entry there takes
                // state.value, so later positions read these updated values.
                firstChars[secondIndex] = mixed
                keyChars[secondIndex] = state.value
                val position = state.position
                // Every constant is unmasked by XOR with the same literal; the seed is truncated
                // to Int and the salt to a 16-bit char before joining the XOR, and the final value
                // is cut to a char.
                val stream = (encodedChars[position].code xor keyChars[secondIndex].code).toLong() xor
                        (keystreamMask xor 0x4945ebb4073501beL)
                decoded[position] = ((keystreamSeed.toLong() xor 0x4945ebb4073501beL).toInt().toLong() xor
                        stream xor
                        (keystreamSalt.code.toLong() xor 0x4945ebb4073501beL).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = position + 1
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the method name bytes
        private fun decodeMethodName(start: Short, end: Short, offset: Byte, out: Array<Any?>) {
            val base = 118 - end
            val source = methodNameBytes
            var sourceIndex = offset * 4 + 4
            var current = 1 - start * 4
            val bytes = ByteArray(current)
            run decode@{
                var step: Int
                var written: Int
                val size: Int
                // A null source skips writing the base into slot 0 and enters the loop with base
                // as the first step.
                if (source == null) {
                    step = base
                    written = 0
                    size = current
                } else {
                    bytes[0] = base.toByte()
                    written = 1
                    if (written == current) {
                        return@decode
                    }
                    step = source[sourceIndex].toInt()
                    size = current
                    current = base
                }
                while (true) {
                    sourceIndex++
                    current += -step
                    bytes[written] = current.toByte()
                    written++
                    if (written == size) {
                        break
                    }
                    step = source!![sourceIndex].toInt()
                }
            }
            // The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each byte
            // into the char (0 << 8) | (byte & 0xff), so every char lies in 0 through 255.
            @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            out[0] = java.lang.String(bytes, 0).toString()
        }

        // Decodes an intent extra key with steps resolved at runtime
        private fun decodeExtraKey(encoded: String?, key: Int, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars!!.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing here increments state.index, so the loop ends only because the (state,
            // state) call advances it.
            while (state.index < chars.size) {
                val index = state.index
                val methodCache = ClassResolver.methodCache
                val value = try {
                    val args = arrayOf<Any?>(chars[index].code, state, state)
                    var method = methodCache[-32782552]
                    if (method == null) {
                        val owner = ClassResolver.resolveClass(
                            160 - (ViewConfiguration.getTouchSlop() shr 8),
                            30 - View.combineMeasuredStates(0, 0),
                            (TextUtils.indexOf("", '0', 0, 0) + 28336).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeCompanionMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                        methodCache[-32782552] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The Long from the reflective call is XORed with the unmasked extraKeyMask before
                // storage.
                decoded[index] = value xor (extraKeyMask xor 0xcad5a7237598fa90uL.toLong())
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = methodCache[-1362531101]
                    if (method == null) {
                        val owner = ClassResolver.resolveClass(
                            872 - android.os.Process.getGidForName(""),
                            17 - View.combineMeasuredStates(0, 0),
                            (64634 - android.os.Process.getGidForName("")).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeCompanionMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[-1362531101] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // Long to Int to Char keeps the low 16 bits of each decoded value.
                result[index] = decoded[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val methodCache = ClassResolver.methodCache
                    // This cache key is shared with the first loop, so on a cache hit the
                    // resolveClass arguments here are never evaluated.
                    var method = methodCache[-1362531101]
                    if (method == null) {
                        val owner = ClassResolver.resolveClass(
                            KeyEvent.keyCodeFromString("") + 873,
                            18 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (64635 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeCompanionMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[-1362531101] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the extra key bytes
        private fun decodeCompanionMethodName(start: Short, end: Short, offset: Short, out: Array<Any?>) {
            var sourceIndex = 4 - start * 3
            val source = extraKeyBytes
            val size = 1 - end * 3
            var current = offset + 112
            val bytes = ByteArray(size)
            val last = size - 1
            var written = 0
            if (source == null) {
                current = -sourceIndex + current
                sourceIndex++
            }
            while (true) {
                bytes[written] = current.toByte()
                // The last slot is checked right after writing, so for a one-byte name no source
                // byte is read.
                if (written == last) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                written++
                val step = source!![sourceIndex]
                sourceIndex++
                current = -step + current
            }
        }
    }
}
