package api

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.converter.MoshiConverter
import app.data.api.HttpErrorMapper
import app.di.bindings.ContextHandler
import app.google.GoogleServicesSettings
import androidx.datastore.preferences.core.MutablePreferences
import app.di3.RetrofitFactory
import app.di3.RetrofitProviderA
import app.di3.SourceCollectorA
import app.info.AppInfo
import app.log.RecordingLogger
import app.model.User
import app.model.Version
import app.network.AppContext
import app.network.BaseUrlHolder
import brand.AppBrand
import com.squareup.moshi.Moshi
import java.io.File
import java.nio.file.Files
import javax.inject.Provider
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.simpleframework.xml.core.Persister
import request.RequestExecutorFactory
import retrofit2.Retrofit
import stubs.backend.BackendReplacement

/**
 * The app's network layer pointed at the backend replacement, for tests run under Robolectric:
 * the replacement listens on a free port, the base-URL setting (BaseUrlHolder's DataStore key)
 * holds its address, and Retrofit, the request executor and the error mapper are the app's own.
 */
class BackendFixture : ExternalResource() {
    lateinit var backend: BackendReplacement
    val logger = RecordingLogger()
    lateinit var baseUrlHolder: BaseUrlHolder
    lateinit var googleServicesSettings: GoogleServicesSettings
    private lateinit var dir: File

    override fun before() {
        backend = BackendReplacement.start(0)
        dir = Files.createTempDirectory("backend-fixture").toFile()
        val dataStore = PreferenceDataStoreFactory.create(produceFile = { File(dir, "settings.preferences_pb") })
        val context = ApplicationProvider.getApplicationContext<Context>()
        baseUrlHolder = BaseUrlHolder(dataStore, context.resources, logger)
        googleServicesSettings = GoogleServicesSettings(dataStore)
        runBlocking {
            dataStore.edit {
                it[baseUrlHolder.baseUrlKey] = backend.origin()
                pointGoogleServicesAt(backend, googleServicesSettings, it)
            }
        }
    }

    override fun after() {
        BackendReplacement.stop()
        dir.deleteRecursively()
    }

    /** The client the app sends its requests with: its user-agent interceptor. */
    fun httpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(ContextHandler(AppContext(AppBrand.ABO, APP_INFO)))

    /** The backend's xmlutil Retrofit, on the base URL of the setting. */
    fun xmlRetrofit(): Retrofit = RetrofitProviderA(SourceCollectorA(baseUrlHolder), Provider { httpClientBuilder() }).get()

    /** A Retrofit on the same base URL with Moshi (json) or Simple XML (neither). */
    fun retrofit(useJson: Boolean): Retrofit =
        RetrofitFactory.createRetrofit(runBlocking { baseUrlHolder.baseUrl() }, httpClientBuilder().build(), false, useJson)

    inline fun <reified T> xmlApi(): T = xmlRetrofit().create(T::class.java)

    val errorMapper: HttpErrorMapper by lazy { HttpErrorMapper(logger, Persister(), MoshiConverter(Moshi.Builder().build())) }

    val executor: ApiRequestExecutor by lazy {
        RequestExecutorFactory(
            Provider { errorMapper },
            Provider { logger },
            Provider { DebugFailHandler(flowOf(false)) },
        ).get()
    }

    /** A seeded account (the demo one unless told), as the app keeps it after a login. */
    fun demoUser(password: String = DEMO_PASSWORD, userLogin: String = DEMO_LOGIN): User {
        val account = synchronized(backend.state()) { backend.state().accountByLogin(userLogin) }
        return User(account.accountId, null).apply {
            login = userLogin
            this.password = password
            accountId = account.accountId
            appKey = account.appKey
        }
    }

    companion object {
        const val DEMO_LOGIN = "demo@exemple.fr"
        const val DEMO_PASSWORD = "demo1234"
        const val PRO_LOGIN = "pro@exemple.fr"
        const val PRO_PASSWORD = "pro12345"
        /** A key of the Maps keys' form, which the Google web services client accepts. */
        const val TEST_MAPS_KEY = "AIzaTestKeyForTheBackendReplacement0000"

        /** The Google web services settings pointed at [backend], with the test key. */
        fun pointGoogleServicesAt(backend: BackendReplacement, settings: GoogleServicesSettings, preferences: MutablePreferences) {
            preferences[settings.baseUrlKey] = backend.origin()
            preferences[settings.apiKeyKey] = TEST_MAPS_KEY
        }

        val APP_INFO = AppInfo("fr.quarevan.app", "QuareVan", "ABO", "release", Version(10, 6, 4), 1064)
    }
}
