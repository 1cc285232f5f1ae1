package app.search2

import com.selnevia.sdk.database.GarlanoDatabase

/**
 * A stateless singleton, usable wherever a (GarlanoDatabase) -> Unit function is expected.
 */
internal object DatabaseCloseAction : (GarlanoDatabase) -> Unit {
    override fun invoke(db: GarlanoDatabase) {
        db.close()
    }
}
