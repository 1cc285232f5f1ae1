/*
 * Reads the search screen's navigation arguments: a SearchAddressNavArgs stored as Serializable
 * under "args" in the fragment's argument bundle.
 */
package app.searchaddress.support

import android.os.Build
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs

class SearchNavArgsProvider(
    private val fragment: SearchAddressFragment
) : () -> SearchAddressNavArgs {
    override fun invoke(): SearchAddressNavArgs {
        val bundle = fragment.requireArguments()
        // The typed getter is only available from API 33 on.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("args", SearchAddressNavArgs::class.java)
        } else {
            @Suppress("DEPRECATION") bundle.getSerializable("args") as SearchAddressNavArgs?
        }
        // requireNotNull throws IllegalArgumentException when the key is missing. requireArguments
        // has already thrown if the fragment has no bundle at all.
        return requireNotNull(parcelable)
    }
}
