package app.address

import app.room.TwsOption

/**
 * Storage of the ride options offered by the backend.
 */
interface TwsOptionDao {
    /** Inserts the list in one transaction, replacing options with the same id. */
    suspend fun insertSections(sections: ArrayList<TwsOption>)
}
