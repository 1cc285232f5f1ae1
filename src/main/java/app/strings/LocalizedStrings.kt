package app.strings

import android.content.res.Resources
import brand.AppBrand

/**
 * The brand's strings over the app resources, as the home/map Dagger factory (MultiProviderFactory,
 * default kind) builds them; its callers use only the constructor.
 */
class LocalizedStrings(
    private val brand: AppBrand,
    private val resources: Resources
)
