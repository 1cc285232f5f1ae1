/*
 * Collecting it starts a fresh collection of the source, and StateMapCollector forwards each
 * draft's schedule, nulls included, to the given collector.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.Cart as OrderDraft

/**
 * Maps each order draft to its schedule.
 */
class StateFlowMapper(
    private val source: Flow<OrderDraft>,
) : Flow<OrderDraft.Schedule?> {
    override suspend fun collect(collector: FlowCollector<OrderDraft.Schedule?>) {
        source.collect(StateMapCollector(collector = collector))
    }
}
