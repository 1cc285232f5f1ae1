/*
 * Deletes the given levels through the tutorial DAO of the service's database when invoked.
 */
package app.partner

import java.util.ArrayList

internal class PersistLevelsLambda(
    private val service: UserRepositoryImpl,
    private val levels: ArrayList<*>
) {
    suspend fun invoke() {
        service.database.tutorialDao().deleteSections(levels)
    }
}
