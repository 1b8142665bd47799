// Stand-in for the string-guard runtime's decoder state (com.guard.core, not served): a plain
// holder of the fields its callers read and write.
package com.guard.core;

public final class CharCounter {
    public int index;
}
