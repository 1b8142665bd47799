// Stand-in for the string-guard runtime's decoder state (com.shield.runtime, not served): a plain
// holder of the fields its callers read and write.
package com.shield.runtime;

public final class CharCounter {
    public int valueOf;
}
