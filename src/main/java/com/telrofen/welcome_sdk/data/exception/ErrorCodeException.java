/*
 * Throwable that carries an integer code, set after construction with setCode and read back with
 * getCode; the code stays -1 until setCode runs. It extends Throwable directly, so catch
 * (Exception) blocks do not catch it.
 */
package com.telrofen.welcome_sdk.data.exception;

@SuppressWarnings({"ThrowableNotThrown", "ThrowFromFinallyBlock", "unchecked"})
public final class ErrorCodeException
        extends Throwable {
    private static int seed = 1;
    private int code = -1;

    public void setCode(final int i) {
        final int i2 = seed + 21;
        final int i3 = i2 % 128;
        final int i4 = i2 % 2;
        this.code = i;
        final int i5 = seed + 47;
        final int i6 = i5 % 128;
        final boolean z = i5 % 2 != 0;
        if (z) {
            ((Object) null).hashCode();
        }
    }

    public int getCode() {
        final int i = seed + 113;
        final int i2 = i % 128;
        int code;
        if ((i % 2 != 0 ? '_' : '8') == '_') {
            code = this.code;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            code = this.code;
        }
        return code;
    }
}
