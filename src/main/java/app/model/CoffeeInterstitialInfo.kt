/*
 * Holds a title and a hint, each of which may be null independently.
 */
package app.model

data class CoffeeInterstitialInfo(
	val title: String?,
	val hint: String?,
)
