package app.strings

import android.content.res.Resources
import app.logout.PassengerValidator
import brand.AppBrand

/**
 * The brand's strings over the app resources, as the home/map Dagger factory (MultiProviderFactory,
 * default kind) builds them. The passenger sheet's factory (EditPassengerInfoFactory) reads that
 * kind as its PassengerValidator, whose messages come from these resources.
 */
class LocalizedStrings(
    private val brand: AppBrand,
    resources: Resources
) : PassengerValidator(resources)
