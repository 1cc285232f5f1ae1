/*
 * Builds an AddressLookup on each get() from a new AddressHelper, the Room database fetched from
 * the provider at that moment, and the context returned by CoroutineContexts.ioContext().
 */
package app.partner.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.coroutines.CoroutineContexts;
import app.di.AddressHelper;
import fr.quarevan.app.data.db.room.G7RoomDatabase;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseProviderFactory implements Factory {
    public final Provider<G7RoomDatabase> databaseProvider;

    public DatabaseProviderFactory(Provider<G7RoomDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // Created per call, whereas the other address factories in this package pass static mapper
        // instances.
        AddressHelper mapper = new AddressHelper();
        G7RoomDatabase database = databaseProvider.get();
        CoroutineContext ioContext = CoroutineContexts.ioContext();

        return new AddressLookup(mapper, database, ioContext);
    }
}
