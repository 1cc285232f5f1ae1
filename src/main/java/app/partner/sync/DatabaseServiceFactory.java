/*
 * Builds an AddressDataSource on each get() from the Room database fetched from the provider, the
 * static AddressMapper and UserAddressMapper instances, and the context from
 * CoroutineContexts.ioContext().
 */
package app.partner.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.coroutines.CoroutineContexts;
import app.di.AddressMapper;
import app.di.UserAddressMapper;
import fr.quarevan.app.data.db.room.G7RoomDatabase;

public final class DatabaseServiceFactory implements Factory {
    public final Provider<G7RoomDatabase> databaseProvider;

    public DatabaseServiceFactory(Provider<G7RoomDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // Java evaluates these arguments left to right, so the database is fetched before the
        // other values are read.
        return new AddressDataSource(
                databaseProvider.get(),
                AddressMapper.INSTANCE,
                UserAddressMapper.INSTANCE,
                CoroutineContexts.ioContext()
        );
    }
}
