/*
 * launch packs the capture screen class and the document type into the intent, and onCreate reads
 * both back before wiring the continue button. A continue tap sends the continue event and starts
 * the capture through BaseValidationActivity.startValidation with those two values. It then
 * finishes this screen, so the screen leaves the back stack.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.LayoutIds
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Shows how to capture a document before the document capture screen opens. Continue opens the
 * capture for the document type; back returns to the source chooser.
 */
class TutorialDocumentScanActivity : BaseScreenActivity() {

    /**
     * Null when launch was given null; it is passed to startValidation unchanged.
     */
    private var validationClass: Class<out BaseValidationActivity>? = null
    /**
     * Set in onCreate by a non-null cast, so a launch without a document type throws when the
     * screen is created.
     */
    private lateinit var documentType: DocumentType

    override val screenName = ScreenName.DOCUMENT_CAPTURE_TUTORIAL

    override val modules = Modules.DOCUMENT_CAPTURE

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityTutorialDocumentScan)
        @Suppress("UNCHECKED_CAST")
        validationClass = intent.getSerializableExtra(EXTRA_VALIDATION_CLASS) as Class<out BaseValidationActivity>?
        documentType = intent.getSerializableExtra(EXTRA_DOCUMENT_TYPE) as DocumentType
        // The click listener receives the tapped view, which onContinue disables.
        findViewById<View>(ResourceIds.btnContinue).setOnClickListener { onContinue(it) }
    }

    private fun onContinue(button: View) {
        // Disabled first, so a second tap can't open the capture twice.
        button.isEnabled = false
        EventUtils.sendContinueEvent(sessionState, this)
        BaseValidationActivity.startValidation(this, validationClass, documentType, null)
        finish()
    }

    companion object {
        private const val EXTRA_VALIDATION_CLASS = "validationClass"
        private const val EXTRA_DOCUMENT_TYPE = "documentType"

        @JvmStatic
        fun launch(context: Context, validationClass: Class<out BaseValidationActivity>?, documentType: DocumentType) {
            val intent = Intent(context, TutorialDocumentScanActivity::class.java)
            intent.putExtra(EXTRA_VALIDATION_CLASS, validationClass)
            intent.putExtra(EXTRA_DOCUMENT_TYPE, documentType)
            // No FLAG_ACTIVITY_NEW_TASK is added here, so the context must be an Activity; Android
            // refuses to start an activity from a plain context without that flag.
            context.startActivity(intent)
        }
    }
}
