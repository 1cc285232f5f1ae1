/*
 * Describes one navigation action to the map screen, carrying a LookOnMapNavArgs value that the
 * navigation library reads back through actionId and arguments.
 */
package app.searchaddress.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.lookonmap.LookOnMapNavArgs
import java.io.Serializable

data class ActionSearchAddressToLookOnMap(
	val args: LookOnMapNavArgs,
) : NavDirections {

	override val actionId : Int get() = R.id.action_searchAddress_to_lookOnMap

	override val arguments : Bundle get() = Bundle().apply {
		// The check tests the declared class, so the same branch runs for every instance: the
		// value goes under the key "args" as Parcelable first, then as Serializable, and otherwise
		// building the bundle throws.
		if (Parcelable::class.java.isAssignableFrom(LookOnMapNavArgs::class.java)) {
			putParcelable("args", this@ActionSearchAddressToLookOnMap.args as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(LookOnMapNavArgs::class.java)) {
			putSerializable("args", this@ActionSearchAddressToLookOnMap.args as Serializable)
		} else {
			throw UnsupportedOperationException(LookOnMapNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
		}
	}
}
