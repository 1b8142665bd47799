/*
 * Turns an upload response into the local signature file for an RxJava map step: apply passes the
 * stored file and the response to SignatureFormPresenter.onUploadSuccess, then emits that same
 * file downstream.
 */
package com.telrofen.welcome_sdk.ui.signature_form;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import io.reactivex.functions.Function;

import java.io.File;

public final class SignatureFileMapper implements Function<ResponseSuccess, File> {
    public final File outFile;

    public SignatureFileMapper(File outFile) {
        this.outFile = outFile;
    }

    @Override
    public final File apply(ResponseSuccess success) {
        File outFile = this.outFile;
        SignatureFormPresenter.onUploadSuccess(outFile, success);
        return outFile;
    }
}
