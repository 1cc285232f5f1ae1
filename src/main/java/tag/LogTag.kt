package tag

/** The tag a class logs under: its simple name. */
fun logTag(owner: Any): String = owner.javaClass.simpleName
