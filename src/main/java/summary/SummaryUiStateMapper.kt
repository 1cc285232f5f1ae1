package summary

import fr.quarevan.app.ui.module.g7connect.G7ConnectUiModel
import summary.SummaryUiModel.ServiceLevelItem.PaymentCell
import summary.SummaryUiModel.ServiceLevelItem.SummaryServiceLevel

/** The connect screen's summary row: the service level chosen, or null while none is. */
class SummaryUiStateMapper {
    fun map(state: G7ConnectUiModel): PaymentCell? = when (val level = state.summaryServiceLevel) {
        is SummaryServiceLevel.Visible -> level.cell
        SummaryServiceLevel.Hidden -> null
    }
}
