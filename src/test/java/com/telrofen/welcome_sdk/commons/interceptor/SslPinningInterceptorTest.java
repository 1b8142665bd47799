/*
 * Drives SslPinningInterceptor with hand-built OkHttp chains and no network. connectionShowing
 * wraps a parsed certificate in a TLS 1.3 handshake and exposes it through a minimal Connection.
 * Every call that reaches proceed is counted in the shared sent field. One interceptor instance
 * takes two calls, first with FIRST and then with OTHER, so the second is judged by the same
 * object that saw the first. sent then tells how many requests got past it.
 */
package com.telrofen.welcome_sdk.commons.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Call;
import okhttp3.CipherSuite;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.TlsVersion;

import org.junit.Test;

/**
 * The backend's pin: a later connection to the host that shows another certificate fails before
 * its request goes out, so the request never reaches the party that showed it.
 */
public class SslPinningInterceptorTest {

    /**
     * Base64 text of a DER certificate; certificate() parses it into the certificate shown by the
     * first connection.
     */
    private static final String FIRST = "MIIBejCCAR+gAwIBAgIUTqstQ9qPLgXfLAWPaMZFL5uryrAwCgYIKoZIzj0EAwIw"
            + "ETEPMA0GA1UEAwwGYS50ZXN0MCAXDTI2MTIxODAzMDcyNFoYDzIxMjYxMTI0MDMw"
            + "NzI0WjARMQ8wDQYDVQQDDAZhLnRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNC"
            + "AATitRuoORli2fTJcfGFwCuy2NjT9fixziGqHMhOx8+8LeZMoor41udtD6dst5/q"
            + "R0zIwmcSLKFFXslacQrFCuYoo1MwUTAdBgNVHQ4EFgQUxcBrIHmep1v4MlIfU6Fg"
            + "t9QnS/4wHwYDVR0jBBgwFoAUxcBrIHmep1v4MlIfU6Fgt9QnS/4wDwYDVR0TAQH/"
            + "BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEA6a8SKWFW2m8eHLW2kA1uHmDT5Ozt"
            + "sP36dWUZCKUyXaECIQCZkJRsA/BVi5kddiR8t491SC+Dm2edR/rJ1HtCSqNNxg==";
    /**
     * A second certificate for the later connection; the test relies only on it differing from
     * FIRST.
     */
    private static final String OTHER = "MIIBeDCCAR+gAwIBAgIUP6EtyvITw0lXIU30spuLYOLlUiIwCgYIKoZIzj0EAwIw"
            + "ETEPMA0GA1UEAwwGYi50ZXN0MCAXDTI2MTIxODAzMDcyNFoYDzIxMjYxMTI0MDMw"
            + "NzI0WjARMQ8wDQYDVQQDDAZiLnRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNC"
            + "AASmIGSVTK7MEywlIoVFkStSJxv9GXsrdnHvq1RuUVp/PdwEXN3bFn4EIIIj2NpP"
            + "t5mAsv9KoY1ZtM6Fo8ulwMr9o1MwUTAdBgNVHQ4EFgQUqvKgfGTHS6Rp6F+lzidg"
            + "OJyH5vUwHwYDVR0jBBgwFoAUqvKgfGTHS6Rp6F+lzidgOJyH5vUwDwYDVR0TAQH/"
            + "BAUwAwEB/zAKBggqhkjOPQQDAgNHADBEAiBErqiyZ6aEW227/pfLGN+GGNRzyLO/"
            + "7IsQBYe9IfIPrAIgXoOzTzkLoQvcmptHuCOCi5C9xA6eN6lG63htEgph/Dw=";

    /**
     * Counts requests that reached proceed on any chain built by connectionShowing; JUnit makes a
     * fresh instance per test, so it starts at 0 each time.
     */
    private int sent;

    /**
     * Decodes the Base64 into DER bytes and lets the X.509 CertificateFactory parse them;
     * malformed text throws here, failing the test before any assertion runs.
     */
    private static Certificate certificate(String base64) throws Exception {
        return CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    /** The chain of a network interceptor on a TLS connection that shows the certificate. */
    private Interceptor.Chain connectionShowing(Certificate certificate) {
        // The peer chain holds just this one certificate and the local chain is empty, so the
        // shown certificate is the only thing that differs between connections.
        Handshake handshake = Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256,
                Collections.singletonList(certificate), Collections.emptyList());
        // Both chains ask for the same host, so the two calls differ only in the certificate
        // shown.
        Request request = new Request.Builder().url("https://api.example.test/omni/start").build();
        // Only handshake() returns real data here; route and socket are null.
        Connection connection = new Connection() {
            public Route route() { return null; }
            public java.net.Socket socket() { return null; }
            public Handshake handshake() { return handshake; }
            public Protocol protocol() { return Protocol.HTTP_1_1; }
        };
        return new Interceptor.Chain() {
            public Request request() { return request; }
            // No network is used: instead of sending, proceed bumps sent and returns an empty 200
            // that carries the same handshake, so reaching this method counts as one request sent.
            public Response proceed(Request sentRequest) {
                sent++;
                return new Response.Builder().request(sentRequest).protocol(Protocol.HTTP_1_1).code(200)
                        .message("OK").handshake(handshake).body(ResponseBody.create("", null)).build();
            }
            public Connection connection() { return connection; }
            public Call call() { return null; }
            // Timeouts read as 0 and the setters below return this same chain unchanged.
            public int connectTimeoutMillis() { return 0; }
            public Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) { return this; }
            public int readTimeoutMillis() { return 0; }
            public Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) { return this; }
            public int writeTimeoutMillis() { return 0; }
            public Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) { return this; }
        };
    }

    @Test
    public void anotherCertificateFailsBeforeTheRequestIsSent() throws Exception {
        // A single instance takes both calls, so whatever the first call leaves in it applies to
        // the second.
        SslPinningInterceptor interceptor = new SslPinningInterceptor();
        // The first connection goes through, which makes sent 1.
        interceptor.intercept(connectionShowing(certificate(FIRST)));

        assertThrows(SSLPeerUnverifiedException.class,
                () -> interceptor.intercept(connectionShowing(certificate(OTHER))));
        // Still 1: the OTHER call threw before proceed, so its request was never counted.
        assertEquals(1, sent);
    }
}
