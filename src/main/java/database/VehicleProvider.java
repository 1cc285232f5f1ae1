package database;

import dao.VehicleDao;

import fr.quarevan.app.data.db.model.VehicleOrmLite;

import app.log.Logger;
import app.db.DatabaseMigration;
import app.service.NotificationSource;

/** Serves three bindings; {@code id} picks which one is built. */
public final class VehicleProvider implements javax.inject.Provider {
    public final int id;
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider dbProvider;

    public VehicleProvider(javax.inject.Provider provider, javax.inject.Provider provider2, int i) {
        this.id = i;
        this.gsonProvider = provider;
        this.dbProvider = provider2;
    }

    @Override
    public final Object get() {
        // Only id 0 builds NotificationStore; any other id builds VehicleDao.
        switch (id) {
            case 0:
                return new NotificationStore(
                        (Logger)this.gsonProvider.get(),
                        (NotificationSource)dbProvider.get()
                );
            case 2:
                // The card page's source (PaymentCardDependencies): the resources and the page loader.
                return new vehicles.VehicleRepository(
                        (android.content.res.Resources)this.gsonProvider.get(),
                        (kotlin.jvm.functions.Function1)this.dbProvider.get()
                );
            default: {
                // In this branch gsonProvider supplies the database helper and dbProvider the Logger,
                // the reverse of case 0; VehicleDao takes the logger first.
                DatabaseMigration cache = (DatabaseMigration) this.gsonProvider.get();
                Logger logger = (Logger) this.dbProvider.get();
                return new VehicleDao(logger, VehicleOrmLite.class, cache);
            }
        }
    }
}
