package app.db

import com.selnevia.sdk.database.GarlanoDatabase
import sdk.core.AppContainer

/** Runs [action] on the content SDK's database, when one stands. */
class DatabaseTask(private val action: (GarlanoDatabase) -> Unit) : Runnable {
    override fun run() {
        AppContainer.database?.let(action)
    }
}
