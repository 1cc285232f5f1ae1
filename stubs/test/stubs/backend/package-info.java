/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 */
/**
 * A working replacement of the app's backend, run in the test JVM: {@link stubs.backend.BackendReplacement}.
 *
 * <p>Reply formats. Where the app holds the entity class, the reply follows its xmlutil, Simple XML
 * or Moshi names exactly (idRsp, profile, accountRsp, bookingRsp, stateRsp, bookingListRsp,
 * courseHistoryRsp, hailMatchRsp, address, poisList, poiListRsp, discountCode, the follow JSON
 * vehicle). The masked namespace "ZXC\u0001VBNBVCXZ" those entities carry is xmlutil's
 * "unset" marker, so those elements are written without a namespace (an element in that namespace
 * does not decode). Where the entity class is missing, the reply is shaped from the names its
 * reader uses, as child elements, lists as repeated elements without a wrapper unless the reader
 * goes through one:
 * <ul>
 * <li>dispoRsp: token, serviceLevel, delay, paymentRequired, creditCardRequired (Y/N),
 * rideDuration, ridePrices{estimatedMeter{min,max}, optionPrice, waitingOptionPrice},
 * showcasedVehicle[@id], discountCode, message, msg[@msgId]text.</li>
 * <li>etaRsp / radarRsp / partnersRadarRsp: eta, etas{etaItem{serviceLevel, eta | etaError[@msgId]}},
 * taxi*{codeTaxi, pos{Lat,Lon}, distance, compatibility{serviceLevel*[@id]{vehicle*}}}.</li>
 * <li>serviceLevelsRsp: optionList{optDesc*}, serviceLevels{serviceLevel*[@id]{msgId, lbl,
 * defaultOffer, radarZoomLevel, availabilities, vehicles{vehicle*}}}.</li>
 * <li>partnersRsp: partner*{partnerId, partnerName, partnerType, destinationMandatory,
 * mainCityId, timezone, country[@cc]text, partnerServices{partnerService*{partnerServicesId,
 * availableImmediateOrder, availableInAdvanceOrder, carTypes{carType[@id, @code]},
 * inAdvanceOrderScheduleRestrictions{restriction[@start, @end]},
 * immediateOrderScheduleRestrictions{restriction[@start, @end]}}}, cities{city{cityId, cityName,
 * lat, lon}}}; restriction times are a day digit (0 = Monday) and HHmm.</li>
 * <li>partnerSvcRsp: partnerSvcs{partnerSvc*[@id]{partnerId, partnerName}};
 * partnersG7Rsp: byG7 (true/false), destinationMandatory (Y/N), partner*.</li>
 * <li>contactIntRsp: contactInt{name, phone, fax, email}; kioskRsp: kioskAvailable
 * (true/false), openingTime, closingTime; loyaltyCodesRsp: promotionCode*{code, expirationDate};
 * vehicleHzRsp: vehicleHz (Y/N: the taxi is adapted to special needs); addressRsp: valid, idf (Y/N), address (a refused address is a 400 error
 * answer: address.errors.unknown or address.errors.outside_idf).</li>
 * <li>error (any 4xx/5xx): error[@msgId]{reason, dataName, dataValue}, as the app's ErrorResponse reads it.</li>
 * <li>follow (JSON): details{status, taxiStatus, pickupTime, eta, createdTime}, driver{id, name,
 * phone, photo}, position{latitude, longitude}, flags{paid, cancelled}, vehicle{code, brand,
 * color, plate}.</li>
 * <li>configurations (JSON): feature, terms, tip, geolocationConfirmation nested (the app's
 * adapters), the rest flat under the configuration mapper's names; walking-guides (JSON):
 * [{guides: [{id, title, shortText, longText, steps: [{id, title, text, picture{id, path}}]}]}].</li>
 * </ul>
 */
package stubs.backend;
