/*
 * Immutable UI model for the billing screen: a service level that may be hidden, and a payment
 * cell, each cell carrying its text and editability.
 */
package app.payment

sealed class BillingUiState {
    data class Content(
        val serviceLevel: ServiceLevel,
        val payment: Cell
    ) : BillingUiState() {
        /**
         * Hidden makes contentBody skip both the service-level cell and its spacer.
         */
        sealed class ServiceLevel {
            data class Visible(val cell: Cell) : ServiceLevel()
            data object Hidden : ServiceLevel()
        }

        data class Cell(
            val text: String,
            val isEditable: Boolean
        )
    }
}
