/*
 * Retrofit declarations for partner lookups: the hub list, radar searches, partner services,
 * network partners and a vehicle check. Each call sends the Authorization header and puts app_key
 * and account_id in the path. The returned Call does nothing until it is executed or enqueued.
 */
package app.data.api2;

import fr.quarevan.app.data.net.entity.hub.PartnerListResponse;
import fr.quarevan.app.data.net.entity.partner.ListPartnerAroundResponse;
import fr.quarevan.app.data.net.entity.partner.PartnerSvcResponse;
import fr.quarevan.app.data.net.entity.taxi.PartnersG7Response;
import fr.quarevan.app.data.net.entity.vehicle.VehicleHzResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PartnerApi {
    /**
     * Sends only the header and the two path values, with no query parameters.
     */
    @GET("hub/partners/{app_key}/{account_id}")
    Call<PartnerListResponse> getPartnerList(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId);

    /**
     * Retrofit escapes orig, but service_lvls is marked encoded and goes into the URL as given, so
     * the caller must escape it first. dMax is an int and is always sent, even as 0. The String
     * filters are left out of the URL when null.
     */
    @GET("partners/radar/{app_key}/{account_id}")
    Call<ListPartnerAroundResponse> getPartnersRadarByOrigin(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Query("orig") String origin, @Query("dMax") int maxDistance, @Query("nMax") String maxCount, @Query("drvState") String driverState, @Query("gpsAgeMax") String maxGpsAge, @Query(encoded = true, value = "service_lvls") String serviceLevels);

    /**
     * orig and dest are passed unescaped, while the coordinate values are escaped. Any null value
     * drops its parameter, so only the values that are filled in reach the server.
     */
    @GET("partners/partnerSvc/{app_key}/{account_id}")
    Call<PartnerSvcResponse> getPartnerServices(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Query(encoded = true, value = "orig") String origin, @Query("x") String x, @Query("y") String y, @Query("lat") String lat, @Query("lon") String lon, @Query(encoded = true, value = "dest") String destination, @Query("dX") String destX, @Query("dY") String destY, @Query("dLat") String destLat, @Query("dLon") String destLon);

    /**
     * Same path as getPartnersRadarByOrigin, with lat and lon sent in place of orig.
     */
    @GET("partners/radar/{app_key}/{account_id}")
    Call<ListPartnerAroundResponse> getPartnersRadarByPosition(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Query("lat") String lat, @Query("lon") String lon, @Query("dMax") int maxDistance, @Query("nMax") String maxCount, @Query("drvState") String driverState, @Query("gpsAgeMax") String maxGpsAge, @Query(encoded = true, value = "service_lvls") String serviceLevels);

    /**
     * Like getPartnerServices without the x/y pairs: orig and dest go unescaped and the lat/lon
     * pairs are escaped.
     */
    @GET("partners/g7/{app_key}/{account_id}")
    Call<PartnersG7Response> getNetworkPartners(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Query(encoded = true, value = "orig") String origin, @Query("lat") String lat, @Query("lon") String lon, @Query(encoded = true, value = "dest") String destination, @Query("dLat") String destLat, @Query("dLon") String destLon);

    /**
     * The taxi check that ConnectRepository (built by app.account.HandlerFactory over this API)
     * makes: the same path as VehicleApi.getVehicleHz, code_taxi percent-encoded.
     */
    @GET("vehiclehz/{app_key}/{account_id}/{code_taxi}")
    Call<VehicleHzResponse> getVehicleHz(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Path("code_taxi") String codeTaxi);
}
