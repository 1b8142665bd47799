/*
 * OkHttp response body that wraps another body and reports download progress as it is read.
 * source() wraps the inner body's source in a ForwardingSource that keeps a running byte count and
 * calls the ProgressListener after every read. That includes the final read returning -1, where
 * done is true. The buffered wrapper is stored in a field, so repeated source() calls share one
 * stream and one count, while content type and length are passed through from the wrapped body.
 */
package com.telrofen.welcome_sdk.data.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Source;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body so every read reports cumulative progress tagged with index,
 * letting one listener tell several bodies apart.
 */
public final class ProgressSource extends ResponseBody {
    private static int callIndex;
    private static int smallIndex = 1;
    private BufferedSource bufferedSource;
    private ResponseBody progressBody;
    private int index;
    private ProgressListener progressListener;

    public interface ProgressListener {
        void onProgress(int index, long bytesRead, long contentLength, boolean done);
    }

    /**
     * The listener may be null, in which case reads go ahead without any reporting.
     */
    public ProgressSource(ResponseBody responseBody, int index, ProgressListener listener) {
        this.progressBody = responseBody;
        this.index = index;
        this.progressListener = listener;
    }

    @Override
    public final MediaType contentType() {
        int i = (smallIndex + 59) % 128;
        callIndex = i;
        MediaType contentType = this.progressBody.contentType();
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return contentType;
    }

    @Override
    public final long contentLength() {
        int i = (callIndex + 43) % 128;
        smallIndex = i;
        long contentLength = this.progressBody.contentLength();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = (callIndex + 73) % 128;
        smallIndex = i2;
        if (i2 % 2 == 0) {
            int i3 = 66 / 0;
        }
        return contentLength;
    }

    /**
     * The byte total lives in the forwarding source, so each wrap starts again from zero; source()
     * wraps only once per instance.
     */
    private Source wrapSource(Source source) {
        ForwardingSource forwardingSource = new ForwardingSource(source) {
            private long totalBytesRead = 0;

            @Override
            public final long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 marks the end of the source
                this.totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (ProgressSource.this.progressListener != null) {
                    // A 10000-byte body read as 8192, then 1808, then -1 reports (8192, 10000,
                    // false), (10000, 10000, false) and (10000, 10000, true). The end-of-stream
                    // call repeats the last total, and the length is -1 when the inner body does
                    // not know it.
                    ProgressSource.this.progressListener.onProgress(ProgressSource.this.index, this.totalBytesRead, ProgressSource.this.progressBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
        callIndex = (smallIndex + 103) % 128;
        return forwardingSource;
    }

    @Override
    public final BufferedSource source() {
        int i = (callIndex + 21) % 128;
        smallIndex = i;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (this.bufferedSource == null) {
            callIndex = (smallIndex + 99) % 128;
            // The inner body's source is obtained only here, so every byte of it is read through
            // the counting wrapper.
            this.bufferedSource = Okio.buffer(wrapSource(this.progressBody.source()));
        }
        BufferedSource source = this.bufferedSource;
        callIndex = (smallIndex + 105) % 128;
        return source;
    }
}
