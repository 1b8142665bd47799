/*
 * OkHttp request body that wraps another body and reports upload progress. writeTo counts its own
 * calls and sends the wrapped body's bytes through an inner CountingSink. That sink forwards each
 * chunk to the real sink, and once the call count exceeds writesToSkip it adds the chunk size to a
 * running total and notifies the WriteListener with that total and the content length. Content
 * type and length are taken from the wrapped body.
 */
package com.telrofen.welcome_sdk.data.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class ProgressSink extends RequestBody {
    private static int callIndex;
    private static int smallIndex = 1;
    private RequestBody requestBody;
    private WriteListener listener;
    private int writesToSkip;
    private int writeCount = 0;

    public interface WriteListener {
        void onProgress(long bytesWritten, long totalLength);
    }

    /**
     * skipFirstWrite is stored in writesToSkip as 1, or 0 otherwise; it counts write passes to
     * ignore, not bytes.
     */
    public ProgressSink(RequestBody requestBody, WriteListener writeListener, boolean skipFirstWrite) {
        init(requestBody, writeListener, skipFirstWrite ? 1 : 0);
    }

    private void init(RequestBody requestBody, WriteListener writeListener, int writesToSkip) {
        int i = smallIndex;
        callIndex = (i + 29) % 128;
        this.requestBody = requestBody;
        this.listener = writeListener;
        this.writesToSkip = writesToSkip;
        int i2 = (i + 31) % 128;
        callIndex = i2;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final long contentLength() {
        int i = (smallIndex + 25) % 128;
        callIndex = i;
        long length;
        try {
            length = this.requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1L;
        }
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return length;
    }

    @Override
    public final MediaType contentType() {
        int i = (callIndex + 107) % 128;
        smallIndex = i;
        MediaType contentType = this.requestBody.contentType();
        int i2 = (smallIndex + 99) % 128;
        callIndex = i2;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // The count goes up before writing, so the first pass sees 1. With writesToSkip at 1 that
        // pass stays silent and only later passes report.
        this.writeCount++;
        // Each pass gets a new CountingSink, so bytesWritten restarts at zero and totals never
        // carry over from one pass to the next.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        this.requestBody.writeTo(bufferedSink);
        // Flushing pushes bytes still held in the buffer through CountingSink before writeTo
        // returns, so the last chunk is counted and reported.
        bufferedSink.flush();
        int i = (callIndex + 103) % 128;
        smallIndex = i;
        if (i % 2 == 0) {
            int i2 = 50 / 0;
        }
    }

    /**
     * Keeps its own running byte total for one writeTo pass; progressBody is the enclosing
     * ProgressSink.
     */
    final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;
        private ProgressSink progressBody;

        CountingSink(Sink sink) {
            super(sink);
            this.progressBody = ProgressSink.this;
        }

        @Override
        public final void write(Buffer buffer, long byteCount) throws IOException {
            super.write(buffer, byteCount);
            // Progress is only reported once the skipped writes have passed
            if (this.progressBody.writeCount > this.progressBody.writesToSkip) {
                this.bytesWritten += byteCount;
                if (this.progressBody.listener != null) {
                    // The length is asked for again on each chunk. A 20000-byte body written as
                    // 8192, 8192 and 3616 bytes reports 8192/20000, 16384/20000 and 20000/20000.
                    this.progressBody.listener.onProgress(this.bytesWritten, this.progressBody.contentLength());
                }
            }
        }
    }
}
