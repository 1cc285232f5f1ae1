package app.data.api2;

import fr.quarevan.app.data.net.entity.servicelevels.ServiceLevelsResponse;

import rm.f_2;
import rm.i_2;
import rm.s_2;

public interface ServiceLevelsApi {
    /**
     * Takes only the authorization value and the two path identifiers.
     */
    @f_2("serviceLevels/{app_key}/{account_id}")
    mm.d_2<ServiceLevelsResponse> getServiceLevels(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId);
}
