package app.partner.sync

import app.di.AddressMapper
import app.model.AddressRecord
import fr.quarevan.app.data.db.room.G7RoomDatabase
import kotlin.coroutines.CoroutineContext

/**
 * The address rows of the Room database (the places that saved addresses point at), read and
 * written on [ioContext].
 */
class AddressRepository(
    val database: G7RoomDatabase,
    val ioContext: CoroutineContext,
) {
    /** The stored address with this id, null when none is stored. */
    suspend fun findAddress(id: String): AddressRecord? =
        database.getAddressDao().getById(id)?.let { AddressMapper.toValidatedAddress(it) }
}
