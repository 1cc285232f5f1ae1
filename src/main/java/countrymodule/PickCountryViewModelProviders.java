package countrymodule;

import app.log.Logger;
import javax.inject.Provider;

/** What the country picker's view model is built from: the logger, the countries and their formatter. */
public final class PickCountryViewModelProviders {
    public final Provider<Logger> loggerProvider;
    public final Provider countryDataSourceProvider;
    public final Provider countryFormatterProvider;

    public PickCountryViewModelProviders(Provider<Logger> loggerProvider, Provider countryDataSourceProvider, Provider countryFormatterProvider) {
        this.loggerProvider = loggerProvider;
        this.countryDataSourceProvider = countryDataSourceProvider;
        this.countryFormatterProvider = countryFormatterProvider;
    }
}
