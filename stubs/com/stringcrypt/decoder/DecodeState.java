// Stand-in for the string-guard runtime's decoder state (com.stringcrypt.decoder, not served): a
// plain holder of the fields its callers read and write.
package com.stringcrypt.decoder;

public final class DecodeState {
    public int position;
    public char currentChar;
    public char lastChar;
    public int count;
}
