package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import kotlinx.coroutines.flow.FlowCollector as g_2
import app.model.Cart as OrderDraft

class StateMapCollector(
    private val collector: g_2<OrderDraft.Schedule?>,
) : g_2<OrderDraft> {
    /**
     * Forwards the schedule as is, null included; no draft is skipped.
     */
    override suspend fun emit(value: OrderDraft) {
        collector.emit(value.schedule)
    }
}
