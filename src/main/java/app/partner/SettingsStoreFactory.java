/*
 * Wraps the OptionRepository from the stored provider in a new ViewModelFactoryHolder on each
 * get(). The provider's untyped result is cast, so any other type throws ClassCastException.
 */
package app.partner;

import app.partner.sync.OptionRepository;
import app.local.OptionRepositoryProvider;

public final class SettingsStoreFactory implements dagger.internal.Factory {
    public final OptionRepositoryProvider settingsProvider;

    public SettingsStoreFactory(OptionRepositoryProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        OptionRepository optionRepository = (OptionRepository) settingsProvider.get();
        return new ViewModelFactoryHolder(optionRepository);
    }
}
