/*
 * Contract the signature presenter drives: it reads the drawn bitmap, toggles a loading indicator,
 * receives upload progress from 0 to 100, and gets the final result.
 */
package com.telrofen.welcome_sdk.ui.signature_form;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.base.ScreenView;
import com.telrofen.welcome_sdk.results.SignatureFormResult;

public interface SignatureFormView extends ScreenView {
    void showResult(SignatureFormResult signatureFormResult);

    void showLoading();

    void hideLoading();

    Bitmap getSignatureBitmap();

    void setUploadProgress(int progress);
}
