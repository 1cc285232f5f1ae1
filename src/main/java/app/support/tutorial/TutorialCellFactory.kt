package app.support.tutorial

import android.content.res.Resources
import brand.AppBrand

/**
 * Internal to the module; both constructor values are private and only stored.
 */
internal class TutorialCellFactory(private val appBrand: AppBrand, private val resources: Resources) {

}
