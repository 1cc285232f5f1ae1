/*
 * Converts a RestOpt into an Option. Its third value is always null, and it is enabled when
 * defaultString equals "y" in any case.
 */
package app.data.mapper

import app.clock.ClockHelper
import app.model.Option
import fr.quarevan.app.data.net.entity.user.RestOpt

fun RestOpt.toOption(mapper: ClockHelper): Option {
    return Option(
        id,
        lbl,
        null,
        this.defaultString.equals("y", ignoreCase = true)
    )
}
