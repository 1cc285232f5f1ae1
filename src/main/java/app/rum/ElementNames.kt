package app.rum

/**
 * Fixed lookup set; membership checks are exact and case-sensitive.
 */
object ElementNames {
    // Known RUM event type names
    val ELEMENTS = setOf("view", "action", "resource", "long_task", "error", "rum")
}
