package app.home

import app.di.poi.HomeParams
import fr.quarevan.app.ui.module.home.HomeFragment

/** Once the shown banner has slid out, [banner] takes its place. */
class ShowBannerAction(private val fragment: HomeFragment, private val banner: HomeParams) : () -> Unit {
    override fun invoke() = fragment.bindBanner(banner)
}
