// Stand-in for the string-guard runtime's decoder state (com.protection.decoder, not served): a
// plain holder of the fields its callers read and write.
package com.protection.decoder;

public final class LoopCounter {
    public int index;
}
