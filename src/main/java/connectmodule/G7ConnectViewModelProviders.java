package connectmodule;

import app.log.Logger;
import javax.inject.Provider;

/** What the connect service-level picker's view model is built from: the logger and the level mapper. */
public final class G7ConnectViewModelProviders {
    public final Provider<Logger> loggerProvider;
    public final Provider serviceLevelMapperProvider;

    public G7ConnectViewModelProviders(Provider<Logger> loggerProvider, Provider serviceLevelMapperProvider) {
        this.loggerProvider = loggerProvider;
        this.serviceLevelMapperProvider = serviceLevelMapperProvider;
    }
}
