/*
 * An INTRO step that holds, in order, the checks shown on the intro screen.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.ArrayList;
import java.util.List;

/**
 * The intro step: the checks the user ticks on the intro screen before the onboarding goes on.
 */
public final class IntroModule extends BaseModule {
    private final ArrayList<IntroChecks> introChecks;

    public IntroModule(List<IntroChecks> introChecks) {
        super(Modules.INTRO);
        // The list is copied, so later changes to the caller's list do not reach the module. A
        // null list throws NullPointerException.
        this.introChecks = new ArrayList<>(introChecks);
    }

    public ArrayList<IntroChecks> getIntroChecks() {
        return introChecks;
    }
}
