package press2

/**
 * The article reader's settings for the title being read: night mode, whether the title is read
 * offline, and where its article files are (the folder, and the article index in it).
 */
object ThemeConfig {

    var nightMode: Boolean = false
        @JvmName("nightModeValue") set

    var offline: Boolean = false

    var basePath: String? = ""

    var useRawPath: Boolean = false

    var articleIndexPath: String? = null

    /** The article index, under the name the readers use. */
    var articlePath: String?
        get() = articleIndexPath
        set(value) {
            articleIndexPath = value
        }

    var useStoreState: Boolean = false
        @JvmName("useStoreStateValue") get

    val isDark: Boolean get() = nightMode

    val isDarkTheme: Boolean get() = nightMode

    fun isNightMode(): Boolean = nightMode

    fun setNightMode(value: Boolean) {
        nightMode = value
    }

    fun getUseStoreState(): Boolean = useStoreState
}
