package summary

/** The rows of a booking summary. */
sealed class SummaryUiModel {
    sealed class ServiceLevelItem : SummaryUiModel() {
        /** A row's text, and whether the row can be edited. */
        data class PaymentCell(val text: String, val isEditable: Boolean)

        sealed class SummaryServiceLevel {
            data object Hidden : SummaryServiceLevel()
            data class Visible(val cell: PaymentCell) : SummaryServiceLevel()
        }
    }
}
