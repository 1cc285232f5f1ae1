package app.model

/**
 * When a ride is ordered for: now, or for a later date.
 */
enum class PaymentTiming {
    IMMEDIATE,
    LATER,
}
