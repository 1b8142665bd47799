// Stand-in for the string-guard runtime's decoder state (com.stringguard.core, not served): a plain
// holder of the fields its callers read and write.
package com.stringguard.core;

public final class CipherCursor {
    public int position;
}
