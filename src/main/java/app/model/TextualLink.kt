/*
 * Pairs display text with an Android Uri; either may be null.
 */
package app.model

import android.net.Uri

data class TextualLink(
	val text: String?,
	val uri: Uri?,
)
