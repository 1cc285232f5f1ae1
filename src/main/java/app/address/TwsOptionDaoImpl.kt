package app.address

import app.room.TwsOption
import kotlin.coroutines.coroutineContext

class TwsOptionDaoImpl(
    val database: s2.r_2
) : TwsOptionDao {

    val insertAdapter = TwsOptionInsertAdapter(database)

    override suspend fun insertSections(sections: ArrayList<TwsOption>) {


        val task =  TwsOptionInsertTask(this, sections)
        val transactionElement = coroutineContext[s2.w_2.a]

        // When both database checks pass, the task runs inline; otherwise it goes through the
        // suspending call.
        if (database.o() && database.l()) {
            task.call()
        }else{
            zk.f_2.e(s2.g_2.b(database), s2.c_2(task, null))
        }


    }

}
