package app.data.api

import app.network.BaseUrlHolder
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Builds the URL of a BFF route on the base URL of the environment in use.
 */
class ApiUrlFactory
@Inject
constructor(
    private val baseUrlHolder: BaseUrlHolder
) {

    /** The base URL (kept without trailing slashes) followed by "/" and [path]. */
    suspend fun createUrl(path: String): HttpUrl = "${baseUrlHolder.baseUrl()}/$path".toHttpUrl()
}
