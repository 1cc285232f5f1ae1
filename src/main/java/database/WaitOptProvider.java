/*
 * Builds either a Dispatcher with a fresh NotificationMapper or a WaitOptDao, depending on which
 * constructor created it. Both constructors take a ContextProvider and a raw Provider, and only
 * their parameter order differs. That order alone fixes id.
 */
package database;

import dao.WaitOptDao;

import fr.quarevan.app.data.db.model.WaitOptOrmLite;

import di.ContextProvider;
import app.log.Logger;
import app.db.DatabaseMigration;
import app.service.NotificationSource;

/** Serves two bindings; the constructor used sets {@code id}, which picks the one built. */
public final class WaitOptProvider implements javax.inject.Provider {
    public final int id;
    public final javax.inject.Provider gsonProvider;
    public final ContextProvider dbProvider;

    /**
     * Passing the ContextProvider first gives id 1, the WaitOptDao branch.
     */
    public WaitOptProvider(ContextProvider dbProvider, javax.inject.Provider gsonProvider) {
        this.id = 1;
        this.dbProvider = dbProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return new Dispatcher(
                        (Logger)this.gsonProvider.get(),
                        (NotificationSource)this.dbProvider.get(),
                        new NotificationMapper()
                );
            default: {
                // Here dbProvider supplies the database helper; in case 0 it supplies the
                // NotificationSource.
                DatabaseMigration cache = (DatabaseMigration) this.dbProvider.get();
                // gsonProvider supplies the Logger in both branches.
                Logger logger = (Logger) this.gsonProvider.get();
                return new WaitOptDao(logger, WaitOptOrmLite.class, cache);
            }
        }
    }

    /**
     * Passing the Provider first gives id 0, the Dispatcher branch. For example, new
     * WaitOptProvider(logs, ctx) builds Dispatchers, and new WaitOptProvider(ctx, logs) builds
     * DAOs.
     */
    public WaitOptProvider(javax.inject.Provider gsonProvider, ContextProvider dbProvider) {
        this.id = 0;
        this.gsonProvider = gsonProvider;
        this.dbProvider = dbProvider;
    }
}
