package option

import dagger.internal.Factory
import mixer.VehicleOptionMixer

/**
 * Builds what joins the ride options to the service levels' vehicles (the last argument of
 * app.account.ServiceLevelsFetcher); a new one on each get.
 */
class ServiceLevelOptionsFactory : Factory<VehicleOptionMixer> {
    override fun get(): VehicleOptionMixer = VehicleOptionMixer()
}
