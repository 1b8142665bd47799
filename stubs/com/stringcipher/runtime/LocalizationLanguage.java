// Stand-in for the string-guard runtime's decoder state (com.stringcipher.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.stringcipher.runtime;

public final class LocalizationLanguage {
    public int values;
}
