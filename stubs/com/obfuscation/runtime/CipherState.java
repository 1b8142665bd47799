// Stand-in for the string-guard runtime's decoder state (com.obfuscation.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.obfuscation.runtime;

public final class CipherState {
    public int index;
    public char current;
    public int rotation;
}
