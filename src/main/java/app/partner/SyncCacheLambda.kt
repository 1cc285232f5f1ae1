/*
 * Writes one batch of cached resources into the local database and then notifies the environment
 * state holder. Lists taken from relations and lists passed to the constructor each go to their
 * own DAO, one after another inside the suspend call. The state holder is updated for the RESOURCE
 * source only after every insert has returned, so an exception from any insert skips that update.
 */
package app.partner

import app.room.ResourcesWithUnorderedRelations
import app.model.User
import app.environment.EnvironmentStateHolder
import kotlinx.coroutines.CoroutineScope

class SyncCacheLambda(
    private val repository: SyncCacheRepository,
    private val relations: ResourcesWithUnorderedRelations,
    private val brands: ArrayList<BottomCart>,
    private val models: ArrayList<BottomCart>,
    private val colors: ArrayList<BottomCart>,
    private val fleets: ArrayList<BottomCart>,
    private val user: User,
    private val zones: ArrayList<BottomCart>,
    private val options: ArrayList<BottomCart>,
    private val pageSize: Int,
    private val rules: ArrayList<BottomCart>,
    private val extras: ArrayList<BottomCart>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val db = repository.database
        db.addressFlowDao().insert(relations.resources)
        db.scheduleDao().insertAll(relations.serviceLevels)
        db.brandDao().insertAll(brands)
        db.modelDao().insertAll(models)
        db.colorDao().insertAll(colors)
        // Zones are inserted whole, while options go through paged insertion using pageSize; the
        // rule DAO below follows the same pattern with rules and extras.
        db.zoneDao().run {
            insertAll(zones)
            insertPaged(// insert all pages
                pageSize = pageSize,
                pageItems = options,
            )
        }
        db.ruleDao().run {
            insertAll(rules)
            insertPaged(// insert all pages
                pageSize = pageSize,
                pageItems = extras,
            )
        }
        db.warningDao().insertAll(relations.warningPopups)
        db.fleetDao().insertAll(fleets)
        db.warningMessageDao().insertAll(relations.warningMessages)
        db.serviceLevelCategoryDao().insertAll(relations.serviceLevelCategories)

        repository.stateHolder.update(EnvironmentStateHolder.Source.RESOURCE, user)
    }
}
