package fr.quarevan.app.ui.module.booking.rating

import android.content.res.Resources
import app.format.CurrencyFormatter
import java.time.format.DateTimeFormatter

/** The rating page's texts: prices, dates and times of the rated ride (built by app.ui.rating.RatingInfoProvider). */
class RatingInfoMapper(
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources,
    private val dateFormatter: DateTimeFormatter,
    private val timeFormatter: DateTimeFormatter,
)
