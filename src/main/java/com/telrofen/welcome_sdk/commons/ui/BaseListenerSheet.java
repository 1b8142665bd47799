/*
 * Keeps a typed listener for a sheet, taken from the context the sheet is attached to, so
 * subclasses can call back into their host. onAttach stores the context as the listener, and
 * getListener returns it, which is null before attachment. getSoftInputMode and onBackPressed
 * return the defaults 0 and false for subclasses to override. Every method steps two shared static
 * counters modulo 128.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import com.telrofen.welcome_sdk.base.BaseSheet;

public abstract class BaseListenerSheet<T> extends BaseSheet {
    private static int counterA = 0;
    private static int counterB = 1;
    private T listener;

    public T getListener() {
        int i = counterA + 3;
        counterB = i % 128;
        int parity = i % 2;
        T t = this.listener;
        int after = counterB + 109;
        counterA = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return t;
            } catch (Throwable e) {
                throw e;
            }
        }
        return t;
    }

    public int getSoftInputMode() {
        counterA = (counterB + 75) % 128;
        counterB = (counterA + 123) % 128;
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        counterA = (counterB + 79) % 128;
        super.onAttach(context);
        // Because T is erased, this cast checks nothing here. A context that is not a T fails only
        // where a caller uses the value as a T.
        this.listener = (T) context;
        int after = counterB + 73;
        counterA = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public boolean onBackPressed() {
        int i = counterA + 11;
        counterB = i % 128;
        int parity = i % 2;
        counterA = (counterB + 41) % 128;
        return false;
    }
}
