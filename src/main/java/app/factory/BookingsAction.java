package app.factory;

/** The bookings view-model provider that FactoryProvider hands to each UserListAction. */
public final class BookingsAction {
}
