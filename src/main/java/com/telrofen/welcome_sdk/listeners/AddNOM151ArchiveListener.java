package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.AddNOM151ArchiveResult;

/**
 * To receive the result of NOM151 archive submission, you need to pass an instance of this
 * interface when you call {@link IncodeWelcome#addNOM151Archive()}.
 * <p>
 * onAddNOM151ArchiveListener() will return the {@link AddNOM151ArchiveResult result}.
 */
@Keep
public interface AddNOM151ArchiveListener extends BaseListener {
    /**
     * Callback from {@link IncodeWelcome#addNOM151Archive()} when NOM151 archive is submitted.
     *
     * @param result The {@link AddNOM151ArchiveResult result}.
     */
    void onAddNOM151ArchiveListener(AddNOM151ArchiveResult result);
}
