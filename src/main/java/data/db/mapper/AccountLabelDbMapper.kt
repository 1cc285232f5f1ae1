/*
 * Converts account labels to stored rows and back. The title is stored encrypted and the sort
 * order goes in the type column. On reading, a DecryptionException keeps the stored text as the
 * title, so rows whose text cannot be decrypted still load.
 */
package data.db.mapper

import app.log.Logger
import crypto.EncryptionUtils
import fr.quarevan.app.data.db.model.AccountLabelOrmLite
import fr.quarevan.app.data.model.AccountLabel
import security.DecryptionException

class AccountLabelDbMapper(
    private val encryptionUtils: EncryptionUtils,
    private val logger: Logger
) {

    fun toAccountLabelOrmLite(accountLabel: AccountLabel) = AccountLabelOrmLite(accountLabel.key).also {
        it.setType(accountLabel.sortOrder)
        it.setText(encryptionUtils.encrypt(logger, accountLabel.title))
    }

    fun toAccountLabel(dbModel: AccountLabelOrmLite): AccountLabel {
        return AccountLabel(dbModel.id).apply {
            sortOrder = dbModel.type
            title = try {
                encryptionUtils.decrypt(logger, dbModel.text)
            } catch (e: DecryptionException) {
                dbModel.text
            }
        }
    }
}
