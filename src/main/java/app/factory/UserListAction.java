package app.factory;

/** What FactoryProvider builds: a user-list action over the shared bookings view-model provider. */
public final class UserListAction {
    public final BookingsAction viewModelProvider;

    public UserListAction(BookingsAction viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }
}
