package offers

import retrofit2.Call
import retrofit2.http.GET

/** The promo banner the backend offers on home, the same for every user (GET offers/banner). */
interface OfferBannerApi {
    @GET("offers/banner")
    fun getOfferBanner(): Call<OfferBannerResponse>
}
