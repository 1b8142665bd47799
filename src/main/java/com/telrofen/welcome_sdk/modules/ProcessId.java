/*
 * Processes a scanned ID. It carries the ID category and whether the summary screen may be shown,
 * both fixed when Builder.build() runs.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * Processing of a scanned ID on the server (OCR and checks).
 */
public final class ProcessId extends BaseModule {
    private final IdCategory idCategory;
    private final boolean enabledIdSummaryScreen;

    private ProcessId(IdCategory idCategory, boolean enabledIdSummaryScreen) {
        // Uses Modules.ID, the same value as IdScan, so BaseModule's position checks see the two
        // steps as one module.
        super(Modules.ID);
        this.idCategory = idCategory;
        this.enabledIdSummaryScreen = enabledIdSummaryScreen;
    }

    /** Whether the ID summary screen is shown when the scan is not valid. */
    public boolean isEnabledIdSummaryScreen() {
        return enabledIdSummaryScreen;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public static final class Builder {
        private IdCategory idCategory = IdCategory.FIRST;
        /**
         * The summary screen is enabled and the category is FIRST by default.
         * setEnableIdSummaryScreen(false) turns the screen off.
         */
        private boolean enabledIdSummaryScreen = true;

        public Builder setEnableIdSummaryScreen(boolean enabled) {
            this.enabledIdSummaryScreen = enabled;
            return this;
        }

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public ProcessId build() {
            return new ProcessId(idCategory, enabledIdSummaryScreen);
        }
    }
}
