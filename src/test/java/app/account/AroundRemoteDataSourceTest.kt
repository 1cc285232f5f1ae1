package app.account

import api.BackendFixture
import api.BasicAuth
import app.data.api2.TaxiApi
import app.data.mapper.FlagProvider
import app.data.mapper.LocationMapper
import app.data.mapper.TaxiMapper
import app.data.mapper.buildOptionsKey
import app.di.login.TaxiRadarDataCache
import app.di.login.TaxiRadarEvaluationData
import app.di.login.TaxiRadarParams
import app.di.login.TaxiRadarRepository
import app.di3.RetrofitFactory
import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Coordinates
import app.model.EtaStatus
import app.model.ServiceLevelIdKt
import app.model.Vehicle2
import app.tws.TwsBooleanMapper
import brand.AppBrand
import geo.ClockImpl
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which radar the brand and an area key ask, the ETA of each vehicle offer, and the vehicle key sent. */
@RunWith(RobolectricTestRunner::class)
class AroundRemoteDataSourceTest {
    @get:Rule val fixture = BackendFixture()

    private val mapper = TaxiMapper(LocationMapper(FlagProvider()), TwsBooleanMapper())
    private fun source(taxiApi: TaxiApi = fixture.xmlApi()) =
        AroundRemoteDataSource(fixture.executor, BasicAuth, fixture.xmlApi(), taxiApi, mapper)

    private fun offer(level: String, type: String) = Vehicle2("$level-$type", level, level, type, "", emptyList(), 1, 4, hasQuote = true, hasBook = true)
    private val std = offer("STD", "*2")
    private val van = offer("VAN", "7P")
    private val premium = offer("PREMIUM", "*1")
    private val cdg = Coordinates(49.0040, 2.5710)

    private fun TaxiRadarRepository.around(at: Coordinates, areaKey: String?) = runBlocking {
        val key = areaKey?.let { ServiceLevelIdKt(it) }
        val params = TaxiRadarParams(10, "FREE", 300, Duration.ofSeconds(30), 200f)
        getRadarData(fixture.demoUser(), TaxiRadarEvaluationData(java.time.ZonedDateTime.now(), key, at), key, at, 3000f, std, null, params)!!
    }

    private fun radar(brand: AppBrand) = TaxiRadarRepository(brand, ClockImpl(), TaxiRadarDataCache(ClockImpl()), source(), fixture.logger)

    @Test
    fun theBrandPicksTaxisOrPartnersAndAnAreaKeyIsSentAsTheOrigin() {
        val lyon = Coordinates(45.7640, 4.8357)
        // ABO asks taxi/radar/; with a key, by orig (the key) and not by the coordinates.
        assertEquals(listOf("1520"), radar(AppBrand.ABO).around(lyon, "place-cdg-2e").taxis.map { it.code })
        // GP asks partners/radar/: by lat/lon without a key, by orig with one.
        val partners = radar(AppBrand.GP)
        val byPosition = partners.around(lyon, null)
        assertEquals(listOf("P-LYON-1", "P-LYON-2"), byPosition.taxis.map { it.code })
        assertNotNull(byPosition.eta)
        assertEquals(listOf("P-NICE-1", "P-NICE-2"), partners.around(lyon, "43.7102,7.2620").taxis.map { it.code })
    }

    @Test
    fun eachRequestedOfferGetsItsEtaStatus() = runBlocking {
        val eta = synchronized(fixture.backend.state()) { fixture.backend.state().etaMinutes(cdg.latitude, cdg.longitude, "STD") }
        assertEquals(
            mapOf(std to EtaStatus.Available.KnownEta(Duration.ofMinutes(eta.toLong())), van to EtaStatus.Unavailable.Unavailable),
            source().fetchEtas(fixture.demoUser(), listOf(std, van), cdg, null, null, null),
        )

        // Answers the replacement never gives: minutes with decimals, no ETA, another error (which
        // outranks an ETA), a level nobody asked for.
        val answer = """<etaRsp><etas>
            <etaItem><serviceLevel>STD</serviceLevel><eta>7.9</eta></etaItem>
            <etaItem><serviceLevel>VAN</serviceLevel></etaItem>
            <etaItem><serviceLevel>PREMIUM</serviceLevel><eta>3</eta><etaError msgId="cmd.exceptions.other">Non</etaError></etaItem>
            <etaItem><serviceLevel>ECO</serviceLevel><eta>2</eta></etaItem>
            </etas></etaRsp>"""
        val canned = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/xml".toMediaType())).build()
        }.build()
        val cannedApi = RetrofitFactory.createRetrofit(fixture.backend.origin(), canned, true, false).create(TaxiApi::class.java)
        assertEquals(
            mapOf(std to EtaStatus.Available.KnownEta(Duration.ofMinutes(7)), van to EtaStatus.NoEta, premium to EtaStatus.Unavailable.CabNotAvailable),
            source(cannedApi).fetchEtas(fixture.demoUser(), listOf(std, van, premium), cdg, null, null, null),
        )
    }

    @Test
    fun theVehicleKeyJoinsTypeOptionAndWaitingCodeAndNeverSendsNoOption() {
        fun rule(id: String, type: CampaignRule.Option = CampaignRule.Option.OPTION) =
            CampaignRule(id, id, null, null, null, emptyList(), emptyList(), type)
        val none = rule("NONE", CampaignRule.Option.NO_OPTION)
        val animal = rule("ANIMAL")
        val luggage = rule("BAGAGES")
        val wait = BookingInfo("WAIT10", "10 minutes", null)
        val offer = std.copy(campaignRules = listOf(none, animal, luggage))
        assertEquals("*2;BAGAGES;WAIT10", offer.buildOptionsKey(luggage, wait))
        assertEquals("*2;WAIT10", offer.buildOptionsKey(none, wait))
        // An option the offer does not carry gives way to the offer's first one.
        assertEquals("*2;ANIMAL", offer.copy(campaignRules = listOf(animal, luggage)).buildOptionsKey(rule("VELO"), null))
    }
}
