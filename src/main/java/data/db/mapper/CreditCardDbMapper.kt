/*
 * Holds the encryption helper and logger that card-number decryption borrows.
 */
package data.db.mapper

import app.log.Logger
import crypto.EncryptionUtils

class CreditCardDbMapper(
    val encryptionUtils: EncryptionUtils,
    val logger: Logger,
)
