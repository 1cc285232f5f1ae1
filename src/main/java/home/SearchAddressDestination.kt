package home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs

/** The move from home to the address search, with what the search starts from. */
data class SearchAddressDestination(val args: SearchAddressNavArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_global_searchAddress
    override val arguments: Bundle get() = bundleOf(ARGS to args)

    companion object {
        const val ARGS = "args"
    }
}
