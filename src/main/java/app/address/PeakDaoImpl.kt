package app.address

import converter.TimeConverter
import entity.PeakEntity
import java.util.ArrayList
import kotlin.coroutines.coroutineContext

class PeakDaoImpl(val database: s2.r_2): PeakDao {

    val converter = TimeConverter()

    val insertAdapter = PeakInsertAdapter(database, this)

    class PeakInsertAdapter(db: s2.r_2, val outer: PeakDaoImpl): s2.k_2<PeakEntity>(db) {
        public override fun b(): String {
            return "INSERT OR REPLACE INTO `peak` (`id`,`peak_hour_id`,`start`,`end`) VALUES (?,?,?,?)"
        }

        public override fun d(statement: x2.f_2, entity: PeakEntity) {

            statement.J(1, entity.id)
            statement.J(2, entity.peakHourId)
            // start and end each pass through TimeConverter. A null result sends that column to A1
            // instead of C0.
            val _tmpStart: Long? =  outer.converter.fromTime(entity.start)
            if (_tmpStart == null)
            {
                statement.A1(3)
            }
            else
            {
                statement.C0(3, _tmpStart)
            }
            val _tmpEnd: Long? =  outer.converter.fromTime(entity.end)
            if (_tmpEnd == null)
            {
                statement.A1(4)
            }
            else
            {
                statement.C0(4, _tmpEnd)
            }
        }
    }

    override fun peaksFlow(): Ck.Y_2<*> {

        val _sql: String = "SELECT * FROM peak"
        // The argument count is 0, matching SQL with no placeholders.
        val _statement: s2.t_2 =  s2.t_2.a_2.a(0, _sql)

        val _tables: Array<String> = arrayOf("peak")

        val query = PeakListQuery(this, _statement)

        // _tables names only peak, the one table the query reads.
        return Ck.Y_2(s2.b_2(false, database, _tables, query, null))
    }

    override suspend fun insertPeaks(ids: ArrayList<PeakEntity>) {
        val task = PeakInsertTask(this, ids)

        if (database.o() && database.l()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database), s2.c_2(task, null))
        }
    }

    /**
     * Despite its name, this runs PeakDeleteTask mode 0 and removes every peak whose id is not in
     * ids.
     */
    override suspend fun insertPeaksAsync(ids: ArrayList<String>) {
        val task = PeakDeleteTask(this, ids)

        if (database.o() && database.l()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database), s2.c_2(task, null))
        }
    }
}
