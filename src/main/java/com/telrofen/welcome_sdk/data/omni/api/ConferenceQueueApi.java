/*
 * Retrofit declarations for joining a conference queue, reading a position in it and fetching
 * interviewer info; each call sends the hardware-id header and yields the raw response body as an
 * RxJava Observable.
 */
package com.telrofen.welcome_sdk.data.omni.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ConferenceQueueApi {
    @PUT("omni/queue/conference/add")
    Observable<ResponseBody> addToConferenceQueue(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("queueName") String queueName, @Body RequestBody requestBody);
    /**
     * Takes the same queueName query as the add call, but sends no body.
     */
    @GET("omni/queue/conference/index")
    Observable<ResponseBody> getConferenceQueueIndex(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("queueName") String queueName);
    @GET("omni/get/interviewer-info")
    Observable<ResponseBody> getInterviewerInfo(@Header("X-Incode-Hardware-Id") String hardwareId);
}
