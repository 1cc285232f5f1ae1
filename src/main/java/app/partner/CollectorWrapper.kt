package app.partner

import app.model.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

// Для каждого отключённого состояния передаёт дальше null.
class CollectorWrapper<T>(
    private val delegate: FlowCollector<T?>,
) : FlowCollector<ConnectionState.Disconnected> {

    /**
     * The state's contents are ignored; every emission downstream is null.
     */
    override suspend fun emit(value: ConnectionState.Disconnected) = delegate.emit(null as T?)
}
