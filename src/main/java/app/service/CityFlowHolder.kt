package app.service

import Ck.X_2

/**
 * SessionService, LoginService and CityService extend this, so each exposes cityFlowProvider.
 */
interface CityFlowHolder {
    fun cityFlowProvider(): X_2<*>

}
