/*
 * Turns a Retrofit instance into API proxies: provideFirst and provideSecond each return a
 * DownloadApi, provideThird and provideFourth an OmniApi, and provideFifth and provideSixth a
 * ConferenceQueueApi, each from its own create call. The factories in this package call one method
 * each, passing the Retrofit their provider yields. Every method also rewrites the static counters
 * stepA and stepB as (counter + odd constant) % 128, so those values are shared by all instances
 * and callers and always stay in 0..127.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import retrofit2.Retrofit;

/**
 * Each method passes the wanted interface class to the create method of the Retrofit argument. The module
 * keeps no per-instance state.
 */
public class DataModule {
    // Counters driving the opaque branch checks below
    private static int stepA = 0;
    /**
     * With stepB at 1, a first provideFirst call sets stepA to (1 + 29) % 128 = 30 and then stepB
     * to (30 + 53) % 128 = 83.
     */
    private static int stepB = 1;

    public DownloadApi provideFirst(Retrofit apiService) {
        int r = (stepB + 29) % 128;
        stepA = r;
        boolean z = r % 2 != 0;
        DownloadApi downloadApi = apiService.create(DownloadApi.class);
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int r2 = (stepA + 53) % 128;
        stepB = r2;
        if (!(r2 % 2 != 0)) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
        return downloadApi;
    }

    public DownloadApi provideSecond(Retrofit apiService) {
        int r = (stepB + 83) % 128;
        stepA = r;
        boolean z = r % 2 != 0;
        DownloadApi downloadApi = apiService.create(DownloadApi.class);
        if (z) {
            int i = 87 / 0;
        }
        int r2 = (stepA + 91) % 128;
        stepB = r2;
        return downloadApi;
    }

    /**
     * Both counter updates read stepB, which this method never writes, so stepA gets the same
     * value twice; with stepB = 1 that is 46.
     */
    public OmniApi provideThird(Retrofit apiService) {
        int r = (stepB + 45) % 128;
        stepA = r;
        OmniApi omniApi = apiService.create(OmniApi.class);
        int r2 = (stepB + 45) % 128;
        stepA = r2;
        return omniApi;
    }

    /**
     * Reads stepA and writes stepB, the reverse of its neighbours; starting from stepA = 0 this
     * gives stepB = 63.
     */
    public OmniApi provideFourth(Retrofit apiService) {
        int r = (stepA + 63) % 128;
        stepB = r;
        boolean z = r % 2 == 0;
        OmniApi omniApi = apiService.create(OmniApi.class);
        if (z) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return omniApi;
    }

    public ConferenceQueueApi provideFifth(Retrofit apiService) {
        int r = (stepB + 115) % 128;
        stepA = r;
        boolean z = r % 2 != 0;
        ConferenceQueueApi conferenceQueueApi = apiService.create(ConferenceQueueApi.class);
        if (z) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int r2 = (stepA + 63) % 128;
        stepB = r2;
        if (r2 % 2 == 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
        return conferenceQueueApi;
    }

    public ConferenceQueueApi provideSixth(Retrofit apiService) {
        int r = (stepB + 51) % 128;
        stepA = r;
        ConferenceQueueApi conferenceQueueApi = apiService.create(ConferenceQueueApi.class);
        int r2 = (stepA + 121) % 128;
        stepB = r2;
        if (r2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return conferenceQueueApi;
    }
}
