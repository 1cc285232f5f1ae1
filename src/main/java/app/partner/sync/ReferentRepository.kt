package app.partner.sync

import app.data.mapper.ReferentMapper
import fr.quarevan.app.data.db.room.G7RoomDatabase

/**
 * The local store of the account referent: the Room table referent, one row per user. Its reads
 * and writes are the extensions getReferent, saveReferent and deleteReferent.
 */
class ReferentRepository(
    val database: G7RoomDatabase,
    val mapper: ReferentMapper,
)
