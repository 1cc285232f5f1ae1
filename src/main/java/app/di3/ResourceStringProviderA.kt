package app.di3

import Vb.e_2
import Vb.f_2
import Vb.h_2
import android.content.res.Resources

class ResourceStringProviderA(
  private val resourcesHolder: f_2<Resources>
) : e_2<String> {
  /**
   * Looks up default_space_string afresh on every get call; nothing is kept.
   */
  override fun get(): String {
    val string = resourcesHolder.b.getString(R.string.default_space_string)
    h_2.c(string)
    return string
  }
}
