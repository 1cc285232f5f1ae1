/*
 * Bundles the Room database, two address mappers and an IO coroutine context into one dependency
 * for the address lambdas.
 */
package app.partner.sync

import app.di.AddressMapper
import app.di.UserAddressMapper
import fr.quarevan.app.data.db.room.G7RoomDatabase
import kotlin.coroutines.CoroutineContext

public class AddressDataSource(
    val database: G7RoomDatabase,
    val addressMapper: AddressMapper,
    val userAddressMapper: UserAddressMapper,
    val ioContext: CoroutineContext,
)
