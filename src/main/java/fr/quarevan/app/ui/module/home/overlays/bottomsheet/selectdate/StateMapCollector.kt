/*
 * Forwards the schedule of each emitted order draft to the wrapped collector, null schedules
 * unchanged, suspending while it does.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import kotlinx.coroutines.flow.FlowCollector
import app.model.Cart as OrderDraft

class StateMapCollector(
    private val collector: FlowCollector<OrderDraft.Schedule?>,
) : FlowCollector<OrderDraft> {
    override suspend fun emit(value: OrderDraft) {
        collector.emit(value.schedule)
    }
}
