/*
 * Reads every stored user row and maps each one to a User model, returning them in query order. A
 * null query result gives an empty list.
 */
package app.partner.sync

import app.model.User
import fr.quarevan.app.data.db.model.UserOrmLite

public class UserMappingLambda(
    private val repository: UserRepository,
) {

    public suspend fun invoke(): List<User> {

        val users: List<UserOrmLite> = repository.userDao.dao.queryForAll() ?: return emptyList()

        val result = mutableListOf<User>()
        for (lite in users) {

            val user = repository.commonUserDbMapper.toUser(lite)

            // with(repository) makes the repository the receiver in scope for the runOnIoContext
            // call on each mapped user.
            with(repository) { user.runOnIoContext() }

            result.add(user)
        }
        return result
    }
}
