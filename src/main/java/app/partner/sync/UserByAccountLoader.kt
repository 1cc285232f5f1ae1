/*
 * Fetches the stored user row for the account id, throws a GET ApiException when it is missing,
 * maps it to a User and runs the repository's voucher-saving extension on it before returning.
 */
package app.partner.sync

import app.model.User
import app.error.ApiException
import app.error.ApiException.ErrorOperation
import fr.quarevan.app.data.db.model.UserOrmLite

/**
 * Loads a User by its accountId from the DB.
 */
class UserByAccountLoader(
	private val repository: UserRepository,
	private val accountId: String
) {
	suspend fun load(): User {
		val userOrmLite = repository.userDao.findById(accountId)
		if (userOrmLite == null) {
			throw ApiException.forOperation(UserOrmLite::class.java, ErrorOperation.GET, "account_id = $accountId" )
		}
		return repository.commonUserDbMapper.toUser(userOrmLite).also { with(repository) { it.runOnIoContext() } }
	}
}
