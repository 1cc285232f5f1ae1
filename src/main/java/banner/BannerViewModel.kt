package banner

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.poi.HomeParams

/**
 * The banner shown on home. [bannerLive] holds the banner to bind, null while there is none; each
 * [BannerEvent.Requested] hands the current one to the screen again.
 */
class BannerViewModel : ViewModel() {

    fun interface Factory {
        fun create(fragment: Fragment): BannerViewModel
    }

    private val mutableBanner = MutableLiveData<HomeParams?>()
    val bannerLive: LiveData<HomeParams?> = mutableBanner

    fun initialize(event: BannerEvent) {
        when (event) {
            BannerEvent.Requested -> mutableBanner.value = mutableBanner.value
        }
    }

    fun show(banner: HomeParams?) {
        mutableBanner.value = banner
    }
}
