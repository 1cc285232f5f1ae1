package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.Configuration2
import app.database.RoomDatabaseProvider
import dagger.internal.InstanceFactory
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The storage rules of the app configuration in the Room table configuration, through
 * ConfigurationMapper (the fetch and read through the repository: app.partner.LoyaltyLoaderTest).
 */
@RunWith(RobolectricTestRunner::class)
class ConfigurationStorageTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = RoomDatabaseProvider(InstanceFactory.create(context) as InstanceFactory<Context>).get()
    private val dao = database.getConfigurationDao()

    @After
    fun tearDown() = database.close()

    private fun at(text: String) = ZonedDateTime.parse(text).withZoneSameInstant(ZoneId.systemDefault())

    private fun configuration(blacklist: List<String>) = Configuration2(
        g7ConnectBlacklistedCodAbonnes = blacklist,
        rideFollow = Configuration2.RideFollow(10, Duration.ofMinutes(5), Duration.ofMinutes(15)),
        radar = Configuration2.Radar(Duration.ofSeconds(30), 250f, 20, "FREE", 120),
        address = Configuration2.Address(150f, 2000f, "Maison", "Travail"),
        feature = Configuration2.Feature(
            Configuration2.Feature.PassengerNbFilter(true),
            Configuration2.Feature.MusicConfiguration(true, false),
            Configuration2.Feature.KioskConfiguration(false, false),
            Configuration2.Feature.WaitingOption(true),
            Configuration2.Feature.EventsPoi(true),
        ),
        booking = Configuration2.Booking(Duration.ofDays(30)),
        card = Configuration2.Card(Duration.ofDays(7)),
        tip = null,
        maintenance = Configuration2.Maintenance(at("2024-07-01T22:00:00Z"), at("2024-07-02T04:00:00Z"), "Maintenance", "Appelez-nous"),
        overload = Configuration2.Overload(at("2024-07-14T20:00:00Z"), at("2024-07-14T23:59:00Z"), "Forte demande", "Appelez-nous"),
        lastUpdate = Configuration2.LastUpdate(at("2024-06-01T00:00:00Z"), at("2024-06-02T00:00:00Z"), at("2024-06-03T00:00:00Z")),
        terms = Configuration2.Terms("12", Configuration2.Terms.Content("abc123", "pdf")),
        geolocationConfirmation = Configuration2.GeolocationConfirmation(50f),
    )

    private fun storedBlacklist(): String? =
        database.openHelper.readableDatabase.query("SELECT g7_connect_blacklisted_cod_abonnes FROM configuration").use {
            it.moveToFirst()
            if (it.isNull(0)) null else it.getString(0)
        }

    @Test
    fun theConfigurationIsStoredAsOneRowAndReadBackWhole() = runBlocking {
        assertNull(dao.observe().first())

        dao.insert(ConfigurationMapper.toEntity(configuration(listOf("AB1", "CD2"))))
        assertEquals("AB1;CD2", storedBlacklist())

        // A new configuration replaces the row; an empty blacklist is stored as NULL and reads back empty.
        val latest = configuration(emptyList())
        dao.insert(ConfigurationMapper.toEntity(latest))
        assertNull(storedBlacklist())
        assertEquals(latest, dao.observe().first()?.let(ConfigurationMapper::toConfiguration))
    }
}
