package app.service

import Dk.l_2

/**
 * Implementers must also satisfy Resettable and CityFlowHolder. One object therefore serves
 * session calls, reset and cityFlowProvider.
 */
interface SessionService : Resettable, CityFlowHolder {
    fun sessionFlow(): l_2<*>
    suspend fun refreshSession()
    suspend fun fetchSession()
}
