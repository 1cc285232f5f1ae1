/*
 * Orders categories by priority, lowest first, using compareValues on each pair.
 */
package app.ui.kiosk

import app.download.Category as KioskItem

public val driverPayments: Comparator<KioskItem> = Comparator { first, second ->
    compareValues(first.priority, second.priority)
}
