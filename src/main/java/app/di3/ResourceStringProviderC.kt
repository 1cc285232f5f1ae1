/*
 * Dagger factory that reads the default_zipcode_string resource from the held Resources on every
 * get call, throwing through checkNotNullFromProvides if the lookup yields null.
 */
package app.di3

import android.content.res.Resources
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import fr.quarevan.app.R

class ResourceStringProviderC(
  private val resourcesHolder: InstanceFactory<Resources>
) : Factory<String> {
  override fun get(): String {
    val string = resourcesHolder.get().getString(R.string.default_zipcode_string)
    Preconditions.checkNotNullFromProvides(string)
    return string
  }
}
