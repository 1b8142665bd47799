// Stand-in for the string-guard runtime's decoder state (com.guard.cipher, not served): a plain
// holder of the fields its callers read and write.
package com.guard.cipher;

public final class ShowCloseCipher {
    public int index;
    public char firstChar;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
}
