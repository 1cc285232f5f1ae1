/*
 * Retrofit declaration that fetches service levels for an app_key and account_id, sending the
 * Authorization header and no query parameters.
 */
package app.data.api2;

import fr.quarevan.app.data.net.entity.servicelevels.ServiceLevelsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ServiceLevelsApi {
    @GET("serviceLevels/{app_key}/{account_id}")
    Call<ServiceLevelsResponse> getServiceLevels(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId);
}
