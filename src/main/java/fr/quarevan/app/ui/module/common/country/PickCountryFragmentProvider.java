/*
 * Supplies a new PickCountryFragment on each get call. It combines two factories read from
 * InstanceFactory holders with a CountryRepository fixed at construction. The holders are read
 * inside get, not in the constructor, so their values only need to exist by the first get.
 */
package fr.quarevan.app.ui.module.common.country;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import countrymodule.CountryRepository;

public final class PickCountryFragmentProvider implements Provider {
    public final InstanceFactory pickCountryFactoryProvider;
    public final CountryRepository repository;
    public final InstanceFactory countryFactoryProvider;

    public PickCountryFragmentProvider(InstanceFactory pickCountryFactoryProvider, CountryRepository repository, InstanceFactory countryFactoryProvider) {
        this.pickCountryFactoryProvider = pickCountryFactoryProvider;
        this.repository = repository;
        this.countryFactoryProvider = countryFactoryProvider;
    }

    @Override
    public final Object get() {
        // Both casts throw ClassCastException if a holder carries a different type.
        PickCountryViewModel.Factory pickCountryFactory = (PickCountryViewModel.Factory)this.pickCountryFactoryProvider.get();
        CountryListController.Factory countryFactory = (CountryListController.Factory)this.countryFactoryProvider.get();
        return new PickCountryFragment(pickCountryFactory, this.repository, countryFactory);
    }
}
