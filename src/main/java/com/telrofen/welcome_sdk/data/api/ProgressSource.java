package com.telrofen.welcome_sdk.data.api;

import p.a0;
import p.h0;

import q.b0;
import q.e_2;
import q.g_2;
import q.j_2;
import q.o_2;

/**
 * Wraps a response body so every read reports cumulative progress tagged with progressSinkIndex,
 * letting one listener tell several bodies apart.
 */
public final class ProgressSource extends h0 {
    private static int callIndex;
    private static int smallIndex = 1;
    private g_2 bufferedSource;
    private h0 progressBody;
    private int progressSinkIndex;
    private ProgressListener progressListener;

    public interface ProgressListener {
        void onProgress(int index, long bytesRead, long contentLength, boolean done);
    }

    public ProgressSource(h0 responseBody, int index, ProgressListener listener) {
        this.progressBody = responseBody;
        this.progressSinkIndex = index;
        this.progressListener = listener;
    }

    @Override
    public final a0 e() {
        int i = (smallIndex + 59) % 128;
        callIndex = i;
        a0 e = this.progressBody.e();
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return e;
    }

    @Override
    public final long d() {
        int i = (callIndex + 43) % 128;
        smallIndex = i;
        long d = this.progressBody.d();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = (callIndex + 73) % 128;
        smallIndex = i2;
        if (i2 % 2 == 0) {
            int i3 = 66 / 0;
        }
        return d;
    }

    /**
     * The byte total lives in the forwarding source, so each wrap starts again from zero; j()
     * wraps only once per instance.
     */
    private b0 wrapSource(b0 source) {
        j_2 forwardingSource = new j_2(source) {
            private long totalBytesRead = 0;

            @Override
            public final long L0(e_2 sink, long byteCount) {
                long bytesRead = super.L0(sink, byteCount);
                // -1 marks the end of the source
                this.totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (ProgressSource.this.progressListener != null) {
                    // The total length is re-read from the wrapped body on every read. done is
                    // true only for the end-of-source read, which adds nothing to the total.
                    ProgressSource.this.progressListener.onProgress(ProgressSource.this.progressSinkIndex, this.totalBytesRead, ProgressSource.this.progressBody.d(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
        callIndex = (smallIndex + 103) % 128;
        return forwardingSource;
    }

    @Override
    public final g_2 j() {
        int i = (callIndex + 21) % 128;
        smallIndex = i;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        // The wrapped source is built once and then reused, so the running total is never reset by
        // a later call.
        if (this.bufferedSource == null) {
            callIndex = (smallIndex + 99) % 128;
            this.bufferedSource = o_2.b(wrapSource(this.progressBody.j()));
        }
        g_2 source = this.bufferedSource;
        callIndex = (smallIndex + 105) % 128;
        return source;
    }
}
