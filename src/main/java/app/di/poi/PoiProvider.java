package app.di.poi;

import app.cart.CartUseCase;
import app.cart.CartUseCaseFactory;
import dao.PoiDao;
import app.db.DatabaseMigration;
import app.log.Logger;

import fr.quarevan.app.data.db.model.PoiOrmLite;

import dagger.internal.Factory;

// kind 0 builds the request params builder, any other kind the POI DAO
public final class PoiProvider implements Factory {
    public final int kind;
    public final javax.inject.Provider factory;
    public final javax.inject.Provider eventTracker;

    /**
     * The names cross over: the eventTracker argument is stored in factory, and the factory
     * argument in eventTracker.
     */
    public PoiProvider(javax.inject.Provider eventTracker, javax.inject.Provider factory, int i) {
        this.kind = i;
        this.factory = eventTracker;
        this.eventTracker = factory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // For kind 0, factory must yield a Logger and eventTracker must be a
                // CartUseCaseFactory, or the casts fail.
                Logger logger = (Logger) this.factory.get();
                CartUseCase cartUseCase = (CartUseCase) ((CartUseCaseFactory) this.eventTracker).get();
                return new RequestParamsBuilder(logger, cartUseCase);
            }
            default: {
                // Here the roles reverse: factory yields the DatabaseMigration and eventTracker
                // the Logger.
                DatabaseMigration databaseMigration = (DatabaseMigration) this.factory.get();
                Logger logger = (Logger) this.eventTracker.get();
                return new PoiDao(logger, PoiOrmLite.class, databaseMigration);
            }
        }
    }
}
