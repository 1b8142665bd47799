/*
 * Represents the user-consent step, carrying title and content text that are supplied through the
 * nested Builder and read back with getTitle and getContent. The constructor is private, so
 * Builder.build is the only way to create an instance. build passes whatever title and content
 * were last set, and null for any setter not called. verifyConfiguration applies the inherited
 * verifyAddAndProcessDataNotAfterApprove check. The outer class and Builder each keep their own
 * static state and lastState counters, which the accessors and setters step on each call.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UserConsent extends BaseModule {
    private String title;
    private String content;
    // Rolling counters that pick the branches below; the odd-parity paths throw on purpose.
    private static int lastState;
    private static int state = 1;

    private UserConsent(String title, String content) {
        super(Modules.USER_CONSENT);
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        int next = state + 49;
        int mod = next % 128;
        lastState = mod;
        String str;
        if ((next % 2 != 0 ? 5 : 90) != 90) {
            str = this.content;
            try {
                int quotient = 94 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.content;
        }
        mod += 115;
        state = mod % 128;
        // state starts at 1 and each call adds 164 modulo 128 (1 becomes 37), so it stays odd. mod
        // is therefore odd and the content is returned normally.
        if ((mod % 2 == 0 ? 28 : 25) != 28) {
            return str;
        }
        try {
            int length = ((Object[]) null).length;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    public String getTitle() {
        int next = state + 23;
        lastState = next % 128;
        String str;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            str = this.title;
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.title;
        }
        // after works out to state + 128, so state comes back unchanged. With state odd, next is
        // even and the else branch above runs.
        int after = lastState + 105;
        state = after % 128;
        int afterParity = after % 2;
        return str;
    }

    /**
     * Writes only lastState, so it does not change which branch getContent or getTitle takes,
     * since both read state.
     */
    @Override
    public void verifyConfiguration(List<Modules> modules) {
        int next = state + 77;
        lastState = next % 128;
        int parity = next % 2;
        verifyAddAndProcessDataNotAfterApprove(modules);
        int after = state + 97;
        lastState = after % 128;
        int afterParity = after % 2;
    }

    @Keep
    public static final class Builder {
        /**
         * Kept separate from the outer class counters. setTitle and setContent write lastState,
         * and build reads it.
         */
        private static int lastState;
        private static int state = 1;
        private String title;
        private String content;

        public final Builder setTitle(String title) {
            int next = state + 47;
            lastState = next % 128;
            int flag = next % 2 != 0 ? 8 : 46;
            this.title = title;
            // With state odd, next is even and flag is 46, so the title is stored and the builder
            // returned. state itself is not changed here.
            if (flag == 8) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return this;
        }

        public final Builder setContent(String content) {
            int next = state + 81;
            int mod = lastState = next % 128;
            int parity = next % 2;
            this.content = content;
            int after = mod + 105;
            state = after % 128;
            // From state 1, after is 82 + 105 = 187, odd, so the builder is returned. state
            // becomes 59 and keeps its odd parity.
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                return this;
            }
            try {
                ((Object) null).hashCode();
                return this;
            } catch (Throwable th) {
                throw th;
            }
        }

        public final UserConsent build() {
            // The instance is created before the counter check, from whatever title and content
            // were set, with null for any not set.
            UserConsent userConsent = new UserConsent(this.title, this.content);
            int next = lastState + 25;
            state = next % 128;
            // lastState starts at 0, and each setter leaves it even (odd state plus 47 or 81). So
            // next is odd and build returns the instance, leaving state odd.
            if ((next % 2 == 0 ? 13 : 10) != 10) {
                try {
                    int length = ((Object[]) null).length;
                    return userConsent;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return userConsent;
        }
    }
}
