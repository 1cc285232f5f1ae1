package app.service

import Ck.X_2

/**
 * This has the same cityFlow signature as CityService, without the CityFlowHolder contract.
 */
interface CityFlowSource {
    fun cityFlow(): X_2<*>

}
