/*
 * Sets up Datadog logging at startup. First it assembles a client token from two base64 string
 * resources and picks an environment label. Then it creates and installs a global DatadogCore
 * unless Datadog.initialized is already set. After that it builds a Logger from handler choices
 * and hands it to the injected DatadogSetup's logger. It also adds the setup's consent observer to
 * the process lifecycle. The logger and observer steps run even when core creation was skipped or
 * failed.
 */
package fr.quarevan.app.startup

import android.content.Context
import android.util.Base64
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import app.ui.context.getComponent
import fr.quarevan.app.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.datadog.DatadogSetup
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.core.internal.DatadogCore
import com.datadog.android.log.CombinedLogHandler
import com.datadog.android.log.LogHandler
import com.datadog.android.log.LogcatLogHandler
import com.datadog.android.log.Logger
import com.datadog.android.log.NoOpLogHandler
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.v2.api.InternalLogger

class DatadogInitializer : Initializer<Unit> {

    @Inject
    lateinit var datadogInitializer: DatadogSetup

    override fun create(context: Context) {
        // Injection must come first, because every later step reads the lateinit
        // datadogInitializer field.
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
                // runBlocking holds the startup thread until execute returns, so the environment
                // is known before the credentials are built.
                datadogInitializer.environmentNameFactory.execute()
            }

        // The label is "production" only when the fetched name contains this resource string, and
        // "staging" otherwise. A null name therefore gives "staging".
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
        val credentials = Credentials(clientToken, environment)

        // logs only configuration on the US1 site
        val site = DatadogSite.US1
        // Only the logs feature is given a config. The three null slots in the Configuration below
        // leave the other features out, and the endpoint comes from the US1 site.
        val logsConfiguration = Configuration.DEFAULT_LOGS_CONFIG
        val rumConfiguration = Configuration.DEFAULT_RUM_CONFIG
        val logsConfig = Configuration.Feature.Logs(site.intakeEndpoint, logsConfiguration.plugins, logsConfiguration.logsEventMapper)
        rumConfiguration.copy(endpointUrl = site.intakeEndpoint)
        val coreConfig = Configuration.DEFAULT_CORE_CONFIG.copy(site = site)
        val configuration = Configuration(coreConfig, logsConfig, null, null, null, emptyMap())

        val trackingConsent = TrackingConsent.PENDING
        val errorLevel = InternalLogger.Level.ERROR
        // Datadog.initialized is a process-wide flag. It is read here and set to true only after a
        // core is installed, so a failed hash leaves it false.
        val initialized = Datadog.initialized
        val userTarget = InternalLogger.Target.USER

        if (initialized.get()) {
            InternalLogger.UNBOUND.log(
                InternalLogger.Level.WARN,
                userTarget,
                "The Datadog library has already been initialized.",
                null,
            )
        } else {
            // The instance id is made from the client token followed by the site name, so a
            // different token or site gives a different id.
            val instanceId = clientToken + coreConfig.site.siteName
            // the SDK instance id is derived from a SHA-256 digest
            val sdkInstanceId: String? =
                try {
                    val digest = MessageDigest.getInstance("SHA-256")
                    digest.update(instanceId.toByteArray(Charsets.UTF_8))
                    val hashBytes = digest.digest()
                    // Each digest byte is formatted as two lowercase hex digits, with negatives
                    // shown unsigned (byte -1 gives "ff", byte 10 gives "0a"). The 32-byte SHA-256
                    // result becomes a 64-character id.
                    hashBytes.joinToString(separator = "", transform = { "%02x".format(it) })
                } catch (e: NoSuchAlgorithmException) {
                    InternalLogger.UNBOUND.log(errorLevel, userTarget, "Cannot generate SHA-256 hash.", e)
                    null
                }
            // A null id means SHA-256 was unavailable. In that case no core is installed and the
            // initialized flag stays false.
            if (sdkInstanceId != null) {
                val sdkCore =
                    DatadogCore(
                        datadogInitializer.applicationContext,
                        credentials,
                        configuration,
                        sdkInstanceId,
                    )
                // Installing the core globally comes before setting the flag, so a reader that
                // sees the flag true also finds the core.
                Datadog.globalSdkCore = sdkCore
                sdkCore.setTrackingConsent(trackingConsent)
                initialized.set(true)
            } else {
                InternalLogger.UNBOUND.log(
                    errorLevel,
                    userTarget,
                    "Cannot create SDK instance ID, stopping SDK initialization.",
                    null,
                )
            }
        }

        // The builder fields set below decide which handler branch is chosen.
        val datadogLogBuilder = Logger.Builder()

        datadogLogBuilder.logcatLogsEnabled = true
        datadogLogBuilder.datadogLogsEnabled = true
        datadogLogBuilder.bundleWithTraceEnabled = false
        datadogLogBuilder.networkInfoEnabled = false
        datadogLogBuilder.serviceName = "android"

        // The safe cast gives null when the global core is not a DatadogCore. The feature lookups
        // then stay null and are passed on as null.
        val datadogCore = Datadog.globalSdkCore as? DatadogCore
        val logsFeature = datadogCore?.logsFeature
        val rumFeature = datadogCore?.rumFeature

        // Both enabled flags are set true above, so the first branch is taken. It sends each log
        // to the Datadog handler and to logcat.
        val datadogLogHandler: LogHandler =
            if (datadogLogBuilder.datadogLogsEnabled && datadogLogBuilder.logcatLogsEnabled) {
                val handler = datadogLogBuilder.buildDatadogHandler(datadogCore, logsFeature, rumFeature)
                // serviceName is set to "android" above, so the feature name and "unknown"
                // fallbacks are used only if that assignment is removed.
                val serviceName =
                    datadogLogBuilder.serviceName
                        ?: logsFeature?.serviceName
                        ?: "unknown"
                CombinedLogHandler(
                    arrayOf<LogHandler>(
                        handler,
                        LogcatLogHandler(serviceName),
                    ),
                )
            } else if (datadogLogBuilder.datadogLogsEnabled) {
                datadogLogBuilder.buildDatadogHandler(datadogCore, logsFeature, rumFeature)
            } else if (datadogLogBuilder.logcatLogsEnabled) {
                val serviceName =
                    datadogLogBuilder.serviceName
                        ?: logsFeature?.serviceName
                        ?: "unknown"
                LogcatLogHandler(serviceName)
            } else {
                NoOpLogHandler()
            }

        val datadogLogger = Logger(datadogLogHandler)

        // Replaces the sdkLogger on the injected DatadogSetup's logger, so logs written through it
        // go to the handler built above.
        datadogInitializer.datadogLogger.sdkLogger = datadogLogger
        // Lifecycle.addObserver expects the main thread, and each call to create registers the
        // observer again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(datadogInitializer.consentObserver)

        // Log Datadog initialization status
        datadogInitializer.logger.debug("Datadog initialization status : ${Datadog.initialized.get()}")
    }

    /**
     * Declaring DaggerInitializer makes androidx.startup create the component before getComponent
     * is called above.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DaggerInitializer::class.java)
    }
}
