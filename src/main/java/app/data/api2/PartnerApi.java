package app.data.api2;

import fr.quarevan.app.data.net.entity.hub.PartnerListResponse;
import fr.quarevan.app.data.net.entity.partner.ListPartnerAroundResponse;
import fr.quarevan.app.data.net.entity.partner.PartnerSvcResponse;
import fr.quarevan.app.data.net.entity.taxi.PartnersG7Response;

import rm.f_2;
import rm.i_2;
import rm.s_2;
import rm.t_2;

/**
 * Every path ends in app_key and account_id, which come from the parameters annotated with the
 * same names.
 */
public interface PartnerApi {
    @f_2("hub/partners/{app_key}/{account_id}")
    mm.d_2<PartnerListResponse> getPartnerList(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId);

    /**
     * Same path as getPartnersRadarByPosition, but this variant sends orig instead of lat and lon.
     * dMax is an int, while the other limits are strings.
     */
    @f_2("partners/radar/{app_key}/{account_id}")
    mm.d_2<ListPartnerAroundResponse> getPartnersRadarByOrigin(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @t_2("orig") String origin, @t_2("dMax") int maxDistance, @t_2("nMax") String maxCount, @t_2("drvState") String driverState, @t_2("gpsAgeMax") String maxGpsAge, @t_2(encoded = true, value = "service_lvls") String serviceLevels);

    /**
     * Origin and destination each come as a text value plus x/y and lat/lon pairs. Only orig and
     * dest are marked encoded.
     */
    @f_2("partners/partnerSvc/{app_key}/{account_id}")
    mm.d_2<PartnerSvcResponse> getPartnerServices(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @t_2(encoded = true, value = "orig") String origin, @t_2("x") String x, @t_2("y") String y, @t_2("lat") String lat, @t_2("lon") String lon, @t_2(encoded = true, value = "dest") String destination, @t_2("dX") String destX, @t_2("dY") String destY, @t_2("dLat") String destLat, @t_2("dLon") String destLon);

    @f_2("partners/radar/{app_key}/{account_id}")
    mm.d_2<ListPartnerAroundResponse> getPartnersRadarByPosition(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @t_2("lat") String lat, @t_2("lon") String lon, @t_2("dMax") int maxDistance, @t_2("nMax") String maxCount, @t_2("drvState") String driverState, @t_2("gpsAgeMax") String maxGpsAge, @t_2(encoded = true, value = "service_lvls") String serviceLevels);

    /**
     * Like getPartnerServices without the x/y fields. Orig and dest are again the only query
     * values marked encoded.
     */
    @f_2("partners/g7/{app_key}/{account_id}")
    mm.d_2<PartnersG7Response> getNetworkPartners(@i_2("Authorization") String authorization, @s_2("app_key") String appKey, @s_2("account_id") String accountId, @t_2(encoded = true, value = "orig") String origin, @t_2("lat") String lat, @t_2("lon") String lon, @t_2(encoded = true, value = "dest") String destination, @t_2("dLat") String destLat, @t_2("dLon") String destLon);
}
