/*
 * Builds a TutorialRepository when id is 0 and a DataServiceWorker for any other id. The two
 * untyped providers are read differently in each branch.
 */
package app.account;

import app.data.api.TutorialApi;
import content.TutorialApiFactory;
import app.log.Logger;
import app.data.mapper.TutorialMapper;
import app.data.mapper.RepositoryProvider;
import service.DataService;
import work.DataServiceWorker;

/** Serves two bindings; {@code id} picks which one is built. */
public final class StoreFactory implements javax.inject.Provider {
    public final int id;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public StoreFactory(javax.inject.Provider provider, javax.inject.Provider provider2, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                // In this branch the providers themselves must be a TutorialApiFactory and a
                // RepositoryProvider, or those casts throw ClassCastException.
                return new TutorialRepository((TutorialApi)((TutorialApiFactory)this.firstProvider).get(), (TutorialMapper)((RepositoryProvider)this.secondProvider).get());
            default: {
                // The logger is fetched before the DataService, although DataServiceWorker takes
                // them in the reverse order.
                Logger logger = (Logger) this.firstProvider.get();
                DataService dataService = (DataService) this.secondProvider.get();
                return new DataServiceWorker(dataService, logger);
            }
        }
    }
}
