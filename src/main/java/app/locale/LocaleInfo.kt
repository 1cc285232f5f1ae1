package app.locale

import java.util.Locale

/** The locale the app runs in (ABOConfigFactory's localeFactory gives it). */
data class LocaleInfo(val locale: Locale)
