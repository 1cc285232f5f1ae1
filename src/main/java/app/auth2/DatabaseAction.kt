package app.auth2

import com.selnevia.sdk.database.GarlanoDatabase

/**
 * CredentialsCallback runs this through DatabaseTask on its own thread.
 */
class DatabaseAction : Function1<GarlanoDatabase, Unit> {
    override fun invoke(database: GarlanoDatabase) {
        database.itemDao()
    }
}
