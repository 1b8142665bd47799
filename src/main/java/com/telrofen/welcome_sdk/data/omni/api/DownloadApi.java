package com.telrofen.welcome_sdk.data.omni.api;

import j.d.l_2;

import p.f0;
import p.h0;

import s.a0.f_2;
import s.a0.o_2;
import s.a0.y;

/**
 * Calls in this interface take their hardware id through a parameter annotated with the
 * X-Incode-Hardware-Id string.
 */
public interface DownloadApi {
    @o_2("download-set")
    l_2<h0> postDownloadSet(@s.a0.a f0 body);

    /**
     * Takes a full url argument instead of a fixed path string.
     */
    @f_2
    l_2<h0> downloadFile(@y String url);
}
