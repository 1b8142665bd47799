/*
 * Serves the photo review screen: it resolves the image file for a document type and sends
 * analytics events tagged with the screen name. Both rely on the shared WelcomeDataRepository
 * session.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.ConferenceParams
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File

internal class ReviewPhotoController(
    private val session: WelcomeDataRepository,
    private val view: PhotoData
) {
    fun getDocumentFile(documentType: DocumentType): File {
        // The session's backImageFile and the type's roundedImageFilename are passed to
        // FileUtils.resolveFile, so every document type uses the same base.
        return FileUtils.resolveFile(session.backImageFile, documentType.roundedImageFilename)
    }

    fun logEvent(event: Event, modules: Modules, screenName: ScreenName) {
        val params = HashMap<String, Any>()
        // The screen name is the only extra parameter, stored under ConferenceParams.SCREEN_NAME
        // as the enum constant's name.
        params[ConferenceParams.SCREEN_NAME.key] = screenName.name
        EventUtils.sendEvent(session, event, modules, params)
    }
}
