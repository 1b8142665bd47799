// Stand-in for the string-guard runtime's decoder state (com.protection.strings, not served): a
// plain holder of the fields its callers read and write.
package com.protection.strings;

public final class DecodeCursor {
    public int key;
    public int index;
}
