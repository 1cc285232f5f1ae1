package app.address

import java.util.concurrent.Callable

class UserIdUpdateCallable(val dao: UserAddressDaoImpl, val userId: String) : Callable<Unit> {
    override fun call() {
        val acquire = dao.userIdStatement.a()
        acquire.J(1, userId)
        val _db = dao.db
        try {
            _db.c()
            try {
                acquire.Q()
                dao.db.r()
            } finally {
                _db.m()
            }
        } finally {
            // The statement is handed back in the outer finally, so it is released even if Q() or
            // the inner finally throws.
            dao.userIdStatement.c(acquire)
        }
    }
}
