/*
 * Keys a category by its name, so equal names share a key.
 */
package app.ui.kiosk

import app.download.Category

public val fragment: (Category) -> Any? = { category -> category.name }
