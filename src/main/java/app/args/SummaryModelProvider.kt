package app.args

import android.content.res.Resources
import javax.inject.Provider

/** Provides the ride summary's mapper, a new one on each call. */
class SummaryModelProvider(private val resources: Provider<Resources>) : Provider<BookingsUiMapper> {
    override fun get(): BookingsUiMapper = BookingsUiMapper(resources.get())
}
