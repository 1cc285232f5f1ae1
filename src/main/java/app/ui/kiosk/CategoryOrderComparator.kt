package app.ui.kiosk

import model.KioskItem

/**
 * Ascending by order; equal orders compare as 0, so a stable sort keeps their input order.
 */
public val driverPayments: Comparator<KioskItem> = Comparator { first, second ->
    compareValues(first.order, second.order)
}
