/*
 * Turns a raw deep link string into a DeepLink, and may throw IllegalArgumentException.
 */
package app.deeplink

import fr.quarevan.app.ui.base.deeplink.DeepLink

interface DeepLinkFactory {
	fun create(value: String): DeepLink
}
