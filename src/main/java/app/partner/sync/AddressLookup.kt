package app.partner.sync

import app.di.AddressHelper
import fr.quarevan.app.data.db.room.G7RoomDatabase
import kotlin.coroutines.CoroutineContext

/** What DatabaseProviderFactory builds: the addresses kept in the Room database, read on the IO context. */
class AddressLookup(
    val mapper: AddressHelper,
    val database: G7RoomDatabase,
    val ioContext: CoroutineContext,
)
