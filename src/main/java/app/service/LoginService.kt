package app.service

import Dk.l_2

/**
 * It shares the Resettable and CityFlowHolder contracts with SessionService, so one class may
 * implement both.
 */
interface LoginService : Resettable, CityFlowHolder {
    fun loginFlow(): l_2<*>
    suspend fun login(email: String)
    suspend fun logout()
}
