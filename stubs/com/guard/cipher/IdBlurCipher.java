// Stand-in for the string-guard runtime's decoder state (com.guard.cipher, not served): a plain
// holder of the fields its callers read and write.
package com.guard.cipher;

public final class IdBlurCipher {
    public int length;
    public int index;
}
