/*
 * An OkHttp interceptor that ties transfer progress to an integer id. A call marks itself by
 * sending the id in a private header, and the interceptor strips that header before the request
 * goes out. It then wraps the response body so every read is reported to the listener under that
 * id. Calls without the header pass through untouched.
 */
package com.telrofen.welcome_sdk.commons.interceptor;

import com.telrofen.welcome_sdk.data.api.ProgressSource;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the progress of the requests that carry an internal request id (the
 * {@value #REQUEST_ID_HEADER} header of the upload calls): the header is taken off the request,
 * and the response body reports each read to the listener under that id.
 */
public final class ProgressCallback implements Interceptor {
    static final String REQUEST_ID_HEADER = "internal_request_id";

    private final ProgressSource.ProgressListener listener;

    public ProgressCallback(ProgressSource.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The header value, when present, is the decimal id under which progress is reported.
        String requestId = request.header(REQUEST_ID_HEADER);
        if (requestId == null) {
            // No id means no wrapping, so the body is returned as the network gave it.
            return chain.proceed(request);
        }
        // The header is removed so the server never sees it. The request is sent before the id is
        // parsed, so a non-numeric id fails with NumberFormatException only after the call has
        // gone out.
        Response response = chain.proceed(request.newBuilder().removeHeader(REQUEST_ID_HEADER).build());
        // Only the body is replaced; status and headers stay as received. For example, a header
        // value of 7 makes every read of the body report to the listener with id 7.
        return response.newBuilder()
                .body(new ProgressSource(response.body(), Integer.parseInt(requestId), listener))
                .build();
    }
}
