package app.partner;

import app.service.ChatRepository;
import app.account.ChatRepositoryProvider;
import app.booking2.BookingCounter;
import app.partner.sync.ServiceLevelDbDataSource;
import app.service.RideGpsSource;
import app.service.UserAuthRepository;
import app.store.ProfileStore;

/**
 * Builds a new ChatViewModel per get(). rideEventsProvider supplies a ServiceLevelDbDataSource,
 * and bookingCounterProvider a BookingCounter that is passed as supportChat.
 */
public final class ProfileViewFactory implements Vb.e_2 {
    public final fk.a_2<RideGpsSource> rideGpsSourceProvider;
    public final fk.a_2<ServiceLevelDbDataSource> rideEventsProvider;
    public final fk.a_2<ProfileStore> profileStoreProvider;
    public final fk.a_2<UserAuthRepository> authRepositoryProvider;
    public final ChatRepositoryProvider chatRepositoryProvider;
    public final Vb.i_2 bookingCounterProvider;
    public final fk.a_2<zk.H_2> coroutineScopeProvider;

    public ProfileViewFactory(
            fk.a_2 rideGpsSourceProvider,
            fk.a_2 rideEventsProvider,
            fk.a_2 profileStoreProvider,
            fk.a_2 authRepositoryProvider,
            ChatRepositoryProvider chatRepositoryProvider,
            Vb.i_2 bookingCounterProvider,
            fk.a_2 coroutineScopeProvider) {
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
        RideGpsSource rideGpsSource = rideGpsSourceProvider.get();
        ServiceLevelDbDataSource rideEvents = rideEventsProvider.get();
        ProfileStore profileStore = profileStoreProvider.get();
        UserAuthRepository authRepository = authRepositoryProvider.get();
        ChatRepository chatRepository = (ChatRepository) chatRepositoryProvider.get();
        // Throws ClassCastException if the Vb.i_2 result is not a BookingCounter.
        BookingCounter supportChat = (BookingCounter) bookingCounterProvider.get();
        // The scope is read on each build, so whether view models share it depends on
        // coroutineScopeProvider.
        zk.H_2 coroutineScope = coroutineScopeProvider.get();
        return new ChatViewModel(rideGpsSource, rideEvents, profileStore, authRepository, chatRepository, supportChat, coroutineScope);
    }
}
