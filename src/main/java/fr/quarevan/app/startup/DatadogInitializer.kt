package fr.quarevan.app.startup

import android.content.Context
import android.util.Base64
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import di.getComponent
import fr.quarevan.app.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.datadog.DatadogSetup

class DatadogInitializer : Initializer<Unit> {

    @Inject
    lateinit var datadogInitializer: DatadogSetup

    override fun create(context: Context) {
        // Injection must come first, because reading any lateinit field before it throws.
        context.getComponent().injectDatadogInitializer(this)

        // get dd_client_token_1 from resources
        // and decode base64
        val dd_client_token_1 =
            Base64.decode(
                datadogInitializer.tokenClientFactory.resources.getString(R.string.dd_client_token_1),
                Base64.DEFAULT,
            ).decodeToString()

        // get dd_client_token_2 from resources
        // and decode base64 twice
        val dd_client_token_2 =
            Base64.decode(
                Base64.decode(
                    datadogInitializer.tokenClientFactory.resources.getString(R.string.dd_client_token_2),
                    Base64.DEFAULT,
                ).decodeToString(),
                Base64.DEFAULT,
            ).decodeToString()

        // concatenate dd_client_token_1 and dd_client_token_2
        val clientToken = dd_client_token_1 + dd_client_token_2

        // get environment name synchronously
        val environmentName =
            runBlocking(EmptyCoroutineContext) {
                // runBlocking holds the startup thread until the environment name is returned.
                datadogInitializer.environmentNameFactory.execute()
            }

        // A null environment name, or one not containing this resource string, selects staging.
        val environmentNameProduction =
            datadogInitializer.environmentNameFactory.resources.getString(
                R.string.environment_name_production,
            )

        // determine staging or production environment
        val environment =
            if (environmentName != null && environmentName.contains(
                    environmentNameProduction,
                )
            ) {
                // the environment_name contains environment_name_production, we assume production environment
                "production"
            } else {
                // otherwise we assume staging environment
                "staging"
            }

        // create the Datadog credentials
        val credentials = d4.c_2(clientToken, environment)

        // logs only configuration on the US1 site
        val site = c4.b_2.US1
        val logsConfiguration = d4.b_2.h
        val rumConfiguration = d4.b_2.k
        val logsConfig = d4.b_2.b_3.b_4(site.b, logsConfiguration.b, logsConfiguration.c)
        d4.b_2.b_3.c_2.a(rumConfiguration, site.b, 0.0f, 0.0f, 4094)
        val coreConfig = d4.b_2.a_2.a(d4.b_2.g, null, null, site, 510)
        val configuration = d4.b_2(coreConfig, logsConfig, null, null, null, emptyMap())

        val trackingConsent = H4.a_2.PENDING
        val errorLevel = b5.f_2.ERROR
        val initialized = c4.a_2.c
        val userTarget = b5.g_2.USER

        // When the shared flag is already set, only a warning is logged. The logger setup below
        // still runs against whatever core is stored.
        if (initialized.get()) {
            x4.e_2.a.a(
                b5.f_2.WARN,
                userTarget,
                "The Datadog library has already been initialized.",
                null,
            )
        } else {
            // The instance id hashes the client token plus a value from the core configuration.
            // SHA-256 yields 32 bytes, which are joined with no separator.
            val instanceId = clientToken + coreConfig.i.a
            // the SDK instance id is derived from a SHA-256 digest
            val sdkInstanceId: String? =
                try {
                    val digest = MessageDigest.getInstance("SHA-256")
                    digest.update(instanceId.toByteArray(Charsets.UTF_8))
                    val hashBytes = digest.digest()
                    hashBytes.joinToString(separator = "", transform = e5.d_2.c)
                } catch (e: NoSuchAlgorithmException) {
                    // Without a hash, no core is created and the flag stays false.
                    x4.e_2.a.a(errorLevel, userTarget, "Cannot generate SHA-256 hash.", e)
                    null
                }
            if (sdkInstanceId != null) {
                val sdkCore =
                    d5.c_2(
                        datadogInitializer.applicationContext,
                        credentials,
                        configuration,
                        sdkInstanceId,
                    )
                // The core is stored and given its consent before the flag is set, so a true flag
                // implies a stored core.
                c4.a_2.a_7 = sdkCore
                sdkCore.a(trackingConsent)
                initialized.set(true)
            } else {
                x4.e_2.a.a(
                    errorLevel,
                    userTarget,
                    "Cannot create SDK instance ID, stopping SDK initialization.",
                    null,
                )
            }
        }

        val datadogLogBuilder = A4.a_2.a_3()

        // With both b and c true, the first branch below is the one taken.
        datadogLogBuilder.c = true
        datadogLogBuilder.b = true
        datadogLogBuilder.e = false
        datadogLogBuilder.d = false
        datadogLogBuilder.a = "android"

        // The as? cast yields null when no core was stored, and the features are then passed on as
        // null.
        val datadogCore = c4.a_2.a_7 as? d5.c_2
        val logsFeature = datadogCore?.c()
        val rumFeature = datadogCore?.d

        val datadogLogHandler: E4.e_2 =
            if (datadogLogBuilder.b && datadogLogBuilder.c) {
                val handler = datadogLogBuilder.a(datadogCore, logsFeature, rumFeature)
                // The service name falls back from the builder value to the feature value to
                // "unknown". Here the builder value is set, so it wins.
                val serviceName =
                    datadogLogBuilder.a
                        ?: logsFeature?.o
                        ?: "unknown"
                E4.a_2(
                    arrayOf<E4.e_2>(
                        handler,
                        E4.f_2(serviceName),
                    ),
                )
            } else if (datadogLogBuilder.b) {
                datadogLogBuilder.a(datadogCore, logsFeature, rumFeature)
            } else if (datadogLogBuilder.c) {
                val serviceName =
                    datadogLogBuilder.a
                        ?: logsFeature?.o
                        ?: "unknown"
                E4.f_2(serviceName)
            } else {
                E4.g_2()
            }

        val datadogLogger = A4.a_2(datadogLogHandler)

        // The logger is replaced even when initialization failed or was skipped.
        datadogInitializer.datadogLogger.sdkLogger = datadogLogger
        // The consent observer is attached whether or not the SDK initialized.
        ProcessLifecycleOwner.get().lifecycle.addObserver(datadogInitializer.consentObserver)

        // Log Datadog initialization status
        datadogInitializer.logger.debug("Datadog initialization status : ${c4.a_2.c.get()}")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DaggerInitializer::class.java)
    }
}
