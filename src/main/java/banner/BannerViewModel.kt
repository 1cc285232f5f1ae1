package banner

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.poi.HomeParams
import kotlinx.coroutines.launch
import offers.OfferBannerUseCase

/**
 * The banner shown on home. [bannerLive] holds the banner to bind, null while there is none; each
 * [BannerEvent.Requested] hands the current one to the screen again, or, while there is none, asks
 * the backend for its promo banner ([OfferBannerUseCase]).
 */
class BannerViewModel(private val offerBanner: OfferBannerUseCase) : ViewModel() {

    fun interface Factory {
        fun create(fragment: Fragment): BannerViewModel
    }

    private val mutableBanner = MutableLiveData<HomeParams?>()
    val bannerLive: LiveData<HomeParams?> = mutableBanner

    fun initialize(event: BannerEvent) {
        when (event) {
            BannerEvent.Requested -> {
                mutableBanner.value = mutableBanner.value
                if (mutableBanner.value == null) {
                    viewModelScope.launch {
                        // A banner shown meanwhile (the ongoing rides) keeps its place.
                        offerBanner()?.let { if (mutableBanner.value == null) show(it) }
                    }
                }
            }
        }
    }

    fun show(banner: HomeParams?) {
        mutableBanner.value = banner
    }
}
