package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<RestConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feature", "terms", "tip", "geolocationConfirmation", "connectBlacklistedCodAbonnes", "rideFollowPosRefresh", "rideFollowFirstStageUnassigned", "rideFollowSecondStageUnassigned", "radarRefreshPeriodSeconds", "radarRefreshDistance", "radarNbMax", "radarGpsMax", "radarDrvState", "addressProximityRadius", "addressPoiEventDisplayRadius", "addressLabelHome", "addressLabelWork", "bookingAdvanceMaxWindowDays", "cardValidityMarginDays", "maintenanceText", "maintenanceTextCall", "maintenanceStartingDate", "maintenanceEndDate", "overloadText", "overloadTextCall", "overloadStartingDate", "overloadEndDate", "lastUpdateResourcesTz", "lastUpdateTutorialsTz", "lastUpdateWalkingGuidesTz")

  private val featureAdapter: JsonAdapter<RestConfiguration.Feature> = moshi.adapter(RestConfiguration.Feature::class.java, emptySet(), "feature")

  private val nullableTermsAdapter: JsonAdapter<RestConfiguration.Terms?> = moshi.adapter(RestConfiguration.Terms::class.java, emptySet(), "terms")

  private val nullableTipAdapter: JsonAdapter<RestConfiguration.Tip?> = moshi.adapter(RestConfiguration.Tip::class.java, emptySet(), "tip")

  private val geolocationConfirmationAdapter: JsonAdapter<RestConfiguration.GeolocationConfirmation> = moshi.adapter(RestConfiguration.GeolocationConfirmation::class.java, emptySet(), "geolocationConfirmation")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "connectBlacklistedCodAbonnes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rideFollowPosRefresh")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "rideFollowFirstStageUnassigned")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "radarRefreshDistance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "radarDrvState")

  override fun fromJson(reader: JsonReader): RestConfiguration {
    var feature: RestConfiguration.Feature? = null
    var terms: RestConfiguration.Terms? = null
    var tip: RestConfiguration.Tip? = null
    var geolocationConfirmation: RestConfiguration.GeolocationConfirmation? = null
    var connectBlacklistedCodAbonnes: List<String>? = null
    var rideFollowPosRefresh: Int? = null
    var rideFollowFirstStageUnassigned: Long? = null
    var rideFollowSecondStageUnassigned: Long? = null
    var radarRefreshPeriodSeconds: Long? = null
    var radarRefreshDistance: Float? = null
    var radarNbMax: Int? = null
    var radarGpsMax: Int? = null
    var radarDrvState: String? = null
    var addressProximityRadius: Float? = null
    var addressPoiEventDisplayRadius: Float? = null
    var addressLabelHome: String? = null
    var addressLabelWork: String? = null
    var bookingAdvanceMaxWindowDays: Long? = null
    var cardValidityMarginDays: Long? = null
    var maintenanceText: String? = null
    var maintenanceTextCall: String? = null
    var maintenanceStartingDate: String? = null
    var maintenanceEndDate: String? = null
    var overloadText: String? = null
    var overloadTextCall: String? = null
    var overloadStartingDate: String? = null
    var overloadEndDate: String? = null
    var lastUpdateResourcesTz: String? = null
    var lastUpdateTutorialsTz: String? = null
    var lastUpdateWalkingGuidesTz: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> feature = featureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feature", "feature", reader)
        1 -> terms = nullableTermsAdapter.fromJson(reader)
        2 -> tip = nullableTipAdapter.fromJson(reader)
        3 -> geolocationConfirmation = geolocationConfirmationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geolocationConfirmation", "geolocationConfirmation", reader)
        4 -> connectBlacklistedCodAbonnes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectBlacklistedCodAbonnes", "connectBlacklistedCodAbonnes", reader)
        5 -> rideFollowPosRefresh = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideFollowPosRefresh", "rideFollowPosRefresh", reader)
        6 -> rideFollowFirstStageUnassigned = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideFollowFirstStageUnassigned", "rideFollowFirstStageUnassigned", reader)
        7 -> rideFollowSecondStageUnassigned = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideFollowSecondStageUnassigned", "rideFollowSecondStageUnassigned", reader)
        8 -> radarRefreshPeriodSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radarRefreshPeriodSeconds", "radarRefreshPeriodSeconds", reader)
        9 -> radarRefreshDistance = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radarRefreshDistance", "radarRefreshDistance", reader)
        10 -> radarNbMax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radarNbMax", "radarNbMax", reader)
        11 -> radarGpsMax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radarGpsMax", "radarGpsMax", reader)
        12 -> radarDrvState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radarDrvState", "radarDrvState", reader)
        13 -> addressProximityRadius = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressProximityRadius", "addressProximityRadius", reader)
        14 -> addressPoiEventDisplayRadius = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressPoiEventDisplayRadius", "addressPoiEventDisplayRadius", reader)
        15 -> addressLabelHome = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLabelHome", "addressLabelHome", reader)
        16 -> addressLabelWork = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLabelWork", "addressLabelWork", reader)
        17 -> bookingAdvanceMaxWindowDays = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingAdvanceMaxWindowDays", "bookingAdvanceMaxWindowDays", reader)
        18 -> cardValidityMarginDays = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardValidityMarginDays", "cardValidityMarginDays", reader)
        19 -> maintenanceText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maintenanceText", "maintenanceText", reader)
        20 -> maintenanceTextCall = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maintenanceTextCall", "maintenanceTextCall", reader)
        21 -> maintenanceStartingDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maintenanceStartingDate", "maintenanceStartingDate", reader)
        22 -> maintenanceEndDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maintenanceEndDate", "maintenanceEndDate", reader)
        23 -> overloadText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overloadText", "overloadText", reader)
        24 -> overloadTextCall = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overloadTextCall", "overloadTextCall", reader)
        25 -> overloadStartingDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overloadStartingDate", "overloadStartingDate", reader)
        26 -> overloadEndDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overloadEndDate", "overloadEndDate", reader)
        27 -> lastUpdateResourcesTz = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateResourcesTz", "lastUpdateResourcesTz", reader)
        28 -> lastUpdateTutorialsTz = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateTutorialsTz", "lastUpdateTutorialsTz", reader)
        29 -> lastUpdateWalkingGuidesTz = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateWalkingGuidesTz", "lastUpdateWalkingGuidesTz", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestConfiguration(
        feature = feature ?: throw Util.missingProperty("feature", "feature", reader),
        terms = terms,
        tip = tip,
        geolocationConfirmation = geolocationConfirmation ?: throw Util.missingProperty("geolocationConfirmation", "geolocationConfirmation", reader),
        connectBlacklistedCodAbonnes = connectBlacklistedCodAbonnes ?: throw Util.missingProperty("connectBlacklistedCodAbonnes", "connectBlacklistedCodAbonnes", reader),
        rideFollowPosRefresh = rideFollowPosRefresh ?: throw Util.missingProperty("rideFollowPosRefresh", "rideFollowPosRefresh", reader),
        rideFollowFirstStageUnassigned = rideFollowFirstStageUnassigned ?: throw Util.missingProperty("rideFollowFirstStageUnassigned", "rideFollowFirstStageUnassigned", reader),
        rideFollowSecondStageUnassigned = rideFollowSecondStageUnassigned ?: throw Util.missingProperty("rideFollowSecondStageUnassigned", "rideFollowSecondStageUnassigned", reader),
        radarRefreshPeriodSeconds = radarRefreshPeriodSeconds ?: throw Util.missingProperty("radarRefreshPeriodSeconds", "radarRefreshPeriodSeconds", reader),
        radarRefreshDistance = radarRefreshDistance ?: throw Util.missingProperty("radarRefreshDistance", "radarRefreshDistance", reader),
        radarNbMax = radarNbMax ?: throw Util.missingProperty("radarNbMax", "radarNbMax", reader),
        radarGpsMax = radarGpsMax ?: throw Util.missingProperty("radarGpsMax", "radarGpsMax", reader),
        radarDrvState = radarDrvState ?: throw Util.missingProperty("radarDrvState", "radarDrvState", reader),
        addressProximityRadius = addressProximityRadius ?: throw Util.missingProperty("addressProximityRadius", "addressProximityRadius", reader),
        addressPoiEventDisplayRadius = addressPoiEventDisplayRadius ?: throw Util.missingProperty("addressPoiEventDisplayRadius", "addressPoiEventDisplayRadius", reader),
        addressLabelHome = addressLabelHome ?: throw Util.missingProperty("addressLabelHome", "addressLabelHome", reader),
        addressLabelWork = addressLabelWork ?: throw Util.missingProperty("addressLabelWork", "addressLabelWork", reader),
        bookingAdvanceMaxWindowDays = bookingAdvanceMaxWindowDays ?: throw Util.missingProperty("bookingAdvanceMaxWindowDays", "bookingAdvanceMaxWindowDays", reader),
        cardValidityMarginDays = cardValidityMarginDays ?: throw Util.missingProperty("cardValidityMarginDays", "cardValidityMarginDays", reader),
        maintenanceText = maintenanceText ?: throw Util.missingProperty("maintenanceText", "maintenanceText", reader),
        maintenanceTextCall = maintenanceTextCall ?: throw Util.missingProperty("maintenanceTextCall", "maintenanceTextCall", reader),
        maintenanceStartingDate = maintenanceStartingDate ?: throw Util.missingProperty("maintenanceStartingDate", "maintenanceStartingDate", reader),
        maintenanceEndDate = maintenanceEndDate ?: throw Util.missingProperty("maintenanceEndDate", "maintenanceEndDate", reader),
        overloadText = overloadText ?: throw Util.missingProperty("overloadText", "overloadText", reader),
        overloadTextCall = overloadTextCall ?: throw Util.missingProperty("overloadTextCall", "overloadTextCall", reader),
        overloadStartingDate = overloadStartingDate ?: throw Util.missingProperty("overloadStartingDate", "overloadStartingDate", reader),
        overloadEndDate = overloadEndDate ?: throw Util.missingProperty("overloadEndDate", "overloadEndDate", reader),
        lastUpdateResourcesTz = lastUpdateResourcesTz ?: throw Util.missingProperty("lastUpdateResourcesTz", "lastUpdateResourcesTz", reader),
        lastUpdateTutorialsTz = lastUpdateTutorialsTz ?: throw Util.missingProperty("lastUpdateTutorialsTz", "lastUpdateTutorialsTz", reader),
        lastUpdateWalkingGuidesTz = lastUpdateWalkingGuidesTz ?: throw Util.missingProperty("lastUpdateWalkingGuidesTz", "lastUpdateWalkingGuidesTz", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feature")
    featureAdapter.toJson(writer, value_.feature)
    writer.name("terms")
    nullableTermsAdapter.toJson(writer, value_.terms)
    writer.name("tip")
    nullableTipAdapter.toJson(writer, value_.tip)
    writer.name("geolocationConfirmation")
    geolocationConfirmationAdapter.toJson(writer, value_.geolocationConfirmation)
    writer.name("connectBlacklistedCodAbonnes")
    listOfStringAdapter.toJson(writer, value_.connectBlacklistedCodAbonnes)
    writer.name("rideFollowPosRefresh")
    intAdapter.toJson(writer, value_.rideFollowPosRefresh)
    writer.name("rideFollowFirstStageUnassigned")
    longAdapter.toJson(writer, value_.rideFollowFirstStageUnassigned)
    writer.name("rideFollowSecondStageUnassigned")
    longAdapter.toJson(writer, value_.rideFollowSecondStageUnassigned)
    writer.name("radarRefreshPeriodSeconds")
    longAdapter.toJson(writer, value_.radarRefreshPeriodSeconds)
    writer.name("radarRefreshDistance")
    floatAdapter.toJson(writer, value_.radarRefreshDistance)
    writer.name("radarNbMax")
    intAdapter.toJson(writer, value_.radarNbMax)
    writer.name("radarGpsMax")
    intAdapter.toJson(writer, value_.radarGpsMax)
    writer.name("radarDrvState")
    stringAdapter.toJson(writer, value_.radarDrvState)
    writer.name("addressProximityRadius")
    floatAdapter.toJson(writer, value_.addressProximityRadius)
    writer.name("addressPoiEventDisplayRadius")
    floatAdapter.toJson(writer, value_.addressPoiEventDisplayRadius)
    writer.name("addressLabelHome")
    stringAdapter.toJson(writer, value_.addressLabelHome)
    writer.name("addressLabelWork")
    stringAdapter.toJson(writer, value_.addressLabelWork)
    writer.name("bookingAdvanceMaxWindowDays")
    longAdapter.toJson(writer, value_.bookingAdvanceMaxWindowDays)
    writer.name("cardValidityMarginDays")
    longAdapter.toJson(writer, value_.cardValidityMarginDays)
    writer.name("maintenanceText")
    stringAdapter.toJson(writer, value_.maintenanceText)
    writer.name("maintenanceTextCall")
    stringAdapter.toJson(writer, value_.maintenanceTextCall)
    writer.name("maintenanceStartingDate")
    stringAdapter.toJson(writer, value_.maintenanceStartingDate)
    writer.name("maintenanceEndDate")
    stringAdapter.toJson(writer, value_.maintenanceEndDate)
    writer.name("overloadText")
    stringAdapter.toJson(writer, value_.overloadText)
    writer.name("overloadTextCall")
    stringAdapter.toJson(writer, value_.overloadTextCall)
    writer.name("overloadStartingDate")
    stringAdapter.toJson(writer, value_.overloadStartingDate)
    writer.name("overloadEndDate")
    stringAdapter.toJson(writer, value_.overloadEndDate)
    writer.name("lastUpdateResourcesTz")
    stringAdapter.toJson(writer, value_.lastUpdateResourcesTz)
    writer.name("lastUpdateTutorialsTz")
    stringAdapter.toJson(writer, value_.lastUpdateTutorialsTz)
    writer.name("lastUpdateWalkingGuidesTz")
    stringAdapter.toJson(writer, value_.lastUpdateWalkingGuidesTz)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RestConfiguration").append(')')
  }
}
