/*
 * Contract for filling a User from its stored row (secrets decrypted or copied as stored, then
 * profile fields) and for building credentials.
 */
package data.db.mapper

import app.model.SubscriberAccount
import app.model.User
import fr.quarevan.app.data.db.model.UserOrmLite

interface UserDbMapper2 {

    fun decryptSecrets(decryptedUser: User, dbModel: UserOrmLite)

    fun copySecrets(encryptedUser: User, dbModel: UserOrmLite)

    fun copyProfile(user: User, dbModel: UserOrmLite)

    fun toCredentials(dbModel: UserOrmLite): SubscriberAccount
}
