/*
 * Holds a link's label and kind, printing the kind with any label in parentheses.
 */
package app.applink

class AppLinkInfo(
    val label: String?,
    val appLink: Boolean
) {
    override fun toString(): String {
        var label2 = if (appLink) "Applink" else "Unclassified"
        label?.let {
            label2 += "($it)"
        }
        return label2
    }
}
