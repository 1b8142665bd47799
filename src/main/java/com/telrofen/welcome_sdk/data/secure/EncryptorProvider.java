/*
 * Supplies a FieldEncryptor through the raw javax.inject Provider interface. get calls provide,
 * which asks the two injected providers for an Application and a SecureCodec on every call.
 * provide then passes them, with the stored EncryptorFactory, to the static provideEncryptor.
 * provideEncryptor has the factory build the encryptor and sends the result through Dagger's
 * checkNotNullFromProvides, so a null from the factory ends in an exception instead of reaching
 * the caller. The static create method builds an instance from the same three dependencies.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

public final class EncryptorProvider implements javax.inject.Provider {
    /**
     * Read on every provide call rather than once at construction, so each encryptor is built with
     * whatever Application this provider returns at that moment.
     */
    private final javax.inject.Provider<Application> applicationProvider;
    private final EncryptorFactory encryptorFactory;
    /**
     * Also queried on every provide call, so whether encryptors share one SecureCodec is decided
     * by this provider, not here.
     */
    private final javax.inject.Provider<SecureCodec> secureProvider;
    private static int counter = 0;
    private static int counterB = 1;

    public EncryptorProvider(EncryptorFactory encryptorFactory, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<SecureCodec> secureProvider) {
        this.encryptorFactory = encryptorFactory;
        this.applicationProvider = applicationProvider;
        this.secureProvider = secureProvider;
    }

    public static EncryptorProvider create(EncryptorFactory encryptorFactory, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<SecureCodec> secureProvider) {
        EncryptorProvider encryptorProvider = new EncryptorProvider(encryptorFactory, applicationProvider, secureProvider);
        int i = counterB + 93;
        counter = i % 128;
        if ((i % 2 != 0 ? 40 : 6) != 6) {
            try {
                int unused = 85 / 0;
                return encryptorProvider;
            } catch (Throwable e) {
                throw e;
            }
        }
        return encryptorProvider;
    }

    public static FieldEncryptor provideEncryptor(EncryptorFactory encryptorFactory, Application application, SecureCodec secureCodec) {
        int i = counterB + 105;
        counter = i % 128;
        int marker = i % 2 != 0 ? 21 : 19;
        FieldEncryptor createFieldEncryptor = encryptorFactory.createFieldEncryptor(application, secureCodec);
        // checkNotNullFromProvides throws NullPointerException when the factory returns null, so
        // provide and get never hand out a null encryptor.
        dagger.internal.Preconditions.checkNotNullFromProvides(createFieldEncryptor);
        if (marker != 19) {
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return createFieldEncryptor;
    }

    public final FieldEncryptor provide() {
        int i = counter + 47;
        counterB = i % 128;
        int i2 = i % 2;
        // The dependency getters run before the factory, so an exception from either provider
        // aborts the call before any encryptor is built.
        FieldEncryptor provideEncryptor = provideEncryptor(this.encryptorFactory, this.applicationProvider.get(), this.secureProvider.get());
        int i3 = counterB + 97;
        counter = i3 % 128;
        if ((i3 % 2 != 0 ? 49 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return provideEncryptor;
            } catch (Throwable e) {
                throw e;
            }
        }
        return provideEncryptor;
    }

    /**
     * Returns Object because the raw Provider interface is implemented, but the value is always
     * the FieldEncryptor that provide returns.
     */
    @Override
    public final Object get() {
        int i = counterB + 87;
        counter = i % 128;
        int i2 = i % 2;
        FieldEncryptor provide = provide();
        int i3 = counter + 7;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return provide;
    }
}
