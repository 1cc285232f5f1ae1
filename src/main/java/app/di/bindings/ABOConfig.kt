package app.di.bindings

import app.locale.LocaleInfo
import app.network.BaseUrlHolder
import brand.AppBrand

/** The client configuration that ABOConfigFactory builds: brand, backend, locale, client name and version. */
data class ABOConfig(
    val brand: AppBrand,
    val baseUrlHolder: BaseUrlHolder,
    val localeInfo: LocaleInfo,
    val clientName: String,
    val clientVersion: String,
)
