package app.debug

/**
 * Debug override of the kiosk feature: always open, always closed, or as the backend says.
 */
enum class KioskConfiguration {
    OPEN,
    CLOSED,
    FROM_TWS,
}
