/*
 * Builds a PickCountryViewModel from three collaborators taken from a
 * PickCountryViewModelProviders holder: a logger, a country data source and a formatter. It adds
 * the string and PickCountryMode the caller passes.
 */
package fr.quarevan.app.ui.module.common.country;

import countries.CountryDataSource;
import countrymodule.CountryFormatter;
import countrymodule.PickCountryViewModelProviders;
import app.log.Logger;

public final class PickCountryPresenterFactory implements PickCountryViewModel.Factory {
    public final PickCountryViewModelProviders providers;

    public PickCountryPresenterFactory(PickCountryViewModelProviders dependencies) {
        this.providers = dependencies;
    }

    /**
     * The caller's string and mode go last in the constructor call, after the three provided
     * collaborators; neither is checked for null here.
     */
    @Override
    public final PickCountryViewModel create(String string, PickCountryMode mode) {
        PickCountryViewModelProviders dependencies = this.providers;
        Logger logger = dependencies.loggerProvider.get();
        CountryDataSource countryDataSource = (CountryDataSource) dependencies.countryDataSourceProvider.get();
        CountryFormatter countryFormatter = (CountryFormatter) dependencies.countryFormatterProvider.get();
        return new PickCountryViewModel(logger, countryDataSource, countryFormatter, string, mode);
    }
}
