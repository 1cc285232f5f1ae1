package offers

import android.net.Uri
import app.di.poi.HomeParams
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The server-driven promo banner of home, as home binds it: clickable when the backend gives it a
 * link, which then opens in the browser. Null when the backend offers none or cannot be reached.
 */
class OfferBannerUseCase(
    private val api: Provider<OfferBannerApi>,
    private val ioContext: CoroutineContext,
) {
    suspend operator fun invoke(): HomeParams? = withContext(ioContext) {
        val banner = runCatching { api.get().getOfferBanner().execute().body() }.getOrNull()
        val text = banner?.text ?: return@withContext null
        HomeParams(
            text = text,
            contentDescription = text,
            color = null,
            badge = banner.badge,
            clickable = banner.link != null,
            uri = banner.link?.let(Uri::parse),
        )
    }
}
