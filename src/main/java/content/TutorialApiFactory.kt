package content

import app.data.api.TutorialApi
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/** Builds the tutorial API on the given Retrofit; a new service on each get. */
class TutorialApiFactory(private val retrofitProvider: Provider<Retrofit>) : Factory<TutorialApi> {
    override fun get(): TutorialApi = retrofitProvider.get().create(TutorialApi::class.java)
}
