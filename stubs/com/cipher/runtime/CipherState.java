// Stand-in for the string-guard runtime's decoder state (com.cipher.runtime, not served): a plain
// holder of the fields its callers read and write.
package com.cipher.runtime;

public final class CipherState {
    public int pos;
    public char ca;
    public char cb;
    public int rowB;
    public int colB;
    public int rowA;
    public int colA;
    public int index;
    public char value;
}
