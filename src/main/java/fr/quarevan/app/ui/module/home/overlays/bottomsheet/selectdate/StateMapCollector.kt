package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import Ck.g_2
import app.model.OrderDraft

class StateMapCollector(
    private val collector: g_2<OrderDraft.OrderSchedule?>,
) : g_2<OrderDraft> {
    /**
     * Forwards the schedule as is, null included; no draft is skipped.
     */
    override suspend fun emit(value: OrderDraft) {
        collector.emit(value.schedule)
    }
}
