package app.partner.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.coroutines.CoroutineContexts;
import app.di.AddressMapper;
import fr.quarevan.app.data.db.room.G7RoomDatabase;

import kotlin.coroutines.CoroutineContext;

public final class CacheProviderFactory implements Factory {
    public final Provider<G7RoomDatabase> databaseProvider;

    public CacheProviderFactory(Provider<G7RoomDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        G7RoomDatabase database = databaseProvider.get();
        AddressMapper mapper = AddressMapper.INSTANCE;
        CoroutineContext ioContext = CoroutineContexts.ioContext();

        // Each call creates a new AddressRepository; the AddressMapper is the shared object. Only the database
        // comes from the graph, and it is asked for again on every call.
        return new AddressRepository(database, ioContext);
    }
}
