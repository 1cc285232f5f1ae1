/*
 * A Dagger Factory whose get builds a value chosen by the constructor used. The no-argument
 * constructor yields a new TutorialSectionMapper on each call, and the ConstructorMarker one
 * yields a short localized time formatter.
 */
package app.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ProviderFactory : Factory<Any> {
  // 0 provides a TutorialSectionMapper, any other value a short localized time formatter
  val kind: Int

  constructor() {
    kind = 0
  }

  /**
   * The marker itself is ignored; only choosing this overload matters.
   */
  constructor(marker: ConstructorMarker) {
    kind = 1
  }

  override fun get(): Any {
    return when (kind) {
      0 -> TutorialSectionMapper(TutorialPictureMapper())
      else -> {
        val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        Preconditions.checkNotNullFromProvides(formatter)
        formatter
      }
    }
  }
}
