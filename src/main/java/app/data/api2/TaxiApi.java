package app.data.api2;

import androidx.annotation.NonNull;

import fr.quarevan.app.data.net.entity.taxi.EtaResponse;
import fr.quarevan.app.data.net.entity.taxi.ListTaxiAroundResponse;
import fr.quarevan.app.data.net.entity.taxi.TaxiDispoResponse;

import rm.f_2;
import rm.i_2;
import rm.s_2;
import rm.t_2;

public interface TaxiApi {
    /**
     * Same path as getTaxisAroundByPosition, but this variant sends orig instead of lat and lon.
     */
    @f_2("taxi/radar/{app_key}/{account_id}")
    mm.d_2<ListTaxiAroundResponse> getTaxisAroundByOrigin(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @t_2("orig") String origin, @t_2("dMax") int maxDistance, @t_2("nMax") String maxCount, @t_2("drvState") String driverState, @t_2("gpsAgeMax") String maxGpsAge, @t_2(encoded = true, value = "service_lvls") String serviceLevels);

    /**
     * service_lvls is the only query value marked encoded here, and t is passed as a string.
     */
    @f_2("taxi/eta/{app_key}/{account_id}")
    mm.d_2<EtaResponse> getEta(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @t_2("lat") String lat, @t_2("lon") String lon, @t_2(encoded = true, value = "service_lvls") String serviceLevels, @t_2("t") String t);

    @f_2("dispo/{app_key}/{account_id}?no_block_cc=Y")
    mm.d_2<TaxiDispoResponse> getTaxiDispo(@i_2("Authorization") @NonNull String authorization, @s_2("app_key") @NonNull String appKey, @s_2("account_id") @NonNull String accountId, @t_2(encoded = true, value = "orig") @NonNull String origin, @t_2(encoded = true, value = "dest") String destination, @t_2("t") String t, @t_2(encoded = true, value = "attr") String attributes, @t_2(encoded = true, value = "service_lvl") String serviceLevel, @t_2("partner_svc") String partnerService, @t_2("card_id") String cardId, @t_2("discount_code") String discountCode, @t_2("chk_duplicates") String checkDuplicates, @t_2("passenger_count") Integer passengerCount, @t_2("night_cab_young") String nightCabYoung, @t_2("force_discount_code") String forceDiscountCode, @t_2("paid_option") String paidOption);

    /**
     * dMax is a primitive int and cannot be null, unlike the string limits nMax and gpsAgeMax.
     */
    @f_2("taxi/radar/{app_key}/{account_id}")
    mm.d_2<ListTaxiAroundResponse> getTaxisAroundByPosition(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @t_2("lat") String lat, @t_2("lon") String lon, @t_2("dMax") int maxDistance, @t_2("nMax") String maxCount, @t_2("drvState") String driverState, @t_2("gpsAgeMax") String maxGpsAge, @t_2(encoded = true, value = "service_lvls") String serviceLevels);
}
