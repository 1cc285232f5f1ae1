package sdk.core

import android.content.Context
import app.garlano.middleware.MiddlewareProvider
import app.state.AppState
import app.state.ContentState
import com.google.gson.Gson
import com.selnevia.sdk.redux.states.CategoryListTypeToken
import java.io.File
import press.CategoryItem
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

    /** The press store: AppReducerFunction behind the shop and content middleware, from the saved titles. */
    lateinit var stateStore: StateStore

    fun store(): StateStore = stateStore

    fun stateStore(): StateStore = stateStore

    fun context(): Context = context

    fun appContext(): StateStore = stateStore

    /** How a title reaches the device: [DOWNLOADABLE] titles are downloaded whole. */
    enum class ContentType(val value: Int) {
        DOWNLOADABLE(1);

        companion object {
            fun fromValue(value: Int): ContentType? = entries.firstOrNull { it.value == value }
        }
    }

    /** The kinds of media a title carries, by the media type id the content server gives. */
    enum class BrandType(val id: Int) {
        PDF(2),
        PRESS_ARTICLE(3),
        PRESS_ARTICLE_OFFLINE(4),
        GAME(5),
    }

    fun init(context: Context, configuration: IMConfig) {
        this.context = context.applicationContext
        this.configuration = configuration
        stateStore = StateStore(AppReducerFunction, listOf(MiddlewareProvider.factory), savedState())
        AuthConfig.authComponent = AuthSdkListener()
        AuthConfig.authBaseUrl = configuration.serverUrl + "auth/"
        if (configuration.useAuthentication) {
            DefaultHolder.EMPTY.api().credentials().enqueue(CredentialsCallback())
        }
    }

    /** The titles the user acquired, as the reducer saves them in filesDir; none when nothing was saved. */
    private fun savedState(): AppState {
        val file = File(context.filesDir, "1472830090.data")
        val saved: List<CategoryItem>? =
            if (file.exists()) runCatching { Gson().fromJson(file.readText(), CategoryListTypeToken().type) as List<CategoryItem>? }.getOrNull() else null
        return AppState(content = ContentState(acquiredItems = saved.orEmpty()))
    }
}
