package app.address

import entity.PeakHourEntity
import kotlin.coroutines.coroutineContext

/**
 * A [PeakHourDao] that stores the peak hour in the database
 */
class PeakHourDaoImpl(val database: s2.r_2): PeakHourDao {

    val insertAdapter = PeakHourInsertAdapter(database)

    /**
     * Binds id to placeholder 1 and loginConfigurationAccountId to placeholder 2. The order must
     * match the column list in b().
     */
    class PeakHourInsertAdapter(db: s2.r_2): s2.k_2<PeakHourEntity>(db) {
        public override fun b(): String {
            // OR REPLACE overwrites a row with the same key instead of failing the insert.
            return "INSERT OR REPLACE INTO `peak_hour` (`id`,`login_configuration_account_id`) VALUES (?,?)"
        }

        public override fun d(
            statement: x2.f_2,
            entity: PeakHourEntity,
        ) {
            statement.J(1, entity.id)
            statement.J(2, entity.loginConfigurationAccountId)
        }
    }

    override suspend fun insertSections(list: ArrayList<PeakHourEntity>) {
        val task = PeakHourInsertTask(this, list)

        // When both database checks hold, the task runs on the caller. Otherwise it is handed to
        // zk.f_2.e with a context taken from the database.
        if (database.o() && database.l()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database), s2.c_2(task, null))
        }
    }

    override suspend fun deleteSections(list: ArrayList<String>) {
        val task = PeakHourDeleteTask(this, list)

        if (database.o() && database.l()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database), s2.c_2(task, null))
        }
    }
}
