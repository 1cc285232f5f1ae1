/*
 * Groups five dependencies passed in together and exposes them as public final fields; it does no
 * work of its own.
 */
package tutorial;

import api.ApiClient;
import javax.inject.Provider;
import app.log.Logger;
import monitoring.Monitor;
import app.injection2.ContextProvider;
import storage.Storage;

public final class TutorialDependencies {
    public final ApiClient client;
    public final Provider<Monitor> cacheProvider;
    public final Storage storage;
    public final ContextProvider contextProvider;
    public final Provider<Logger> preferences;

    /**
     * The two raw Provider arguments are stored unchecked, so the first must yield Monitor and the
     * second Logger; swapping them fails only when get is called.
     */
    public TutorialDependencies(ApiClient apiClient, Provider provider, Storage storage, ContextProvider contextProvider, Provider provider2) {
        this.client = apiClient;
        this.cacheProvider = provider;
        this.storage = storage;
        this.contextProvider = contextProvider;
        this.preferences = provider2;
    }
}
