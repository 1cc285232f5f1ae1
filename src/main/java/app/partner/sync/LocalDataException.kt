package app.partner.sync

/** Data the local database should hold could not be read from it. */
sealed class LocalDataException(message: String) : Exception(message) {

    class ReadException(message: String) : LocalDataException(message)
}
