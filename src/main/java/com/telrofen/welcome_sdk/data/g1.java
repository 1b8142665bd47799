package com.telrofen.welcome_sdk.data;

/**
 * Holds no code: CryptoUtils.decodeBase64 uses this class's simple name as its XOR key.
 */
public final class g1 {
}
