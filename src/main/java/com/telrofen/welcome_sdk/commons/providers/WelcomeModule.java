/*
 * Holds the construction logic that LocalDataSourceProvider and RepositoryProvider delegate to. It
 * turns an Application, SharedPreferences and WelcomeDatabase into a WelcomeLocalDataSource, and
 * six API services into a WelcomeApiClient. The testMode flag fixed at construction is the only
 * setting it adds itself, and it is handed to every API client the module builds.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.data.local.WelcomeLocalDataSource;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.api.WelcomeApiClient;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;

public class WelcomeModule {
    // Counters that drive the branch checks in each method
    private static int rotationIndex;
    private static int rotationSeed = 1;
    /**
     * Package-private and not final, so a change after construction affects every later
     * createRepository call. Clients already built keep the boolean value they received.
     */
    boolean testMode;

    public WelcomeModule(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * Returns the concrete WelcomeLocalDataSource typed as SessionStore, so callers see only that
     * type. A new instance is made on every call.
     */
    public SessionStore createLocalDataSource(Application application, SharedPreferences sharedPreferences, WelcomeDatabase welcomeDatabase) {
        WelcomeLocalDataSource welcomeLocalDataSource = new WelcomeLocalDataSource(application, sharedPreferences, welcomeDatabase);
        int i = rotationIndex + 51;
        rotationSeed = i % 128;
        int parity = i % 2;
        return welcomeLocalDataSource;
    }

    /**
     * Passes the six services in the order received, followed by the current testMode value. The
     * compiler cannot catch a swap within the same-typed OmniApi, ConferenceQueueApi or
     * DownloadApi pairs, so callers must keep the order.
     */
    public RemoteApi createRepository(OmniApi omniApi, ConferenceQueueApi conferenceQueueApi, DownloadApi downloadApi, OmniApi secondOmniApi, ConferenceQueueApi secondConferenceQueueApi, DownloadApi secondDownloadApi) {
        WelcomeApiClient welcomeApiClient = new WelcomeApiClient(omniApi, conferenceQueueApi, downloadApi, secondOmniApi, secondConferenceQueueApi, secondDownloadApi, this.testMode);
        int i = rotationSeed + 29;
        rotationIndex = i % 128;
        if ((i % 2 != 0 ? 65 : 90) != 65) {
            return welcomeApiClient;
        }
        try {
            int unused = 86 / 0;
            return welcomeApiClient;
        } catch (Exception e) {
            throw e;
        }
    }
}
