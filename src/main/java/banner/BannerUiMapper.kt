package banner

import android.content.res.Resources

/** Gives the banners' texts their resources. */
class BannerUiMapper(val resources: Resources)
