/*
 * Selecting a region first sends null for the REGION field, then passes the region code to
 * regionAction.
 */
package app.ui.passenger

import app.form.AddressField

class RegionSelectHandler(
    private val nameAction: (String?, AddressField.FormField) -> Unit,
    private val regionAction: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(regionCode: String) {
        nameAction(null, AddressField.FormField.Region.Kind.REGION)
        regionAction(regionCode)
    }

}
