/*
 * Wraps a new ClockImpl in a new TaxiRadarDataCache on every get call, so no two callers share a
 * cache through this provider.
 */
package app.di.login;

import javax.inject.Provider;
import geo.ClockImpl;

public final class ClockProviderFactory implements Provider {

    @Override
    public final Object get() {
        ClockImpl clockImpl = new ClockImpl();
        TaxiRadarDataCache taxiRadarDataCache = new TaxiRadarDataCache(clockImpl);
        return taxiRadarDataCache;
    }
}
