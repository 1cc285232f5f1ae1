package app.time

/** The clock TokenStoreFactory hands to each PlaceOrderUseCase it builds. */
class Clock
