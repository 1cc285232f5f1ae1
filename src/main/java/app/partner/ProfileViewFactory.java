/*
 * Assembles a new BookingRepositoryImpl on each get() from seven sources, each read once in the
 * order its constructor takes them. BookingRepositoryImpl is the type into whose getScope()
 * LaunchCoroutineAction launches entry removals, and the coroutine scope read last here is one of
 * its inputs. Field names such as profileStoreProvider do not track the supplied types, so the
 * local types in get() are the guide.
 */
package app.partner;

import app.account.BookingRepository;
import app.account.ChatRepositoryProvider;
import app.booking2.BookingCounter;
import app.partner.sync.ServiceLevelDbDataSource;
import app.service.RouteSource;
import app.service.UserAuthRepository;
import app.memory.BookingInMemoryDataSource;

/**
 * Builds a new BookingRepositoryImpl per get(). rideEventsProvider supplies a ServiceLevelDbDataSource,
 * and bookingCounterProvider a BookingCounter that is passed as supportChat.
 */
public final class ProfileViewFactory implements dagger.internal.Factory {
    /**
     * Supplies the RouteSource passed as rideGpsSource.
     */
    public final javax.inject.Provider<RouteSource> rideGpsSourceProvider;
    public final javax.inject.Provider<ServiceLevelDbDataSource> rideEventsProvider;
    /**
     * Supplies the BookingInMemoryDataSource passed as profileStore.
     */
    public final javax.inject.Provider<BookingInMemoryDataSource> profileStoreProvider;
    public final javax.inject.Provider<UserAuthRepository> authRepositoryProvider;
    /**
     * Supplies the BookingRepository passed as chatRepository. Its untyped result is cast in
     * get().
     */
    public final ChatRepositoryProvider chatRepositoryProvider;
    public final dagger.internal.Provider bookingCounterProvider;
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

    /**
     * The raw javax.inject.Provider parameters go into typed fields unchecked. A wrong provider
     * surfaces only as a ClassCastException when get() reads it.
     */
    public ProfileViewFactory(
            javax.inject.Provider rideGpsSourceProvider,
            javax.inject.Provider rideEventsProvider,
            javax.inject.Provider profileStoreProvider,
            javax.inject.Provider authRepositoryProvider,
            ChatRepositoryProvider chatRepositoryProvider,
            dagger.internal.Provider bookingCounterProvider,
            javax.inject.Provider coroutineScopeProvider) {
        this.rideGpsSourceProvider = rideGpsSourceProvider;
        this.rideEventsProvider = rideEventsProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.bookingCounterProvider = bookingCounterProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public final Object get() {
        RouteSource rideGpsSource = rideGpsSourceProvider.get();
        ServiceLevelDbDataSource rideEvents = rideEventsProvider.get();
        BookingInMemoryDataSource profileStore = profileStoreProvider.get();
        UserAuthRepository authRepository = authRepositoryProvider.get();
        BookingRepository chatRepository = (BookingRepository) chatRepositoryProvider.get();
        // Throws ClassCastException if the dagger.internal.Provider result is not a BookingCounter.
        BookingCounter supportChat = (BookingCounter) bookingCounterProvider.get();
        kotlinx.coroutines.CoroutineScope coroutineScope = coroutineScopeProvider.get();
        // The seven positional arguments follow BookingRepositoryImpl's constructor order.
        return new BookingRepositoryImpl(rideGpsSource, rideEvents, profileStore, authRepository, chatRepository, supportChat, coroutineScope);
    }
}
