package app.network

import brand.AppBrand

class UserAgentProvider(private val context: AppContext): () -> String {

    override fun invoke(): String {

        // User-Agent HTTP header, e.g. QuareVan-GP/1.2.3 1286/Android
        val device = 1286
        val applicationCodeABO = "ABO"
        val applicationCodeGP = "GP"
        // The when is exhaustive over AppBrand, so a new brand will not compile until it is mapped
        // here.
        val mobile = when(context.appBrand) {
            AppBrand.ABO -> applicationCodeABO
            AppBrand.GP -> applicationCodeGP
        }

        val applicationCode = "QuareVan"
        val os = "Android"
        // Example: GP brand at version 1.2.3 gives "QuareVan-GP/1.2.3 1286/Android".
        val product = "$applicationCode-$mobile/${context.appInfo.appVersion} $device/$os"
        return product
    }
}
