// Stand-in for the string-guard runtime's decoder state (com.protection.cipher, not served): a
// plain holder of the fields its callers read and write.
package com.protection.cipher;

public final class CipherState {
    public int length;
    public int state;
}
