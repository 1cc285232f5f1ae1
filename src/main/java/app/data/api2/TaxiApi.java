/*
 * Retrofit declarations for the taxi radar, arrival-estimate and availability calls, each sending
 * the Authorization header and the app_key and account_id path segments. Parameters marked encoded
 * go into the URL unescaped, so callers must escape them first. A null String or Integer query
 * value is left out of the URL.
 */
package app.data.api2;

import androidx.annotation.NonNull;

import fr.quarevan.app.data.net.entity.taxi.EtaResponse;
import fr.quarevan.app.data.net.entity.taxi.ListTaxiAroundResponse;
import fr.quarevan.app.data.net.entity.taxi.TaxiDispoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TaxiApi {
    /**
     * The int dMax is always sent, even as 0, and Retrofit escapes orig.
     */
    @GET("taxi/radar/{app_key}/{account_id}")
    Call<ListTaxiAroundResponse> getTaxisAroundByOrigin(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Query("orig") String origin, @Query("dMax") int maxDistance, @Query("nMax") String maxCount, @Query("drvState") String driverState, @Query("gpsAgeMax") String maxGpsAge, @Query(encoded = true, value = "service_lvls") String serviceLevels);

    /**
     * Takes a lat/lon point, an unescaped service_lvls value, and t, all sent as given.
     */
    @GET("taxi/eta/{app_key}/{account_id}")
    Call<EtaResponse> getEta(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Query("lat") String lat, @Query("lon") String lon, @Query(encoded = true, value = "service_lvls") String serviceLevels, @Query("t") String t);

    @GET("dispo/{app_key}/{account_id}?no_block_cc=Y")
    Call<TaxiDispoResponse> getTaxiDispo(@Header("Authorization") @NonNull String authorization, @Path("app_key") @NonNull String appKey, @Path("account_id") @NonNull String accountId, @Query(encoded = true, value = "orig") @NonNull String origin, @Query(encoded = true, value = "dest") String destination, @Query("t") String t, @Query(encoded = true, value = "attr") String attributes, @Query(encoded = true, value = "service_lvl") String serviceLevel, @Query("partner_svc") String partnerService, @Query("card_id") String cardId, @Query("discount_code") String discountCode, @Query("chk_duplicates") String checkDuplicates, @Query("passenger_count") Integer passengerCount, @Query("night_cab_young") String nightCabYoung, @Query("force_discount_code") String forceDiscountCode, @Query("paid_option") String paidOption);

    /**
     * Same path as getTaxisAroundByOrigin, centred on lat and lon instead of orig.
     */
    @GET("taxi/radar/{app_key}/{account_id}")
    Call<ListTaxiAroundResponse> getTaxisAroundByPosition(@Header("Authorization") String authorization, @Path("app_key") String appKey, @Path("account_id") String accountId, @Query("lat") String lat, @Query("lon") String lon, @Query("dMax") int maxDistance, @Query("nMax") String maxCount, @Query("drvState") String driverState, @Query("gpsAgeMax") String maxGpsAge, @Query(encoded = true, value = "service_lvls") String serviceLevels);
}
