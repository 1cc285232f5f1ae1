package app.data.api

import androidx.datastore.preferences.core.edit
import api.BackendFixture
import app.converter.MoshiConverter
import app.data.mapper.BffConfigMapper
import app.error.ApiErrors
import app.injection3.IsoDateTimeFormatterFactory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The BFF configuration, fetched from the replacement and mapped into its sections. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationApiTest {
    @get:Rule val fixture = BackendFixture()

    private val api by lazy {
        ConfigurationApi(
            fixture.executor,
            ApiUrlFactory(fixture.baseUrlHolder),
            BffConfigMapper(IsoDateTimeFormatterFactory().get()),
            MixedJsonXmlResponseHandler(MoshiConverter(Moshi.Builder().build())),
        )
    }

    @Test
    fun theConfigurationComesMapped() = runBlocking {
        val config = api.fetchConfiguration()
        assertTrue(config.passengerNbFilterEnabled)
        assertFalse(config.musicEnabled)
        assertTrue(config.kioskEnabled)
        assertEquals("1.0.0", config.terms!!.version)
        assertEquals("html", config.terms!!.content.ext)
        assertEquals(20, config.tipMaxAmount)
        assertEquals(1, config.tipDefaultAmount)
        assertEquals(100f, config.geolocationConfirmation.accuracy)
    }

    @Test
    fun anUnreachableServerIsANetworkError() = runBlocking {
        fixture.baseUrlHolder.dataStore.edit { it[fixture.baseUrlHolder.baseUrlKey] = "http://127.0.0.1:1" }
        val error = runCatching { api.fetchConfiguration() }.exceptionOrNull()
        assertTrue(error is ApiErrors.NetworkException)
    }
}
