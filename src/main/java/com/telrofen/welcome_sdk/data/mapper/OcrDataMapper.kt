/*
 * Converts a ResponseOCRData into IncodeWelcome.OCRData by passing it whole to that class's
 * constructor, with no extra mapping.
 */
package com.telrofen.welcome_sdk.data.mapper

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData

object OcrDataMapper {

    @JvmStatic
    fun toOcrData(data: ResponseOCRData): IncodeWelcome.OCRData {
        return IncodeWelcome.OCRData(data)
    }
}
