package app.di2;

import app.log.Logger;
import app.service.CityService;

public final class ConfigFactory implements Vb.e_2 {
    public final fk.a_2<Logger> clientProvider;
    public final fk.a_2<CityService> storeProvider;

    public ConfigFactory(fk.a_2<Logger> clientProvider, fk.a_2<CityService> storeProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Builds a new DatabaseHolder on every call; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        return new DatabaseHolder(this.clientProvider.get(), this.storeProvider.get());
    }
}
