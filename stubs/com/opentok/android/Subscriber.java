/* Stand-in for the OpenTok Android SDK (com.opentok.android): plays a remote party's stream. */
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class Subscriber {

    private final Context context;
    private View view;

    /**
     * The stream is ignored here, while the SDK subscribes to its media.
     */
    protected Subscriber(Context context, Stream stream) {
        this.context = context;
    }

    /** Where the remote video shows; with no video service behind it, an empty view. */
    public View getView() {
        if (view == null) {
            view = new View(context);
        }
        return view;
    }

    public static class Builder {
        private final Context context;
        private final Stream stream;

        public Builder(Context context, Stream stream) {
            this.context = context;
            this.stream = stream;
        }

        public Subscriber build() {
            return new Subscriber(context, stream);
        }
    }
}
