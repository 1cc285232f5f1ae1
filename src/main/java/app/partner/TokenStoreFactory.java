/*
 * Creates a new PlaceOrderUseCase on each get() from the EnvUsageTracker read from the stored
 * provider and a Clock created on the spot. Every use case built here therefore gets its own Clock
 * instance.
 */
package app.partner;

import app.preferences.EnvUsageTracker;
import app.preferences.EnvUsageTrackerProvider;
import app.time.Clock;

public final class TokenStoreFactory implements dagger.internal.Factory {
    public final EnvUsageTrackerProvider trackerProvider;

    public TokenStoreFactory(EnvUsageTrackerProvider deviceInfoHolderProvider) {
        trackerProvider = deviceInfoHolderProvider;
    }

    @Override
    public final Object get() {
        EnvUsageTracker deviceInfoHolder = (EnvUsageTracker) trackerProvider.get();
        return new PlaceOrderUseCase(deviceInfoHolder, new Clock());
    }
}
