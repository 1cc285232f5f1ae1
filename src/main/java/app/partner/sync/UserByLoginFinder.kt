package app.partner.sync

import app.model.User
import security.DecryptionException as CryptoException

/**
 * Finds a User by its login from the DB.
 */
class UserByLoginFinder(
	private val repository: UserRepository,
	private val login: String
) {
	suspend fun find(): User? {
		with(repository) {
			// Every row is loaded and compared in memory, because a stored login must be decrypted
			// before it can match.
			val userList = userDao.dao.queryForAll()
			// Stored logins are encrypted; a login that cannot be decrypted is compared as it is.
			val userOrmLite = userList.firstOrNull {
				// Rows with a blank stored login are skipped before any decryption is tried.
				it.login.isNotBlank() && (try {
					encryptionUtils.decrypt(logger, it.login)
				} catch (e: CryptoException) {
					it.login
				}) == login
			} ?: return null
			val user = commonUserDbMapper.toUser(userOrmLite).also { it.runOnIoContext() }
			userList.forEach {
				commonUserDbMapper.toUser(it).runOnIoContext()
				user.runOnIoContext()
			}
			return user
		}
	}
}
