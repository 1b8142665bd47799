// Stand-in for the string-guard runtime's decoder state (com.stringguard.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.stringguard.runtime;

public final class CharCounter {
    public int position;
}
