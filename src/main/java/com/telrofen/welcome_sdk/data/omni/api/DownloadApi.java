/*
 * Posts a download set relative to the base URL and fetches files from a URL given per call; both
 * return the raw body.
 */
package com.telrofen.welcome_sdk.data.omni.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DownloadApi {
    @POST("download-set")
    Observable<ResponseBody> postDownloadSet(@Body RequestBody body);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
