/*
 * Distinguishes an on-board ticket label from a subscription label.
 */
package app.model

sealed class TicketLabel {
    data class OnBoard(val label: String) : TicketLabel()
    data class Subscription(val label: String) : TicketLabel()
}
