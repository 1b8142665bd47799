/*
 * Builds one configured module object from a server-side module configuration. It picks the module
 * by comparing the configured name with Modules enum constant names, then copies fields from the
 * optional details bean into that module's builder. Each branch returns at once, so the first
 * matching name wins. When details are absent, the builder defaults stay in place. The details
 * fields used differ from module to module, so each branch has to be read on its own. Names that
 * no branch matches yield null.
 */
package com.telrofen.welcome_sdk.modules.factory

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.ConsentOption
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.CurpValidation
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.modules.EmailModule
import com.telrofen.welcome_sdk.modules.GeolocationModule
import com.telrofen.welcome_sdk.modules.CustomWatchlistModule
import com.telrofen.welcome_sdk.modules.NameCaptureModule
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

object ModuleFactory {

    /**
     * Makes the method callable as a static method from Java. Returns null when no branch matches
     * the name.
     */
    @JvmStatic
    fun createModule(config: ModuleConfig): BaseModule? {
        // The comparison is exact string equality with enum constant names, so case and spelling
        // must match.
        val moduleName = config.getSettings().getName()
        if (Modules.USER_CONSENT.name == moduleName) {
            val builder = UserConsent.Builder()
            val settings = config.details
            // Without details, the consent module is built with the builder's default title and
            // content.
            if (settings != null) {
                builder.setTitle(settings.title)
                builder.setContent(settings.subtitle)
            }
            return builder.build()
        }
        if (Modules.ML_CONSENT.name == moduleName) {
            val builder = MachineLearningConsent.Builder()
            val settings = config.details
            if (settings != null) {
                builder.setConsentType(settings.type)
            }
            return builder.build()
        }
        // Name capture, email, geolocation and watchlist modules are created directly and never
        // read details.
        if (Modules.NAME_CAPTURE.name == moduleName) {
            return NameCaptureModule()
        }
        if (Modules.PHONE.name == moduleName) {
            val builder = Phone.Builder()
            // OTP verification stays off unless details exist and enabled is true.
            var isOtpVerificationEnabled = false
            val settings = config.details
            if (settings != null) {
                isOtpVerificationEnabled = settings.enabled
            }
            return builder.setOtpVerificationEnabled(isOtpVerificationEnabled).build()
        }
        if (Modules.EMAIL.name == moduleName) {
            return EmailModule()
        }
        if (Modules.ID_CAPTURE.name == moduleName) {
            val builder = IdScan.Builder()
            var idType: IdScan.IdType?
            val settings = config.details
            if (settings != null) {
                builder.setShowIdTutorials(settings.isAccepted)
                // Only the SECOND option changes the category; any other value keeps the builder's
                // default. The ID and face match branches follow the same rule.
                if (settings.optionsValue == ConsentOption.SECOND) {
                    builder.setIdCategory(IdCategory.SECOND)
                }
                // A fixed ID type is set only when exactly one of the two flags is on
                idType = if (settings.isRequired && !settings.isVisible) {
                    IdScan.IdType.ID
                } else if (!settings.isRequired && settings.isVisible) {
                    IdScan.IdType.PASSPORT
                } else {
                    null
                }
                // Called with null when the two flags agree, for example isRequired true and
                // isVisible true. When details are absent, setIdType is never called.
                builder.setIdType(idType)
            }
            return builder.build()
        }
        if (Modules.ID.name == moduleName) {
            val builder = ProcessId.Builder()
            val settings = config.details
            if (settings != null) {
                if (settings.optionsValue == ConsentOption.SECOND) {
                    builder.setIdCategory(IdCategory.SECOND)
                }
            }
            return builder.build()
        }
        if (Modules.SELFIE.name == moduleName) {
            val builder = SelfieScan.Builder()
            val settings = config.details
            if (settings != null) {
                builder.setShowTutorials(settings.isExpanded)
                builder.setLensesCheckEnabled(settings.isLocked)
                builder.setMaskCheckEnabled(settings.isDefaultEnabled)
                // Assisted onboarding is only ever switched on here and is never explicitly
                // disabled.
                if (settings.isChecked) {
                    builder.setAssistedOnboardingEnabled()
                }
            }
            return builder.build()
        }
        if (Modules.FACE_MATCH.name == moduleName) {
            val builder = FaceMatch.Builder()
            val settings = config.details
            if (settings != null) {
                if (settings.optionsValue == ConsentOption.SECOND) {
                    builder.setIdCategory(IdCategory.SECOND)
                }
            }
            return builder.build()
        }
        if (Modules.GEOLOCATION.name == moduleName) {
            return GeolocationModule()
        }
        if (Modules.INCODE_WATCHLIST.name == moduleName) {
            return CustomWatchlistModule()
        }
        // Document capture and address both build a DocumentScan and differ only in the document
        // type passed.
        if (Modules.DOCUMENT_CAPTURE.name == moduleName) {
            val builder = DocumentScan.Builder()
            builder.setDocumentType(DocumentType.OTHER_DOCUMENT_1)
            return builder.build()
        }
        if (Modules.ADDRESS.name == moduleName) {
            val builder = DocumentScan.Builder()
            builder.setDocumentType(DocumentType.ADDRESS_STATEMENT)
            return builder.build()
        }
        // Signature, CURP validation and conference modules take nothing from the config beyond
        // their name.
        if (Modules.SIGNATURE.name == moduleName) {
            return Signature.Builder().build()
        }
        if (Modules.CURP_VALIDATION.name == moduleName) {
            return CurpValidation.Builder().build()
        }
        if (Modules.CONFERENCE.name == moduleName) {
            return Conference.Builder().build()
        }
        if (Modules.VIDEO_ONBOARDING.name == moduleName) {
            val builder = VideoSelfie.Builder()
            val settings = config.details
            if (settings != null) {
                builder.setShowTutorials(settings.isSticky)
                builder.setLivenessEnabled(settings.isLegacy)
                builder.setIdScanEnabled(settings.isActive)
                builder.setDocumentScanEnabled(settings.isRecommended)
                builder.setVoiceConsentEnabled(settings.isHidden)
                // A positive versionValue both enables random questions and sets their count; for
                // example, 3 passes a count of 3. Zero or a negative value leaves random questions
                // at the builder defaults.
                if (settings.versionValue > 0) {
                    builder.setRandomQuestionsEnabled(true)
                    builder.setRandomQuestionsCount(settings.versionValue)
                }
                // Face match selfie mode is set only when isRemote is true; otherwise the
                // builder's default mode remains.
                if (settings.isRemote) {
                    builder.setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
                }
            }
            return builder.build()
        }
        // Any name not matched above ends here, so callers must handle a null module.
        return null
    }
}
