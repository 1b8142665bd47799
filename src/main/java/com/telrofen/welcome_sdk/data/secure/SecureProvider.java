/*
 * Supplies a SecureCodec through the raw javax.inject Provider interface: get calls provide, which
 * hands the stored EncryptorFactory to the static provideSecure. provideSecure takes the codec
 * from the factory's createConfig and passes it through Dagger's checkNotNullFromProvides, so a
 * null result raises an exception instead of being returned. Nothing is cached here, so each get
 * asks the factory again. The static create method wraps a factory in a new provider.
 */
package com.telrofen.welcome_sdk.data.secure;

public final class SecureProvider implements javax.inject.Provider {
    private static int counterB;
    private static int counter = 1;
    /**
     * The only dependency, and it is consulted afresh on every provide call.
     */
    private final EncryptorFactory encryptorFactory;

    public SecureProvider(EncryptorFactory encryptorFactory) {
        this.encryptorFactory = encryptorFactory;
    }

    public static SecureProvider create(EncryptorFactory encryptorFactory) {
        SecureProvider secureProvider = new SecureProvider(encryptorFactory);
        int i = counterB + 113;
        counter = i % 128;
        int i2 = i % 2;
        return secureProvider;
    }

    public static SecureCodec provideSecure(EncryptorFactory encryptorFactory) {
        int i = counter + 25;
        counterB = i % 128;
        int odd = i % 2 != 0 ? 1 : 0;
        SecureCodec createConfig = encryptorFactory.createConfig();
        // Throws NullPointerException when createConfig returns null, so get never returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(createConfig);
        if (odd == 1) {
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return createConfig;
    }

    public final SecureCodec provide() {
        int i = counterB + 71;
        counter = i % 128;
        int i2 = i % 2;
        SecureCodec provideSecure = provideSecure(this.encryptorFactory);
        int i3 = counterB + 25;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return provideSecure;
    }

    /**
     * Returns Object because the raw interface is implemented, but the value is always the
     * SecureCodec from provide.
     */
    @Override
    public final Object get() {
        int i = counter + 103;
        counterB = i % 128;
        int i2 = i % 2;
        SecureCodec provide = provide();
        int i3 = counter + 1;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return provide;
    }
}
