package mapper

import android.content.res.Resources
import dagger.internal.Factory
import javax.inject.Provider

/** Each get builds a new DeleteMessageMapper from the current Resources. */
class DeleteMessageMapperProvider(private val resourcesProvider: Provider<Resources>) : Factory<DeleteMessageMapper> {
    override fun get() = DeleteMessageMapper(resourcesProvider.get())
}
