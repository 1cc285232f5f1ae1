package app.address

import app.room.UserAddressEntity
import java.util.concurrent.Callable

/**
 * Callable with two uses: inserting a list of addresses for [UserAddressDaoImpl],
 * or a lookup by a string id.
 */
internal class BatchAddressTask private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Callable<Any?> {
    /**
     * kind 0: first is the DAO and second the entity list.
     */
    constructor(dao: UserAddressDaoImpl, addresses: List<UserAddressEntity>) : this(0, dao, addresses)

    override fun call(): Any? = when (kind) {
        0 -> {
            val dao = first as UserAddressDaoImpl
            val db = dao.database
            db.beginTransaction()
            try {
                // The whole list shares one transaction, so one failing row rolls back the entire
                // batch.
                dao.insertAdapter.insert(second as List<UserAddressEntity>)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        else -> {
            // The other kind of this merged callable was play-services-measurement code (served
            // by the Firebase Analytics artifact), left out of the build.
            throw IllegalStateException("Unknown kind $kind")
        }
    }
}
