package app.model

/**
 * The kind of transport a traveller arrives by when picked up at a hub: a flight or a train.
 */
enum class TransportType {
    FLIGHT,
    TRAIN,
}
