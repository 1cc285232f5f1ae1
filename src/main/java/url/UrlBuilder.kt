package url

/**
 * Joins a base URL and a path with exactly one "/" between them, e.g. "http://h/" and "/a.png"
 * give "http://h/a.png".
 */
object UrlBuilder {
    fun build(baseUrl: String, path: String): String = baseUrl.trimEnd('/') + "/" + path.trimStart('/')
}
