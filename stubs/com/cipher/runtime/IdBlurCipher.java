// Stand-in for the string-guard runtime's decoder state (com.cipher.runtime, not served): a plain
// holder of the fields its callers read and write.
package com.cipher.runtime;

public final class IdBlurCipher {
    public int length;
    public int index;
}
