package app.model

import java.io.Serializable
import java.time.ZonedDateTime

sealed class SendTime : Serializable {
  object Immediate : SendTime() {
    override fun equals(other: Any?) = this === other || other is Immediate

    override fun hashCode() = -1688933109

    override fun toString() = "Immediate"
  }

  data class Later(
    val date: ZonedDateTime
  ) : SendTime()

  /**
   * Immediate reads the clock on each call, so two resolves can differ.
   */
  /** The date this send time stands for (now, for an immediate one). */
  fun details(): ZonedDateTime = resolve()

  fun resolve(): ZonedDateTime =
    when (this) {
      Immediate -> ZonedDateTime.now()
      is Later -> date
    }
}
