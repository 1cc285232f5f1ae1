package sdk.core

import android.content.Context
import app.auth.AuthSdkListener
import app.auth2.AuthConfig
import app.auth2.CredentialsCallback
import app.settings.DefaultHolder
import com.selnevia.sdk.database.GarlanoDatabase

/**
 * The content SDK's process-wide state: the context and configuration it was started with, and
 * its database when one stands. [init] signs the client in to the auth server (under the content
 * server's address, "auth/") when the configuration asks for authentication.
 */
object AppContainer {

    lateinit var context: Context

    lateinit var configuration: IMConfig

    var database: GarlanoDatabase? = null

    val appContextHolder = AppContextHolder { context }

    fun init(context: Context, configuration: IMConfig) {
        this.context = context.applicationContext
        this.configuration = configuration
        AuthConfig.authComponent = AuthSdkListener()
        AuthConfig.authBaseUrl = configuration.serverUrl + "auth/"
        if (configuration.useAuthentication) {
            DefaultHolder.EMPTY.api().credentials().enqueue(CredentialsCallback())
        }
    }
}
