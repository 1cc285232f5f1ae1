package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import Ck.f_2
import Ck.g_2
import app.model.OrderDraft

/**
 * Maps each order draft to its schedule.
 */
class StateFlowMapper(
    private val source: f_2<OrderDraft>,
) : f_2<OrderDraft.OrderSchedule?> {
    /**
     * Wraps the downstream collector so that each draft reaching it is emitted as its schedule.
     */
    override suspend fun b(collector: g_2<OrderDraft.OrderSchedule?>) {
        source.b(StateMapCollector(collector = collector))
    }
}
