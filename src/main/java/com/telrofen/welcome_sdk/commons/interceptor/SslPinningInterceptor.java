package com.telrofen.welcome_sdk.commons.interceptor;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Certificate pinning of the backend: the first TLS connection to a host pins the host's
 * certificate (its public-key hash); a later connection that shows another certificate fails
 * before its request is sent. It runs as a network interceptor, which sees the connection.
 */
public final class SslPinningInterceptor implements Interceptor {
    private final Map<String, String> pins = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Connection connection = chain.connection();
        Handshake handshake = connection == null ? null : connection.handshake();
        List<Certificate> certificates = handshake == null ? null : handshake.peerCertificates();
        if (certificates != null && !certificates.isEmpty()) {
            String host = chain.request().url().host();
            String pin = CertificatePinner.pin(certificates.get(0));
            String pinned = pins.putIfAbsent(host, pin);
            if (pinned != null && !pinned.equals(pin)) {
                throw new SSLPeerUnverifiedException("The certificate of " + host + " does not match its pin");
            }
        }
        return chain.proceed(chain.request());
    }
}
