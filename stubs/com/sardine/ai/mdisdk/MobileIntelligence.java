// Stand-in for the Sardine device-intelligence SDK (com.sardine.ai.mdisdk), which is not served
// anywhere: it keeps the options it is given and collects and sends nothing.
package com.sardine.ai.mdisdk;

import android.content.Context;

public final class MobileIntelligence {
    private static Options options;
    private static UpdateOptions updateOptions;

    private MobileIntelligence() {
    }

    public interface Callback<T> {
        void onSuccess(T response);

        void onFailure(Exception e);
    }

    public static final class SubmitResponse {
    }

    /**
     * The context is ignored and only the options are kept, while the Sardine SDK's init also
     * starts collecting device data for the session.
     */
    public static void init(Context context, Options options) {
        MobileIntelligence.options = options;
    }

    public static void updateOptions(UpdateOptions options) {
        MobileIntelligence.updateOptions = options;
    }

    /** Device data cannot be collected here, so the submission always fails. */
    public static void submitData(Callback<SubmitResponse> callback) {
        callback.onFailure(new IllegalStateException(options == null
                ? "MobileIntelligence.init was not called" : "device intelligence is not available in this build"));
    }
}
