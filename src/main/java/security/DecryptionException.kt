package security

/**
 * A stored value that cannot be decrypted: not the text EncryptionUtils writes, or written with
 * another key.
 */
class DecryptionException(cause: Throwable) : RuntimeException("Unable to decrypt a stored value", cause)
