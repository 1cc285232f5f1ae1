package settings

/**
 * A settings entry: its stored values, and the repository that says whether it is on. A value equal
 * to [REQUIRED_VALUE] marks the entry as required (TutorialLazyAction's kind 1 checks both).
 */
class SettingsItem(val settings: Map<String, Any>, private val repository: Repository) {
    fun repository(): Repository = repository

    fun interface Repository {
        fun isEnabled(): Boolean
    }

    companion object {
        val REQUIRED_VALUE: Any = Any()
    }
}
