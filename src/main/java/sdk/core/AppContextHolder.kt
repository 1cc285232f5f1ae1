package sdk.core

import android.content.Context

/** Hands out the context the content SDK was started with. */
fun interface AppContextHolder {
    fun context(): Context

    /** The content SDK's globals under this name: [AppContainer]'s, and the count of started activities. */
    companion object {
        val store: StateStore get() = AppContainer.store()

        val context: Context get() = AppContainer.context

        val configuration: IMConfig get() = AppContainer.configuration

        var activityCount = 0
    }
}
