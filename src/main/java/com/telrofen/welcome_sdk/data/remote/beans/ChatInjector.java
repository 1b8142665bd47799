/*
 * Holds a title, URL, count and description as private fields with read-only getters; each getter
 * also updates one or both of the static counters mMode and mSeed, which every instance shares and
 * which stay within 0 to 127 through the modulo 128 steps.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

public class ChatInjector {

    private static int mMode = 0;
    private static int mSeed = 1;
    private String title;
    private String url;
    
    private int count;
    private String description;
    

    

    /**
     * With mSeed at 1, mMode becomes 10 and mSeed becomes 21 before the URL is returned.
     */
    public final String getUrl() {
        int i = mSeed + 9;
        int i1 = mMode = i % 128;
        int i2 = i % 2;
        String str = this.url;
        int i3 = i1 + 11;
        mSeed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Only mMode changes here; both steps start from the same unchanged mSeed.
     */
    public final String getTitle() {
        int seed = mSeed;
        int i = seed + 83;
        mMode = i % 128;
        int i1 = i % 2;
        String str = this.title;
        int i2 = seed + 95;
        mMode = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }

    
    /**
     * Derives mSeed from mMode, then derives mMode from that new mSeed.
     */
    public final int getCount() {
        int i = mMode + 123;
        int i1 = mSeed = i % 128;
        int i2 = i % 2;
        int i3 = this.count;
        int i4 = i1 + 87;
        mMode = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return i3;
    }

    public final String getDescription() {
        int i = mSeed + 33;
        mMode = i % 128;
        String str = this.description;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = mSeed + 111;
        mMode = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }
}
