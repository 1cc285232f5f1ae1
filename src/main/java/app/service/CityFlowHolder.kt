package app.service

import kotlinx.coroutines.flow.StateFlow

/**
 * SessionService, LoginService and CityService extend this, so each exposes cityFlowProvider:
 * true while the repository is synchronizing its data.
 */
interface CityFlowHolder {
    fun cityFlowProvider(): StateFlow<Boolean>

}
