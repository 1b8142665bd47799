// Stand-in for the string-guard runtime's cipher state (com.protection.cipher, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.protection.cipher;

public final class CipherCore {
    public int position;
    public int left;
    public int right;

    public static void transformKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }
}
