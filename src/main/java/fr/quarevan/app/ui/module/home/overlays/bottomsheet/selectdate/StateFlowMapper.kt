package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import kotlinx.coroutines.flow.Flow as f_2
import kotlinx.coroutines.flow.FlowCollector as g_2
import app.model.Cart as OrderDraft

/**
 * Maps each order draft to its schedule.
 */
class StateFlowMapper(
    private val source: f_2<OrderDraft>,
) : f_2<OrderDraft.Schedule?> {
    /**
     * Wraps the downstream collector so that each draft reaching it is emitted as its schedule.
     */
    override suspend fun collect(collector: g_2<OrderDraft.Schedule?>) {
        source.collect(StateMapCollector(collector = collector))
    }
}
