// Stand-in for the string-guard runtime's decoder state (com.protect.cipher, not served): a plain
// holder of the fields its callers read and write.
package com.protect.cipher;

public final class CipherState {
    public int position;
    public char value;
}
