package error

import android.content.res.Resources
import app.error.ErrorMessageMapper
import dagger.internal.Factory
import javax.inject.Provider

/** Each get builds a new ErrorMessageMapper from the current Resources. */
class ErrorMessageMapperProvider(private val resourcesProvider: Provider<Resources>) : Factory<ErrorMessageMapper> {
    override fun get() = ErrorMessageMapper(resourcesProvider.get())
}
