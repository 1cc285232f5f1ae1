/*
 * Reads the SearchAddressNavArgs serialized in the owner fragment's arguments, using the
 * type-checked getSerializable on API 33 and later and a plain cast on older versions.
 */
package app.searchaddress.di

import android.os.Build
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs

class NavArgsLoader(private val owner: UserAddressFragment) : () -> SearchAddressNavArgs {
    override fun invoke(): SearchAddressNavArgs {
        val arguments = owner.requireArguments()
        val navArgs = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable("EXTRA_NAV_ARGS", SearchAddressNavArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("EXTRA_NAV_ARGS") as SearchAddressNavArgs?
        }
        // Throws IllegalArgumentException when the extra is absent, so callers never receive null.
        return requireNotNull(navArgs)
    }
}
