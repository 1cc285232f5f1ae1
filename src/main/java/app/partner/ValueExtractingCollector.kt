package app.partner

import app.model.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

// Для каждого подключённого состояния передаёт дальше его пользователя.
class ValueExtractingCollector<T>(
    private val delegate: FlowCollector<T?>,
) : FlowCollector<ConnectionState.Connected> {

    /**
     * Only the user goes downstream; other fields of the state are dropped.
     */
    override suspend fun emit(value: ConnectionState.Connected) = delegate.emit(value.user as T?)
}
