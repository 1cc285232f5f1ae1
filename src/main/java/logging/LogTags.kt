package logging

/**
 * The tag a class logs under: its simple name.
 */
object LogTags {

    @JvmStatic
    fun tagOf(owner: Any): String = owner.javaClass.simpleName
}
